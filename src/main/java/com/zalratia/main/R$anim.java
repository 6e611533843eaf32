/*
 * Names the app's animation resources as int ids running from 0x7f040000 (enteralpha) to
 * 0x7f04001a (zoomout), with values rising in the same order as the names sort. The shared 0x7f04
 * upper half holds the package byte and this class's type byte, and the low half counts entries.
 * Because each field is a compile-time constant, Java copies the value into every class that reads
 * it, so a changed value takes effect only after those classes are recompiled.
 */
package com.zalratia.main;

public final class R$anim {
    
    /**
     * These are ids, not animations. AnimationUtils.loadAnimation or a transition call must
     * resolve them against the packaged resource table, and that table has to hold the same id for
     * the name.
     */
    public static final int enteralpha = 0x7f040000;
    
    public static final int exitalpha = 0x7f040001;
    public static final int in_bottomtotop = 0x7f040002;
    public static final int in_lefttoright = 0x7f040003;
    public static final int in_lefttoright_48 = 0x7f040004;
    public static final int in_righttoleft = 0x7f040005;
    public static final int in_righttoleft_48 = 0x7f040006;
    public static final int in_smalltolarge = 0x7f040007;
    public static final int in_toptobottom = 0x7f040008;
    public static final int out_bottomtotop = 0x7f040009;
    public static final int out_largetosmall = 0x7f04000a;
    public static final int out_lefttoright = 0x7f04000b;
    public static final int out_lefttoright_48 = 0x7f04000c;
    public static final int out_righttoleft = 0x7f04000d;
    public static final int out_righttoleft_0 = 0x7f04000e;
    public static final int out_righttoleft_48 = 0x7f04000f;
    public static final int out_toptobottom = 0x7f040010;
    public static final int slide_left_in = 0x7f040011;
    public static final int slide_left_out = 0x7f040012;
    public static final int slide_right_in = 0x7f040013;
    public static final int slide_right_out = 0x7f040014;
    public static final int umeng_fb_slide_in_from_left = 0x7f040015;
    public static final int umeng_fb_slide_in_from_right = 0x7f040016;
    public static final int umeng_fb_slide_out_from_left = 0x7f040017;
    public static final int umeng_fb_slide_out_from_right = 0x7f040018;
    public static final int zoomin = 0x7f040019;
    public static final int zoomout = 0x7f04001a;
}
