/*
 * Gives each id name a fixed int, one public static final int per name, so Java code can refer to
 * ids by name instead of by number. Each value follows the Android resource id layout 0xPPTTEEEE:
 * package byte 0x7f, type byte 0x0d shared by all 544 constants here, and a 16-bit entry index
 * that tells them apart. There are no methods and no mutable state; callers only read the
 * constants. Each is a compile-time constant, so javac copies the number into every class that
 * reads it, and a changed value reaches those classes only when they are compiled again against
 * this one.
 */
package com.seldarel;

/**
 * Being final, the class cannot be subclassed. Its only constructor is the implicit public one,
 * and an instance would hold no fields, since every member is static.
 */
public final class R$id {
	/**
	 * Worked example of the layout: 0x7f0d00cd splits into package 0x7f, type 0x0d and entry
	 * 0x00cd = 205. As a decimal int it is 0x7f0d0000 (2131558400) plus 205, which is 2131558605.
	 */
	public static final int account_balance = 0x7f0d00cd;
	/**
	 * Constants are listed by name, not by value. account_title comes after account_balance, yet
	 * its entry 0x00cc = 204 is one below, so neighbouring lines say nothing about neighbouring
	 * ids.
	 */
	public static final int account_title = 0x7f0d00cc;
	/**
	 * Entries 0x01ca to 0x01d6 form an unbroken run whose members are scattered through this
	 * name-ordered list: action0, cancel_action, media_actions, action_divider, line1, time,
	 * chronometer, text2, line3, text, info and end_padder. The run shows only when the values are
	 * read.
	 */
	public static final int action0 = 0x7f0d01ca;
	public static final int action_bar = 0x7f0d0049;
	/**
	 * Holds the smallest value here, entry 0x0000, so it equals the type base 0x7f0d0000 =
	 * 2131558400. No constant in the class is below it.
	 */
	public static final int action_bar_activity_content = 0x7f0d0000;
	public static final int action_bar_container = 0x7f0d0048;
	public static final int action_bar_root = 0x7f0d0044;
	public static final int action_bar_spinner = 0x7f0d0001;
	public static final int action_bar_subtitle = 0x7f0d002d;
	public static final int action_bar_title = 0x7f0d002c;
	public static final int action_context_bar = 0x7f0d004a;
	public static final int action_divider = 0x7f0d01ce;
	public static final int action_menu_divider = 0x7f0d0002;
	public static final int action_menu_presenter = 0x7f0d0003;
	/**
	 * Entries 0x0045 to 0x004a run action_mode_bar_stub, action_mode_bar, decor_content_parent,
	 * action_bar_container, action_bar and action_context_bar. That order differs from the
	 * alphabetical order of the lines.
	 */
	public static final int action_mode_bar = 0x7f0d0046;
	public static final int action_mode_bar_stub = 0x7f0d0045;
	public static final int action_mode_close_button = 0x7f0d002e;
	public static final int activity_chooser_view_content = 0x7f0d002f;
	/**
	 * advertise1, advertise2 and advertise3 hold consecutive entries 0x010f, 0x0110 and 0x0111,
	 * with advertises at 0x0112. Only these literals make them adjacent, so code that computes one
	 * from another depends on the numbers, not on the names.
	 */
	public static final int advertise1 = 0x7f0d010f;
	public static final int advertise2 = 0x7f0d0110;
	public static final int advertise3 = 0x7f0d0111;
	public static final int advertises = 0x7f0d0112;
	public static final int alertTitle = 0x7f0d0039;
	public static final int always = 0x7f0d0019;
	public static final int amount = 0x7f0d00b5;
	/**
	 * amountLayout (entry 0x00a2) and amount_layout (entry 0x00b4) are separate ids. Their names
	 * differ only by case and an underscore, so putting one where the other was meant still
	 * compiles but names a different id.
	 */
	public static final int amountLayout = 0x7f0d00a2;
	public static final int amount_desc = 0x7f0d00b6;
	public static final int amount_layout = 0x7f0d00b4;
	public static final int apply_commit = 0x7f0d00c4;
	public static final int availableAmount = 0x7f0d00a3;
	public static final int back = 0x7f0d006b;
	/**
	 * Names sort by character code, with case mattering: an uppercase letter comes before '_',
	 * which comes before lowercase letters. That is why backImageView and backStack precede
	 * back_txt.
	 */
	public static final int backImageView = 0x7f0d0137;
	public static final int backStack = 0x7f0d0021;
	public static final int back_txt = 0x7f0d00c8;
	public static final int bank_check = 0x7f0d01ea;
	public static final int bank_icon = 0x7f0d01e8;
	public static final int bank_name = 0x7f0d01e9;
	public static final int bannerLayout = 0x7f0d0189;
	public static final int beginning = 0x7f0d0016;
	public static final int billAmount = 0x7f0d00c6;
	public static final int billDesc = 0x7f0d00c5;
	public static final int billPeriods = 0x7f0d00c7;
	public static final int bill_date = 0x7f0d00ae;
	public static final int block_view = 0x7f0d0095;
	public static final int blue_bg = 0x7f0d015d;
	public static final int bottom = 0x7f0d019e;
	public static final int btnBack = 0x7f0d01ad;
	public static final int btnRepay = 0x7f0d0075;
	public static final int btn_exchange = 0x7f0d00ed;
	public static final int btn_failed_return = 0x7f0d013e;
	public static final int btn_go_login = 0x7f0d015c;
	public static final int btn_login_out = 0x7f0d0203;
	/**
	 * Only the low 16 bits vary across this class. For example, btn_login_pwd & 0xffff gives
	 * 0x0156 = 342, (btn_login_pwd >> 16) & 0xff gives 0x0d, and btn_login_pwd >>> 24 gives 0x7f.
	 */
	public static final int btn_login_pwd = 0x7f0d0156;
	public static final int btn_ok = 0x7f0d00ff;
	public static final int btn_pwd_submit = 0x7f0d007b;
	public static final int btn_sign_in = 0x7f0d00fe;
	public static final int btn_skip_setpwd = 0x7f0d016d;
	public static final int btn_skip_sms = 0x7f0d0157;
	public static final int btn_start = 0x7f0d016e;
	/**
	 * btn_submit (0x0064), submit (0x01a0) and submit_area (0x0054) are three distinct ids despite
	 * sharing a word.
	 */
	public static final int btn_submit = 0x7f0d0064;
	public static final int btn_success_finish = 0x7f0d0141;
	public static final int btn_use_popcorn = 0x7f0d0169;
	public static final int btn_use_ticket = 0x7f0d014c;
	/**
	 * Being constant variables, these ints can serve as case labels in a switch over an int. Two
	 * labels in one switch with the same value would be rejected, so such a switch needs its ids
	 * to differ.
	 */
	public static final int button = 0x7f0d0185;
	public static final int buttonPanel = 0x7f0d003f;
	public static final int call_service = 0x7f0d00bc;
	public static final int cancel_action = 0x7f0d01cb;
	public static final int cancel_tv = 0x7f0d020a;
	public static final int categories_layout = 0x7f0d010d;
	public static final int category_first = 0x7f0d0106;
	public static final int category_img = 0x7f0d0129;
	public static final int category_sub = 0x7f0d0107;
	public static final int category_txt = 0x7f0d012a;
	public static final int center_txt = 0x7f0d00c9;
	public static final int checkbox = 0x7f0d0041;
	public static final int chronometer = 0x7f0d01d1;
	public static final int cinema_desc = 0x7f0d014a;
	public static final int cinema_expdate = 0x7f0d014b;
	public static final int cinema_layout = 0x7f0d01b4;
	public static final int cinema_name = 0x7f0d0144;
	public static final int cinema_number = 0x7f0d0145;
	public static final int cinema_unit = 0x7f0d0146;
	public static final int close = 0x7f0d01f6;
	public static final int collapseActionView = 0x7f0d001a;
	public static final int commidity = 0x7f0d01a4;
	/**
	 * commidity (0x01a4) and commidity_layout (0x01a3) are separate constants, and tvCommidity
	 * (0x01b3) is a third. Each reference must use the exact spelling.
	 */
	public static final int commidity_layout = 0x7f0d01a3;
	public static final int container = 0x7f0d0188;
	public static final int contentPanel = 0x7f0d003a;
	public static final int copy_tv = 0x7f0d0209;
	public static final int coupon_amount = 0x7f0d00d0;
	public static final int coupon_end_time = 0x7f0d0161;
	public static final int coupon_limit_amount = 0x7f0d0160;
	public static final int coupon_list = 0x7f0d008c;
	/**
	 * coupon_name, mall_coupon_amount, coupon_limit_amount and coupon_end_time take the
	 * consecutive entries 0x015e to 0x0161, although their names sort apart.
	 */
	public static final int coupon_name = 0x7f0d015e;
	public static final int credit_bank_card = 0x7f0d00bf;
	public static final int credit_code = 0x7f0d00c2;
	public static final int credit_get_code = 0x7f0d00c1;
	public static final int credit_id_number = 0x7f0d00be;
	public static final int credit_money = 0x7f0d00d9;
	public static final int credit_name = 0x7f0d00bd;
	public static final int credit_phone = 0x7f0d00c0;
	public static final int credit_protocol = 0x7f0d00c3;
	/**
	 * cs_refresh_layout is one of several refresh-named ids, alongside film_refresh_layout,
	 * mall_refresh_layout, person_refresh, refreshLayout, refresh_layout and swipeRefreshLayout.
	 * Each carries its own value, so one cannot stand in for another.
	 */
	public static final int cs_refresh_layout = 0x7f0d0178;
	public static final int custom = 0x7f0d003e;
	public static final int customPanel = 0x7f0d003d;
	public static final int customer_amount = 0x7f0d00bb;
	public static final int customer_bank_card = 0x7f0d00b9;
	public static final int customer_bank_phone = 0x7f0d00ba;
	public static final int customer_id = 0x7f0d00b8;
	public static final int customer_name = 0x7f0d00b7;
	public static final int date_layout = 0x7f0d00ac;
	public static final int decor_content_parent = 0x7f0d0047;
	public static final int default_activity_button = 0x7f0d0032;
	public static final int dialog = 0x7f0d001e;
	public static final int disableHome = 0x7f0d000f;
	public static final int discount_layout = 0x7f0d00e0;
	public static final int dropdown = 0x7f0d001f;
	public static final int editText = 0x7f0d0170;
	public static final int edit_layout = 0x7f0d016f;
	public static final int edit_query = 0x7f0d004b;
	public static final int emptyMovieView = 0x7f0d01b9;
	public static final int emptyView = 0x7f0d01ae;
	public static final int end = 0x7f0d0017;
	public static final int end_padder = 0x7f0d01d6;
	public static final int end_viewstub = 0x7f0d01ed;
	public static final int et_again_code = 0x7f0d0063;
	public static final int et_again_pwd = 0x7f0d007a;
	public static final int et_exchange = 0x7f0d00ec;
	public static final int et_login_num = 0x7f0d0159;
	public static final int et_login_phone = 0x7f0d0152;
	public static final int et_login_pwd = 0x7f0d0153;
	public static final int et_login_sms = 0x7f0d015a;
	public static final int et_new_code = 0x7f0d0062;
	public static final int et_password = 0x7f0d0079;
	public static final int et_pay_code = 0x7f0d0060;
	public static final int et_regist_code = 0x7f0d016c;
	public static final int et_regist_phone = 0x7f0d016b;
	public static final int expand_activities_button = 0x7f0d0030;
	public static final int expand_collapse = 0x7f0d0004;
	public static final int expandableTextView = 0x7f0d0184;
	public static final int expandable_text = 0x7f0d0005;
	public static final int expanded_menu = 0x7f0d0040;
	public static final int fenqi_detail_tv = 0x7f0d0104;
	public static final int fenqi_pay_money_tv = 0x7f0d00de;
	public static final int fenqi_select_list = 0x7f0d0103;
	public static final int fenqi_type_layout = 0x7f0d00da;
	public static final int fenqi_type_select_tv = 0x7f0d00dc;
	public static final int fenqi_type_title = 0x7f0d00db;
	public static final int film_coupon_empty = 0x7f0d00ee;
	public static final int film_order = 0x7f0d008a;
	public static final int film_recycle = 0x7f0d00f0;
	public static final int film_refresh_layout = 0x7f0d00ef;
	public static final int finish = 0x7f0d0022;
	public static final int fixed_container = 0x7f0d0108;
	public static final int fl_repay = 0x7f0d00aa;
	public static final int footer_hint = 0x7f0d0105;
	public static final int forgot_pwd = 0x7f0d0155;
	public static final int fragment_container = 0x7f0d0066;
	public static final int fragment_content = 0x7f0d0175;
	public static final int frame_container = 0x7f0d0065;
	public static final int friend_circle_tv = 0x7f0d0205;
	public static final int getUsersButton = 0x7f0d0069;
	public static final int goodsWebview = 0x7f0d0126;
	public static final int goods_empty = 0x7f0d0119;
	public static final int goods_fee_txt = 0x7f0d0198;
	public static final int goods_img = 0x7f0d0130;
	/**
	 * goods_item_1, goods_item_2 and goods_item_3 hold 0x0133, 0x0134 and 0x0135, so the numeric
	 * suffix and the entry rise together here.
	 */
	public static final int goods_item_1 = 0x7f0d0133;
	public static final int goods_item_2 = 0x7f0d0134;
	public static final int goods_item_3 = 0x7f0d0135;
	public static final int goods_name = 0x7f0d0131;
	public static final int goods_pic = 0x7f0d011b;
	public static final int goods_price = 0x7f0d011d;
	public static final int goods_salesVolume = 0x7f0d011f;
	public static final int goods_symbol = 0x7f0d011e;
	public static final int goods_title = 0x7f0d011c;
	public static final int guess_like_empty = 0x7f0d0093;
	public static final int head_img = 0x7f0d0128;
	/**
	 * home, homeAsUp and lower-camel names such as showHome, useLogo and disableHome hold only an
	 * int, like every member. Nothing in this class marks them as different in kind from the other
	 * ids.
	 */
	public static final int home = 0x7f0d0006;
	public static final int homeAsUp = 0x7f0d0010;
	public static final int hot_recyclerView = 0x7f0d018a;
	public static final int hotmovie_recyclerview = 0x7f0d0213;
	public static final int ic_back = 0x7f0d00f4;
	public static final int icon = 0x7f0d0034;
	public static final int id_index_gallery_item_image = 0x7f0d0214;
	public static final int ifRoom = 0x7f0d001b;
	/**
	 * image (0x0031), imageView (0x006f) and imageview (0x020b) are three ids. The last two differ
	 * only in the case of one letter, and Java names are case-sensitive.
	 */
	public static final int image = 0x7f0d0031;
	public static final int imageView = 0x7f0d006f;
	public static final int imageview = 0x7f0d020b;
	public static final int indicator = 0x7f0d010c;
	public static final int info = 0x7f0d01d5;
	public static final int inputView = 0x7f0d0127;
	public static final int item_album = 0x7f0d01e7;
	public static final int item_camera = 0x7f0d01e6;
	public static final int item_cancel = 0x7f0d01e2;
	public static final int item_cinema_container = 0x7f0d0142;
	public static final int item_container = 0x7f0d0078;
	public static final int item_layout = 0x7f0d01df;
	public static final int item_man = 0x7f0d01e0;
	public static final int item_touch_helper_previous_elevation = 0x7f0d0007;
	public static final int item_woman = 0x7f0d01e1;
	public static final int ivDayStatus = 0x7f0d01c1;
	public static final int ivDiscount = 0x7f0d00e1;
	public static final int ivHeadImage = 0x7f0d01af;
	public static final int iv_Portrait = 0x7f0d01f9;
	public static final int iv_barcode = 0x7f0d01e3;
	public static final int iv_del = 0x7f0d0171;
	public static final int iv_good_pic = 0x7f0d014e;
	public static final int iv_head_image = 0x7f0d0087;
	public static final int iv_left = 0x7f0d0121;
	public static final int iv_qrcode = 0x7f0d01e5;
	public static final int iv_right = 0x7f0d0122;
	public static final int iv_see_pwd = 0x7f0d0154;
	public static final int iv_splash = 0x7f0d0082;
	public static final int iv_top = 0x7f0d0120;
	public static final int iv_type_overdate = 0x7f0d0149;
	public static final int iv_type_used = 0x7f0d0148;
	/**
	 * layout1, layout2 and layout3 are consecutive, 0x0071 to 0x0073, so layout1 + 2 equals
	 * layout3 with the present values.
	 */
	public static final int layout1 = 0x7f0d0071;
	public static final int layout2 = 0x7f0d0072;
	public static final int layout3 = 0x7f0d0073;
	public static final int leftBillAmount = 0x7f0d00b0;
	public static final int leftBillAmount_desc = 0x7f0d00b1;
	public static final int leftView = 0x7f0d00ad;
	public static final int left_txt = 0x7f0d0101;
	public static final int left_view = 0x7f0d0176;
	public static final int line1 = 0x7f0d01cf;
	public static final int line3 = 0x7f0d01d3;
	public static final int line_item = 0x7f0d0100;
	public static final int listMode = 0x7f0d000c;
	public static final int list_item = 0x7f0d0033;
	public static final int ll_address_page = 0x7f0d008f;
	public static final int ll_favorite_page = 0x7f0d008e;
	public static final int ll_foot_page = 0x7f0d008d;
	/**
	 * ll_group1 through ll_group6 occupy consecutive entries 0x00f8 to 0x00fd, so ll_group1 + 5
	 * equals ll_group6. That holds only while the literals stay as written.
	 */
	public static final int ll_group1 = 0x7f0d00f8;
	public static final int ll_group2 = 0x7f0d00f9;
	public static final int ll_group3 = 0x7f0d00fa;
	public static final int ll_group4 = 0x7f0d00fb;
	public static final int ll_group5 = 0x7f0d00fc;
	public static final int ll_group6 = 0x7f0d00fd;
	public static final int ll_guess_like = 0x7f0d014d;
	public static final int ll_item_image = 0x7f0d01f8;
	public static final int ll_item_name = 0x7f0d01fa;
	public static final int ll_item_sex = 0x7f0d01fc;
	public static final int ll_layout = 0x7f0d01f7;
	public static final int ll_name_viewStub = 0x7f0d01fe;
	public static final int ll_service_page = 0x7f0d0090;
	public static final int ll_setting_page = 0x7f0d0091;
	public static final int loadingView = 0x7f0d0186;
	public static final int loading_layout = 0x7f0d0139;
	public static final int loading_process_dialog_progressBar = 0x7f0d0173;
	public static final int loading_progress = 0x7f0d01ef;
	public static final int loading_text = 0x7f0d01ee;
	public static final int loading_view = 0x7f0d01eb;
	public static final int loading_viewstub = 0x7f0d01ec;
	public static final int login_pwd_layout = 0x7f0d0151;
	public static final int login_sms_layout = 0x7f0d0158;
	public static final int lvCityList = 0x7f0d00eb;
	public static final int mail_image = 0x7f0d01dd;
	public static final int mall_coupon_amount = 0x7f0d015f;
	public static final int mall_coupon_empty = 0x7f0d00f1;
	public static final int mall_coupons = 0x7f0d00f6;
	public static final int mall_recycle = 0x7f0d00f3;
	public static final int mall_refresh_layout = 0x7f0d00f2;
	public static final int media_actions = 0x7f0d01cd;
	public static final int middle = 0x7f0d0018;
	public static final int moneyLayout = 0x7f0d00e3;
	public static final int more_goods_head_tv = 0x7f0d0114;
	public static final int more_goods_img = 0x7f0d012b;
	public static final int more_goods_name = 0x7f0d012c;
	public static final int more_goods_recyclerview = 0x7f0d0115;
	public static final int movieGoodsLayout = 0x7f0d018d;
	public static final int movie_empty = 0x7f0d0212;
	public static final int movie_goods_recyclerview = 0x7f0d0118;
	public static final int movie_layout = 0x7f0d010e;
	public static final int movie_ticket = 0x7f0d00f5;
	public static final int movie_title_img = 0x7f0d012f;
	public static final int movie_title_layout = 0x7f0d012e;
	public static final int msg_content = 0x7f0d01c9;
	public static final int msg_date = 0x7f0d01c8;
	public static final int msg_empty = 0x7f0d017a;
	public static final int multiply = 0x7f0d0023;
	public static final int never = 0x7f0d001c;
	public static final int new_center_txt = 0x7f0d020e;
	public static final int new_left_view = 0x7f0d020d;
	public static final int new_right_view = 0x7f0d020f;
	public static final int noScheduleView = 0x7f0d01bf;
	public static final int none = 0x7f0d0011;
	public static final int normal = 0x7f0d000d;
	public static final int numberPassword = 0x7f0d0028;
	public static final int order_counttime = 0x7f0d018e;
	public static final int org_goods_price = 0x7f0d012d;
	public static final int other_title = 0x7f0d0197;
	public static final int out_scroll = 0x7f0d0097;
	public static final int overdueAmount = 0x7f0d00a6;
	public static final int overdue_logo = 0x7f0d0162;
	public static final int parentPanel = 0x7f0d0036;
	/**
	 * password (0x021a), et_password (0x0079) and password_pay (0x01da) are unrelated values
	 * despite the shared word.
	 */
	public static final int password = 0x7f0d021a;
	public static final int password_pay = 0x7f0d01da;
	public static final int pay_btn = 0x7f0d01db;
	public static final int pay_forget_password = 0x7f0d01d9;
	public static final int pay_hint = 0x7f0d00d7;
	public static final int pay_icon = 0x7f0d00cb;
	public static final int pay_layout = 0x7f0d00cf;
	public static final int pay_modify_password = 0x7f0d01d8;
	public static final int pay_name = 0x7f0d00d6;
	public static final int pay_setting = 0x7f0d009d;
	public static final int pay_title_txt = 0x7f0d00d3;
	public static final int pay_txt = 0x7f0d00d4;
	public static final int person_refresh = 0x7f0d0085;
	public static final int person_root_view = 0x7f0d0084;
	public static final int person_scroll = 0x7f0d0086;
	/**
	 * The popcorn names take entries 0x0164 to 0x0168, in the order name, number, unit, desc,
	 * expdate, with btn_use_popcorn at 0x0169. The cinema names above use a similar ordering from
	 * 0x0144, ending with btn_use_ticket at 0x014c.
	 */
	public static final int popcorn_desc = 0x7f0d0167;
	public static final int popcorn_expdate = 0x7f0d0168;
	public static final int popcorn_name = 0x7f0d0164;
	public static final int popcorn_number = 0x7f0d0165;
	public static final int popcorn_unit = 0x7f0d0166;
	public static final int preferential_title = 0x7f0d0199;
	public static final int price_layout = 0x7f0d0194;
	/**
	 * progress, progressBar, progressText, progress_circular and progress_horizontal hold 0x013a,
	 * 0x0174, 0x01be, 0x0008 and 0x0009. Only the last two are adjacent.
	 */
	public static final int progress = 0x7f0d013a;
	public static final int progressBar = 0x7f0d0174;
	public static final int progressText = 0x7f0d01be;
	public static final int progress_circular = 0x7f0d0008;
	public static final int progress_horizontal = 0x7f0d0009;
	public static final int pswView = 0x7f0d01d7;
	public static final int qq_tv = 0x7f0d0207;
	public static final int qr_image = 0x7f0d01dc;
	public static final int quick_active = 0x7f0d005e;
	public static final int radio = 0x7f0d0043;
	public static final int ratingView = 0x7f0d0180;
	public static final int rb_login = 0x7f0d021d;
	public static final int rb_regist = 0x7f0d021e;
	/**
	 * Holds the largest entry here, 0x021f = 543, which is 2131558943 in decimal. Every constant
	 * in the class therefore lies between 2131558400 and 2131558943. All are positive ints,
	 * because the top byte 0x7f is below 0x80.
	 */
	public static final int rectangle = 0x7f0d021f;
	/**
	 * recyclerView (0x007e) and recycler_view (0x00ca) are distinct, as are hot_recyclerView and
	 * hotmovie_recyclerview further on.
	 */
	public static final int recyclerView = 0x7f0d007e;
	public static final int recycler_view = 0x7f0d00ca;
	public static final int refreshLayout = 0x7f0d0187;
	public static final int refresh_layout = 0x7f0d0096;
	public static final int regist_layout = 0x7f0d016a;
	public static final int repayAmount = 0x7f0d0076;
	public static final int repayAmountNo = 0x7f0d0077;
	public static final int resultsView = 0x7f0d006a;
	public static final int rg_group = 0x7f0d021c;
	public static final int right = 0x7f0d013b;
	public static final int rightBillAmount = 0x7f0d00b2;
	public static final int rightBillAmount_desc = 0x7f0d00b3;
	public static final int rightView = 0x7f0d00af;
	public static final int right_ico = 0x7f0d00dd;
	public static final int right_image = 0x7f0d0102;
	public static final int right_view = 0x7f0d0177;
	public static final int rl_about_us = 0x7f0d0202;
	public static final int rl_clear_cach = 0x7f0d0201;
	public static final int rl_failed = 0x7f0d013d;
	public static final int rl_go_welcome = 0x7f0d0059;
	public static final int rl_modify_payword = 0x7f0d0200;
	public static final int rl_person_data = 0x7f0d01ff;
	public static final int rl_service_item = 0x7f0d005a;
	public static final int rl_success = 0x7f0d013f;
	public static final int rlist = 0x7f0d00ea;
	public static final int rootView = 0x7f0d017b;
	public static final int root_rl = 0x7f0d0098;
	public static final int rv_guess_like = 0x7f0d0094;
	public static final int rv_message_list = 0x7f0d0179;
	public static final int sale_fee_txt = 0x7f0d019a;
	public static final int scores = 0x7f0d00ce;
	public static final int screen = 0x7f0d0024;
	public static final int scrol_lview = 0x7f0d010a;
	public static final int scrollView = 0x7f0d003b;
	public static final int searchTermEntry = 0x7f0d0068;
	public static final int search_badge = 0x7f0d004d;
	/**
	 * The search ids run consecutively from search_bar at 0x004c to search_voice_btn at 0x0056.
	 * submit_area, at 0x0054, sits inside that run between search_close_btn and search_go_btn.
	 */
	public static final int search_bar = 0x7f0d004c;
	public static final int search_button = 0x7f0d004e;
	public static final int search_close_btn = 0x7f0d0053;
	public static final int search_edit_frame = 0x7f0d004f;
	public static final int search_edt = 0x7f0d013c;
	public static final int search_go_btn = 0x7f0d0055;
	public static final int search_mag_icon = 0x7f0d0050;
	public static final int search_plate = 0x7f0d0051;
	public static final int search_src_text = 0x7f0d0052;
	public static final int search_voice_btn = 0x7f0d0056;
	public static final int searnumlayout = 0x7f0d01f2;
	public static final int seasonView = 0x7f0d01bd;
	public static final int seatLayout = 0x7f0d01f3;
	public static final int seat_info = 0x7f0d01f5;
	public static final int seatinfoLayout = 0x7f0d01f4;
	public static final int select_dialog_listview = 0x7f0d0057;
	public static final int serve_fee_txt = 0x7f0d019d;
	public static final int share_layout = 0x7f0d0204;
	public static final int shopping_order = 0x7f0d008b;
	public static final int shortcut = 0x7f0d0042;
	public static final int should_pay_txt = 0x7f0d019f;
	public static final int showCustom = 0x7f0d0012;
	public static final int showHome = 0x7f0d0013;
	public static final int showTitle = 0x7f0d0014;
	public static final int sign_viewGroup = 0x7f0d00f7;
	public static final int single_price = 0x7f0d0195;
	public static final int special_img = 0x7f0d0132;
	public static final int specials = 0x7f0d0113;
	public static final int splash_version = 0x7f0d0083;
	public static final int split_action_bar = 0x7f0d000a;
	/**
	 * multiply, screen, src_atop, src_in and src_over fill entries 0x0023 to 0x0027 in that order,
	 * which here matches their name order.
	 */
	public static final int src_atop = 0x7f0d0025;
	public static final int src_in = 0x7f0d0026;
	public static final int src_over = 0x7f0d0027;
	public static final int status_bar_latest_event_content = 0x7f0d01cc;
	public static final int submit = 0x7f0d01a0;
	public static final int submit_area = 0x7f0d0054;
	public static final int succes_img = 0x7f0d00d1;
	public static final int success_txt = 0x7f0d00d2;
	public static final int suggestion_call = 0x7f0d005c;
	public static final int suggestion_call_title = 0x7f0d005b;
	public static final int suggestion_call_two = 0x7f0d005d;
	public static final int swipeRefreshLayout = 0x7f0d006e;
	public static final int swipe_layout = 0x7f0d0109;
	public static final int tabFixFrame = 0x7f0d01c0;
	public static final int tabFrame = 0x7f0d01bb;
	public static final int tabLayout = 0x7f0d01bc;
	public static final int tabMode = 0x7f0d000e;
	public static final int tab_container = 0x7f0d0123;
	public static final int tab_curBill = 0x7f0d00a7;
	public static final int tab_layout = 0x7f0d007d;
	public static final int tab_overdue = 0x7f0d00a5;
	public static final int tab_unsettled = 0x7f0d00a8;
	public static final int text = 0x7f0d01d4;
	public static final int text2 = 0x7f0d01d2;
	/**
	 * numberPassword, textPassword, textVisiblePassword and textWebPassword hold 0x0028 to 0x002b,
	 * directly after the src_* group.
	 */
	public static final int textPassword = 0x7f0d0029;
	public static final int textSpacerNoButtons = 0x7f0d003c;
	/**
	 * textView (0x011a) and textview (0x020c) differ only by letter case and have unrelated
	 * values.
	 */
	public static final int textView = 0x7f0d011a;
	public static final int textVisiblePassword = 0x7f0d002a;
	public static final int textWebPassword = 0x7f0d002b;
	public static final int textview = 0x7f0d020c;
	public static final int ticket_title = 0x7f0d0193;
	public static final int ticket_type = 0x7f0d0143;
	public static final int time = 0x7f0d01d0;
	public static final int title = 0x7f0d0035;
	public static final int titleLayout = 0x7f0d01c6;
	public static final int title_layout = 0x7f0d00d5;
	public static final int title_template = 0x7f0d0038;
	public static final int tkm_goods_item_image = 0x7f0d0210;
	public static final int tkm_goods_item_name = 0x7f0d0211;
	public static final int to_pay_layout = 0x7f0d019b;
	public static final int topPanel = 0x7f0d0037;
	public static final int topay_fee_txt = 0x7f0d019c;
	public static final int totalAmount = 0x7f0d00a4;
	public static final int totalRepayAmount = 0x7f0d00ab;
	/**
	 * The tr and tv validation ids interleave: trValidationCode1 0x01a8, tvValidationCode1 0x01a9,
	 * trValidationCode2 0x01aa, tvValidationCode2 0x01ab. The two prefixes differ by one letter,
	 * so a typo silently selects the neighbour.
	 */
	public static final int trValidationCode1 = 0x7f0d01a8;
	public static final int trValidationCode2 = 0x7f0d01aa;
	public static final int tvAddress = 0x7f0d00e4;
	public static final int tvAdvice = 0x7f0d0081;
	public static final int tvArtistName = 0x7f0d0183;
	public static final int tvCinema = 0x7f0d01a5;
	public static final int tvCinemaName = 0x7f0d00df;
	public static final int tvCityName = 0x7f0d00e7;
	public static final int tvCommidity = 0x7f0d01b3;
	public static final int tvCount = 0x7f0d01a6;
	public static final int tvDate = 0x7f0d0218;
	public static final int tvDesc1 = 0x7f0d0216;
	public static final int tvDesc2 = 0x7f0d0217;
	public static final int tvDirectorName = 0x7f0d0182;
	public static final int tvDiscountName = 0x7f0d01b6;
	public static final int tvDiscountTip = 0x7f0d01b7;
	public static final int tvFilmName = 0x7f0d018f;
	public static final int tvFilmType = 0x7f0d01f0;
	public static final int tvFirstCode = 0x7f0d00e6;
	public static final int tvFormat = 0x7f0d01c3;
	public static final int tvHall = 0x7f0d01c4;
	public static final int tvHeaderCode = 0x7f0d00e5;
	public static final int tvIndex = 0x7f0d0138;
	public static final int tvIntroduce = 0x7f0d01b2;
	public static final int tvLoadding = 0x7f0d00e9;
	public static final int tvLocCity = 0x7f0d00e8;
	public static final int tvMoney = 0x7f0d00e2;
	public static final int tvMoreMovie = 0x7f0d018b;
	public static final int tvMovieName = 0x7f0d017c;
	public static final int tvMovieScores = 0x7f0d0181;
	public static final int tvMovieShowDate = 0x7f0d017f;
	public static final int tvMovieTime = 0x7f0d017e;
	public static final int tvMovieType = 0x7f0d017d;
	/**
	 * tvName (0x0215) and tv_name (0x01fb) are separate ids, as are tvPhone (0x0192) and tv_phone
	 * (0x005f).
	 */
	public static final int tvName = 0x7f0d0215;
	public static final int tvOrder = 0x7f0d01a7;
	public static final int tvOriginalPrice = 0x7f0d01c5;
	public static final int tvOverTime = 0x7f0d01c2;
	public static final int tvPhone = 0x7f0d0192;
	public static final int tvPrice = 0x7f0d01b1;
	public static final int tvReturnTicket = 0x7f0d0080;
	public static final int tvRuntime = 0x7f0d01ba;
	public static final int tvSeat = 0x7f0d01a2;
	public static final int tvSeatNum = 0x7f0d0191;
	public static final int tvSession = 0x7f0d0190;
	public static final int tvSessionDetail = 0x7f0d01f1;
	public static final int tvStatus = 0x7f0d01ac;
	public static final int tvTime = 0x7f0d01a1;
	/**
	 * tvTitle (0x01b0), tv_title (0x006c) and title (0x0035) are three different values.
	 */
	public static final int tvTitle = 0x7f0d01b0;
	public static final int tvTotalCount = 0x7f0d0196;
	public static final int tvValidationCode1 = 0x7f0d01a9;
	public static final int tvValidationCode2 = 0x7f0d01ab;
	public static final int tv_balance = 0x7f0d0140;
	public static final int tv_balance_key = 0x7f0d009a;
	public static final int tv_balance_value = 0x7f0d009b;
	public static final int tv_custom_id = 0x7f0d01e4;
	public static final int tv_done = 0x7f0d006d;
	public static final int tv_empty = 0x7f0d007f;
	public static final int tv_energy_value = 0x7f0d0088;
	public static final int tv_get_code = 0x7f0d0061;
	public static final int tv_good_price = 0x7f0d0150;
	public static final int tv_good_title = 0x7f0d014f;
	public static final int tv_goshop = 0x7f0d0147;
	public static final int tv_guess_like = 0x7f0d0092;
	public static final int tv_login_code = 0x7f0d015b;
	public static final int tv_name = 0x7f0d01fb;
	public static final int tv_next = 0x7f0d0074;
	public static final int tv_phone = 0x7f0d005f;
	public static final int tv_repaying = 0x7f0d0070;
	public static final int tv_save = 0x7f0d0172;
	public static final int tv_sex = 0x7f0d01fd;
	public static final int tv_title = 0x7f0d006c;
	public static final int tv_xingcoin = 0x7f0d0089;
	public static final int twokm_container = 0x7f0d0117;
	public static final int twokm_swipe_layout = 0x7f0d0116;
	public static final int unread_iv = 0x7f0d01c7;
	public static final int unsettledAmount = 0x7f0d00a9;
	public static final int up = 0x7f0d000b;
	public static final int upcoming_recyclerView = 0x7f0d018c;
	public static final int useLogo = 0x7f0d0015;
	public static final int used_logo = 0x7f0d0163;
	public static final int user_info_textview = 0x7f0d021b;
	public static final int username = 0x7f0d0219;
	/**
	 * vPager (0x0067), viewPager (0x0136), view_pager (0x010b) and wallet_viewpager (0x00a0) each
	 * stand alone. None is derived from another.
	 */
	public static final int vPager = 0x7f0d0067;
	public static final int versionName = 0x7f0d0058;
	public static final int viewPager = 0x7f0d0136;
	public static final int viewPagerBg = 0x7f0d01b8;
	public static final int view_badge = 0x7f0d01de;
	public static final int view_pager = 0x7f0d010b;
	/**
	 * Entries 0x0099 to 0x00a1 run wallet_balance, tv_balance_key, tv_balance_value,
	 * wallet_coupons, pay_setting, wallet_cost, wallet_person_info, wallet_viewpager and
	 * wallet_indicator.
	 */
	public static final int wallet_balance = 0x7f0d0099;
	public static final int wallet_cost = 0x7f0d009e;
	public static final int wallet_coupons = 0x7f0d009c;
	public static final int wallet_indicator = 0x7f0d00a1;
	public static final int wallet_person_info = 0x7f0d009f;
	public static final int wallet_viewpager = 0x7f0d00a0;
	public static final int webView = 0x7f0d007c;
	public static final int web_title = 0x7f0d0124;
	public static final int webview_swipe_layout = 0x7f0d0125;
	public static final int wechat_tv = 0x7f0d0206;
	public static final int weibo_tv = 0x7f0d0208;
	public static final int wifi_glass_view = 0x7f0d01b5;
	public static final int withText = 0x7f0d001d;
	public static final int wrap_content = 0x7f0d0020;
	/**
	 * The last constant by name has entry 0x00d8 = 216, near the middle of the 0 to 543 span. This
	 * again shows that position in the list and value are unrelated.
	 */
	public static final int zhongan_title = 0x7f0d00d8;
}
