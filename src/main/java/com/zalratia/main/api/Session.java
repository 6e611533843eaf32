/*
 * Keeps one process-wide Session, reached through getInstance, whose public fields hold the
 * current book, bookmarks, library records and many browse, download, purchase and account lists
 * that callers read and write directly. The instance methods keep the bookmark and library lists
 * newest first, look entries up by url or key, and reset the book caches when the current book
 * changes. The static methods copy fields between BookDetail or PageItem and the util package's
 * stored record types. Many lists are raw, so element types are enforced only by the casts where
 * they are read. The util ChapterInfo import shadows the same-package class here.
 */
package com.zalratia.main.api;

import android.text.TextUtils;

import com.zalratia.main.util.BookEpisode;
import com.zalratia.main.util.BookInfo;
import com.zalratia.main.util.BookRecord;
import com.zalratia.main.util.DownloadItem;
import com.zalratia.main.util.ChapterInfo;
import com.zalratia.main.util.ListenRecord;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton session store. Holds the current book, bookmarks, library items
 * and other browse state.
 */
public final class Session {
    /**
     * Static, so it exists apart from, and before, the instance created by getInstance.
     */
    public static String defaultVersion = "0";
    public int lastIndex;
    /**
     * Set once by getInstance; the constructor is private, so no other code outside this class can
     * create a Session.
     */
    private static Session instance;
    private int pendingOffset;
    /**
     * Newest first, because addBookmark inserts at index 0 and the lookups return the first url or
     * key match. Null until the first addBookmark.
     */
    public List<SearchEntry> bookmarks;
    public String baseUrl;
    public String coverUrl;
    /**
     * Replaced by setCurrentBook when a different book arrives, and edited in place by
     * updateCurrentBook when the same bookId is refreshed.
     */
    public BookDetail currentBook;
    public List chapterGroups;
    public List chapters;
    public List credentials;
    public List downloadQueue;
    /**
     * Read together with offline by isUserSignedIn.
     */
    public boolean enabled;
    private int pendingLine;
    private int pendingPage;
    public List searchResults;
    public int selectedIndex;
    public List sections;
    public List tags;
    public List tiles;
    public String title;
    public List volumes;
    public List entries;
    public boolean autoSave;
    public List images;
    public List recentItems;
    public String bookTitle;
    public String language;
    public String summary;
    public String bookUrl;
    public String status;
    public String author;
    /**
     * Set to null by setCurrentBook whenever a book is first set or a different one replaces it,
     * together with cachedChapters.
     */
    public List cachedEntries;
    public List<BookInfo> pages;
    public List<ListenRecord> favorites;
    public List history;
    public List tasks;
    public List subscriptions;
    public List notes;
    public List cachedChapters;
    /**
     * The constructor does not set it, so it starts false; isUserSignedIn reads it with enabled.
     */
    public boolean offline;
    public String source;
    public List categories;
    public List readingQueue;
    /**
     * Holds BookRecord entries, newest first through addBook. removeBook casts every element it
     * visits, so any other type placed here throws ClassCastException there.
     */
    public List libraryItems;

    /**
     * Sets the two indices and the pending page, line and offset to -1, and the text fields to
     * empty strings. No list is created here, so every list stays null until a method or caller
     * assigns one.
     */
    private Session() {
        lastIndex = -1;
        selectedIndex = -1;
        enabled = true;
        autoSave = true;
        pendingPage = -1;
        pendingLine = -1;
        pendingOffset = -1;
        title = "";
        author = "";
        coverUrl = "";
        language = "";
        summary = "";
        status = "";
    }

    /**
     * Creates the list on first use and inserts the new entry at the front. Nothing checks for
     * duplicates, so the same url can be bookmarked twice. A null detail throws
     * NullPointerException, but only after the list has been created.
     */
    public final void addBookmark(String key, BookDetail detail) {
        if (bookmarks == null) {
            bookmarks = new ArrayList();
        }
        SearchEntry entry = new SearchEntry();
        entry.key = key;
        entry.url = detail.url;
        entry.name = detail.title;
        bookmarks.add(0, entry);
    }

    /**
     * Converts the detail with toBookRecord and puts the record at the front of libraryItems,
     * creating the list on first use. The same url can be added twice, and removeBook later
     * removes only the first, newest, match.
     */
    public final void addBook(BookDetail detail) {
        if (libraryItems == null) {
            libraryItems = new ArrayList();
        }
        BookRecord record = toBookRecord(detail);
        libraryItems.add(0, record);
    }

