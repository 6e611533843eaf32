package com.zalratia.main.api;

/** A bookmark or catalog entry: key, url, name and optional description/icon. */
public final class SearchEntry {
    public String description;
    public String iconUrl;
    /**
     * Session removes bookmarks by key but looks them up by url.
     */
    public String key;
    /**
     * addBookmark copies the book title into name and leaves title unset.
     */
    public String name;
    public String title;
    public String url;
}
