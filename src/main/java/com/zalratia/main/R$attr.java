/*
 * Declares no attribute ids, so naming any field of this class fails to compile.
 */
package com.zalratia.main;

public final class R$attr {
}
