/*
 * Maps string resource names to ids from 0x7f080000 to 0x7f080035, in an order that follows
 * neither the names nor the lines. app_name holds 0x7f080000, while full_name, declared first,
 * holds 0x7f080014. TextView.setText and Context.getString accept these ids and load the text, but
 * joining an id into a string with + yields its number, not its text.
 */
package com.zalratia.main;

/*
 * 该类进行字符串管理
 */
public final class R$string {
    
    /**
     * The five _title entries hold 0x7f080015 to 0x7f080019 in the order recoms, tops, news,
     * soles, frees, which differs from their line order.
     */
    public static final int full_name = 0x7f080014;
    public static final int frees_title = 0x7f080019;
    public static final int news_title = 0x7f080017;
    public static final int recoms_title = 0x7f080015;
    
    public static final int soles_title = 0x7f080018;
    public static final int testcontent = 0x7f080013;
    public static final int tops_title = 0x7f080016;
    /**
     * The umeng_common_ ids span 0x7f080020 to 0x7f080027, but their lines start at 0x7f080024, so
     * line order gives no hint of value order.
     */
    public static final int umeng_common_action_cancel = 0x7f080024;
    public static final int umeng_common_action_continue = 0x7f080023;
    public static final int umeng_common_action_info_exist = 0x7f080020;
    public static final int umeng_common_action_pause = 0x7f080022;
    public static final int umeng_common_info_interrupt = 0x7f080021;
    public static final int umeng_common_download_failed = 0x7f080027;
    public static final int umeng_common_download_notification_prefix = 0x7f080025;
    public static final int umeng_common_network_break_alert = 0x7f080026;
    public static final int app_name = 0x7f080000;
    public static final int menu_settings = 0x7f080001;
    public static final int title_activity_main = 0x7f080002;
    /**
     * The umeng_fb_ strings span 0x7f080028 to 0x7f080035, and umeng_fb_title at 0x7f08002b is
     * declared last among them.
     */
    public static final int umeng_fb_back = 0x7f08002a;
    public static final int umeng_fb_contact_info_hint = 0x7f080028;
    public static final int umeng_fb_contact_title = 0x7f08002c;
    public static final int umeng_fb_contact_update_at = 0x7f080029;
    /**
     * 信息
     */
    public static final int umeng_fb_contact_info = 0x7f08002d;
    public static final int umeng_fb_reply_content_hint = 0x7f08002e;
    public static final int umeng_fb_send = 0x7f08002f;
    public static final int umeng_fb_reply_content_default = 0x7f080030;
    public static final int umeng_fb_reply_date_default = 0x7f080031;
    public static final int umeng_fb_powered_by = 0x7f080032;
    public static final int umeng_fb_notification_ticker_text = 0x7f080033;
    /**
     * The single_msg and multiple_msg entries are consecutive at 0x7f080034 and 0x7f080035, the
     * two highest string ids.
     */
    public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f080034;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f080035;
    public static final int umeng_fb_title = 0x7f08002b;
    /**
     * 微博提示
     */
    public static final int weibosdk_attention = 0x7f080003;
    public static final int weibosdk_delete_all = 0x7f080004;
    public static final int weibosdk_ok = 0x7f080005;
    /**
     * 取消
     */
    public static final int weibosdk_cancel = 0x7f080006;
    /**
     * 发送
     */
    public static final int weibosdk_send = 0x7f080008;
    /**
     * weibosdk_app_name (0x7f080007) falls between weibosdk_cancel (0x7f080006) and weibosdk_send
     * (0x7f080008) in value, though it is declared after both.
     */
    public static final int weibosdk_app_name = 0x7f080007;
    /**
     * 图片
     */
    public static final int weibosdk_photo = 0x7f080009;
    public static final int weibosdk_close = 0x7f08000a;
    public static final int weibosdk_share_dialog_title = 0x7f08000b;
    
    /**
     * 请登录微博客户端！
     */
    public static final int weibosdk_please_login = 0x7f08000c;
    /**
     * 发送成功！
     */
    public static final int weibosdk_send_sucess = 0x7f08000d;
    /**
     * 发送失败！
     */
    public static final int weibosdk_send_failed = 0x7f08000e;
    /**
     * 删除图片
     */
    public static final int weibosdk_del_pic = 0x7f08000f;
    /**
     * 评论
     */
    public static final int weibosdk_comment = 0x7f080010;
    /**
     * 转发
     */
    public static final int weibosdk_forward = 0x7f080011;
    /**
     * 收藏
     */
    public static final int weibosdk_fav = 0x7f080012;
    /**
     * The xlistview_ entries take 0x7f08001a to 0x7f08001f, header ones first and footer ones
     * last, matching their line order.
     */
    public static final int xlistview_header_hint_normal = 0x7f08001a;
    public static final int xlistview_header_hint_ready = 0x7f08001b;
    /**
     * 正在加载...
     */
    public static final int xlistview_header_hint_loading = 0x7f08001c;
    public static final int xlistview_header_last_time = 0x7f08001d;
    public static final int xlistview_footer_hint_normal = 0x7f08001e;
    public static final int xlistview_footer_hint_ready = 0x7f08001f;
}
