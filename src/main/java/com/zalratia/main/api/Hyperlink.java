/*
 * Holds a link's id, title and url, with code, message and session id strings.
 */
package com.zalratia.main.api;

public final class Hyperlink {
    public String id;
    public String title;
    public String url;
    public String code;
    public String message;
    public String sessionId;
}
