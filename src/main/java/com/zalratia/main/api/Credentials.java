/*
 * Plain holder of four strings: kind, name, value and type.
 */
package com.zalratia.main.api;

public final class Credentials {
    public String kind;
    public String name;
    public String value;
    public String type;
}
