/*
 * Holds an id, a title and a selected flag.
 */
package com.zalratia.main.api;

public final class Preference {
    public String id;
    public String title;
    public boolean selected;
}
