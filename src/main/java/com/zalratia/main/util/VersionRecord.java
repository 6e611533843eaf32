package com.zalratia.main.util;

/**
 * A page of a book as it is kept, with the key it is sorted by.
 */
public final class VersionRecord {

	public String sourceUrl;
	public String containerId;
	public String baseUrl;
	public String title;
	public int position;
	public int status;
	public String version;
	public String sortKey;
}
