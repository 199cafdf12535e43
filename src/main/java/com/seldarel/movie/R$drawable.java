/*
 * Maps each drawable resource name to its Android resource ID as a public static final int, so
 * code can refer to images and shapes by name instead of by number. Every value has the form
 * 0x7f02NNNN: 0x7f is the application package byte, 0x02 is the type byte shared by every drawable
 * here, and the low 16 bits are the entry index. The fields are read-only constants with no shared
 * state and no call order.
 */
package com.seldarel.movie;

/**
 * No instance is needed, and final blocks subclassing. Each field is a constant expression, so
 * javac copies its value into every class that reads it. Editing a value here therefore leaves
 * already-compiled readers holding the old number until they are rebuilt.
 */
public final class R$drawable {
    /**
     * Entries are listed by name, and the low 16 bits give the index. For example,
     * abc_btn_check_material = 0x7f020002 is entry 2, and this first field is entry 0.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public static final int abc_btn_borderless_material = 0x7f020001;
    public static final int abc_btn_check_material = 0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static final int abc_btn_default_mtrl_shape = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static final int abc_dialog_material_background_dark = 0x7f020010;
    public static final int abc_dialog_material_background_light = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    public static final int abc_item_background_holo_dark = 0x7f02001f;
    public static final int abc_item_background_holo_light = 0x7f020020;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static final int abc_list_focused_holo = 0x7f020022;
    public static final int abc_list_longpressed_holo = 0x7f020023;
    public static final int abc_list_pressed_holo_dark = 0x7f020024;
    public static final int abc_list_pressed_holo_light = 0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static final int abc_list_selector_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_holo_light = 0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static final int abc_ratingbar_full_material = 0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static final int abc_spinner_textfield_background_material = 0x7f020030;
    public static final int abc_switch_thumb_material = 0x7f020031;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static final int abc_tab_indicator_material = 0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    public static final int abc_textfield_search_material = 0x7f02003a;
    public static final int bg_loading = 0x7f02003b;
    /**
     * The values jump from 0x7f02003b on the line above to 0x7f020041 here, so the IDs are not
     * contiguous and no ID may be computed by adding an offset to a neighbour.
     */
    public static final int btn_corner_yellow_selector = 0x7f020041;
    public static final int default_placeholder_img = 0x7f02004e;
    public static final int edit_phone_bg = 0x7f020050;
    public static final int empty_photo_bg = 0x7f020053;
    public static final int film_details_bg = 0x7f020054;
    public static final int ic_back = 0x7f02005f;
    public static final int ic_down_arrow = 0x7f020060;
    public static final int ic_hui = 0x7f020061;
    public static final int ic_m_arrow_up = 0x7f020062;
    public static final int ic_map = 0x7f020063;
    public static final int ic_morning = 0x7f020064;
    public static final int ic_movie_next = 0x7f020065;
    public static final int ic_night = 0x7f020066;
    public static final int ic_noon = 0x7f020067;
    public static final int ic_smile = 0x7f020068;
    public static final int ic_star_empty = 0x7f020069;
    public static final int ic_star_full_red = 0x7f02006a;
    public static final int ic_star_half_red = 0x7f02006b;
    public static final int ic_up_arrow = 0x7f02006c;
    public static final int movie_default_image = 0x7f020072;
    public static final int movie_item_bg_selector = 0x7f020073;
    public static final int movie_select_border = 0x7f020074;
    /**
     * Name order and value order part ways here. 0x7f0200a4 sits between movie_select_border at
     * 0x7f020074 and seat_in at 0x7f02007d, so sorting these fields by value would not reproduce
     * this listing.
     */
    public static final int notification_template_icon_bg = 0x7f0200a4;
    /**
     * The five seat_ entries run 0x7f02007d through 0x7f020081 in a row. That adjacency is not a
     * guaranteed range, so a loop over them should name all five instead of counting up from
     * seat_in.
     */
    public static final int seat_in = 0x7f02007d;
    public static final int seat_info_shape = 0x7f02007e;
    public static final int seat_select = 0x7f02007f;
    public static final int seat_selected = 0x7f020080;
    public static final int seat_selector = 0x7f020081;
    public static final int small_yellow_rectangle = 0x7f020088;
    public static final int tag_gray_border = 0x7f020092;
    /**
     * Because every field is a constant, each can serve as a case label in a switch on a drawable
     * ID. Two fields with equal values would make such a switch fail to compile with a duplicate
     * label.
     */
    public static final int tow_tab_bg = 0x7f020093;
}
