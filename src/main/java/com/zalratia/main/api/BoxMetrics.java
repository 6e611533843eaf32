/*
 * Holds three float metrics named ascent, descent and leading, plus a label and a value.
 */
package com.zalratia.main.api;

public final class BoxMetrics {
    public float ascent;
    public float descent;
    public float leading;
    public String label;
    public String value;
}
