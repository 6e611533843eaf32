/*
 * Holds a setting's key, value, display name and pref, with selected and enabled flags.
 */
package com.zalratia.main.api;

public final class ReadingSetting {
    public boolean selected;
    public String displayName;
    public String pref;
    public String key;
    public String value;
    public boolean enabled;
}
