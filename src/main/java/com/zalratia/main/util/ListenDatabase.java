/*
 * Keeps listening history in a local SQLite database. Each collection has one MyListen row keyed
 * by pgid, holding its metadata, current episode (eid, etitle), listened duration and a listenTime
 * stamp. MyListenEpisode rows are keyed by eid and point back to a pgid. The constructor opens the
 * writable database at once, and every method works on that one connection until close. Progress
 * and episode updates refresh listenTime, which is the sort key of queryAllListens and
 * queryListensSince. Rows are read by column position, so each projection's order must match the
 * cursor indices used after it.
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
 * 已听数据库
 */
public final class ListenDatabase extends SQLiteOpenHelper {
  /**
   * The one connection every method uses; it is opened in the constructor and released in close.
   */
  private SQLiteDatabase database;

  public ListenDatabase(final Context paramContext) {
    super(paramContext, "zalratiaUser.db", null, 1);
    // The first open creates the file and runs onCreate; getWritableDatabase throws if the
    // database cannot be opened, so construction fails with it.
    this.database = getWritableDatabase();
  }

  /**
   * Deletes every MyListen row and returns how many were removed; MyListenEpisode rows stay.
   */
  public final int clearListens() {
    return this.database.delete("MyListen", null, null);
  }

  /**
   * Sets the listened duration for pgid and stamps listenTime with the current time, which moves
   * the record to the newest end of the listenTime ordering. Returns 1 whenever execSQL does not
   * throw, even if no row has that pgid, and 0 on SQLException.
   */
  public final int updateProgress(final int paramInt, final String paramString) {
    int i;
    try {
      String sql = "UPDATE MyListen SET listenedDurationTime=?, listenTime=current_timestamp WHERE pgid=?";
      // Values are bound as arguments rather than joined into the SQL text, so pgid cannot alter
      // the statement.
      this.database.execSQL(sql, new Object[] { paramInt, paramString });
      i = 1;
    }
    catch (SQLException e) {
      i = 0;
    }

    return i;
  }

  /**
   * Removes only the MyListen row; its MyListenEpisode rows are left for deleteEpisodesOf.
   */
  public final int deleteListen(final String paramString) {
    String[] arrayOfString = { paramString };
    return this.database.delete("MyListen", "pgid = ?", arrayOfString);
  }

  /**
   * Parameters are eid, etitle, then pgid. Switching episode resets listenedDurationTime to 0 and
   * refreshes listenTime; the 1 or 0 result means the same as in updateProgress.
   */
  public final int updateListenEpisode(final String paramString1, final String paramString2, final String paramString3) {
    int i;
    try {
      String sql = "UPDATE MyListen SET eid=?, etitle=?, listenedDurationTime=0, listenTime=current_timestamp WHERE pgid=?";
      this.database.execSQL(sql, new Object[] { paramString1, paramString2, paramString3 });
      i = 1;
    }
    catch (SQLException e) {
      i = 0;
    }
    return i;
  }

  /**
   * Rewrites the 21 metadata columns of the MyListen row whose pgid equals the last argument,
   * taking the arguments in the order the puts below list them. pid, eid, etitle,
   * listenedDurationTime and listenTime are left as they are. Returns the number of rows changed,
   * which is 0 when pgid is not stored.
   */
  public final int updateListen(final String paramString1, final String paramString2, final String paramString3,
                                final String paramString4, final String paramString5, final String paramString6,
                                final String paramString7, final String paramString8, final String paramString9,
                                final String paramString10, final String paramString11, final String paramString12,
                                final String paramString13, final String paramString14, final String paramString15,
                                final String paramString16, final String paramString17, final String paramString18,
                                final String paramString19, final String paramString20,
                                final String paramString21,
                                final String paramString22) {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put("title", paramString1);
    localContentValues.put("cid", paramString2);
    localContentValues.put("titleshow", paramString3);
    localContentValues.put("author", paramString4);
    localContentValues.put("announcer", paramString5);
    localContentValues.put("authorweibo", paramString6);
    localContentValues.put("announcerweibo", paramString7);
    localContentValues.put("pic", paramString8);
    localContentValues.put("pic2", paramString9);
    localContentValues.put("pic3", paramString10);
    localContentValues.put("pic4", paramString11);
    localContentValues.put("pic5", paramString12);
    localContentValues.put("onedesc", paramString13);
    localContentValues.put("desc", paramString14);
    localContentValues.put("audiocount", paramString15);
    localContentValues.put("partcount", paramString16);
    localContentValues.put("favcount", paramString17);
    localContentValues.put("commentcount", paramString18);
    localContentValues.put("serialize_status", paramString19);
    localContentValues.put("free_status", paramString20);
    localContentValues.put("fee", paramString21);
    String[] arrayOfString = { paramString22 };
    return this.database.update("MyListen", localContentValues, "pgid = ?", arrayOfString);
  }

