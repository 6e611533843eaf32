/*
 * Names a folder by name and url, with an array of ChapterGroup2 entries.
 */
package com.zalratia.main.api;

public final class Folder {
    public String name;
    public ChapterGroup2[] groups;
    public String url;
}
