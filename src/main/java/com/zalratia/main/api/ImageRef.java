/*
 * Plain holder of the id, max, path, name and url strings for an image.
 */
package com.zalratia.main.api;

public final class ImageRef {
    public String id;
    public String max;
    public String path;
    public String name;
    public String url;
}
