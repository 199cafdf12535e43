/*
 * Maps each drawable name to a fixed int constant. Every member is a public static final int, so
 * it is inlined into the classes that read it, and a new value needs those classes recompiled.
 * Every value starts with the upper 16 bits 0x7f02, which keeps these values apart from the 0x7f08
 * and 0x7f0b values in the other constant classes. Apart from one field, values rise by one in
 * declaration order from 0x7f020000 to 0x7f0200a3.
 */
package com.seldarel;

/**
 * The class has no constructor or instance state of its own, so its constants are read through the
 * class name.
 */
public final class R$drawable {
    /**
     * As a worked number, the first value 0x7f020000 is 2130706432 + 131072 = 2130837504 in
     * decimal. Each later field in sequence adds one, so the field 59 steps on, bg_loading, is
     * 0x7f02003b.
     */
    public final static int abc_ab_share_pack_mtrl_alpha=0x7f020000;
    public final static int abc_btn_borderless_material=0x7f020001;
    public final static int abc_btn_check_material=0x7f020002;
    public final static int abc_btn_check_to_on_mtrl_000=0x7f020003;
    public final static int abc_btn_check_to_on_mtrl_015=0x7f020004;
    public final static int abc_btn_default_mtrl_shape=0x7f020005;
    public final static int abc_btn_radio_material=0x7f020006;
    public final static int abc_btn_radio_to_on_mtrl_000=0x7f020007;
    public final static int abc_btn_radio_to_on_mtrl_015=0x7f020008;
    public final static int abc_btn_rating_star_off_mtrl_alpha=0x7f020009;
    public final static int abc_btn_rating_star_on_mtrl_alpha=0x7f02000a;
    public final static int abc_btn_switch_to_on_mtrl_00001=0x7f02000b;
    public final static int abc_btn_switch_to_on_mtrl_00012=0x7f02000c;
    public final static int abc_cab_background_internal_bg=0x7f02000d;
    public final static int abc_cab_background_top_material=0x7f02000e;
    public final static int abc_cab_background_top_mtrl_alpha=0x7f02000f;
    public final static int abc_dialog_material_background_dark=0x7f020010;
    public final static int abc_dialog_material_background_light=0x7f020011;
    public final static int abc_edit_text_material=0x7f020012;
    public final static int abc_ic_ab_back_mtrl_am_alpha=0x7f020013;
    public final static int abc_ic_clear_mtrl_alpha=0x7f020014;
    public final static int abc_ic_commit_search_api_mtrl_alpha=0x7f020015;
    public final static int abc_ic_go_search_api_mtrl_alpha=0x7f020016;
    public final static int abc_ic_menu_copy_mtrl_am_alpha=0x7f020017;
    public final static int abc_ic_menu_cut_mtrl_alpha=0x7f020018;
    public final static int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f020019;
    public final static int abc_ic_menu_paste_mtrl_am_alpha=0x7f02001a;
    public final static int abc_ic_menu_selectall_mtrl_alpha=0x7f02001b;
    public final static int abc_ic_menu_share_mtrl_alpha=0x7f02001c;
    public final static int abc_ic_search_api_mtrl_alpha=0x7f02001d;
    public final static int abc_ic_voice_search_api_mtrl_alpha=0x7f02001e;
    public final static int abc_item_background_holo_dark=0x7f02001f;
    public final static int abc_item_background_holo_light=0x7f020020;
    public final static int abc_list_divider_mtrl_alpha=0x7f020021;
    public final static int abc_list_focused_holo=0x7f020022;
    public final static int abc_list_longpressed_holo=0x7f020023;
    public final static int abc_list_pressed_holo_dark=0x7f020024;
    public final static int abc_list_pressed_holo_light=0x7f020025;
    public final static int abc_list_selector_background_transition_holo_dark=0x7f020026;
    public final static int abc_list_selector_background_transition_holo_light=0x7f020027;
    public final static int abc_list_selector_disabled_holo_dark=0x7f020028;
    public final static int abc_list_selector_disabled_holo_light=0x7f020029;
    public final static int abc_list_selector_holo_dark=0x7f02002a;
    public final static int abc_list_selector_holo_light=0x7f02002b;
    public final static int abc_menu_hardkey_panel_mtrl_mult=0x7f02002c;
    public final static int abc_popup_background_mtrl_mult=0x7f02002d;
    public final static int abc_ratingbar_full_material=0x7f02002e;
    public final static int abc_spinner_mtrl_am_alpha=0x7f02002f;
    public final static int abc_spinner_textfield_background_material=0x7f020030;
    public final static int abc_switch_thumb_material=0x7f020031;
    public final static int abc_switch_track_mtrl_alpha=0x7f020032;
    public final static int abc_tab_indicator_material=0x7f020033;
    public final static int abc_tab_indicator_mtrl_alpha=0x7f020034;
    public final static int abc_text_cursor_mtrl_alpha=0x7f020035;
    public final static int abc_textfield_activated_mtrl_alpha=0x7f020036;
    public final static int abc_textfield_default_mtrl_alpha=0x7f020037;
    public final static int abc_textfield_search_activated_mtrl_alpha=0x7f020038;
    public final static int abc_textfield_search_default_mtrl_alpha=0x7f020039;
    public final static int abc_textfield_search_material=0x7f02003a;
    public final static int bg_loading=0x7f02003b;
    public final static int black_rectangle=0x7f02003c;
    public final static int botton_bg_yellow=0x7f02003d;
    public final static int btn_action_xxdpi=0x7f02003e;
    public final static int btn_back_selector=0x7f02003f;
    public final static int btn_bg_orange=0x7f020040;
    public final static int btn_corner_yellow_selector=0x7f020041;
    public final static int btn_orange_selector=0x7f020042;
    public final static int btn_purple_commit=0x7f020043;
    public final static int btn_search_selector=0x7f020044;
    public final static int btn_share_selector=0x7f020045;
    public final static int btn_shopcar_selector=0x7f020046;
    public final static int btn_sign_in=0x7f020047;
    public final static int btn_srk_bf=0x7f020048;
    public final static int btn_yellow_selector=0x7f020049;
    public final static int category_selector=0x7f02004a;
    public final static int category_text_selector=0x7f02004b;
    public final static int change_color_bg=0x7f02004c;
    public final static int cycle_point_shape=0x7f02004d;
    public final static int default_placeholder_img=0x7f02004e;
    public final static int edit_bottom_line=0x7f02004f;
    public final static int edit_phone_bg=0x7f020050;
    public final static int edittext_bg=0x7f020051;
    public final static int edittext_gray_corner_shape=0x7f020052;
    public final static int empty_photo_bg=0x7f020053;
    public final static int film_details_bg=0x7f020054;
    public final static int first_tab_selector=0x7f020055;
    public final static int goods_checked=0x7f020056;
    public final static int goods_uncheck=0x7f020057;
    public final static int gray_corner_bottom_shape=0x7f020058;
    public final static int gray_corner_middle_shape=0x7f020059;
    public final static int gray_corner_shape=0x7f02005a;
    public final static int gray_corner_top_shape=0x7f02005b;
    public final static int gray_corner_whole_shape=0x7f02005c;
    public final static int gray_line_ret=0x7f02005d;
    public final static int guess_like_bg=0x7f02005e;
    public final static int ic_back=0x7f02005f;
    public final static int ic_down_arrow=0x7f020060;
    public final static int ic_hui=0x7f020061;
    public final static int ic_m_arrow_up=0x7f020062;
    public final static int ic_map=0x7f020063;
    public final static int ic_morning=0x7f020064;
    public final static int ic_movie_next=0x7f020065;
    public final static int ic_night=0x7f020066;
    public final static int ic_noon=0x7f020067;
    public final static int ic_smile=0x7f020068;
    public final static int ic_star_empty=0x7f020069;
    public final static int ic_star_full_red=0x7f02006a;
    public final static int ic_star_half_red=0x7f02006b;
    public final static int ic_up_arrow=0x7f02006c;
    public final static int icon_load=0x7f02006d;
    public final static int infoicon=0x7f02006e;
    public final static int left_tab_selector=0x7f02006f;
    public final static int login_input_sanjiaoxing_left=0x7f020070;
    /**
     * The trailing underscore is part of this identifier, so every reference must spell it with
     * the underscore or compilation fails.
     */
    public final static int login_input_sanjiaoxing_right_=0x7f020071;
    public final static int movie_default_image=0x7f020072;
    public final static int movie_item_bg_selector=0x7f020073;
    public final static int movie_select_border=0x7f020074;
    /**
     * This is the one field out of sequence: it holds 0x7f0200a4, the highest value in the class,
     * while the field before it holds 0x7f020074 and the field after it 0x7f020075. So the last
     * declared field does not hold the highest value.
     */
    public final static int notification_template_icon_bg=0x7f0200a4;
    public final static int orange_btn_bg=0x7f020075;
    public final static int orange_btn_bg_press=0x7f020076;
    public final static int pay_btn=0x7f020077;
    public final static int person_txt_bg_shape=0x7f020078;
    public final static int rectangle_border=0x7f020079;
    public final static int right_tab_selector=0x7f02007a;
    public final static int sample_footer_loading_progress=0x7f02007b;
    public final static int search_edittext_bg=0x7f02007c;
    public final static int seat_in=0x7f02007d;
    public final static int seat_info_shape=0x7f02007e;
    public final static int seat_select=0x7f02007f;
    public final static int seat_selected=0x7f020080;
    public final static int seat_selector=0x7f020081;
    public final static int see_password_selector=0x7f020082;
    public final static int sign_in_bottom_corner_shape=0x7f020083;
    public final static int sign_in_bottom_corner_shape2=0x7f020084;
    public final static int sign_in_corner_shape=0x7f020085;
    public final static int sign_in_item_shape=0x7f020086;
    public final static int sign_in_item_shape2=0x7f020087;
    public final static int small_yellow_rectangle=0x7f020088;
    public final static int tab_home_selector=0x7f020089;
    public final static int tab_indicator=0x7f02008a;
    public final static int tab_left_checked=0x7f02008b;
    public final static int tab_left_unchecked=0x7f02008c;
    public final static int tab_neighborhood_selector=0x7f02008d;
    public final static int tab_profile_selector=0x7f02008e;
    public final static int tab_right_checked=0x7f02008f;
    public final static int tab_right_unchecked=0x7f020090;
    public final static int tab_sale_selector=0x7f020091;
    public final static int tag_gray_border=0x7f020092;
    public final static int tow_tab_bg=0x7f020093;
    public final static int use_ticket_selector=0x7f020094;
    public final static int wallet_balance_shape=0x7f020095;
    /**
     * The white_conner_ fields (0x7f020096 to 0x7f020099) and the white_corner_ fields (0x7f02009a
     * to 0x7f02009d) are distinct sets, so writing one spelling for the other still compiles but
     * reads a different entry.
     */
    public final static int white_conner_bottom_selector=0x7f020096;
    public final static int white_conner_middle_selector=0x7f020097;
    public final static int white_conner_top_selector=0x7f020098;
    public final static int white_conner_whole_selector=0x7f020099;
    public final static int white_corner_bottom_shape=0x7f02009a;
    public final static int white_corner_middle_shape=0x7f02009b;
    public final static int white_corner_top_shape=0x7f02009c;
    public final static int white_corner_whole_shape=0x7f02009d;
    /**
     * yellow_shap and yellow_shape are two separate fields with adjacent values, 0x7f02009e and
     * 0x7f02009f, so choosing the wrong spelling compiles and quietly yields the other value.
     */
    public final static int yellow_shap=0x7f02009e;
    public final static int yellow_shape=0x7f02009f;
    public final static int za_down_selector=0x7f0200a0;
    public final static int za_radio_selector=0x7f0200a1;
    public final static int za_text2_selector=0x7f0200a2;
    /**
     * This is the last of 165 fields, which together cover the values 0x7f020000 through
     * 0x7f0200a4.
     */
    public final static int za_text_selector=0x7f0200a3;
}
