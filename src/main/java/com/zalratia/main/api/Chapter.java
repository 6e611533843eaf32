package com.zalratia.main.api;

import java.util.List;

public final class Chapter {
    /**
     * Raw List; callers must cast the elements.
     */
    public List segments;
    public String id;
    public String label;
    public String url;
    public String coverUrl;
    public BookDetail series;
}