    // ---------- download/page record <-> internal type conversions ----------

    public static ChapterInfo buildVersion(String src, PageItem p) {
        // ChapterInfo here is the util type named by the import. src goes to the constructor and
        // again into sortKey, the PageItem's identity values are passed positionally, and seven
        // further fields are then copied by name.
        ChapterInfo r = new ChapterInfo(p.bookId, p.chapterId, src, p.pageUrl, p.title, p.index, p.count, p.path);
        r.sourceUrl = p.sourceUrl;
        r.containerId = p.containerId;
        r.sortKey = src;
        r.baseUrl = p.baseUrl;
        r.position = p.position;
        r.status = p.status;
        r.version = p.version;
        return r;
    }

    public static DownloadItem buildPage(String src, PageItem p) {
        // Follows the same pattern as buildVersion, with a trailing constructor argument of 0.
        // title is passed positionally and also assigned by name, and owner is set to 0
        // afterwards.
        DownloadItem r = new DownloadItem(p.bookId, p.chapterId, src, p.pageUrl, p.title, p.index, p.count, p.path, 0);
        r.sourceUrl = p.sourceUrl;
        r.containerId = p.containerId;
        r.sortKey = src;
        r.baseUrl = p.baseUrl;
        r.title = p.title;
        r.position = p.position;
        r.status = p.status;
        r.version = p.version;
        r.owner = 0;
        return r;
    }

    /**
     * Maps DownloadItem fields back by position: eid becomes bookId, playUrl pageUrl, listOrder
     * index, size count and agid path. r.title fills both chapterId and title.
     */
    public static PageItem fromPageRecord(DownloadItem r) {
        PageItem p = new PageItem();
        p.bookId = r.eid;
        p.chapterId = r.title;
        p.pageUrl = r.playUrl;
        p.index = r.listOrder;
        p.count = r.size;
        p.path = r.agid;
        p.sourceUrl = r.sourceUrl;
        p.containerId = r.containerId;
        p.baseUrl = r.baseUrl;
        p.title = r.title;
        p.position = r.position;
        p.status = r.status;
        p.version = r.version;
        return p;
    }

    /**
     * Returns a new list in input order. Null input gives an empty list, and each element must be
     * a DownloadItem or the cast throws ClassCastException.
     */
    public static ArrayList convertPageRecords(List in) {
        ArrayList out = new ArrayList();
        if (in == null) return out;
        int len = in.size();
        int i = 0;
        while (i < len) {
            Object o = in.get(i);
            out.add(fromPageRecord((DownloadItem) o));
            i++;
        }
        return out;
    }

    /**
     * Copies the same fields as fromPageRecord except index, count and path, which stay at 0, 0
     * and null. As there, r.title fills both chapterId and title.
     */
    public static PageItem fromVersionRecord(ChapterInfo r) {
        PageItem p = new PageItem();
        p.bookId = r.eid;
        p.chapterId = r.title;
        p.pageUrl = r.playUrl;
        p.sourceUrl = r.sourceUrl;
        p.containerId = r.containerId;
        p.baseUrl = r.baseUrl;
        p.title = r.title;
        p.position = r.position;
        p.status = r.status;
        p.version = r.version;
        return p;
    }

    /**
     * Null input gives an empty list. Each element must be a ChapterInfo, or the cast throws.
     */
    public static ArrayList convertVersionRecords(List in) {
        ArrayList out = new ArrayList();
        if (in == null) return out;
        int len = in.size();
        int i = 0;
        while (i < len) {
            Object o = in.get(i);
            out.add(fromVersionRecord((ChapterInfo) o));
            i++;
        }
        return out;
    }

    /**
     * Copies only the seven display and ordering fields, so bookId, chapterId, pageUrl, index and
     * the other PageItem fields keep their default null or 0 values.
     */
    public static PageItem fromBookmarkRecord(BookEpisode r) {
        PageItem p = new PageItem();
        p.sourceUrl = r.sourceUrl;
        p.containerId = r.containerId;
        p.baseUrl = r.baseUrl;
        p.title = r.title;
        p.position = r.position;
        p.status = r.status;
        p.version = r.version;
        return p;
    }

    // ---------- book detail <-> record conversions ----------

