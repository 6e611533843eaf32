package com.zalratia.main.api;

import java.util.List;

/**
 * A program of the catalog, as the catalog client parses it and the screens and stores pass it on.
 */
public final class BookDetail {

	public String announcer;
	public String announcerWeibo;
	public String audioCount;
	public String author;
	public String authorWeibo;
	public String bookId;
	public String categoryId;
	public String chapterUrl;
	public String chargeName;
	public String chargeType;
	public String cid;
	public String commentCount;
	public String coverUrl;
	public String cur;
	public String date;
	public String desc;
	public String deviceId;
	public String discount;
	public String downloadDate;
	public String favCount;
	public String fee;
	public String free;
	public String freeStatus;
	public String genre;
	public String id;
	public String isbn;
	public String language;
	public String lastOpenDate;
	public String limitedTime;
	public String name;
	public String novelCoin;
	public String oneDesc;
	public String partCount;
	public String pgid;
	public String pic;
	public String pic2;
	public String pic3;
	public String pic4;
	public String pic5;
	public String pid;
	public String playCount;
	public String price1;
	public String price2;
	public String programId;
	public String publisher;
	public String rating;
	public String serializeStatus;
	public String summary;
	public String syncState;
	public String tags;
	public String title;
	public String titleShow;
	public String total;
	public String type;
	public String updatedDate;
	public String url;
	public String viewCount;
	public String volumeOrder;
	public String volumeRow;
	public List episodeList;
}
