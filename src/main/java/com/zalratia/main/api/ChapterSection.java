/*
 * Names a section by label, name and url, with two ReadingStyle arrays, styles and items.
 */
package com.zalratia.main.api;

public final class ChapterSection {
    public String label;
    public String url;
    public ReadingStyle[] styles;
    public String name;
    public ReadingStyle[] items;
}
