package com.zalratia.main.api;

public final class ChapterInfo {
    public String id;
    public String title;
    public String artist;
    public String date;
    public int order;
    public String file;
    public float left;
    public float top;
    public float imageWidth;
    public float imageHeight;
    public String image;
    public String url;
    public String formattedData;
    public String name;
    public String description;
    public float scale;
    public String thumbUrl;
}