    public static BookDetail fromRemoteRecord(BookInfo r) {
        // Copies the BookInfo fields back by name, including pgid, pid and cid. pic2 to pic5 and
        // commentCount, which toRemoteRecord passes to the BookInfo constructor, are not set here,
        // so they keep BookDetail's defaults after a round trip.
        BookDetail d = new BookDetail();
        d.id = r.id;
        d.bookId = r.bookId;
        d.pgid = r.pgid;
        d.pid = r.pid;
        d.cid = r.cid;
        d.titleShow = r.titleShow;
        d.announcer = r.announcer;
        d.authorWeibo = r.authorWeibo;
        d.announcerWeibo = r.announcerWeibo;
        d.pic = r.pic;
        d.oneDesc = r.oneDesc;
        d.desc = r.desc;
        d.audioCount = r.audioCount;
        d.partCount = r.partCount;
        d.favCount = r.favCount;
        d.serializeStatus = r.serializeStatus;
        d.freeStatus = r.freeStatus;
        d.fee = r.fee;
        d.url = r.url;
        d.title = r.title;
        d.chapterUrl = r.chapterUrl;
        d.coverUrl = r.coverUrl;
        d.rating = r.rating;
        d.viewCount = r.viewCount;
        d.updatedDate = r.updatedDate;
        d.author = r.author;
        d.summary = r.summary;
        d.genre = r.genre;
        d.language = r.language;
        d.publisher = r.publisher;
        d.isbn = r.isbn;
        d.tags = r.tags;
        d.novelCoin = r.novelCoin;
        d.free = r.free;
        d.limitedTime = r.limitedTime;
        d.date = r.date;
        d.programId = r.programId;
        d.volumeRow = r.volumeRow;
        d.discount = r.discount;
        return d;
    }

    public static BookInfo toRemoteRecord(BookDetail d) {
        // Passes the catalog columns positionally with two trailing zeros, then copies the other
        // detail fields by name. title appears in both, so r.title ends up as d.title whatever the
        // constructor stored.
        BookInfo r = new BookInfo(d.pid, d.pgid, d.title, d.cid, d.titleShow, d.author, d.announcer, d.authorWeibo, d.announcerWeibo, d.pic, d.pic2, d.pic3, d.pic4, d.pic5, d.oneDesc, d.desc, d.audioCount, d.partCount, d.favCount, d.commentCount, d.serializeStatus, d.freeStatus, d.fee, 0, 0);
        r.id = d.id;
        r.bookId = d.bookId;
        r.url = d.url;
        r.title = d.title;
        r.chapterUrl = d.chapterUrl;
        r.coverUrl = d.coverUrl;
        r.rating = d.rating;
        r.viewCount = d.viewCount;
        r.updatedDate = d.updatedDate;
        r.author = d.author;
        r.summary = d.summary;
        r.genre = d.genre;
        r.language = d.language;
        r.publisher = d.publisher;
        r.isbn = d.isbn;
        r.tags = d.tags;
        r.novelCoin = d.novelCoin;
        r.free = d.free;
        r.limitedTime = d.limitedTime;
        r.date = d.date;
        r.programId = d.programId;
        r.volumeRow = d.volumeRow;
        r.discount = d.discount;
        return r;
    }

    /**
     * Has the same shape as toRemoteRecord, but with trailing arguments null, null and 0.
     * Afterwards trackTitle and volumeGroup are set to empty strings and selectedChannel to 0, so
     * those values start empty rather than null.
     */
    public static ListenRecord toMetaRecord(BookDetail d) {
        // The listen store keeps the catalog's columns, filled by this constructor.
        ListenRecord r = new ListenRecord(d.pid, d.pgid, d.title, d.cid, d.titleShow, d.author, d.announcer, d.authorWeibo, d.announcerWeibo, d.pic, d.pic2, d.pic3, d.pic4, d.pic5, d.oneDesc, d.desc, d.audioCount, d.partCount, d.favCount, d.commentCount, d.serializeStatus, d.freeStatus, d.fee, null, null, 0);
        r.id = d.id;
        r.bookId = d.bookId;
        r.url = d.url;
        r.title = d.title;
        r.chapterUrl = d.chapterUrl;
        r.coverUrl = d.coverUrl;
        r.rating = d.rating;
        r.viewCount = d.viewCount;
        r.updatedDate = d.updatedDate;
        r.author = d.author;
        r.summary = d.summary;
        r.genre = d.genre;
        r.language = d.language;
        r.publisher = d.publisher;
        r.isbn = d.isbn;
        r.tags = d.tags;
        r.novelCoin = d.novelCoin;
        r.free = d.free;
        r.limitedTime = d.limitedTime;
        r.date = d.date;
        r.programId = d.programId;
        r.volumeRow = d.volumeRow;
        r.discount = d.discount;
        r.trackTitle = "";
        r.volumeGroup = "";
        r.selectedChannel = 0;
        return r;
    }

