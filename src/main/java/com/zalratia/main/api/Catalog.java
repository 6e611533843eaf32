package com.zalratia.main.api;

import java.util.List;

/** A catalog node: name/url plus its children. */
public final class Catalog {
    /**
     * Raw List of child nodes; callers must cast the elements.
     */
    public List children;
    public String name;
    public String url;
    public String id;
}
