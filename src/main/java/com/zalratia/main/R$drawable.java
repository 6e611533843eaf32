/*
 * Maps the app's drawable resource names to 365 int ids sharing the 0x7f02 prefix, from
 * ad_button_bg at 0x7f020000 up to zcx_button at 0x7f02016c. The values follow a character-code
 * sort of the names, not the order of the lines: digits sort before '_', and '_' sorts before
 * letters. Callers turn an id into an image through the platform, for example
 * Resources.getDrawable, setImageResource or setBackgroundResource. As compile-time constants, the
 * values are inlined into the classes that read them, so an edit here changes nothing until those
 * classes are rebuilt.
 */
package com.zalratia.main;

public final class R$drawable {
           
    /**
     * bar_list_bg (0x7f020006) and bar_bottom (0x7f020005) are declared above ad_button_bg
     * (0x7f020000), so line order says nothing about value order. A new entry's value comes from
     * the resource table, not from where its line sits.
     */
    public static final int bar_list_bg = 0x7f020006;
    public static final int bar_bottom = 0x7f020005;
    public static final int bar_top = 0x7f020007;
    /**
     * ad_button_bg holds entry 0x000, the lowest drawable id, which matches 'ad' sorting first
     * among the names.
     */
    public static final int ad_button_bg = 0x7f020000;
    public static final int android_2dimencode = 0x7f020001;
    /**
     * back_button, back_button_bg and backx_button take 0x7f020002 to 0x7f020004 in a row. A name,
     * its _bg form and its x form sort next to each other because '_' comes before 'x'.
     */
    public static final int back_button = 0x7f020002;
    public static final int back_button_bg = 0x7f020003;
    public static final int backx_button = 0x7f020004;
    public static final int barx_list_bg = 0x7f020008;
    public static final int bg_btn = 0x7f020009;
    public static final int bg_content = 0x7f02000a;
    public static final int bg_delwords = 0x7f02000b;
    public static final int bg_delwords_nor = 0x7f02000c;
    public static final int bg_delwords_sel = 0x7f02000d;
    public static final int bg_title = 0x7f02000e;
    public static final int bj_bookcity = 0x7f02000f;
    public static final int bj_main = 0x7f020010;
    public static final int bj_my = 0x7f020011;
    public static final int bookcity_button_bg = 0x7f020012;
    /**
     * buydialog_bg at 0x7f020015 splits the buy group. This leaves buyx_button at 0x7f020016
     * rather than right after buy_button_bg at 0x7f020014, because 'd' sorts between '_' and 'x'.
     */
    public static final int buy_button = 0x7f020013;
    public static final int buy_button_bg = 0x7f020014;
    public static final int buydialog_bg = 0x7f020015;
    public static final int buyx_button = 0x7f020016;
    public static final int cancel_button = 0x7f020017;
    public static final int cancel_button_bg = 0x7f020018;
    public static final int cancelx_button = 0x7f020019;
    public static final int clear_button_bg = 0x7f02001a;
    public static final int close_button = 0x7f02001b;
    public static final int close_button_bg = 0x7f02001c;
    /**
     * close_normal, close_press and close_selector take 0x7f02001d to 0x7f02001f. They sit between
     * close_button_bg at 0x7f02001c and closex_button at 0x7f020020.
     */
    public static final int close_normal = 0x7f02001d;
    public static final int close_press = 0x7f02001e;
    public static final int close_selector = 0x7f02001f;
    public static final int closex_button = 0x7f020020;
    public static final int continuelisten_button = 0x7f020021;
    public static final int continuelisten_button_bg = 0x7f020022;
    public static final int continuelistenx_button = 0x7f020023;
    public static final int custom_dialog_bg = 0x7f020024;
    public static final int cxhq_button = 0x7f020025;
    public static final int cxhq_button_bg = 0x7f020026;
    public static final int cxhqx_button = 0x7f020027;
    public static final int del_pic = 0x7f020028;
    public static final int delete_button_bg = 0x7f020029;
    public static final int dialog_bg = 0x7f02002a;
    public static final int dl_button = 0x7f02002b;
    public static final int dl_button_bg = 0x7f02002c;
    public static final int dlx_button = 0x7f02002d;
    public static final int dlzc_button = 0x7f02002e;
    /**
     * down_progress_bg, down_progress_seekbar and down_seekbar_progress take 0x7f02002f to
     * 0x7f020031, in the order their names sort.
     */
    public static final int down_progress_bg = 0x7f02002f;
    public static final int down_progress_seekbar = 0x7f020030;
    public static final int down_seekbar_progress = 0x7f020031;
    public static final int earringscenter_button_bg = 0x7f020032;
    /**
     * The three ewallet_ entries are 0x7f020033 to 0x7f020035, in the order failure, in, out,
     * which is also their sort order.
     */
    public static final int ewallet_failure_bg = 0x7f020033;
    public static final int ewallet_in_bg = 0x7f020034;
    public static final int ewallet_out_bg = 0x7f020035;
    public static final int fee_bg = 0x7f020036;
    public static final int help_main = 0x7f020037;
    public static final int help_my = 0x7f020038;
    public static final int home_bar_top = 0x7f020039;
    /**
     * home_button_bg is declared before home_bar_top_bg yet holds the larger value, 0x7f02003c
     * against 0x7f02003a, because 'home_ba' sorts ahead of 'home_bu'.
     */
    public static final int home_button_bg = 0x7f02003c;
    public static final int home_bar_top_bg = 0x7f02003a;
    public static final int home_barx_top = 0x7f02003b;
    /**
     * The ic_ entries (0x7f02003d to 0x7f020040) come before icon at 0x7f020041, since '_' sorts
     * before 'o'.
     */
    public static final int ic_action_search = 0x7f02003d;
    public static final int ic_launcher = 0x7f02003e;
    public static final int ic_pulltorefresh_arrow = 0x7f02003f;
    public static final int ic_pulltorefresh_arrow_up = 0x7f020040;
    /**
     * icon and icon48 are neighbours at 0x7f020041 and 0x7f020042 because the digit '4' sorts
     * before '_'. icon_ad follows at 0x7f020043.
     */
    public static final int icon = 0x7f020041;
    public static final int icon48 = 0x7f020042;
    public static final int icon_ad = 0x7f020043;
    public static final int icon_bookcity = 0x7f020044;
    public static final int icon_checked = 0x7f020045;
    public static final int icon_checked_bg = 0x7f020046;
    public static final int icon_clear = 0x7f020047;
    public static final int icon_comment = 0x7f020048;
    public static final int icon_delete = 0x7f020049;
    public static final int icon_delete_input = 0x7f02004a;
    public static final int icon_delwords = 0x7f02004b;
    public static final int icon_earringscenter = 0x7f02004c;
    public static final int icon_favorit = 0x7f02004d;
    public static final int icon_favorit_none = 0x7f02004e;
    public static final int icon_find = 0x7f02004f;
    public static final int icon_home = 0x7f020050;
    public static final int icon_hot = 0x7f020051;
    public static final int icon_listenrecord = 0x7f020052;
    public static final int icon_main = 0x7f020053;
    public static final int icon_my = 0x7f020054;
    public static final int icon_mybook = 0x7f020055;
    public static final int icon_mydownload = 0x7f020056;
    public static final int icon_new = 0x7f020057;
    public static final int icon_playing = 0x7f020058;
    public static final int icon_search = 0x7f020059;
    public static final int icon_search_bg = 0x7f02005a;
    public static final int icon_selected = 0x7f02005b;
    public static final int icon_set = 0x7f02005c;
    public static final int icon_unchecked = 0x7f02005d;
    public static final int icon_unchecked_bg = 0x7f02005e;
    public static final int icon_unselected = 0x7f02005f;
    public static final int icon_user = 0x7f020060;
    public static final int icon_zoomin = 0x7f020061;
    public static final int icon_zoomin_bg = 0x7f020062;
    /**
     * The iconx_ group, 0x7f020063 to 0x7f020075, starts right after icon_zoomin_bg at 0x7f020062,
     * since 'x' sorts after '_'.
     */
    public static final int iconx_ad = 0x7f020063;
    public static final int iconx_bookcity = 0x7f020064;
    public static final int iconx_checked = 0x7f020065;
    public static final int iconx_clear = 0x7f020066;
    public static final int iconx_comment = 0x7f020067;
    public static final int iconx_delete = 0x7f020068;
    public static final int iconx_earringscenter = 0x7f020069;
    public static final int iconx_favorit = 0x7f02006a;
    public static final int iconx_home = 0x7f02006b;
    public static final int iconx_listenrecord = 0x7f02006c;
    public static final int iconx_main = 0x7f02006d;
    public static final int iconx_my = 0x7f02006e;
    public static final int iconx_mybook = 0x7f02006f;
    public static final int iconx_mydownload = 0x7f020070;
    public static final int iconx_playing = 0x7f020071;
    public static final int iconx_search = 0x7f020072;
    public static final int iconx_set = 0x7f020073;
    public static final int iconx_unchecked = 0x7f020074;
    public static final int iconx_zoomin = 0x7f020075;
    public static final int image_background = 0x7f020076;
    public static final int input_body = 0x7f020077;
    public static final int lb_downloaded = 0x7f020078;
    public static final int lb_downloading = 0x7f020079;
    public static final int lb_indicator = 0x7f02007a;
    public static final int lb_list_bg = 0x7f02007b;
    public static final int lb_list_item_bg = 0x7f02007c;
    public static final int lb_locked = 0x7f02007d;
    public static final int lbx_list_bg = 0x7f02007e;
    public static final int list_item_bg = 0x7f02007f;
    public static final int listen_button_bg = 0x7f020080;
    public static final int listen_local = 0x7f020081;
    public static final int listen_online = 0x7f020082;
    public static final int load_list_bg = 0x7f020083;
    public static final int load_list_item_bg = 0x7f020084;
    public static final int loading = 0x7f020085;
    public static final int loadx_list_bg = 0x7f020086;
    public static final int logout_button = 0x7f020087;
    public static final int logout_button_bg = 0x7f020088;
    public static final int logoutx_button = 0x7f020089;
    public static final int main_button_bg = 0x7f02008a;
    /**
     * more_button sits at 0x7f02008f, not next to main_button_bg at 0x7f02008a, because the four
     * media_ entries declared further down take 0x7f02008b to 0x7f02008e.
     */
    public static final int more_button = 0x7f02008f;
    public static final int more_button_bg = 0x7f020090;
    public static final int morex_button = 0x7f020091;
    public static final int my_button_bg = 0x7f020092;
    public static final int mybook_button_bg = 0x7f020093;
    public static final int mydownload_button_bg = 0x7f020094;
    /**
     * play0_favorit at 0x7f0200a0 comes before every play_ entry because '0' sorts before '_'.
     * Most play_ lines are declared near the end of the class.
     */
    public static final int play0_favorit = 0x7f0200a0;
    public static final int play0_favorit_bg = 0x7f0200a1;
    public static final int play0_timer = 0x7f0200a2;
    public static final int play0x_favorit = 0x7f0200a3;
    /**
     * play_disk (0x7f0200b0) lies inside the play_ range 0x7f0200a4 to 0x7f0200bb, even though
     * most members of that range are declared much lower down.
     */
    public static final int play_disk = 0x7f0200b0;
    public static final int play_dot = 0x7f0200b1;
    public static final int play_finger = 0x7f0200b4;
    public static final int play_load = 0x7f0200b5;
    /**
     * player_seekbar_progress (0x7f0200bf) is declared before player_progress_bg (0x7f0200bc).
     * 'progress' sorts before 'seekbar', so the values run opposite to the lines here.
     */
    public static final int player_seekbar_progress = 0x7f0200bf;
    public static final int player_seekbar_thumb = 0x7f0200c0;
    public static final int player_progress_bg = 0x7f0200bc;
    public static final int player_progress_buffering = 0x7f0200bd;
    public static final int player_progress_playing = 0x7f0200be;
    public static final int player_thumb_normal = 0x7f0200c1;
    public static final int player_thumb_press = 0x7f0200c2;
    /**
     * playing_button_bg at 0x7f0200c3 follows the player_ entries and precedes the playx_ group at
     * 0x7f0200c4 to 0x7f0200c9, matching the sort order 'e', 'i', 'x'.
     */
    public static final int playing_button_bg = 0x7f0200c3;
    /**
     * point1 and point2 here are 0x7f0200cd and 0x7f0200ce. The point1 to point5 in R$id use the
     * 0x7f0b prefix, so a drawable and a view id with the same name never share an int.
     */
    public static final int point1 = 0x7f0200cd;
    public static final int point2 = 0x7f0200ce;
    public static final int recharge_button = 0x7f0200cf;
    public static final int recharge_button_bg = 0x7f0200d0;
    public static final int rechargex_button = 0x7f0200d1;
    public static final int sc_list_bg = 0x7f0200d2;
    public static final int sc_list_item_bg = 0x7f0200d3;
    public static final int scx_list_bg = 0x7f0200d4;
    public static final int search_bg = 0x7f0200d5;
    public static final int search_body = 0x7f0200d6;
    public static final int set_button_bg = 0x7f0200d7;
    public static final int shape_rectangle = 0x7f0200d8;
    public static final int sjmm_button = 0x7f0200d9;
    public static final int sjmm_button_bg = 0x7f0200da;
    public static final int sjmmx_button = 0x7f0200db;
    public static final int sjzc0_button = 0x7f0200dc;
    public static final int sjzc_button = 0x7f0200dd;
    public static final int sjzc_button_bg = 0x7f0200de;
    public static final int sjzcx_button = 0x7f0200df;
    public static final int sleep_list_bg = 0x7f0200e0;
    public static final int sleep_list_item_bg = 0x7f0200e1;
    public static final int sleepx_list_bg = 0x7f0200e2;
    /**
     * splash here (0x7f0200e3) and splash in R$layout (0x7f030038) share a name, but their type
     * bytes differ, 0x02 against 0x03.
     */
    public static final int splash = 0x7f0200e3;
    public static final int split_btn = 0x7f0200e4;
    public static final int split_left = 0x7f0200e5;
    public static final int split_right = 0x7f0200e6;
    public static final int stop_button = 0x7f0200e7;
    public static final int sz1_arrow = 0x7f0200e8;
    public static final int sz_button_bottom = 0x7f0200e9;
    public static final int sz_button_bottom_bg = 0x7f0200ea;
    public static final int sz_button_center = 0x7f0200eb;
    public static final int sz_button_center_bg = 0x7f0200ec;
    public static final int sz_button_roundrect = 0x7f0200ed;
    public static final int sz_button_roundrect_bg = 0x7f0200ee;
    public static final int sz_button_top = 0x7f0200ef;
    public static final int sz_button_top_bg = 0x7f0200f0;
    public static final int szx_button_bottom = 0x7f0200f1;
    public static final int szx_button_center = 0x7f0200f2;
    public static final int szx_button_roundrect = 0x7f0200f3;
    public static final int szx_button_top = 0x7f0200f4;
    /**
     * xpl_bg at 0x7f02012c follows the last weibosdk_ entry at 0x7f02012b, although the xpl_ lines
     * are declared well before the weibosdk_ block.
     */
    public static final int xpl_bg = 0x7f02012c;
    public static final int xpl_input_bg = 0x7f02012d;
    public static final int xpl_send = 0x7f02012e;
    public static final int xpl_send_button_bg = 0x7f02012f;
    public static final int xplx_send = 0x7f020130;
    /**
     * xq0_favorit, xq1_buy and the two xq2_ entries take 0x7f020131 to 0x7f020134, ahead of
     * xq_button at 0x7f020135, because digits sort before '_'.
     */
    public static final int xq0_favorit = 0x7f020131;
    public static final int xq1_buy = 0x7f020132;
    public static final int xq2_buy = 0x7f020133;
    public static final int xq2_limit = 0x7f020134;
    public static final int xq_button = 0x7f020135;
    public static final int xq_button_bg = 0x7f020136;
    public static final int xq_buy = 0x7f020137;
    public static final int xq_buy_bg = 0x7f020138;
    public static final int xq_command_small = 0x7f020139;
    public static final int xq_command_small_bg = 0x7f02013a;
    public static final int xq_comment = 0x7f02013b;
    public static final int xq_comment_bg = 0x7f02013c;
    public static final int xq_download = 0x7f02013d;
    public static final int xq_download_bg = 0x7f02013e;
    public static final int xq_favorit = 0x7f02013f;
    public static final int xq_favorit_bg = 0x7f020140;
    public static final int xq_fee = 0x7f020141;
    public static final int xq_limit = 0x7f020142;
    public static final int xq_limit_bg = 0x7f020143;
    public static final int xq_link = 0x7f020144;
    public static final int xq_link_bg = 0x7f020145;
    public static final int xq_link_disable = 0x7f020146;
    /**
     * The xqcontinue_, xqlist_ and xqlisten_ families run from 0x7f020147 to 0x7f02014f.
     * xqlist_button_bg (0x7f02014b) comes before xqlisten_button (0x7f02014c) because '_' sorts
     * before 'e'.
     */
    public static final int xqcontinue_button = 0x7f020147;
    public static final int xqcontinue_button_bg = 0x7f020148;
    public static final int xqcontinuex_button = 0x7f020149;
    public static final int xqlist_button = 0x7f02014a;
    public static final int xqlist_button_bg = 0x7f02014b;
    public static final int xqlisten_button = 0x7f02014c;
    public static final int xqlisten_button_bg = 0x7f02014d;
    public static final int xqlistenx_button = 0x7f02014e;
    public static final int xqlistx_button = 0x7f02014f;
    public static final int xqtrial_button = 0x7f020150;
    public static final int xqtrial_button_bg = 0x7f020151;
    public static final int xqtrialx_button = 0x7f020152;
    public static final int xqx2_limit = 0x7f020153;
    public static final int xqx_button = 0x7f020154;
    public static final int xqx_buy = 0x7f020155;
    public static final int xqx_command_small = 0x7f020156;
    public static final int xqx_comment = 0x7f020157;
    public static final int xqx_download = 0x7f020158;
    public static final int xqx_favorit = 0x7f020159;
    public static final int xqx_link = 0x7f02015a;
    public static final int xz_button = 0x7f02015b;
    public static final int xzicon_play = 0x7f02015c;
    public static final int xzicon_play_bg = 0x7f02015d;
    public static final int xziconx_play = 0x7f02015e;
    public static final int xzz_button = 0x7f02015f;
    public static final int xzzx_button = 0x7f020160;
    public static final int yxz_button = 0x7f020161;
    public static final int yxz_detail = 0x7f020162;
    public static final int yxz_detail_bg = 0x7f020163;
    public static final int yxzx_button = 0x7f020164;
    public static final int yxzx_detail = 0x7f020165;
    public static final int yzm_button = 0x7f020166;
    public static final int yzm_button_bg = 0x7f020167;
    public static final int yzmx_button = 0x7f020168;
    public static final int zc_button = 0x7f020169;
    public static final int zc_button_bg = 0x7f02016a;
    /**
     * zc_button_disable at 0x7f02016b sits between zc_button_bg and zcx_button. zcx_button at
     * 0x7f02016c is the highest drawable id here.
     */
    public static final int zc_button_disable = 0x7f02016b;
    public static final int zcx_button = 0x7f02016c;
    /**
     * The play_ pairs from here on are declared with the _bg line first. Even so, play_comment
     * (0x7f0200ae) is one below play_comment_bg (0x7f0200af), because a name sorts before its own
     * extension.
     */
    public static final int play_comment_bg = 0x7f0200af;
    public static final int play_comment = 0x7f0200ae;
    public static final int play_favorit_bg = 0x7f0200b3;
    public static final int play_favorit = 0x7f0200b2;
    public static final int play_more_bg = 0x7f0200b7;
    public static final int play_more = 0x7f0200b6;
    public static final int play_timer_bg = 0x7f0200b9;
    public static final int play_timer = 0x7f0200b8;
    public static final int play_weibo_bg = 0x7f0200bb;
    public static final int play_weibo = 0x7f0200ba;
    public static final int play_close_bg = 0x7f0200ad;
    public static final int play_close = 0x7f0200ac;
    public static final int playx_close = 0x7f0200c4;
    public static final int playx_comment = 0x7f0200c5;
    public static final int playx_favorit = 0x7f0200c6;
    public static final int playx_more = 0x7f0200c7;
    public static final int playx_timer = 0x7f0200c8;
    public static final int playx_weibo = 0x7f0200c9;
    /**
     * The pl_ entries, 0x7f020097 to 0x7f02009f, come before play0_favorit at 0x7f0200a0, since
     * the '_' in 'pl_' sorts before the 'a' in 'play'.
     */
    public static final int pl_button_bg = 0x7f02009a;
    public static final int pl_button = 0x7f020099;
    public static final int pl_hide_bg = 0x7f02009d;
    public static final int pl_hide = 0x7f02009c;
    public static final int pl_show_bg = 0x7f02009f;
    public static final int pl_show = 0x7f02009e;
    /**
     * The plx_ entries at 0x7f0200ca to 0x7f0200cc follow the playx_ group, because 'a' sorts
     * before 'x' as the third character.
     */
    public static final int plx_button = 0x7f0200ca;
    public static final int plx_hide = 0x7f0200cb;
    public static final int plx_show = 0x7f0200cc;
    public static final int pl_body = 0x7f020097;
    public static final int pl_bottom = 0x7f020098;
    public static final int pl_comment = 0x7f02009b;
    /**
     * The play_btn_ entries span 0x7f0200a4 to 0x7f0200ab. Each _c variant is one above its base
     * name; for example, play_btn_before is 0x7f0200a4 and play_btn_before_c is 0x7f0200a5.
     */
    public static final int play_btn_play_c = 0x7f0200a9;
    public static final int play_btn_before_c = 0x7f0200a5;
    public static final int play_btn_behind_c = 0x7f0200a7;
    public static final int play_btn_stop_c = 0x7f0200ab;
    public static final int play_btn_behind = 0x7f0200a6;
    public static final int play_btn_before = 0x7f0200a4;
    public static final int play_btn_play = 0x7f0200a8;
    public static final int play_btn_stop = 0x7f0200aa;
    public static final int title_logo = 0x7f0200f5;
    public static final int title_shape_bg = 0x7f0200f6;
    /**
     * media_play_bg2 is declared before media_play_bg1 but holds the larger value, 0x7f02008d
     * against 0x7f02008c.
     */
    public static final int media_play_bg2 = 0x7f02008d;
    public static final int media_play_bg1 = 0x7f02008c;
    public static final int media_next_bg = 0x7f02008b;
    public static final int media_prev_bg = 0x7f02008e;
    /**
     * top_1 to top_5 take five consecutive ids, 0x7f0200f7 to 0x7f0200fb. An offset of 0 to 4 from
     * top_1 stays within them, but an offset of 5 reaches umeng_common_gradient_green at
     * 0x7f0200fc.
     */
    public static final int top_1 = 0x7f0200f7;
    public static final int top_2 = 0x7f0200f8;
    public static final int top_3 = 0x7f0200f9;
    public static final int top_4 = 0x7f0200fa;
    public static final int top_5 = 0x7f0200fb;
    /**
     * pic_bg and pic_large_bg hold 0x7f020095 and 0x7f020096. They sit between
     * mydownload_button_bg at 0x7f020094 and pl_body at 0x7f020097.
     */
    public static final int pic_bg = 0x7f020095;
    public static final int pic_large_bg = 0x7f020096;
    /**
     * umeng_common_gradient_green is declared second but holds 0x7f0200fc, the lowest of the three
     * umeng_common_ ids.
     */
    public static final int umeng_common_gradient_orange = 0x7f0200fd;
    public static final int umeng_common_gradient_green = 0x7f0200fc;
    public static final int umeng_common_gradient_red = 0x7f0200fe;
    /**
     * The umeng_fb_ entries run from 0x7f0200ff to 0x7f02011d. umeng_fb_back_selected (0x7f020101)
     * precedes umeng_fb_back_selector (0x7f020102) because 'e' sorts before 'o'.
     */
    public static final int umeng_fb_arrow_right = 0x7f0200ff;
    public static final int umeng_fb_back_normal = 0x7f020100;
    public static final int umeng_fb_back_selected = 0x7f020101;
    public static final int umeng_fb_back_selector = 0x7f020102;
    public static final int umeng_fb_bar_bg = 0x7f020103;
    public static final int umeng_fb_btn_bg_selector = 0x7f020104;
    public static final int umeng_fb_conversation_bg = 0x7f020105;
    public static final int umeng_fb_gradient_green = 0x7f020106;
    public static final int umeng_fb_gradient_orange = 0x7f020107;
    public static final int umeng_fb_gray_frame = 0x7f020108;
    public static final int umeng_fb_list_item = 0x7f020109;
    public static final int umeng_fb_list_item_pressed = 0x7f02010a;
    public static final int umeng_fb_list_item_selector = 0x7f02010b;
    public static final int umeng_fb_logo = 0x7f02010c;
    public static final int umeng_fb_point_new = 0x7f02010d;
    public static final int umeng_fb_point_normal = 0x7f02010e;
    public static final int umeng_fb_reply_left_bg = 0x7f02010f;
    public static final int umeng_fb_reply_right_bg = 0x7f020110;
    public static final int umeng_fb_see_list_normal = 0x7f020111;
    public static final int umeng_fb_see_list_pressed = 0x7f020112;
    public static final int umeng_fb_see_list_selector = 0x7f020113;
    public static final int umeng_fb_statusbar_icon = 0x7f020114;
    public static final int umeng_fb_submit_selector = 0x7f020115;
    public static final int umeng_fb_tick_normal = 0x7f020116;
    public static final int umeng_fb_tick_selected = 0x7f020117;
    public static final int umeng_fb_tick_selector = 0x7f020118;
    public static final int umeng_fb_top_banner = 0x7f020119;
    public static final int umeng_fb_user_bubble = 0x7f02011a;
    public static final int umeng_fb_write_normal = 0x7f02011b;
    public static final int umeng_fb_write_pressed = 0x7f02011c;
    public static final int umeng_fb_write_selector = 0x7f02011d;
    /**
     * The weibosdk_ entries, 0x7f02011e to 0x7f02012b, repeat names from the bg_, close_ and del_
     * entries above but have their own ids; for example, weibosdk_bg_btn is 0x7f02011e and bg_btn
     * is 0x7f020009.
     */
    public static final int weibosdk_bg_btn = 0x7f02011e;
    public static final int weibosdk_bg_content = 0x7f02011f;
    public static final int weibosdk_bg_delwords = 0x7f020120;
    public static final int weibosdk_bg_delwords_nor = 0x7f020121;
    public static final int weibosdk_bg_delwords_sel = 0x7f020122;
    public static final int weibosdk_bg_title = 0x7f020123;
    public static final int weibosdk_close_normal = 0x7f020124;
    public static final int weibosdk_close_press = 0x7f020125;
    public static final int weibosdk_close_selector = 0x7f020126;
    public static final int weibosdk_del_pic = 0x7f020127;
    public static final int weibosdk_dialog_bg = 0x7f020128;
    public static final int weibosdk_icon_delwords = 0x7f020129;
    public static final int weibosdk_image_background = 0x7f02012a;
    public static final int weibosdk_title_logo = 0x7f02012b;
}
