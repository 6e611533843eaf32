/*
 * Keeps a local SQLite record of books, downloads and listening history in zalratia.db, as three
 * pairs of tables: a book-level table keyed by pgid and an episode table keyed by eid that points
 * back to that pgid. One writable handle is opened in the constructor and used by every method, so
 * the object must be built before any call, and close() ends its use. Each group has insert,
 * update, delete and read methods that move values between ContentValues or cursor columns and
 * record objects. Episode reads are sorted by listorder and history reads by listenTime. The
 * download group also keeps a per-episode downloadFlag that getDownloadBooksByFlag turns into
 * per-book counts.
 */
package com.zalratia.main.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Extends SQLiteOpenHelper, so the framework runs onCreate the first time the database file is
 * opened at version 1.
 */
public final class TrackStore extends SQLiteOpenHelper {	
	/**
	 * Writable handle taken once in the constructor. Every query, insert, update and delete in the
	 * class goes through it, and close() releases it.
	 */
	private SQLiteDatabase database;
	
	public TrackStore(Context context) {
		super(context, "zalratia.db", null, 1);
		
		// Opening the writable database here runs onCreate when zalratia.db does not exist yet, so
		// all six tables exist before any other method runs. A failure to open is thrown from the
		// constructor rather than from a later query.
		database = getWritableDatabase();
	}
	
