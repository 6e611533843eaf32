/*
 * Sends JSON requests over HTTP to an account, e-wallet, order and comment service, and turns each
 * reply into a small result object. Each public call follows the same path: a private builder
 * fills an ApiRequest (URL in name, JSON body in value, method code in flag), sendHttpRequest runs
 * it on the single shared HttpClient and returns the body text, and a static parser maps that text
 * into the result. Every parser copies the reply's "code" and "content" into the first two fields
 * of its result and reads "data" only when code is "1". A failed send, a null builder result or
 * unreadable JSON all end as code "-1" with the exception message in the second field, so callers
 * check that field instead of catching. Session-bound calls take the JSESSIONID string that signIn
 * or a login call returned, and append it to the URL.
 */
package com.zalratia.main.api;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.security.text.salted.cipher.TextEncryptor;

/**
 * Holds one shared HttpClient and exposes one public method per service endpoint; each public
 * method pairs one builder with one parser.
 */
public final class EucApiClient {

	/**
	 * The single instance that getInstance creates on its first call.
	 */
	private static EucApiClient instance = null;

	/**
	 * Used by every request; sendHttpRequest locks on the owning client around each use.
	 */
	private HttpClient httpClient = new DefaultHttpClient();

	/**
	 * Private, so instances only come from getInstance.
	 */
	private EucApiClient() {
		this.httpClient = new DefaultHttpClient();
	}

	/**
	 * Creates the client on the first call and hands back that same object on every later call.
	 */
	public static EucApiClient getInstance() {
		if (instance == null) {
			instance = new EucApiClient();
		}
		return instance;
	}
	
	/**
	 * Runs one HTTP exchange and returns the raw reply body, or null. The byte method selects the
	 * verb; body is only used for POST and PUT. JSON headers are set on every verb.
	 */
	private String sendHttpRequest(String url, String body, byte method) {
		// Locking on the instance makes all requests from all threads run one after another on the
		// shared HttpClient, so a slow reply holds up every other call.
		synchronized (this) {
			String response = null;
			try {
				HttpResponse res = null;
				// Method codes: 1 is GET, 0 is POST, 2 is PUT, 3 is DELETE. The builders set these
				// in request.flag.
				if (method == 1) { // GET
					HttpGet request = new HttpGet(url);
					request.addHeader("Content-Type", "application/json");
					request.addHeader("Accept", "application/json");
					request.addHeader("Accept-Charset", "UTF-8");
					res = httpClient.execute(request);
				}
				else if (method == 0) { // POST
					HttpPost request = new HttpPost(url);
					request.addHeader("Content-Type", "application/json");
					request.addHeader("Accept", "application/json");
					request.addHeader("Accept-Charset", "UTF-8");
					// The JSON body is encoded as UTF-8 to match the Accept-Charset header.
					request.setEntity(new StringEntity(body, "UTF-8"));
					res = httpClient.execute(request);
				}
				else if (method == 2) { // PUT
					HttpPut request = new HttpPut(url);
					request.addHeader("Content-Type", "application/json");
					request.addHeader("Accept", "application/json");
					request.addHeader("Accept-Charset", "UTF-8");
					// PUT sends its body the same way as POST; buildUserInfoUpdateRequest is the
					// builder that uses this code.
					request.setEntity(new StringEntity(body, "UTF-8"));
					res = httpClient.execute(request);
				}
				else if (method == 3) { // DELETE
					// DELETE sends no body, so any request.value is ignored here.
					HttpDelete request = new HttpDelete(url);
					request.addHeader("Content-Type", "application/json");
					request.addHeader("Accept", "application/json");
					request.addHeader("Accept-Charset", "UTF-8");
					res = httpClient.execute(request);
				}
				else { // NONE
					// An unknown method code sends nothing and returns null, which the parser then
					// reports as code "-1".
					return response;
				}
				// The HTTP status code is never checked. An error page or error JSON is read like
				// a normal reply, and only the parser decides the outcome.
				HttpEntity entity = res.getEntity();
				if (entity != null) {
					InputStream is = entity.getContent();
					// The reader decodes with the platform default charset and buffers 10240
					// characters. Lines are joined with nothing in between because readLine strips
					// line ends. A JSON body split over several lines is still rebuilt as valid
					// JSON.
					BufferedReader br = new BufferedReader(new InputStreamReader(is), 10240);
					StringBuilder sb = new StringBuilder();
					String line = null;
					while ((line = br.readLine()) != null) {
						sb.append(line);
					}
					response = sb.toString();
				}
			} catch (Exception e) {
			}
			// Returns null when the method code is unknown, when the reply has no entity, or when
			// any step throws. Otherwise it returns the whole body text.
			return response;
		}
	}

