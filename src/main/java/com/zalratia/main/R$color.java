/*
 * Lists colour resource ids from 0x7f060000 to 0x7f060010, and the line order here differs from
 * the value order. The three weibosdk_ entries are declared last but hold the three lowest ids, in
 * reverse.
 */
package com.zalratia.main;

public final class R$color {
    /**
     * This value is an id, not an ARGB colour. Resolve it with Resources.getColor before passing
     * it to a colour setter, or the id's bits are used as the colour.
     */
    public static final int transparent = 0x7f060003;
    public static final int titleColor = 0x7f060004;
    
    /**
     * 白色
     */
    public static final int white = 0x7f060005;
    
    /**
     * 黑色
     */
    public static final int black = 0x7f060006;
    
    /**
     * 绿色
     */
    public static final int green = 0x7f060007;
    
    /**
     * 橙色
     */
    public static final int orange = 0x7f060008;
    
    /**
     * 灰色
     */
    public static final int gray = 0x7f060009;
    
    /**
     * 0x7f060010 is hexadecimal, so textview comes right after umeng_fb_color_btn_normal at
     * 0x7f06000f, not after gray at 0x7f060009.
     */
    public static final int textview = 0x7f060010;
    
    public static final int feecolor = 0x7f06000a;
    
    public static final int limitcolor = 0x7f06000b;
    public static final int red = 0x7f06000c;
    public static final int umeng_fb_color_btn_pressed = 0x7f06000e;
    public static final int umeng_fb_color_btn_normal = 0x7f06000f;
    public static final int whitealpha = 0x7f06000d;
    
    public static final int weibosdk_dialog_title_blue = 0x7f060002;
    public static final int weibosdk_text_num_gray = 0x7f060001;
    public static final int weibosdk_transparent = 0x7f060000;
}
