/*
 * Plain holder of key, value and name strings.
 */
package com.zalratia.main.api;

public final class KeyValueText {
    public String key;
    public String value;
    public String name;
}