  /**
   * Inserts a full MyListen row. listenTime is not set, so the column default current_timestamp
   * fills it. SQLiteDatabase.insert returns the new row id, or -1 when the row is rejected, for
   * example when the pgid already exists or a not-null column gets null.
   */
  public final long insertListen(final ListenRecord holderListen) {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put("pid", holderListen.pid);
    localContentValues.put("pgid", holderListen.pgid);
    localContentValues.put("title", holderListen.title);
    localContentValues.put("cid", holderListen.cid);
    localContentValues.put("titleshow", holderListen.titleShow);
    localContentValues.put("author", holderListen.author);
    localContentValues.put("announcer", holderListen.announcer);
    localContentValues.put("authorweibo", holderListen.authorWeibo);
    localContentValues.put("announcerweibo", holderListen.announcerWeibo);
    localContentValues.put("pic", holderListen.pic);
    localContentValues.put("pic2", holderListen.pic2);
    localContentValues.put("pic3", holderListen.pic3);
    localContentValues.put("pic4", holderListen.pic4);
    localContentValues.put("pic5", holderListen.pic5);
    localContentValues.put("onedesc", holderListen.onedesc);
    localContentValues.put("desc", holderListen.desc);
    localContentValues.put("audiocount", holderListen.audioCount);
    localContentValues.put("partcount", holderListen.partCount);
    localContentValues.put("favcount", holderListen.favCount);
    localContentValues.put("commentcount", holderListen.commentCount);
    localContentValues.put("serialize_status", holderListen.serializeStatus);
    localContentValues.put("free_status", holderListen.freeStatus);
    localContentValues.put("fee", holderListen.fee);
    localContentValues.put("eid", holderListen.eid);
    localContentValues.put("etitle", holderListen.etitle);
    localContentValues.put("listenedDurationTime", Integer.valueOf(holderListen.listenedDurationTime));
    return this.database.insert( "MyListen", null, localContentValues);
  }

  /**
   * Inserts one MyListenEpisode row, with the same -1 result on failure; a repeated eid is
   * rejected by its primary key.
   */
  public final long insertEpisode(final ChapterInfo paramHolderMyListen) {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put("eid", paramHolderMyListen.eid);
    localContentValues.put("title", paramHolderMyListen.title);
    localContentValues.put("pgid", paramHolderMyListen.pgid);
    localContentValues.put("playurl", paramHolderMyListen.playUrl);
    localContentValues.put("desc", paramHolderMyListen.desc);
    localContentValues.put("listorder", Integer.valueOf(paramHolderMyListen.listOrder));
    localContentValues.put("size", Integer.valueOf(paramHolderMyListen.size));
    localContentValues.put("agid", paramHolderMyListen.agid);
    return this.database.insert("MyListenEpisode", null, localContentValues);
  }

