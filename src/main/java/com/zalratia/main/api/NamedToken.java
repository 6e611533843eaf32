/*
 * Holds data, name and type strings behind setters, with getters for data and name only; instances
 * compare equal to any other NamedToken.
 */
package com.zalratia.main.api;

public final class NamedToken implements Comparable {
    private String data;
    private String name;
    private String type;

    public final String getData() { return data; }
    public final String getName() { return name; }
    public final void setData(String value) { data = value; }
    public final void setName(String value) { name = value; }
    public final void setType(String value) { type = value; }

    @Override
    public final int compareTo(Object o) {
        // Casts before testing, so an argument of another type throws ClassCastException; null
        // gives 1 and any NamedToken gives 0.
        return (NamedToken) o == null ? 1 : 0;
    }
}
