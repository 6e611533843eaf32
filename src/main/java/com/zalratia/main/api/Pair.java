/*
 * Holds a name and a value, with setters for both but a getter only for name.
 */
package com.zalratia.main.api;

/** A name/value pair. */
public final class Pair implements Comparable {
    private String value;
    private String name;

    public final String getName() { return name; }

    public final void setName(String value) { name = value; }
    public final void setValue(String value) { this.value = value; }

    @Override
    public final int compareTo(Object o) {
        // Null gives 1, any Pair gives 0, and other types throw ClassCastException.
        return (Pair) o == null ? 1 : 0;
    }
}
