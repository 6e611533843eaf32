/*
 * Names a category by name and url, with two PurchaseRecord arrays.
 */
package com.zalratia.main.api;

public final class Category {
    public String name;
    public String url;
    public PurchaseRecord[] purchases;
    public PurchaseRecord[] segments;
}
