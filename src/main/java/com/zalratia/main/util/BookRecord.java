package com.zalratia.main.util;

import java.util.List;

/**
 * The 23 columns of a stored book (pid, pgid, title, cid, titleshow, author, announcer, authorweibo,
 * announcerweibo, pic..pic5, onedesc, desc, audiocount, partcount, favcount, commentcount,
 * serialize_status, free_status, fee) in constructor order. Callers name the same column in
 * several ways (TrackStore by letter, the download and listen caches by their own names), so
 * the constructor sets each name of a position.
 */
public final class BookRecord {

	public String a;
	public String b;
	public String c;
	public String title;
	public String d;
	public String e;
	public String f;
	public String author;
	public String g;
	public String h;
	public String i;
	public String j;
	public String k;
	public String l;
	public String m;
	public String n;
	public String o;
	public String p;
	public String q;
	public String r;
	public String s;
	public String t;
	public String u;
	public String v;
	public String w;
	public String id;
	public String bookId;
	public String url;
	public String chapterUrl;
	public String coverUrl;
	public String rating;
	public String viewCount;
	public String updatedDate;
	public String summary;
	public String genre;
	public String language;
	public String publisher;
	public String isbn;
	public String tags;
	public String novelCoin;
	public String free;
	public String limitedTime;
	public String date;
	public String programId;
	public String volumeRow;
	public String discount;
	public List episodes;

	public BookRecord() {
	}

	public BookRecord(String a, String b, String c, String d, String e, String f, String g, String h, String i, String j, String k, String l, String m, String n, String o, String p, String q, String r, String s, String t, String u, String v, String w) {
		this.a = a;
		this.b = b;
		this.title = c;
		this.c = c;
		this.d = d;
		this.e = e;
		this.author = f;
		this.f = f;
		this.g = g;
		this.h = h;
		this.i = i;
		this.j = j;
		this.k = k;
		this.l = l;
		this.m = m;
		this.n = n;
		this.o = o;
		this.p = p;
		this.q = q;
		this.r = r;
		this.s = s;
		this.t = t;
		this.u = u;
		this.v = v;
		this.w = w;
	}
}
