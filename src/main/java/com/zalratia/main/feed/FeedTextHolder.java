package com.zalratia.main.feed;

/**
 * Holds one text value set at construction. There is no setter.
 */
public final class FeedTextHolder {
  private String text;

  // constructors
  public FeedTextHolder(String text) {
    this.text = text;
  }

  // properties
  public final String getText() {
    return this.text;
  }
}