    /**
     * Copies pgid but not pid, cid, titleShow, the pic fields or the counts that toMetaRecord
     * passes positionally, so a detail rebuilt from a ListenRecord leaves those unset.
     */
    public static BookDetail fromMetaRecord(ListenRecord r) {
        BookDetail d = new BookDetail();
        d.id = r.id;
        d.bookId = r.bookId;
        d.pgid = r.pgid;
        d.url = r.url;
        d.title = r.title;
        d.chapterUrl = r.chapterUrl;
        d.coverUrl = r.coverUrl;
        d.rating = r.rating;
        d.viewCount = r.viewCount;
        d.updatedDate = r.updatedDate;
        d.author = r.author;
        d.summary = r.summary;
        d.genre = r.genre;
        d.language = r.language;
        d.publisher = r.publisher;
        d.isbn = r.isbn;
        d.tags = r.tags;
        d.novelCoin = r.novelCoin;
        d.free = r.free;
        d.limitedTime = r.limitedTime;
        d.date = r.date;
        d.programId = r.programId;
        d.volumeRow = r.volumeRow;
        d.discount = r.discount;
        return d;
    }

    /**
     * Called by addBook. The positional arguments match toRemoteRecord's, without its two trailing
     * zeros.
     */
    public static BookRecord toBookRecord(BookDetail d) {
        BookRecord r = new BookRecord(d.pid, d.pgid, d.title, d.cid, d.titleShow, d.author, d.announcer, d.authorWeibo, d.announcerWeibo, d.pic, d.pic2, d.pic3, d.pic4, d.pic5, d.oneDesc, d.desc, d.audioCount, d.partCount, d.favCount, d.commentCount, d.serializeStatus, d.freeStatus, d.fee);
        r.id = d.id;
        r.bookId = d.bookId;
        r.url = d.url;
        r.title = d.title;
        r.chapterUrl = d.chapterUrl;
        r.coverUrl = d.coverUrl;
        r.rating = d.rating;
        r.viewCount = d.viewCount;
        r.updatedDate = d.updatedDate;
        r.author = d.author;
        r.summary = d.summary;
        r.genre = d.genre;
        r.language = d.language;
        r.publisher = d.publisher;
        r.isbn = d.isbn;
        r.tags = d.tags;
        r.novelCoin = d.novelCoin;
        r.free = d.free;
        r.limitedTime = d.limitedTime;
        r.date = d.date;
        r.programId = d.programId;
        r.volumeRow = d.volumeRow;
        r.discount = d.discount;
        return r;
    }

    /**
     * Unlike fromMetaRecord, this does not copy pgid either, so both pid and pgid stay unset on
     * the returned detail.
     */
    public static BookDetail fromBookRecord(BookRecord r) {
        BookDetail d = new BookDetail();
        d.id = r.id;
        d.bookId = r.bookId;
        d.url = r.url;
        d.title = r.title;
        d.chapterUrl = r.chapterUrl;
        d.coverUrl = r.coverUrl;
        d.rating = r.rating;
        d.viewCount = r.viewCount;
        d.updatedDate = r.updatedDate;
        d.author = r.author;
        d.summary = r.summary;
        d.genre = r.genre;
        d.language = r.language;
        d.publisher = r.publisher;
        d.isbn = r.isbn;
        d.tags = r.tags;
        d.novelCoin = r.novelCoin;
        d.free = r.free;
        d.limitedTime = r.limitedTime;
        d.date = r.date;
        d.programId = r.programId;
        d.volumeRow = r.volumeRow;
        d.discount = r.discount;
        return d;
    }

    // ---------- misc logic ----------

    /** Whether a user (not the app alone) is signed in to the user centre. */
    public final boolean isLoggedIn() {
        // Delegates to isUserSignedIn, so both methods read the same offline and enabled flags.
        return isUserSignedIn();
    }