	/**
	 * Opens an application session without user credentials. On code "1" the Hyperlink url field
	 * holds the JSESSIONID; id holds code and title holds content.
	 */
	public final Hyperlink signIn() {
		Hyperlink result = null;
		ApiRequest request = null;
		String response = null;
		// The builder call sits outside the try. If the builder returns null, the next line throws
		// a NullPointerException that becomes a -1 result. Any other exception thrown while
		// building reaches the caller.
		request = buildSiginRequest();
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseSiginResponse(response);
		} catch (Exception e) {
			// This fallback matches the parser's error shape: id "-1" and the exception message as
			// title. The message may be null, for example for a NullPointerException.
			result = new Hyperlink();
			result.id = "-1";
			result.title = e.getMessage();
		}
		return result;
	}

	/**
	 * Fetches the profile for the session in cookie. The LoginResult profile fields are only
	 * filled when the service answers code "1".
	 */
	public final LoginResult getUserInfo(String cookie) {
		LoginResult result = null;
		ApiRequest request = null;
		String response = null;
		request = buildUserInfoRequest(cookie);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseUserInfoResponse(response);
		} catch (Exception e) {
			result = new LoginResult();
			result.code = "-1";
			result.content = e.getMessage();
		}
		return result;
	}

	/**
	 * Logs in by mobile number. The Credentials result carries code in name and content in value,
	 * and on success the new JSESSIONID in type.
	 */
	public final Credentials loginByMobile(String mobileno, String password, String ipAddress) {
		Credentials result = null;
		ApiRequest request = null;
		String response = null;
		request = buildMobileLoginRequest(mobileno, password, ipAddress);
		try {
			// The request carries only a hash of the password, built by buildMobileLoginRequest.
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseLoginResponse(response);
		} catch (Exception e) {
			result = new Credentials();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Email variant of the login calls; it uses the same parser and result layout as
	 * loginByMobile.
	 */
	public final Credentials loginByEmail(String email, String password, String ipAddress) {
		Credentials result = null;
		ApiRequest request = null;
		String response = null;
		request = buildEmailLoginRequest(email, password, ipAddress);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseLoginResponse(response);
		} catch (Exception e) {
			result = new Credentials();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Username variant of the login calls; the session id comes back in Credentials.type on code
	 * "1".
	 */
	public final Credentials loginByUsername(String username, String password, String ipAddress) {
		Credentials result = null;
		ApiRequest request = null;
		String response = null;
		request = buildUsernameLoginRequest(username, password, ipAddress);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseLoginResponse(response);
		} catch (Exception e) {
			result = new Credentials();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Logs in with a device number alone. The builder signs with the application secret only,
	 * since there is no password.
	 */
	public final Credentials loginAnonymously(String deviceno, String ipAddress) {
		Credentials result = null;
		ApiRequest request = null;
		String response = null;
		request = buildAnonLoginRequest(deviceno, ipAddress);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseLoginResponse(response);
		} catch (Exception e) {
			result = new Credentials();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Ends the session named by cookie through a GET. Only code and content come back.
	 */
	public final KeyValueText logout(String cookie) {
		KeyValueText result = null;
		ApiRequest request = null;
		String response = null;
		request = buildLogoutRequest(cookie);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseBaseResponse(response);
		} catch (Exception e) {
			result = new KeyValueText();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Asks whether a mobile number is already taken. ReadingSetting.enabled receives data.isRepeat
	 * on code "1" and otherwise keeps its default.
	 */
	public final ReadingSetting checkMobileRepeat(String cookie, String mobileno) {
		ReadingSetting result = null;
		ApiRequest request = null;
		String response = null;
		request = buildMobileVerifyRequest(cookie, mobileno);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseRepeatCheckResponse(response);
		} catch (Exception e) {
			result = new ReadingSetting();
			result.key = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Same check as checkMobileRepeat for an email address; the address goes in the URL path.
	 */
	public final ReadingSetting checkEmailRepeat(String cookie, String email) {
		ReadingSetting result = null;
		ApiRequest request = null;
		String response = null;
		request = buildEmailVerifyRequest(cookie, email);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseRepeatCheckResponse(response);
		} catch (Exception e) {
			result = new ReadingSetting();
			result.key = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Same check for a username; the result has the same layout.
	 */
	public final ReadingSetting checkUsernameRepeat(String cookie, String username) {
		ReadingSetting result = null;
		ApiRequest request = null;
		String response = null;
		request = buildUsernameVerifyRequest(cookie, username);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseRepeatCheckResponse(response);
		} catch (Exception e) {
			result = new ReadingSetting();
			result.key = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Asks the service to send a check code to receiver. The code itself is not returned, only
	 * whether the request was accepted. registerByEmail, the bind and unbind calls and
	 * resetPassword take the code the user receives.
	 */
	public final KeyValueText requestCheckcode(String cookie, String receiver) {
		KeyValueText result = null;
		ApiRequest request = null;
		String response = null;
		request = buildCheckcodeGetRequest(cookie, receiver);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseBaseResponse(response);
		} catch (Exception e) {
			result = new KeyValueText();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Registers an account by username without a check code. Only code and content come back, so
	 * the caller logs in afterwards to get a session.
	 */
	public final KeyValueText registerByUsername(String cookie, String nickname, String username, String password, String ipAddress, String promochanId, String imsi, String imei) {
		KeyValueText result = null;
		ApiRequest request = null;
		String response = null;
		request = buildUsernameRegisterRequest(cookie, nickname, username, password, ipAddress, promochanId, imsi, imei);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseBaseResponse(response);
		} catch (Exception e) {
			result = new KeyValueText();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Registers by email and needs the check code sent to that address through requestCheckcode.
	 */
	public final KeyValueText registerByEmail(String cookie, String nickname, String email, String password, String ipAddress, String promochanId, String code, String imsi, String imei) {
		KeyValueText result = null;
		ApiRequest request = null;
		String response = null;
		request = buildEmailRegisterRequest(cookie, nickname, email, password, ipAddress, promochanId, code, imsi, imei);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseBaseResponse(response);
		} catch (Exception e) {
			result = new KeyValueText();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Changes the nickname of the logged-in user through a PUT to the same URL that getUserInfo
	 * reads.
	 */
	public final KeyValueText updateUserInfo(String cookie, String nickName) {
		KeyValueText result = null;
		ApiRequest request = null;
		String response = null;
		request = buildUserInfoUpdateRequest(cookie, nickName);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseBaseResponse(response);
		} catch (Exception e) {
			result = new KeyValueText();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Links an email to the session's account using a check code sent to that address.
	 */
	public final KeyValueText bindEmail(String cookie, String email, String code) {
		KeyValueText result = null;
		ApiRequest request = null;
		String response = null;
		request = buildBindEmailRequest(cookie, email, code);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseBaseResponse(response);
		} catch (Exception e) {
			result = new KeyValueText();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Links a mobile number using a check code; the request goes to the /secure/bind/mobile path.
	 */
	public final KeyValueText bindMobile(String cookie, String mobileno, String code) {
		KeyValueText result = null;
		ApiRequest request = null;
		String response = null;
		request = buildBindMobileRequest(cookie, mobileno, code);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseBaseResponse(response);
		} catch (Exception e) {
			result = new KeyValueText();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Removes an email link; it needs the address and a fresh check code.
	 */
	public final KeyValueText unbindEmail(String cookie, String email, String code) {
		KeyValueText result = null;
		ApiRequest request = null;
		String response = null;
		request = buildUnbindEmailRequest(cookie, email, code);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseBaseResponse(response);
		} catch (Exception e) {
			result = new KeyValueText();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Removes a mobile link; the body has the same two keys as bindMobile.
	 */
	public final KeyValueText unbindMobile(String cookie, String mobileno, String code) {
		KeyValueText result = null;
		ApiRequest request = null;
		String response = null;
		request = buildUnbindMobileRequest(cookie, mobileno, code);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseBaseResponse(response);
		} catch (Exception e) {
			result = new KeyValueText();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Lists the session's favorites. ChapterGroup.items gets one SearchEntry per entry, or stays
	 * null when the list is empty.
	 */
	public final ChapterGroup getFavoritList(String cookie) {
		ChapterGroup result = null;
		ApiRequest request = null;
		String response = null;
		request = buildFavoritListRequest(cookie);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseFavoritListResponse(response);
		} catch (Exception e) {
			result = new ChapterGroup();
			result.name = "-1";
			result.url = e.getMessage();
		}
		return result;
	}

	/**
	 * Adds a favorite. On code "1", Genre.category holds the uuid of the new entry, which
	 * deleteFavorit takes.
	 */
	public final Genre addFavorit(String cookie, String favoritUrl, String seasonId, String seasonName, String episodeId, String episodeName, String ipAddress, String promochanId) {
		Genre result = null;
		ApiRequest request = null;
		String response = null;
		request = buildFavoritAddRequest(cookie, favoritUrl, seasonId, seasonName, episodeId, episodeName, ipAddress, promochanId);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseUuidResponse(response);
		} catch (Exception e) {
			result = new Genre();
			result.code = "-1";
			result.label = e.getMessage();
		}
		return result;
	}

	/**
	 * Deletes a favorite by its uuid through an HTTP DELETE.
	 */
	public final KeyValueText deleteFavorit(String cookie, String uuid) {
		KeyValueText result = null;
		ApiRequest request = null;
		String response = null;
		request = buildFavoritDeleteRequest(cookie, uuid);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseBaseResponse(response);
		} catch (Exception e) {
			result = new KeyValueText();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Asks whether the session may access a season. Notice.url receives data.isAllow as a string,
	 * not a boolean.
	 */
	public final Notice checkPermission(String cookie, String seasonId) {
		Notice result = null;
		ApiRequest request = null;
		String response = null;
		request = buildPermissionRequest(cookie, seasonId);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parsePermissionResponse(response);
		} catch (Exception e) {
			result = new Notice();
			result.id = "-1";
			result.name = e.getMessage();
		}
		return result;
	}

	/**
	 * Records one listening event. Genre.category receives the uuid of the stored record on code
	 * "1".
	 */
	public final Genre submitListenRecord(String cookie, String deviceno, String ipAddress, String deviceType, String seasonId, String seasonName, String listenUrl, String episodeId, String episodeName, String listenedDurationTime,
			String promochanId) {
		Genre result = null;
		ApiRequest request = null;
		String response = null;
		request = buildListenRecordRequest(cookie, deviceno, ipAddress, deviceType, seasonId, seasonName, listenUrl, episodeId, episodeName, listenedDurationTime, promochanId);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseUuidResponse(response);
		} catch (Exception e) {
			result = new Genre();
			result.code = "-1";
			result.label = e.getMessage();
		}
		return result;
	}

	/**
	 * Fetches the session's listening history into Folder.groups.
	 */
	public final Folder getListenRecords(String cookie) {
		Folder result = null;
		ApiRequest request = null;
		String response = null;
		request = buildListenRecordListRequest(cookie);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseListenRecordListResponse(response);
		} catch (Exception e) {
			result = new Folder();
			result.name = "-1";
			result.url = e.getMessage();
		}
		return result;
	}

	/**
	 * Reads the wallet balances. BoxMetrics ascent, descent and leading hold the cash, offset and
	 * total amounts.
	 */
	public final BoxMetrics getEwalletOverview(String cookie) {
		BoxMetrics result = null;
		ApiRequest request = null;
		String response = null;
		request = buildEwalletOverviewRequest(cookie);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseEwalletOverviewResponse(response);
		} catch (Exception e) {
			result = new BoxMetrics();
			result.label = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Pages through wallet records; pageSize and pageNumber pass straight into the query string.
	 */
	public final ChapterSection queryEwalletDetail(String cookie, int pageSize, int pageNumber, String recordType, String paymentMethod) {
		ChapterSection result = null;
		ApiRequest request = null;
		String response = null;
		request = buildEwalletDetailRequest(cookie, pageSize, pageNumber, recordType, paymentMethod);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseEwalletRecordListResponse(response);
		} catch (Exception e) {
			result = new ChapterSection();
			result.name = "-1";
			result.url = e.getMessage();
		}
		return result;
	}

	/**
	 * Confirms a charge by external transaction number. It is authenticated by appKey rather than
	 * a session, and Preference.selected carries data.success.
	 */
	public final Preference chargeReconfirm(String externalTranNo, String paymentType) {
		Preference result = null;
		ApiRequest request = null;
		String response = null;
		request = buildChargeReconfirmRequest(externalTranNo, paymentType);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseBooleanResponse(response);
		} catch (Exception e) {
			result = new Preference();
			result.id = "-1";
			result.title = e.getMessage();
		}
		return result;
	}

	/**
	 * Pays an order from the wallet, split into a cash amount and an offset amount.
	 */
	public final KeyValueText payWithEwallet(String cookie, float cashAmount, float offsetAmount, String buyType, String orderNo) {
		KeyValueText result = null;
		ApiRequest request = null;
		String response = null;
		request = buildConsumeRequest(cookie, cashAmount, offsetAmount, buyType, orderNo);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseBaseResponse(response);
		} catch (Exception e) {
			result = new KeyValueText();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Reads the conversion ratio for the vc2rmb endpoint. TextPlacement.x gets ratio and y gets
	 * reverseRatio.
	 */
	public final TextPlacement getRatioVc2Rmb() {
		TextPlacement result = null;
		ApiRequest request = null;
		String response = null;
		request = buildVc2RmbRatioRequest();
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseRatioResponse(response);
		} catch (Exception e) {
			result = new TextPlacement();
			result.name = "-1";
			result.type = e.getMessage();
		}
		return result;
	}

	/**
	 * Same as getRatioVc2Rmb for the wanpu2rmb endpoint.
	 */
	public final TextPlacement getRatioWanpu2Rmb() {
		TextPlacement result = null;
		ApiRequest request = null;
		String response = null;
		request = buildWanpu2RmbRatioRequest();
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseRatioResponse(response);
		} catch (Exception e) {
			result = new TextPlacement();
			result.name = "-1";
			result.type = e.getMessage();
		}
		return result;
	}

	/**
	 * Creates an order for a season. On code "1", ImageRef.url holds the new order number for
	 * payWithEwallet or queryOrderDetail.
	 */
	public final ImageRef createSeasonOrder(String cookie, String seasonId, String seasonName, float priceAmountTotal, float saleAmountTotal, float deductibleAmount, float payableAmount, String payChannelId, String promochanId) {
		ImageRef result = null;
		ApiRequest request = null;
		String response = null;
		request = buildCreateSeasonOrderRequest(cookie, seasonId, seasonName, priceAmountTotal, saleAmountTotal, deductibleAmount, payableAmount, payChannelId, promochanId);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseOrderNoResponse(response);
		} catch (Exception e) {
			result = new ImageRef();
			result.id = "-1";
			result.name = e.getMessage();
		}
		return result;
	}

	/**
	 * Posts an offset exchange to the Juzi callback endpoint for the given user uuid, with no
	 * session. Preference.selected reports data.success.
	 */
	public final Preference offsetExchangeJuzi(String userUuid, String externalTranNo, float externalEqualAmount) {
		Preference result = null;
		ApiRequest request = null;
		String response = null;
		request = buildOffsetExchangeJuziRequest(userUuid, externalTranNo, externalEqualAmount);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseBooleanResponse(response);
		} catch (Exception e) {
			result = new Preference();
			result.id = "-1";
			result.title = e.getMessage();
		}
		return result;
	}

	/**
	 * Same exchange for the Waps callback endpoint; the body and result layout match
	 * offsetExchangeJuzi.
	 */
	public final Preference offsetExchangeWaps(String userUuid, String externalTranNo, float externalEqualAmount) {
		Preference result = null;
		ApiRequest request = null;
		String response = null;
		request = buildOffsetExchangeWapsRequest(userUuid, externalTranNo, externalEqualAmount);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseBooleanResponse(response);
		} catch (Exception e) {
			result = new Preference();
			result.id = "-1";
			result.title = e.getMessage();
		}
		return result;
	}

	/**
	 * Searches orders by number, product type and date range, one page at a time.
	 * BookCollection.items gets one ChapterInfo per order.
	 */
	public final BookCollection queryOrders(String cookie, String orderNo, String productType, String startOrderDate, String endOrderDate, int pageSize, int pageNumber) {
		BookCollection result = null;
		ApiRequest request = null;
		String response = null;
		request = buildOrderQueryRequest(cookie, orderNo, productType, startOrderDate, endOrderDate, pageSize, pageNumber);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseOrderListResponse(response);
		} catch (Exception e) {
			result = new BookCollection();
			result.name = "-1";
			result.url = e.getMessage();
		}
		return result;
	}

	/**
	 * Fetches the line items of one order into Category.segments.
	 */
	public final Category queryOrderDetail(String cookie, String orderNo) {
		Category result = null;
		ApiRequest request = null;
		String response = null;
		request = buildOrderDetailRequest(cookie, orderNo);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseOrderDetailResponse(response);
		} catch (Exception e) {
			result = new Category();
			result.name = "-1";
			result.url = e.getMessage();
		}
		return result;
	}

	/**
	 * Pages through comments on a season. Shelf width and height carry the page size and number
	 * that the service echoes back, and count carries the total.
	 */
	public final Shelf queryCommentRecords(String cookie, int seasonId, int pageSize, int pageNumber) {
		Shelf result = null;
		ApiRequest request = null;
		String response = null;
		request = buildCommentRecordListRequest(cookie, seasonId, pageSize, pageNumber);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseCommentRecordListResponse(response);
		} catch (Exception e) {
			result = new Shelf();
			result.name = "-1";
			result.url = e.getMessage();
		}
		return result;
	}

	/**
	 * Posts a comment on a season and returns only code and content.
	 */
	public final KeyValueText submitCommentRecord(String cookie, String deviceno, String devicetype, String nickname, int seasonId, int seasonSiteId, String comment, boolean anonComment, String ipAddress) {
		KeyValueText result = null;
		ApiRequest request = null;
		String response = null;
		request = buildCommentRecordRequest(cookie, deviceno, devicetype, nickname, seasonId, seasonSiteId, comment, anonComment, ipAddress);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseBaseResponse(response);
		} catch (Exception e) {
			result = new KeyValueText();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Sets a new password using a check code sent to receiver. It needs no old password.
	 */
	public final KeyValueText resetPassword(String cookie, String receiver, String checkcode, String password) {
		KeyValueText result = null;
		ApiRequest request = null;
		String response = null;
		request = buildResetPasswordRequest(cookie, receiver, checkcode, password);
		try {
			response = sendHttpRequest(request.name, request.value, request.flag);
			result = parseBaseResponse(response);
		} catch (Exception e) {
			result = new KeyValueText();
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/********************** Related Request Builder **********************/

	private ApiRequest buildSiginRequest() {
		// The signing value uses the current time in milliseconds as text, called runtime. The
		// secret is only sent as encryptPassword(runtime + appSecret), so for runtime R and secret
		// S the body holds encrypt(R + S) and R in plain text. The service can then rebuild the
		// value from the same secret.
		String appKey = "YOUR_APP_KEY";
		String appSecret = "YOUR_APP_SECRET";
		String runtime = String.valueOf(System.currentTimeMillis());
		try {
			ApiRequest request = new ApiRequest(this);
			// Flag 0 selects POST in sendHttpRequest.
			request.flag = 0;
			request.name = "http://service.example/api/euc/app/sigin";
			JSONObject jobj = new JSONObject();
			jobj.put("appKey", appKey);
			jobj.put("appSecret", EucApiClient.encryptPassword(runtime + appSecret));
			jobj.put("runtime", runtime);
			// The JSON text becomes the POST body.
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			// A JSONException yields null. signIn then fails on request.name and reports -1.
			return null;
		}
	}

	private ApiRequest buildUserInfoRequest(String cookie) {
		try {
			ApiRequest request = new ApiRequest(this);
			// Flag 1 is GET. The session id travels as a query parameter, and value stays empty
			// because GET sends no body.
			request.flag = 1;
			request.name = "http://service.example/api/euc/user/info?JSESSIONID=" + cookie;
			request.value = "";
			return request;
		} catch (Exception e) {
			return null;
		}
	}

	private ApiRequest buildUsernameLoginRequest(String username, String password, String ipAddress) {
		String appKey = "YOUR_APP_KEY";
		String appSecret = "YOUR_APP_SECRET";
		String runtime = String.valueOf(System.currentTimeMillis());
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			// Posts to the username login endpoint with the same appKey and runtime fields as
			// buildSiginRequest.
			request.name = "http://service.example/api/euc/user/login/username";
			JSONObject jobj = new JSONObject();
			jobj.put("appKey", appKey);
			// The password is hashed twice. First encryptPassword(P) alone, then again with
			// runtime and secret in front, giving encrypt(R + S + encrypt(P)). The plain password
			// never enters the body, and the hash changes with every millisecond.
			jobj.put("hashedPassword", EucApiClient.encryptPassword(runtime + appSecret + EucApiClient.encryptPassword(password)));
			jobj.put("runtime", runtime);
			jobj.put("userName", username);
			// ipAddress is only sent when it is non-null and non-empty. An empty string leaves the
			// key out entirely instead of sending "".
			if (ipAddress != null && ipAddress.length() > 0) {
				jobj.put("ipAddress", ipAddress);
			}
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildMobileLoginRequest(String mobileno, String password, String ipAddress) {
		String appKey = "YOUR_APP_KEY";
		String appSecret = "YOUR_APP_SECRET";
		String runtime = String.valueOf(System.currentTimeMillis());
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			request.name = "http://service.example/api/euc/user/login/mobileno";
			JSONObject jobj = new JSONObject();
			jobj.put("appKey", appKey);
			// Same hashedPassword scheme as buildUsernameLoginRequest; only the identity key
			// differs, here mobileNo.
			jobj.put("hashedPassword", EucApiClient.encryptPassword(runtime + appSecret + EucApiClient.encryptPassword(password)));
			jobj.put("runtime", runtime);
			jobj.put("mobileNo", mobileno);
			if (ipAddress != null && ipAddress.length() > 0) {
				jobj.put("ipAddress", ipAddress);
			}
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildEmailLoginRequest(String email, String password, String ipAddress) {
		String appKey = "YOUR_APP_KEY";
		String appSecret = "YOUR_APP_SECRET";
		String runtime = String.valueOf(System.currentTimeMillis());
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			request.name = "http://service.example/api/euc/user/login/email";
			JSONObject jobj = new JSONObject();
			jobj.put("appKey", appKey);
			// Same hash again; the identity goes under the key email.
			jobj.put("hashedPassword", EucApiClient.encryptPassword(runtime + appSecret + EucApiClient.encryptPassword(password)));
			jobj.put("runtime", runtime);
			jobj.put("email", email);
			if (ipAddress != null && ipAddress.length() > 0) {
				jobj.put("ipAddress", ipAddress);
			}
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildAnonLoginRequest(String deviceno, String ipAddress) {
		String appKey = "YOUR_APP_KEY";
		String appSecret = "YOUR_APP_SECRET";
		String runtime = String.valueOf(System.currentTimeMillis());
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			request.name = "http://service.example/api/euc/user/login/anon";
			JSONObject jobj = new JSONObject();
			jobj.put("appKey", appKey);
			// With no password, anonymous login signs the same way as buildSiginRequest:
			// encrypt(runtime + appSecret). The device number identifies the user.
			jobj.put("appSecret", EucApiClient.encryptPassword(runtime + appSecret));
			jobj.put("runtime", runtime);
			jobj.put("deviceNo", deviceno);
			if (ipAddress != null && ipAddress.length() > 0) {
				jobj.put("ipAddress", ipAddress);
			}
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildLogoutRequest(String cookie) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 1;
			// Logout is a GET carrying only the session id.
			request.name = "http://service.example/api/euc/user/logout?JSESSIONID=" + cookie;
			request.value = "";
			return request;
		} catch (Exception e) {
			return null;
		}
	}

	private ApiRequest buildMobileVerifyRequest(String cookie, String mobileno) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 1;
			// The mobile number goes into the path unencoded. For example, mobileno "123" and
			// cookie "abc" give .../verify/mobileno/123?JSESSIONID=abc, and a null value becomes
			// the text "null".
			request.name = "http://service.example/api/euc/user/reginfo/verify/mobileno/" + mobileno + "?JSESSIONID=" + cookie;
			request.value = "";
			return request;
		} catch (Exception e) {
			return null;
		}
	}

	private ApiRequest buildEmailVerifyRequest(String cookie, String email) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 1;
			// The email is placed in the path as is, like buildMobileVerifyRequest.
			request.name = "http://service.example/api/euc/user/reginfo/verify/email/" + email + "?JSESSIONID=" + cookie;
			request.value = "";
			return request;
		} catch (Exception e) {
			return null;
		}
	}

	private ApiRequest buildUsernameVerifyRequest(String cookie, String username) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 1;
			// The username is placed in the path as is, like the other verify builders.
			request.name = "http://service.example/api/euc/user/reginfo/verify/username/" + username + "?JSESSIONID=" + cookie;
			request.value = "";
			return request;
		} catch (Exception e) {
			return null;
		}
	}

	private ApiRequest buildCheckcodeGetRequest(String cookie, String receiver) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			request.name = "http://service.example/api/euc/user/checkcode/get?JSESSIONID=" + cookie;
			JSONObject jobj = new JSONObject();
			// One key, emailOrMobileNo, carries either kind of receiver; the service tells them
			// apart.
			jobj.put("emailOrMobileNo", receiver);
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildUsernameRegisterRequest(String cookie, String nickname, String username, String password, String ipAddress, String promochanId, String imsi, String imei) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			request.name = "http://service.example/api/euc/user/register/username?JSESSIONID=" + cookie;
			JSONObject jobj = new JSONObject();
			jobj.put("nickName", nickname);
			jobj.put("userName", username);
			// Registration sends encryptPassword(password) alone, without runtime or secret,
			// unlike the login hash. The stored form can therefore be checked against the
			// encrypt(P) inside a later login hash.
			jobj.put("loginPwd", EucApiClient.encryptPassword(password));
			if (ipAddress != null && ipAddress.length() > 0) {
				jobj.put("ipAddress", ipAddress);
			}
			// org.json's put removes the key when the value is null. A null promochanId, imsi or
			// imei is therefore left out of the body rather than sent as JSON null.
			jobj.put("promoChanUuid", promochanId);
			jobj.put("imsi", imsi);
			jobj.put("imei", imei);
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	/**
	 * Every password and signature built in this class passes through this helper with the same
	 * fixed salt.
	 */
	private static String encryptPassword(String password) {
		String SALT = "YOUR_SALT";
		return new TextEncryptor(password, SALT).encrypt();
	}

	private ApiRequest buildEmailRegisterRequest(String cookie, String nickname, String email, String password, String ipAddress, String promochanId, String code, String imsi, String imei) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			request.name = "http://service.example/api/euc/user/register/email?JSESSIONID=" + cookie;
			JSONObject jobj = new JSONObject();
			jobj.put("nickName", nickname);
			jobj.put("email", email);
			jobj.put("loginPwd", EucApiClient.encryptPassword(password));
			if (ipAddress != null && ipAddress.length() > 0) {
				jobj.put("ipAddress", ipAddress);
			}
			jobj.put("promoChanUuid", promochanId);
			// The email check code goes under checkcode, the same key that the bind, unbind and
			// reset builders use.
			jobj.put("checkcode", code);
			jobj.put("imsi", imsi);
			jobj.put("imei", imei);
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildUserInfoUpdateRequest(String cookie, String nickName) {
		try {
			ApiRequest request = new ApiRequest(this);
			// Flag 2 is PUT. It updates the same user/info resource that buildUserInfoRequest
			// reads with GET.
			request.flag = 2;
			request.name = "http://service.example/api/euc/user/info?JSESSIONID=" + cookie;
			JSONObject jobj = new JSONObject();
			String s = null;
			new NickNameHelper();
			try {
				// A null nickName stays null, and put then leaves the key out. Otherwise the text
				// is encoded with the platform default charset and decoded as UTF-8, which gives
				// back the same text when the default charset is UTF-8. If decoding throws, the
				// original nickName is sent.
				if (nickName != null) {
					byte[] bytes = nickName.getBytes(); // default charset
					String result = new String(bytes, "UTF-8");
					s = result;
				} else {
					s = null;
				}
			} catch (Exception ex) {
				s = nickName;
			}
			jobj.put("nickName", s);
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildBindEmailRequest(String cookie, String email, String code) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			// Binding posts to the /secure/bind path with the session in the query string and the
			// address plus check code in the body.
			request.name = "http://service.example/api/euc/user/secure/bind/email?JSESSIONID=" + cookie;
			JSONObject jobj = new JSONObject();
			jobj.put("email", email);
			jobj.put("checkcode", code);
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildBindMobileRequest(String cookie, String mobileno, String code) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			// The mobile bind uses key mobileNo; buildUnbindMobileRequest posts the same body to
			// the unbind path.
			request.name = "http://service.example/api/euc/user/secure/bind/mobile?JSESSIONID=" + cookie;
			JSONObject jobj = new JSONObject();
			jobj.put("mobileNo", mobileno);
			jobj.put("checkcode", code);
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildUnbindEmailRequest(String cookie, String email, String code) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			// Unbinding mirrors binding with the path segment changed to unbind.
			request.name = "http://service.example/api/euc/user/secure/unbind/email?JSESSIONID=" + cookie;
			JSONObject jobj = new JSONObject();
			jobj.put("email", email);
			jobj.put("checkcode", code);
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildUnbindMobileRequest(String cookie, String mobileno, String code) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			// The body has the same keys as buildBindMobileRequest; only the path differs.
			request.name = "http://service.example/api/euc/user/secure/unbind/mobile?JSESSIONID=" + cookie;
			JSONObject jobj = new JSONObject();
			jobj.put("mobileNo", mobileno);
			jobj.put("checkcode", code);
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildFavoritListRequest(String cookie) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 1;
			// A GET with no body; the favorites are selected by the session alone.
			request.name = "http://service.example/api/euc/user/favorit/list?JSESSIONID=" + cookie;
			request.value = "";
			return request;
		} catch (Exception e) {
			return null;
		}
	}

	private ApiRequest buildFavoritAddRequest(String cookie, String favoritUrl, String seasonId, String seasonName, String episodeId, String episodeName, String ipAddress, String promochanId) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			// Posts the favorite fields under their own names. Null values, other than ipAddress
			// which is checked, disappear from the body because put removes null keys.
			request.name = "http://service.example/api/euc/user/favorit?JSESSIONID=" + cookie;
			JSONObject jobj = new JSONObject();
			jobj.put("favoritUrl", favoritUrl);
			jobj.put("seasonId", seasonId);
			jobj.put("seasonName", seasonName);
			jobj.put("episodeId", episodeId);
			jobj.put("episodeName", episodeName);
			if (ipAddress != null && ipAddress.length() > 0) {
				jobj.put("ipAddress", ipAddress);
			}
			jobj.put("promoChanUuid", promochanId);
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildFavoritDeleteRequest(String cookie, String uuid) {
		try {
			ApiRequest request = new ApiRequest(this);
			// Flag 3 is DELETE. The favorite's uuid, as returned by addFavorit or the list, goes
			// in the path.
			request.flag = 3;
			request.name = "http://service.example/api/euc/user/favorit/" + uuid + "?JSESSIONID=" + cookie;
			request.value = "";
			return request;
		} catch (Exception e) {
			return null;
		}
	}

	private ApiRequest buildPermissionRequest(String cookie, String seasonId) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 1;
			// The season id goes in the path, so the permission check is per season.
			request.name = "http://service.example/api/euc/user/cont/permi/season/" + seasonId + "?JSESSIONID=" + cookie;
			request.value = "";
			return request;
		} catch (Exception e) {
			return null;
		}
	}

	private ApiRequest buildListenRecordRequest(String cookie, String deviceno, String ipAddress, String deviceType, String seasonId, String seasonName, String listenUrl, String episodeId, String episodeName, String listenedDurationTime,
			String promochanId) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			// Every field goes as a string; listenedDurationTime is not converted to a number
			// here.
			request.name = "http://service.example/api/euc/user/listen/record?JSESSIONID=" + cookie;
			JSONObject jobj = new JSONObject();
			jobj.put("deviceNo", deviceno);
			if (ipAddress != null && ipAddress.length() > 0) {
				jobj.put("ipAddress", ipAddress);
			}
			jobj.put("deviceType", deviceType);
			jobj.put("seasonId", seasonId);
			jobj.put("seasonName", seasonName);
			jobj.put("listenUrl", listenUrl);
			jobj.put("episodeId", episodeId);
			jobj.put("episodeName", episodeName);
			jobj.put("listenedDurationTime", listenedDurationTime);
			jobj.put("promoChanUuid", promochanId);
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildListenRecordListRequest(String cookie) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 1;
			// The history is chosen by session only; there are no paging parameters.
			request.name = "http://service.example/api/euc/user/listen/record/list?JSESSIONID=" + cookie;
			request.value = "";
			return request;
		} catch (Exception e) {
			return null;
		}
	}

	private ApiRequest buildEwalletOverviewRequest(String cookie) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 1;
			// The overview needs only the session.
			request.name = "http://service.example/api/euc/ewallet/overview?JSESSIONID=" + cookie;
			request.value = "";
			return request;
		} catch (Exception e) {
			return null;
		}
	}

	private ApiRequest buildEwalletDetailRequest(String cookie, int pageSize, int pageNumber, String recordType, String paymentMethod) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 1;
			// All filters go into the query string as raw text. For pageSize 20, pageNumber 1 and
			// null recordType the tail reads
			// &pageSize=20&pageNumber=1&recordType=null&paymentMethod=....
			request.name = "http://service.example/api/euc/ewallet/detail?JSESSIONID=" + cookie + "&pageSize=" + pageSize + "&pageNumber=" + pageNumber + "&recordType=" + recordType + "&paymentMethod=" + paymentMethod;
			request.value = "";
			return request;
		} catch (Exception e) {
			return null;
		}
	}

	private ApiRequest buildChargeReconfirmRequest(String externalTranNo, String paymentType) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			// Authenticated by appKey in the query instead of a session, so this call works
			// without logging in.
			request.name = "http://service.example/api/euc/ewallet/charge/reconfirm?appKey=YOUR_APP_KEY";
			JSONObject jobj = new JSONObject();
			jobj.put("externalTranNo", externalTranNo);
			jobj.put("paymentType", paymentType);
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildConsumeRequest(String cookie, float cashAmount, float offsetAmount, String offsetPaymentMethodType, String orderNo) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			request.name = "http://service.example/api/euc/ewallet/consume?JSESSIONID=" + cookie;
			JSONObject jobj = new JSONObject();
			// Amounts are stored as JSON numbers from floats. The parameter
			// offsetPaymentMethodType goes under the key buyType, matching payWithEwallet's
			// buyType argument.
			jobj.put("cashAmount", cashAmount);
			jobj.put("offsetAmount", offsetAmount);
			jobj.put("buyType", offsetPaymentMethodType);
			jobj.put("orderNo", orderNo);
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildVc2RmbRatioRequest() {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 1;
			// This ratio is public: a GET with appKey and no session or body.
			request.name = "http://service.example/api/euc/ewallet/ratio/vc2rmb?appKey=YOUR_APP_KEY";
			request.value = "";
			return request;
		} catch (Exception e) {
			return null;
		}
	}

	private ApiRequest buildWanpu2RmbRatioRequest() {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 1;
			// Same form as buildVc2RmbRatioRequest for the wanpu2rmb ratio.
			request.name = "http://service.example/api/euc/ewallet/ratio/wanpu2rmb?appKey=YOUR_APP_KEY";
			request.value = "";
			return request;
		} catch (Exception e) {
			return null;
		}
	}

	private ApiRequest buildCreateSeasonOrderRequest(String cookie, String seasonId, String seasonName, float priceAmountTotal, float saleAmountTotal, float deductibleAmount, float payableAmount, String payChannelId, String promochanId) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			request.name = "http://service.example/api/euc/user/order/create/season?JSESSIONID=" + cookie;
			JSONObject jobj = new JSONObject();
			// The JSON keys differ from the parameter names. seasonId is sent as seasonUuid, the
			// totals as priceAmount and saleAmount, and payChannelId as payChanUuid.
			jobj.put("seasonUuid", seasonId);
			jobj.put("seasonName", seasonName);
			jobj.put("priceAmount", priceAmountTotal);
			jobj.put("saleAmount", saleAmountTotal);
			jobj.put("deductibleAmount", deductibleAmount);
			jobj.put("payableAmount", payableAmount);
			jobj.put("payChanUuid", payChannelId);
			jobj.put("promoChanUuid", promochanId);
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildOffsetExchangeJuziRequest(String userUuid, String externalTranNo, float externalEqualAmount) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			// A callback endpoint keyed by appKey. The user is named by userUuid in the body
			// rather than by a session.
			request.name = "http://service.example/api/euc/ewallet/offset/exchange/juzi/callback?appKey=YOUR_APP_KEY";
			JSONObject jobj = new JSONObject();
			jobj.put("userUuid", userUuid);
			jobj.put("externalTranNo", externalTranNo);
			jobj.put("externalEqualAmount", externalEqualAmount);
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildOffsetExchangeWapsRequest(String userUuid, String externalTranNo, float externalEqualAmount) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			// Same body as the Juzi callback, sent to the Waps path.
			request.name = "http://service.example/api/euc/ewallet/offset/exchange/waps/callback?appKey=YOUR_APP_KEY";
			JSONObject jobj = new JSONObject();
			jobj.put("userUuid", userUuid);
			jobj.put("externalTranNo", externalTranNo);
			jobj.put("externalEqualAmount", externalEqualAmount);
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildOrderQueryRequest(String cookie, String orderNo, String productType, String startOrderDate, String endOrderDate, int pageSize, int pageNumber) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 1;
			// Every filter is concatenated unencoded. A null orderNo or date becomes the text
			// "null", and ints print as decimal, for example &pageSize=10&pageNumber=2.
			request.name = "http://service.example/api/euc/user/order/query?JSESSIONID=" + cookie + "&orderNo=" + orderNo + "&productType=" + productType + "&startOrderDate=" + startOrderDate + "&endOrderDate=" + endOrderDate + "&pageSize=" + pageSize + "&pageNumber=" + pageNumber;
			request.value = "";
			return request;
		} catch (Exception e) {
			return null;
		}
	}

	private ApiRequest buildOrderDetailRequest(String cookie, String orderNo) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 1;
			// The order number goes in the path, and the session decides whose order is read.
			request.name = "http://service.example/api/euc/user/order/detail/query/" + orderNo + "?JSESSIONID=" + cookie;
			request.value = "";
			return request;
		} catch (Exception e) {
			return null;
		}
	}

	private ApiRequest buildCommentRecordListRequest(String cookie, int seasonId, int pageSize, int pageNumber) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 1;
			// seasonId, pageSize and pageNumber are ints here, so they always print as plain
			// digits.
			request.name = "http://service.example/api/euc/book/comment/record/list?JSESSIONID=" + cookie + "&seasonId=" + seasonId + "&pageSize=" + pageSize + "&pageNumber=" + pageNumber;
			request.value = "";
			return request;
		} catch (Exception e) {
			return null;
		}
	}

	private ApiRequest buildCommentRecordRequest(String cookie, String deviceno, String devicetype, String  nickname, int seasonId, int seasonSiteId, String  comment, boolean anonComment, String ipAddress) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			request.name = "http://service.example/api/euc/user/comment/record?JSESSIONID=" + cookie;
			JSONObject jobj = new JSONObject();
			jobj.put("deviceNo", deviceno);
			jobj.put("deviceType", devicetype);
			jobj.put("nickName", nickname);
			jobj.put("seasonId", seasonId);
			jobj.put("seasonSiteId", seasonSiteId);
			jobj.put("comment", comment);
			// isAnonComment is sent as a JSON boolean. grade is always 1, since there is no grade
			// parameter.
			jobj.put("isAnonComment", anonComment);
			jobj.put("grade", 1);
			if (ipAddress != null && ipAddress.length() > 0) {
				jobj.put("ipAddress", ipAddress);
			}
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	private ApiRequest buildResetPasswordRequest(String cookie, String receiver, String checkcode, String password) {
		try {
			ApiRequest request = new ApiRequest(this);
			request.flag = 0;
			request.name = "http://service.example/api/euc/user/pwd/reset/inputpwd?JSESSIONID=" + cookie;
			JSONObject jobj = new JSONObject();
			jobj.put("emailOrMobileNo", receiver);
			jobj.put("checkcode", checkcode);
			// The new password is encrypted alone, the same way as at registration, so a later
			// login hash can match it.
			jobj.put("newPassword", EucApiClient.encryptPassword(password));
			request.value = jobj.toString();
			return request;
		} catch (JSONException jex) {
			return null;
		}
	}

	/********************** Related Response Parser **********************/

	private static Hyperlink parseSiginResponse(String json) {
		// Reads code and content first, then data.JSESSIONID only when code is "1". Any other code
		// leaves url unset. A missing key throws and resets id to -1 with the message in title.
		Hyperlink result = new Hyperlink();
		try {
			// A null json, from a failed request, throws here and lands in the catch.
			JSONObject jobj = new JSONObject(json);
			result.id = jobj.getString("code");
			result.title = jobj.getString("content");
			if (result.id.equals("1")) {
				JSONObject jsonData = jobj.getJSONObject("data");
				result.url = jsonData.getString("JSESSIONID");
			}
		} catch (Exception e) {
			result.id = "-1";
			result.title = e.getMessage();
		}
		return result;
	}

	private static LoginResult parseUserInfoResponse(String json) {
		LoginResult result = new LoginResult();
		try {
			JSONObject jobj = new JSONObject(json);
			// Required fields throw if absent. The catch then sets code to -1, but fields already
			// filled keep their values.
			result.code = jobj.getString("code");
			result.content = jobj.getString("content");
			if (result.code.equals("1")) {
				JSONObject jsonData = jobj.getJSONObject("data");
				result.uuid = jsonData.getString("uuid");
				result.nickName = jsonData.getString("nickName");
				result.userName = jsonData.getString("userName");
				// These four may be JSON null and fall back to ""; every other data field must be
				// present.
				result.email = jsonData.isNull("email") ? "" : jsonData.getString("email");
				result.emailLoginStatus = jsonData.isNull("emailLoginStatus") ? "" : jsonData.getString("emailLoginStatus");
				result.mobileNo = jsonData.isNull("mobileNo") ? "" : jsonData.getString("mobileNo");
				result.mobileLoginStatus = jsonData.isNull("mobileLoginStatus") ? "" : jsonData.getString("mobileLoginStatus");
				result.lastIpAddress = jsonData.getString("lastIpAddress");
				result.lastLoginTime = jsonData.getString("lastLoginTime");
				result.imsi = jsonData.getString("imsi");
				result.imei = jsonData.getString("imei");
			}
		} catch (Exception e) {
			result.code = "-1";
			result.content = e.getMessage();
		}
		return result;
	}

	private static Credentials parseLoginResponse(String json) {
		// Credentials layout: name is code, value is content, and type is the session id.
		Credentials result = new Credentials();
		try {
			JSONObject jobj = new JSONObject(json);
			result.name = jobj.getString("code");
			result.value = jobj.getString("content");
			if (result.name.equals("1")) {
				JSONObject jsonData = jobj.getJSONObject("data");
				result.type = jsonData.getString("JSESSIONID");
			}
		} catch (Exception e) {
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Used by every call whose reply has no data to read. The result holds only code and content.
	 */
	private static KeyValueText parseBaseResponse(String json) {
		KeyValueText result = new KeyValueText();
		try {
			JSONObject jobj = new JSONObject(json);
			result.name = jobj.getString("code");
			result.value = jobj.getString("content");
		} catch (Exception e) {
			result.name = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * Each favorite maps as follows: key is uuid, title is favoritUrl, url is seasonId, name is
	 * seasonName, description is episodeId and iconUrl is episodeName. items stays null for an
	 * empty array.
	 */
	private static ChapterGroup parseFavoritListResponse(String json) {
		ChapterGroup result = new ChapterGroup();
		try {
			JSONObject jobj = new JSONObject(json);
			result.name = jobj.getString("code");
			result.url = jobj.getString("content");
			if (result.name.equals("1")) {
				JSONArray jsonData = jobj.getJSONArray("data");
				if (jsonData != null && jsonData.length() > 0) {
					int NUM = jsonData.length();
					result.items = new SearchEntry[NUM];
					for (int i = 0; i < NUM; i++) {
						JSONObject jsonTemp = jsonData.getJSONObject(i);
						result.items[i] = new SearchEntry();
						result.items[i].key = jsonTemp.getString("uuid");
						result.items[i].title = jsonTemp.getString("favoritUrl");
						result.items[i].url = jsonTemp.getString("seasonId");
						result.items[i].name = jsonTemp.getString("seasonName");
						result.items[i].description = jsonTemp.getString("episodeId");
						result.items[i].iconUrl = jsonTemp.getString("episodeName");
					}
				}
			}
		} catch (Exception e) {
			result.name = "-1";
			result.url = e.getMessage();
		}
		return result;
	}

	/**
	 * Shared by addFavorit and submitListenRecord. data.uuid goes into category on success.
	 */
	private static Genre parseUuidResponse(String json) {
		Genre result = new Genre();
		try {
			JSONObject jobj = new JSONObject(json);
			result.code = jobj.getString("code");
			result.label = jobj.getString("content");
			if (result.code.equals("1")) {
				JSONObject jsonData = jobj.getJSONObject("data");
				result.category = jsonData.getString("uuid");
			}
		} catch (Exception e) {
			result.code = "-1";
			result.label = e.getMessage();
		}
		return result;
	}

	/**
	 * Shared by chargeReconfirm and both offset exchanges. data.success becomes selected only on
	 * code "1".
	 */
	private static Preference parseBooleanResponse(String json) {
		Preference result = new Preference();
		try {
			JSONObject jobj = new JSONObject(json);
			result.id = jobj.getString("code");
			result.title = jobj.getString("content");
			if (result.id.equals("1")) {
				JSONObject jsonData = jobj.getJSONObject("data");
				result.selected = jsonData.getBoolean("success");
			}
		} catch (Exception e) {
			result.id = "-1";
			result.title = e.getMessage();
		}
		return result;
	}

	/**
	 * isAllow is read with getString and kept as text in url; callers compare the string.
	 */
	private static Notice parsePermissionResponse(String json) {
		Notice result = new Notice();
		try {
			JSONObject jobj = new JSONObject(json);
			result.id = jobj.getString("code");
			result.name = jobj.getString("content");
			if (result.id.equals("1")) {
				JSONObject jsonData = jobj.getJSONObject("data");
				result.url = jsonData.getString("isAllow");
			}
		} catch (Exception e) {
			result.id = "-1";
			result.name = e.getMessage();
		}
		return result;
	}

	/**
	 * One ChapterGroup2 per record, with fields under their JSON names. Only episodeName may be
	 * null and becomes "". One missing field in any record turns the whole result into -1.
	 */
	private static Folder parseListenRecordListResponse(String json) {
		Folder result = new Folder();
		try {
			JSONObject jobj = new JSONObject(json);
			result.name = jobj.getString("code");
			result.url = jobj.getString("content");
			if (result.name.equals("1")) {
				JSONArray jsonData = jobj.getJSONArray("data");
				if (jsonData != null && jsonData.length() > 0) {
					int NUM = jsonData.length();
					result.groups = new ChapterGroup2[NUM];
					for (int i = 0; i < NUM; i++) {
						JSONObject jsonTemp = jsonData.getJSONObject(i);
						result.groups[i] = new ChapterGroup2();
						result.groups[i].uuid = jsonTemp.getString("uuid");
						result.groups[i].deviceNo = jsonTemp.getString("deviceNo");
						result.groups[i].ipAddress = jsonTemp.getString("ipAddress");
						result.groups[i].deviceType = jsonTemp.getString("deviceType");
						result.groups[i].listenUrl = jsonTemp.getString("listenUrl");
						result.groups[i].seasonId = jsonTemp.getString("seasonId");
						result.groups[i].seasonName = jsonTemp.getString("seasonName");
						result.groups[i].episodeId = jsonTemp.getString("episodeId");
						result.groups[i].episodeName = jsonTemp.isNull("episodeName") ? "" : jsonTemp.getString("episodeName");
						result.groups[i].listenedDurationTime = jsonTemp.getString("listenedDurationTime");
						result.groups[i].promoChanUuid = jsonTemp.getString("promoChanUuid");
					}
				}
			}
		} catch (Exception e) {
			result.name = "-1";
			result.url = e.getMessage();
		}
		return result;
	}

	/**
	 * Layout: width and height take page.pageSize and page.pageNumber, count takes totalCount, and
	 * items take the comments.
	 */
	private static Shelf parseCommentRecordListResponse(String json) {
		Shelf result = new Shelf();
		try {
			JSONObject jobj = new JSONObject(json);
			result.name = jobj.getString("code");
			result.url = jobj.getString("content");
			if (result.name.equals("1")) {
				JSONObject jsonData = jobj.getJSONObject("data");
				if (jsonData != null) {
					JSONObject jsonPage = jsonData.getJSONObject("page");
					if (jsonPage != null) {
						result.width = jsonPage.getInt("pageSize");
						result.height = jsonPage.getInt("pageNumber");
					}
					// A null totalCount counts as 0.
					result.count = jsonData.isNull("totalCount") ? 0 : jsonData.getInt("totalCount");
					// With a count of 0, items stays null even if the list has entries. With a
					// nonzero count the list must exist.
					if (result.count != 0) {
						JSONArray jsonList = jsonData.getJSONArray("list");
						if (jsonList != null && jsonList.length() > 0) {
							int NUM = jsonList.length();
							result.items = new DownloadTask[NUM];
							for (int i = 0; i < NUM; i++) {
								JSONObject jsonTemp = jsonList.getJSONObject(i);
								result.items[i] = new DownloadTask();
								// Each DownloadTask field holds one comment field: id is userUuid,
								// name is userNickName, url is userType, status is mktchanId,
								// progress is seasonId, total is seasonSiteId, path is comment,
								// and so on down to destination, which is appUuid.
								result.items[i].id = jsonTemp.getString("userUuid");
								result.items[i].name = jsonTemp.isNull("userNickName") ? "" : jsonTemp.getString("userNickName");
								result.items[i].url = jsonTemp.isNull("userType") ? "" : jsonTemp.getString("userType");
								result.items[i].status = jsonTemp.getInt("mktchanId");
								result.items[i].progress = jsonTemp.getInt("seasonId");
								result.items[i].total = jsonTemp.isNull("seasonSiteId") ? 0 : jsonTemp.getInt("seasonSiteId");
								result.items[i].path = jsonTemp.getString("comment");
								result.items[i].speed = jsonTemp.getInt("commentType");
								// commentTime is read as a long.
								result.items[i].startedAt = jsonTemp.getLong("commentTime");
								result.items[i].retries = jsonTemp.getInt("isAnonComment");
								result.items[i].priority = jsonTemp.isNull("grade") ? 0 : jsonTemp.getInt("grade");
								result.items[i].error = jsonTemp.getString("deviceNo");
								result.items[i].mimeType = jsonTemp.getString("deviceType");
								result.items[i].hash = jsonTemp.getString("ipAddress");
								result.items[i].destination = jsonTemp.getString("appUuid");
							}
						}
					}
				}
			}
		} catch (Exception e) {
			result.name = "-1";
			result.url = e.getMessage();
		}
		return result;
	}

	/**
	 * A null amount becomes 0. Doubles are narrowed to float, so for example 12.345678901 is
	 * stored as about 12.345679.
	 */
	private static BoxMetrics parseEwalletOverviewResponse(String json) {
		BoxMetrics result = new BoxMetrics();
		try {
			JSONObject jobj = new JSONObject(json);
			result.label = jobj.getString("code");
			result.value = jobj.getString("content");
			if (result.label.equals("1")) {
				JSONObject jsonData = jobj.getJSONObject("data");
				result.ascent = jsonData.isNull("cashAmount") ? 0 : (float) jsonData.getDouble("cashAmount");
				result.descent = jsonData.isNull("offsetAmount") ? 0 : (float) jsonData.getDouble("offsetAmount");
				result.leading = jsonData.isNull("totalAmount") ? 0 : (float) jsonData.getDouble("totalAmount");
			}
		} catch (Exception e) {
			result.label = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

	/**
	 * ReadingStyle fields carry wallet record fields. The five string fields take serialNumber
	 * through paymentMethod; the margins take detail, cash, offset and total amounts; align,
	 * letterSpacing, image and tag take the external transaction fields and time.
	 */
	private static ChapterSection parseEwalletRecordListResponse(String json) {
		ChapterSection result = new ChapterSection();
		try {
			JSONObject jobj = new JSONObject(json);
			result.name = jobj.getString("code");
			result.url = jobj.getString("content");
			if (result.name.equals("1")) {
				JSONArray jsonData = jobj.getJSONArray("data");
				if (jsonData != null && jsonData.length() > 0) {
					int NUM = jsonData.length();
					result.items = new ReadingStyle[NUM];
					for (int i = 0; i < NUM; i++) {
						JSONObject jsonTemp = jsonData.getJSONObject(i);
						result.items[i] = new ReadingStyle();
						result.items[i].fontFamily = jsonTemp.getString("serialNumber");
						result.items[i].color = jsonTemp.getString("ewalletUuid");
						result.items[i].backgroundColor = jsonTemp.getString("userUuid");
						result.items[i].textColor = jsonTemp.getString("recordType");
						result.items[i].styleName = jsonTemp.getString("paymentMethod");
						// Each nullable amount falls back to 0; the string fields must be present.
						result.items[i].marginLeft = jsonTemp.isNull("detailAmount") ? 0 : (float) jsonTemp.getDouble("detailAmount");
						result.items[i].marginTop = jsonTemp.isNull("cashAmount") ? 0 : (float) jsonTemp.getDouble("cashAmount");
						result.items[i].marginRight = jsonTemp.isNull("offsetAmount") ? 0 : (float) jsonTemp.getDouble("offsetAmount");
						result.items[i].marginBottom = jsonTemp.isNull("totalAmount") ? 0 : (float) jsonTemp.getDouble("totalAmount");
						result.items[i].align = jsonTemp.getString("externalTranNo");
						result.items[i].letterSpacing = jsonTemp.isNull("externalEqualAmount") ? 0 : (float) jsonTemp.getDouble("externalEqualAmount");
						result.items[i].image = jsonTemp.getString("externalEqualUnit");
						result.items[i].tag = jsonTemp.getString("time");
					}
				}
			}
		} catch (Exception e) {
			result.name = "-1";
			result.url = e.getMessage();
		}
		return result;
	}

	/**
	 * Both ratio and reverseRatio are required. Either one missing turns the result into -1 even
	 * with code "1".
	 */
	private static TextPlacement parseRatioResponse(String json) {
		TextPlacement result = new TextPlacement();
		try {
			JSONObject jobj = new JSONObject(json);
			result.name = jobj.getString("code");
			result.type = jobj.getString("content");
			if (result.name.equals("1")) {
				JSONObject jsonData = jobj.getJSONObject("data");
				result.x = (float) jsonData.getDouble("ratio");
				result.y = (float) jsonData.getDouble("reverseRatio");
			}
		} catch (Exception e) {
			result.name = "-1";
			result.type = e.getMessage();
		}
		return result;
	}

	/**
	 * On success url holds the new order number; id and name hold code and content.
	 */
	private static ImageRef parseOrderNoResponse(String json) {
		ImageRef result = new ImageRef();
		try {
			JSONObject jobj = new JSONObject(json);
			result.id = jobj.getString("code");
			result.name = jobj.getString("content");
			if (result.id.equals("1")) {
				JSONObject jsonData = jobj.getJSONObject("data");
				result.url = jsonData.getString("orderNo");
			}
		} catch (Exception e) {
			result.id = "-1";
			result.name = e.getMessage();
		}
		return result;
	}

	/**
	 * One ChapterInfo per order, mapped field by field from the JSON object. orderDetails is read
	 * as a string, not as the array that parseOrderDetailResponse reads.
	 */
	private static BookCollection parseOrderListResponse(String json) {
		BookCollection result = new BookCollection();
		try {
			JSONObject jobj = new JSONObject(json);
			result.name = jobj.getString("code");
			result.url = jobj.getString("content");
			if (result.name.equals("1")) {
				JSONArray jsonData = jobj.getJSONArray("data");
				if (jsonData != null && jsonData.length() > 0) {
					int NUM = jsonData.length();
					result.items = new ChapterInfo[NUM];
					for (int i = 0; i < NUM; i++) {
						JSONObject jsonTemp = jsonData.getJSONObject(i);
						result.items[i] = new ChapterInfo();
						result.items[i].id = jsonTemp.getString("orderNo");
						result.items[i].title = jsonTemp.getString("userUuid");
						result.items[i].author = jsonTemp.getString("productType");
						result.items[i].cover = jsonTemp.getString("timeLimType");
						// A null limitDuration becomes -1 rather than 0, so a real 0 can be told
						// apart from no limit given. Null amounts and ratios become 0.
						result.items[i].pageCount = jsonTemp.isNull("limitDuration") ? -1 : jsonTemp.getInt("limitDuration");
						result.items[i].path = jsonTemp.getString("partcTranNo");
						result.items[i].scale = jsonTemp.isNull("priceAmountTotal") ? 0 : (float) jsonTemp.getDouble("priceAmountTotal");
						result.items[i].offsetX = jsonTemp.isNull("saleAmountTotal") ? 0 : (float) jsonTemp.getDouble("saleAmountTotal");
						result.items[i].offsetY = jsonTemp.isNull("deductibleAmount") ? 0 : (float) jsonTemp.getDouble("deductibleAmount");
						result.items[i].rotation = jsonTemp.isNull("payableAmount") ? 0 : (float) jsonTemp.getDouble("payableAmount");
						result.items[i].font = jsonTemp.getString("currency");
						result.items[i].color = jsonTemp.getString("orderDate");
						result.items[i].date = jsonTemp.getString("status");
						result.items[i].publisher = jsonTemp.getString("mktChanId");
						result.items[i].isbn = jsonTemp.getString("payChanUuid");
						result.items[i].score = jsonTemp.isNull("convertToErRatio") ? 0 : (float) jsonTemp.getDouble("convertToErRatio");
						result.items[i].summary = jsonTemp.getString("orderDetails");
					}
				}
			}
		} catch (Exception e) {
			result.name = "-1";
			result.url = e.getMessage();
		}
		return result;
	}

	private static Category parseOrderDetailResponse(String json) {
		Category result = new Category();
		try {
			JSONObject jobj = new JSONObject(json);
			result.name = jobj.getString("code");
			result.url = jobj.getString("content");
			if (result.name.equals("1")) {
				JSONObject jsonData = jobj.getJSONObject("data");
				// The order number is read once from data and copied into every segment, since
				// line items do not carry it.
				String orderNo = jsonData.getString("orderNo");
				JSONArray jsonList = jsonData.getJSONArray("orderDetails");
				if (jsonList != null && jsonList.length() > 0) {
					int NUM = jsonList.length();
					result.segments = new PurchaseRecord[NUM];
					for (int i = 0; i < NUM; i++) {
						JSONObject jsonTemp = jsonList.getJSONObject(i);
						result.segments[i] = new PurchaseRecord();
						result.segments[i].orderNo = orderNo;
						result.segments[i].packageUuid = jsonTemp.getString("packageUuid");
						result.segments[i].packageName = jsonTemp.getString("packageName");
						result.segments[i].packageType = jsonTemp.getString("packageType");
						result.segments[i].seasonUuid = jsonTemp.getString("seasonUuid");
						result.segments[i].seasonName = jsonTemp.getString("seasonName");
						result.segments[i].episodeUuid = jsonTemp.getString("episodeUuid");
						result.segments[i].episodeName = jsonTemp.getString("episodeName");
						// A null price or sale amount becomes 0; the string fields above must be
						// present.
						result.segments[i].priceAmount = jsonTemp.isNull("priceAmount") ? 0 : (float) jsonTemp.getDouble("priceAmount");
						result.segments[i].saleAmount = jsonTemp.isNull("saleAmount") ? 0 : (float) jsonTemp.getDouble("saleAmount");
					}
				}
			}
		} catch (Exception e) {
			result.name = "-1";
			result.url = e.getMessage();
		}
		return result;
	}

	/**
	 * Shared by the three repeat checks. On code "1", enabled takes data.isRepeat as a boolean.
	 */
	private static ReadingSetting parseRepeatCheckResponse(String json) {
		ReadingSetting result = new ReadingSetting();
		try {
			JSONObject jobj = new JSONObject(json);
			result.key = jobj.getString("code");
			result.value = jobj.getString("content");
			if (result.key.equals("1")) {
				JSONObject jsonData = jobj.getJSONObject("data");
				result.enabled = jsonData.getBoolean("isRepeat");
			}
		} catch (Exception e) {
			result.key = "-1";
			result.value = e.getMessage();
		}
		return result;
	}

}
