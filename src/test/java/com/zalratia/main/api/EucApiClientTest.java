/*
 * Tests EucApiClient's registration and login, favourites and order payment against StubServer on
 * port 80. userSession registers a user and logs in, returning the session from the login's type
 * field, which each test passes to the later calls. Results are read from reused fields of shared
 * result types (name, code, url, key, enabled, category), with "1" as success in these assertions.
 */
package com.zalratia.main.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zalratia.stubs.StubServer;

/** The user-centre client against the local stand-in server, as the screens call it. */
@RunWith(RobolectricTestRunner.class)
public class EucApiClientTest {

	private final EucApiClient client = EucApiClient.getInstance();

	@BeforeClass
	public static void startServer() throws Exception {
		// The server listens on port 80 for every test in the class.
		StubServer.start(80);
	}

	private String userSession(String name, String password) {
		String app = client.signIn().url;
		assertEquals("1", client.registerByUsername(app, "Nick " + name, name, password, "127.0.0.1", "", "", "").name);
		Credentials login = client.loginByUsername(name, password, "127.0.0.1");
		// Unlike WalletTest's register, this helper also asserts that the login itself returned
		// "1".
		assertEquals("1", login.name);
		return login.type;
	}

	@Test
	public void registeredPasswordLogsInAndAWrongOneDoesNot() {
		String session = userSession("reader1", "secret1");
		assertEquals("reader1", client.getUserInfo(session).userName);
		assertNotEquals("1", client.loginByUsername("reader1", "secret2", "127.0.0.1").name);
		// Asking about a name already registered gives key "1" and enabled true.
		assertEquals("1", client.checkUsernameRepeat(client.signIn().url, "reader1").key);
		assertEquals(true, client.checkUsernameRepeat(client.signIn().url, "reader1").enabled);
	}

	@Test
	public void favoriteComesBackInTheListAndGoesOnDelete() {
		String session = userSession("reader2", "pw");
		// The add result carries "1" in code and the favourite's id in category; the list reports
		// the pgid in url and that same id in key, and delete takes the id.
		Genre added = client.addFavorit(session, "", "1001", "The Silent Harbor", "", "", "127.0.0.1", "");
		assertEquals("1", added.code);
		ChapterGroup list = client.getFavoritList(session);
		assertEquals(1, list.items.length);
		assertEquals("1001", list.items[0].url);
		assertEquals(added.category, list.items[0].key);
		assertEquals("1", client.deleteFavorit(session, added.category).name);
		// Once the only favourite is deleted, the list's items are null rather than an empty
		// array.
		assertNull(client.getFavoritList(session).items);
	}

	@Test
	public void anOrderStaysUnpaidWithAnEmptyWallet() {
		String session = userSession("reader3", "pw");
		ImageRef order = client.createSeasonOrder(session, "1002", "Night Train North", 30, 30, 0, 30, "payment_ewallet", "");
		// With nothing in the wallet the payment fails and no permission is granted; after the
		// balance is set to 50, paying the same order number succeeds and permission reads "true".
		assertNotEquals("1", client.payWithEwallet(session, 30, 0, "10", order.url).name);
		assertEquals("false", client.checkPermission(session, "1002").url);
		StubServer.setBalance("reader3", 50, 0);
		assertEquals("1", client.payWithEwallet(session, 30, 0, "10", order.url).name);
		assertEquals("true", client.checkPermission(session, "1002").url);
	}
}
