/*
 * Assigns int ids with the 0x7f0b prefix to named elements such as views: 371 fields, from
 * 0x7f0b0000 to 0x7f0b0172. Unlike R$anim, R$drawable and R$layout, the values here do not follow
 * the names' sort order, and the line order also departs from the value order. Code finds a view
 * with findViewById, which returns null when the inflated hierarchy has no view carrying the id,
 * so an entry here does not promise the view exists on a given screen. Values must stay distinct
 * within the class and match the packaged resource table.
 */
package com.zalratia.main;

/** 需要唯一标识的控件的id空间文件
*/
public final class R$id {
    
    /**
     * topLayout, closeButton and tvTitle take the first three ids, 0x7f0b0000 to 0x7f0b0002, ahead
     * of the about entries that start at 0x7f0b0003.
     */
    public static final int topLayout = 0x7f0b0000;
    public static final int closeButton = 0x7f0b0001;
    public static final int tvTitle = 0x7f0b0002;
    
    public static final int aboutBody = 0x7f0b0003;
    public static final int imAbout = 0x7f0b0004;
    public static final int aboutContent = 0x7f0b0005;
    public static final int imTwoDimenCode = 0x7f0b0006;
    /**
     * scroll (0x7f0b000a) is declared after tvWeibo and tvWeixin (0x7f0b0008 and 0x7f0b0009).
     * tvContactus, which holds 0x7f0b0007, is declared much later.
     */
    public static final int scroll = 0x7f0b000a;
    public static final int tvWeibo = 0x7f0b0008;
    public static final int tvWeixin = 0x7f0b0009;
    public static final int auth = 0x7f0b000b;
    public static final int sso = 0x7f0b000c;
    public static final int show = 0x7f0b000d;
    public static final int apiCancel = 0x7f0b000e;
    public static final int backButton = 0x7f0b000f;
    public static final int mainScroll = 0x7f0b0010;
    /**
     * bodyLayout (0x7f0b0012) is declared before bottomLayout (0x7f0b0011), so the surrounding
     * lines are no guide to a free value.
     */
    public static final int bodyLayout = 0x7f0b0012;
    public static final int bottomLayout = 0x7f0b0011;
    public static final int noticeLayout = 0x7f0b0013;
    public static final int emailLayout = 0x7f0b0015;
    /**
     * verifyLayout and mainpageLayout jump to 0x7f0b0109 and 0x7f0b00b0 in the middle of a block
     * of much lower values.
     */
    public static final int verifyLayout = 0x7f0b0109;
    public static final int mainpageLayout = 0x7f0b00b0;
    public static final int tvNotice = 0x7f0b0014;
    public static final int tvEmail = 0x7f0b0016;
    public static final int registLayout = 0x7f0b00ae;
    /**
     * phLayout, zxLayout, tjLayout, djLayout and mfLayout hold 0x7f0b00c7 to 0x7f0b00cb. tjLayout
     * has the lowest of these, 0x7f0b00c7, although it is declared third.
     */
    public static final int phLayout = 0x7f0b00c8;
    public static final int zxLayout = 0x7f0b00c9;
    public static final int tjLayout = 0x7f0b00c7;
    public static final int djLayout = 0x7f0b00ca;
    public static final int mfLayout = 0x7f0b00cb;
    public static final int edEmail = 0x7f0b0017;
    /**
     * verifycodeButton (0x7f0b0018) and tvWarning (0x7f0b001a) leave 0x7f0b0019 to warningLayout,
     * which is declared near the end.
     */
    public static final int verifycodeButton = 0x7f0b0018;
    public static final int tvWarning = 0x7f0b001a;
    public static final int finishLayout = 0x7f0b001e;
    public static final int verifycodeLayout = 0x7f0b001b;
    public static final int edVerifyCode = 0x7f0b001d;
    public static final int tvVerifyCode = 0x7f0b001c;
    public static final int finishButton = 0x7f0b001f;
    public static final int mobileLayout = 0x7f0b0020;
    public static final int edMobile = 0x7f0b0022;
    public static final int tvMobile = 0x7f0b0021;
    /**
     * registButton (0x7f0b00af) and registButton2 (0x7f0b00a7) are distinct ids eight apart. A
     * lookup with one finds only the view that carries that exact id.
     */
    public static final int registButton = 0x7f0b00af;
    public static final int loginLayout = 0x7f0b00ab;
    public static final int passwordLayout = 0x7f0b00a8;
    public static final int registButton2 = 0x7f0b00a7;
    public static final int edPassword = 0x7f0b00aa;
    public static final int tvPassword = 0x7f0b00a9;
    /**
     * edUser at 0x7f0b006b sits with showhideButton (0x7f0b0068) and edComment (0x7f0b006c), not
     * next to edPassword at 0x7f0b00aa.
     */
    public static final int edUser = 0x7f0b006b;
    public static final int loginButton = 0x7f0b00ac;
    public static final int tvForgetPassword = 0x7f0b00ad;
    public static final int edComment = 0x7f0b006c;
    public static final int showhideButton = 0x7f0b0068;
    public static final int sendButton = 0x7f0b006e;
    public static final int shareCheckBox = 0x7f0b006d;
    public static final int edNewPassword = 0x7f0b010f;
    public static final int regetButton = 0x7f0b0110;
    public static final int listComment = 0x7f0b0064;
    public static final int itemUser = 0x7f0b0065;
    public static final int itemDate = 0x7f0b0066;
    public static final int itemComment = 0x7f0b0067;
    /**
     * layoutLeft through layoutRight hold 0x7f0b0071 to 0x7f0b0079. layoutRight has the last of
     * these, 0x7f0b0079, although it is declared fifth, and itemCur's 0x7f0b0076 sits between
     * playButton and itemTotal.
     */
    public static final int layoutLeft = 0x7f0b0071;
    public static final int itemSelected = 0x7f0b0072;
    public static final int layoutCenter = 0x7f0b0073;
    public static final int itemName = 0x7f0b0074;
    public static final int layoutRight = 0x7f0b0079;
    public static final int playButton = 0x7f0b0075;
    public static final int itemTotal = 0x7f0b0077;
    public static final int detailButton = 0x7f0b0078;
    public static final int item_text = 0x7f0b0136;
    public static final int itemCur = 0x7f0b0076;
    /**
     * The rl, iv and tv entries from here to logoutButton hold 0x7f0b007d to 0x7f0b0091. Within a
     * group the iv id can come after the tv ids; for example, ivUser is 0x7f0b0080, after tvUser
     * at 0x7f0b007e and tvModify at 0x7f0b007f.
     */
    public static final int rlUser = 0x7f0b007d;
    public static final int ivUser = 0x7f0b0080;
    public static final int tvUser = 0x7f0b007e;
    public static final int tvModify = 0x7f0b007f;
    public static final int rlMoney = 0x7f0b0081;
    public static final int tvPoints = 0x7f0b0082;
    public static final int tvGoldCoin = 0x7f0b0083;
    public static final int rlTrade = 0x7f0b0084;
    public static final int ivTrade = 0x7f0b0086;
    public static final int tvTrade = 0x7f0b0085;
    public static final int tvPurchase = 0x7f0b0088;
    public static final int rlPurchase = 0x7f0b0087;
    public static final int ivPurchase = 0x7f0b0089;
    public static final int rlAd = 0x7f0b008a;
    public static final int ivAd = 0x7f0b008c;
    public static final int tvAd = 0x7f0b008b;
    public static final int rlLogout = 0x7f0b0090;
    public static final int logoutButton = 0x7f0b0091;
    /**
     * rlRecharge (0x7f0b008d) is declared after rlLogout (0x7f0b0090) yet holds the smaller value.
     */
    public static final int rlRecharge = 0x7f0b008d;
    public static final int ivRecharge = 0x7f0b008f;
    public static final int tvRecharge = 0x7f0b008e;
    public static final int adButton = 0x7f0b0093;
    /**
     * ivSearch (0x7f0b0028) and keywords (0x7f0b0026) are declared here, but their values sit
     * beside searchLayout (0x7f0b0025) and searchButton (0x7f0b0027) further down.
     */
    public static final int ivSearch = 0x7f0b0028;
    public static final int cancelButton = 0x7f0b0094;
    public static final int keywords = 0x7f0b0026;
    /**
     * rlLayout0 to rlLayout3 are not consecutive: they are 0x7f0b009d, 0x7f0b009e, 0x7f0b00a0 and
     * 0x7f0b00a1, with tvFavorit taking 0x7f0b009f between them.
     */
    public static final int rlLayout0 = 0x7f0b009d;
    public static final int itemIndicator = 0x7f0b0095;
    public static final int itemLinearLayout = 0x7f0b0096;
    public static final int itemStatus = 0x7f0b0097;
    public static final int ivIcon = 0x7f0b0099;
    public static final int itemAnnouncer = 0x7f0b00ea;
    public static final int ivLarge = 0x7f0b009c;
    public static final int itemKeyword = 0x7f0b009b;
    public static final int rlLayout1 = 0x7f0b009e;
    public static final int rlLayout2 = 0x7f0b00a0;
    public static final int tvFavorit = 0x7f0b009f;
    public static final int rlLayout3 = 0x7f0b00a1;
    public static final int itemStorage = 0x7f0b00a4;
    public static final int itemLabel = 0x7f0b00a5;
    public static final int rlBookThumb = 0x7f0b0033;
    public static final int imageThumb = 0x7f0b0034;
    public static final int imageFree = 0x7f0b0035;
    public static final int imageFee = 0x7f0b0036;
    public static final int rlDetail = 0x7f0b003b;
    public static final int tvAuthor = 0x7f0b003f;
    public static final int tvBookTitle = 0x7f0b003d;
    /**
     * linearLayout1 to linearLayout5 are 0x7f0b003c, 0x7f0b003e, 0x7f0b0040, 0x7f0b0042 and
     * 0x7f0b0044. Stepping by 1 from one lands on tvBookTitle, tvAuthor, tvAnnouncer or tvTotal
     * instead.
     */
    public static final int linearLayout1 = 0x7f0b003c;
    public static final int tvAnnouncer = 0x7f0b0041;
    public static final int linearLayout2 = 0x7f0b003e;
    public static final int tvTotal = 0x7f0b0043;
    public static final int linearLayout3 = 0x7f0b0040;
    public static final int tvLabel = 0x7f0b0039;
    public static final int tvFee = 0x7f0b0038;
    public static final int linearLayout4 = 0x7f0b0042;
    public static final int linearLayout5 = 0x7f0b0044;
    public static final int imageLine = 0x7f0b003a;
    /**
     * gridView holds 0x7f0b013e, one of the highest ids, between hScrollView at 0x7f0b013d and
     * tvMoreText at 0x7f0b013f.
     */
    public static final int gridView = 0x7f0b013e;
    public static final int itemPercent = 0x7f0b007c;
    public static final int mybookLayout = 0x7f0b00b2;
    public static final int listBook = 0x7f0b005b;
    public static final int mydownloadLayout = 0x7f0b00b4;
    public static final int earringscenterLayout = 0x7f0b00b3;
    public static final int setLayout = 0x7f0b00b5;
    public static final int helpView = 0x7f0b00b6;
    public static final int myButtonLayout = 0x7f0b00b8;
    public static final int myButton = 0x7f0b00b9;
    public static final int bookcityButtonLayout = 0x7f0b00ba;
    public static final int bookcityButton = 0x7f0b00bb;
    /**
     * lMainFlipper is declared before rMainFlipper but holds the larger id, 0x7f0b00bd against
     * 0x7f0b00bc.
     */
    public static final int lMainFlipper = 0x7f0b00bd;
    public static final int rMainFlipper = 0x7f0b00bc;
    public static final int viewFlipper = 0x7f0b00bf;
    public static final int rl_point = 0x7f0b00be;
    /**
     * point1 to point5 are consecutive, 0x7f0b00c1 to 0x7f0b00c5, with ll_point at 0x7f0b00c0 just
     * below them. The drawables point1 and point2 in R$drawable use the 0x7f02 prefix instead.
     */
    public static final int point1 = 0x7f0b00c1;
    public static final int point2 = 0x7f0b00c2;
    public static final int point3 = 0x7f0b00c3;
    public static final int point4 = 0x7f0b00c4;
    public static final int point5 = 0x7f0b00c5;
    public static final int ll_point = 0x7f0b00c0;
    public static final int llLayout = 0x7f0b00b7;
    public static final int bcRelativeLayout = 0x7f0b0023;
    public static final int bcLinearLayout = 0x7f0b0024;
    public static final int searchLayout = 0x7f0b0025;
    public static final int deleteInputButton = 0x7f0b0029;
    public static final int searchButton = 0x7f0b0027;
    public static final int bookcityLayout = 0x7f0b0031;
    public static final int listLayout = 0x7f0b002a;
    public static final int listMenu = 0x7f0b002b;
    public static final int filterLayout = 0x7f0b0056;
    public static final int radioFilter = 0x7f0b0057;
    public static final int linkButton = 0x7f0b0055;
    public static final int radioRank = 0x7f0b0059;
    public static final int radioAll = 0x7f0b0058;
    public static final int radioFree = 0x7f0b005a;
    public static final int commentButton = 0x7f0b0053;
    public static final int favoritButton = 0x7f0b0050;
    public static final int downloadButton = 0x7f0b0052;
    public static final int buyButton = 0x7f0b0051;
    public static final int playingButton = 0x7f0b004c;
    public static final int listPart = 0x7f0b005c;
    public static final int footerText = 0x7f0b002d;
    public static final int detailLayout = 0x7f0b0032;
    /**
     * umeng_fb_save (0x7f0b0158) is declared before umeng_fb_back (0x7f0b0157) and
     * umeng_fb_contact_header (0x7f0b0156), so this block's values fall at its start.
     */
    public static final int umeng_fb_save = 0x7f0b0158;
    public static final int umeng_fb_back = 0x7f0b0157;
    public static final int umeng_fb_contact_header = 0x7f0b0156;
    public static final int umeng_fb_contact_info = 0x7f0b0159;
    public static final int umeng_fb_contact_update_at = 0x7f0b015a;
    public static final int umeng_fb_reply_content_wrapper = 0x7f0b015f;
    public static final int umeng_fb_send = 0x7f0b0160;
    public static final int umeng_fb_reply_content = 0x7f0b0161;
    public static final int umeng_fb_conversation_umeng_logo = 0x7f0b0162;
    public static final int umeng_fb_list_reply_header = 0x7f0b0163;
    public static final int umeng_fb_reply_date = 0x7f0b0164;
    /**
     * The umeng_common_ ids run from 0x7f0b014c to 0x7f0b0155 in line order, just below the
     * umeng_fb_ ids that start at 0x7f0b0156.
     */
    public static final int umeng_common_app = 0x7f0b014c;
    public static final int umeng_common_appIcon = 0x7f0b014d;
    public static final int umeng_common_progress_text = 0x7f0b014e;
    public static final int umeng_common_notification_controller = 0x7f0b014f;
    public static final int umeng_common_rich_notification_continue = 0x7f0b0150;
    public static final int umeng_common_rich_notification_cancel = 0x7f0b0151;
    public static final int umeng_common_notification = 0x7f0b0152;
    public static final int umeng_common_title = 0x7f0b0153;
    public static final int umeng_common_description = 0x7f0b0154;
    public static final int umeng_common_progress_bar = 0x7f0b0155;
    /**
     * pull_to_refresh_progress (0x7f0b0104) is declared after pull_to_refresh_image (0x7f0b0105)
     * but holds the smaller value.
     */
    public static final int pull_to_refresh_header = 0x7f0b0100;
    public static final int pull_to_load_progress = 0x7f0b0101;
    public static final int pull_to_load_image = 0x7f0b0102;
    public static final int pull_to_load_text = 0x7f0b0103;
    public static final int pull_to_refresh_image = 0x7f0b0105;
    public static final int pull_to_refresh_progress = 0x7f0b0104;
    public static final int pull_to_refresh_text = 0x7f0b0106;
    public static final int pull_to_refresh_updated_at = 0x7f0b0107;
    public static final int userButton = 0x7f0b006a;
    public static final int userLayout = 0x7f0b0069;
    public static final int deleteButton = 0x7f0b00f7;
    /**
     * The entries from rlClear to slipBackPlay hold 0x7f0b0119 to 0x7f0b0125. rlAutoDown has the
     * lowest, 0x7f0b0119, although rlClear is declared first with 0x7f0b0121.
     */
    public static final int rlClear = 0x7f0b0121;
    public static final int tvClear = 0x7f0b0122;
    public static final int tvCache = 0x7f0b0123;
    public static final int rlHit = 0x7f0b0124;
    public static final int tvHit = 0x7f0b0125;
    public static final int rlShare = 0x7f0b011f;
    public static final int tvShare = 0x7f0b0120;
    public static final int rlAutoDown = 0x7f0b0119;
    public static final int tvAutoDown = 0x7f0b011a;
    public static final int slipAutoDown = 0x7f0b011b;
    public static final int rlPlay = 0x7f0b011c;
    public static final int tvPlay = 0x7f0b011d;
    public static final int slipBackPlay = 0x7f0b011e;
    /**
     * rlEmail (0x7f0b016a) and tvNickName (0x7f0b0169) are among the highest ids. Their numeric
     * neighbours tvEmailLabel, ivEmail and edNickName are declared at the end of the class.
     */
    public static final int rlEmail = 0x7f0b016a;
    public static final int tvNickName = 0x7f0b0169;
    public static final int rlMobile = 0x7f0b016d;
    public static final int tvMobileLabel = 0x7f0b016e;
    public static final int ivEmail = 0x7f0b016c;
    /**
     * The rl, tv and iv entries for About, AboutED, Jianyi, Dafen and More hold 0x7f0b0126 to
     * 0x7f0b0134. Each rl id is followed by its tv id and then its iv id, although the lines list
     * iv before tv for the first four.
     */
    public static final int rlAbout = 0x7f0b0126;
    public static final int ivAbout = 0x7f0b0128;
    public static final int tvAbout = 0x7f0b0127;
    public static final int rlAboutED = 0x7f0b0129;
    public static final int ivAboutED = 0x7f0b012b;
    public static final int tvAboutED = 0x7f0b012a;
    public static final int rlJianyi = 0x7f0b012c;
    public static final int ivJianyi = 0x7f0b012e;
    public static final int tvJianyi = 0x7f0b012d;
    public static final int rlDafen = 0x7f0b012f;
    public static final int ivDafen = 0x7f0b0131;
    public static final int tvDafen = 0x7f0b0130;
    public static final int rlMore = 0x7f0b0132;
    public static final int tvMore = 0x7f0b0133;
    public static final int ivMore = 0x7f0b0134;
    public static final int listMyDownload = 0x7f0b00f4;
    public static final int modifyLayout = 0x7f0b00f5;
    public static final int modifyButton = 0x7f0b00ec;
    /**
     * mainBody (0x7f0b0138) and listSleepTimer (0x7f0b0137) are declared in reverse value order,
     * and tvCopyright takes 0x7f0b0135 just below them.
     */
    public static final int mainBody = 0x7f0b0138;
    public static final int listSleepTimer = 0x7f0b0137;
    public static final int tvCopyright = 0x7f0b0135;
    public static final int moreLayout = 0x7f0b013c;
    public static final int tvMoreText = 0x7f0b013f;
    public static final int hScrollView = 0x7f0b013d;
    public static final int listLayout2 = 0x7f0b0140;
    /**
     * listEwalletOrder and listEwalletDetail (0x7f0b0141 and 0x7f0b0142) precede the in, out and
     * failure triples at 0x7f0b0143 to 0x7f0b014b. Each triple is a layout id followed by its date
     * and fee ids.
     */
    public static final int listEwalletOrder = 0x7f0b0141;
    public static final int listEwalletDetail = 0x7f0b0142;
    public static final int inLayout = 0x7f0b0143;
    public static final int itemDate_in = 0x7f0b0144;
    public static final int itemFee_in = 0x7f0b0145;
    public static final int outLayout = 0x7f0b0146;
    public static final int itemDate_out = 0x7f0b0147;
    public static final int itemFee_out = 0x7f0b0148;
    public static final int failureLayout = 0x7f0b0149;
    public static final int itemDate_failure = 0x7f0b014a;
    public static final int itemFee_failure = 0x7f0b014b;
    /**
     * From tvContactus onward, the values rise line by line, filling ids skipped above such as
     * 0x7f0b0007 and 0x7f0b0019, up to menu_settings at 0x7f0b0172.
     */
    public static final int tvContactus = 0x7f0b0007;
    public static final int warningLayout = 0x7f0b0019;
    public static final int lv_footer_linear = 0x7f0b002c;
    public static final int mainRelativeLayout = 0x7f0b002e;
    public static final int mymenuLayout = 0x7f0b002f;
    public static final int mainLayout = 0x7f0b0030;
    public static final int priceLayout = 0x7f0b0037;
    public static final int listenButton = 0x7f0b0045;
    public static final int listButton = 0x7f0b0046;
    public static final int commandLayout = 0x7f0b0047;
    public static final int contentLayout = 0x7f0b0048;
    public static final int tvDesc = 0x7f0b0049;
    public static final int ivShapeRectangle = 0x7f0b004a;
    public static final int playingLayout = 0x7f0b004b;
    public static final int bookdetailCommand = 0x7f0b004d;
    public static final int commandCenter = 0x7f0b004e;
    public static final int commandLinear = 0x7f0b004f;
    public static final int tvComment = 0x7f0b0054;
    public static final int rechargeButton = 0x7f0b005d;
    public static final int tvPriceLabel = 0x7f0b005e;
    public static final int tvPrice = 0x7f0b005f;
    public static final int tvPriceUnit = 0x7f0b0060;
    public static final int tvBalance = 0x7f0b0061;
    public static final int positiveButton = 0x7f0b0062;
    public static final int negativeButton = 0x7f0b0063;
    /**
     * btn1 and btn2 are consecutive at 0x7f0b006f and 0x7f0b0070, just above sendButton at
     * 0x7f0b006e.
     */
    public static final int btn1 = 0x7f0b006f;
    public static final int btn2 = 0x7f0b0070;
    public static final int itemPercentImg = 0x7f0b007a;
    public static final int itemStop = 0x7f0b007b;
    public static final int listEpisode = 0x7f0b0092;
    public static final int emailButton = 0x7f0b0098;
    public static final int down_progressBar = 0x7f0b009a;
    public static final int clearButton = 0x7f0b00a2;
    public static final int listListenRecord = 0x7f0b00a3;
    public static final int itemTime = 0x7f0b00a6;
    public static final int listenLayout = 0x7f0b00b1;
    public static final int AdLinearLayout = 0x7f0b00c6;
    public static final int playLayout = 0x7f0b00cc;
    public static final int play_middle = 0x7f0b00cd;
    public static final int play_thumb = 0x7f0b00ce;
    public static final int play_disk = 0x7f0b00cf;
    public static final int play_dot = 0x7f0b00d0;
    public static final int play_load = 0x7f0b00d1;
    public static final int play_loading = 0x7f0b00d2;
    public static final int play_finger = 0x7f0b00d3;
    public static final int play_info = 0x7f0b00d4;
    public static final int play_programNameLayout = 0x7f0b00d5;
    public static final int play_programName = 0x7f0b00d6;
    public static final int play_currentTime = 0x7f0b00d7;
    public static final int play_episodeName = 0x7f0b00d8;
    public static final int play_unitTime = 0x7f0b00d9;
    public static final int playSeekBar = 0x7f0b00da;
    public static final int play_control = 0x7f0b00db;
    /**
     * playBtn, prevBtn and nextBtn are 0x7f0b00dc to 0x7f0b00de, inside the run from playLayout
     * (0x7f0b00cc) to moreButton (0x7f0b00e5).
     */
    public static final int playBtn = 0x7f0b00dc;
    public static final int prevBtn = 0x7f0b00dd;
    public static final int nextBtn = 0x7f0b00de;
    public static final int mediaplayBottom = 0x7f0b00df;
    public static final int bottomCenter = 0x7f0b00e0;
    public static final int bottomLinear = 0x7f0b00e1;
    public static final int weiboButton = 0x7f0b00e2;
    public static final int timerButton = 0x7f0b00e3;
    public static final int timecount = 0x7f0b00e4;
    public static final int moreButton = 0x7f0b00e5;
    public static final int itemCategory = 0x7f0b00e6;
    public static final int listMyBook = 0x7f0b00e7;
    public static final int itemFavorit = 0x7f0b00e8;
    public static final int itemAuthor = 0x7f0b00e9;
    public static final int itemDesc = 0x7f0b00eb;
    public static final int downloadLayout = 0x7f0b00ed;
    public static final int downloadingLayout = 0x7f0b00ee;
    /**
     * downloadingButton and downloadingButton2 are 0x7f0b00ef and 0x7f0b00f0. downloadedButton and
     * downloadedButton2 are 0x7f0b00f2 and 0x7f0b00f3, with downloadedLayout between them at
     * 0x7f0b00f1.
     */
    public static final int downloadingButton = 0x7f0b00ef;
    public static final int downloadingButton2 = 0x7f0b00f0;
    public static final int downloadedLayout = 0x7f0b00f1;
    public static final int downloadedButton = 0x7f0b00f2;
    public static final int downloadedButton2 = 0x7f0b00f3;
    public static final int allButton = 0x7f0b00f6;
    /**
     * mainButton through setButton take 0x7f0b00f8 to 0x7f0b00fd in line order.
     */
    public static final int mainButton = 0x7f0b00f8;
    public static final int listenrecordButton = 0x7f0b00f9;
    public static final int mybookButton = 0x7f0b00fa;
    public static final int earringscenterButton = 0x7f0b00fb;
    public static final int mydownloadButton = 0x7f0b00fc;
    public static final int setButton = 0x7f0b00fd;
    public static final int listMyPurchase = 0x7f0b00fe;
    public static final int itemFee = 0x7f0b00ff;
    public static final int cbMobile = 0x7f0b0108;
    public static final int agreementLayout = 0x7f0b010a;
    public static final int cbAgreement = 0x7f0b010b;
    public static final int tvAgreement = 0x7f0b010c;
    public static final int newPasswordLayout = 0x7f0b010d;
    public static final int tvNewPassword = 0x7f0b010e;
    public static final int webview_service_agreement = 0x7f0b0111;
    public static final int rlRegist = 0x7f0b0112;
    public static final int tvRegist = 0x7f0b0113;
    public static final int tvLogout = 0x7f0b0114;
    public static final int ivRegist = 0x7f0b0115;
    public static final int rlLogin = 0x7f0b0116;
    public static final int tvLogin = 0x7f0b0117;
    public static final int ivLogin = 0x7f0b0118;
    public static final int itemNo = 0x7f0b0139;
    public static final int barLayout = 0x7f0b013a;
    public static final int titleLayout = 0x7f0b013b;
    public static final int umeng_fb_conversation_header = 0x7f0b015b;
    public static final int umeng_fb_conversation_contact_entry = 0x7f0b015c;
    public static final int umeng_fb_conversation_list_wrapper = 0x7f0b015d;
    public static final int umeng_fb_reply_list = 0x7f0b015e;
    public static final int tvUserName = 0x7f0b0165;
    public static final int rlNick = 0x7f0b0166;
    public static final int tvNick = 0x7f0b0167;
    public static final int ivNick = 0x7f0b0168;
    public static final int tvEmailLabel = 0x7f0b016b;
    public static final int ivMobile = 0x7f0b016f;
    public static final int nicknameLayout = 0x7f0b0170;
    public static final int edNickName = 0x7f0b0171;
    /**
     * menu_settings here (0x7f0b0172) has a different value from the menu_settings in R$string
     * (0x7f080001), because the type byte differs: 0x0b against 0x08.
     */
    public static final int menu_settings = 0x7f0b0172;
}