  /**
   * Returns the MyListen row for pgid as a ListenRecord, or null when there is none. Column 1 is
   * selected but not read, because the pgid argument is passed on instead.
   */
  public final ListenRecord queryListen(final String pgid) {
    String[] arrayOfString1 = { "pid", "pgid", "title", "cid", "titleshow",
            "author", "announcer", "authorweibo", "announcerweibo", "pic",
            "pic2", "pic3", "pic4", "pic5", "onedesc", "desc", "audiocount",
            "partcount", "favcount", "commentcount", "serialize_status", "free_status", "fee",
            "eid", "etitle", "listenedDurationTime" };
    String[] arrayOfString2 = { pgid };
    Cursor localCursor = this.database.query("MyListen", arrayOfString1, "pgid = ?", arrayOfString2, null, null, null);
    ListenRecord localHolderMyListen = null;

    // pgid is the primary key, so the count is 0 or 1.
    int i = localCursor.getCount();
    if (i <= 0)
      localCursor.close();
    else{
      localCursor.moveToFirst();
      String pid = localCursor.getString(0);
      String title = localCursor.getString(2);
      String cid = localCursor.getString(3);
      String titleshow = localCursor.getString(4);
      String author = localCursor.getString(5);
      String announcer = localCursor.getString(6);
      String authorweibo = localCursor.getString(7);
      String announcerweibo = localCursor.getString(8);
      String pic = localCursor.getString(9);
      String pic2 = localCursor.getString(10);
      String pic3 = localCursor.getString(11);
      String pic4 = localCursor.getString(12);
      String pic5 = localCursor.getString(13);
      String onedesc = localCursor.getString(14);
      String desc = localCursor.getString(15);
      String audiocount = localCursor.getString(16);
      String partcount = localCursor.getString(17);
      String favcount = localCursor.getString(18);
      String commentcount = localCursor.getString(19);
      String serializeStatus = localCursor.getString(20);
      String freeStatus = localCursor.getString(21);
      String fee = localCursor.getString(22);
      String eid = localCursor.getString(23);
      String etitle = localCursor.getString(24);
      int listenedDurationTime = localCursor.getInt(25);
      localCursor.close();
      localHolderMyListen = new ListenRecord(pid, pgid, title, cid, titleshow, author, announcer, authorweibo, announcerweibo, pic, pic2, pic3, pic4, pic5, onedesc, desc, audiocount, partcount, favcount, commentcount, serializeStatus, freeStatus, fee, eid, etitle, listenedDurationTime);
    }

    return localHolderMyListen;
  }

  /**
   * Returns all MyListen rows, oldest listenTime first. On an empty table moveToFirst fails, the
   * loop runs zero times and an empty list comes back.
   */
  public final ArrayList queryAllListens() {
    String arrayPid[]={"pid", "pgid", "title", "cid", "titleshow",
            "author", "announcer", "authorweibo","announcerweibo",
            "pic","pic2","pic3","pic4","pic5","onedesc","desc","audiocount",
            "partcount","favcount","commentcount","serialize_status","free_status",
            "fee","eid","etitle","listenedDurationTime"};
    // listenTime is text written by current_timestamp with one-second resolution, so rows stamped
    // in the same second have no defined relative order.
    Cursor localCursor = this.database.query("MyListen", arrayPid, null,null, null, null, "listenTime asc");
    localCursor.moveToFirst();
    ArrayList localArrayList = new ArrayList(localCursor.getCount());
    for (int i = 0; i < localCursor.getCount(); i++)
    {
      String pid = localCursor.getString(0);
      String pgid = localCursor.getString(1);
      String title = localCursor.getString(2);
      String cid = localCursor.getString(3);
      String titleshow = localCursor.getString(4);
      String author = localCursor.getString(5);
      String announcer = localCursor.getString(6);
      String authorweibo = localCursor.getString(7);
      String announcerWeibo = localCursor.getString(8);
      String pic = localCursor.getString(9);
      String pic2 = localCursor.getString(10);
      String pic3 = localCursor.getString(11);
      String pic4 = localCursor.getString(12);
      String pic5 = localCursor.getString(13);
      String onedesc = localCursor.getString(14);
      String desc = localCursor.getString(15);
      String audiocount = localCursor.getString(16);
      String partcount = localCursor.getString(17);
      String favcount = localCursor.getString(18);
      String commentcount = localCursor.getString(19);
      String serializeStatus = localCursor.getString(20);
      String freeStatus = localCursor.getString(21);
      String fee = localCursor.getString(22);
      String eid = localCursor.getString(23);
      String etitle = localCursor.getString(24);
      int listenedDurationTime = localCursor.getInt(25);
      ListenRecord localHolderMyListen = new ListenRecord(pid, pgid, title, cid, titleshow, author, announcer, authorweibo, announcerWeibo, pic, pic2, pic3, pic4, pic5, onedesc, desc, audiocount, partcount, favcount, commentcount, serializeStatus, freeStatus, fee, eid, etitle, listenedDurationTime);
      // Adding at index i appends, since i equals the list size on each pass and the cursor
      // advances once per pass.
      localArrayList.add(i, localHolderMyListen);
      localCursor.moveToNext();
    }
    localCursor.close();
    return localArrayList;
  }

