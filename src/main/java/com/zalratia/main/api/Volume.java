package com.zalratia.main.api;

import java.util.List;

/** A volume: a volume label plus its list of chapters. */
public final class Volume {
    public String label;
    public String url;
    /**
     * Raw List; callers must cast the elements.
     */
    public List chapters;
    public String name;
    public List entries;
}
