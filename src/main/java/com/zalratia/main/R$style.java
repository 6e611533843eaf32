/*
 * Gives ids for two styles, which can be applied through setTheme or a Dialog constructor.
 */
package com.zalratia.main;

public final class R$style {
    
    public static final int AppTheme = 0x7f090000;
    
    public static final int Dialog = 0x7f090001;
}
