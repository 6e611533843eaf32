/*
 * Static helpers over MyApp.bookDatabase, which must have been created in MyApp.onCreate. Each
 * helper catches every exception and reports failure by returning false or null; if the database
 * is missing, the resulting NullPointerException is caught the same way. The insert helpers first
 * look up the key and insert only when nothing is found, and they return true in either case. The
 * update helper changes a row only when it already exists.
 */
package com.zalratia.main.util;

import android.content.Context;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.BookDetail;

import java.util.ArrayList;
import java.util.List;

public final class RecordDao {
	private Context context;
	
	public RecordDao(Context context){
		this.context = context;
	}
	
	/**
	 * Returns the stored books in reverse order, so [A, B, C] becomes [C, B, A]. It returns an
	 * empty list when the store gives null or no rows, and null on an error.
	 */
	public static List loadAll(){
		List list = new ArrayList();
		try {
			List records = MyApp.bookDatabase.getAllBooks();
			
			if(records != null && records.size() > 0){
				// 最新的记录在最上面。
				for(int i = records.size() - 1; i >= 0; i--){
					list.add(records.get(i));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}
	
	public static boolean addBook(BookRecord book) {
		boolean success = true;
		try {
			// The duplicate check uses book.b; an existing book is left unchanged and the method
			// still returns true.
			if (MyApp.bookDatabase.getBook(book.b) == null)
				MyApp.bookDatabase.insertBook(book);;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	public static boolean addRecord(BookEpisode episode) {
		
		boolean success = true;
		try {
			// The key for episodes is episode.a; an existing episode is not overwritten.
			if (MyApp.bookDatabase.getBookEpisode(episode.a) == null)
				MyApp.bookDatabase.insertBookEpisode(episode);;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}
	
	/**
	 * Returns false both for a null detail and when the lookup throws.
	 */
	public static boolean exists(BookDetail detail) {
		if (detail == null)
			return false;
		BookRecord book = null;
		try {
			book = MyApp.bookDatabase.getBook(detail.pgid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return book != null;
	}
	
	public static boolean deleteById(String pgid) {
		boolean success = true;
		try {
			// The book's episodes are deleted before the book row itself.
			MyApp.bookDatabase.deleteBookEpisodesByPgid(pgid);
			MyApp.bookDatabase.deleteBook(pgid);
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}
	
	public static boolean addBookFull(String a,String b,String c,String d,String e,int f,int g,String h){
		
		boolean success = true;
		try {
			// Checks on the first argument, a, then passes all eight values in the same order to
			// insertBookEpisode.
			if (MyApp.bookDatabase.getBookEpisode(a) == null)
				MyApp.bookDatabase.insertBookEpisode(a, b, c, d, e, f, g,h);
		} catch (Exception i) {
			i.printStackTrace();
			success = false;
		}
		return success;
	}
	//修改书籍
	public static boolean updateBook(BookRecord bookRecord) {
		boolean success = true;
		try {
			// Passes fields c through w and then b, the key, last. A missing book means no update,
			// yet the method still returns true.
			if (MyApp.bookDatabase.getBook(bookRecord.b) != null)
				MyApp.bookDatabase.updateBook(bookRecord.c, bookRecord.d, bookRecord.e, bookRecord.f, bookRecord.g, bookRecord.h, bookRecord.i, bookRecord.j, bookRecord.k, bookRecord.l, bookRecord.m, bookRecord.n, bookRecord.o, bookRecord.p, bookRecord.q, bookRecord.r, bookRecord.s, bookRecord.t, bookRecord.u, bookRecord.v, bookRecord.w, bookRecord.b);
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}
	
	public static boolean deleteBook(String pgid) {
		boolean success = true;
		try {
			// Calls deleteBookEpisode with the given id; no book row is deleted here.
			MyApp.bookDatabase.deleteBookEpisode(pgid);
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}
	
	public static List queryBooks(String c) {
		
		List list = new ArrayList();
		try {
			// Returns the store's list as it is, replacing the empty list; it returns null only if
			// the call throws.
			list = MyApp.bookDatabase.getBookEpisodes(c);
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		
		return list;
	}

	/**
	 * The stored episodes of a shelf book, in the order TrackStore returns them; null on a
	 * database error.
	 */
	public static List getEpisodes(String pgid) {
		try {
			List episodes = new ArrayList();
			// If the store returns null, iterating it throws, and the catch below turns that into
			// a null result.
			for (BookEpisode row : MyApp.bookDatabase.getBookEpisodes(pgid)) {
				Episode e = new Episode();
				e.id = row.eid;
				e.title = row.title;
				e.bookId = row.pgid;
				e.url = row.playUrl;
				e.duration = row.desc;
				e.size = row.listOrder;
				e.price = row.size;
				e.status = row.agid;
				episodes.add(e);
			}
			return episodes;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