  /**
   * count(*) yields one row even on an empty table, so the result is the number of MyListen rows;
   * the getCount guard keeps 0 if no row comes back.
   */
  public final int countListens() {
    String arrayString[]={"count(*) as num"};
    Cursor localCursor = this.database.query("MyListen",
            arrayString, null, null, null, null, null);
    int num = localCursor.getCount();
    int i = 0;
    if (num <= 0){
      localCursor.close();
    }else{
      localCursor.moveToFirst();
      i = localCursor.getInt(0);
      localCursor.close();
    }
    return i;
  }

  /**
   * Deletes one episode by eid and returns 0 or 1, since eid is the primary key.
   */
  public final int deleteEpisode(final String eid) {
    String[] arrayOfString = { eid };
    return this.database.delete("MyListenEpisode", "eid = ?", arrayOfString);
  }

  /**
   * Closes the held connection if it is still open, then lets SQLiteOpenHelper close its own
   * reference. After this, the other methods here would throw, because the field is never
   * reopened.
   */
  @Override
  public final void close() {
    if (this.database.isOpen()) this.database.close();
    super.close();
  }

  /**
   * Deletes the episodes of every collection and returns how many were removed.
   */
  public final int clearEpisodes() {
    return this.database.delete("MyListenEpisode", null, null);
  }

  public final int deleteEpisodesOf(final String pgid) {
    String[] arrayOfString = { pgid };
    return this.database.delete("MyListenEpisode", "pgid = ?", arrayOfString);
  }

  /**
   * Returns the episodes of pgid in ascending listorder, or an empty list when there are none.
   * Column 2 (pgid) is skipped because the argument is reused.
   */
  public final ArrayList queryEpisodes(final String pgid) {
    String[] arrayOfString1 = { "eid", "title", "pgid", "playurl", "desc",
            "listorder", "size", "agid" };
    String[] arrayOfString2 = { pgid };
    Cursor localCursor = this.database.query("MyListenEpisode",
            arrayOfString1, "pgid = ?", arrayOfString2, null, null,
            "listorder asc");
    localCursor.moveToFirst();
    ArrayList localArrayList = new ArrayList(localCursor.getCount());
    for (int i = 0; i < localCursor.getCount(); i++)
    {
      String eid = localCursor.getString(0);
      String title = localCursor.getString(1);
      String playUrl = localCursor.getString(3);
      String desc  = localCursor.getString(4);
      int listOrder = localCursor.getInt(5);
      int size = localCursor.getInt(6);
      String agid = localCursor.getString(7);
      ChapterInfo localHolderMyListen = new ChapterInfo(eid, title, pgid, playUrl, desc, listOrder, size, agid);
      localArrayList.add(i, localHolderMyListen);
      localCursor.moveToNext();
    }
    localCursor.close();
    return localArrayList;
  }

  /**
   * Looks up one episode by eid and returns null when it is absent. Column 0 is not read because
   * paramString is passed on.
   */
  public final ChapterInfo queryEpisode(final String paramString) {
    String[] arrayOfString1 = { "eid", "title", "pgid", "playurl", "desc",
            "listorder", "size", "agid" };
    String[] arrayOfString2 = { paramString };
    Cursor localCursor = this.database.query("MyListenEpisode",
            arrayOfString1, "eid = ?", arrayOfString2, null, null, null);
    ChapterInfo localHolderMyListen = null;
    if (localCursor.getCount() <= 0)
      localCursor.close();
    else{
      localCursor.moveToFirst();
      String title = localCursor.getString(1);
      String pgid = localCursor.getString(2);
      String playUrl  = localCursor.getString(3);
      String desc = localCursor.getString(4);
      int listOrder = localCursor.getInt(5);
      int size = localCursor.getInt(6);
      String agid = localCursor.getString(7);
      localCursor.close();
      localHolderMyListen = new ChapterInfo(paramString, title, pgid, playUrl, desc, listOrder, size, agid);
    }
    return localHolderMyListen;
  }

