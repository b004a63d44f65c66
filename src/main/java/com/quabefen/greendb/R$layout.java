/*
 * Supplies the resource ID of each layout resource, so a view can be inflated by field name, for
 * example by passing the ID to LayoutInflater.inflate. The class has only public static int fields
 * and no methods, so there is no call order and no value depends on another. The fields are not
 * final, so readers fetch the current value at run time. An assignment to one field redirects
 * every later inflation that uses it.
 */
package com.quabefen.greendb;

/**
 * Declared as a top-level class with a dollar sign in its name, so source code writes it as
 * R$layout.
 */
public final class R$layout {

        /**
         * Every ID here carries type byte 0x0d; 0x7f0d0000 is package 0x7f, type 0x0d, entry 0.
         * Java types all of these as int, so only that byte separates a layout ID from, say, an
         * animation ID passed by mistake.
         */
        public static int abc_action_bar_title_item = 0x7f0d0000;

        public static int abc_action_bar_up_container = 0x7f0d0001;

        public static int abc_action_menu_item_layout = 0x7f0d0002;

        public static int abc_action_menu_layout = 0x7f0d0003;

        public static int abc_action_mode_bar = 0x7f0d0004;

        public static int abc_action_mode_close_item_material = 0x7f0d0005;

        public static int abc_activity_chooser_view = 0x7f0d0006;

        public static int abc_activity_chooser_view_list_item = 0x7f0d0007;

        public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;

        public static int abc_alert_dialog_material = 0x7f0d0009;

        public static int abc_alert_dialog_title_material = 0x7f0d000a;

        public static int abc_cascading_menu_item_layout = 0x7f0d000b;

        public static int abc_dialog_title_material = 0x7f0d000c;

        public static int abc_expanded_menu_layout = 0x7f0d000d;

        public static int abc_list_menu_item_checkbox = 0x7f0d000e;

        public static int abc_list_menu_item_icon = 0x7f0d000f;

        public static int abc_list_menu_item_layout = 0x7f0d0010;

        public static int abc_list_menu_item_radio = 0x7f0d0011;

        public static int abc_popup_menu_header_item_layout = 0x7f0d0012;

        public static int abc_popup_menu_item_layout = 0x7f0d0013;

        public static int abc_screen_content_include = 0x7f0d0014;

        public static int abc_screen_simple = 0x7f0d0015;

        public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;

        public static int abc_screen_toolbar = 0x7f0d0017;

        public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;

        public static int abc_search_view = 0x7f0d0019;

        public static int abc_select_dialog_material = 0x7f0d001a;

        public static int abc_tooltip = 0x7f0d001b;

        /**
         * The index jumps from 0x001b to 0x001e here, and on the next field to 0x0052, so an ID
         * must never be computed from its neighbour.
         */
        public static int activity_video_enable_webview = 0x7f0d001e;

        public static int app_main_dialog_loading = 0x7f0d0052;

        public static int crop_activity_crop = 0x7f0d005b;

        public static int custom_dialog = 0x7f0d005c;

        public static int design_bottom_navigation_item = 0x7f0d005d;

        public static int design_bottom_sheet_dialog = 0x7f0d005e;

        public static int design_layout_snackbar = 0x7f0d005f;

        public static int design_layout_snackbar_include = 0x7f0d0060;

        public static int design_layout_tab_icon = 0x7f0d0061;

        public static int design_layout_tab_text = 0x7f0d0062;

        public static int design_menu_item_action_area = 0x7f0d0063;

        public static int design_navigation_item = 0x7f0d0064;

        public static int design_navigation_item_header = 0x7f0d0065;

        public static int design_navigation_item_separator = 0x7f0d0066;

        public static int design_navigation_item_subheader = 0x7f0d0067;

        public static int design_navigation_menu = 0x7f0d0068;

        public static int design_navigation_menu_item = 0x7f0d0069;

        public static int design_text_input_end_icon = 0x7f0d006a;

        public static int design_text_input_start_icon = 0x7f0d006b;

        public static int dialog_confirm = 0x7f0d006c;

        /**
         * 0x7f0d007c has entry index 0x007c, or 124. The field name and this number are all the
         * class records about the layout.
         */
        public static int fc_rc_dlg = 0x7f0d007c;

        public static int general_video_player = 0x7f0d007e;

        public static int include_alertheader = 0x7f0d0083;

        public static int item_alertbutton = 0x7f0d0085;

        /**
         * The jz_ fields take consecutive entries 0x0086 to 0x008b; consecutive IDs say nothing
         * about how the layouts relate.
         */
        public static int jz_dialog_brightness = 0x7f0d0086;

        public static int jz_dialog_progress = 0x7f0d0087;

        public static int jz_dialog_volume = 0x7f0d0088;

        public static int jz_layout_clarity = 0x7f0d0089;

        public static int jz_layout_clarity_item = 0x7f0d008a;

        public static int jz_layout_standard = 0x7f0d008b;

        public static int keyboard_popupwindow = 0x7f0d008c;

        public static int layout_alertview = 0x7f0d008d;

        public static int layout_alertview_actionsheet = 0x7f0d008e;

        public static int layout_alertview_alert = 0x7f0d008f;

        public static int layout_alertview_alert_horizontal = 0x7f0d0090;

        public static int layout_alertview_alert_vertical = 0x7f0d0091;

        public static int layout_identifying_code = 0x7f0d0093;

        public static int loading_wait_dialog = 0x7f0d0098;

        public static int m3_alert_dialog = 0x7f0d0099;

        public static int m3_alert_dialog_actions = 0x7f0d009a;

        public static int m3_alert_dialog_title = 0x7f0d009b;

