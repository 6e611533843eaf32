package com.zalratia.main.util;

/**
 * An episode of a book on the shelf, as the download queue and the shelf sync pass it on.
 */
public final class Episode {

	public String bookId;
	public String id;
	public String title;
	public String url;
	public String duration;
	public int size;
	public int price;
	public String status;
}
