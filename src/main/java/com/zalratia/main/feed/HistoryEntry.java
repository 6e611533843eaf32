/*
 * Holds one text value, set by the constructor and read through getText.
 */
package com.zalratia.main.feed;

public final class HistoryEntry {
  private String text;

  // constructors
  public HistoryEntry(String text) {
    this.text = text;
  }

  // properties
  public final String getText() {
    return this.text;
  }
}
