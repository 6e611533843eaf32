/*
 * Data holder for a downloadable episode row, filled by the nine-argument constructor. Each
 * argument is copied into every field that names the same value, so code reading any of those
 * names sees one value. Fields the constructor does not touch, such as filePath, ownerKey,
 * sourceUrl, position and version, keep null or 0.
 */
package com.zalratia.main.util;

/**
 * An episode row: eid, title, pgid, playurl, desc, listorder, size, agid in constructor order.
 * Then the download flag.
 */
public final class DownloadItem {

	public String eid;
	public String a;
	public String episodeId;
	public String id;
	public String title;
	public String b;
	public String episodeTitle;
	public String name;
	public String pgid;
	public String c;
	public String albumId;
	public String playUrl;
	public String d;
	public String url;
	public String desc;
	public String e;
	public String episodeDesc;
	public int listOrder;
	public int f;
	public int size;
	public int g;
	public String agid;
	public String h;
	public int downloadFlag;
	public int i;
	public int flag;
	public String sourceUrl;
	public String containerId;
	public String baseUrl;
	public int position;
	public int status;
	public String version;
	public int owner;
	public String sortKey;
	public long length;

	public DownloadItem() {
	}

	/**
	 * Beyond the lettered and named pairs, eid also fills sourceId; pgid fills bookId and showId;
	 * title fills episodeName, episode and trackId; downloadFlag fills downloadState and state;
	 * size widens into length, so a size of 2048 gives a length of 2048L.
	 */
	public DownloadItem(String eid, String title, String pgid, String playUrl, String desc, int listOrder, int size, String agid, int downloadFlag) {
		this.a = eid;
		this.episodeId = eid;
		this.id = eid;
		this.eid = eid;
		this.b = title;
		this.episodeTitle = title;
		this.name = title;
		this.title = title;
		this.c = pgid;
		this.albumId = pgid;
		this.pgid = pgid;
		this.d = playUrl;
		this.url = playUrl;
		this.playUrl = playUrl;
		this.e = desc;
		this.episodeDesc = desc;
		this.desc = desc;
		this.f = listOrder;
		this.listOrder = listOrder;
		this.g = size;
		this.size = size;
		this.h = agid;
		this.agid = agid;
		this.i = downloadFlag;
		this.flag = downloadFlag;
		this.downloadFlag = downloadFlag;
		this.sourceId = eid;
		this.bookId = pgid;
		this.showId = pgid;
		this.episodeName = title;
		this.episode = title;
		this.trackId = title;
		this.length = size;
		this.downloadState = downloadFlag;
		this.state = downloadFlag;
	}
	public String bookId;
	public int downloadState;
	public Object episode;
	public String episodeName;
	public Object filePath;
	public Object ownerKey;
	public String showId;
	public String sourceId;
	public int state;
	public Object trackId;
}
