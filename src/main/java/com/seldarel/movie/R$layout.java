/*
 * Maps each layout resource name to its Android resource ID as a public static final int, the
 * value that layout inflation and setContentView-style calls take. Every value has the form
 * 0x7f04NNNN: 0x7f is the application package byte, 0x04 is the layout type byte, and the low 16
 * bits are the entry index. The listing by name also runs in rising value order here, with gaps
 * between groups. The fields are constants with no state and no call order.
 */
package com.seldarel.movie;

/**
 * Being final and holding only static constants, the class needs no instance. javac inlines each
 * constant into the classes that read it, so a changed value reaches them only on recompilation.
 */
public final class R$layout {
    /**
     * This is entry 0 of the layout type. The abc_ entries fill 25 entries, 0x0000 through 0x0018
     * = 24, without a break.
     */
    public static final int abc_action_bar_title_item = 0x7f040000;
    public static final int abc_action_bar_up_container = 0x7f040001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
    public static final int abc_action_menu_item_layout = 0x7f040003;
    public static final int abc_action_menu_layout = 0x7f040004;
    public static final int abc_action_mode_bar = 0x7f040005;
    public static final int abc_action_mode_close_item_material = 0x7f040006;
    public static final int abc_activity_chooser_view = 0x7f040007;
    public static final int abc_activity_chooser_view_list_item = 0x7f040008;
    public static final int abc_alert_dialog_material = 0x7f040009;
    public static final int abc_dialog_title_material = 0x7f04000a;
    public static final int abc_expanded_menu_layout = 0x7f04000b;
    public static final int abc_list_menu_item_checkbox = 0x7f04000c;
    public static final int abc_list_menu_item_icon = 0x7f04000d;
    public static final int abc_list_menu_item_layout = 0x7f04000e;
    public static final int abc_list_menu_item_radio = 0x7f04000f;
    public static final int abc_popup_menu_item_layout = 0x7f040010;
    public static final int abc_screen_content_include = 0x7f040011;
    public static final int abc_screen_simple = 0x7f040012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
    public static final int abc_screen_toolbar = 0x7f040014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
    public static final int abc_search_view = 0x7f040016;
    public static final int abc_select_dialog_material = 0x7f040017;
    public static final int abc_simple_dropdown_hint = 0x7f040018;
    /**
     * The next value is 0x7f040035, not 0x7f040019, so the values are not contiguous. Never derive
     * one layout ID by adding to another.
     */
    public static final int cinema_header_item = 0x7f040035;
    public static final int cinema_item = 0x7f040036;
    /**
     * cinema_item and cinema_item2, like movie_main_film_item and movie_main_film_item2 below, are
     * separate constants with neighbouring values. Swapping them still compiles but inflates the
     * other layout.
     */
    public static final int cinema_item2 = 0x7f040037;
    public static final int cinema_list_activity = 0x7f040038;
    public static final int city_index_header = 0x7f040039;
    public static final int city_item = 0x7f04003a;
    public static final int city_loc_activity = 0x7f04003b;
    public static final int imagegallery_activity = 0x7f04005c;
    public static final int m_loading_dialog = 0x7f04006d;
    public static final int movie_film_details = 0x7f040071;
    public static final int movie_film_stills_item = 0x7f040072;
    public static final int movie_footer_view = 0x7f040073;
    public static final int movie_main_activity = 0x7f040074;
    public static final int movie_main_film_item = 0x7f040075;
    public static final int movie_main_film_item2 = 0x7f040076;
    public static final int movie_main_filmlist = 0x7f040077;
    public static final int movie_main_goods = 0x7f040078;
    public static final int movie_order_activity = 0x7f040079;
    public static final int movie_order_details_activity = 0x7f04007a;
    public static final int movie_order_list_activity = 0x7f04007b;
    public static final int movie_order_list_item = 0x7f04007c;
    public static final int movie_order_repay_activity = 0x7f04007d;
    public static final int movie_session_activity = 0x7f04007e;
    public static final int movie_session_item = 0x7f04007f;
    public static final int movie_title_layout = 0x7f040080;
    /**
     * The notification_ entries run 0x7f040082 to 0x7f040089 in an unbroken block of eight.
     */
    public static final int notification_media_action = 0x7f040082;
    public static final int notification_media_cancel_action = 0x7f040083;
    public static final int notification_template_big_media = 0x7f040084;
    public static final int notification_template_big_media_narrow = 0x7f040085;
    public static final int notification_template_lines = 0x7f040086;
    public static final int notification_template_media = 0x7f040087;
    public static final int notification_template_part_chronometer = 0x7f040088;
    public static final int notification_template_part_time = 0x7f040089;
    public static final int select_dialog_item_material = 0x7f040094;
    public static final int select_dialog_multichoice_material = 0x7f040095;
    public static final int select_dialog_singlechoice_material = 0x7f040096;
    public static final int select_seat_activity = 0x7f040097;
    public static final int selected_seatinfo_item = 0x7f040098;
    public static final int support_simple_spinner_dropdown_item = 0x7f04009c;
    public static final int upcoming_movie_activity = 0x7f0400a4;
    /**
     * These fields are constants, so a switch on a layout ID can use them as case labels. The last
     * entry here, 0x7f0400a5, is entry 0xa5 = 165.
     */
    public static final int upcoming_movie_item = 0x7f0400a5;
}