        public static int m3_auto_complete_simple_item = 0x7f0d009c;

        public static int m3_side_sheet_dialog = 0x7f0d009f;

        public static int material_chip_input_combo = 0x7f0d00a0;

        public static int material_clock_display = 0x7f0d00a1;

        public static int material_clock_display_divider = 0x7f0d00a2;

        public static int material_clock_period_toggle = 0x7f0d00a3;

        public static int material_clock_period_toggle_land = 0x7f0d00a4;

        public static int material_clockface_textview = 0x7f0d00a5;

        public static int material_clockface_view = 0x7f0d00a6;

        public static int material_radial_view_group = 0x7f0d00a7;

        public static int material_textinput_timepicker = 0x7f0d00a8;

        public static int material_time_chip = 0x7f0d00a9;

        public static int material_time_input = 0x7f0d00aa;

        public static int material_timepicker = 0x7f0d00ab;

        public static int material_timepicker_dialog = 0x7f0d00ac;

        public static int material_timepicker_textinput_display = 0x7f0d00ad;

        /**
         * The index jumps from 0x00ad on the field above to 0x00b4, another gap in the sequence.
         */
        public static int mtrl_alert_dialog = 0x7f0d00b4;

        public static int mtrl_alert_dialog_actions = 0x7f0d00b5;

        public static int mtrl_alert_dialog_title = 0x7f0d00b6;

        public static int mtrl_alert_select_dialog_item = 0x7f0d00b7;

        public static int mtrl_alert_select_dialog_multichoice = 0x7f0d00b8;

        public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d00b9;

        public static int mtrl_auto_complete_simple_item = 0x7f0d00ba;

        public static int mtrl_calendar_day = 0x7f0d00bb;

        public static int mtrl_calendar_day_of_week = 0x7f0d00bc;

        public static int mtrl_calendar_days_of_week = 0x7f0d00bd;

        public static int mtrl_calendar_horizontal = 0x7f0d00be;

        public static int mtrl_calendar_month = 0x7f0d00bf;

        public static int mtrl_calendar_month_labeled = 0x7f0d00c0;

        public static int mtrl_calendar_month_navigation = 0x7f0d00c1;

        public static int mtrl_calendar_months = 0x7f0d00c2;

        public static int mtrl_calendar_vertical = 0x7f0d00c3;

        public static int mtrl_calendar_year = 0x7f0d00c4;

        public static int mtrl_layout_snackbar = 0x7f0d00c5;

        public static int mtrl_layout_snackbar_include = 0x7f0d00c6;

        public static int mtrl_navigation_rail_item = 0x7f0d00c7;

        public static int mtrl_picker_actions = 0x7f0d00c8;

        public static int mtrl_picker_dialog = 0x7f0d00c9;

        public static int mtrl_picker_fullscreen = 0x7f0d00ca;

        public static int mtrl_picker_header_dialog = 0x7f0d00cb;

        public static int mtrl_picker_header_fullscreen = 0x7f0d00cc;

        public static int mtrl_picker_header_selection_text = 0x7f0d00cd;

        public static int mtrl_picker_header_title_text = 0x7f0d00ce;

        public static int mtrl_picker_header_toggle = 0x7f0d00cf;

        public static int mtrl_picker_text_input_date = 0x7f0d00d0;

        public static int mtrl_picker_text_input_date_range = 0x7f0d00d1;

        public static int mtrl_search_bar = 0x7f0d00d2;

        public static int mtrl_search_view = 0x7f0d00d3;

        /**
         * Values strictly increase down this list, so no two fields share an ID, and each name
         * resolves to exactly one layout.
         */
        public static int notification_action = 0x7f0d00d4;

        public static int notification_action_tombstone = 0x7f0d00d5;

        public static int notification_media_action = 0x7f0d00d6;

        public static int notification_media_cancel_action = 0x7f0d00d7;

        public static int notification_template_big_media = 0x7f0d00d8;

        public static int notification_template_big_media_custom = 0x7f0d00d9;

        public static int notification_template_big_media_narrow = 0x7f0d00da;

        public static int notification_template_big_media_narrow_custom = 0x7f0d00db;

        public static int notification_template_custom_big = 0x7f0d00dc;

        public static int notification_template_icon_group = 0x7f0d00dd;

        public static int notification_template_lines_media = 0x7f0d00de;

        public static int notification_template_media = 0x7f0d00df;

        public static int notification_template_media_custom = 0x7f0d00e0;

        public static int notification_template_part_chronometer = 0x7f0d00e1;

        public static int notification_template_part_time = 0x7f0d00e2;

        public static int notify_msg_lay = 0x7f0d00e3;

        public static int pager_navigator_layout = 0x7f0d00e5;

        public static int pager_navigator_layout_no_scroll = 0x7f0d00e6;

        public static int recycler_swipe_view_item = 0x7f0d00ee;

        public static int recycler_swipe_view_load_more = 0x7f0d00ef;

        public static int select_dialog_item_material = 0x7f0d00f0;

        public static int select_dialog_multichoice_material = 0x7f0d00f1;

        public static int select_dialog_singlechoice_material = 0x7f0d00f2;

        /**
         * Entry 0x00f4 follows 0x00f2, skipping one index, and the next field takes 0x00f5.
         */
        public static int support_simple_spinner_dropdown_item = 0x7f0d00f4;

        public static int ui_progress_pie_indicator = 0x7f0d00f5;

        /**
         * 0x7f0d01d6 has entry index 0x01d6, or 470, far above the 0x00f5 of the field before. The
         * ID is only a lookup key, and its size says nothing about the layout.
         */
        public static int view_loading_video = 0x7f0d01d6;
    }
