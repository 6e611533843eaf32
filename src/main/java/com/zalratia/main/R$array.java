/*
 * Gives the ids of two array resources, which are read through the Resources array getters.
 */
package com.zalratia.main;

public final class R$array {
    public static final int api_types = 0x7f050000;
    public static final int examples = 0x7f050001;
}