    public final boolean isUserSignedIn() {
        // A user's own sign-in sets offline and clears enabled; the anonymous device session keeps
        // enabled. enabled starts true, so this stays false until such a sign-in.
        return offline && !enabled;
    }

    /** Maps the detail limitedTime/discount state into a small enum code. */
    public static int resolveStatus(BookDetail b) {
        // Gives 0 for a null book. Otherwise the result is 1 when discount parses to 0 and
        // limitedTime is positive, 2 when discount is 1, and 0 in every other case.
        int code = 0;
        if (b == null) return code;
        int a = 0;
        int d = 0;
        // If limitedTime fails to parse, a stays 0 and discount is never parsed. If only discount
        // fails, a keeps its parsed value and d becomes 0. Examples: limitedTime "5" with discount
        // "x" gives code 1, with "1" gives 2, and with "2" gives 0.
        try {
            a = Integer.parseInt(b.limitedTime);
            d = Integer.parseInt(b.discount);
        } catch (Exception e) {
            d = 0;
        }
        if (d == 0) {
            if (a != 0 && a > 0) {
                code = 1;
            }
        } else if (d == 1) {
            code = 2;
        }
        return code;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers share its fields.
     */
    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    /**
     * Removes only the first record whose url equals the argument, then returns at once, so the
     * loop never reads the indices that shift after remove. A null argument throws
     * NullPointerException once the list has any element, while a record with a null url is just
     * skipped.
     */
    public final void removeBook(String url) {
        if (libraryItems == null) return;
        int len = libraryItems.size();
        int i = 0;
        while (i < len) {
            BookRecord r = (BookRecord) libraryItems.get(i);
            if (url.equals(r.url)) {
                libraryItems.remove(i);
                return;
            }
            i++;
        }
    }

    /**
     * Returns the key of the first match, which is the most recently added bookmark with that url.
     * It returns null for a null book, a missing list or no match. Because equals is called on the
     * stored url, a bookmark with a null url throws when the loop reaches it.
     */
    public final String findBookmarkName(BookDetail b) {
        if (b == null) return null;
        if (bookmarks == null) return null;
        int len = bookmarks.size();
        int i = 0;
        while (i < len) {
            SearchEntry row = (SearchEntry) bookmarks.get(i);
            if (row.url.equals(b.url)) return row.key;
            i++;
        }
        return null;
    }

    /**
     * Updates the current book in place, and only when snap has the same bookId, so every holder
     * of the currentBook reference sees the new values. Unlike setCurrentBook, it leaves the
     * caches and comments alone. It also copies lastOpenDate, downloadDate, volumeOrder, syncState
     * and deviceId, which none of the record conversions above carry. A null snap or snap.bookId
     * throws NullPointerException.
     */
    public final void updateCurrentBook(BookDetail snap) {
        if (currentBook == null) return;
        if (!snap.bookId.equals(currentBook.bookId)) return;
        currentBook.id = snap.id;
        currentBook.bookId = snap.bookId;
        currentBook.url = snap.url;
        currentBook.title = snap.title;
        currentBook.chapterUrl = snap.chapterUrl;
        currentBook.coverUrl = snap.coverUrl;
        currentBook.viewCount = snap.viewCount;
        currentBook.rating = snap.rating;
        currentBook.updatedDate = snap.updatedDate;
        currentBook.author = snap.author;
        currentBook.summary = snap.summary;
        currentBook.genre = snap.genre;
        currentBook.language = snap.language;
        currentBook.publisher = snap.publisher;
        currentBook.isbn = snap.isbn;
        currentBook.tags = snap.tags;
        currentBook.novelCoin = snap.novelCoin;
        currentBook.free = snap.free;
        currentBook.limitedTime = snap.limitedTime;
        currentBook.lastOpenDate = snap.lastOpenDate;
        currentBook.downloadDate = snap.downloadDate;
        currentBook.date = snap.date;
        currentBook.programId = snap.programId;
        currentBook.volumeRow = snap.volumeRow;
        currentBook.discount = snap.discount;
        currentBook.volumeOrder = snap.volumeOrder;
        currentBook.syncState = snap.syncState;
        currentBook.deviceId = snap.deviceId;
    }

    /**
     * Uses the same url matching as findBookmarkName, but also returns true for a match whose key
     * is null, where findBookmarkName would return null.
     */
    public final boolean hasBookmark(BookDetail b) {
        if (b == null) return false;
        if (bookmarks == null) return false;
        int len = bookmarks.size();
        int i = 0;
        while (i < len) {
            SearchEntry row = (SearchEntry) bookmarks.get(i);
            if (row.url.equals(b.url)) return true;
            i++;
        }
        return false;
    }

    /**
     * Matches on key rather than url and removes only the first, newest, match. A null key throws
     * NullPointerException once the list has any element.
     */
    public final void removeBookmark(String key) {
        if (bookmarks == null) return;
        int len = bookmarks.size();
        int i = 0;
        while (i < len) {
            SearchEntry row = (SearchEntry) bookmarks.get(i);
            if (key.equals(row.key)) {
                bookmarks.remove(i);
                return;
            }
            i++;
        }
    }

    /**
     * The caches are dropped only when the book really changes. If bookId and pid are the same, the
     * current object and caches are kept and b is ignored. b must be non-null once a book is set.
     */
    public final void setCurrentBook(BookDetail b) {
        // For the first book nothing is compared, and only the two caches are cleared while
        // comments is left as it is.
        if (currentBook == null) {
            currentBook = b;
            cachedEntries = null;
            cachedChapters = null;
            return;
        }
        // The book counts as the same when both bookId and pid are equal. TextUtils.equals treats
        // two null pids as equal, but a null b.bookId throws NullPointerException.
        if (b.bookId.equals(currentBook.bookId) && TextUtils.equals(b.pid, currentBook.pid)) return;
        currentBook = b;
        cachedEntries = null;
        cachedChapters = null;
        // Only a switch from one book to another also drops comments.
        comments = null;
    }
    public String account;
    public String accountId;
    public Object anonymous;
    public String appSession;
    public Object autoLogin;
    public BookDetail bookDetail;
    public BookDetail bookInfo;
    public List bookRecords;
    public List<BookRecord> books;
    public String boundEmail;
    public String boundMobile;
    public List cachedPages;
    public List categoryBooks;
    public int categoryIndex;
    public List categoryItems;
    public List<ListenRecord> chapterGroups2;
    public Object coins;
    /**
     * Set to null by setCurrentBook only when it replaces one book with a different one.
     */
    public List comments;
    public BookDetail currentProgram;
    public BookDetail currentRecord;
    public List downloadItems;
    public List downloadList;
    public List downloadRecords;
    public List downloadedBooks;
    public List downloads;
    public String email;
    public List episodeAdapter;
    public List extras;
    public List favoriteBooks;
    public List favoriteKeys;
    public List featuredBooks;
    public Object featuredGrid;
    public List freeBooks;
    public List gridAdapter;
    public Object guideView;
    public List hiddenItems;
    public List historyBooks;
    public Object homeEpisodes;
    public Object homeFeatured;
    public Object homeGrid;
    public List hotBooks;
    public List hotKeywords;
    public List hotTopics;
    public String isPlaying;
    public List keywordBooks;
    public List keywordItems;
    public List keywords;
    public Object lastSearch;
    public List latestBooks;
    public List lines;
    public List listenRecords;
    public List listenedBooks;
    public Object localBooks;
    public boolean loggedIn;
    public String mobile;
    public List newBooks;
    public Object nickName;
    public String nickname;
    public boolean online;
    public String password;
    public Object pendingTradeIds;
    public Object pendingTrades;
    public String phone;
    public Object playMode;
    public Object points;
    public List purchaseFees;
    public List purchaseItems;
    public List purchaseOrders;
    public List<PurchaseRecord> purchaseRecords;
    public BookDetail purchasedPrograms;
    public List purchases;
    public List recentBooks;
    public List recentTrades;
    public List recommendBooks;
    public Object records;
    public List relatedBooks;
    public Object rememberPassword;
    public Object searchKeyword;
    public BookDetail selectedBook;
    public String sessionId;
    public String sessionToken;
    public List soleBooks;
    public String token;
    public List topBooks;
    public List tracks;
    public List tradeItems;
    public List tradeList;
    public String uid;
    public String updateFlag;
    public String userAccount;
    public String userId;
    public LoginResult userInfo;
    public String userName;
    public String userSession;
    public String username;
    public List bookInfos;
    public Object loggedOut;
    public Object sessionExpired;
}
