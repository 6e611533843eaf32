/*
 * Holds x, y and z float coordinates together with key, val, name and type strings.
 */
package com.zalratia.main.api;

public final class TextPlacement {
    public float x;
    public float z;
    public String key;
    public String val;
    public String name;
    public String type;
    public float y;
}