  //按照最近听的时间来排序
  public final ArrayList queryListensSince(final String paramString)
  {
    // listenTime holds SQLite current_timestamp text in UTC, in YYYY-MM-DD HH:MM:SS form.
    // datetime(?) normalizes the argument to the same form, so the text comparison acts as a time
    // comparison. An argument datetime cannot parse becomes NULL and matches no row.
    String sql="SELECT pid, pgid, title, cid, titleshow, author, announcer, authorweibo, announcerweibo, pic, pic2, pic3, pic4, pic5, onedesc, desc, audiocount, partcount, favcount, commentcount, serialize_status, free_status, fee, eid, etitle, listenedDurationTime FROM MyListen WHERE listenTime > datetime(?) ORDER BY listenTime asc";
    // String.valueOf turns a null argument into the text null, which datetime cannot parse, so the
    // result is an empty list rather than an exception.
    Cursor localCursor = this.database.rawQuery(sql, new String[] { String.valueOf(paramString) });
    localCursor.moveToFirst();
    ArrayList localArrayList = new ArrayList(localCursor.getCount());
    for (int i = 0; i < localCursor.getCount(); i++)
    {
      String pid = localCursor.getString(0);
      String pgid = localCursor.getString(1);
      String title = localCursor.getString(2);
      String cid = localCursor.getString(3);
      String titleShow = localCursor.getString(4);
      String author = localCursor.getString(5);
      String announcer  = localCursor.getString(6);
      String authorWeibo = localCursor.getString(7);
      String announcerWeibo = localCursor.getString(8);
      String pic = localCursor.getString(9);
      String pic2 = localCursor.getString(10);
      String pic3 = localCursor.getString(11);
      String pic4 = localCursor.getString(12);
      String pic5 = localCursor.getString(13);
      String onedesc  = localCursor.getString(14);
      String desc = localCursor.getString(15);
      String audioCount = localCursor.getString(16);
      String partCount = localCursor.getString(17);
      String favCount = localCursor.getString(18);
      String commentCount = localCursor.getString(19);
      String serializeStatus = localCursor.getString(20);
      String freeStatus = localCursor.getString(21);
      String fee = localCursor.getString(22);
      String eid = localCursor.getString(23);
      String etitle = localCursor.getString(24);
      int listenedDurationTime = localCursor.getInt(25);
      ListenRecord localHolderMyListen = new ListenRecord(pid, pgid, title, cid, titleShow,
              author, announcer, authorWeibo, announcerWeibo, pic, pic2, pic3, pic4, pic5,
              onedesc, desc, audioCount, partCount, favCount, commentCount, serializeStatus,
              freeStatus, fee, eid, etitle, listenedDurationTime);
      localArrayList.add(i, localHolderMyListen);
      localCursor.moveToNext();
    }
    localCursor.close();

    return localArrayList;
  }

  /**
   * Creates the four tables with IF NOT EXISTS, so running it again leaves existing tables alone.
   * In MyListen every column except pic2 to pic5 and commentcount is not null, so an insert with
   * null in any other field is rejected. listenTime defaults to the insert time.
   */
  @Override
  public final void onCreate(final SQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS MyBook (pgid text primary key, pid text not null, title text not null, cid text not null, titleshow text not null, author text not null, announcer text not null, authorweibo text not null, announcerweibo text not null, pic text not null, pic2 text, pic3 text, pic4 text, pic5 text, onedesc text not null, desc text not null, audiocount text not null, partcount text not null, favcount text not null, commentcount text, serialize_status text not null, free_status text not null, fee text not null);");
    db.execSQL("CREATE TABLE IF NOT EXISTS MyBookEpisode (eid text primary key, title text not null, pgid text not null, playurl text not null, desc text not null, listorder integer not null, size integer not null, agid text not null, foreign key(pgid) references MyBook(pgid));");
    db.execSQL("CREATE TABLE IF NOT EXISTS MyListen (pgid text primary key, pid text not null, title text not null, cid text not null, titleshow text not null, author text not null, announcer text not null, authorweibo text not null, announcerweibo text not null, pic text not null, pic2 text, pic3 text, pic4 text, pic5 text, onedesc text not null, desc text not null, audiocount text not null, partcount text not null, favcount text not null, commentcount text, serialize_status text not null, free_status text not null, fee text not null, eid text not null, etitle text not null, listenedDurationTime integer not null, listenTime timestamp not null default current_timestamp);");
    db.execSQL("CREATE TABLE IF NOT EXISTS MyListenEpisode (eid text primary key, title text not null, pgid text not null, playurl text not null, desc text not null, listorder integer not null, size integer not null, agid text not null, foreign key(pgid) references MyListen(pgid));");
  }

  /**
   * Left empty. SQLiteOpenHelper calls it only when the stored version is lower than the version
   * passed to the constructor, which is 1.
   */
  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {}
}
