/*
 * Holds dimension resource ids from 0x7f070000 to 0x7f07001d. The sizes themselves sit in the
 * resource table and are read with Resources.getDimension or getDimensionPixelSize, which scale
 * them to pixels for the device's display.
 */
package com.zalratia.main;

/*
 * 程序尺寸文件。
 * 该类记录了程序设计尺寸，如果窗口尺寸，控件尺寸。
 */
public final class R$dimen {
    
    public static final int padding_small = 0x7f070000;
    public static final int padding_medium = 0x7f070001;
    public static final int padding_large = 0x7f070002;
    
    /**
     * 对话框左侧边框间隙
     */
    public static final int weibosdk_dialog_left_margin = 0x7f070003;
    /**
     * Together with the left margin above, the four dialog margins take the consecutive ids
     * 0x7f070003 to 0x7f070006, in the order left, top, right, bottom.
     */
    public static final int weibosdk_dialog_top_margin = 0x7f070004;
    public static final int weibosdk_dialog_right_margin = 0x7f070005;
    public static final int weibosdk_dialog_bottom_margin = 0x7f070006;
    public static final int mymenu_width = 0x7f070007;
    public static final int main_width = 0x7f070008;
    /**
     * half_width (0x7f07000a) is declared before bookcity_width (0x7f070009), so neighbouring
     * lines need not hold neighbouring values. When adding an entry, check the values rather than
     * the positions.
     */
    public static final int half_width = 0x7f07000a;
    public static final int bookcity_width = 0x7f070009;
    public static final int bookdetial_detail_height = 0x7f07000b;
    public static final int bookdetial_command_width = 0x7f07000c;
    public static final int bookdetial_command_height = 0x7f07000d;
    public static final int bookdetial_command_marginTop = 0x7f07000e;
    public static final int bookdetial_command_marginLeft = 0x7f07000f;
    public static final int bookdetial_command_marginRight = 0x7f070010;
    public static final int bookdetial_content_marginTop = 0x7f070011;
    public static final int downbutton_selected_width = 0x7f070012;
    public static final int downbutton_unselected_width = 0x7f070013;
    public static final int downbutton_height = 0x7f070014;
    public static final int playingbutton_width = 0x7f070015;
    public static final int home_bar_title_marginLeft = 0x7f070016;
    public static final int play_info_marginTop = 0x7f070017;
    public static final int play_control_marginTop = 0x7f070018;
    public static final int play_button_width = 0x7f070019;
    public static final int play_button_height = 0x7f07001a;
    public static final int play_bottom_height = 0x7f07001b;
    public static final int play_title_marginBottom = 0x7f07001c;
    /**
     * bookdetial_font_size holds the highest id here, 0x7f07001d, while the other bookdetial_
     * entries sit at 0x7f07000b to 0x7f070011.
     */
    public static final int bookdetial_font_size = 0x7f07001d;
}
