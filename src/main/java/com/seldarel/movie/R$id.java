/*
 * Maps each view ID name to its Android resource ID as a public static final int, the values that
 * view lookups and layout references use. Every value shares the prefix 0x7f0d: 0x7f is the
 * application package byte, 0x0d is the ID type byte, and the low 16 bits are the entry index.
 * Toolkit names such as action_bar and search_src_text share that one prefix with names such as
 * tvCinema, so the prefix alone cannot tell them apart. Nothing here holds state or needs a call
 * order.
 */
package com.seldarel.movie;

/**
 * The high byte 0x7f keeps the sign bit clear, so every value is a positive int; for example,
 * 0x7f0d0000 = 127 × 16777216 + 13 × 65536 = 2131558400. The fields are compile-time constants
 * that javac copies into each reading class, so a changed value reaches those classes only after
 * they are recompiled.
 */
public final class R$id {
    /**
     * Neither name order nor value order holds throughout: action0 at 0x7f0d01ca is listed before
     * action_bar at 0x7f0d0049. Code must not assume sorted values when searching or iterating
     * these fields.
     */
    public static final int action0 = 0x7f0d01ca;
    public static final int action_bar = 0x7f0d0049;
    /**
     * This is entry index 0, giving the smallest value in the class, 0x7f0d0000. Values count up
     * in the low 16 bits from here, with gaps.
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
    public static final int action_mode_bar = 0x7f0d0046;
    public static final int action_mode_bar_stub = 0x7f0d0045;
    public static final int action_mode_close_button = 0x7f0d002e;
    public static final int activity_chooser_view_content = 0x7f0d002f;
    public static final int alertTitle = 0x7f0d0039;
    /**
     * always shares a run with collapseActionView, ifRoom, never and withText, which hold entries
     * 0x19 through 0x1d in that same name order. Those five are scattered across this listing, so
     * finding one does not locate the others.
     */
    public static final int always = 0x7f0d0019;
    public static final int back = 0x7f0d006b;
    public static final int backImageView = 0x7f0d0137;
    public static final int backStack = 0x7f0d0021;
    public static final int bannerLayout = 0x7f0d0189;
    public static final int beginning = 0x7f0d0016;
    public static final int bottom = 0x7f0d019e;
    public static final int btnBack = 0x7f0d01ad;
    public static final int btnRepay = 0x7f0d0075;
    public static final int button = 0x7f0d0185;
    public static final int buttonPanel = 0x7f0d003f;
    public static final int cancel_action = 0x7f0d01cb;
    public static final int checkbox = 0x7f0d0041;
    public static final int chronometer = 0x7f0d01d1;
    public static final int cinema_layout = 0x7f0d01b4;
    public static final int close = 0x7f0d01f6;
    public static final int collapseActionView = 0x7f0d001a;
    public static final int commidity = 0x7f0d01a4;
    public static final int commidity_layout = 0x7f0d01a3;
    public static final int container = 0x7f0d0188;
    public static final int contentPanel = 0x7f0d003a;
    public static final int custom = 0x7f0d003e;
    public static final int customPanel = 0x7f0d003d;
    public static final int decor_content_parent = 0x7f0d0047;
    public static final int default_activity_button = 0x7f0d0032;
    public static final int dialog = 0x7f0d001e;
    public static final int disableHome = 0x7f0d000f;
    public static final int discount_layout = 0x7f0d00e0;
    public static final int dropdown = 0x7f0d001f;
    public static final int edit_query = 0x7f0d004b;
    /**
     * emptyMovieView (0x7f0d01b9) and emptyView (0x7f0d01ae) are distinct constants. Similar names
     * never imply a shared or nearby value.
     */
    public static final int emptyMovieView = 0x7f0d01b9;
    public static final int emptyView = 0x7f0d01ae;
    public static final int end = 0x7f0d0017;
    public static final int end_padder = 0x7f0d01d6;
    public static final int expand_activities_button = 0x7f0d0030;
    public static final int expand_collapse = 0x7f0d0004;
    public static final int expandableTextView = 0x7f0d0184;
    public static final int expandable_text = 0x7f0d0005;
    public static final int expanded_menu = 0x7f0d0040;
    public static final int finish = 0x7f0d0022;
    /**
     * goods_fee_txt at 0x7f0d0198 sits in an unbroken run from ticket_title (0x7f0d0193) to submit
     * (0x7f0d01a0) that is spread over many names. Any check that an ID falls inside that span
     * would silently break once entries are renumbered.
     */
    public static final int goods_fee_txt = 0x7f0d0198;
    public static final int home = 0x7f0d0006;
    public static final int homeAsUp = 0x7f0d0010;
    public static final int hot_recyclerView = 0x7f0d018a;
    public static final int icon = 0x7f0d0034;
    public static final int ifRoom = 0x7f0d001b;
    public static final int image = 0x7f0d0031;
    public static final int imageView = 0x7f0d006f;
    public static final int info = 0x7f0d01d5;
    public static final int item_touch_helper_previous_elevation = 0x7f0d0007;
    public static final int ivDayStatus = 0x7f0d01c1;
    public static final int ivDiscount = 0x7f0d00e1;
    public static final int ivHeadImage = 0x7f0d01af;
    public static final int line1 = 0x7f0d01cf;
    public static final int line3 = 0x7f0d01d3;
    public static final int listMode = 0x7f0d000c;
    public static final int list_item = 0x7f0d0033;
    public static final int loadingView = 0x7f0d0186;
    public static final int lvCityList = 0x7f0d00eb;
    public static final int media_actions = 0x7f0d01cd;
    public static final int middle = 0x7f0d0018;
    public static final int moneyLayout = 0x7f0d00e3;
    public static final int movieGoodsLayout = 0x7f0d018d;
    public static final int multiply = 0x7f0d0023;
    public static final int never = 0x7f0d001c;
    public static final int noScheduleView = 0x7f0d01bf;
    public static final int none = 0x7f0d0011;
    public static final int normal = 0x7f0d000d;
    public static final int order_counttime = 0x7f0d018e;
    public static final int other_title = 0x7f0d0197;
    public static final int parentPanel = 0x7f0d0036;
    public static final int preferential_title = 0x7f0d0199;
    public static final int price_layout = 0x7f0d0194;
    public static final int progressBar = 0x7f0d0174;
    public static final int progressText = 0x7f0d01be;
    public static final int progress_circular = 0x7f0d0008;
    public static final int progress_horizontal = 0x7f0d0009;
    public static final int radio = 0x7f0d0043;
    public static final int ratingView = 0x7f0d0180;
    public static final int recyclerView = 0x7f0d007e;
    public static final int refreshLayout = 0x7f0d0187;
    public static final int rlist = 0x7f0d00ea;
    public static final int rootView = 0x7f0d017b;
    public static final int sale_fee_txt = 0x7f0d019a;
    public static final int screen = 0x7f0d0024;
    public static final int scrollView = 0x7f0d003b;
    public static final int search_badge = 0x7f0d004d;
    public static final int search_bar = 0x7f0d004c;
    public static final int search_button = 0x7f0d004e;
    public static final int search_close_btn = 0x7f0d0053;
    public static final int search_edit_frame = 0x7f0d004f;
    public static final int search_go_btn = 0x7f0d0055;
    public static final int search_mag_icon = 0x7f0d0050;
    public static final int search_plate = 0x7f0d0051;
    public static final int search_src_text = 0x7f0d0052;
    public static final int search_voice_btn = 0x7f0d0056;
    public static final int searnumlayout = 0x7f0d01f2;
    public static final int seasonView = 0x7f0d01bd;
    public static final int seatLayout = 0x7f0d01f3;
    /**
     * seat_info (0x7f0d01f5) and seatinfoLayout (0x7f0d01f4) are separate IDs despite
     * near-identical names. Passing one where the other is meant compiles fine but finds a
     * different view, or none.
     */
    public static final int seat_info = 0x7f0d01f5;
    public static final int seatinfoLayout = 0x7f0d01f4;
    public static final int select_dialog_listview = 0x7f0d0057;
    public static final int serve_fee_txt = 0x7f0d019d;
    public static final int shortcut = 0x7f0d0042;
    public static final int should_pay_txt = 0x7f0d019f;
    public static final int showCustom = 0x7f0d0012;
    public static final int showHome = 0x7f0d0013;
    public static final int showTitle = 0x7f0d0014;
    public static final int single_price = 0x7f0d0195;
    public static final int split_action_bar = 0x7f0d000a;
    public static final int src_atop = 0x7f0d0025;
    public static final int src_in = 0x7f0d0026;
    public static final int src_over = 0x7f0d0027;
    public static final int status_bar_latest_event_content = 0x7f0d01cc;
    public static final int submit = 0x7f0d01a0;
    public static final int submit_area = 0x7f0d0054;
    public static final int tabFixFrame = 0x7f0d01c0;
    public static final int tabFrame = 0x7f0d01bb;
    public static final int tabLayout = 0x7f0d01bc;
    public static final int tabMode = 0x7f0d000e;
    public static final int text = 0x7f0d01d4;
    public static final int text2 = 0x7f0d01d2;
    public static final int textSpacerNoButtons = 0x7f0d003c;
    public static final int textView = 0x7f0d011a;
    public static final int ticket_title = 0x7f0d0193;
    public static final int time = 0x7f0d01d0;
    public static final int title = 0x7f0d0035;
    public static final int titleLayout = 0x7f0d01c6;
    public static final int title_template = 0x7f0d0038;
    public static final int to_pay_layout = 0x7f0d019b;
    public static final int topPanel = 0x7f0d0037;
    public static final int topay_fee_txt = 0x7f0d019c;
    /**
     * trValidationCode1 and tvValidationCode1 differ by one letter and alternate with their 2
     * variants through 0x7f0d01a8 to 0x7f0d01ab. A typo between tr and tv therefore still compiles
     * and yields a valid but wrong ID.
     */
    public static final int trValidationCode1 = 0x7f0d01a8;
    public static final int trValidationCode2 = 0x7f0d01aa;
    public static final int tvAddress = 0x7f0d00e4;
    public static final int tvArtistName = 0x7f0d0183;
    public static final int tvCinema = 0x7f0d01a5;
    public static final int tvCinemaName = 0x7f0d00df;
    public static final int tvCityName = 0x7f0d00e7;
    public static final int tvCommidity = 0x7f0d01b3;
    public static final int tvCount = 0x7f0d01a6;
    /**
     * 0x7f0d0218 is the largest value here, entry 0x218 = 2 × 256 + 16 + 8 = 536. tvName, tvDesc1
     * and tvDesc2 take the three entries just below it.
     */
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
    public static final int tvName = 0x7f0d0215;
    public static final int tvOrder = 0x7f0d01a7;
    public static final int tvOriginalPrice = 0x7f0d01c5;
    public static final int tvOverTime = 0x7f0d01c2;
    public static final int tvPhone = 0x7f0d0192;
    public static final int tvPrice = 0x7f0d01b1;
    public static final int tvRuntime = 0x7f0d01ba;
    public static final int tvSeat = 0x7f0d01a2;
    public static final int tvSeatNum = 0x7f0d0191;
    public static final int tvSession = 0x7f0d0190;
    public static final int tvSessionDetail = 0x7f0d01f1;
    public static final int tvStatus = 0x7f0d01ac;
    public static final int tvTime = 0x7f0d01a1;
    public static final int tvTitle = 0x7f0d01b0;
    public static final int tvTotalCount = 0x7f0d0196;
    public static final int tvValidationCode1 = 0x7f0d01a9;
    public static final int tvValidationCode2 = 0x7f0d01ab;
    public static final int upcoming_recyclerView = 0x7f0d018c;
    /**
     * up follows upcoming_recyclerView yet uses entry 0x000b, far below its neighbours, and the
     * listing is not strictly by name here either. Look fields up by name, not by position.
     */
    public static final int up = 0x7f0d000b;
    public static final int useLogo = 0x7f0d0015;
    public static final int viewPager = 0x7f0d0136;
    public static final int viewPagerBg = 0x7f0d01b8;
    public static final int wifi_glass_view = 0x7f0d01b5;
    public static final int withText = 0x7f0d001d;
    /**
     * As constant expressions, these fields can be case labels in a switch on a view ID, such as
     * in a click handler. Two equal values would turn that switch into a compile error.
     */
    public static final int wrap_content = 0x7f0d0020;
}
