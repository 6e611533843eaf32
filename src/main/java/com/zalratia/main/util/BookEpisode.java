/*
 * Plain data holder for one episode row with public fields and no checks. The eight-argument
 * constructor writes each argument into two fields, a named one and a lettered one, so both
 * spellings read the same value; the empty constructor leaves every field null or 0.
 */
package com.zalratia.main.util;

/**
 * An episode row: eid, title, pgid, playurl, desc, listorder, size, agid in constructor order.
 */
public final class BookEpisode {

	public String eid;
	public String a;
	public String title;
	public String b;
	public String pgid;
	public String c;
	public String playUrl;
	public String d;
	public String desc;
	public String e;
	public int listOrder;
	public int f;
	public int size;
	public int g;
	public String agid;
	public String h;
	public String sourceUrl;
	public String containerId;
	public String baseUrl;
	public int position;
	public int status;
	public String version;

	public BookEpisode() {
	}

	/**
	 * sourceUrl, containerId, baseUrl, position, status, version, id and ownerKey are not set here
	 * and keep null or 0.
	 */
	public BookEpisode(String eid, String title, String pgid, String playUrl, String desc, int listOrder, int size, String agid) {
		this.a = eid;
		this.eid = eid;
		this.b = title;
		this.title = title;
		this.c = pgid;
		this.pgid = pgid;
		this.d = playUrl;
		this.playUrl = playUrl;
		this.e = desc;
		this.desc = desc;
		this.f = listOrder;
		this.listOrder = listOrder;
		this.g = size;
		this.size = size;
		this.h = agid;
		this.agid = agid;
	}
	public String id;
	public Object ownerKey;
}
