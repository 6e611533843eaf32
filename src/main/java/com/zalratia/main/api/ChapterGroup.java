/*
 * Groups an array of SearchEntry items under a name and url.
 */
package com.zalratia.main.api;

public final class ChapterGroup {
    public SearchEntry[] items;
    public String name;
    public String url;
}
