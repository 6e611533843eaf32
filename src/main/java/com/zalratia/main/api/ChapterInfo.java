/*
 * Flat record holding text metadata (title, author, publisher, isbn, summary), file, image and
 * cover references, and float position, size, scale and rotation values. Session imports a
 * ChapterInfo from the util package, and inside Session that single-type import shadows this
 * same-package class, so Session never uses this type.
 */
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
    public String author;
    public String cover;
    public int pageCount;
    public String path;
    public float offsetX;
    public float offsetY;
    public float rotation;
    public String font;
    public String color;
    public String publisher;
    public String isbn;
    public float score;
    public String summary;
}
