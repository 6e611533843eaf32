/*
 * Holds the id of the single menu resource, which is loaded through a MenuInflater.
 */
package com.zalratia.main;

public final class R$menu {
    public static final int activity_main = 0x7f0a0000;
}
