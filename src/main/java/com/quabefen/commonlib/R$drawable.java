/*
 * Holds 1082 named int constants, one public static int field per name, so other code can refer to
 * each number by name instead of writing the number. Nothing here calls anything. The initializers
 * set every value when the class is first initialized, and a read returns that value unless code
 * elsewhere assigns the field. Down the file the values rise strictly, from 2131230778 to
 * 2131233139, so no two names share a number and any value listed here leads back to exactly one
 * name.
 */
package com.quabefen.commonlib;

/**
 * The class is final, so it can't be subclassed, and every field is static, so no instance is
 * needed to read one. The fields are not final, which means none of them is a constant expression.
 * The Java compiler therefore won't copy their values into calling code, each use reads the field
 * at run time, and none of them can appear as a case label in a switch statement, so callers that
 * branch on these values have to compare with if and ==.
 */
public final class R$drawable {
        /**
         * The fields from here through abc_vector_test form one unbroken run of 79 values,
         * 2131230778 to 2131230856, each one above the field before it. So within this run a
         * value's offset from the start gives its place. For example, abc_ic_ab_back_material is
         * 2131230799, and 2131230799 - 2131230778 = 21, which makes it the 22nd field of the run.
         */
        public static int abc_ab_share_pack_mtrl_alpha = 2131230778;
        public static int abc_action_bar_item_background_material = 2131230779;
        public static int abc_btn_borderless_material = 2131230780;
        /**
         * Names that share a start come shortest first, and the numbers follow that order.
         * abc_btn_check_material is 2131230781 and abc_btn_check_material_anim is 2131230782. The
         * two names that go on with _to_on_mtrl_ then take 2131230783 and 2131230784.
         */
        public static int abc_btn_check_material = 2131230781;
        public static int abc_btn_check_material_anim = 2131230782;
        public static int abc_btn_check_to_on_mtrl_000 = 2131230783;
        public static int abc_btn_check_to_on_mtrl_015 = 2131230784;
        public static int abc_btn_colored_material = 2131230785;
        public static int abc_btn_default_mtrl_shape = 2131230786;
        public static int abc_btn_radio_material = 2131230787;
        public static int abc_btn_radio_material_anim = 2131230788;
        public static int abc_btn_radio_to_on_mtrl_000 = 2131230789;
        public static int abc_btn_radio_to_on_mtrl_015 = 2131230790;
        /**
         * The two switch names differ only in zero-padded digits, 00001 and 00012, so their
         * character order matches their numeric order and they take 2131230791 and 2131230792 in
         * that order. The check and radio pairs above, 000 and 015, behave the same way.
         */
        public static int abc_btn_switch_to_on_mtrl_00001 = 2131230791;
        public static int abc_btn_switch_to_on_mtrl_00012 = 2131230792;
        public static int abc_cab_background_internal_bg = 2131230793;
        public static int abc_cab_background_top_material = 2131230794;
        public static int abc_cab_background_top_mtrl_alpha = 2131230795;
        public static int abc_control_background_material = 2131230796;
        public static int abc_dialog_material_background = 2131230797;
        public static int abc_edit_text_material = 2131230798;
        /**
         * The abc_ic_ names run contiguously from 2131230799 through 2131230811, 13 values, with
         * abc_ic_menu_ names in the middle from 2131230804 to 2131230809. Inserting a name here
         * would push every later value up by one only if the numbering were redone. The values
         * themselves are fixed literals, so code that stored one of them keeps the old number.
         */
        public static int abc_ic_ab_back_material = 2131230799;
        public static int abc_ic_arrow_drop_right_black_24dp = 2131230800;
        public static int abc_ic_clear_material = 2131230801;
        public static int abc_ic_commit_search_api_mtrl_alpha = 2131230802;
        public static int abc_ic_go_search_api_material = 2131230803;
        public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230804;
        public static int abc_ic_menu_cut_mtrl_alpha = 2131230805;
        public static int abc_ic_menu_overflow_material = 2131230806;
        public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230807;
        public static int abc_ic_menu_selectall_mtrl_alpha = 2131230808;
        public static int abc_ic_menu_share_mtrl_alpha = 2131230809;
        public static int abc_ic_search_api_material = 2131230810;
        public static int abc_ic_voice_search_api_material = 2131230811;
        public static int abc_item_background_holo_dark = 2131230812;
        public static int abc_item_background_holo_light = 2131230813;
        /**
         * The abc_list_ fields take 12 contiguous values, 2131230814 through 2131230825. Where a
         * name ends in _holo_dark and another in _holo_light with the same start, dark comes first
         * because 'd' sorts before 'l'. For example, abc_list_pressed_holo_dark is 2131230818 and
         * abc_list_pressed_holo_light is 2131230819.
         */
        public static int abc_list_divider_material = 2131230814;
        public static int abc_list_divider_mtrl_alpha = 2131230815;
        public static int abc_list_focused_holo = 2131230816;
        public static int abc_list_longpressed_holo = 2131230817;
        public static int abc_list_pressed_holo_dark = 2131230818;
        public static int abc_list_pressed_holo_light = 2131230819;
        public static int abc_list_selector_background_transition_holo_dark = 2131230820;
        public static int abc_list_selector_background_transition_holo_light = 2131230821;
        public static int abc_list_selector_disabled_holo_dark = 2131230822;
        public static int abc_list_selector_disabled_holo_light = 2131230823;
        public static int abc_list_selector_holo_dark = 2131230824;
        public static int abc_list_selector_holo_light = 2131230825;
        public static int abc_menu_hardkey_panel_mtrl_mult = 2131230826;
        public static int abc_popup_background_mtrl_mult = 2131230827;
        /**
         * The three abc_ratingbar_ names take 2131230828, 2131230829 and 2131230830 in character
         * order: indicator, material, small. The abc_scrubber_ names that follow then take the
         * next five values, 2131230831 to 2131230835.
         */
        public static int abc_ratingbar_indicator_material = 2131230828;
        public static int abc_ratingbar_material = 2131230829;
        public static int abc_ratingbar_small_material = 2131230830;
        public static int abc_scrubber_control_off_mtrl_alpha = 2131230831;
        public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230832;
        public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230833;
        public static int abc_scrubber_primary_mtrl_alpha = 2131230834;
        public static int abc_scrubber_track_mtrl_alpha = 2131230835;
        public static int abc_seekbar_thumb_material = 2131230836;
        public static int abc_seekbar_tick_mark_material = 2131230837;
        public static int abc_seekbar_track_material = 2131230838;
        public static int abc_spinner_mtrl_am_alpha = 2131230839;
        public static int abc_spinner_textfield_background_material = 2131230840;
        public static int abc_star_black_48dp = 2131230841;
        public static int abc_star_half_black_48dp = 2131230842;
        public static int abc_switch_thumb_material = 2131230843;
        public static int abc_switch_track_mtrl_alpha = 2131230844;
        public static int abc_tab_indicator_material = 2131230845;
        public static int abc_tab_indicator_mtrl_alpha = 2131230846;
        public static int abc_text_cursor_material = 2131230847;
        /**
         * The left, middle and right handle names sit in character order, which here happens to
         * match their written order: 2131230848, 2131230849, 2131230850. The abc_textfield_ names
         * then take the five values 2131230851 to 2131230855.
         */
        public static int abc_text_select_handle_left_mtrl = 2131230848;
        public static int abc_text_select_handle_middle_mtrl = 2131230849;
        public static int abc_text_select_handle_right_mtrl = 2131230850;
        public static int abc_textfield_activated_mtrl_alpha = 2131230851;
        public static int abc_textfield_default_mtrl_alpha = 2131230852;
        public static int abc_textfield_search_activated_mtrl_alpha = 2131230853;
        public static int abc_textfield_search_default_mtrl_alpha = 2131230854;
        public static int abc_textfield_search_material = 2131230855;
        /**
         * This is the last value of the opening run. Adding one gives 2131230857, which no field
         * in this class holds, because the next field, app_dialog_loading_bg, is 2131230929. That
         * is a jump of 73, leaving 72 values in between unused here, so a neighbor's number can't
         * be found by counting across a jump.
         */
        public static int abc_vector_test = 2131230856;
        /**
         * A run of 12 values starts here, 2131230929 through 2131230940. It covers one app_ name,
         * two avd_ names, one balance_ name and eight btn_ names, still in the character order of
         * their names.
         */
        public static int app_dialog_loading_bg = 2131230929;
        public static int avd_hide_password = 2131230930;
        public static int avd_show_password = 2131230931;
        public static int balance_toolbar_coin_icon = 2131230932;
        /**
         * The eight btn_ names pair each resting state with its transition name, and the plain
         * state sorts first because it is a prefix-free shorter match. btn_checkbox_checked_mtrl
         * is 2131230933, its _to_unchecked_ form is 2131230934, btn_checkbox_unchecked_mtrl is
         * 2131230935, and its _to_checked_ form is 2131230936. The radio names repeat the pattern
         * from 2131230937 to 2131230940.
         */
        public static int btn_checkbox_checked_mtrl = 2131230933;
        public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230934;
        public static int btn_checkbox_unchecked_mtrl = 2131230935;
        public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230936;
        public static int btn_radio_off_mtrl = 2131230937;
        public static int btn_radio_off_to_on_mtrl_animation = 2131230938;
        public static int btn_radio_on_mtrl = 2131230939;
        public static int btn_radio_on_to_off_mtrl_animation = 2131230940;
        /**
         * The five design_ fields form a run of their own, 2131230984 to 2131230988, reached by a
         * jump of 44 from 2131230940. design_ic_visibility (2131230985) comes before
         * design_ic_visibility_off (2131230986) because the shorter name sorts first.
         */
        public static int design_fab_background = 2131230984;
        public static int design_ic_visibility = 2131230985;
        public static int design_ic_visibility_off = 2131230986;
        public static int design_password_eye = 2131230987;
        public static int design_snackbar_background = 2131230988;
        /**
         * The biggest jump in the class lands here: from 2131230988 to 2131232114, a difference of
         * 1126. From here a four-value run, 2131232114 to 2131232117, covers two h5_ names,
         * home_top_bar_out_icon and ic_arrow_back_black_24.
         */
        public static int h5_auv_back_icon = 2131232114;
        public static int h5_load_progress = 2131232115;
        public static int home_top_bar_out_icon = 2131232116;
        public static int ic_arrow_back_black_24 = 2131232117;
        /**
         * The ic_ names are split by small jumps. They take 2131232124 and 2131232125, then jump
         * by 3 to 2131232128 through 2131232130, then by 2 to 2131232132 through 2131232134, then
         * by 2 to 2131232136 through 2131232139, and by 2 again to 2131232141. A lookup table
         * keyed on offsets from a base therefore has holes at 2131232118–2131232123,
         * 2131232126–2131232127, 2131232131, 2131232135 and 2131232140.
         */
        public static int ic_clear_black_24 = 2131232124;
        public static int ic_clock_black_24dp = 2131232125;
        public static int ic_h5_page_close = 2131232128;
        public static int ic_h5_page_show_more = 2131232129;
        public static int ic_keyboard_black_24dp = 2131232130;
        /**
         * The three ic_m3_chip_ names sort check, checked_circle, close, giving 2131232132,
         * 2131232133 and 2131232134. The next four ic_mtrl_ names then start at 2131232136 after
         * one skipped value.
         */
        public static int ic_m3_chip_check = 2131232132;
        public static int ic_m3_chip_checked_circle = 2131232133;
        public static int ic_m3_chip_close = 2131232134;
        public static int ic_mtrl_checked_circle = 2131232136;
        public static int ic_mtrl_chip_checked_black = 2131232137;
        public static int ic_mtrl_chip_checked_circle = 2131232138;
        public static int ic_mtrl_chip_close_circle = 2131232139;
        /**
         * A run of 48 contiguous values starts here, from 2131232141 through jz_volume_progress_bg
         * at 2131232188. It takes in the last three ic_ names and every jz_ name.
         */
        public static int ic_page_back = 2131232141;
        public static int ic_search_black_24 = 2131232142;
        public static int ic_user_avata_default = 2131232143;
        /**
         * The 45 jz_ fields take 2131232144 through 2131232188 without a gap. So for any jz_
         * field, its value minus 2131232144 is its zero-based place among them. For example,
         * jz_loading is 2131232173, which is place 29.
         */
        public static int jz_add_volume = 2131232144;
        public static int jz_back_normal = 2131232145;
        public static int jz_back_pressed = 2131232146;
        public static int jz_back_tiny_normal = 2131232147;
        public static int jz_back_tiny_pressed = 2131232148;
        public static int jz_backward_icon = 2131232149;
        /**
         * The battery names are ordered by characters, not by the number in their suffix. _10 is
         * 2131232150, _100 is 2131232151 and _30 is 2131232152, followed by _50, _70 and _90 at
         * 2131232153 to 2131232155. Code that wants the field for a level has to map the level to
         * the field name; it can't compute the value from the level.
         */
        public static int jz_battery_level_10 = 2131232150;
        public static int jz_battery_level_100 = 2131232151;
        public static int jz_battery_level_30 = 2131232152;
        public static int jz_battery_level_50 = 2131232153;
        public static int jz_battery_level_70 = 2131232154;
        public static int jz_battery_level_90 = 2131232155;
        public static int jz_bottom_bg = 2131232156;
        public static int jz_bottom_progress = 2131232157;
        public static int jz_bottom_seek_progress = 2131232158;
        public static int jz_bottom_seek_thumb = 2131232159;
        public static int jz_brightness_video = 2131232160;
        public static int jz_clarity_popwindow_bg = 2131232161;
        /**
         * The five jz_click_ names take 2131232162 to 2131232166 in character order: back,
         * back_tiny, pause, play, replay. jz_click_share_selector follows at 2131232167.
         */
        public static int jz_click_back_selector = 2131232162;
        public static int jz_click_back_tiny_selector = 2131232163;
        public static int jz_click_pause_selector = 2131232164;
        public static int jz_click_play_selector = 2131232165;
        public static int jz_click_replay_selector = 2131232166;
        public static int jz_click_share_selector = 2131232167;
        public static int jz_close_volume = 2131232168;
        public static int jz_dialog_progress = 2131232169;
        public static int jz_dialog_progress_bg = 2131232170;
        public static int jz_enlarge = 2131232171;
        public static int jz_forward_icon = 2131232172;
        public static int jz_loading = 2131232173;
        public static int jz_loading_bg = 2131232174;
        /**
         * Each _normal name directly precedes its _pressed partner, because 'n' sorts before 'p'.
         * pause takes 2131232175 and 2131232176, play 2131232177 and 2131232178, restart
         * 2131232179 and 2131232180, seek_thumb 2131232181 and 2131232182, and share 2131232183
         * and 2131232184. So within each pair the pressed value is always the normal value plus
         * one.
         */
        public static int jz_pause_normal = 2131232175;
        public static int jz_pause_pressed = 2131232176;
        public static int jz_play_normal = 2131232177;
        public static int jz_play_pressed = 2131232178;
        public static int jz_restart_normal = 2131232179;
        public static int jz_restart_pressed = 2131232180;
        public static int jz_seek_thumb_normal = 2131232181;
        public static int jz_seek_thumb_pressed = 2131232182;
        public static int jz_share_normal = 2131232183;
        public static int jz_share_pressed = 2131232184;
        public static int jz_shrink = 2131232185;
        public static int jz_title_bg = 2131232186;
        public static int jz_volume_icon = 2131232187;
        public static int jz_volume_progress_bg = 2131232188;
        /**
         * The m3_ fields spread over three short runs: 2131232190–2131232191, then
         * 2131232193–2131232196, then 2131232198–2131232201, with one unused value before each of
         * the later two. The last run carries on without a break into the material_ names.
         */
        public static int m3_avd_hide_password = 2131232190;
        public static int m3_avd_show_password = 2131232191;
        public static int m3_password_eye = 2131232193;
        public static int m3_popupmenu_background_overlay = 2131232194;
        public static int m3_radiobutton_ripple = 2131232195;
        public static int m3_selection_control_ripple = 2131232196;
        public static int m3_tabs_background = 2131232198;
        public static int m3_tabs_line_indicator = 2131232199;
        public static int m3_tabs_rounded_line_indicator = 2131232200;
        public static int m3_tabs_transparent_background = 2131232201;
        /**
         * The ten material_ fields take 2131232202 to 2131232211 contiguously. The four keyboard
         * arrow names sort as left, next, previous, right (2131232206 to 2131232209), which is
         * character order and not the order of any screen direction.
         */
        public static int material_cursor_drawable = 2131232202;
        public static int material_ic_calendar_black_24dp = 2131232203;
        public static int material_ic_clear_black_24dp = 2131232204;
        public static int material_ic_edit_black_24dp = 2131232205;
        public static int material_ic_keyboard_arrow_left_black_24dp = 2131232206;
        public static int material_ic_keyboard_arrow_next_black_24dp = 2131232207;
        public static int material_ic_keyboard_arrow_previous_black_24dp = 2131232208;
        public static int material_ic_keyboard_arrow_right_black_24dp = 2131232209;
        public static int material_ic_menu_arrow_down_black_24dp = 2131232210;
        public static int material_ic_menu_arrow_up_black_24dp = 2131232211;
        /**
         * A jump of 12, from 2131232211 to 2131232223, starts a run of 46 values. It covers every
         * mtrl_ name, navigation_empty_icon and the first eight notification_ names, ending at
         * notification_icon_background with 2131232268.
         */
        public static int mtrl_bottomsheet_drag_handle = 2131232223;
        /**
         * The ten mtrl_checkbox_button names take 2131232224 to 2131232233. Character order puts
         * button_checked_unchecked (2131232225) before button_icon (2131232226), because 'c' sorts
         * before 'i'. It puts button_unchecked_checked last (2131232233), after all six
         * button_icon_ names, because 'u' sorts after 'i'.
         */
        public static int mtrl_checkbox_button = 2131232224;
        public static int mtrl_checkbox_button_checked_unchecked = 2131232225;
        public static int mtrl_checkbox_button_icon = 2131232226;
        public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131232227;
        public static int mtrl_checkbox_button_icon_checked_unchecked = 2131232228;
        public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131232229;
        public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232230;
        public static int mtrl_checkbox_button_icon_unchecked_checked = 2131232231;
        public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232232;
        public static int mtrl_checkbox_button_unchecked_checked = 2131232233;
        public static int mtrl_dialog_background = 2131232234;
        public static int mtrl_dropdown_arrow = 2131232235;
        public static int mtrl_ic_arrow_drop_down = 2131232236;
        public static int mtrl_ic_arrow_drop_up = 2131232237;
        public static int mtrl_ic_cancel = 2131232238;
        public static int mtrl_ic_check_mark = 2131232239;
        public static int mtrl_ic_checkbox_checked = 2131232240;
        public static int mtrl_ic_checkbox_unchecked = 2131232241;
        public static int mtrl_ic_error = 2131232242;
        public static int mtrl_ic_indeterminate = 2131232243;
        public static int mtrl_navigation_bar_item_background = 2131232244;
        public static int mtrl_popupmenu_background = 2131232245;
        public static int mtrl_popupmenu_background_overlay = 2131232246;
        /**
         * The mtrl_switch_thumb names start with the bare name at 2131232247. Each state word is
         * then followed by its longer forms: _checked, _checked_pressed, _checked_unchecked take
         * 2131232248 to 2131232250, _pressed and its two forms take 2131232251 to 2131232253, and
         * _unchecked and its two forms take 2131232254 to 2131232256.
         */
        public static int mtrl_switch_thumb = 2131232247;
        public static int mtrl_switch_thumb_checked = 2131232248;
        public static int mtrl_switch_thumb_checked_pressed = 2131232249;
        public static int mtrl_switch_thumb_checked_unchecked = 2131232250;
        public static int mtrl_switch_thumb_pressed = 2131232251;
        public static int mtrl_switch_thumb_pressed_checked = 2131232252;
        public static int mtrl_switch_thumb_pressed_unchecked = 2131232253;
        public static int mtrl_switch_thumb_unchecked = 2131232254;
        public static int mtrl_switch_thumb_unchecked_checked = 2131232255;
        public static int mtrl_switch_thumb_unchecked_pressed = 2131232256;
        /**
         * mtrl_switch_track (2131232257) comes before mtrl_switch_track_decoration (2131232258)
         * because the shorter name sorts first. The two values are adjacent.
         */
        public static int mtrl_switch_track = 2131232257;
        public static int mtrl_switch_track_decoration = 2131232258;
        public static int mtrl_tabs_default_indicator = 2131232259;
        public static int navigation_empty_icon = 2131232260;
        /**
         * The notification_ names go through the bare bg, its _low and _normal branches, and their
         * _pressed forms. notification_bg is 2131232262, _low 2131232263, _low_normal 2131232264,
         * _low_pressed 2131232265, _normal 2131232266, _normal_pressed 2131232267.
         */
        public static int notification_action_background = 2131232261;
        public static int notification_bg = 2131232262;
        public static int notification_bg_low = 2131232263;
        public static int notification_bg_low_normal = 2131232264;
        public static int notification_bg_low_pressed = 2131232265;
        public static int notification_bg_normal = 2131232266;
        public static int notification_bg_normal_pressed = 2131232267;
        public static int notification_icon_background = 2131232268;
        /**
         * After one unused value, a 10-value run takes 2131232270 through retry_bg at 2131232279.
         * notification_template_ names come before notification_tile_bg because 'e' sorts before
         * 'i' at their first differing character.
         */
        public static int notification_template_icon_bg = 2131232270;
        public static int notification_template_icon_low_bg = 2131232271;
        public static int notification_tile_bg = 2131232272;
        public static int notify_panel_notification_icon_bg = 2131232273;
        public static int notify_tips_bg = 2131232274;
        public static int prompt_dialog_icon = 2131232275;
        public static int prompt_dialog_more_icon = 2131232276;
        public static int remaining_bg = 2131232277;
        public static int remaining_icon = 2131232278;
        public static int retry_bg = 2131232279;
        /**
         * shadow_left sits alone between two gaps of one: the value before it here is 2131232279
         * and the one after is 2131232283. So 2131232280 and 2131232282 are held by no field in
         * this class.
         */
        public static int shadow_left = 2131232281;
        /**
         * test_level_drawable and the two tooltip_frame_ names take 2131232283 to 2131232285. dark
         * comes before light.
         */
        public static int test_level_drawable = 2131232283;
        public static int tooltip_frame_dark = 2131232284;
        public static int tooltip_frame_light = 2131232285;
        /**
         * A jump of 13, from 2131232285 to 2131232298, starts the longest run in the class: 842
         * values, without a gap, through the last field at 2131233139. Inside it the place of any
         * field is its value minus 2131232298. For example, uiva_dra_corners10dp_white is
         * 2131232343, so 2131232343 - 2131232298 = 45 puts it 46th in the run.
         */
        public static int uiva_dra_award_progress = 2131232298;
        public static int uiva_dra_award_progress_bar = 2131232299;
        public static int uiva_dra_bg_alertbutton_bottom = 2131232300;
        public static int uiva_dra_bg_alertbutton_left = 2131232301;
        public static int uiva_dra_bg_alertbutton_none = 2131232302;
        public static int uiva_dra_bg_alertbutton_right = 2131232303;
        public static int uiva_dra_bg_alertview_alert = 2131232304;
        public static int uiva_dra_bg_anchor = 2131232305;
        /**
         * The nine circle names sort by the characters after circle_, so digits come before
         * letters: 884dff_20p, black_40p, f2b91_50, f83eb8_20p, ff4d4d, white, then white_10p,
         * white_20p, white_40p. They take 2131232306 through 2131232314 in that order.
         */
        public static int uiva_dra_bg_circle_884dff_20p = 2131232306;
        public static int uiva_dra_bg_circle_black_40p = 2131232307;
        public static int uiva_dra_bg_circle_f2b91_50 = 2131232308;
        public static int uiva_dra_bg_circle_f83eb8_20p = 2131232309;
        public static int uiva_dra_bg_circle_ff4d4d = 2131232310;
        public static int uiva_dra_bg_circle_white = 2131232311;
        public static int uiva_dra_bg_circle_white_10p = 2131232312;
        public static int uiva_dra_bg_circle_white_20p = 2131232313;
        public static int uiva_dra_bg_circle_white_40p = 2131232314;
        public static int uiva_dra_bg_matching = 2131232315;
        public static int uiva_dra_bg_video_play_btm = 2131232316;
        public static int uiva_dra_bg_video_play_top = 2131232317;
        /**
         * The uiva_dra_btn_ names take 2131232319 to 2131232323 in character order:
         * disable_select, enable_select, lottery_start, select, send_msg. uiva_dra_btm_btn_bg
         * comes just before at 2131232318 because "btm" sorts before "btn".
         */
        public static int uiva_dra_btm_btn_bg = 2131232318;
        public static int uiva_dra_btn_disable_select = 2131232319;
        public static int uiva_dra_btn_enable_select = 2131232320;
        public static int uiva_dra_btn_lottery_start = 2131232321;
        public static int uiva_dra_btn_select = 2131232322;
        public static int uiva_dra_btn_send_msg = 2131232323;
        public static int uiva_dra_chat_call_pick_up_animation = 2131232324;
        public static int uiva_dra_chat_emoji_icon = 2131232325;
        public static int uiva_dra_chat_play_voice_animation = 2131232326;
        public static int uiva_dra_chat_play_voice_animation_other = 2131232327;
        public static int uiva_dra_check_box_pay = 2131232328;
        public static int uiva_dra_check_box_remind = 2131232329;
        public static int uiva_dra_circle_progressbar = 2131232330;
        public static int uiva_dra_coin_best_value_bg = 2131232331;
        public static int uiva_dra_common_btn = 2131232332;
        public static int uiva_dra_common_btn_disablel = 2131232333;
        public static int uiva_dra_common_btn_normal = 2131232334;
        public static int uiva_dra_common_btn_selected = 2131232335;
        public static int uiva_dra_common_button_effect = 2131232336;
        /**
         * The uiva_dra_corners names are ordered by characters, not by the number before dp.
         * corners0dp is 2131232337, the corners10dp names follow from 2131232338, and the 33
         * corners12dp names take 2131232344 to 2131232376. After them come corners135dp at
         * 2131232377 and 2131232378, and only then corners13dp at 2131232379, because '5' sorts
         * before 'd'.
         */
        public static int uiva_dra_corners0dp_graditen_black40p = 2131232337;
        public static int uiva_dra_corners10dp_3aebff_00ccff = 2131232338;
        public static int uiva_dra_corners10dp_f6f6fa = 2131232339;
        public static int uiva_dra_corners10dp_ff3b7d = 2131232340;
        public static int uiva_dra_corners10dp_ff4d4d = 2131232341;
        public static int uiva_dra_corners10dp_graditen_ff4d4d_ff4dfb = 2131232342;
        public static int uiva_dra_corners10dp_white = 2131232343;
        public static int uiva_dra_corners12dp_0dcc85 = 2131232344;
        public static int uiva_dra_corners12dp_2c2c2f = 2131232345;
        public static int uiva_dra_corners12dp_303035 = 2131232346;
        public static int uiva_dra_corners12dp_3e3e4a_bottom = 2131232347;
        public static int uiva_dra_corners12dp_3f3f4b = 2131232348;
        public static int uiva_dra_corners12dp_5a5ada = 2131232349;
        public static int uiva_dra_corners12dp_5a5ada_bottom = 2131232350;
        public static int uiva_dra_corners12dp_884dff = 2131232351;
        public static int uiva_dra_corners12dp_884dff_bottom = 2131232352;
        public static int uiva_dra_corners12dp_black40 = 2131232353;
        public static int uiva_dra_corners12dp_black80p = 2131232354;
        public static int uiva_dra_corners12dp_common_bg = 2131232355;
        public static int uiva_dra_corners12dp_e8148b = 2131232356;
        public static int uiva_dra_corners12dp_f3f1f9_50p = 2131232357;
        public static int uiva_dra_corners12dp_f4b53f = 2131232358;
        public static int uiva_dra_corners12dp_f6f6f6_bottom = 2131232359;
        public static int uiva_dra_corners12dp_f6f6fa_bottom = 2131232360;
        public static int uiva_dra_corners12dp_ff4dfb_bottom = 2131232361;
        public static int uiva_dra_corners12dp_ffa900 = 2131232362;
        public static int uiva_dra_corners12dp_fff4dc = 2131232363;
        /**
         * Inside the corners12dp group, the words after the size sort graded, gradient, then
         * stroke. graded_de3ef7_0e74ef is 2131232364, the gradient_ name is 2131232365, and the
         * six stroke names take 2131232366 to 2131232373, with the 1dp, 3dp and 4dp widths in
         * character order.
         */
        public static int uiva_dra_corners12dp_graded_de3ef7_0e74ef = 2131232364;
        public static int uiva_dra_corners12dp_gradient_ff5bc0_e42247 = 2131232365;
        public static int uiva_dra_corners12dp_stroke_1dp_5a5ada = 2131232366;
        public static int uiva_dra_corners12dp_stroke_1dp_f6f6fa = 2131232367;
        public static int uiva_dra_corners12dp_stroke_3dp_09d2d3 = 2131232368;
        public static int uiva_dra_corners12dp_stroke_4dp_3e3e4a = 2131232369;
        public static int uiva_dra_corners12dp_stroke_4dp_884dff = 2131232370;
        public static int uiva_dra_corners12dp_stroke_4dp_f6f6fa = 2131232371;
        public static int uiva_dra_corners12dp_stroke_4dp_f6f6fa_white = 2131232372;
        public static int uiva_dra_corners12dp_stroke_4dp_ff4d5b = 2131232373;
        public static int uiva_dra_corners12dp_top_white = 2131232374;
        public static int uiva_dra_corners12dp_white = 2131232375;
        public static int uiva_dra_corners12dp_white10p = 2131232376;
        public static int uiva_dra_corners135dp_black80p = 2131232377;
        public static int uiva_dra_corners135dp_white_20p = 2131232378;
        public static int uiva_dra_corners13dp_0dcc85 = 2131232379;
        public static int uiva_dra_corners13dp_back_40p = 2131232380;
        public static int uiva_dra_corners13dp_ffa900 = 2131232381;
        /**
         * The ten corners14dp names take 2131232382 to 2131232391. corners15dp_black80 follows
         * alone at 2131232392, then 29 corners16dp names run from 2131232393 to 2131232421.
         */
        public static int uiva_dra_corners14dp_0dcccc = 2131232382;
        public static int uiva_dra_corners14dp_141419_40p = 2131232383;
        public static int uiva_dra_corners14dp_black_40p = 2131232384;
        public static int uiva_dra_corners14dp_black_80p = 2131232385;
        public static int uiva_dra_corners14dp_f1f1f7 = 2131232386;
        public static int uiva_dra_corners14dp_ffa900 = 2131232387;
        public static int uiva_dra_corners14dp_ffd07c = 2131232388;
        public static int uiva_dra_corners14dp_graditen_f527e9_ff9700 = 2131232389;
        public static int uiva_dra_corners14dp_white10p = 2131232390;
        public static int uiva_dra_corners14dp_white_20p = 2131232391;
        public static int uiva_dra_corners15dp_black80 = 2131232392;
        public static int uiva_dra_corners16dp_161419 = 2131232393;
        public static int uiva_dra_corners16dp_33fbe4ff_bottom = 2131232394;
        public static int uiva_dra_corners16dp_6244ff = 2131232395;
        public static int uiva_dra_corners16dp_884dff_60p = 2131232396;
        public static int uiva_dra_corners16dp_black20p = 2131232397;
        public static int uiva_dra_corners16dp_black60p = 2131232398;
        public static int uiva_dra_corners16dp_black80p = 2131232399;
        public static int uiva_dra_corners16dp_ef255f_bottom = 2131232400;
        public static int uiva_dra_corners16dp_f2f2f2 = 2131232401;
        public static int uiva_dra_corners16dp_f6f6f6 = 2131232402;
        public static int uiva_dra_corners16dp_ff2e8c = 2131232403;
        public static int uiva_dra_corners16dp_ff3b7d = 2131232404;
        public static int uiva_dra_corners16dp_ff4d4d = 2131232405;
        public static int uiva_dra_corners16dp_ff4d80_bottom = 2131232406;
        /**
         * The corners16dp group keeps the same suffix order seen elsewhere: graded names at
         * 2131232407 and 2131232408, gradient at 2131232409, graditen at 2131232410, and the six
         * stroke names from 2131232412 to 2131232417. That is character order, since "graded" <
         * "gradie" < "gradit".
         */
        public static int uiva_dra_corners16dp_graded_e4274e_df27e4 = 2131232407;
        public static int uiva_dra_corners16dp_graded_ff4d4d_ff4dfb = 2131232408;
        public static int uiva_dra_corners16dp_gradient_ffbb17_f317ff = 2131232409;
        public static int uiva_dra_corners16dp_graditen_884dff = 2131232410;
        public static int uiva_dra_corners16dp_pay_send = 2131232411;
        public static int uiva_dra_corners16dp_stroke_1dp_f2ecff = 2131232412;
        public static int uiva_dra_corners16dp_stroke_2dp_f6f6fa = 2131232413;
        public static int uiva_dra_corners16dp_stroke_2dp_ff4d5b = 2131232414;
        public static int uiva_dra_corners16dp_stroke_2dp_white = 2131232415;
        public static int uiva_dra_corners16dp_stroke_4dp_f6f6fa = 2131232416;
        public static int uiva_dra_corners16dp_stroke_4dp_ff4d5b = 2131232417;
        public static int uiva_dra_corners16dp_white = 2131232418;
        public static int uiva_dra_corners16dp_white10p = 2131232419;
        public static int uiva_dra_corners16dp_white15p = 2131232420;
        public static int uiva_dra_corners16dp_white_20p = 2131232421;
        /**
         * The corners18dp names take 12 values, 2131232422 to 2131232433, and the corners20dp
         * names take the next 12, 2131232434 to 2131232445. A size group's length can therefore be
         * read off its first and last values: 2131232433 - 2131232422 + 1 = 12.
         */
        public static int uiva_dra_corners18dp_111120_20p = 2131232422;
        public static int uiva_dra_corners18dp_5050d5 = 2131232423;
        public static int uiva_dra_corners18dp_884dff = 2131232424;
        public static int uiva_dra_corners18dp_black20p = 2131232425;
        public static int uiva_dra_corners18dp_black40p = 2131232426;
        public static int uiva_dra_corners18dp_black60p = 2131232427;
        public static int uiva_dra_corners18dp_f6f6f6 = 2131232428;
        public static int uiva_dra_corners18dp_f6f6fa = 2131232429;
        public static int uiva_dra_corners18dp_f7f7fa10p = 2131232430;
        public static int uiva_dra_corners18dp_stroke_1dp_c7c7c7 = 2131232431;
        public static int uiva_dra_corners18dp_stroke_2dp_white = 2131232432;
        public static int uiva_dra_corners18dp_stroke_half1dp_c7c7c7 = 2131232433;
        public static int uiva_dra_corners20dp_00ccff_left = 2131232434;
        public static int uiva_dra_corners20dp_00ccff_right = 2131232435;
        public static int uiva_dra_corners20dp_common_bg = 2131232436;
        /**
         * The two _except_ names for f6 differ only in their last word: left_bottom (2131232437)
         * comes before left_top (2131232438) because 'b' sorts before 't'.
         */
        public static int uiva_dra_corners20dp_f6_except_left_bottom = 2131232437;
        public static int uiva_dra_corners20dp_f6_except_left_top = 2131232438;
        public static int uiva_dra_corners20dp_ffcf23_except_right_bottom = 2131232439;
        public static int uiva_dra_corners20dp_gradient_common_bg = 2131232440;
        public static int uiva_dra_corners20dp_white = 2131232441;
        public static int uiva_dra_corners20dp_white10p = 2131232442;
        public static int uiva_dra_corners20dp_white15p = 2131232443;
        public static int uiva_dra_corners20dp_white_except_left_bottom_stroke_6d = 2131232444;
        public static int uiva_dra_corners20dp_white_except_right_bottom_stroke_6d = 2131232445;
        /**
         * Seven corners22dp names take 2131232446 to 2131232452, and 32 corners24dp names follow,
         * from 2131232453 to 2131232484.
         */
        public static int uiva_dra_corners22dp_884dff = 2131232446;
        public static int uiva_dra_corners22dp_black20p = 2131232447;
        public static int uiva_dra_corners22dp_f8f8f810p = 2131232448;
        public static int uiva_dra_corners22dp_top_2b1a40 = 2131232449;
        public static int uiva_dra_corners22dp_white = 2131232450;
        public static int uiva_dra_corners22dp_white10p = 2131232451;
        public static int uiva_dra_corners22dp_white15p = 2131232452;
        public static int uiva_dra_corners24dp_4b0081_bottom = 2131232453;
        public static int uiva_dra_corners24dp_5a5ada = 2131232454;
        public static int uiva_dra_corners24dp_60cfd1 = 2131232455;
        public static int uiva_dra_corners24dp_884dff = 2131232456;
        public static int uiva_dra_corners24dp_balance_first_charge_bg = 2131232457;
        public static int uiva_dra_corners24dp_black20p = 2131232458;
        public static int uiva_dra_corners24dp_black40p = 2131232459;
        public static int uiva_dra_corners24dp_black_stoke = 2131232460;
        public static int uiva_dra_corners24dp_common_bg = 2131232461;
        public static int uiva_dra_corners24dp_common_bg_selector = 2131232462;
        public static int uiva_dra_corners24dp_f6f6fa = 2131232463;
        public static int uiva_dra_corners24dp_f7fafa = 2131232464;
        public static int uiva_dra_corners24dp_fa42a0 = 2131232465;
        public static int uiva_dra_corners24dp_ffd422_ff9b12 = 2131232466;
        public static int uiva_dra_corners24dp_ffe1a3 = 2131232467;
        public static int uiva_dra_corners24dp_ffff58 = 2131232468;
        public static int uiva_dra_corners24dp_first_recharge_tips_bg = 2131232469;
        public static int uiva_dra_corners24dp_graditen_7a5ada_5a5da = 2131232470;
        public static int uiva_dra_corners24dp_graditen_ff4d4d_f83e63 = 2131232471;
        public static int uiva_dra_corners24dp_graditen_ff4d4d_f83e63_bottom = 2131232472;
        public static int uiva_dra_corners24dp_graditen_ff4d4d_ff4dfb = 2131232473;
        public static int uiva_dra_corners24dp_graditen_ffe6c1_fdc47d = 2131232474;
        /**
         * Each base name directly precedes its _rtl form. msg_me_bg is 2131232475 and
         * msg_me_bg_rtl is 2131232476; msg_ta_bg is 2131232477 and msg_ta_bg_rtl is 2131232478. So
         * the _rtl value is the base value plus one, and "me" sorts before "ta".
         */
        public static int uiva_dra_corners24dp_msg_me_bg = 2131232475;
        public static int uiva_dra_corners24dp_msg_me_bg_rtl = 2131232476;
        public static int uiva_dra_corners24dp_msg_ta_bg = 2131232477;
        public static int uiva_dra_corners24dp_msg_ta_bg_rtl = 2131232478;
        public static int uiva_dra_corners24dp_region_on_background = 2131232479;
        public static int uiva_dra_corners24dp_stroke_1px_white20p = 2131232480;
        public static int uiva_dra_corners24dp_stroke_2dp_white = 2131232481;
        public static int uiva_dra_corners24dp_white = 2131232482;
        public static int uiva_dra_corners24dp_white10p = 2131232483;
        public static int uiva_dra_corners24dp_white5p_stroke_1px_white20p = 2131232484;
        /**
         * corners25dp_6c is the only name of its size, at 2131232485. The twelve corners28dp names
         * then take 2131232486 to 2131232497, and four corners30dp names take 2131232498 to
         * 2131232501.
         */
        public static int uiva_dra_corners25dp_6c = 2131232485;
        public static int uiva_dra_corners28dp_5a5ada = 2131232486;
        public static int uiva_dra_corners28dp_7a5ada_5a5ada = 2131232487;
        public static int uiva_dra_corners28dp_common_bg = 2131232488;
        public static int uiva_dra_corners28dp_ff3052_ff2fcf = 2131232489;
        public static int uiva_dra_corners28dp_ff4d80 = 2131232490;
        public static int uiva_dra_corners28dp_ff9b89_f68d1f = 2131232491;
        public static int uiva_dra_corners28dp_ffe1a3 = 2131232492;
        public static int uiva_dra_corners28dp_ffed80 = 2131232493;
        public static int uiva_dra_corners28dp_graditen_f317ff_ffbb17 = 2131232494;
        public static int uiva_dra_corners28dp_pay_bt_bg = 2131232495;
        public static int uiva_dra_corners28dp_stroke_2dp_white = 2131232496;
        public static int uiva_dra_corners28dp_white = 2131232497;
        public static int uiva_dra_corners30dp_5a5ada = 2131232498;
        public static int uiva_dra_corners30dp_5a5ada10_stroke_1dp_5a5ada = 2131232499;
        public static int uiva_dra_corners30dp_graditen_ff5bfe_e42247 = 2131232500;
        public static int uiva_dra_corners30dp_stroke_1dp_5a5ada = 2131232501;
        /**
         * This name has no dp after 32, and '_' sorts before 'd'. So it takes 2131232502, just
         * ahead of the ten corners32dp names at 2131232503 to 2131232512.
         */
        public static int uiva_dra_corners32_graditen_f83eb8_f83e63 = 2131232502;
        public static int uiva_dra_corners32dp_884dff = 2131232503;
        public static int uiva_dra_corners32dp_black60 = 2131232504;
        public static int uiva_dra_corners32dp_black80 = 2131232505;
        public static int uiva_dra_corners32dp_common_bg = 2131232506;
        public static int uiva_dra_corners32dp_f6f6fa = 2131232507;
        public static int uiva_dra_corners32dp_fffdfd = 2131232508;
        public static int uiva_dra_corners32dp_gradient_ffc417_17ffbf = 2131232509;
        public static int uiva_dra_corners32dp_graditen_7a5ada_5a5da = 2131232510;
        public static int uiva_dra_corners32dp_stroke_2dp_white = 2131232511;
        public static int uiva_dra_corners32dp_white_20p = 2131232512;
        public static int uiva_dra_corners34dp_black20p = 2131232513;
        public static int uiva_dra_corners36dp_3e3e47 = 2131232514;
        public static int uiva_dra_corners36dp_black60p = 2131232515;
        public static int uiva_dra_corners36dp_common_bg = 2131232516;
        public static int uiva_dra_corners36dp_graditen_ffd422_ff9b12 = 2131232517;
        public static int uiva_dra_corners36dp_top_white = 2131232518;
        public static int uiva_dra_corners36dp_vip_gradient_background = 2131232519;
        public static int uiva_dra_corners36dp_white = 2131232520;
        /**
         * corners38dp names (2131232521, 2131232522) come before corners3dp names (2131232523 to
         * 2131232526) because '8' sorts before 'd'. For the same reason corners80dp_ff2067_20p, at
         * 2131232534, comes before the 14 corners8dp names at 2131232535 to 2131232548.
         */
        public static int uiva_dra_corners38dp_18ab31 = 2131232521;
        public static int uiva_dra_corners38dp_ff4d4d = 2131232522;
        public static int uiva_dra_corners3dp_black20 = 2131232523;
        public static int uiva_dra_corners3dp_ff3063 = 2131232524;
        public static int uiva_dra_corners3dp_ffaa19 = 2131232525;
        public static int uiva_dra_corners3dp_white = 2131232526;
        /**
         * Five corners4dp names take 2131232527 to 2131232531 and two corners6dp names take
         * 2131232532 and 2131232533. Both sit between corners3dp and corners80dp in character
         * order.
         */
        public static int uiva_dra_corners4dp_5a5ada = 2131232527;
        public static int uiva_dra_corners4dp_black40p = 2131232528;
        public static int uiva_dra_corners4dp_e4_stroke = 2131232529;
        public static int uiva_dra_corners4dp_end_white_20p = 2131232530;
        public static int uiva_dra_corners4dp_ffbe00 = 2131232531;
        public static int uiva_dra_corners6dp_f6f6f6 = 2131232532;
        public static int uiva_dra_corners6dp_stroke_1dp_f1c893 = 2131232533;
        public static int uiva_dra_corners80dp_ff2067_20p = 2131232534;
        public static int uiva_dra_corners8dp_1f1f24 = 2131232535;
        public static int uiva_dra_corners8dp_1f1f24_stork_4dp_white = 2131232536;
        public static int uiva_dra_corners8dp_29292f = 2131232537;
        public static int uiva_dra_corners8dp_black40p = 2131232538;
        public static int uiva_dra_corners8dp_black80p = 2131232539;
        public static int uiva_dra_corners8dp_f1eff6 = 2131232540;
        public static int uiva_dra_corners8dp_f6f6f6 = 2131232541;
        public static int uiva_dra_corners8dp_f6f6fa = 2131232542;
        public static int uiva_dra_corners8dp_ff2e8c = 2131232543;
        public static int uiva_dra_corners8dp_ff7839 = 2131232544;
        public static int uiva_dra_corners8dp_graditen_ff9b89_f68d1f = 2131232545;
        public static int uiva_dra_corners8dp_white10p = 2131232546;
        public static int uiva_dra_corners8dp_white80p = 2131232547;
        public static int uiva_dra_corners8dp_white_20p = 2131232548;
        public static int uiva_dra_cursor_primary_color = 2131232549;
        public static int uiva_dra_dialog_vip_price_bg_selector = 2131232550;
        public static int uiva_dra_divider_4dp = 2131232551;
        public static int uiva_dra_divider_5dp = 2131232552;
        public static int uiva_dra_dot_white = 2131232553;
        public static int uiva_dra_feed_video_player_bottom_progress = 2131232554;
        /**
         * The four fill_gender names put each _background_seletor before the plain _seletor, and
         * female before male because 'f' sorts before 'm'. That gives 2131232555, 2131232556,
         * 2131232557, 2131232558.
         */
        public static int uiva_dra_fill_gender_female_background_seletor = 2131232555;
        public static int uiva_dra_fill_gender_female_seletor = 2131232556;
        public static int uiva_dra_fill_gender_male_background_seletor = 2131232557;
        public static int uiva_dra_fill_gender_male_seletor = 2131232558;
        /**
         * The seven getmembers names take 2131232559 to 2131232565. Both dialog_ forms come before
         * main_round because 'd' sorts before 'm'.
         */
        public static int uiva_dra_getmembers_dialog_main_round_selector = 2131232559;
        public static int uiva_dra_getmembers_dialog_super_round_selector = 2131232560;
        public static int uiva_dra_getmembers_main_round_selector = 2131232561;
        public static int uiva_dra_getmembers_round_bottom_selector = 2131232562;
        public static int uiva_dra_getmembers_round_selector = 2131232563;
        public static int uiva_dra_getmembers_super_round_selector = 2131232564;
        public static int uiva_dra_getmembers_title_round_selector = 2131232565;
        public static int uiva_dra_gradient_can_vip_shape = 2131232566;
        public static int uiva_dra_gradient_circle_f83eb8_f83e63 = 2131232567;
        public static int uiva_dra_gradient_circle_ff2fcf_ff3052 = 2131232568;
        /**
         * The ten gradient_conners names, 2131232569 to 2131232578, come before
         * gradient_corners66dp at 2131232579, because 'n' sorts before 'r' at their first
         * differing character. Within them the sizes run 16, 18, 24, 28, 32, 36, which here
         * matches numeric order since every size has two digits.
         */
        public static int uiva_dra_gradient_conners16dp_dc31ff_6510ff = 2131232569;
        public static int uiva_dra_gradient_conners18dp_ff4d4d_ff4dfb = 2131232570;
        public static int uiva_dra_gradient_conners24dp_ce66ff_4e52ff = 2131232571;
        public static int uiva_dra_gradient_conners24dp_first_recharge_bg = 2131232572;
        public static int uiva_dra_gradient_conners28dp_dc31ff_6510ff = 2131232573;
        public static int uiva_dra_gradient_conners28dp_ff4d4d_ff4dfb = 2131232574;
        public static int uiva_dra_gradient_conners28dp_ffc091_ffe9d9 = 2131232575;
        public static int uiva_dra_gradient_conners28dp_ffdd8b_fff1bf = 2131232576;
        public static int uiva_dra_gradient_conners32dp_ff4d4d_ff4dfb = 2131232577;
        public static int uiva_dra_gradient_conners36dp_f83eb8_f83e63 = 2131232578;
        public static int uiva_dra_gradient_corners66dp_circle_ff2fcf_ff3052 = 2131232579;
        public static int uiva_dra_gradient_gender_female = 2131232580;
        public static int uiva_dra_gradient_gender_male = 2131232581;
        public static int uiva_dra_gradient_media_vip_bg = 2131232582;
        /**
         * Each gradient_vip_bg name is followed directly by its _c12dp form, so the numbers
         * alternate: bg1 2131232583, bg1_c12dp 2131232584, bg2 2131232585, through bg4_c12dp
         * 2131232590. For N from 1 to 4, bgN is 2131232581 + 2N and bgN_c12dp is 2131232582 + 2N.
         */
        public static int uiva_dra_gradient_vip_bg1 = 2131232583;
        public static int uiva_dra_gradient_vip_bg1_c12dp = 2131232584;
        public static int uiva_dra_gradient_vip_bg2 = 2131232585;
        public static int uiva_dra_gradient_vip_bg2_c12dp = 2131232586;
        public static int uiva_dra_gradient_vip_bg3 = 2131232587;
        public static int uiva_dra_gradient_vip_bg3_c12dp = 2131232588;
        public static int uiva_dra_gradient_vip_bg4 = 2131232589;
        public static int uiva_dra_gradient_vip_bg4_c12dp = 2131232590;
        /**
         * The two graditen_ names come after every gradient_ name, at 2131232591 and 2131232592,
         * because 'e' sorts before 't' at the first character where "gradient" and "graditen"
         * differ.
         */
        public static int uiva_dra_graditen_ed31ac_9611cc = 2131232591;
        public static int uiva_dra_graditen_f83eb8_f83e63 = 2131232592;
        public static int uiva_dra_home_bar_selector = 2131232593;
        public static int uiva_dra_ic_camera_flash = 2131232594;
        public static int uiva_dra_ic_phone_call_interval = 2131232595;
        public static int uiva_dra_icon_socket_connected = 2131232596;
        public static int uiva_dra_icon_socket_connecting = 2131232597;
        public static int uiva_dra_icon_socket_disconnected = 2131232598;
        public static int uiva_dra_image_preview_selected = 2131232599;
        public static int uiva_dra_indicator_shape_bg = 2131232600;
        public static int uiva_dra_layer_list_rating_bar = 2131232601;
        public static int uiva_dra_match_bar_selector = 2131232602;
        public static int uiva_dra_meida_follow_seletor = 2131232603;
        public static int uiva_dra_msg_bar_selector = 2131232604;
        public static int uiva_dra_next_seletor = 2131232605;
        public static int uiva_dra_panel_bg_white = 2131232606;
        public static int uiva_dra_panel_gift_bg = 2131232607;
        public static int uiva_dra_profile_bar_selector = 2131232608;
        public static int uiva_dra_profile_followed_bg = 2131232609;
        public static int uiva_dra_profile_followed_icon_seletor = 2131232610;
        public static int uiva_dra_profile_liked_bg_selector = 2131232611;
        public static int uiva_dra_profile_liked_selector = 2131232612;
        public static int uiva_dra_profile_tips_bg = 2131232613;
        public static int uiva_dra_quick_login_view_bg = 2131232614;
        public static int uiva_dra_recharge_first_bg = 2131232615;
        public static int uiva_dra_ripple_bg_white = 2131232616;
        public static int uiva_dra_selector_call_notify_pick_up = 2131232617;
        public static int uiva_dra_selector_checkbox = 2131232618;
        public static int uiva_dra_send_msg_selector = 2131232619;
        public static int uiva_dra_start_bg_match_animation = 2131232620;
        public static int uiva_dra_top_roundcorner_page_bg = 2131232621;
        public static int uiva_dra_video_player_bottom_progress = 2131232622;
        public static int uiva_dra_video_player_bottom_seek_progress = 2131232623;
        public static int uiva_dra_video_player_bottom_seek_thumb = 2131232624;
        public static int uiva_dra_vip_lifetime_bg_selector = 2131232625;
        /**
         * This is the last uiva_dra_ name, at 2131232626. The 329 uiva_dra_ fields fill 2131232298
         * to 2131232626. The uiva_drawable_ names follow without a gap because '_' sorts before
         * 'w'.
         */
        public static int uiva_dra_vip_price_bg_selector = 2131232626;
        /**
         * The 485 uiva_drawable_ fields take 2131232627 through 2131233111 without a gap. So a
         * uiva_drawable_ field's value minus 2131232627 gives its zero-based place among them.
         */
        public static int uiva_drawable_adapter_busy_icon = 2131232627;
        public static int uiva_drawable_adapter_offline_icon = 2131232628;
        public static int uiva_drawable_adapter_online_icon = 2131232629;
        public static int uiva_drawable_ads_award_bg = 2131232630;
        public static int uiva_drawable_ads_content_icon = 2131232631;
        public static int uiva_drawable_ads_logo = 2131232632;
        public static int uiva_drawable_anchor_vip_icon = 2131232633;
        public static int uiva_drawable_app_unit_icon = 2131232634;
        public static int uiva_drawable_appbar_camera_icon = 2131232635;
        public static int uiva_drawable_appbar_lock_icon = 2131232636;
        public static int uiva_drawable_appbar_normal_icon = 2131232637;
        public static int uiva_drawable_appbar_video_icon = 2131232638;
        public static int uiva_drawable_arrow_down = 2131232639;
        public static int uiva_drawable_award_bt_bg = 2131232640;
        public static int uiva_drawable_award_call_icon = 2131232641;
        public static int uiva_drawable_award_info_oncall_icon = 2131232642;
        public static int uiva_drawable_award_main_pg_icon = 2131232643;
        public static int uiva_drawable_award_recharge_icon = 2131232644;
        /**
         * The 18 balance_ names take 2131232645 to 2131232662. The bare item_bg (2131232650)
         * precedes item_bg1 to item_bg4 (2131232651 to 2131232654). item_icon (2131232655) then
         * precedes item_icon1 to item_icon5 (2131232656 to 2131232660). So item_iconN is
         * 2131232655 + N for N from 1 to 5.
         */
        public static int uiva_drawable_balance_best_bg = 2131232645;
        public static int uiva_drawable_balance_bg = 2131232646;
        public static int uiva_drawable_balance_discount_bg = 2131232647;
        public static int uiva_drawable_balance_head_background = 2131232648;
        public static int uiva_drawable_balance_icon = 2131232649;
        public static int uiva_drawable_balance_item_bg = 2131232650;
        public static int uiva_drawable_balance_item_bg1 = 2131232651;
        public static int uiva_drawable_balance_item_bg2 = 2131232652;
        public static int uiva_drawable_balance_item_bg3 = 2131232653;
        public static int uiva_drawable_balance_item_bg4 = 2131232654;
        public static int uiva_drawable_balance_item_icon = 2131232655;
        public static int uiva_drawable_balance_item_icon1 = 2131232656;
        public static int uiva_drawable_balance_item_icon2 = 2131232657;
        public static int uiva_drawable_balance_item_icon3 = 2131232658;
        public static int uiva_drawable_balance_item_icon4 = 2131232659;
        public static int uiva_drawable_balance_item_icon5 = 2131232660;
        public static int uiva_drawable_balance_me_bg = 2131232661;
        public static int uiva_drawable_balance_top_background = 2131232662;
        public static int uiva_drawable_bg_chat_oppoze_card_follower = 2131232663;
        public static int uiva_drawable_bg_experience_card = 2131232664;
        public static int uiva_drawable_bg_gift_item_big = 2131232665;
        public static int uiva_drawable_bg_gift_item_middle = 2131232666;
        public static int uiva_drawable_bg_gift_item_normal = 2131232667;
        public static int uiva_drawable_bg_gift_selected = 2131232668;
        public static int uiva_drawable_bg_login_view = 2131232669;
        public static int uiva_drawable_bg_match_desc = 2131232670;
        public static int uiva_drawable_bg_page_common_fuzzy = 2131232671;
        public static int uiva_drawable_bg_splash = 2131232672;
        public static int uiva_drawable_bg_start_match = 2131232673;
        public static int uiva_drawable_btn_selected = 2131232674;
        public static int uiva_drawable_btn_unselected = 2131232675;
        public static int uiva_drawable_call_from_icon = 2131232676;
        public static int uiva_drawable_call_icon = 2131232677;
        public static int uiva_drawable_call_record_bg = 2131232678;
        public static int uiva_drawable_call_record_icon = 2131232679;
        public static int uiva_drawable_call_to_icon = 2131232680;
        public static int uiva_drawable_call_vip_call_bg = 2131232681;
        public static int uiva_drawable_charge_coin_discount_bg = 2131232682;
        /**
         * charge_coins_icon is 2131232683 and its numbered forms 1 to 5 take 2131232684 to
         * 2131232688. The value of charge_coins_iconN is therefore 2131232683 + N. For example,
         * icon3 is 2131232686.
         */
        public static int uiva_drawable_charge_coins_icon = 2131232683;
        public static int uiva_drawable_charge_coins_icon1 = 2131232684;
        public static int uiva_drawable_charge_coins_icon2 = 2131232685;
        public static int uiva_drawable_charge_coins_icon3 = 2131232686;
        public static int uiva_drawable_charge_coins_icon4 = 2131232687;
        public static int uiva_drawable_charge_coins_icon5 = 2131232688;
        public static int uiva_drawable_charge_discount_bg = 2131232689;
        public static int uiva_drawable_chat_btn_play = 2131232690;
        public static int uiva_drawable_chat_busy_icon = 2131232691;
        public static int uiva_drawable_chat_call_icon = 2131232692;
        public static int uiva_drawable_chat_emoji_icon = 2131232693;
        public static int uiva_drawable_chat_emoji_on_icon = 2131232694;
        public static int uiva_drawable_chat_lock = 2131232695;
        public static int uiva_drawable_chat_offline_icon = 2131232696;
        public static int uiva_drawable_chat_online_icon = 2131232697;
        public static int uiva_drawable_chat_top_call_icon = 2131232698;
        public static int uiva_drawable_chat_top_gradient_bg = 2131232699;
        public static int uiva_drawable_chat_user_vip_icon = 2131232700;
        public static int uiva_drawable_checkbox_checked = 2131232701;
        public static int uiva_drawable_checkbox_normal = 2131232702;
        public static int uiva_drawable_checkin_bg = 2131232703;
        public static int uiva_drawable_closed_x_icon = 2131232704;
        public static int uiva_drawable_common_back_icon = 2131232705;
        public static int uiva_drawable_common_closed_circle_icon = 2131232706;
        public static int uiva_drawable_cover_vip_collect_bg = 2131232707;
        public static int uiva_drawable_curve_indictor_icon = 2131232708;
        public static int uiva_drawable_custom_service_icon = 2131232709;
        /**
         * The 30 daily_reward names take 2131232710 to 2131232739. The item_left and item_middle
         * names each have an _active form right after them, at 2131232715/2131232716 and
         * 2131232717/2131232718.
         */
        public static int uiva_drawable_daily_reward_close = 2131232710;
        public static int uiva_drawable_daily_reward_item_demo_left = 2131232711;
        public static int uiva_drawable_daily_reward_item_demo_right = 2131232712;
        public static int uiva_drawable_daily_reward_item_get_premium_dialog_bg = 2131232713;
        public static int uiva_drawable_daily_reward_item_get_reward_dialog_bg = 2131232714;
        public static int uiva_drawable_daily_reward_item_left = 2131232715;
        public static int uiva_drawable_daily_reward_item_left_active = 2131232716;
        public static int uiva_drawable_daily_reward_item_middle = 2131232717;
        public static int uiva_drawable_daily_reward_item_middle_active = 2131232718;
        public static int uiva_drawable_daily_reward_item_reward_bg = 2131232719;
        public static int uiva_drawable_daily_reward_item_reward_icon_coins = 2131232720;
        public static int uiva_drawable_daily_reward_item_reward_icon_coins_big = 2131232721;
        public static int uiva_drawable_daily_reward_item_reward_icon_vips = 2131232722;
        public static int uiva_drawable_daily_reward_item_reward_icon_vips_big = 2131232723;
        /**
         * Numbered names come before _active names here because a digit sorts before '_'.
         * item_right1 to item_right5 take 2131232724 to 2131232728, and item_right_active1 to
         * item_right_active5 take 2131232729 to 2131232733. So right_activeN is always the value
         * of rightN plus five.
         */
        public static int uiva_drawable_daily_reward_item_right1 = 2131232724;
        public static int uiva_drawable_daily_reward_item_right2 = 2131232725;
        public static int uiva_drawable_daily_reward_item_right3 = 2131232726;
        public static int uiva_drawable_daily_reward_item_right4 = 2131232727;
        public static int uiva_drawable_daily_reward_item_right5 = 2131232728;
        public static int uiva_drawable_daily_reward_item_right_active1 = 2131232729;
        public static int uiva_drawable_daily_reward_item_right_active2 = 2131232730;
        public static int uiva_drawable_daily_reward_item_right_active3 = 2131232731;
        public static int uiva_drawable_daily_reward_item_right_active4 = 2131232732;
        public static int uiva_drawable_daily_reward_item_right_active5 = 2131232733;
        public static int uiva_drawable_daily_reward_items_bg = 2131232734;
        public static int uiva_drawable_daily_reward_paid_check = 2131232735;
        public static int uiva_drawable_daily_reward_reminder_to_buy_bg = 2131232736;
        public static int uiva_drawable_daily_reward_reminder_to_buy_icon = 2131232737;
        public static int uiva_drawable_daily_reward_reminder_to_buy_icon_lock = 2131232738;
        public static int uiva_drawable_daily_reward_title_bg = 2131232739;
        public static int uiva_drawable_defalut_user_icon = 2131232740;
        public static int uiva_drawable_default_check = 2131232741;
        public static int uiva_drawable_default_error = 2131232742;
        public static int uiva_drawable_dialog_closed_icon = 2131232743;
        public static int uiva_drawable_dialog_drak_closed_icon = 2131232744;
        public static int uiva_drawable_dialog_girls_bg = 2131232745;
        public static int uiva_drawable_dialog_lottery_close = 2131232746;
        /**
         * The double underscore puts this name at 2131232747, just before dialog_super_vip_icon at
         * 2131232748, since the second '_' sorts before 'i'.
         */
        public static int uiva_drawable_dialog_super_vip__lifttime_icon = 2131232747;
        public static int uiva_drawable_dialog_super_vip_icon = 2131232748;
        public static int uiva_drawable_dialog_vip_bg = 2131232749;
        public static int uiva_drawable_discover_card_bg = 2131232750;
        public static int uiva_drawable_discover_normal_icon = 2131232751;
        public static int uiva_drawable_discover_selected_icon = 2131232752;
        public static int uiva_drawable_disturb_icon = 2131232753;
        public static int uiva_drawable_drawer_shadow = 2131232754;
        public static int uiva_drawable_edit_head_icon = 2131232755;
        public static int uiva_drawable_empty_photo = 2131232756;
        public static int uiva_drawable_error_tips_icon = 2131232757;
        public static int uiva_drawable_experience_card_stamp = 2131232758;
        public static int uiva_drawable_facebook_login_icon = 2131232759;
        /**
         * The 19 feed_ names take 2131232760 to 2131232778. Several pair a name with a _btm form
         * right after it, such as feed_gift at 2131232765 and feed_gift_btm at 2131232766, and
         * feed_msg at 2131232770 and feed_msg_btm at 2131232771.
         */
        public static int uiva_drawable_feed_bg_preview = 2131232760;
        public static int uiva_drawable_feed_close = 2131232761;
        public static int uiva_drawable_feed_coin = 2131232762;
        public static int uiva_drawable_feed_confirm_pay_coin = 2131232763;
        public static int uiva_drawable_feed_flag_video = 2131232764;
        public static int uiva_drawable_feed_gift = 2131232765;
        public static int uiva_drawable_feed_gift_btm = 2131232766;
        public static int uiva_drawable_feed_lock_img = 2131232767;
        public static int uiva_drawable_feed_lock_video = 2131232768;
        public static int uiva_drawable_feed_media_lock = 2131232769;
        public static int uiva_drawable_feed_msg = 2131232770;
        public static int uiva_drawable_feed_msg_btm = 2131232771;
        public static int uiva_drawable_feed_phone_call = 2131232772;
        public static int uiva_drawable_feed_phone_call_btm = 2131232773;
        public static int uiva_drawable_feed_sent_gift_bg = 2131232774;
        public static int uiva_drawable_feed_video_flag = 2131232775;
        public static int uiva_drawable_feed_video_pause = 2131232776;
        public static int uiva_drawable_feed_video_play = 2131232777;
        public static int uiva_drawable_feed_video_seek_handle = 2131232778;
        /**
         * Six fill_ names take 2131232779 to 2131232784, and eight first_ names follow from
         * 2131232785 to 2131232792. The five first_charge_float_ names lead the first_ group
         * because "first_c" sorts before "first_d".
         */
        public static int uiva_drawable_fill_camera_icon = 2131232779;
        public static int uiva_drawable_fill_gender_female_icon = 2131232780;
        public static int uiva_drawable_fill_gender_female_unseleted_icon = 2131232781;
        public static int uiva_drawable_fill_gender_male_icon = 2131232782;
        public static int uiva_drawable_fill_gender_male_unseleted_icon = 2131232783;
        public static int uiva_drawable_fill_gender_tips_icon = 2131232784;
        public static int uiva_drawable_first_charge_float_content_bg = 2131232785;
        public static int uiva_drawable_first_charge_float_content_shape_bg = 2131232786;
        public static int uiva_drawable_first_charge_float_count_down_bg = 2131232787;
        public static int uiva_drawable_first_charge_float_img = 2131232788;
        public static int uiva_drawable_first_charge_float_option_bg = 2131232789;
        public static int uiva_drawable_first_coins_icon = 2131232790;
        public static int uiva_drawable_first_discount_bg = 2131232791;
        public static int uiva_drawable_first_vip_icon = 2131232792;
        public static int uiva_drawable_following_icon = 2131232793;
        public static int uiva_drawable_free_bg = 2131232794;
        public static int uiva_drawable_free_video_card_dialog_bg = 2131232795;
        public static int uiva_drawable_get_award_detail_bg = 2131232796;
        public static int uiva_drawable_get_vip_bg = 2131232797;
        public static int uiva_drawable_get_vip_left_div_bg = 2131232798;
        public static int uiva_drawable_get_vip_right_div_bg = 2131232799;
        public static int uiva_drawable_get_vip_top_bg = 2131232800;
        public static int uiva_drawable_getmember_top_bg = 2131232801;
        public static int uiva_drawable_getmember_top_icon = 2131232802;
        public static int uiva_drawable_global_icon = 2131232803;
        public static int uiva_drawable_google_login_icon = 2131232804;
        public static int uiva_drawable_green_dialog_bg = 2131232805;
        public static int uiva_drawable_host_background = 2131232806;
        public static int uiva_drawable_hot_background = 2131232807;
        public static int uiva_drawable_hot_msg_icon = 2131232808;
        public static int uiva_drawable_hot_shadow_background = 2131232809;
        /**
         * The 95 uiva_drawable_ic_ names take 2131232810 to 2131232904 without a gap. Within them
         * the chat_detail_ names run from 2131232824 to 2131232837, and the four float_heart names
         * take 2131232838 to 2131232841, so float_heart_N is 2131232837 + N.
         */
        public static int uiva_drawable_ic_alert_view_title = 2131232810;
        public static int uiva_drawable_ic_arrow_down = 2131232811;
        public static int uiva_drawable_ic_arrow_right = 2131232812;
        public static int uiva_drawable_ic_at_user_selector_handle = 2131232813;
        public static int uiva_drawable_ic_attention = 2131232814;
        public static int uiva_drawable_ic_audio_open = 2131232815;
        public static int uiva_drawable_ic_btn_retake = 2131232816;
        public static int uiva_drawable_ic_btn_save = 2131232817;
        public static int uiva_drawable_ic_call_gift = 2131232818;
        public static int uiva_drawable_ic_call_recharge = 2131232819;
        public static int uiva_drawable_ic_camera_flash_closed = 2131232820;
        public static int uiva_drawable_ic_camera_flash_opened = 2131232821;
        public static int uiva_drawable_ic_camera_record_play = 2131232822;
        public static int uiva_drawable_ic_camera_switch = 2131232823;
        public static int uiva_drawable_ic_chat_detail_back = 2131232824;
        public static int uiva_drawable_ic_chat_detail_call_oppize = 2131232825;
        public static int uiva_drawable_ic_chat_detail_call_self = 2131232826;
        public static int uiva_drawable_ic_chat_detail_fan_count = 2131232827;
        public static int uiva_drawable_ic_chat_detail_more = 2131232828;
        public static int uiva_drawable_ic_chat_detail_status_busy = 2131232829;
        public static int uiva_drawable_ic_chat_detail_status_offline = 2131232830;
        public static int uiva_drawable_ic_chat_detail_status_online = 2131232831;
        public static int uiva_drawable_ic_chat_detail_tool_call_video = 2131232832;
        public static int uiva_drawable_ic_chat_detail_tool_call_voice = 2131232833;
        public static int uiva_drawable_ic_chat_detail_tool_camera = 2131232834;
        public static int uiva_drawable_ic_chat_detail_tool_gallery = 2131232835;
        public static int uiva_drawable_ic_chat_detail_tool_gift = 2131232836;
        public static int uiva_drawable_ic_chat_detail_vip = 2131232837;
        public static int uiva_drawable_ic_chat_gift_float_heart_1 = 2131232838;
        public static int uiva_drawable_ic_chat_gift_float_heart_2 = 2131232839;
        public static int uiva_drawable_ic_chat_gift_float_heart_3 = 2131232840;
        public static int uiva_drawable_ic_chat_gift_float_heart_4 = 2131232841;
        public static int uiva_drawable_ic_close_image_picker = 2131232842;
        public static int uiva_drawable_ic_close_page_white = 2131232843;
        public static int uiva_drawable_ic_close_video_camera = 2131232844;
        public static int uiva_drawable_ic_close_video_preview = 2131232845;
        public static int uiva_drawable_ic_close_voice_room_setting = 2131232846;
        public static int uiva_drawable_ic_coin = 2131232847;
        public static int uiva_drawable_ic_coin_lightning_icon = 2131232848;
        public static int uiva_drawable_ic_confirm_media = 2131232849;
        public static int uiva_drawable_ic_custom_services = 2131232850;
        public static int uiva_drawable_ic_earnings_bg = 2131232851;
        public static int uiva_drawable_ic_edit_password_hidden = 2131232852;
        public static int uiva_drawable_ic_empty_common = 2131232853;
        public static int uiva_drawable_ic_empty_network = 2131232854;
        public static int uiva_drawable_ic_feed_sel_camera = 2131232855;
        public static int uiva_drawable_ic_feed_sel_no_permission = 2131232856;
        public static int uiva_drawable_ic_gender_female_white = 2131232857;
        public static int uiva_drawable_ic_gender_male_white = 2131232858;
        public static int uiva_drawable_ic_gift_panel_gold_coin = 2131232859;
        public static int uiva_drawable_ic_gift_panel_item_coin = 2131232860;
        public static int uiva_drawable_ic_induce_video_charge = 2131232861;
        public static int uiva_drawable_ic_logo = 2131232862;
        /**
         * The bare ic_match (2131232863) comes first, then ic_match_1 to ic_match_5 (2131232864 to
         * 2131232868), then ic_match_back (2131232869), because digits sort before letters. The
         * four like_ names with digits 0 to 3 then take 2131232873 to 2131232876.
         */
        public static int uiva_drawable_ic_match = 2131232863;
        public static int uiva_drawable_ic_match_1 = 2131232864;
        public static int uiva_drawable_ic_match_2 = 2131232865;
        public static int uiva_drawable_ic_match_3 = 2131232866;
        public static int uiva_drawable_ic_match_4 = 2131232867;
        public static int uiva_drawable_ic_match_5 = 2131232868;
        public static int uiva_drawable_ic_match_back = 2131232869;
        public static int uiva_drawable_ic_match_head_anim_cover = 2131232870;
        public static int uiva_drawable_ic_match_invite_call_arrow = 2131232871;
        public static int uiva_drawable_ic_match_lightning = 2131232872;
        public static int uiva_drawable_ic_match_like_0 = 2131232873;
        public static int uiva_drawable_ic_match_like_1 = 2131232874;
        public static int uiva_drawable_ic_match_like_2 = 2131232875;
        public static int uiva_drawable_ic_match_like_3 = 2131232876;
        public static int uiva_drawable_ic_match_like_me_anim = 2131232877;
        public static int uiva_drawable_ic_match_liked_txt = 2131232878;
        public static int uiva_drawable_ic_mute = 2131232879;
        public static int uiva_drawable_ic_notification = 2131232880;
        public static int uiva_drawable_ic_page_back = 2131232881;
        public static int uiva_drawable_ic_page_back_image_preview = 2131232882;
        public static int uiva_drawable_ic_page_back_white = 2131232883;
        public static int uiva_drawable_ic_page_back_white_page = 2131232884;
        public static int uiva_drawable_ic_pay_checked = 2131232885;
        public static int uiva_drawable_ic_pay_unchecked = 2131232886;
        public static int uiva_drawable_ic_profile_follow = 2131232887;
        public static int uiva_drawable_ic_rating_star_background = 2131232888;
        public static int uiva_drawable_ic_rating_star_progress = 2131232889;
        public static int uiva_drawable_ic_remind_checked = 2131232890;
        public static int uiva_drawable_ic_remind_unchecked = 2131232891;
        public static int uiva_drawable_ic_rule_item = 2131232892;
        public static int uiva_drawable_ic_share_38_38 = 2131232893;
        public static int uiva_drawable_ic_system_notify = 2131232894;
        public static int uiva_drawable_ic_video_player_btm_pause = 2131232895;
        public static int uiva_drawable_ic_video_player_btm_start = 2131232896;
        public static int uiva_drawable_ic_vip_chat = 2131232897;
        public static int uiva_drawable_ic_vip_crown = 2131232898;
        public static int uiva_drawable_ic_vip_crown_112 = 2131232899;
        public static int uiva_drawable_ic_vip_images = 2131232900;
        public static int uiva_drawable_ic_vip_region = 2131232901;
        public static int uiva_drawable_ic_voice = 2131232902;
        public static int uiva_drawable_ic_voice_room_float_cloase = 2131232903;
        public static int uiva_drawable_ic_voice_room_send_gift = 2131232904;
        public static int uiva_drawable_im_icon = 2131232905;
        public static int uiva_drawable_im_selected = 2131232906;
        public static int uiva_drawable_indicator_vip_icon = 2131232907;
        public static int uiva_drawable_liked_msg_icon = 2131232908;
        public static int uiva_drawable_login_bg_end = 2131232909;
        public static int uiva_drawable_login_bg_start = 2131232910;
        public static int uiva_drawable_login_checked_icon = 2131232911;
        public static int uiva_drawable_login_quick_icon = 2131232912;
        /**
         * The 36 lottery_ names take 2131232913 to 2131232948. The four head_star names inside
         * them take 2131232937 to 2131232940, so head_starN is 2131232936 + N for N from 1 to 4.
         */
        public static int uiva_drawable_lottery_body_bg = 2131232913;
        public static int uiva_drawable_lottery_body_decoration1 = 2131232914;
        public static int uiva_drawable_lottery_body_decoration2 = 2131232915;
        public static int uiva_drawable_lottery_charge_coins = 2131232916;
        public static int uiva_drawable_lottery_charge_lottery = 2131232917;
        public static int uiva_drawable_lottery_charge_plus = 2131232918;
        public static int uiva_drawable_lottery_close = 2131232919;
        public static int uiva_drawable_lottery_content_bg = 2131232920;
        public static int uiva_drawable_lottery_floating_bg = 2131232921;
        /**
         * The twelve animation names sort by characters, so the suffixes run 1, 10, 11, 12, 2, 3
         * and so on to 9. _1 is 2131232922, _10 to _12 are 2131232923 to 2131232925, and _2 is
         * 2131232926. No single base plus N gives frame N: _2 is base + 4 when _1 is base.
         */
        public static int uiva_drawable_lottery_floating_bg_animation_1 = 2131232922;
        public static int uiva_drawable_lottery_floating_bg_animation_10 = 2131232923;
        public static int uiva_drawable_lottery_floating_bg_animation_11 = 2131232924;
        public static int uiva_drawable_lottery_floating_bg_animation_12 = 2131232925;
        public static int uiva_drawable_lottery_floating_bg_animation_2 = 2131232926;
        public static int uiva_drawable_lottery_floating_bg_animation_3 = 2131232927;
        public static int uiva_drawable_lottery_floating_bg_animation_4 = 2131232928;
        public static int uiva_drawable_lottery_floating_bg_animation_5 = 2131232929;
        public static int uiva_drawable_lottery_floating_bg_animation_6 = 2131232930;
        public static int uiva_drawable_lottery_floating_bg_animation_7 = 2131232931;
        public static int uiva_drawable_lottery_floating_bg_animation_8 = 2131232932;
        public static int uiva_drawable_lottery_floating_bg_animation_9 = 2131232933;
        public static int uiva_drawable_lottery_floating_text = 2131232934;
        public static int uiva_drawable_lottery_head = 2131232935;
        public static int uiva_drawable_lottery_head_bg = 2131232936;
        public static int uiva_drawable_lottery_head_star1 = 2131232937;
        public static int uiva_drawable_lottery_head_star2 = 2131232938;
        public static int uiva_drawable_lottery_head_star3 = 2131232939;
        public static int uiva_drawable_lottery_head_star4 = 2131232940;
        public static int uiva_drawable_lottery_prize_item_bg = 2131232941;
        public static int uiva_drawable_lottery_prize_item_bg_selected = 2131232942;
        public static int uiva_drawable_lottery_prize_phone = 2131232943;
        public static int uiva_drawable_lottery_prize_phone_bg_normle = 2131232944;
        public static int uiva_drawable_lottery_prize_phone_bg_selected = 2131232945;
        public static int uiva_drawable_lottery_result_bg = 2131232946;
        /**
         * Each lottery_start_ form has its own value: normle at 2131232947 and pressed at
         * 2131232948. The same normle and selected pair pattern appears for the prize_phone_bg
         * names just above, at 2131232944 and 2131232945.
         */
        public static int uiva_drawable_lottery_start_normle = 2131232947;
        public static int uiva_drawable_lottery_start_pressed = 2131232948;
        public static int uiva_drawable_main_bottom_bar = 2131232949;
        public static int uiva_drawable_main_bottom_bar_daily = 2131232950;
        public static int uiva_drawable_main_bottom_shape = 2131232951;
        public static int uiva_drawable_match_like_2 = 2131232952;
        public static int uiva_drawable_match_like_txt_bg = 2131232953;
        public static int uiva_drawable_match_normal_icon = 2131232954;
        public static int uiva_drawable_match_selected_icon = 2131232955;
        public static int uiva_drawable_match_tap_normal_icon = 2131232956;
        public static int uiva_drawable_match_tap_seleted_icon = 2131232957;
        public static int uiva_drawable_mb_msg_icon = 2131232958;
        public static int uiva_drawable_media_call_icon = 2131232959;
        public static int uiva_drawable_media_follow_icon = 2131232960;
        public static int uiva_drawable_media_followed_icon = 2131232961;
        public static int uiva_drawable_media_gradient_bg = 2131232962;
        public static int uiva_drawable_media_msg_icon = 2131232963;
        public static int uiva_drawable_media_video_play_icon = 2131232964;
        public static int uiva_drawable_media_vip_icon = 2131232965;
        public static int uiva_drawable_membership_bg = 2131232966;
        public static int uiva_drawable_membership_icon = 2131232967;
        public static int uiva_drawable_membership_top_bg = 2131232968;
        public static int uiva_drawable_message_ads_logo = 2131232969;
        public static int uiva_drawable_msg_heart_icon = 2131232970;
        public static int uiva_drawable_msg_sendding_icon = 2131232971;
        public static int uiva_drawable_msg_sending_status_failed = 2131232972;
        public static int uiva_drawable_msg_sending_status_icon = 2131232973;
        public static int uiva_drawable_online_call_icon = 2131232974;
        public static int uiva_drawable_open_coins_more_icon = 2131232975;
        public static int uiva_drawable_open_more_icon = 2131232976;
        public static int uiva_drawable_open_vip_more_icon = 2131232977;
        public static int uiva_drawable_pay_btn_bg = 2131232978;
        public static int uiva_drawable_pay_checkin_coin_icon = 2131232979;
        public static int uiva_drawable_pay_checkin_vip_icon = 2131232980;
        public static int uiva_drawable_pay_coin_icon = 2131232981;
        public static int uiva_drawable_pay_top_bg = 2131232982;
        public static int uiva_drawable_pay_top_coin_bg = 2131232983;
        public static int uiva_drawable_pay_top_vip_bg = 2131232984;
        public static int uiva_drawable_pay_vip_icon = 2131232985;
        /**
         * The ten pick_up names use two-digit, zero-padded suffixes, so character order matches
         * numeric order. Each pick_up_NN is 2131232985 + NN. For example, pick_up_07 is 2131232985
         * + 7 = 2131232992, and pick_up_10 is 2131232995.
         */
        public static int uiva_drawable_pick_up_01 = 2131232986;
        public static int uiva_drawable_pick_up_02 = 2131232987;
        public static int uiva_drawable_pick_up_03 = 2131232988;
        public static int uiva_drawable_pick_up_04 = 2131232989;
        public static int uiva_drawable_pick_up_05 = 2131232990;
        public static int uiva_drawable_pick_up_06 = 2131232991;
        public static int uiva_drawable_pick_up_07 = 2131232992;
        public static int uiva_drawable_pick_up_08 = 2131232993;
        public static int uiva_drawable_pick_up_09 = 2131232994;
        public static int uiva_drawable_pick_up_10 = 2131232995;
        /**
         * The 50 profile_ names take 2131232996 to 2131233045. profilefragment_vip_icon follows at
         * 2131233046, because '_' sorts before 'f'.
         */
        public static int uiva_drawable_profile_ads_arrow_icon = 2131232996;
        public static int uiva_drawable_profile_arrow_right_icon = 2131232997;
        public static int uiva_drawable_profile_balance_bg = 2131232998;
        public static int uiva_drawable_profile_balance_icon = 2131232999;
        public static int uiva_drawable_profile_btm_bg = 2131233000;
        public static int uiva_drawable_profile_call_bg = 2131233001;
        public static int uiva_drawable_profile_call_icon = 2131233002;
        public static int uiva_drawable_profile_call_record_icon = 2131233003;
        public static int uiva_drawable_profile_camera_icon = 2131233004;
        public static int uiva_drawable_profile_closed_icon = 2131233005;
        public static int uiva_drawable_profile_coins_bg = 2131233006;
        public static int uiva_drawable_profile_coins_icon = 2131233007;
        public static int uiva_drawable_profile_defalut_bg = 2131233008;
        public static int uiva_drawable_profile_detail_bg = 2131233009;
        public static int uiva_drawable_profile_detail_shap_bg = 2131233010;
        public static int uiva_drawable_profile_detail_shape = 2131233011;
        public static int uiva_drawable_profile_earning_icon = 2131233012;
        public static int uiva_drawable_profile_edit_icon = 2131233013;
        public static int uiva_drawable_profile_follow_add_icon = 2131233014;
        public static int uiva_drawable_profile_follow_normal_icon = 2131233015;
        public static int uiva_drawable_profile_follow_selected_icon = 2131233016;
        public static int uiva_drawable_profile_followed_bg = 2131233017;
        public static int uiva_drawable_profile_fragment_background = 2131233018;
        public static int uiva_drawable_profile_getmembers_icon = 2131233019;
        public static int uiva_drawable_profile_gift_icon = 2131233020;
        public static int uiva_drawable_profile_icon = 2131233021;
        /**
         * The icon_back, icon_more and icon_share forms end in _b or _w. _b sorts before _w, and
         * share_icon sits between share_b and share_w because 'i' falls between 'b' and 'w'. The
         * values run 2131233022 to 2131233028 in that order.
         */
        public static int uiva_drawable_profile_icon_back_b = 2131233022;
        public static int uiva_drawable_profile_icon_back_w = 2131233023;
        public static int uiva_drawable_profile_icon_more_b = 2131233024;
        public static int uiva_drawable_profile_icon_more_w = 2131233025;
        public static int uiva_drawable_profile_icon_share_b = 2131233026;
        public static int uiva_drawable_profile_icon_share_icon = 2131233027;
        public static int uiva_drawable_profile_icon_share_w = 2131233028;
        public static int uiva_drawable_profile_like_icon = 2131233029;
        public static int uiva_drawable_profile_msg_icon = 2131233030;
        public static int uiva_drawable_profile_photo_lock_bg = 2131233031;
        public static int uiva_drawable_profile_photo_wall_lock_icon = 2131233032;
        public static int uiva_drawable_profile_play_icon = 2131233033;
        public static int uiva_drawable_profile_safety_standards_icon = 2131233034;
        public static int uiva_drawable_profile_selected = 2131233035;
        public static int uiva_drawable_profile_setting_icon = 2131233036;
        public static int uiva_drawable_profile_star_empty_icon = 2131233037;
        public static int uiva_drawable_profile_star_icon = 2131233038;
        public static int uiva_drawable_profile_unfollow_bg = 2131233039;
        public static int uiva_drawable_profile_unlike_icon = 2131233040;
        public static int uiva_drawable_profile_vip_bg = 2131233041;
        public static int uiva_drawable_profile_vip_exp_background = 2131233042;
        public static int uiva_drawable_profile_vip_icon = 2131233043;
        public static int uiva_drawable_profile_vip_logo = 2131233044;
        public static int uiva_drawable_profile_wlm_icon = 2131233045;
        public static int uiva_drawable_profilefragment_vip_icon = 2131233046;
        public static int uiva_drawable_prompt_bg = 2131233047;
        public static int uiva_drawable_prompt_first_plus_icon = 2131233048;
        public static int uiva_drawable_prompt_recharge_bg = 2131233049;
        public static int uiva_drawable_prompt_recharge_title_icon = 2131233050;
        public static int uiva_drawable_prompt_top_icon = 2131233051;
        public static int uiva_drawable_quick_login_icon = 2131233052;
        public static int uiva_drawable_rate_bg = 2131233053;
        public static int uiva_drawable_rate_star_normal = 2131233054;
        public static int uiva_drawable_rate_star_seleted = 2131233055;
        public static int uiva_drawable_recharge_common_icon = 2131233056;
        public static int uiva_drawable_recharge_first_bg = 2131233057;
        public static int uiva_drawable_recharge_first_icon = 2131233058;
        public static int uiva_drawable_recharge_round_icon = 2131233059;
        public static int uiva_drawable_recoder_voice_icon = 2131233060;
        public static int uiva_drawable_recommend_place_holder = 2131233061;
        public static int uiva_drawable_red_tips = 2131233062;
        public static int uiva_drawable_search_icon = 2131233063;
        public static int uiva_drawable_select_photo_down = 2131233064;
        public static int uiva_drawable_select_photo_up = 2131233065;
        public static int uiva_drawable_send_msg_normal_icon = 2131233066;
        public static int uiva_drawable_send_msg_seleted_icon = 2131233067;
        public static int uiva_drawable_shadow_background = 2131233068;
        public static int uiva_drawable_share_link_default_icon = 2131233069;
        public static int uiva_drawable_splash_background = 2131233070;
        public static int uiva_drawable_splash_logo = 2131233071;
        public static int uiva_drawable_super_vip_bg = 2131233072;
        public static int uiva_drawable_super_vip_btn = 2131233073;
        public static int uiva_drawable_super_vip_icon = 2131233074;
        public static int uiva_drawable_super_vip_top_icon = 2131233075;
        public static int uiva_drawable_take_it_bg = 2131233076;
        public static int uiva_drawable_text_indicator_down = 2131233077;
        public static int uiva_drawable_text_indicator_up = 2131233078;
        /**
         * The digits inside this name, like every other part of a name here, play no part in its
         * value. It is 2131233079 only because of where the name falls in character order.
         */
        public static int uiva_drawable_time_out_60_coins = 2131233079;
        public static int uiva_drawable_toolbar_back_icon = 2131233080;
        public static int uiva_drawable_toolbar_vip_icon = 2131233081;
        public static int uiva_drawable_trans_icon = 2131233082;
        public static int uiva_drawable_user_login_logo = 2131233083;
        public static int uiva_drawable_user_vip_icon = 2131233084;
        public static int uiva_drawable_video_closed_icon = 2131233085;
        public static int uiva_drawable_video_pause_icon = 2131233086;
        public static int uiva_drawable_video_play = 2131233087;
        public static int uiva_drawable_video_play_icon = 2131233088;
        public static int uiva_drawable_vip_bg_anchor = 2131233089;
        public static int uiva_drawable_vip_confirm_bg = 2131233090;
        public static int uiva_drawable_vip_discount_bg = 2131233091;
        public static int uiva_drawable_vip_dot_normal = 2131233092;
        public static int uiva_drawable_vip_dot_white_seleted = 2131233093;
        /**
         * The numbered vip names each run contiguously. vip_head_iconN is 2131233093 + N,
         * vip_iconN is 2131233097 + N, and vip_logoN is 2131233105 + N, for N from 1 to 4. For
         * example, vip_logo3 is 2131233105 + 3 = 2131233108.
         */
        public static int uiva_drawable_vip_head_icon1 = 2131233094;
        public static int uiva_drawable_vip_head_icon2 = 2131233095;
        public static int uiva_drawable_vip_head_icon3 = 2131233096;
        public static int uiva_drawable_vip_head_icon4 = 2131233097;
        public static int uiva_drawable_vip_icon1 = 2131233098;
        public static int uiva_drawable_vip_icon2 = 2131233099;
        public static int uiva_drawable_vip_icon3 = 2131233100;
        public static int uiva_drawable_vip_icon4 = 2131233101;
        public static int uiva_drawable_vip_item_normal_bg = 2131233102;
        public static int uiva_drawable_vip_item_seleted_bg = 2131233103;
        public static int uiva_drawable_vip_lifetime_bg = 2131233104;
        public static int uiva_drawable_vip_lifetime_seleted_bg = 2131233105;
        public static int uiva_drawable_vip_logo1 = 2131233106;
        public static int uiva_drawable_vip_logo2 = 2131233107;
        public static int uiva_drawable_vip_logo3 = 2131233108;
        public static int uiva_drawable_vip_logo4 = 2131233109;
        public static int uiva_drawable_vip_top_bg = 2131233110;
        /**
         * This is the last uiva_drawable_ name, at 2131233111, and the uiva_svg_ names follow at
         * the very next value because "dra" sorts before "svg".
         */
        public static int uiva_drawable_yandex_login_icon = 2131233111;
        /**
         * The 25 uiva_svg_ names take 2131233112 to 2131233136. Each chat_voice_play number is
         * followed by its longer forms: _1 then _1_other take 2131233112 and 2131233113, and _3
         * then _3_normal, _3_other and _3_other_normal take 2131233116 to 2131233119.
         */
        public static int uiva_svg_chat_voice_play_1 = 2131233112;
        public static int uiva_svg_chat_voice_play_1_other = 2131233113;
        public static int uiva_svg_chat_voice_play_2 = 2131233114;
        public static int uiva_svg_chat_voice_play_2_other = 2131233115;
        public static int uiva_svg_chat_voice_play_3 = 2131233116;
        public static int uiva_svg_chat_voice_play_3_normal = 2131233117;
        public static int uiva_svg_chat_voice_play_3_other = 2131233118;
        public static int uiva_svg_chat_voice_play_3_other_normal = 2131233119;
        /**
         * The five daily_reward svg names take 2131233120 to 2131233124 in character order: lock,
         * received, reminder_discount, unlock, unlock_now_icon.
         */
        public static int uiva_svg_daily_reward_lock = 2131233120;
        public static int uiva_svg_daily_reward_received = 2131233121;
        public static int uiva_svg_daily_reward_reminder_discount = 2131233122;
        public static int uiva_svg_daily_reward_unlock = 2131233123;
        public static int uiva_svg_daily_reward_unlock_now_icon = 2131233124;
        public static int uiva_svg_get_reward_success = 2131233125;
        public static int uiva_svg_icon_beauty = 2131233126;
        public static int uiva_svg_icon_chat_default_image = 2131233127;
        public static int uiva_svg_icon_chat_send_error = 2131233128;
        public static int uiva_svg_icon_phone_hang_up = 2131233129;
        public static int uiva_svg_icon_phone_hang_up_s = 2131233130;
        public static int uiva_svg_icon_switch_camera = 2131233131;
        public static int uiva_svg_icon_video_camera = 2131233132;
        public static int uiva_svg_icon_voice_1a = 2131233133;
        public static int uiva_svg_popup_bottom_arrow = 2131233134;
        public static int uiva_svg_white_arrow = 2131233135;
        public static int uiva_svg_white_arrow_end = 2131233136;
        /**
         * The three x_et_svg_ names come last because 'x' sorts after 'u', taking 2131233137 to
         * 2131233139. The highest value, 2131233139, is 16250508 below Integer.MAX_VALUE
         * (2147483647), so adding small offsets to any value here can't overflow an int.
         */
        public static int x_et_svg_ic_clear_24dp = 2131233137;
        public static int x_et_svg_ic_hide_password_24dp = 2131233138;
        public static int x_et_svg_ic_show_password_24dp = 2131233139;

        /**
         * The constructor takes no arguments and does nothing beyond the implicit call to Object's
         * constructor. Since every field is static, an instance made with it holds no state of its
         * own, and no field read needs one.
         */
        public R$drawable() {
        }
    }
