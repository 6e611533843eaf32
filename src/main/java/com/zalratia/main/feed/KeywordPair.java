/*
 * Holds a key and a value, both set by the constructor and read through their getters.
 */
package com.zalratia.main.feed;

public final class KeywordPair {
  private String key;
  private String value;

  //constructors
  public KeywordPair(String key, String value)
  {
    this.key = key;
    this.value = value;
  }

  // properties
  public final String getKey()
  {
    return this.key;
  }

  public final String getValue()
  {
    return this.value;
  }

}
