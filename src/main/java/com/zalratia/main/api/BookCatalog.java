/*
 * Holds one book's catalog: author, id, title, cover link, a typed list of PageItem chapters, an
 * untyped episode list and paging counters kept as strings.
 */
package com.zalratia.main.api;

import java.util.List;

public final class BookCatalog {
    public String author;
    public List<PageItem> chapters;
    public String bookId;
    public String bookTitle;
    public String coverUrl;
    public String currentPage;
    public List episodes;
    public String pageCount;
    public String totalCount;
}
