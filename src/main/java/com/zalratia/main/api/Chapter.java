/*
 * Carries a chapter's id, title, links and summary, two BookDetail references, untyped page and
 * item lists, an error object and paging values kept as strings.
 */
package com.zalratia.main.api;

import java.util.List;

public final class Chapter {
    public List pages;
    public String id;
    public String title;
    public String url;
    public String coverUrl;
    public BookDetail book;
    public String summary;
    public BookDetail bookDetail;
    public String currentPage;
    public Object error;
    public List items;
    public String pageCount;
}
