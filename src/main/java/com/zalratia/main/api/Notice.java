/*
 * Plain holder of name, url and id strings.
 */
package com.zalratia.main.api;

public final class Notice {
    public String name;
    public String url;
    public String id;
}
