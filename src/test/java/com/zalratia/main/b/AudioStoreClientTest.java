/*
 * Tests how AudioStoreClient parses StubServer's catalog, search and episode replies, served on
 * port 80. Program lists and searches come back as a Chapter whose id holds the error code (empty
 * on success) and whose pages hold BookDetail items; episode lists come back as a BookCatalog
 * whose chapters are PageItem values.
 */
package com.zalratia.main.b;

import static org.junit.Assert.assertEquals;

import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zalratia.main.api.BookCatalog;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.Chapter;
import com.zalratia.main.api.PageItem;
import com.zalratia.stubs.StubServer;

/** The catalog client parsing the local stand-in server's replies. */
@RunWith(RobolectricTestRunner.class)
public class AudioStoreClientTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start(80);
	}

	@Test
	public void categoryPageTwoHoldsTheRestWithItsPageNumbers() {
		// Page 2 of category 1 reports 2 in both url and summary and holds the 2 remaining items,
		// the first being pgid 1004 with fee "20".
		Chapter page = AudioStoreClient.fetchProgramList("1", "2", "3");
		assertEquals("", page.id);
		assertEquals("2", page.url);
		assertEquals("2", page.summary);
		assertEquals(2, page.pages.size());
		BookDetail first = (BookDetail) page.pages.get(0);
		assertEquals("The Clockmaker", first.title);
		assertEquals("1004", first.pgid);
		assertEquals("104", first.pid);
		assertEquals("20", first.fee);
	}

	@Test
	public void aPageBeyondTheLastIsAnError() {
		Chapter page = AudioStoreClient.fetchProgramList("1", "9", "3");
		// A page past the end gives an error code in id and null pages, not an empty list.
		assertEquals("10010000007", page.id);
		assertEquals(null, page.pages);
	}

	@Test
	public void searchMatchesTitleAuthorAndAnnouncer() {
		// One query matches two programs by title, author or announcer; a query that matches
		// nothing gives its own error code instead of an empty page.
		Chapter found = AudioStoreClient.searchPrograms("lin qiao", "1", "30", 0);
		assertEquals(2, found.pages.size());
		assertEquals("The Silent Harbor", ((BookDetail) found.pages.get(0)).title);
		assertEquals("10010000010", AudioStoreClient.searchPrograms("nothing like it", "1", "30", 0).id);
	}

	@Test
	public void episodesCarryTheirTitleUrlAndSizeAndAPageBeyondTheLastHasNone() throws Exception {
		BookCatalog catalog = AudioStoreClient.fetchEpisodes("1", "103", "1", "6");
		// All 6 requested episodes come back; the third has index 3, so indexes start at 1.
		assertEquals(6, catalog.chapters.size());
		PageItem third = (PageItem) catalog.chapters.get(2);
		assertEquals("Paper Lanterns 3", third.chapterId);
		assertEquals("http://www.audiostore.example/audio/" + third.bookId + ".mp3", third.pageUrl);
		assertEquals(3, third.index);
		// count must equal the byte length of the audio actually served at pageUrl.
		assertEquals(third.count, new URL(third.pageUrl).openStream().readAllBytes().length);
		// Unlike program lists, an episode page past the end gives an empty list, not null.
		assertEquals(0, AudioStoreClient.fetchEpisodes("1", "103", "9", "6").chapters.size());
	}
}
