/*
 * Plain holder of six strings that identify and label a genre.
 */
package com.zalratia.main.api;

public final class Genre {
    public String id;
    public String name;
    public String value;
    public String code;
    public String label;
    public String category;
}
