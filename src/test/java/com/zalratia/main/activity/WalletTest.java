/*
 * Robolectric tests of the account page's wallet flows against StubServer. register creates a user
 * and session through EucApiClient, StubServer sets balances and order states directly, and
 * accountPage logs in and waits for the wallet balance before a test opens TradeActivity,
 * MyPurchaseActivity, the points exchange or PlayListActivity. Each asynchronous load is awaited
 * with waitFor on a condition before asserting, and results are checked both on screen (lists,
 * toasts, dialogs) and on the server through the same client. freshStart runs before and after
 * every test, reusing AccountTest's reset and clearing MyApp.bookList and MyApp.pendingCount.
 */
package com.zalratia.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalratia.main.TestApp.follow;
import static com.zalratia.main.TestApp.idle;
import static com.zalratia.main.TestApp.nextStarted;
import static com.zalratia.main.TestApp.startHome;
import static com.zalratia.main.TestApp.waitFor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.TestApp;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.ChapterInfo;
import com.zalratia.main.api.EucApiClient;
import com.zalratia.stubs.StubServer;

import cn.waps.AppConnect;

/** The wallet, the trade records, my purchases and the points exchange, from the account page. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	/**
	 * One shared client for setting up users and orders and for reading server state back after
	 * the screens act.
	 */
	private static final EucApiClient client = EucApiClient.getInstance();

	@BeforeClass
	public static void startServer() throws Exception {
		TestApp.startServer();
	}

	/**
	 * Each test is a fresh start, logged out with nothing played, and leaves one (a play list left
	 * behind keeps the home's play button turning for ever).
	 */
	@Before
	@After
	public void freshStart() {
		// Besides AccountTest's reset, the two MyApp static fields are cleared, since they persist
		// across tests within the process.
		new AccountTest().freshStart();
		MyApp.bookList = null;
		MyApp.pendingCount = 0;
	}

	/** A registered user's session, as another device of the user would have it. */
	static String register(String name) {
		// The app value is signIn's url field; registration must return "1" in name, and the
		// session is the login result's type field.
		String app = client.signIn().url;
		assertEquals("1", client.registerByUsername(app, "Nick " + name, name, "pw", "127.0.0.1", "", "", "").name);
		return client.loginByUsername(name, "pw", "127.0.0.1").type;
	}

	/** The start, the login on the side menu's account entry, then the account page with its wallet. */
	static MainActivity accountPage(String name) {
		MainActivity main = AccountTest.logIn(name, "pw");
		// The label reads "钱包余额：金币" with no figure until the wallet loads, so the wait ends once
		// any amount appears.
		waitFor(() -> !main.coinBalanceText.getText().toString().equals("钱包余额：金币"));
		return main;
	}

	/** The exchange's question, if one is showing (progress dialogs aside). */
	private static AlertDialog exchangeDialog() {
		Dialog latest = ShadowDialog.getLatestDialog();
		// ProgressDialog is a subclass of AlertDialog, so it is excluded explicitly; a hidden or
		// non-alert latest dialog gives null.
		return latest instanceof AlertDialog && !(latest instanceof ProgressDialog) && latest.isShowing()
				? (AlertDialog) latest : null;
	}

	private static String paidOrder(String session, String pgid, String title, boolean paid) {
		// The order number comes back in the url field; with paid false the order is created but
		// left unpaid, and its number is still returned.
		String orderNo = client.createSeasonOrder(session, pgid, title, 1, 1, 0, 1, "payment_ewallet", "").url;
		if (paid) {
			assertEquals("1", client.payWithEwallet(session, 1, 0, "10", orderNo).name);
		}
		return orderNo;
	}

	@Test
	public void theWalletShowsItsBalanceAndItsRecordsPageInOnRefresh() throws Exception {
		String session = register("wallet1");
		StubServer.setBalance("wallet1", 40, 0);
		// 31 paid orders make one record more than the 30 the first page shows, so a second page
		// exists.
		for (int i = 0; i < 31; i++) {
			paidOrder(session, "1001", "The Silent Harbor", true);
		}
		MainActivity main = accountPage("wallet1");
		assertEquals("钱包余额：90金币", main.coinBalanceText.getText().toString());

		main.findViewById(R.id.rlTrade).performClick();
		TradeActivity trade = follow(main, TradeActivity.class);
		ListView records = (ListView) trade.findViewById(R.id.listEwalletDetail);
		waitFor(() -> records.getAdapter() != null);
		assertEquals(30, records.getAdapter().getCount());
		View row = records.getAdapter().getView(0, null, records);
		assertEquals("花费:10金币", ((TextView) row.findViewById(R.id.tv_trade_summary)).getText().toString());

		// Refreshing pages in the rest: 31 records less the 30 already shown leaves 1 in the
		// adapter.
		trade.refreshView.refresh();
		waitFor(() -> records.getAdapter().getCount() == 1);
		assertEquals(1, records.getAdapter().getCount());
	}

	@Test
	public void myPurchasesListOnlyPaidOrdersAndATapOpensTheBook() throws Exception {
		String session = register("buyer1");
		MainActivity main = accountPage("buyer1");
		main.findViewById(R.id.rlPurchase).performClick();
		MyPurchaseActivity purchases = follow(main, MyPurchaseActivity.class);
		ListView list = (ListView) purchases.findViewById(R.id.khv);
		waitFor(() -> list.getAdapter() != null);
		// A user with no orders gets an empty adapter, not a null one, plus the "没有订单！" toast.
		assertEquals(0, list.getAdapter().getCount());
		assertEquals("没有订单！", ShadowToast.getTextOfLatestToast());

		String unpaid = paidOrder(session, "1002", "Night Train North", false);
		// One order stays unpaid and the other is marked paid on the server directly, so only one
		// of the two should be listed.
		StubServer.markOrderPaid(paidOrder(session, "1001", "The Silent Harbor", false));
		purchases.onRefresh();
		waitFor(() -> list.getAdapter().getCount() > 0);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("The Silent Harbor", ((TextView) row.findViewById(R.id.pbook_name)).getText().toString());
		assertEquals("10金币", ((TextView) row.findViewById(R.id.pfee_money)).getText().toString()); // 1 yuan, at the ratio's 10 coins

		// The tap opens the detail screen marked as coming from "mypurchase" and sets the current
		// book to the tapped order's pgid.
		list.performItemClick(row, 0, 0);
		BookDetailActivity detail = follow(purchases, BookDetailActivity.class);
		assertEquals("mypurchase", detail.getIntent().getStringExtra("fromactivity"));
		assertEquals("1001", MyApp.getInstance().settings.currentBook.pgid);
		TextView title = (TextView) detail.findViewById(R.id.book_name);
		waitFor(() -> title.getText().length() > 0);
		assertEquals("The Silent Harbor", title.getText().toString());
		assertFalse(unpaid.isEmpty());
	}

	@Test
	public void withNoPointsTheExchangeChangesNothingAndSaysSo() throws Exception {
		register("points0");
		MainActivity main = accountPage("points0");
		// With no points, the recharge click only toasts: no exchange dialog appears and the page
		// stays on the account page.
		main.findViewById(R.id.rlAd).performClick();
		main.findViewById(R.id.rlRecharge).performClick();
		idle();
		assertEquals("您目前没有积分，请获取积分后进行兑换！", ShadowToast.getTextOfLatestToast());
		assertEquals(null, exchangeDialog());
		assertEquals(MainActivity.PAGE_ACCOUNT, MainActivity.currentPage);
	}

	@Test
	public void theExchangeReadsTheRatioAndAnUnpaidCallbackCreditsNothing() throws Exception {
		String session = register("points1");
		// Points are set before logging in so the account page's label already reads 25.
		AppConnect.getInstance(null).setPoints(25);
		MainActivity main = accountPage("points1");
		assertEquals("积分: 25", main.pointsNameLabel.getText().toString());
		main.findViewById(R.id.rlRecharge).performClick();
		waitFor(() -> exchangeDialog() != null);
		AlertDialog ratio = exchangeDialog();
		assertTrue(shadowOf(ratio).getMessage().toString().endsWith("兑换比例：1积分兑换1金币"));

		ratio.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Billing callbacks are not enabled yet, so the exchange fails and the wallet's leading
		// figure stays 0.
		waitFor(() -> "积分兑换失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("积分兑换失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(0f, client.getEwalletOverview(session).leading, 0f);

		// The unfinished exchange is listed; a retry stays listed until the server confirms it, then credits this user.
		main.findViewById(R.id.rlTrade).performClick();
		TradeActivity trade = follow(main, TradeActivity.class);
		waitFor(() -> !trade.progressDialog.isShowing()); // its start loads share the result field with a retry
		ListView unfinished = (ListView) trade.findViewById(R.id.orderlist_list);
		// The first pass leaves callbacks unconfirmed, so the row is still there when the second
		// pass checks the count; the second pass confirms and credits.
		for (boolean confirmed : new boolean[] {false, true}) {
			assertEquals(1, unfinished.getCount());
			StubServer.enableBillingCallbacks(confirmed);
			// Clearing toasts first makes the wait below end on this pass's toast, not one from
			// before.
			ShadowToast.reset();
			unfinished.performItemClick(null, 0, 0);
			exchangeDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
			// Callbacks go back off after each pass so the next pass, and later tests, start
			// unconfirmed.
			StubServer.enableBillingCallbacks(false);
		}
		assertEquals("积分兑换成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(null, unfinished.getAdapter());
		// 25 points at 1:1 make 25 coins, read back as 2.5 at the 10 coins per unit noted in the
		// purchases test.
		assertEquals(2.5f, client.getEwalletOverview(session).descent, 0f);
	}

	@Test
	public void aLockedEpisodeBoughtFromThePlayListLeavesAnUnpaidOrderAndStaysLocked() throws Exception {
		String session = register("listener1");
		StubServer.setBalance("listener1", 100, 0);
		MainActivity main = accountPage("listener1");
		main.findViewById(R.id.mainButton).performClick();
		waitFor(() -> MyApp.getInstance().settings.recommendBooks != null);
		GridView featured = (GridView) main.findViewById(R.id.tjLayout).findViewById(R.id.gridView);
		int paid = 0;
		// Scans the featured grid for the book by title; the index found is the position clicked
		// below.
		while (!((BookDetail) featured.getAdapter().getItem(paid)).title.equals("Three Kingdoms Retold")) {
			paid++;
		}
		featured.performItemClick(null, paid, 0);
		BookDetailActivity detail = follow(main, BookDetailActivity.class);
		waitFor(() -> MyApp.getInstance().settings.currentBook.episodes != null);
		detail.findViewById(R.id.favoriteButton).performClick();
		// The player is built from the intent the detail screen started and kept as a controller
		// so it can be paused, stopped and destroyed once the purchase is checked.
		ActivityController<MediaPlayerActivity> playing = Robolectric.buildActivity(MediaPlayerActivity.class,
				nextStarted(detail, MediaPlayerActivity.class)).setup();
		MediaPlayerActivity player = playing.get();
		waitFor(() -> MediaPlayerActivity.cachePath.equals("false"));

		player.findViewById(R.id.shareButton).performClick();
		PlayListActivity list = follow(player, PlayListActivity.class);
		assertEquals("以500金币购买本节目", ((Button) list.findViewById(R.id.awbtn)).getText().toString());
		// The pay dialog opens on its own when the list loads; cancelling it must leave the list
		// open, and the button reopens it.
		waitFor(() -> list.payDialog != null && list.payDialog.isShowing());
		list.payDialog.findViewById(R.id.negativeButton).performClick(); // 取消 closes the dialog, the list stays
		assertFalse(list.isFinishing());
		list.findViewById(R.id.awbtn).performClick();
		waitFor(() -> list.payDialog.isShowing());
		assertEquals("购买后余额：500 金币", ((TextView) list.payDialog.findViewById(R.id.tvBalance)).getText().toString());
		list.payDialog.findViewById(R.id.positiveButton).performClick();
		// The purchase fails, leaving one order on the server whose date field reads "10", no
		// permission for pgid 2001, and allowFlag "false" on the list.
		waitFor(() -> "购买失败！".equals(ShadowToast.getTextOfLatestToast()));

		assertEquals("购买失败！", ShadowToast.getTextOfLatestToast());
		ChapterInfo[] orders = client.queryOrders(session, "", "", "", "", 10, 1).items;
		assertEquals(1, orders.length);
		assertEquals("10", orders[0].date);
		assertEquals("false", client.checkPermission(session, "2001").url);
		assertEquals("false", list.allowFlag);
		playing.pause().stop().destroy();

		// The unfinished trade is listed, and a tap pays it again from the wallet the test filled.
		MyApp.pendingCount = 0; // nothing plays now: a playing button spins on the host for ever
		// Back to the account section so its trade records can be opened again.
		main.findViewById(R.id.earringscenterButton).performClick();
		main.findViewById(R.id.rlTrade).performClick();
		TradeActivity trade = follow(main, TradeActivity.class);
		waitFor(() -> !trade.progressDialog.isShowing()); // its start loads share the result field with a retry
		ListView unfinished = (ListView) trade.findViewById(R.id.orderlist_list);
		assertEquals(1, unfinished.getCount());
		View row = unfinished.getAdapter().getView(0, null, unfinished);
		// The failed order is listed with its 500-coin amount; tapping it asks whether to continue
		// paying.
		assertEquals("支付失败 金额:500金币", ((TextView) row.findViewById(R.id.tv_extra_price)).getText().toString());
		unfinished.performItemClick(row, 0, 0);
		AlertDialog again = exchangeDialog();
		assertEquals("是否继续支付？", shadowOf(again).getMessage().toString());
		again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "支付确认成功！".equals(ShadowToast.getTextOfLatestToast()));
		// Once paid, the same order's date field reads "30", and the unfinished list is emptied to
		// a null adapter.
		assertEquals("30", client.queryOrders(session, "", "", "", "", 10, 1).items[0].date);
		assertEquals(null, unfinished.getAdapter());
	}
}
