/*
 * Gives the app's 70 layout resources the ids 0x7f030000 to 0x7f030045, one value per field,
 * ordered by a character-code sort of the names rather than by the lines. about is 0x7f030000 and
 * userinfomodify is 0x7f030045. These ids are what setContentView and LayoutInflater.inflate take,
 * while the ids of views inside those layouts live in R$id.
 */
package com.zalratia.main;

public final class R$layout {
    /**
     * about and aboutearrings take the two lowest ids, 0x7f030000 and 0x7f030001, because a name
     * sorts before any longer name it begins.
     */
    public static final int about = 0x7f030000;
    public static final int aboutearrings = 0x7f030001;
    /**
     * activity_main here is 0x7f030002, while the menu of the same name in R$menu is 0x7f0a0000,
     * so the two cannot stand in for each other.
     */
    public static final int activity_main = 0x7f030002;
    public static final int bookcity_footer = 0x7f030006;
    public static final int buydialog = 0x7f03000b;
    /**
     * regist and resetpassword (0x7f030031 and 0x7f030032) are declared near the top but sit near
     * the end in value, just after refresh_header at 0x7f030030.
     */
    public static final int regist = 0x7f030031;
    public static final int resetpassword = 0x7f030032;
    public static final int grid_item = 0x7f030019;
    public static final int grid_item_large = 0x7f03001a;
    public static final int menu_item = 0x7f030027;
    public static final int mymenu = 0x7f03002c;
    public static final int bookcity = 0x7f030005;
    public static final int comment = 0x7f03000c;
    public static final int commentsend = 0x7f03000e;
    public static final int earringscenter = 0x7f030014;
    /**
     * main, mainbottom, mainflipper and mainpage run from 0x7f030021 to 0x7f030024, even though
     * mainbottom and mainpage are declared much further down.
     */
    public static final int main = 0x7f030021;
    public static final int mainflipper = 0x7f030023;
    public static final int mediaplay = 0x7f030025;
    public static final int mypurchase_item = 0x7f03002e;
    public static final int service_agreement = 0x7f030033;
    public static final int setting = 0x7f030034;
    public static final int top_item = 0x7f030039;
    public static final int traderecord_item = 0x7f03003d;
    public static final int bindemail = 0x7f030003;
    public static final int bindmobile = 0x7f030004;
    public static final int sharemblog = 0x7f030035;
    public static final int bookdetail = 0x7f030007;
    public static final int bookdetailcommand = 0x7f030008;
    public static final int booklist = 0x7f030009;
    public static final int bookpart = 0x7f03000a;
    public static final int comment_item = 0x7f03000d;
    public static final int crashdemo = 0x7f03000f;
    public static final int downloaded_child_item = 0x7f030010;
    public static final int downloaded_item = 0x7f030011;
    public static final int downloading_child_item = 0x7f030012;
    public static final int downloading_item = 0x7f030013;
    public static final int episodelist = 0x7f030015;
    public static final int episodelist_item = 0x7f030016;
    public static final int forgetemail = 0x7f030017;
    public static final int forgetmobile = 0x7f030018;
    public static final int history_item = 0x7f03001b;
    public static final int large_item = 0x7f03001c;
    public static final int listenrecord = 0x7f03001d;
    public static final int listenrecord_item = 0x7f03001e;
    public static final int listview_footer = 0x7f03001f;
    public static final int login = 0x7f030020;
    public static final int mainbottom = 0x7f030022;
    public static final int mainpage = 0x7f030024;
    public static final int mediaplaybottom = 0x7f030026;
    public static final int mybook = 0x7f030028;
    public static final int mybook_item = 0x7f030029;
    public static final int mydownload = 0x7f03002a;
    public static final int mydownload_child = 0x7f03002b;
    public static final int mypurchase = 0x7f03002d;
    public static final int refresh_footer = 0x7f03002f;
    public static final int refresh_header = 0x7f030030;
    public static final int sleep_item = 0x7f030036;
    public static final int sleeptimer = 0x7f030037;
    public static final int splash = 0x7f030038;
    public static final int topcommon = 0x7f03003a;
    public static final int toplist = 0x7f03003b;
    public static final int traderecord = 0x7f03003c;
    /**
     * The six umeng_ layouts take 0x7f03003e to 0x7f030043, between traderecord_item at 0x7f03003d
     * and userinfo at 0x7f030044.
     */
    public static final int umeng_common_download_notification = 0x7f03003e;
    public static final int umeng_fb_activity_contact = 0x7f03003f;
    public static final int umeng_fb_activity_conversation = 0x7f030040;
    public static final int umeng_fb_list_header = 0x7f030041;
    public static final int umeng_fb_list_item = 0x7f030042;
    public static final int umeng_fb_new_reply_alert_dialog = 0x7f030043;
    public static final int userinfo = 0x7f030044;
    public static final int userinfomodify = 0x7f030045;
}
