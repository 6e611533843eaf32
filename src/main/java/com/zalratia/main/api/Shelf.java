package com.zalratia.main.api;

/** A shelf with name, link, sizing, count and a nested array of items. */
public final class Shelf {
    public int cols;
    public int count;
    public DownloadTask[] items;
    public String name;
    public String url;
    public int rows;
    public int width;
    public int height;
    public Object balance;
    public String code;
    public String message;
    public int page;
    public int total;
}