	@Override
	public void close() {
		// The isOpen check lets close() run more than once without closing an already closed
		// handle. super.close() then lets the helper release its own reference.
		if (database.isOpen()) {
			database.close();
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// MyBook holds one row per book keyed by pgid. Every column is text, and only pic2 to pic5
		// and commentcount may be null, so a write that gives null to any other column breaks a
		// not-null constraint.
		db.execSQL("CREATE TABLE IF NOT EXISTS MyBook (pgid text primary key," +
				" pid text not null," +
				" title text not null," +
				" cid text not null," +
				" titleshow text not null," +
				" author text not null," +
				" announcer text not null," +
				" authorweibo text not null," +
				" announcerweibo text not null," +
				" pic text not null," +
				" pic2 text," +
				" pic3 text," +
				" pic4 text," +
				" pic5 text," +
				" onedesc text not null," +
				" desc text not null," +
				" audiocount text not null," +
				" partcount text not null," +
				" favcount text not null," +
				" commentcount text," +
				" serialize_status text not null," +
				" free_status text not null," +
				" fee text not null" +
				");");
		
		// MyBookEpisode holds one row per episode keyed by eid, with pgid naming the owning MyBook
		// row and listorder giving the position used for sorting. The foreign key has no ON DELETE
		// action, so removing a book here never removes its episodes; deleteBookEpisodesByPgid
		// does that as a separate step.
		db.execSQL("CREATE TABLE IF NOT EXISTS MyBookEpisode (eid text primary key," +
				" title text not null," +
				" pgid text not null," +
				" playurl text not null," +
				" desc text not null," +
				" listorder integer not null," +
				" size integer not null," +
				" agid text not null," +
				" foreign key(pgid) references MyBook(pgid)" +
				");");
		
		// MyDownload repeats the 23-column MyBook layout exactly, so the book read and write code
		// is mirrored for both tables and a column change has to be made in both.
		db.execSQL("CREATE TABLE IF NOT EXISTS MyDownload (pgid text primary key," +
				" pid text not null," +
				" title text not null," +
				" cid text not null," +
				" titleshow text not null," +
				" author text not null," +
				" announcer text not null," +
				" authorweibo text not null," +
				" announcerweibo text not null," +
				" pic text not null," +
				" pic2 text," +
				" pic3 text," +
				" pic4 text," +
				" pic5 text," +
				" onedesc text not null," +
				" desc text not null," +
				" audiocount text not null," +
				" partcount text not null," +
				" favcount text not null," +
				" commentcount text," +
				" serialize_status text not null," +
				" free_status text not null," +
				" fee text not null" +
				");");
		
		// MyDownloadEpisode adds an integer downloadFlag to the episode layout.
		// getDownloadBooksByFlag counts episodes flagged 0 or 1 toward a book's total, and any
		// other flag value stays outside that total.
		db.execSQL("CREATE TABLE IF NOT EXISTS MyDownloadEpisode (eid text primary key," +
				" title text not null," +
				" pgid text not null," +
				" playurl text not null," +
				" desc text not null," +
				" listorder integer not null," +
				" size integer not null," +
				" agid text not null," +
				" downloadFlag integer not null," +
				" foreign key(pgid) references MyDownload(pgid)" +
				");");
		
		// MyListen keeps the book columns plus the last played episode (eid, etitle), the listened
		// duration and listenTime. pgid stays the primary key, so there is one history row per
		// book. listenTime defaults to current_timestamp, which is why insertListen never sets it.
		db.execSQL("CREATE TABLE IF NOT EXISTS MyListen (pgid text primary key," +
				" pid text not null," +
				" title text not null," +
				" cid text not null," +
				" titleshow text not null," +
				" author text not null," +
				" announcer text not null," +
				" authorweibo text not null," +
				" announcerweibo text not null," +
				" pic text not null," +
				" pic2 text," +
				" pic3 text," +
				" pic4 text," +
				" pic5 text," +
				" onedesc text not null," +
				" desc text not null," +
				" audiocount text not null," +
				" partcount text not null," +
				" favcount text not null," +
				" commentcount text," +
				" serialize_status text not null," +
				" free_status text not null," +
				" fee text not null," +
				" eid text not null," +
				" etitle text not null," +
				" listenedDurationTime integer not null," +
				" listenTime timestamp not null default current_timestamp" +
				");");
		
		// MyListenEpisode mirrors MyBookEpisode but refers to MyListen, keeping the episode list
		// of each book in listening history.
		db.execSQL("CREATE TABLE IF NOT EXISTS MyListenEpisode (eid text primary key," +
				" title text not null," +
				" pgid text not null," +
				" playurl text not null," +
				" desc text not null," +
				" listorder integer not null," +
				" size integer not null," +
				" agid text not null," +
				" foreign key(pgid) references MyListen(pgid)" +
				");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	/////////////////////MyBook
	
	public long insertBook(BookRecord record) {
		// Builds one MyBook row from the record, field by field in column order, and returns the
		// new row id. SQLiteDatabase.insert returns -1 instead of throwing when the row is
		// refused, for example when pgid is already stored or a not-null column gets null.
		ContentValues values = new ContentValues();
		values.put("pid", record.a);
		values.put("pgid", record.b);
		values.put("title", record.c);
		values.put("cid", record.d);
		values.put("titleshow", record.e);
		values.put("author", record.f);
		values.put("announcer", record.g);
		values.put("authorweibo", record.h);
		values.put("announcerweibo", record.i);
		values.put("pic", record.j);
		values.put("pic2", record.k);
		values.put("pic3", record.l);
		values.put("pic4", record.m);
		values.put("pic5", record.n);
		values.put("onedesc", record.o);
		values.put("desc", record.p);
		values.put("audiocount", record.q);
		values.put("partcount", record.r);
		values.put("favcount", record.s);
		values.put("commentcount", record.t);
		values.put("serialize_status", record.u);
		values.put("free_status", record.v);
		values.put("fee", record.w);
		return database.insert("MyBook", null, values);
	}
	
	public int updateBook(String title, String cid, String titleshow, String author,
			String announcer, String authorweibo, String announcerweibo,
			String pic, String pic2, String pic3, String pic4, String pic5,
			String onedesc, String desc, String audiocount, String partcount,
			String favcount, String commentcount, String serializeStatus,
			String freeStatus, String fee, String pgid) {
		// Overwrites the 21 descriptive columns of the MyBook row with this pgid and leaves pid
		// and pgid unchanged. pgid comes last in the parameter list and is used only in the WHERE
		// clause, so callers must keep it in that position. Because pgid is the primary key, the
		// result is 0 when the book is absent and 1 when it is found.
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("cid", cid);
		values.put("titleshow", titleshow);
		values.put("author", author);
		values.put("announcer", announcer);
		values.put("authorweibo", authorweibo);
		values.put("announcerweibo", announcerweibo);
		values.put("pic", pic);
		values.put("pic2", pic2);
		values.put("pic3", pic3);
		values.put("pic4", pic4);
		values.put("pic5", pic5);
		values.put("onedesc", onedesc);
		values.put("desc", desc);
		values.put("audiocount", audiocount);
		values.put("partcount", partcount);
		values.put("favcount", favcount);
		values.put("commentcount", commentcount);
		values.put("serialize_status", serializeStatus);
		values.put("free_status", freeStatus);
		values.put("fee", fee);
		String where = "pgid = ?";
		// The id is bound to the ? placeholder rather than pasted into the clause, so any
		// characters in pgid are matched literally.
		String[] whereValue = {pgid};
		return database.update("MyBook", values, where, whereValue);
	}
	
	/**
	 * Removes only the MyBook row and returns 0 or 1. The book's MyBookEpisode rows stay until
	 * deleteBookEpisodesByPgid is called.
	 */
	public int deleteBook(String pgid) {
		String where = "pgid = ?";
		String[] whereValue = {pgid};
		return database.delete("MyBook", where, whereValue);
	}
	
	/**
	 * Reads one book by pgid and returns null when no row matches. Cursor indexes follow the
	 * columns array, so 0 is pid and 22 is fee. Index 1 is skipped because the pgid argument
	 * already holds that value.
	 */
	public BookRecord getBook(String pgid) {
		String table = "MyBook";
		String[] columns = {"pid", "pgid", "title", "cid", "titleshow",
				"author", "announcer", "authorweibo", "announcerweibo", "pic",
				"pic2", "pic3", "pic4", "pic5", "onedesc",
				"desc", "audiocount", "partcount", "favcount", "commentcount",
				"serialize_status", "free_status", "fee"};
		String where = "pgid = ?";
		String[] whereValue = {pgid};
		// No grouping, having or order is needed because a primary-key match returns at most one
		// row.
		Cursor cursor = database.query(table, columns, where, whereValue, null,
				null, null);
		// The cursor is closed before the early return so it is not left open when the book is
		// absent.
		if (cursor.getCount() <= 0) {
			cursor.close();
			return null;
		}
		
		cursor.moveToFirst();
		String pid = cursor.getString(0);
		String title = cursor.getString(2);
		String cid = cursor.getString(3);
		String titleshow = cursor.getString(4);
		String author = cursor.getString(5);
		String announcer = cursor.getString(6);
		String authorweibo = cursor.getString(7);
		String announcerweibo = cursor.getString(8);
		String pic = cursor.getString(9);
		String pic2 = cursor.getString(10);
		String pic3 = cursor.getString(11);
		String pic4 = cursor.getString(12);
		String pic5 = cursor.getString(13);
		String onedesc = cursor.getString(14);
		String desc = cursor.getString(15);
		String audiocount = cursor.getString(16);
		String partcount = cursor.getString(17);
		String favcount = cursor.getString(18);
		String commentcount = cursor.getString(19);
		String serializeStatus = cursor.getString(20);
		String freeStatus = cursor.getString(21);
		String fee = cursor.getString(22);
		cursor.close();
		// Arguments follow the columns array order, with pgid second, which matches the order
		// insertBook writes.
		return new BookRecord(pid, pgid, title,
				cid, titleshow, author, announcer, authorweibo, announcerweibo,
				pic, pic2, pic3, pic4, pic5,
				onedesc, desc, audiocount, partcount, favcount,
				commentcount, serializeStatus, freeStatus, fee);
	}
	
	/**
	 * Loads every MyBook row with no ORDER BY, so the list follows whatever order SQLite returns.
	 * For an empty table getCount is 0, the loop body never runs and an empty list is returned,
	 * never null.
	 */
	public ArrayList<BookRecord> getAllBooks() {
		String table = "MyBook";
		String[] columns = {"pid", "pgid", "title", "cid", "titleshow",
				"author", "announcer", "authorweibo", "announcerweibo", "pic",
				"pic2", "pic3", "pic4", "pic5", "onedesc",
				"desc", "audiocount", "partcount", "favcount", "commentcount",
				"serialize_status", "free_status", "fee"};
		String where = null;
		String[] whereValue = null;
		Cursor cursor = database.query(table, columns, where, whereValue, null,
				null, null);
		// The loop counts rows rather than testing moveToNext. Each pass reads the current row and
		// then advances, so the cursor ends one past the last row and that position is never read.
		cursor.moveToFirst();
		ArrayList<BookRecord> books = new ArrayList<BookRecord>(
				cursor.getCount());
		for (int i = 0; i < cursor.getCount(); i++) {
			String pid = cursor.getString(0);
			String pgid = cursor.getString(1);
			String title = cursor.getString(2);
			String cid = cursor.getString(3);
			String titleshow = cursor.getString(4);
			String author = cursor.getString(5);
			String announcer = cursor.getString(6);
			String authorweibo = cursor.getString(7);
			String announcerweibo = cursor.getString(8);
			String pic = cursor.getString(9);
			String pic2 = cursor.getString(10);
			String pic3 = cursor.getString(11);
			String pic4 = cursor.getString(12);
			String pic5 = cursor.getString(13);
			String onedesc = cursor.getString(14);
			String desc = cursor.getString(15);
			String audiocount = cursor.getString(16);
			String partcount = cursor.getString(17);
			String favcount = cursor.getString(18);
			String commentcount = cursor.getString(19);
			String serializeStatus = cursor.getString(20);
			String freeStatus = cursor.getString(21);
			String fee = cursor.getString(22);
			BookRecord record = new BookRecord(pid, pgid, title,
					cid, titleshow, author, announcer, authorweibo, announcerweibo,
					pic, pic2, pic3, pic4, pic5,
					onedesc, desc, audiocount, partcount, favcount,
					commentcount, serializeStatus, freeStatus, fee);
			// On each pass i equals the list's current size, so add(i, record) appends the rows in
			// cursor order.
			books.add(i, record);
			cursor.moveToNext();
		}
		cursor.close();
		return books;
	}
	
	/////////////////////MyBookEpisode
	
	public long insertBookEpisode(String eid, String title, String pgid,
			String playurl, String desc, int listorder,
			int size, String agid) {
		// Inserts one MyBookEpisode row from loose values and returns its row id. The result is -1
		// when the eid is already present or a not-null text column gets null.
		ContentValues values = new ContentValues();
		values.put("eid", eid);
		values.put("title", title);
		values.put("pgid", pgid);
		values.put("playurl", playurl);
		values.put("desc", desc);
		values.put("listorder", listorder);
		values.put("size", size);
		values.put("agid", agid);
		return database.insert("MyBookEpisode", null, values);
	}
	
	/**
	 * The same insert as the overload above, taking the eight values from a BookEpisode in column
	 * order.
	 */
	public long insertBookEpisode(BookEpisode episode) {
		ContentValues values = new ContentValues();
		values.put("eid", episode.a);
		values.put("title", episode.b);
		values.put("pgid", episode.c);
		values.put("playurl", episode.d);
		values.put("desc", episode.e);
		values.put("listorder", episode.f);
		values.put("size", episode.g);
		values.put("agid", episode.h);
		return database.insert("MyBookEpisode", null, values);
	}
	
	/**
	 * Deletes one episode by its primary key and returns 0 or 1.
	 */
	public int deleteBookEpisode(String eid) {
		String where = "eid = ?";
		String[] whereValue = {eid};
		return database.delete("MyBookEpisode", where, whereValue);
	}
	
	/**
	 * Deletes every episode of one book and returns how many rows went. Pair it with deleteBook so
	 * no episode is left naming a removed pgid.
	 */
	public int deleteBookEpisodesByPgid(String pgid) {
		String where = "pgid = ?";
		String[] whereValue = {pgid};
		return database.delete("MyBookEpisode", where, whereValue);
	}
	
	/**
	 * Looks up one episode by eid and returns null when none matches. listorder and size are read
	 * as ints and the other columns as text.
	 */
	public BookEpisode getBookEpisode(String eid) {
		String table = "MyBookEpisode";
		String[] columns = {"eid", "title", "pgid",
				"playurl", "desc", "listorder", "size", "agid"};
		String where = "eid = ?";
		String[] whereValue = {eid};
		Cursor cursor = database.query(table, columns, where, whereValue, null,
				null, null);
		if (cursor.getCount() <= 0) {
			cursor.close();
			return null;
		}
		
		cursor.moveToFirst();
		String title = cursor.getString(1);
		String pgid = cursor.getString(2);
		String playurl = cursor.getString(3);
		String desc = cursor.getString(4);
		int listorder = cursor.getInt(5);
		int size = cursor.getInt(6);
		String agid = cursor.getString(7);
		cursor.close();
		return new BookEpisode(eid, title, pgid, playurl, desc, listorder, size, agid);
	}
	
	/**
	 * Returns a book's episodes sorted by listorder ascending, so listorder 1 comes before 2. Rows
	 * with equal listorder have no fixed order between them. An unknown pgid gives an empty list.
	 */
	public ArrayList<BookEpisode> getBookEpisodes(String pgid) {
		String table = "MyBookEpisode";
		String[] columns = {"eid", "title", "pgid",
				"playurl", "desc", "listorder", "size", "agid"};
		String where = "pgid = ?";
		String[] whereValue = {pgid};
		String orderBy = "listorder asc";
		Cursor cursor = database.query(table, columns, where, whereValue, null,
				null, orderBy);
		cursor.moveToFirst();
		ArrayList<BookEpisode> episodes = new ArrayList<BookEpisode>(
				cursor.getCount());
		for (int i = 0; i < cursor.getCount(); i++) {
			String eid = cursor.getString(0);
			String title = cursor.getString(1);
			// Column 2 is not read because every row matched the pgid argument, which is passed to
			// the constructor instead.
			String playurl = cursor.getString(3);
			String desc = cursor.getString(4);
			int listorder = cursor.getInt(5);
			int size = cursor.getInt(6);
			String agid = cursor.getString(7);
			BookEpisode episode = new BookEpisode(eid, title, pgid,
					playurl, desc, listorder, size, agid);
			episodes.add(i, episode);
			cursor.moveToNext();
		}
		cursor.close();
		return episodes;
	}
	
	/////////////////////MyDownload
	
	public long insertDownload(String pid, String pgid, String title, String cid,
			String titleshow, String author, String announcer,
			String authorweibo, String announcerweibo, String pic, String pic2,
			String pic3, String pic4, String pic5, String onedesc, String desc,
			String audiocount, String partcount, String favcount,
			String commentcount, String serializeStatus, String freeStatus,
			String fee) {
		// Inserts a MyDownload row from 23 loose values given in column order from pid to fee.
		// Returns the row id, or -1 when the insert is refused, as with a pgid already stored.
		ContentValues values = new ContentValues();
		values.put("pid", pid);
		values.put("pgid", pgid);
		values.put("title", title);
		values.put("cid", cid);
		values.put("titleshow", titleshow);
		values.put("author", author);
		values.put("announcer", announcer);
		values.put("authorweibo", authorweibo);
		values.put("announcerweibo", announcerweibo);
		values.put("pic", pic);
		values.put("pic2", pic2);
		values.put("pic3", pic3);
		values.put("pic4", pic4);
		values.put("pic5", pic5);
		values.put("onedesc", onedesc);
		values.put("desc", desc);
		values.put("audiocount", audiocount);
		values.put("partcount", partcount);
		values.put("favcount", favcount);
		values.put("commentcount", commentcount);
		values.put("serialize_status", serializeStatus);
		values.put("free_status", freeStatus);
		values.put("fee", fee);
		return database.insert("MyDownload", null, values);
	}
	
	/**
	 * The same insert built from a BookInfo. Only book columns are written; episode progress lives
	 * only in MyDownloadEpisode.
	 */
	public long insertDownload(BookInfo bookInfo) {
		ContentValues values = new ContentValues();
		values.put("pid", bookInfo.a);
		values.put("pgid", bookInfo.b);
		values.put("title", bookInfo.c);
		values.put("cid", bookInfo.d);
		values.put("titleshow", bookInfo.e);
		values.put("author", bookInfo.f);
		values.put("announcer", bookInfo.g);
		values.put("authorweibo", bookInfo.h);
		values.put("announcerweibo", bookInfo.i);
		values.put("pic", bookInfo.j);
		values.put("pic2", bookInfo.k);
		values.put("pic3", bookInfo.l);
		values.put("pic4", bookInfo.m);
		values.put("pic5", bookInfo.n);
		values.put("onedesc", bookInfo.o);
		values.put("desc", bookInfo.p);
		values.put("audiocount", bookInfo.q);
		values.put("partcount", bookInfo.r);
		values.put("favcount", bookInfo.s);
		values.put("commentcount", bookInfo.t);
		values.put("serialize_status", bookInfo.u);
		values.put("free_status", bookInfo.v);
		values.put("fee", bookInfo.w);
		return database.insert("MyDownload", null, values);
	}
	
	/**
	 * Refreshes the descriptive columns of one downloaded book by pgid. pid and the book's
	 * episodes are left alone. Returns 0 when no row has that pgid.
	 */
	public int updateDownload(String title, String cid, String titleshow, String author, String announcer,
			String authorweibo, String announcerweibo, String pic,
			String pic2, String pic3, String pic4, String pic5, String onedesc,
			String desc, String audiocount, String partcount, String favcount,
			String commentcount, String serializeStatus, String freeStatus,
			String fee, String pgid) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("cid", cid);
		values.put("titleshow", titleshow);
		values.put("author", author);
		values.put("announcer", announcer);
		values.put("authorweibo", authorweibo);
		values.put("announcerweibo", announcerweibo);
		values.put("pic", pic);
		values.put("pic2", pic2);
		values.put("pic3", pic3);
		values.put("pic4", pic4);
		values.put("pic5", pic5);
		values.put("onedesc", onedesc);
		values.put("desc", desc);
		values.put("audiocount", audiocount);
		values.put("partcount", partcount);
		values.put("favcount", favcount);
		values.put("commentcount", commentcount);
		values.put("serialize_status", serializeStatus);
		values.put("free_status", freeStatus);
		values.put("fee", fee);
		String where = "pgid = ?";
		String[] whereValue = {pgid};
		return database.update("MyDownload", values, where, whereValue);
	}
	
	/**
	 * Deletes only the MyDownload row; deleteDownloadEpisodesByPgid must be called as well to drop
	 * its episodes.
	 */
	public int deleteDownload(String pgid) {
		String where = "pgid = ?";
		String[] whereValue = {pgid};
		return database.delete("MyDownload", where, whereValue);
	}
	
	/**
	 * Reads one downloaded book by pgid, or returns null. The two trailing zeros fill the
	 * constructor slots that getDownloadBooksByFlag fills with episode counts, because this query
	 * reads no episode data.
	 */
	public BookInfo getDownload(String pgid) {
		String table = "MyDownload";
		String[] columns = {"pid", "pgid", "title", "cid", "titleshow", "author", "announcer", "authorweibo", "announcerweibo", "pic",
				"pic2", "pic3", "pic4", "pic5", "onedesc", "desc", "audiocount", "partcount", "favcount", "commentcount", "serialize_status", "free_status", "fee"};
		String where = "pgid = ?";
		String[] whereValue = {pgid};
		Cursor cursor = database.query(table, columns, where, whereValue, null,
				null, null);
		if (cursor.getCount() <= 0) {
			cursor.close();
			return null;
		}
		
		cursor.moveToFirst();
		String pid = cursor.getString(0);
		String title = cursor.getString(2);
		String cid = cursor.getString(3);
		String titleshow = cursor.getString(4);
		String author = cursor.getString(5);
		String announcer = cursor.getString(6);
		String authorweibo = cursor.getString(7);
		String announcerweibo = cursor.getString(8);
		String pic = cursor.getString(9);
		String pic2 = cursor.getString(10);
		String pic3 = cursor.getString(11);
		String pic4 = cursor.getString(12);
		String pic5 = cursor.getString(13);
		String onedesc = cursor.getString(14);
		String desc = cursor.getString(15);
		String audiocount = cursor.getString(16);
		String partcount = cursor.getString(17);
		String favcount = cursor.getString(18);
		String commentcount = cursor.getString(19);
		String serializeStatus = cursor.getString(20);
		String freeStatus = cursor.getString(21);
		String fee = cursor.getString(22);
		cursor.close();
		return new BookInfo(pid, pgid, title, cid, titleshow, author, announcer, authorweibo, announcerweibo, pic, pic2, pic3, pic4, pic5, onedesc, desc, audiocount, partcount, favcount, commentcount, serializeStatus, freeStatus, fee, 0, 0);
	}
	
	/**
	 * Lists every downloaded book in unspecified order, again with zero in both count slots. Books
	 * appear here even when they have no episodes at all.
	 */
	public ArrayList<BookInfo> getAllDownloads() {
		String table = "MyDownload";
		String[] columns = {"pid", "pgid", "title", "cid", "titleshow", "author", "announcer", "authorweibo", "announcerweibo", "pic",
				"pic2", "pic3", "pic4", "pic5", "onedesc", "desc", "audiocount", "partcount", "favcount", "commentcount", "serialize_status", "free_status", "fee"};
		String where = null;
		String[] whereValue = null;
		Cursor cursor = database.query(table, columns, where, whereValue, null,
				null, null);
		cursor.moveToFirst();
		ArrayList<BookInfo> downloads = new ArrayList<BookInfo>(
				cursor.getCount());
		for (int i = 0; i < cursor.getCount(); i++) {
			String pid = cursor.getString(0);
			String pgid = cursor.getString(1);
			String title = cursor.getString(2);
			String cid = cursor.getString(3);
			String titleshow = cursor.getString(4);
			String author = cursor.getString(5);
			String announcer = cursor.getString(6);
			String authorweibo = cursor.getString(7);
			String announcerweibo = cursor.getString(8);
			String pic = cursor.getString(9);
			String pic2 = cursor.getString(10);
			String pic3 = cursor.getString(11);
			String pic4 = cursor.getString(12);
			String pic5 = cursor.getString(13);
			String onedesc = cursor.getString(14);
			String desc = cursor.getString(15);
			String audiocount = cursor.getString(16);
			String partcount = cursor.getString(17);
			String favcount = cursor.getString(18);
			String commentcount = cursor.getString(19);
			String serializeStatus = cursor.getString(20);
			String freeStatus = cursor.getString(21);
			String fee = cursor.getString(22);
			BookInfo download = new BookInfo(pid, pgid, title,
					cid, titleshow, author, announcer, authorweibo, announcerweibo,
					pic, pic2, pic3, pic4, pic5,
					onedesc, desc, audiocount, partcount, favcount,
					commentcount, serializeStatus, freeStatus, fee,
					0, 0);
			downloads.add(i, download);
			cursor.moveToNext();
		}
		cursor.close();
		return downloads;
	}
	
	/**
	 * Lists the downloaded books that have at least one episode with the given downloadFlag and
	 * adds two per-book numbers. count is how many of the book's episodes carry that flag. total
	 * is how many carry flag 0 or 1. For episodes flagged 0, 1, 1 and 2, a call with flag 1 gives
	 * count 2 and total 3. A book with no episode flagged 1 is left out.
	 */
	public ArrayList<BookInfo> getDownloadBooksByFlag(int downloadFlag) {
		// downloadFlag is an int, so concatenation puts a plain number into the SQL text. The two
		// correlated subqueries run for each listed book. With flag 2 and a book whose only
		// episodes are two flagged 2, count is 2 and total is 0, because total looks only at flags
		// 0 and 1.
		String sql = "SELECT a.pid, a.pgid, a.title, a.cid, a.titleshow, a.author, a.announcer, a.authorweibo, a.announcerweibo, a.pic, " +
				"a.pic2, a.pic3, a.pic4, a.pic5, a.onedesc, a.desc, a.audiocount, a.partcount, a.favcount, a.commentcount, " +
				"a.serialize_status, a.free_status, a.fee, " +
				"(SELECT COUNT(*) FROM MyDownloadEpisode WHERE pgid = a.pgid AND downloadFlag = " + downloadFlag + ") AS count, " +
				"(SELECT COUNT(*) FROM MyDownloadEpisode WHERE pgid = a.pgid and (downloadFlag = 0 or downloadFlag = 1)) AS total " +
				"FROM MyDownload a " +
				"WHERE a.pgid IN (" +
				"SELECT DISTINCT pgid FROM MyDownloadEpisode WHERE downloadFlag = " + downloadFlag +
				")";
		// No arguments are bound because the only variable value is already written into the SQL
		// string.
		Cursor cursor = database.rawQuery(sql, null);
		cursor.moveToFirst();
		ArrayList<BookInfo> downloads = new ArrayList<BookInfo>(
				cursor.getCount());
		for (int i = 0; i < cursor.getCount(); i++) {
			String pid = cursor.getString(0);
			String pgid = cursor.getString(1);
			String title = cursor.getString(2);
			String cid = cursor.getString(3);
			String titleshow = cursor.getString(4);
			String author = cursor.getString(5);
			String announcer = cursor.getString(6);
			String authorweibo = cursor.getString(7);
			String announcerweibo = cursor.getString(8);
			String pic = cursor.getString(9);
			String pic2 = cursor.getString(10);
			String pic3 = cursor.getString(11);
			String pic4 = cursor.getString(12);
			String pic5 = cursor.getString(13);
			String onedesc = cursor.getString(14);
			String desc = cursor.getString(15);
			String audiocount = cursor.getString(16);
			String partcount = cursor.getString(17);
			String favcount = cursor.getString(18);
			String commentcount = cursor.getString(19);
			String serializeStatus = cursor.getString(20);
			String freeStatus = cursor.getString(21);
			String fee = cursor.getString(22);
			// Indexes 23 and 24 are the count and total aliases, which follow the 23 book columns.
			int count = cursor.getInt(23);
			int total = cursor.getInt(24);
			BookInfo download = new BookInfo(pid, pgid, title,
					cid, titleshow, author, announcer, authorweibo, announcerweibo,
					pic, pic2, pic3, pic4, pic5,
					onedesc, desc, audiocount, partcount, favcount,
					commentcount, serializeStatus, freeStatus, fee,
					count, total);
			downloads.add(i, download);
			cursor.moveToNext();
		}
		cursor.close();
		return downloads;
	}
	
	/////////////////////MyDownloadEpisode
	
	public long insertDownloadEpisode(String eid, String title, String pgid,
			String playurl, String desc, int listorder, int size, String agid,
			int downloadFlag) {
		// Inserts one download episode together with its starting downloadFlag. Returns the row
		// id, or -1 when the eid already exists or a required value is null.
		ContentValues values = new ContentValues();
		values.put("eid", eid);
		values.put("title", title);
		values.put("pgid", pgid);
		values.put("playurl", playurl);
		values.put("desc", desc);
		values.put("listorder", listorder);
		values.put("size", size);
		values.put("agid", agid);
		values.put("downloadFlag", downloadFlag);
		return database.insert("MyDownloadEpisode", null, values);
	}
	
	/**
	 * The same insert from a DownloadItem, writing its nine values in column order with the flag
	 * last.
	 */
	public long insertDownloadEpisode(DownloadItem track) {
		ContentValues values = new ContentValues();
		values.put("eid", track.a);
		values.put("title", track.b);
		values.put("pgid", track.c);
		values.put("playurl", track.d);
		values.put("desc", track.e);
		values.put("listorder", track.f);
		values.put("size", track.g);
		values.put("agid", track.h);
		values.put("downloadFlag", track.i);
		return database.insert("MyDownloadEpisode", null, values);
	}
	
	/**
	 * Deletes one download episode by eid and returns 0 or 1.
	 */
	public int deleteDownloadEpisode(String eid) {
		String where = "eid = ?";
		String[] whereValue = {eid};
		return database.delete("MyDownloadEpisode", where, whereValue);
	}
	
	/**
	 * Stores a new size for one episode. Returns 1 when the eid exists and 0 when it does not.
	 */
	public int updateDownloadEpisodeSize(int size, String eid) {
		ContentValues values = new ContentValues();
		values.put("size", size);
		String where = "eid = ?";
		String[] whereValue = {eid};
		return database.update("MyDownloadEpisode", values, where, whereValue);
	}
	
	/**
	 * Moves one episode to a new downloadFlag. This changes which flag lists the episode appears
	 * in and how getDownloadBooksByFlag counts it for its book.
	 */
	public int updateDownloadFlag(int downloadFlag, String eid) {
		ContentValues values = new ContentValues();
		values.put("downloadFlag", downloadFlag);
		String where = "eid = ?";
		String[] whereValue = {eid};
		return database.update("MyDownloadEpisode", values, where, whereValue);
	}
	
	/**
	 * Deletes all download episodes of one book and returns how many rows were removed.
	 */
	public int deleteDownloadEpisodesByPgid(String pgid) {
		String where = "pgid = ?";
		String[] whereValue = {pgid};
		return database.delete("MyDownloadEpisode", where, whereValue);
	}
	
	/**
	 * Returns one download episode with its flag, or null when the eid is unknown.
	 */
	public DownloadItem getDownloadEpisode(String eid) {
		String table = "MyDownloadEpisode";
		String[] columns = {"eid", "title", "pgid",
				"playurl", "desc", "listorder", "size", "agid", "downloadFlag"};
		String where = "eid = ?";
		String[] whereValue = {eid};
		Cursor cursor = database.query(table, columns, where, whereValue, null,
				null, null);
		if (cursor.getCount() <= 0) {
			cursor.close();
			return null;
		}
		
		cursor.moveToFirst();
		String title = cursor.getString(1);
		String pgid = cursor.getString(2);
		String playurl = cursor.getString(3);
		String desc = cursor.getString(4);
		int listorder = cursor.getInt(5);
		int size = cursor.getInt(6);
		String agid = cursor.getString(7);
		int downloadFlag = cursor.getInt(8);
		cursor.close();
		return new DownloadItem(eid, title, pgid, playurl, desc, listorder, size, agid, downloadFlag);
	}
	
	/**
	 * Returns all download episodes of a book, whatever their flag, in ascending listorder. The
	 * list is empty when the book has none.
	 */
	public ArrayList<DownloadItem> getDownloadEpisodes(String pgid) {
		String table = "MyDownloadEpisode";
		String[] columns = {"eid", "title", "pgid",
				"playurl", "desc", "listorder", "size", "agid", "downloadFlag"};
		String where = "pgid = ?";
		String[] whereValue = {pgid};
		String orderBy = "listorder asc";
		Cursor cursor = database.query(table, columns, where, whereValue, null,
				null, orderBy);
		cursor.moveToFirst();
		ArrayList<DownloadItem> episodes = new ArrayList<DownloadItem>(
				cursor.getCount());
		for (int i = 0; i < cursor.getCount(); i++) {
			String eid = cursor.getString(0);
			String title = cursor.getString(1);
			String playurl = cursor.getString(3);
			String desc = cursor.getString(4);
			int listorder = cursor.getInt(5);
			int size = cursor.getInt(6);
			String agid = cursor.getString(7);
			int downloadFlag = cursor.getInt(8);
			DownloadItem episode = new DownloadItem(eid, title, pgid,
					playurl, desc, listorder, size, agid,
					downloadFlag);
			episodes.add(i, episode);
			cursor.moveToNext();
		}
		cursor.close();
		return episodes;
	}
	
	/**
	 * Like getDownloadEpisodes, but limited to one downloadFlag. The flag is bound as text.
	 * Because the column has integer affinity, SQLite turns the text into a number before
	 * comparing, so an argument of 1 matches rows that hold 1.
	 */
	public ArrayList<DownloadItem> getDownloadEpisodesByFlag(String pgid, int downloadFlag) {
		String table = "MyDownloadEpisode";
		String[] columns = {"eid", "title", "pgid",
				"playurl", "desc", "listorder", "size", "agid", "downloadFlag"};
		String where = "pgid = ? and downloadFlag = ?";
		String[] whereValue = {pgid, String.valueOf(downloadFlag)};
		String orderBy = "listorder asc";
		Cursor cursor = database.query(table, columns, where, whereValue, null,
				null, orderBy);
		cursor.moveToFirst();
		ArrayList<DownloadItem> episodes = new ArrayList<DownloadItem>(
				cursor.getCount());
		for (int i = 0; i < cursor.getCount(); i++) {
			String eid = cursor.getString(0);
			String title = cursor.getString(1);
			String playurl = cursor.getString(3);
			String desc = cursor.getString(4);
			int listorder = cursor.getInt(5);
			int size = cursor.getInt(6);
			String agid = cursor.getString(7);
			// Each result's flag comes from the argument rather than column 8; the WHERE clause
			// makes the two equal.
			DownloadItem episode = new DownloadItem(eid, title, pgid,
					playurl, desc, listorder, size, agid,
					downloadFlag);
			episodes.add(i, episode);
			cursor.moveToNext();
		}
		cursor.close();
		return episodes;
	}
	
	/**
	 * Counts a book's episodes with one downloadFlag. count(*) without GROUP BY always returns
	 * exactly one row, so an unknown pgid gives 0 through getInt rather than through the early
	 * return.
	 */
	public int countDownloadEpisodes(String pgid, int downloadFlag) {
		String table = "MyDownloadEpisode";
		String[] columns = {"count(*) as num"};
		String where = "pgid = ? and downloadFlag = ?";
		String[] whereValue = {pgid, String.valueOf(downloadFlag)};
		String orderBy = null;
		Cursor cursor = database.query(table, columns, where, whereValue, null,
				null, orderBy);
		if (cursor.getCount() <= 0) {
			cursor.close();
			return 0;
		}
		
		cursor.moveToFirst();
		int num = cursor.getInt(0);
		cursor.close();
		return num;
	}
	
	/////////////////////MyListen
	
	public long insertListen(ListenRecord recordInfo) {
		// Adds a book to listening history together with its last episode and listened duration.
		// listenTime falls back to its column default, so the row is stamped with the insert time.
		// Returns -1 if the pgid is already in history, because pgid is the primary key.
		ContentValues values = new ContentValues();
		values.put("pid", recordInfo.a);
		values.put("pgid", recordInfo.b);
		values.put("title", recordInfo.c);
		values.put("cid", recordInfo.d);
		values.put("titleshow", recordInfo.e);
		values.put("author", recordInfo.f);
		values.put("announcer", recordInfo.g);
		values.put("authorweibo", recordInfo.h);
		values.put("announcerweibo", recordInfo.i);
		values.put("pic", recordInfo.j);
		values.put("pic2", recordInfo.k);
		values.put("pic3", recordInfo.l);
		values.put("pic4", recordInfo.m);
		values.put("pic5", recordInfo.n);
		values.put("onedesc", recordInfo.o);
		values.put("desc", recordInfo.p);
		values.put("audiocount", recordInfo.q);
		values.put("partcount", recordInfo.r);
		values.put("favcount", recordInfo.s);
		values.put("commentcount", recordInfo.t);
		values.put("serialize_status", recordInfo.u);
		values.put("free_status", recordInfo.v);
		values.put("fee", recordInfo.w);
		values.put("eid", recordInfo.x);
		values.put("etitle", recordInfo.y);
		values.put("listenedDurationTime", recordInfo.z);
		return database.insert("MyListen", null, values);
	}
	
	/**
	 * Refreshes a history row's book columns by pgid. eid, etitle, listenedDurationTime and
	 * listenTime are not touched, so the row keeps its place in the order returned by
	 * getAllListens.
	 */
	public int updateListen(String title, String cid, String titleshow, String author,
			String announcer, String authorweibo, String announcerweibo,
			String pic, String pic2, String pic3, String pic4, String pic5,
			String onedesc, String desc, String audiocount, String partcount,
			String favcount, String commentcount, String serializeStatus,
			String freeStatus, String fee, String pgid) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("cid", cid);
		values.put("titleshow", titleshow);
		values.put("author", author);
		values.put("announcer", announcer);
		values.put("authorweibo", authorweibo);
		values.put("announcerweibo", announcerweibo);
		values.put("pic", pic);
		values.put("pic2", pic2);
		values.put("pic3", pic3);
		values.put("pic4", pic4);
		values.put("pic5", pic5);
		values.put("onedesc", onedesc);
		values.put("desc", desc);
		values.put("audiocount", audiocount);
		values.put("partcount", partcount);
		values.put("favcount", favcount);
		values.put("commentcount", commentcount);
		values.put("serialize_status", serializeStatus);
		values.put("free_status", freeStatus);
		values.put("fee", fee);
		String where = "pgid = ?";
		String[] whereValue = {pgid};
		return database.update("MyListen", values, where, whereValue);
	}
	
	/**
	 * Records that another episode of the book is now playing. It stores that episode's id and
	 * title, resets the listened duration to 0 and stamps listenTime, which moves the book to the
	 * end of getAllListens. execSQL gives no row count, so 1 comes back whenever the statement
	 * runs, even when no row has that pgid. 0 comes back only when an SQLException is caught.
	 */
	public int updateListenEpisode(String eid, String etitle, String pgid) {
		try {
			String sql = "UPDATE MyListen SET eid=?"
					+ ", etitle=?"
					+ ", listenedDurationTime=0"
					+ ", listenTime=current_timestamp"
					+ " WHERE pgid=?";
			database.execSQL(sql, new Object[] {eid, etitle, pgid});
			return 1;
		} catch (SQLException e) {
			
		}
		return 0;
	}
	
	/**
	 * Saves progress on the current episode and refreshes listenTime, with the same return rule as
	 * updateListenEpisode. A duration of 1500 is written into the SQL as the literal 1500, while
	 * pgid stays a bound argument.
	 */
	public int updateListenDuration(int listenedDurationTime, String pgid) {
		try {
			String sql = "UPDATE MyListen SET listenedDurationTime=" + listenedDurationTime
					+ ", listenTime=current_timestamp"
					+ " WHERE pgid=?";
			database.execSQL(sql, new Object[] {pgid});
			return 1;
		} catch (SQLException e) {
			
		}
		return 0;
	}
	
	/**
	 * Deletes a book's history row only. Its MyListenEpisode rows are removed through
	 * deleteListenEpisodesByPgid.
	 */
	public int deleteListen(String pgid) {
		String where = "pgid = ?";
		String[] whereValue = {pgid};
		return database.delete("MyListen", where, whereValue);
	}
	
	/**
	 * Reads one history entry by pgid, or returns null. Indexes 23 to 25 hold the episode id, the
	 * episode title and the listened duration after the 23 book columns. listenTime is not
	 * selected.
	 */
	public ListenRecord getListen(String pgid) {
		String table = "MyListen";
		String[] columns = {"pid", "pgid", "title", "cid", "titleshow", "author", "announcer", "authorweibo", "announcerweibo", "pic",
				"pic2", "pic3", "pic4", "pic5", "onedesc", "desc", "audiocount", "partcount", "favcount", "commentcount", "serialize_status", "free_status", "fee",
				"eid", "etitle", "listenedDurationTime"};
		String where = "pgid = ?";
		String[] whereValue = {pgid};
		Cursor cursor = database.query(table, columns, where, whereValue, null,
				null, null);
		if (cursor.getCount() <= 0) {
			cursor.close();
			return null;
		}
		
		cursor.moveToFirst();
		String pid = cursor.getString(0);
		String title = cursor.getString(2);
		String cid = cursor.getString(3);
		String titleshow = cursor.getString(4);
		String author = cursor.getString(5);
		String announcer = cursor.getString(6);
		String authorweibo = cursor.getString(7);
		String announcerweibo = cursor.getString(8);
		String pic = cursor.getString(9);
		String pic2 = cursor.getString(10);
		String pic3 = cursor.getString(11);
		String pic4 = cursor.getString(12);
		String pic5 = cursor.getString(13);
		String onedesc = cursor.getString(14);
		String desc = cursor.getString(15);
		String audiocount = cursor.getString(16);
		String partcount = cursor.getString(17);
		String favcount = cursor.getString(18);
		String commentcount = cursor.getString(19);
		String serializeStatus = cursor.getString(20);
		String freeStatus = cursor.getString(21);
		String fee = cursor.getString(22);
		String eid = cursor.getString(23);
		String etitle = cursor.getString(24);
		int listenedDurationTime = cursor.getInt(25);
		cursor.close();
		return new ListenRecord(pid, pgid, title, cid, titleshow, author, announcer, authorweibo, announcerweibo,
				pic, pic2, pic3, pic4, pic5,
				onedesc, desc, audiocount, partcount, favcount, commentcount, serializeStatus, freeStatus, fee,
				eid, etitle, listenedDurationTime);
	}
	
	/**
	 * Returns the whole history sorted by listenTime ascending. current_timestamp stores UTC text
	 * in year-month-day hour:minute:second form, so text order equals time order and the most
	 * recently played book comes last.
	 */
	public ArrayList<ListenRecord> getAllListens() {
		String table = "MyListen";
		String[] columns = {"pid", "pgid", "title", "cid", "titleshow", "author", "announcer", "authorweibo", "announcerweibo", "pic",
				"pic2", "pic3", "pic4", "pic5", "onedesc", "desc", "audiocount", "partcount", "favcount", "commentcount", "serialize_status", "free_status", "fee",
				"eid", "etitle", "listenedDurationTime"};
		String where = null;
		String[] whereValue = null;
		String orderBy = "listenTime asc";
		Cursor cursor = database.query(table, columns, where, whereValue, null,
				null, orderBy);
		cursor.moveToFirst();
		ArrayList<ListenRecord> lastListens = new ArrayList<ListenRecord>(
				cursor.getCount());
		for (int i = 0; i < cursor.getCount(); i++) {
			String pid = cursor.getString(0);
			String pgid = cursor.getString(1);
			String title = cursor.getString(2);
			String cid = cursor.getString(3);
			String titleshow = cursor.getString(4);
			String author = cursor.getString(5);
			String announcer = cursor.getString(6);
			String authorweibo = cursor.getString(7);
			String announcerweibo = cursor.getString(8);
			String pic = cursor.getString(9);
			String pic2 = cursor.getString(10);
			String pic3 = cursor.getString(11);
			String pic4 = cursor.getString(12);
			String pic5 = cursor.getString(13);
			String onedesc = cursor.getString(14);
			String desc = cursor.getString(15);
			String audiocount = cursor.getString(16);
			String partcount = cursor.getString(17);
			String favcount = cursor.getString(18);
			String commentcount = cursor.getString(19);
			String serializeStatus = cursor.getString(20);
			String freeStatus = cursor.getString(21);
			String fee = cursor.getString(22);
			String eid = cursor.getString(23);
			String etitle = cursor.getString(24);
			int listenedDurationTime = cursor.getInt(25);
			ListenRecord info = new ListenRecord(pid, pgid, title, cid, titleshow, author, announcer, authorweibo, announcerweibo,
					pic, pic2, pic3, pic4, pic5,
					onedesc, desc, audiocount, partcount, favcount, commentcount, serializeStatus, freeStatus, fee,
					eid, etitle, listenedDurationTime);
			lastListens.add(i, info);
			cursor.moveToNext();
		}
		cursor.close();
		return lastListens;
	}
	
	/**
	 * Counts history rows. The aggregate always yields one row, so an empty table gives 0.
	 */
	public int countListens() {
		String table = "MyListen";
		String[] columns = {"count(*) as num"};
		String where = null;
		String[] whereValue = null;
		String orderBy = null;
		Cursor cursor = database.query(table, columns, where, whereValue, null,
				null, orderBy);
		if (cursor.getCount() <= 0) {
			cursor.close();
			return 0;
		}
		
		cursor.moveToFirst();
		int num = cursor.getInt(0);
		cursor.close();
		return num;
	}
	
	/////////////////////MyListenEpisode
	
	public long insertListenEpisode(ChapterInfo entryInfo) {
		// Stores one episode of a history book from a ChapterInfo in column order. Returns -1 when
		// the eid is already stored or a required value is null.
		ContentValues values = new ContentValues();
		values.put("eid", entryInfo.a);
		values.put("title", entryInfo.b);
		values.put("pgid", entryInfo.c);
		values.put("playurl", entryInfo.d);
		values.put("desc", entryInfo.e);
		values.put("listorder", entryInfo.f);
		values.put("size", entryInfo.g);
		values.put("agid", entryInfo.h);
		return database.insert("MyListenEpisode", null, values);
	}
	
	/**
	 * Deletes one history episode by eid and returns 0 or 1.
	 */
	public int deleteListenEpisode(String eid) {
		String where = "eid = ?";
		String[] whereValue = {eid};
		return database.delete("MyListenEpisode", where, whereValue);
	}
	
	/**
	 * Deletes every history episode of a book and returns how many rows went. deleteListen calls
	 * for this as a separate step.
	 */
	public int deleteListenEpisodesByPgid(String pgid) {
		String where = "pgid = ?";
		String[] whereValue = {pgid};
		return database.delete("MyListenEpisode", where, whereValue);
	}
	
	/**
	 * Returns a history book's episodes in ascending listorder. The pgid argument is reused for
	 * each item, and an unknown pgid gives an empty list.
	 */
	public ArrayList<ChapterInfo> getListenEpisodes(String pgid) {
		String table = "MyListenEpisode";
		String[] columns = {"eid", "title", "pgid",
				"playurl", "desc", "listorder", "size", "agid"};
		String where = "pgid = ?";
		String[] whereValue = {pgid};
		String orderBy = "listorder asc";
		Cursor cursor = database.query(table, columns, where, whereValue, null,
				null, orderBy);
		cursor.moveToFirst();
		ArrayList<ChapterInfo> episodes = new ArrayList<ChapterInfo>(
				cursor.getCount());
		for (int i = 0; i < cursor.getCount(); i++) {
			String eid = cursor.getString(0);
			String title = cursor.getString(1);
			String playurl = cursor.getString(3);
			String desc = cursor.getString(4);
			int listorder = cursor.getInt(5);
			int size = cursor.getInt(6);
			String agid = cursor.getString(7);
			ChapterInfo episode = new ChapterInfo(eid, title, pgid,
					playurl, desc, listorder, size, agid);
			episodes.add(i, episode);
			cursor.moveToNext();
		}
		cursor.close();
		return episodes;
	}
	
	/**
	 * Looks up one history episode by eid and returns null when it is absent. The field order
	 * matches the columns array, and eid is taken from the argument.
	 */
	public ChapterInfo getListenEpisode(String eid) {
		String table = "MyListenEpisode";
		String[] columns = {"eid", "title", "pgid",
				"playurl", "desc", "listorder", "size", "agid"};
		String where = "eid = ?";
		String[] whereValue = {eid};
		Cursor cursor = database.query(table, columns, where, whereValue, null,
				null, null);
		if (cursor.getCount() <= 0) {
			cursor.close();
			return null;
		}
		
		cursor.moveToFirst();
		String title = cursor.getString(1);
		String pgid = cursor.getString(2);
		String playurl = cursor.getString(3);
		String desc = cursor.getString(4);
		int listorder = cursor.getInt(5);
		int size = cursor.getInt(6);
		String agid = cursor.getString(7);
		cursor.close();
		return new ChapterInfo(eid, title, pgid, playurl, desc, listorder, size, agid);
	}
}
