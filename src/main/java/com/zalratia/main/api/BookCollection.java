/*
 * Groups an array of ChapterInfo items under a name and url.
 */
package com.zalratia.main.api;

public final class BookCollection {
    public String name;
    public ChapterInfo[] items;
    public String url;
}
