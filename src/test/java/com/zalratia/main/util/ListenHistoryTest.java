/*
 * Tests two listen histories: ListenHistory over MyApp.bookDatabase, one entry per pgid with the
 * newest add replacing an older one and ten entries kept, and RecordCache's add, remove and lookup
 * by pgid. record builds entries that differ only in pgid, title, episode id and listened time.
 */
package com.zalratia.main.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zalratia.main.MyApp;

/**
 * The listen history kept in TrackStore (MyApp.bookDatabase), as MyApp opens it, and the one that
 * RecordCache keeps in ListenDatabase (MyApp.cacheManager) for a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenHistoryTest {

	private static ListenRecord record(String pgid, String title, String eid, int listened) {
		// The first field is "p" plus the pgid, and the title is passed twice; every other field
		// is fixed.
		return new ListenRecord("p" + pgid, pgid, title, "c1", title, "author", "announcer", "", "", "pic", "", "", "", "",
				"one", "desc", "3", "1", "0", "0", "0", "0", "0", eid, "episode " + eid, listened);
	}

	@Test
	public void listenRoundTripsThroughTheDatabase() {
		ListenHistory.addListen(record("g1", "Book one", "e7", 42));
		ListenRecord back = ListenHistory.getListen("g1");
		assertEquals("Book one", back.title);
		assertEquals("e7", back.eid);
		assertEquals(42, back.listenedDurationTime);
		assertEquals("announcer", back.announcer);
	}

	@Test
	public void addingAnExistingBookReplacesItAndTheHistoryKeepsTen() {
		// Adds g0 to g11, then g11 again: twelve distinct books are cut to ten, the second g11
		// replaces the first instead of adding, and g0, the oldest, is gone.
		for (int i = 0; i < 12; i++) {
			ListenHistory.addListen(record("g" + i, "Book " + i, "e" + i, i));
		}
		ListenHistory.addListen(record("g11", "Book eleven again", "e99", 5));
		assertEquals(10, MyApp.bookDatabase.countListens());
		assertEquals("Book eleven again", ListenHistory.getListen("g11").title);
		List all = MyApp.bookDatabase.getAllListens();
		assertEquals(10, all.size());
		assertNull(ListenHistory.getListen("g0"));
	}

	@Test
	public void removingOneSignedInRecordDeletesItAndKeepsTheOthers() {
		RecordCache.addRecordTrimmed(record("g1", "Book one", "e7", 42));
		RecordCache.addRecordTrimmed(record("g2", "Book two", "e8", 0));
		// Removing an existing record reports true, and only that record goes.
		assertTrue(RecordCache.removeRecord("g1"));
		assertNull(RecordCache.getRecord("g1"));
		assertEquals("Book two", RecordCache.getRecord("g2").title);
	}
}
