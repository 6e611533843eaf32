/*
 * Drives the account screens through Robolectric against the local stub server. Each test starts
 * the app from the splash screen, and most then reach the login page through the side menu. From
 * there a test logs in, registers, resets a password, binds contacts or logs out, and checks the
 * shared Session settings, the views and the toasts. Users a test needs are first made directly
 * through EucApiClient, and check codes are read back from StubServer instead of being received.
 * @Before resets static screen state; @After cancels the countdown timers of screens followed
 * through open, then waits for the home sections so the next test does not inherit their loading.
 */
package com.zalratia.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalratia.main.TestApp.idle;
import static com.zalratia.main.TestApp.startHome;
import static com.zalratia.main.TestApp.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.TestApp;
import com.zalratia.main.api.EucApiClient;
import com.zalratia.main.util.UserConfigPrefs;
import com.zalratia.stubs.StubServer;

/** Accounts: sign-in at the start, login, registration, forgotten password, binding, user info, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Static counter appended by unique and newPhone, so two names or phones made in the same
	 * millisecond still differ within one JVM run.
	 */
	private static int serial;

	@BeforeClass
	public static void startServer() throws Exception {
		// Runs before any test of the class, because every test's start and every registerUser
		// call talks to this server.
		TestApp.startServer();
	}

	/** Each test is a fresh start of the app, and leaves one: nothing signed in, on the home page. */
	@Before
	public void freshStart() {
		// Static and Session fields outlive a test in the same class, so each test puts them back
		// to what a first start has.
		TestApp.signedOut();
		MainActivity.currentPage = MainActivity.PAGE_HOME;
		MainActivity.drawerOpen = false;
		MainActivity.menuOpen = false;
		// Reset with the page flags because MainActivity keeps them as static fields, which an
		// earlier test may have left otherwise.
		MainActivity.loadingFlag = 0;
		MainActivity.purchaseHintType = 0;
	}

	private static final List<Activity> opened = new ArrayList<>();

	/** Follows to the screen another one started, keeping it to stop its code-button countdown after the test. */
	static <T extends Activity> T open(Activity from, Class<T> screen) {
		T next = TestApp.follow(from, screen);
		opened.add(next);
		return next;
	}

	/** A login at the start reloads the home sections: the next test starts once they are back. */
	@After
	public void homeSectionsBack() {
		for (Activity a : opened) {
			// getDeclaredFields lists only fields the screen's own class declares, so the timer is
			// read only on screens that have one; a null field means no countdown is running.
			for (java.lang.reflect.Field f : a.getClass().getDeclaredFields()) {
				if (f.getName().equals("countdownTimer") && ReflectionHelpers.getField(a, "countdownTimer") != null) {
					((Timer) ReflectionHelpers.getField(a, "countdownTimer")).cancel();
				}
			}
		}
		opened.clear();
		// freeBooks is set once the home sections have loaded; waiting for it keeps that load from
		// landing in the next test.
		waitFor(() -> MyApp.getInstance().settings.freeBooks != null);
		settle();
	}

	static String unique(String prefix) {
		// Example: a clock reading ending in 12345 with serial at 7 gives "user123457" for prefix
		// "user".
		return prefix + System.currentTimeMillis() % 100000 + (serial++);
	}

	/** A user the server knows, made through the client as another device would. */
	static void registerUser(String name, String password) {
		EucApiClient c = EucApiClient.getInstance();
		// The signIn result's url is the app session that the register calls take as their first
		// argument.
		String app = c.signIn().url;
		// The client reports the outcome in name; "1" is what these tests treat as success.
		assertEquals("1", c.registerByUsername(app, "nick", name, password, "", "", "", "").name);
	}

	/** A user registered by email (or mobile) with the check code sent there. */
	static void registerByCheckCode(String receiver, String password) {
		EucApiClient c = EucApiClient.getInstance();
		String app = c.signIn().url;
		assertEquals("1", c.requestCheckcode(app, receiver).name);
		// StubServer.checkCodeFor reads back the code the server issued for this receiver, so no
		// mail or SMS is needed.
		assertEquals("1", c.registerByEmail(app, "nick", receiver, password, "", "", StubServer.checkCodeFor(receiver), "", "").name);
	}

	static void type(Activity a, int id, String text) {
		// Looks the id up from the window's decor view, so fields anywhere on the screen can be
		// reached.
		type(a.getWindow().getDecorView(), id, text);
	}

	static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static void click(Activity a, int id) {
		click(a.getWindow().getDecorView(), id);
	}

	static void click(View root, int id) {
		root.findViewById(id).performClick();
		// Runs the main looper after the click so handlers the click posts have run before the
		// caller's next check.
		idle();
	}

	static void waitForToast(String text) {
		// The final assert turns a wait that ran out into a failure naming the expected text.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	/** The home screen after its start sign-in, on the login page of the side menu's account entry. */
	static MainActivity loginPage() {
		MainActivity main = startHome();
		// signedOut leaves offline false; waiting until it turns true keeps the clicks after the
		// start's sign-in has finished.
		waitFor(() -> MyApp.getInstance().settings.offline);
		click(main.homePage, R.id.myButton);
		click(main, R.id.earringscenterButton);
		assertEquals(View.VISIBLE, main.loginPage.getVisibility());
		// A negative left margin means the side menu has slid off screen after the account entry
		// was chosen.
		assertTrue("the side menu closes", ((ViewGroup.MarginLayoutParams) main.findViewById(R.id.mymenuLayout).getLayoutParams()).leftMargin < 0);
		return main;
	}

	static MainActivity logIn(String name, String password) {
		MainActivity main = loginPage();
		type(main.loginPage, R.id.edUser, name);
		type(main.loginPage, R.id.edPassword, password);
		click(main.loginPage, R.id.loginButton);
		waitFor(() -> main.accountPage.getVisibility() == View.VISIBLE);
		// The account page starts its own user-info load when shown; settle lets it return before
		// the caller goes on.
		settle();
		return main;
	}

	/** Lets the account page's own user-info load come back (about a second). */
	static void settle() {
		// 20 rounds of a 50 ms pause plus a looper run come to about one second.
		for (int i = 0; i < 20; i++) {
			TestApp.pause();
			idle();
		}
	}

	@Test
	public void theStartSignsInAnonymouslyAndNextTimeWithTheSavedCredentials() throws Exception {
		String name = unique("auto");
		registerUser(name, "secret1");
		startHome();
		waitFor(() -> MyApp.getInstance().settings.offline);
		// After the anonymous start bookTitle is non-empty, yet the user counts as not logged in.
		assertTrue(MyApp.getInstance().settings.bookTitle.length() > 0);
		assertFalse(MyApp.getInstance().settings.isLoggedIn());

		logIn(name, "secret1");
		assertTrue(MyApp.getInstance().settings.isLoggedIn());
		// freshStart clears the Session fields but not the stored credentials, so the second start
		// can sign in with the saved name and password.
		freshStart();
		startHome();
		waitFor(() -> MyApp.getInstance().settings.isLoggedIn());
		// author holds the user name after a login by name.
		assertEquals(name, MyApp.getInstance().settings.author);
		assertTrue(MyApp.getInstance().settings.isLoggedIn());
	}

	@Test
	public void logInByUserNameFromTheAccountPage() throws Exception {
		String name = unique("user");
		registerUser(name, "secret1");
		MainActivity main = loginPage();
		type(main.loginPage, R.id.edUser, name);
		type(main.loginPage, R.id.edPassword, "wrong");
		click(main.loginPage, R.id.loginButton);
		// Waits for the toast shown when the server refuses the credentials; nothing is signed in
		// afterwards.
		waitForToast("用户名或密码错误，登录失败！");
		assertFalse(MyApp.getInstance().settings.isLoggedIn());

		type(main.loginPage, R.id.edPassword, "secret1");
		click(main.loginPage, R.id.loginButton);
		waitFor(() -> main.accountPage.getVisibility() == View.VISIBLE);
		assertTrue(MyApp.getInstance().settings.isLoggedIn());
		// The account page shows the name after a fixed label.
		assertEquals("用户名：" + name, text(main.accountPage, R.id.tvUser));
	}

	@Test
	public void logInByEmailAndByMobile() throws Exception {
		String email = unique("mail") + "@example.com";
		registerByCheckCode(email, "secret2");
		MainActivity main = logIn(email, "secret2");
		assertTrue(MyApp.getInstance().settings.isLoggedIn());
		// After an email login the address is kept in summary; after a mobile login, in language.
		assertEquals(email, MyApp.getInstance().settings.summary);

		freshStart();
		// Clears the saved password so the next start does not sign in again as the email user
		// before the mobile login.
		new UserConfigPrefs(main).putString("password", "");
		// "139" plus eight zero-padded digits makes an 11-digit mobile number.
		String mobile = "139" + String.format("%08d", System.nanoTime() % 100000000);
		registerByCheckCode(mobile, "secret3");
		main = logIn(mobile, "secret3");
		assertTrue(MyApp.getInstance().settings.isLoggedIn());
		assertEquals(mobile, MyApp.getInstance().settings.language);
	}

	@Test
	public void anEmptyFieldIsRefusedBeforeAnyRequest() throws Exception {
		MainActivity main = loginPage();
		type(main.loginPage, R.id.edUser, "");
		click(main.loginPage, R.id.loginButton);
		// Checked at once without waiting, since the refusal is shown before any request is sent.
		assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
		type(main.loginPage, R.id.edUser, "someone1");
		type(main.loginPage, R.id.edPassword, "");
		click(main.loginPage, R.id.loginButton);
		assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logOutFromTheSettingsPage() throws Exception {
		String name = unique("quit");
		registerUser(name, "secret4");
		MainActivity main = logIn(name, "secret4");
		click(main, R.id.setButton);
		click(main.settingsPage, R.id.rlRegist);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Confirms the logout dialog by its positive button.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> !MyApp.getInstance().settings.isLoggedIn());
		assertFalse(MyApp.getInstance().settings.isLoggedIn());
		// The settings row goes back to its registration label once the user is logged out.
		waitFor(() -> "注册赠金币".equals(text(main.settingsPage, R.id.tvRegist)));
		assertEquals("注册赠金币", text(main.settingsPage, R.id.tvRegist));
		click(main, R.id.earringscenterButton);
		assertEquals(View.VISIBLE, main.loginPage.getVisibility());
		assertEquals(View.GONE, main.accountPage.getVisibility());
	}

	static String newPhone() {
		// Example: a nanoTime of 5,000,000,123,456 gives 5,000,000,123 micro-units; with serial at
		// 0, modulo 10^9 leaves 000123, padded to 000000123, so the phone is "13000000123", eleven
		// digits as the form requires.
		return "13" + String.format("%09d", (System.nanoTime() / 1000 + serial++) % 1000000000L);
	}

	static void leaveField(Activity a, int id, String text) {
		EditText field = (EditText) a.findViewById(id);
		field.setText(text);
		// Calls the field's focus listener directly as if focus had left it, which is what starts
		// the registration form's availability check; the field must already have a listener set.
		field.getOnFocusChangeListener().onFocusChange(field, false);
	}

	@Test
	public void registerANewUserWithItsMobileAndTheNewUserLogsIn() throws Exception {
		MainActivity main = loginPage();
		click(main.loginPage, R.id.registButton);
		RegistActivity reg = open(main, RegistActivity.class);
		String name = unique("reg");
		String phone = newPhone();
		type(reg, R.id.mobileTEtxt, name);
		type(reg, R.id.edPassword, "secret5");
		// kucb shows the agreement layout, as the next line checks.
		click(reg, R.id.kucb);
		assertEquals(View.VISIBLE, reg.agreeLayout.getVisibility());
		type(reg, R.id.cyup, phone);
		click(reg, R.id.hqyzmbtn);
		// The code button is disabled as soon as a code is requested.
		assertFalse(reg.getCodeButton.isEnabled());
		waitForToast("请注意查收验证码！");
		// A two-digit label from 50 to 59 shows the countdown has started and ticked.
		waitFor(() -> reg.getCodeButton.getText().toString().matches("5\\d"));
		assertTrue(reg.getCodeButton.getText().toString().matches("5\\d"));
		type(reg, R.id.edVerifyCode, StubServer.checkCodeFor(phone));
		click(reg, R.id.finishButton);
		MainActivity account = open(reg, MainActivity.class);
		assertEquals(View.VISIBLE, account.accountPage.getVisibility());
		// bookcityLayout must be hidden so nothing covers the account page after registration.
		assertEquals("no panel over the account page", View.GONE, account.findViewById(R.id.bookcityLayout).getVisibility());
		assertTrue(MyApp.getInstance().settings.isLoggedIn());
		assertEquals(name, MyApp.getInstance().settings.author);
		assertEquals(phone, MyApp.getInstance().settings.language);
		// Registration also leaves the static current page on the account page.
		assertEquals(MainActivity.PAGE_ACCOUNT, MainActivity.currentPage);
	}

	@Test
	public void aTakenNameEmailOrPhoneIsRefused() throws Exception {
		String name = unique("taken");
		registerUser(name, "secret6");
		String phone = newPhone();
		registerByCheckCode(phone, "secret6");
		String email = unique("taken") + "@example.com";
		registerByCheckCode(email, "secret6");
		MainActivity main = loginPage();
		click(main.loginPage, R.id.registButton);
		RegistActivity reg = open(main, RegistActivity.class);
		leaveField(reg, R.id.mobileTEtxt, name);
		// Each taken value gets its own toast when its field loses focus: name, then phone, then
		// email.
		waitForToast("用户名已存在，换个吧！");
		click(reg, R.id.kucb);
		leaveField(reg, R.id.cyup, phone);
		waitForToast("该手机已注册，请重新输入！");
		click(reg, R.id.kucb);
		// Emptied so the later registration does not try to bind the phone registered above.
		type(reg, R.id.cyup, ""); // no mobile to bind now
		leaveField(reg, R.id.mobileTEtxt, email);
		waitForToast("该邮箱已注册，请重新输入！");
		MyApp.getInstance().settings.bookUrl = null; // no app session yet: the check signs the app in first
		// Cleared so the wait below cannot pass on the identical toast shown just before.
		ShadowToast.reset();
		leaveField(reg, R.id.mobileTEtxt, email);
		waitForToast("该邮箱已注册，请重新输入！");

		String fresh = unique("fresh") + "@example.com"; // a new email registers without a check code
		type(reg, R.id.mobileTEtxt, fresh);
		type(reg, R.id.edPassword, "secret6");
		click(reg, R.id.finishButton);
		// Only the start of MainActivity is checked; the new user is then logged in under the
		// email as author.
		TestApp.nextStarted(reg, MainActivity.class);
		assertTrue(MyApp.getInstance().settings.isLoggedIn());
		assertEquals(fresh, MyApp.getInstance().settings.author);
	}

	/** From the login page's forgotten-password button, by mobile or (switching) by email, to the reset screen. */
	static void resetForgotten(MainActivity main, String receiver, boolean byEmail, String password) {
		// registButton2 on the login page opens the forgotten-password flow, which starts on the
		// mobile screen.
		click(main.loginPage, R.id.registButton2);
		Activity forget = open(main, ForgetMobileActivity.class);
		if (byEmail) {
			// The email link leads from the mobile screen to a separate email screen, which is
			// followed before typing.
			click(forget, R.id.toemaillink);
			forget = open(forget, ForgetEmailActivity.class);
			type(forget, R.id.emailinput, receiver);
			click(forget, R.id.sendcodebtn);
		} else {
			type(forget, R.id.mobileinput, receiver);
			click(forget, R.id.mobilesendbtn);
			// The send button is disabled once a code is requested by mobile.
			assertFalse(((ForgetMobileActivity) forget).sendCodeButton.isEnabled());
		}
		ResetPasswordActivity reset = open(forget, ResetPasswordActivity.class);
		type(reset, R.id.edVerifyCode, StubServer.checkCodeFor(receiver));
		type(reset, R.id.bgypetxt, password);
		type(reset, R.id.edPassword, password);
		click(reset, R.id.finishButton);
		// The reset screen finishes itself after a successful reset; the wait and assert both rely
		// on that.
		waitFor(reset::isFinishing);
		assertTrue(reset.isFinishing());
	}

	static void logInOnThePage(MainActivity main, String name, String password) {
		type(main.loginPage, R.id.edUser, name);
		type(main.loginPage, R.id.edPassword, password);
		click(main.loginPage, R.id.loginButton);
	}

	@Test
	public void aForgottenPasswordIsResetByMobileAndByEmail() throws Exception {
		String phone = newPhone();
		registerByCheckCode(phone, "oldpw1");
		String email = unique("lost") + "@example.com";
		registerByCheckCode(email, "oldpw2");
		MainActivity main = loginPage();
		MyApp.getInstance().settings.bookUrl = null; // no app session yet: the reset signs the app in first
		resetForgotten(main, phone, false, "newpw1");
		resetForgotten(main, email, true, "newpw2");

		// The old passwords must now fail for both accounts.
		logInOnThePage(main, phone, "oldpw1");
		waitForToast("用户名或密码错误，登录失败！");
		logInOnThePage(main, email, "oldpw2");
		// The second refusal shows the same text as the first, so the toast count is waited on
		// instead of the text.
		waitFor(() -> ShadowToast.shownToastCount() > 1);
		assertFalse(MyApp.getInstance().settings.isLoggedIn());
		logInOnThePage(main, phone, "newpw1");
		waitFor(() -> main.accountPage.getVisibility() == View.VISIBLE);
		assertTrue(MyApp.getInstance().settings.isLoggedIn());
		freshStart();
		// Clears the saved password so the fresh start below does not sign in again as the phone
		// user.
		new UserConfigPrefs(main).putString("password", "");
		logIn(email, "newpw2");
		assertTrue(MyApp.getInstance().settings.isLoggedIn());
	}

	static <T extends Activity> T bindFrom(UserInfoActivity info, int row, Class<T> screen, int field, String value) {
		click(info, row);
		T bind = open(info, screen);
		type(bind, field, value);
		click(bind, R.id.sendcode);
		waitForToast("验证码已经发送，请注意查收！");
		type(bind, R.id.code, StubServer.checkCodeFor(value));
		click(bind, R.id.submit);
		waitFor(bind::isFinishing);
		// Screens here are built one by one, so the bind screen's result is handed to the info
		// screen by hand through its shadow, running its result handling.
		shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
				shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
		return bind;
	}

	@Test
	public void userInfoShowsTheAccountBindsEmailAndMobileAndChangesTheNickname() throws Exception {
		String name = unique("info");
		registerUser(name, "secret7");
		MainActivity main = logIn(name, "secret7");
		click(main.accountPage, R.id.tvModify);
		UserInfoActivity info = open(main, UserInfoActivity.class);
		// The info screen loads its data after opening; the nickname given at registration shows
		// once it is back.
		waitFor(() -> "nick".equals(text(info.getWindow().getDecorView(), R.id.nickname_view)));
		View screen = info.getWindow().getDecorView();
		assertEquals("nick", text(screen, R.id.nickname_view));
		assertEquals(name, text(screen, R.id.account_view));
		// Both contact rows show the unbound placeholder for a user registered by name only.
		assertEquals("未绑定", text(screen, R.id.email_view));
		assertEquals("未绑定", text(screen, R.id.phone_view));

		String email = unique("bind") + "@example.com";
		bindFrom(info, R.id.email_row, BindEmailActivity.class, R.id.email, email);
		assertEquals(email, text(screen, R.id.email_view));
		String phone = newPhone();
		bindFrom(info, R.id.phone_row, BindMobileActivity.class, R.id.phone, phone);
		assertEquals(phone, text(screen, R.id.phone_view));

		click(info, R.id.account_view);
		UserInfoModifyActivity modify = open(info, UserInfoModifyActivity.class);
		type(modify, R.id.nickname_edit, "夜读者");
		click(modify, R.id.save_btn);
		waitFor(modify::isFinishing);
		// As in bindFrom, the modify screen's result is passed back by hand so the info screen
		// shows the new nickname.
		shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
				shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
		assertEquals("夜读者", text(screen, R.id.nickname_view));
	}

	@Test
	public void theRegistrationFormChecksItsFieldsInOrder() throws Exception {
		MainActivity main = loginPage();
		click(main.loginPage, R.id.registButton);
		RegistActivity reg = open(main, RegistActivity.class);
		click(reg, R.id.finishButton);
		// With nothing filled in, the user name is checked first.
		assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.mobileTEtxt, "reader01");
		click(reg, R.id.kucb);
		type(reg, R.id.edVerifyCode, "123");
		click(reg, R.id.finishButton);
		// A three-digit code is refused before the password is looked at; the six-digit code below
		// passes on to the password check.
		assertEquals("验证码错误，请重新输入！", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.edVerifyCode, "123456");
		click(reg, R.id.finishButton);
		assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.cyup, "1380000");
		click(reg, R.id.hqyzmbtn);
		// A seven-digit phone is refused by the 11-digit check and no code is requested, so the
		// button stays enabled.
		assertEquals("请输入11位手机号！", ShadowToast.getTextOfLatestToast());
		assertTrue(reg.getCodeButton.isEnabled());
	}

	@Test
	public void theCodeButtonCountsDownAndComesBackWithItsWord() throws Exception {
		MainActivity main = loginPage();
		click(main.loginPage, R.id.registButton);
		RegistActivity reg = open(main, RegistActivity.class);
		// Starts the countdown directly, without requesting a code from the server.
		RegistActivity.startCountdown(reg);
		assertFalse(reg.getCodeButton.isEnabled());
		reg.secondsLeft = 1000;
		// Calling handleMessage runs one tick synchronously; with secondsLeft at 1000 it shows "0"
		// and keeps the button disabled.
		reg.countdownHandler.handleMessage(new android.os.Message());
		assertEquals("0", reg.getCodeButton.getText().toString());
		assertFalse(reg.getCodeButton.isEnabled());
		reg.countdownHandler.handleMessage(new android.os.Message());
		// The next tick ends the countdown: the button is enabled, shows its word again and
		// countdownTimer is cleared.
		assertTrue(reg.getCodeButton.isEnabled());
		assertEquals("获取验证码", reg.getCodeButton.getText().toString());
		assertEquals(null, reg.countdownTimer);
	}
}
