/*
 * Maps each name to a fixed int constant, so code can name a dimension entry instead of writing
 * the raw number. Every member is a public static final int set from a literal, so reading one
 * needs no instance and its value never changes at run time. Because these are compile-time
 * constants, javac copies the value into each class that reads it, so a changed value reaches
 * those classes only after they are recompiled. Every value here starts with the upper 16 bits
 * 0x7f08. Values in the other constant classes start with 0x7f02 or 0x7f0b, so no value here can
 * equal one of theirs.
 */
package com.seldarel;

/**
 * The class declares no constructor and no instance fields, so an instance would carry nothing;
 * members are read through the class name, for example R$dimen.margin_10. Because the fields are
 * constant expressions, they can also serve as case labels in a switch.
 */
public final class R$dimen {
    /**
     * Fields are declared in character order of their names, not in value order. This first field
     * holds 0x7f08000d, while the lowest value, 0x7f080000, sits further down. As a worked number,
     * 0x7f080000 is 2130706432 + 524288 = 2131230720, so this field prints as 2131230733 in
     * decimal.
     */
    public final static int abc_action_bar_content_inset_material=0x7f08000d;
    public final static int abc_action_bar_default_height_material=0x7f080002;
    public final static int abc_action_bar_default_padding_material=0x7f080003;
    public final static int abc_action_bar_icon_vertical_padding_material=0x7f080060;
    public final static int abc_action_bar_navigation_padding_start_material=0x7f08000e;
    public final static int abc_action_bar_overflow_padding_end_material=0x7f08000f;
    public final static int abc_action_bar_overflow_padding_start_material=0x7f080061;
    public final static int abc_action_bar_progress_bar_size=0x7f080004;
    public final static int abc_action_bar_stacked_max_height=0x7f080062;
    public final static int abc_action_bar_stacked_tab_max_width=0x7f080063;
    public final static int abc_action_bar_subtitle_bottom_margin_material=0x7f080064;
    public final static int abc_action_bar_subtitle_top_margin_material=0x7f080065;
    public final static int abc_action_button_min_height_material=0x7f080066;
    public final static int abc_action_button_min_width_material=0x7f080067;
    public final static int abc_action_button_min_width_overflow_material=0x7f080068;
    /**
     * This field holds 0x7f080000, the lowest value in the class, even though it is the sixteenth
     * field declared, so a field's position tells nothing about its value.
     */
    public final static int abc_alert_dialog_button_bar_height=0x7f080000;
    public final static int abc_button_inset_horizontal_material=0x7f080069;
    public final static int abc_button_inset_vertical_material=0x7f08006a;
    public final static int abc_button_padding_horizontal_material=0x7f08006b;
    public final static int abc_button_padding_vertical_material=0x7f08006c;
    public final static int abc_config_prefDialogWidth=0x7f080007;
    public final static int abc_control_corner_material=0x7f08006d;
    public final static int abc_control_inset_material=0x7f08006e;
    public final static int abc_control_padding_material=0x7f08006f;
    public final static int abc_dialog_list_padding_vertical_material=0x7f080070;
    public final static int abc_dialog_min_width_major=0x7f080071;
    public final static int abc_dialog_min_width_minor=0x7f080072;
    public final static int abc_dialog_padding_material=0x7f080073;
    public final static int abc_dialog_padding_top_material=0x7f080074;
    /**
     * This entry and disabled_alpha_material_dark further down are separate fields with different
     * values (0x7f080075 and 0x7f080095), so moving a reference from one name to the other changes
     * which entry is read.
     */
    public final static int abc_disabled_alpha_material_dark=0x7f080075;
    public final static int abc_disabled_alpha_material_light=0x7f080076;
    public final static int abc_dropdownitem_icon_width=0x7f080077;
    public final static int abc_dropdownitem_text_padding_left=0x7f080078;
    public final static int abc_dropdownitem_text_padding_right=0x7f080079;
    public final static int abc_edit_text_inset_bottom_material=0x7f08007a;
    public final static int abc_edit_text_inset_horizontal_material=0x7f08007b;
    public final static int abc_edit_text_inset_top_material=0x7f08007c;
    public final static int abc_floating_window_z=0x7f08007d;
    public final static int abc_list_item_padding_horizontal_material=0x7f08007e;
    public final static int abc_panel_menu_list_width=0x7f08007f;
    public final static int abc_search_view_preferred_width=0x7f080080;
    public final static int abc_search_view_text_min_width=0x7f080008;
    public final static int abc_switch_padding=0x7f080010;
    public final static int abc_text_size_body_1_material=0x7f080081;
    public final static int abc_text_size_body_2_material=0x7f080082;
    public final static int abc_text_size_button_material=0x7f080083;
    public final static int abc_text_size_caption_material=0x7f080084;
    public final static int abc_text_size_display_1_material=0x7f080085;
    public final static int abc_text_size_display_2_material=0x7f080086;
    public final static int abc_text_size_display_3_material=0x7f080087;
    public final static int abc_text_size_display_4_material=0x7f080088;
    public final static int abc_text_size_headline_material=0x7f080089;
    public final static int abc_text_size_large_material=0x7f08008a;
    public final static int abc_text_size_medium_material=0x7f08008b;
    public final static int abc_text_size_menu_material=0x7f08008c;
    public final static int abc_text_size_small_material=0x7f08008d;
    public final static int abc_text_size_subhead_material=0x7f08008e;
    public final static int abc_text_size_subtitle_material_toolbar=0x7f080005;
    public final static int abc_text_size_title_material=0x7f08008f;
    public final static int abc_text_size_title_material_toolbar=0x7f080006;
    /**
     * Fields with neighbouring names can have distant values: this one is 0x7f080011 and the next
     * is 0x7f080090, so no code should derive one field's value from another by adding an offset.
     */
    public final static int activity_horizontal_margin=0x7f080011;
    public final static int activity_vertical_margin=0x7f080090;
    public final static int button_height_45=0x7f080012;
    public final static int category_item_height=0x7f080013;
    public final static int category_sub_item_height=0x7f080014;
    public final static int coupon_exchange_btn_width=0x7f080015;
    public final static int coupon_exchange_height=0x7f080016;
    public final static int default_circle_indicator_radius=0x7f080091;
    public final static int default_circle_indicator_stroke_width=0x7f080092;
    public final static int dialog_fixed_height_major=0x7f080009;
    public final static int dialog_fixed_height_minor=0x7f08000a;
    public final static int dialog_fixed_width_major=0x7f08000b;
    public final static int dialog_fixed_width_minor=0x7f08000c;
    public final static int dialog_normal_height=0x7f080093;
    public final static int dialog_normal_width=0x7f080094;
    public final static int disabled_alpha_material_dark=0x7f080095;
    public final static int disabled_alpha_material_light=0x7f080096;
    /**
     * The digits inside these names have no arithmetic link to the values: font_10 is 0x7f080017
     * but font_11 is 0x7f080097, so a value can't be built from a number in the name.
     */
    public final static int font_10=0x7f080017;
    public final static int font_11=0x7f080097;
    public final static int font_12=0x7f080098;
    public final static int font_13=0x7f080099;
    public final static int font_14=0x7f08009a;
    public final static int font_15=0x7f08009b;
    public final static int font_16=0x7f080018;
    public final static int font_17=0x7f08009c;
    public final static int font_18=0x7f08009d;
    public final static int font_19=0x7f08009e;
    public final static int font_20=0x7f08009f;
    public final static int font_23=0x7f080019;
    public final static int font_27=0x7f08001a;
    public final static int font_28=0x7f08001b;
    public final static int font_29=0x7f0800a0;
    public final static int font_42=0x7f0800a1;
    public final static int font_59=0x7f0800a2;
    /**
     * These font_size_ fields are separate from the font_ fields above, for example font_size_14
     * is 0x7f08001c while font_14 is 0x7f08009a, so the two spellings reach different entries.
     */
    public final static int font_size_14=0x7f08001c;
    public final static int font_size_20=0x7f08001d;
    public final static int font_size_32=0x7f08001e;
    public final static int font_size_35=0x7f08001f;
    public final static int font_size_47=0x7f080020;
    public final static int font_twokm_12sp=0x7f080021;
    public final static int frame_width_46=0x7f080022;
    public final static int goods_activity_item_height=0x7f080023;
    public final static int goodslist_header_image_height1=0x7f080024;
    public final static int goodslist_header_image_height2=0x7f080025;
    public final static int goodslist_header_space=0x7f080026;
    public final static int goodslist_item_image_height=0x7f080027;
    public final static int goodslist_tab_height=0x7f080028;
    public final static int home_goods_height_110=0x7f080029;
    public final static int home_goods_width_107=0x7f08002a;
    public final static int home_title_font_10=0x7f08002b;
    public final static int home_title_font_12=0x7f08002c;
    public final static int home_title_font_15=0x7f08002d;
    public final static int home_title_font_21=0x7f08002e;
    public final static int img_h_74=0x7f0800a3;
    public final static int img_w_100=0x7f0800a4;
    public final static int item_touch_helper_max_drag_scroll_per_frame=0x7f0800a5;
    public final static int item_touch_helper_swipe_escape_max_velocity=0x7f0800a6;
    public final static int item_touch_helper_swipe_escape_velocity=0x7f0800a7;
    /**
     * Names sort character by character, so margin_03 comes before margin_1 because '0' is below
     * '1', and its value is 0x7f08002f.
     */
    public final static int margin_03=0x7f08002f;
    public final static int margin_1=0x7f0800a8;
    public final static int margin_10=0x7f080030;
    public final static int margin_109=0x7f0800aa;
    public final static int margin_11=0x7f0800ab;
    public final static int margin_112=0x7f080031;
    public final static int margin_12=0x7f0800ac;
    public final static int margin_13=0x7f080032;
    public final static int margin_14=0x7f080033;
    public final static int margin_15=0x7f0800ad;
    public final static int margin_16=0x7f080034;
    public final static int margin_17=0x7f0800ae;
    public final static int margin_18_5=0x7f0800af;
    public final static int margin_19=0x7f0800b0;
    /**
     * In the declaration order '_' sorts after the digits, so margin_1_5 comes after margin_19. In
     * value order it sits between margin_1 (0x7f0800a8) and margin_109 (0x7f0800aa), so the two
     * orderings disagree here.
     */
    public final static int margin_1_5=0x7f0800a9;
    public final static int margin_2=0x7f0800b1;
    public final static int margin_20=0x7f080035;
    public final static int margin_22=0x7f0800b3;
    public final static int margin_23=0x7f080036;
    public final static int margin_25=0x7f080037;
    public final static int margin_28=0x7f080038;
    public final static int margin_29=0x7f0800b4;
    public final static int margin_2_5=0x7f0800b2;
    public final static int margin_3=0x7f080039;
    public final static int margin_30=0x7f08003a;
    public final static int margin_32=0x7f0800b5;
    public final static int margin_33=0x7f0800b6;
    public final static int margin_4=0x7f0800b7;
    public final static int margin_48=0x7f0800b8;
    public final static int margin_49=0x7f0800b9;
    public final static int margin_5=0x7f08003b;
    public final static int margin_5_m=0x7f0800ba;
    public final static int margin_6=0x7f08003c;
    public final static int margin_6_5=0x7f0800bb;
    public final static int margin_7=0x7f08003d;
    public final static int margin_7_5=0x7f0800bc;
    public final static int margin_8=0x7f0800bd;
    public final static int margin_9=0x7f0800be;
    public final static int margin_9_5=0x7f0800bf;
    public final static int movie_titleBar_height=0x7f0800c0;
    public final static int new_title_height=0x7f0800c1;
    public final static int new_title_top_height=0x7f0800c2;
    public final static int notification_large_icon_height=0x7f0800c3;
    public final static int notification_large_icon_width=0x7f0800c4;
    public final static int notification_subtext_size=0x7f0800c5;
    /**
     * In this run the value order matches the declaration order: the values rise by one from
     * offset10 at 0x7f0800c6 to offset9 at 0x7f0800d7. Because the sort is by character, offset2
     * (0x7f0800cc) comes after offset18 (0x7f0800cb).
     */
    public final static int offset10=0x7f0800c6;
    public final static int offset12=0x7f0800c7;
    public final static int offset14=0x7f0800c8;
    public final static int offset15=0x7f0800c9;
    public final static int offset16=0x7f0800ca;
    public final static int offset18=0x7f0800cb;
    public final static int offset2=0x7f0800cc;
    public final static int offset20=0x7f0800cd;
    public final static int offset22=0x7f0800ce;
    public final static int offset24=0x7f0800cf;
    public final static int offset26=0x7f0800d0;
    public final static int offset28=0x7f0800d1;
    public final static int offset3=0x7f0800d2;
    public final static int offset4=0x7f0800d3;
    public final static int offset5=0x7f0800d4;
    public final static int offset6=0x7f0800d5;
    public final static int offset8=0x7f0800d6;
    public final static int offset9=0x7f0800d7;
    /**
     * padding16 comes before padding8 because '1' sorts below '8', even though the two values are
     * consecutive (0x7f08003e, 0x7f08003f).
     */
    public final static int padding16=0x7f08003e;
    public final static int padding8=0x7f08003f;
    public final static int sign_button_width=0x7f080040;
    public final static int sign_container_margin_top=0x7f080041;
    public final static int sign_image_height=0x7f080042;
    public final static int sign_item_margin=0x7f080043;
    public final static int sign_item_width=0x7f080044;
    /**
     * The size_ fields take their values from two separate runs, 0x7f080045 to 0x7f08005c and
     * 0x7f0800d8 to 0x7f080100, interleaved in declaration order. The one exception is size_77,
     * which holds 0x7f080001.
     */
    public final static int size_1=0x7f080045;
    public final static int size_101_5=0x7f0800d8;
    public final static int size_104=0x7f080046;
    public final static int size_11=0x7f0800d9;
    public final static int size_110=0x7f0800da;
    public final static int size_120=0x7f080047;
    public final static int size_121=0x7f0800db;
    public final static int size_124=0x7f0800dc;
    public final static int size_127=0x7f0800dd;
    public final static int size_130=0x7f080048;
    public final static int size_135_5=0x7f0800de;
    public final static int size_139=0x7f0800df;
    public final static int size_14=0x7f080049;
    public final static int size_140=0x7f08004a;
    public final static int size_144=0x7f0800e0;
    public final static int size_147=0x7f08004b;
    public final static int size_16=0x7f0800e1;
    public final static int size_160=0x7f08004c;
    public final static int size_17=0x7f0800e2;
    public final static int size_170=0x7f0800e3;
    public final static int size_18=0x7f08004d;
    public final static int size_181=0x7f0800e4;
    public final static int size_200=0x7f0800e5;
    public final static int size_220=0x7f0800e6;
    public final static int size_23=0x7f0800e7;
    public final static int size_25=0x7f0800e8;
    public final static int size_27=0x7f08004e;
    public final static int size_28=0x7f08004f;
    public final static int size_29=0x7f0800e9;
    public final static int size_3=0x7f080050;
    public final static int size_31=0x7f0800ea;
    public final static int size_310=0x7f0800eb;
    public final static int size_320=0x7f080051;
    public final static int size_325=0x7f080052;
    public final static int size_33=0x7f0800ec;
    public final static int size_334=0x7f0800ed;
    public final static int size_34=0x7f0800ee;
    public final static int size_34_5=0x7f0800ef;
    public final static int size_35=0x7f080053;
    public final static int size_36=0x7f0800f0;
    public final static int size_37=0x7f0800f1;
    public final static int size_38=0x7f080054;
    public final static int size_40=0x7f0800f2;
    public final static int size_41=0x7f0800f3;
    public final static int size_43=0x7f080055;
    public final static int size_44=0x7f0800f4;
    public final static int size_45=0x7f0800f5;
    public final static int size_47=0x7f0800f6;
    public final static int size_50=0x7f080056;
    public final static int size_52=0x7f0800f7;
    public final static int size_54=0x7f0800f8;
    public final static int size_6=0x7f080057;
    public final static int size_60=0x7f080058;
    public final static int size_63=0x7f0800f9;
    public final static int size_65=0x7f0800fa;
    public final static int size_67=0x7f0800fb;
    public final static int size_71=0x7f0800fc;
    /**
     * This field holds 0x7f080001, the second lowest value in the class, and it sits among fields
     * whose values are in the 0x7f0800fX range.
     */
    public final static int size_77=0x7f080001;
    public final static int size_79=0x7f0800fd;
    public final static int size_80=0x7f080059;
    public final static int size_85=0x7f0800fe;
    public final static int size_90=0x7f0800ff;
    public final static int size_91=0x7f08005a;
    public final static int size_94=0x7f080100;
    public final static int size_96=0x7f08005b;
    public final static int size_97=0x7f08005c;
    /**
     * Java identifiers are case sensitive and underscores count, so textSize12 (0x7f080102) and
     * text_size_12 (0x7f08010d) are two distinct fields.
     */
    public final static int textSize11=0x7f080101;
    public final static int textSize12=0x7f080102;
    public final static int textSize13=0x7f080103;
    public final static int textSize14=0x7f080104;
    public final static int textSize15=0x7f080105;
    public final static int textSize16=0x7f080106;
    public final static int textSize17=0x7f080107;
    public final static int textSize18=0x7f080108;
    public final static int textSize19=0x7f080109;
    public final static int textSize20=0x7f08010a;
    public final static int text_size_10=0x7f08010b;
    public final static int text_size_11_5=0x7f08010c;
    public final static int text_size_12=0x7f08010d;
    public final static int text_size_13_5=0x7f08010e;
    public final static int text_size_15=0x7f08010f;
    public final static int text_size_16=0x7f080110;
    public final static int text_size_17=0x7f080111;
    public final static int text_size_18=0x7f080112;
    public final static int text_size_20=0x7f080113;
    public final static int text_size_22=0x7f080114;
    public final static int text_size_48=0x7f080115;
    /**
     * text_size_7 comes after text_size_48 because '7' sorts above '4'. Its value, 0x7f080116, is
     * the highest in this class.
     */
    public final static int text_size_7=0x7f080116;
    public final static int title_height_50=0x7f08005d;
    public final static int twokm_margin_10=0x7f08005e;
    /**
     * This is the last of 279 fields. Their values lie between 0x7f080000 and 0x7f080116.
     */
    public final static int twokm_margin_43=0x7f08005f;
}
