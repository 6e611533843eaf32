/*
 * Describes one download: its source url and content and mime types, byte and progress counters,
 * attempt and retry counts, destination paths, two hash strings and an error text.
 */
package com.zalratia.main.api;

public final class DownloadTask {
    public String contentType;
    public String id;
    public String name;
    public String url;
    public long totalBytes;
    public int status;
    public int progress;
    public int size;
    public int speed;
    public int attempts;
    public int priority;
    public String path;
    public String destDir;
    public String mimeType;
    public String expectedHash;
    public int total;
    public long startedAt;
    public int retries;
    public String error;
    public String hash;
    public String destination;
}
