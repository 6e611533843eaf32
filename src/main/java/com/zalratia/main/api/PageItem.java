/*
 * Serializable record for one page or audio part of a book, with ids, urls, title, ordering
 * numbers and status. Session converts it to and from the util package's DownloadItem, ChapterInfo
 * and BookEpisode records.
 */
package com.zalratia.main.api;

import java.io.Serializable;

public final class PageItem implements Comparable, Serializable {
    public String sourceUrl;
    public String containerId;
    public String baseUrl;
    public String title;
    public int position;
    public int status;
    public String version;

    @Override
    public final int compareTo(Object o) {
        // A null argument gives 1 and any PageItem gives 0, so all instances compare equal; an
        // argument of another type throws ClassCastException at the cast.
        return (PageItem) o == null ? 1 : 0;
    }
    public String bookId;
    public String chapterId;
    public String pageUrl;
    public int index;
    public int count;
    public String path;
    public String audioUrl;
    public String duration;
    public int fileSize;
    public String id;
    public String length;
    public int number;
    public int size;
    public int sortIndex;
    public int state;
    public String updateTime;
    public String url;
}
