/*
 * Maps string resource names to int identifiers: each of the 704 public static fields holds one
 * id, and code elsewhere passes that id to a lookup such as Context.getString(int) or
 * TextView.setText(int) to get the text itself. There are no methods, so no call order applies;
 * the only shared state is these static fields, which any code can read or reassign because none
 * is final. Every value begins with 0x7f13, and the fields appear in ascending name order with
 * values strictly rising alongside, though the values skip numbers in several places.
 */
package com.quabefen.base;

/**
 * The class is final, so it cannot be subclassed, and since it declares no constructor the
 * compiler supplies a public no-argument one; an instance would carry no state, because every
 * field is static. The '$' in the name is the separator javac uses in binary names of nested
 * classes, so a nested class named string inside a class R in this package would also get the
 * binary name R$string, and the two could not be compiled together.
 */
public final class R$string {
    /**
     * None of these fields is final, so none is a compile-time constant: javac reads the value
     * from this class at run time rather than copying the number into callers, and no field here
     * can be a case label in a switch statement, which needs constant expressions; callers compare
     * ids with if and == instead. The same holds for every field below.
     */
    public static int abc_action_bar_home_description=0x7f130000;
    /**
     * The value is an identifier, not text: concatenating it or passing it to String.valueOf
     * yields a decimal number, for example 0x7f130001 = 127 × 16777216 + 19 × 65536 + 1 =
     * 2131951617, rather than the string it names.
     */
    public static int abc_action_bar_up_description=0x7f130001;
    /**
     * Every value here is nonzero; Android treats 0 as "no resource" (Resources.ID_NULL), so if a
     * field were set to 0, a lookup through it would fail instead of returning text.
     */
    public static int abc_action_menu_overflow_description=0x7f130002;
    /**
     * Context.getString(int) throws Resources.NotFoundException when an id has no entry in the
     * app's resource table; this class performs no check of its own, so any such failure surfaces
     * at the caller's lookup.
     */
    public static int abc_action_mode_done=0x7f130003;
    public static int abc_activity_chooser_view_see_all=0x7f130004;
    public static int abc_activitychooserview_choose_application=0x7f130005;
    /**
     * Because the values strictly rise, no two fields share an id, so an id read back from a view
     * or a bundle maps to exactly one field name in this class.
     */
    public static int abc_capital_off=0x7f130006;
    public static int abc_capital_on=0x7f130007;
    /**
     * These nine shortcut-label fields take consecutive values 0x7f130008 through 0x7f130010 only
     * because their names sort together; the order comes from the names, not from any meaning.
     */
    public static int abc_menu_alt_shortcut_label=0x7f130008;
    public static int abc_menu_ctrl_shortcut_label=0x7f130009;
    public static int abc_menu_delete_shortcut_label=0x7f13000a;
    public static int abc_menu_enter_shortcut_label=0x7f13000b;
    public static int abc_menu_function_shortcut_label=0x7f13000c;
    public static int abc_menu_meta_shortcut_label=0x7f13000d;
    public static int abc_menu_shift_shortcut_label=0x7f13000e;
    public static int abc_menu_space_shortcut_label=0x7f13000f;
    public static int abc_menu_sym_shortcut_label=0x7f130010;
    /**
     * The abc_, m3_, material_ and mtrl_ names follow the naming used by the AppCompat and
     * Material Components libraries, so renaming or removing one of them can break lookups made by
     * code that expects that name.
     */
    public static int abc_prepend_shortcut_label=0x7f130011;
    public static int abc_search_hint=0x7f130012;
    public static int abc_searchview_description_clear=0x7f130013;
    public static int abc_searchview_description_query=0x7f130014;
    public static int abc_searchview_description_search=0x7f130015;
    public static int abc_searchview_description_submit=0x7f130016;
    public static int abc_searchview_description_voice=0x7f130017;
    public static int abc_shareactionprovider_share_with=0x7f130018;
    public static int abc_shareactionprovider_share_with_application=0x7f130019;
    /**
     * This is the last abc_ field; its value 0x7f13001a and app_name's 0x7f13004a differ by 0x30 =
     * 48, so adding 1 to an id does not produce the id of the next field in this list.
     */
    public static int abc_toolbar_collapse_description=0x7f13001a;
    public static int app_name=0x7f13004a;
    /**
     * The three app_update fields run from 0x7f13004b to 0x7f13004d, right after app_name; each is
     * looked up on its own, and nothing in this class links them.
     */
    public static int app_update=0x7f13004b;
    public static int app_update_down_apk=0x7f13004c;
    public static int app_update_store=0x7f13004d;
    /**
     * The names ending in _behavior sit beside ordinary text entries; whatever a reader does with
     * the looked-up string, the lookup returns a plain String, and any parsing of it is the
     * reader's job.
     */
    public static int appbar_scrolling_view_behavior=0x7f13004e;
    public static int bottom_sheet_behavior=0x7f13004f;
    public static int bottomsheet_action_collapse=0x7f130050;
    public static int bottomsheet_action_expand=0x7f130051;
    public static int bottomsheet_action_expand_halfway=0x7f130052;
    /**
     * The next field, character_counter_content_description, is 0x7f13005b, 8 above this field's
     * 0x7f130053, which is another gap in the numbering.
     */
    public static int bottomsheet_drag_handle_content_description=0x7f130053;
    public static int character_counter_content_description=0x7f13005b;
    public static int character_counter_overflowed_content_description=0x7f13005c;
    /**
     * Context.getString(int, Object...) passes the looked-up text through String.format with the
     * given arguments, while getString(int) returns it as stored; which call fits depends on the
     * entry's text, which this class does not hold.
     */
    public static int character_counter_pattern=0x7f13005d;
    public static int clear_text_end_icon_content_description=0x7f13005e;
    public static int click_to_restart=0x7f13005f;
    public static int error_a11y_label=0x7f130089;
    /**
     * From this field's 0x7f13008a to exposed_dropdown_menu_content_description's 0x7f1300c0 the
     * gap is 0x36 = 54, so no field in this class has a value in between.
     */
    public static int error_icon_content_description=0x7f13008a;
    public static int exposed_dropdown_menu_content_description=0x7f1300c0;
    public static int fab_transformation_scrim_behavior=0x7f1300c1;
    public static int fab_transformation_sheet_behavior=0x7f1300c2;
    /**
     * These three fields hold only the ids of configuration entries; the values they name are read
     * through a lookup at run time, so changing that text needs no edit here.
     */
    public static int facebook_app_id=0x7f1300c3;
    public static int facebook_client_token=0x7f1300c4;
    public static int fb_login_protocol_scheme=0x7f1300c5;
    public static int hide_bottom_view_on_scroll_behavior=0x7f1300c7;
    public static int icon_content_description=0x7f1300c8;
    public static int item_view_role_description=0x7f1300c9;
    /**
     * The eleven m3_sys_motion_easing fields take consecutive values 0x7f1300d5 to 0x7f1300df; the
     * lookup result is a String whatever the entry describes, so a reader that parses it must
     * handle a text it cannot parse.
     */
    public static int m3_sys_motion_easing_emphasized=0x7f1300d5;
    public static int m3_sys_motion_easing_emphasized_accelerate=0x7f1300d6;
    public static int m3_sys_motion_easing_emphasized_decelerate=0x7f1300d7;
    public static int m3_sys_motion_easing_emphasized_path_data=0x7f1300d8;
    public static int m3_sys_motion_easing_legacy=0x7f1300d9;
    public static int m3_sys_motion_easing_legacy_accelerate=0x7f1300da;
    public static int m3_sys_motion_easing_legacy_decelerate=0x7f1300db;
    public static int m3_sys_motion_easing_linear=0x7f1300dc;
    public static int m3_sys_motion_easing_standard=0x7f1300dd;
    public static int m3_sys_motion_easing_standard_accelerate=0x7f1300de;
    public static int m3_sys_motion_easing_standard_decelerate=0x7f1300df;
    /**
     * The material_ block starts at 0x7f1300e0, directly after the last m3_ value 0x7f1300df,
     * because "m3_" sorts before "material_" ('3' comes before 'a').
     */
    public static int material_clock_display_divider=0x7f1300e0;
    public static int material_clock_toggle_content_description=0x7f1300e1;
    public static int material_hour_24h_suffix=0x7f1300e2;
    public static int material_hour_selection=0x7f1300e3;
    public static int material_hour_suffix=0x7f1300e4;
    public static int material_minute_selection=0x7f1300e5;
    public static int material_minute_suffix=0x7f1300e6;
    public static int material_motion_easing_accelerated=0x7f1300e7;
    public static int material_motion_easing_decelerated=0x7f1300e8;
    public static int material_motion_easing_emphasized=0x7f1300e9;
    public static int material_motion_easing_linear=0x7f1300ea;
    public static int material_motion_easing_standard=0x7f1300eb;
    /**
     * The slider fields for range end, range start and value are adjacent at 0x7f1300ec to
     * 0x7f1300ee, ordered end before start because the names sort that way.
     */
    public static int material_slider_range_end=0x7f1300ec;
    public static int material_slider_range_start=0x7f1300ed;
    public static int material_slider_value=0x7f1300ee;
    /**
     * The am and pm timepicker fields are 0x7f1300ef and 0x7f1300f3, with the hour, minute and
     * clock-mode entries between them, so the two cannot be chosen by adding an offset to a shared
     * base.
     */
    public static int material_timepicker_am=0x7f1300ef;
    public static int material_timepicker_clock_mode_description=0x7f1300f0;
    public static int material_timepicker_hour=0x7f1300f1;
    public static int material_timepicker_minute=0x7f1300f2;
    public static int material_timepicker_pm=0x7f1300f3;
    public static int material_timepicker_select_time=0x7f1300f4;
    public static int material_timepicker_text_input_mode_description=0x7f1300f5;
    /**
     * The badge field is 0x7f1300f7 and the next, a checkbox path, is 0x7f1300fa, so two values in
     * between have no field here.
     */
    public static int mtrl_badge_numberless_content_description=0x7f1300f7;
    /**
     * The eleven checkbox fields run from 0x7f1300fa to 0x7f130104; the three state descriptions
     * at the end (checked, indeterminate, unchecked) are separate ids, and code that maps a check
     * state to text has to pick among them explicitly.
     */
    public static int mtrl_checkbox_button_icon_path_checked=0x7f1300fa;
    public static int mtrl_checkbox_button_icon_path_group_name=0x7f1300fb;
    public static int mtrl_checkbox_button_icon_path_indeterminate=0x7f1300fc;
    public static int mtrl_checkbox_button_icon_path_name=0x7f1300fd;
    public static int mtrl_checkbox_button_path_checked=0x7f1300fe;
    public static int mtrl_checkbox_button_path_group_name=0x7f1300ff;
    public static int mtrl_checkbox_button_path_name=0x7f130100;
    public static int mtrl_checkbox_button_path_unchecked=0x7f130101;
    public static int mtrl_checkbox_state_description_checked=0x7f130102;
    public static int mtrl_checkbox_state_description_indeterminate=0x7f130103;
    public static int mtrl_checkbox_state_description_unchecked=0x7f130104;
    public static int mtrl_chip_close_icon_content_description=0x7f130105;
    public static int mtrl_exceed_max_badge_number_content_description=0x7f130106;
    public static int mtrl_exceed_max_badge_number_suffix=0x7f130107;
    /**
     * The mtrl_picker fields fill 0x7f130108 through 0x7f13012c without a gap, so this run of 37
     * fields is the largest unbroken stretch of ids under one prefix in the class's first part.
     */
    public static int mtrl_picker_a11y_next_month=0x7f130108;
    public static int mtrl_picker_a11y_prev_month=0x7f130109;
    public static int mtrl_picker_announce_current_range_selection=0x7f13010a;
    public static int mtrl_picker_announce_current_selection=0x7f13010b;
    public static int mtrl_picker_announce_current_selection_none=0x7f13010c;
    public static int mtrl_picker_cancel=0x7f13010d;
    public static int mtrl_picker_confirm=0x7f13010e;
    public static int mtrl_picker_date_header_selected=0x7f13010f;
    public static int mtrl_picker_date_header_title=0x7f130110;
    public static int mtrl_picker_date_header_unselected=0x7f130111;
    public static int mtrl_picker_day_of_week_column_header=0x7f130112;
    public static int mtrl_picker_end_date_description=0x7f130113;
    /**
     * The three invalid_format fields are adjacent (0x7f130114 to 0x7f130116); the lookup for one
     * returns no part of the others, so code that combines them makes three separate lookups.
     */
    public static int mtrl_picker_invalid_format=0x7f130114;
    public static int mtrl_picker_invalid_format_example=0x7f130115;
    public static int mtrl_picker_invalid_format_use=0x7f130116;
    public static int mtrl_picker_invalid_range=0x7f130117;
    public static int mtrl_picker_navigate_to_current_year_description=0x7f130118;
    public static int mtrl_picker_navigate_to_year_description=0x7f130119;
    public static int mtrl_picker_out_of_range=0x7f13011a;
    public static int mtrl_picker_range_header_only_end_selected=0x7f13011b;
    public static int mtrl_picker_range_header_only_start_selected=0x7f13011c;
    public static int mtrl_picker_range_header_selected=0x7f13011d;
    public static int mtrl_picker_range_header_title=0x7f13011e;
    public static int mtrl_picker_range_header_unselected=0x7f13011f;
    public static int mtrl_picker_save=0x7f130120;
    public static int mtrl_picker_start_date_description=0x7f130121;
    public static int mtrl_picker_text_input_date_hint=0x7f130122;
    public static int mtrl_picker_text_input_date_range_end_hint=0x7f130123;
    public static int mtrl_picker_text_input_date_range_start_hint=0x7f130124;
    public static int mtrl_picker_text_input_day_abbr=0x7f130125;
    public static int mtrl_picker_text_input_month_abbr=0x7f130126;
    public static int mtrl_picker_text_input_year_abbr=0x7f130127;
    public static int mtrl_picker_today_description=0x7f130128;
    public static int mtrl_picker_toggle_to_calendar_input_mode=0x7f130129;
    public static int mtrl_picker_toggle_to_day_selection=0x7f13012a;
    public static int mtrl_picker_toggle_to_text_input_mode=0x7f13012b;
    public static int mtrl_picker_toggle_to_year_selection=0x7f13012c;
    /**
     * The switch fields start at 0x7f13012f, three above the last picker value 0x7f13012c, another
     * gap.
     */
    public static int mtrl_switch_thumb_group_name=0x7f13012f;
    public static int mtrl_switch_thumb_path_checked=0x7f130130;
    public static int mtrl_switch_thumb_path_morphing=0x7f130131;
    public static int mtrl_switch_thumb_path_name=0x7f130132;
    public static int mtrl_switch_thumb_path_pressed=0x7f130133;
    public static int mtrl_switch_thumb_path_unchecked=0x7f130134;
    public static int mtrl_switch_track_decoration_path=0x7f130135;
    public static int mtrl_switch_track_path=0x7f130136;
    /**
     * The timepicker cancel and confirm fields are 0x7f130137 and 0x7f130138, apart from the
     * picker's own cancel and confirm at 0x7f13010d and 0x7f13010e, so each dialog's buttons
     * resolve through their own ids.
     */
    public static int mtrl_timepicker_cancel=0x7f130137;
    public static int mtrl_timepicker_confirm=0x7f130138;
    /**
     * no_url is 0x7f13013b, three above mtrl_timepicker_confirm's 0x7f130138, so the value of a
     * field cannot be inferred from its position in this list.
     */
    public static int no_url=0x7f13013b;
    public static int password_toggle_content_description=0x7f13013e;
    /**
     * The four password path fields are consecutive (0x7f13013f to 0x7f130142); as with every
     * entry here, what the looked-up string contains is not visible in this class.
     */
    public static int path_password_eye=0x7f13013f;
    public static int path_password_eye_mask_strike_through=0x7f130140;
    public static int path_password_eye_mask_visible=0x7f130141;
    public static int path_password_strike_through=0x7f130142;
    /**
     * replay is 0x7f130151, 15 above path_password_strike_through's 0x7f130142.
     */
    public static int replay=0x7f130151;
    public static int search_menu_title=0x7f130152;
    public static int searchbar_scrolling_view_behavior=0x7f130153;
    public static int searchview_clear_text_content_description=0x7f130154;
    public static int searchview_navigation_content_description=0x7f130155;
    public static int side_sheet_accessibility_pane_title=0x7f130156;
    public static int side_sheet_behavior=0x7f130157;
    /**
     * status_bar_notification_info_overflow is 0x7f130161, followed by the three tips_not_wifi
     * fields at 0x7f130162 to 0x7f130164.
     */
    public static int status_bar_notification_info_overflow=0x7f130161;
    public static int tips_not_wifi=0x7f130162;
    public static int tips_not_wifi_cancel=0x7f130163;
    /**
     * From this field's 0x7f130164 to the first uiva_string_ value, 0x7f1302ed, the gap is 0x189 =
     * 393 ids, the widest jump between neighbouring fields in this class.
     */
    public static int tips_not_wifi_confirm=0x7f130164;
    /**
     * From here through the field just before the last, every name starts with uiva_string_, 538
     * fields in all; their ids follow the remainder of each name in sort order, so the prefix
     * alone does not fix any value.
     */
    public static int uiva_string_account_ep=0x7f1302ed;
    /**
     * activate_now is 0x7f1302ee and address_city is 0x7f1302f0; 0x7f1302ef belongs to no field
     * here.
     */
    public static int uiva_string_activate_now=0x7f1302ee;
    public static int uiva_string_address_city=0x7f1302f0;
    public static int uiva_string_address_number=0x7f1302f1;
    public static int uiva_string_address_street=0x7f1302f2;
    public static int uiva_string_ads_desc=0x7f1302f3;
    /**
     * ads_desc2 directly follows ads_desc (0x7f1302f3 and 0x7f1302f4), but numbered suffixes
     * elsewhere do not always produce consecutive values, so such pairs are safer to select by
     * field name than by arithmetic.
     */
    public static int uiva_string_ads_desc2=0x7f1302f4;
    public static int uiva_string_ads_record=0x7f1302f5;
    public static int uiva_string_ads_times=0x7f1302f6;
    public static int uiva_string_ads_title=0x7f1302f7;
    public static int uiva_string_advertisement=0x7f1302f8;
    public static int uiva_string_advertisement_content=0x7f1302f9;
    public static int uiva_string_age=0x7f1302fa;
    /**
     * These four fields, 0x7f1302fb to 0x7f1302fe, hold only ids; the app ids, key and domain they
     * name are read through a lookup at run time and are not stored in this class.
     */
    public static int uiva_string_agora_app_id=0x7f1302fb;
    public static int uiva_string_ai_help_app_id=0x7f1302fc;
    public static int uiva_string_ai_help_app_key=0x7f1302fd;
    public static int uiva_string_ai_help_domain=0x7f1302fe;
    public static int uiva_string_all=0x7f1302ff;
    public static int uiva_string_am=0x7f130300;
    public static int uiva_string_answer=0x7f130301;
    /**
     * app_v is 0x7f130303 after answer's 0x7f130301, another skipped value.
     */
    public static int uiva_string_app_v=0x7f130303;
    public static int uiva_string_are_image_insert_hint=0x7f130304;
    public static int uiva_string_are_link_insert_hint=0x7f130305;
    public static int uiva_string_are_link_title=0x7f130306;
    public static int uiva_string_ask_x_gift=0x7f130307;
    public static int uiva_string_attention=0x7f130308;
    public static int uiva_string_audio=0x7f130309;
    /**
     * become_vip jumps to 0x7f13030e from audio's 0x7f130309, four values with no field.
     */
    public static int uiva_string_become_vip=0x7f13030e;
    public static int uiva_string_become_vip_tips=0x7f13030f;
    public static int uiva_string_being_audited=0x7f130310;
    public static int uiva_string_birthday_tips_hint=0x7f130311;
    public static int uiva_string_block=0x7f130312;
    public static int uiva_string_block_confirm=0x7f130313;
    public static int uiva_string_busy=0x7f130314;
    public static int uiva_string_busy_line=0x7f130315;
    public static int uiva_string_busy_try_others=0x7f130316;
    public static int uiva_string_buy=0x7f130317;
    public static int uiva_string_buy_continue=0x7f130318;
    public static int uiva_string_buy_later=0x7f130319;
    public static int uiva_string_buy_now=0x7f13031a;
    /**
     * The call_ fields from call_canceled to call_start_failed are consecutive from 0x7f13031b to
     * 0x7f130326; calling comes after all of them, at 0x7f130327, because '_' sorts before 'i'.
     */
    public static int uiva_string_call_canceled=0x7f13031b;
    public static int uiva_string_call_connect_failed=0x7f13031c;
    public static int uiva_string_call_declined=0x7f13031d;
    public static int uiva_string_call_duration=0x7f13031e;
    /**
     * call_duration and call_duration_xxx are separate ids (0x7f13031e and 0x7f13031f); looking up
     * one never returns the other's text, whatever the suffix suggests.
     */
    public static int uiva_string_call_duration_xxx=0x7f13031f;
    public static int uiva_string_call_end_rate_me=0x7f130320;
    public static int uiva_string_call_ended=0x7f130321;
    public static int uiva_string_call_me=0x7f130322;
    public static int uiva_string_call_missed_call=0x7f130323;
    public static int uiva_string_call_no_response=0x7f130324;
    public static int uiva_string_call_records=0x7f130325;
    public static int uiva_string_call_start_failed=0x7f130326;
    public static int uiva_string_calling=0x7f130327;
    public static int uiva_string_camera=0x7f130328;
    public static int uiva_string_can_be_drag=0x7f130329;
    public static int uiva_string_can_not_afford_the_gift=0x7f13032a;
    public static int uiva_string_can_not_start_is_calling=0x7f13032b;
    /**
     * cancel (0x7f13032c) and canceled (0x7f13032d) are distinct entries, and both differ from
     * call_canceled at 0x7f13031b, so swapping one field for another changes which text appears
     * even where the names look alike.
     */
    public static int uiva_string_cancel=0x7f13032c;
    public static int uiva_string_canceled=0x7f13032d;
    public static int uiva_string_capture_btn_desc=0x7f13032e;
    public static int uiva_string_capture_btn_desc_img=0x7f13032f;
    public static int uiva_string_chat_add_gif=0x7f130330;
    public static int uiva_string_chat_gift=0x7f130331;
    public static int uiva_string_chat_price_pre_min=0x7f130332;
    public static int uiva_string_chat_send_fail=0x7f130333;
    public static int uiva_string_chat_unknown_type=0x7f130334;
    public static int uiva_string_citizen_id=0x7f130335;
    public static int uiva_string_clear_cache=0x7f130336;
    public static int uiva_string_click_again_to_exit=0x7f130337;
    public static int uiva_string_close=0x7f130339;
    public static int uiva_string_club_vip=0x7f13033a;
    public static int uiva_string_cms_record=0x7f13033b;
    public static int uiva_string_cms_vip_record=0x7f13033c;
    public static int uiva_string_coins=0x7f13033d;
    public static int uiva_string_coins_count=0x7f13033e;
    public static int uiva_string_coins_insufficient=0x7f13033f;
    public static int uiva_string_coins_min=0x7f130340;
    public static int uiva_string_commit=0x7f130341;
    public static int uiva_string_completed=0x7f130342;
    public static int uiva_string_confirm=0x7f130343;
    public static int uiva_string_confirm_exit=0x7f130344;
    public static int uiva_string_confirm_recharge=0x7f130345;
    public static int uiva_string_confirm_recharge_xxx=0x7f130346;
    public static int uiva_string_confirm_unfollow=0x7f130347;
    public static int uiva_string_connect_free=0x7f130348;
    /**
     * connecting and connecting1 to connecting3 run 0x7f130349 to 0x7f13034c, so in this numbering
     * connectingN equals connecting + N, for example N = 2 gives 0x7f13034b; any such arithmetic
     * holds only while no field is placed between them.
     */
    public static int uiva_string_connecting=0x7f130349;
    public static int uiva_string_connecting1=0x7f13034a;
    public static int uiva_string_connecting2=0x7f13034b;
    public static int uiva_string_connecting3=0x7f13034c;
    public static int uiva_string_connecting_timeout=0x7f13034d;
    public static int uiva_string_consume=0x7f13034e;
    public static int uiva_string_consume_xxx=0x7f13034f;
    public static int uiva_string_contact_us=0x7f130350;
    public static int uiva_string_content_copied=0x7f130351;
    public static int uiva_string_continue=0x7f130352;
    public static int uiva_string_continue_edit=0x7f130353;
    public static int uiva_string_copy=0x7f130354;
    public static int uiva_string_copy_success=0x7f130355;
    public static int uiva_string_copyright=0x7f130356;
    public static int uiva_string_credit_card=0x7f130358;
    public static int uiva_string_custom_service_coins_desc=0x7f130359;
    public static int uiva_string_custom_service_vip_desc=0x7f13035a;
    public static int uiva_string_day=0x7f13035b;
    public static int uiva_string_day_remained=0x7f13035c;
    public static int uiva_string_days=0x7f13035d;
    public static int uiva_string_days_vip=0x7f13035e;
    public static int uiva_string_de_match=0x7f13035f;
    public static int uiva_string_declined=0x7f130360;
    public static int uiva_string_delete=0x7f130361;
    public static int uiva_string_delete_post=0x7f130362;
    /**
     * disable_account is 0x7f130365 after delete_post's 0x7f130362, a gap of 3.
     */
    public static int uiva_string_disable_account=0x7f130365;
    public static int uiva_string_disable_account_title=0x7f130366;
    public static int uiva_string_discard=0x7f130367;
    public static int uiva_string_discard_setting_change=0x7f130368;
    public static int uiva_string_discard_setting_desc=0x7f130369;
    public static int uiva_string_discover=0x7f13036a;
    public static int uiva_string_disturb_mode_desc=0x7f13036b;
    public static int uiva_string_do_you_like=0x7f13036c;
    public static int uiva_string_do_you_want_recover=0x7f13036d;
    public static int uiva_string_drafts=0x7f13036e;
    public static int uiva_string_duration=0x7f13036f;
    public static int uiva_string_duration_xxx=0x7f130370;
    /**
     * e_wallet precedes earned_xxx and edit because '_' sorts before 'a' and 'd'; the value order
     * follows that name order.
     */
    public static int uiva_string_e_wallet=0x7f130371;
    public static int uiva_string_earned_xxx=0x7f130372;
    public static int uiva_string_edit=0x7f130373;
    public static int uiva_string_edit_info=0x7f130374;
    public static int uiva_string_edit_user_info=0x7f130376;
    public static int uiva_string_email=0x7f130377;
    public static int uiva_string_enable=0x7f130378;
    public static int uiva_string_enter_password=0x7f13037a;
    public static int uiva_string_exclusive_bonus=0x7f13037b;
    public static int uiva_string_experience_card=0x7f13037c;
    public static int uiva_string_experience_card_answer=0x7f13037d;
    public static int uiva_string_experience_card_make_call=0x7f13037e;
    public static int uiva_string_experience_card_matching=0x7f13037f;
    public static int uiva_string_experience_desc=0x7f130380;
    public static int uiva_string_faq=0x7f130381;
    public static int uiva_string_fast_matching=0x7f130382;
    public static int uiva_string_feed=0x7f130383;
    public static int uiva_string_feed_bullet_text=0x7f130384;
    public static int uiva_string_feed_record=0x7f130385;
    public static int uiva_string_feed_unlock_record=0x7f130386;
    public static int uiva_string_female=0x7f130387;
    public static int uiva_string_find_best=0x7f130388;
    public static int uiva_string_first_pay_per=0x7f130389;
    public static int uiva_string_first_recharge_get_gifts=0x7f13038a;
    public static int uiva_string_first_rewards=0x7f13038b;
    public static int uiva_string_first_send_coins_count=0x7f13038c;
    /**
     * fold (0x7f13038d), folder_all (0x7f13038e) and follow (0x7f13038f) are adjacent only by
     * sorting; their names do not group them in any other way.
     */
    public static int uiva_string_fold=0x7f13038d;
    public static int uiva_string_folder_all=0x7f13038e;
    public static int uiva_string_follow=0x7f13038f;
    public static int uiva_string_followed=0x7f130390;
    public static int uiva_string_followed_each_other=0x7f130391;
    public static int uiva_string_followed_me=0x7f130392;
    public static int uiva_string_followers=0x7f130393;
    public static int uiva_string_following=0x7f130394;
    public static int uiva_string_format_country_code=0x7f130395;
    public static int uiva_string_free=0x7f130396;
    public static int uiva_string_free_experience=0x7f130397;
    public static int uiva_string_fuhuiwtivpsas=0x7f130398;
    public static int uiva_string_gender=0x7f130399;
    public static int uiva_string_gender_birthday_hint=0x7f13039a;
    public static int uiva_string_gender_selection=0x7f13039b;
    public static int uiva_string_gender_selection_hint=0x7f13039c;
    public static int uiva_string_gender_tips=0x7f13039d;
    public static int uiva_string_get_award_desc=0x7f13039e;
    public static int uiva_string_get_award_title=0x7f13039f;
    public static int uiva_string_get_it=0x7f1303a0;
    public static int uiva_string_get_membership=0x7f1303a1;
    public static int uiva_string_gif=0x7f1303a2;
    public static int uiva_string_gift_received=0x7f1303a3;
    public static int uiva_string_gifts=0x7f1303a4;
    public static int uiva_string_girls_are_matching=0x7f1303a5;
    /**
     * got_it is 0x7f1303a7 after girls_are_matching's 0x7f1303a5.
     */
    public static int uiva_string_got_it=0x7f1303a7;
    public static int uiva_string_green_content=0x7f1303a8;
    /**
     * green_rules_1 to green_rules_4 are 0x7f1303a9 to 0x7f1303ac, so ruleN = 0x7f1303a8 + N; with
     * N = 0 that arithmetic yields 0x7f1303a8, which is green_content, a different string rather
     * than an error.
     */
    public static int uiva_string_green_rules_1=0x7f1303a9;
    public static int uiva_string_green_rules_2=0x7f1303aa;
    public static int uiva_string_green_rules_3=0x7f1303ab;
    public static int uiva_string_green_rules_4=0x7f1303ac;
    public static int uiva_string_green_rules_i_accept=0x7f1303ad;
    public static int uiva_string_green_rules_subtitle=0x7f1303ae;
    public static int uiva_string_green_rules_title=0x7f1303af;
    public static int uiva_string_hang_up=0x7f1303b0;
    public static int uiva_string_he=0x7f1303b1;
    public static int uiva_string_head=0x7f1303b2;
    public static int uiva_string_height=0x7f1303b3;
    public static int uiva_string_height_weight_plus=0x7f1303b4;
    public static int uiva_string_her_skill=0x7f1303b5;
    public static int uiva_string_holder_on_voice=0x7f1303b6;
    /**
     * i, i_know and im_input_hint sort as shown because '_' comes before 'm', giving 0x7f1303b9 to
     * 0x7f1303bb.
     */
    public static int uiva_string_i=0x7f1303b9;
    public static int uiva_string_i_know=0x7f1303ba;
    public static int uiva_string_im_input_hint=0x7f1303bb;
    public static int uiva_string_img_not_downloaded=0x7f1303bc;
    public static int uiva_string_in_the_call=0x7f1303bd;
    /**
     * induce_video10 (0x7f1303bf) sits between induce_video1 (0x7f1303be) and induce_video2
     * (0x7f1303c0) because names sort as text, so "10" comes before "2"; indexing as induce_video1
     * + (i − 1) returns video10 for i = 2 and is off by one for every i from 2 to 9.
     */
    public static int uiva_string_induce_video1=0x7f1303be;
    public static int uiva_string_induce_video10=0x7f1303bf;
    public static int uiva_string_induce_video2=0x7f1303c0;
    public static int uiva_string_induce_video3=0x7f1303c1;
    public static int uiva_string_induce_video4=0x7f1303c2;
    public static int uiva_string_induce_video5=0x7f1303c3;
    public static int uiva_string_induce_video6=0x7f1303c4;
    public static int uiva_string_induce_video7=0x7f1303c5;
    public static int uiva_string_induce_video8=0x7f1303c6;
    public static int uiva_string_induce_video9=0x7f1303c7;
    public static int uiva_string_input_too_long=0x7f1303c8;
    public static int uiva_string_input_username_hint=0x7f1303c9;
    public static int uiva_string_introductions=0x7f1303ca;
    /**
     * invite_video_call is 0x7f1303cc after introductions' 0x7f1303ca.
     */
    public static int uiva_string_invite_video_call=0x7f1303cc;
    public static int uiva_string_invite_you_video_call=0x7f1303cd;
    public static int uiva_string_invite_you_voice_call=0x7f1303ce;
    public static int uiva_string_inviting_you_chat=0x7f1303cf;
    public static int uiva_string_item=0x7f1303d0;
    public static int uiva_string_keep_talking=0x7f1303d1;
    public static int uiva_string_kick=0x7f1303d2;
    public static int uiva_string_kick_out_space=0x7f1303d3;
    public static int uiva_string_lifetime=0x7f1303d4;
    public static int uiva_string_like_each_other=0x7f1303d5;
    public static int uiva_string_like_you=0x7f1303d6;
    public static int uiva_string_liked=0x7f1303d7;
    /**
     * likes_you_count is 0x7f1303d9 after liked's 0x7f1303d7, one more skipped value.
     */
    public static int uiva_string_likes_you_count=0x7f1303d9;
    public static int uiva_string_link_from=0x7f1303da;
    public static int uiva_string_loading=0x7f1303db;
    public static int uiva_string_loading_completed=0x7f1303dc;
    public static int uiva_string_log_out=0x7f1303dd;
    public static int uiva_string_login=0x7f1303de;
    public static int uiva_string_login_facebook=0x7f1303df;
    public static int uiva_string_login_google=0x7f1303e0;
    public static int uiva_string_login_other=0x7f1303e1;
    public static int uiva_string_login_other_id=0x7f1303e2;
    public static int uiva_string_login_other_pwd=0x7f1303e3;
    public static int uiva_string_login_password=0x7f1303e4;
    public static int uiva_string_login_quick=0x7f1303e5;
    public static int uiva_string_login_record=0x7f1303e6;
    public static int uiva_string_login_tips=0x7f1303e7;
    public static int uiva_string_login_yandex=0x7f1303e8;
    /**
     * The nine lottery_ fields are consecutive (0x7f1303e9 to 0x7f1303f1), ending with
     * lottery_start and then lottery_start_times.
     */
    public static int uiva_string_lottery_chances=0x7f1303e9;
    public static int uiva_string_lottery_coins=0x7f1303ea;
    public static int uiva_string_lottery_end_of_activity=0x7f1303eb;
    public static int uiva_string_lottery_good_luck=0x7f1303ec;
    public static int uiva_string_lottery_prize_title=0x7f1303ed;
    public static int uiva_string_lottery_record=0x7f1303ee;
    public static int uiva_string_lottery_result_desc=0x7f1303ef;
    public static int uiva_string_lottery_start=0x7f1303f0;
    public static int uiva_string_lottery_start_times=0x7f1303f1;
    public static int uiva_string_male=0x7f1303f2;
    public static int uiva_string_manage=0x7f1303f3;
    public static int uiva_string_manager=0x7f1303f4;
    public static int uiva_string_match=0x7f1303f5;
    /**
     * match_desc_15s is 0x7f1303f7, two above match's 0x7f1303f5; match_free_x follows at
     * 0x7f1303f8.
     */
    public static int uiva_string_match_desc_15s=0x7f1303f7;
    public static int uiva_string_match_free_x=0x7f1303f8;
    public static int uiva_string_match_successful=0x7f1303f9;
    /**
     * The waiting texts 1 to 3 are 0x7f1303fa to 0x7f1303fc, so textN = 0x7f1303f9 + N; N = 0
     * gives 0x7f1303f9, which is match_successful, not an error.
     */
    public static int uiva_string_match_waiting_15s_text1=0x7f1303fa;
    public static int uiva_string_match_waiting_15s_text2=0x7f1303fb;
    public static int uiva_string_match_waiting_15s_text3=0x7f1303fc;
    /**
     * Each mb_ field is directly followed by its _desc field at one higher value: matched
     * 0x7f1303fd and 0x7f1303fe, msg 0x7f1303ff and 0x7f130400, region 0x7f130401 and 0x7f130402.
     */
    public static int uiva_string_mb_matched=0x7f1303fd;
    public static int uiva_string_mb_matched_desc=0x7f1303fe;
    public static int uiva_string_mb_msg=0x7f1303ff;
    public static int uiva_string_mb_msg_desc=0x7f130400;
    public static int uiva_string_mb_region=0x7f130401;
    public static int uiva_string_mb_region_desc=0x7f130402;
    public static int uiva_string_me=0x7f130403;
    public static int uiva_string_message=0x7f130404;
    public static int uiva_string_mode_of_payment=0x7f130405;
    public static int uiva_string_moments=0x7f130406;
    public static int uiva_string_month=0x7f130407;
    public static int uiva_string_months=0x7f130408;
    public static int uiva_string_more=0x7f130409;
    public static int uiva_string_more_recharge=0x7f13040a;
    public static int uiva_string_move_out_black_list=0x7f13040b;
    public static int uiva_string_msg_amount_limit=0x7f13040c;
    /**
     * msg_call (0x7f13040d) and msg_emoji (0x7f13040f) have a gap of 2, and msg_rattings
     * (0x7f130413) to msg_video (0x7f130415) another, so the msg_ family is not a continuous
     * range.
     */
    public static int uiva_string_msg_call=0x7f13040d;
    public static int uiva_string_msg_emoji=0x7f13040f;
    public static int uiva_string_msg_gift=0x7f130410;
    public static int uiva_string_msg_image=0x7f130411;
    public static int uiva_string_msg_no_camera=0x7f130412;
    public static int uiva_string_msg_rattings=0x7f130413;
    public static int uiva_string_msg_video=0x7f130415;
    public static int uiva_string_msg_voice=0x7f130416;
    public static int uiva_string_multi_line=0x7f130417;
    public static int uiva_string_mute=0x7f130418;
    public static int uiva_string_mute_unread_count=0x7f130419;
    public static int uiva_string_my_balance=0x7f13041a;
    public static int uiva_string_my_chat_price=0x7f13041b;
    public static int uiva_string_my_chat_price_tip_title=0x7f13041c;
    public static int uiva_string_my_coins=0x7f13041d;
    public static int uiva_string_my_data=0x7f13041e;
    /**
     * my_earnings is 0x7f130420 after my_data's 0x7f13041e.
     */
    public static int uiva_string_my_earnings=0x7f130420;
    public static int uiva_string_my_following=0x7f130421;
    public static int uiva_string_my_profit=0x7f130422;
    public static int uiva_string_net_banking=0x7f130423;
    public static int uiva_string_network_error=0x7f130424;
    public static int uiva_string_new_message=0x7f130425;
    public static int uiva_string_new_msg_tag=0x7f130426;
    public static int uiva_string_next=0x7f130427;
    public static int uiva_string_next_step=0x7f130428;
    public static int uiva_string_next_step_d=0x7f130429;
    public static int uiva_string_nickname=0x7f13042a;
    public static int uiva_string_no_data=0x7f13042b;
    public static int uiva_string_no_gallery_permission=0x7f13042c;
    public static int uiva_string_no_more_data=0x7f13042d;
    public static int uiva_string_no_more_reminders=0x7f13042e;
    public static int uiva_string_no_new_message=0x7f13042f;
    public static int uiva_string_no_new_notify=0x7f130430;
    public static int uiva_string_no_notify=0x7f130431;
    public static int uiva_string_not_disturb_mode=0x7f130432;
    public static int uiva_string_not_now=0x7f130433;
    public static int uiva_string_not_ratings=0x7f130434;
    public static int uiva_string_notification_is_closed=0x7f130435;
    public static int uiva_string_notify=0x7f130436;
    public static int uiva_string_notify_dialog_content=0x7f130438;
    public static int uiva_string_notify_dialog_title=0x7f130439;
    public static int uiva_string_number_format=0x7f13043a;
    public static int uiva_string_off_line=0x7f13043b;
    public static int uiva_string_official_record=0x7f13043c;
    public static int uiva_string_ok=0x7f13043d;
    public static int uiva_string_ok_with_number=0x7f13043e;
    /**
     * oncall_timeout30 and oncall_timeout60 (0x7f13043f and 0x7f130440) carry the numbers only in
     * their names; code choosing between them by a timeout in seconds needs an explicit mapping,
     * since 30 and 60 appear nowhere in the values.
     */
    public static int uiva_string_oncall_timeout30=0x7f13043f;
    public static int uiva_string_oncall_timeout60=0x7f130440;
    public static int uiva_string_one_video_only=0x7f130441;
    public static int uiva_string_online=0x7f130442;
    public static int uiva_string_open=0x7f130443;
    public static int uiva_string_open_vip=0x7f130445;
    public static int uiva_string_operate_failure=0x7f130446;
    public static int uiva_string_opt_fail=0x7f130447;
    public static int uiva_string_opt_failure=0x7f130448;
    public static int uiva_string_opt_success=0x7f130449;
    public static int uiva_string_parse_error=0x7f13044a;
    /**
     * password is 0x7f13044c after parse_error's 0x7f13044a.
     */
    public static int uiva_string_password=0x7f13044c;
    public static int uiva_string_password_not_equal=0x7f13044d;
    public static int uiva_string_pause=0x7f13044e;
    public static int uiva_string_pay=0x7f13044f;
    public static int uiva_string_pay_now=0x7f130450;
    public static int uiva_string_pay_now_cons=0x7f130451;
    public static int uiva_string_per_minute=0x7f130452;
    public static int uiva_string_permission_required=0x7f130453;
    public static int uiva_string_permission_required_storage=0x7f130454;
    /**
     * The unsuffixed hang-up title is 0x7f130455 and title2 to title5 are 0x7f130456 to
     * 0x7f130459, so titleN = 0x7f130453 + N for N from 2 to 5; for example N = 5 gives
     * 0x7f130459.
     */
    public static int uiva_string_phone_call_hang_up_confirm_title=0x7f130455;
    public static int uiva_string_phone_call_hang_up_confirm_title2=0x7f130456;
    public static int uiva_string_phone_call_hang_up_confirm_title3=0x7f130457;
    public static int uiva_string_phone_call_hang_up_confirm_title4=0x7f130458;
    public static int uiva_string_phone_call_hang_up_confirm_title5=0x7f130459;
    public static int uiva_string_phone_number=0x7f13045a;
    /**
     * phonepe comes after phone_number because '_' sorts before 'p'.
     */
    public static int uiva_string_phonepe=0x7f13045b;
    public static int uiva_string_please_enter_the_text_to_be_sent=0x7f13045c;
    public static int uiva_string_plus_coins=0x7f13045d;
    public static int uiva_string_plus_count=0x7f13045e;
    public static int uiva_string_plus_count2=0x7f13045f;
    public static int uiva_string_plus_vip=0x7f130460;
    public static int uiva_string_pm=0x7f130461;
    public static int uiva_string_present_price=0x7f130462;
    public static int uiva_string_preview=0x7f130463;
    public static int uiva_string_price=0x7f130464;
    public static int uiva_string_privacy=0x7f130465;
    public static int uiva_string_privacy_agreement=0x7f130466;
    public static int uiva_string_profile_record=0x7f130467;
    public static int uiva_string_rate=0x7f130468;
    public static int uiva_string_rate_desc=0x7f130469;
    public static int uiva_string_rate_feedback=0x7f13046a;
    public static int uiva_string_rate_title=0x7f13046b;
    /**
     * rating_star_N = 0x7f13046b + N for N from 1 to 5, for example N = 3 gives 0x7f13046e; N = 0
     * gives rate_title (0x7f13046b) and N = 6 gives ratings (0x7f130471), so an out-of-range star
     * count silently shows another string instead of failing.
     */
    public static int uiva_string_rating_star_1=0x7f13046c;
    public static int uiva_string_rating_star_2=0x7f13046d;
    public static int uiva_string_rating_star_3=0x7f13046e;
    public static int uiva_string_rating_star_4=0x7f13046f;
    public static int uiva_string_rating_star_5=0x7f130470;
    public static int uiva_string_ratings=0x7f130471;
    public static int uiva_string_re_enter_password=0x7f130472;
    public static int uiva_string_received=0x7f130473;
    public static int uiva_string_recharge=0x7f130474;
    public static int uiva_string_recharge_active=0x7f130475;
    public static int uiva_string_recharge_as_soon_as_possible=0x7f130476;
    public static int uiva_string_recharge_delay=0x7f130477;
    public static int uiva_string_recharge_fail=0x7f130478;
    public static int uiva_string_recharge_success=0x7f130479;
    public static int uiva_string_recharge_to_videochat=0x7f13047a;
    public static int uiva_string_recharge_way=0x7f13047b;
    public static int uiva_string_recommend=0x7f13047c;
    public static int uiva_string_record_tips=0x7f13047d;
    public static int uiva_string_recorded_time=0x7f13047e;
    public static int uiva_string_refuse=0x7f13047f;
    public static int uiva_string_region=0x7f130480;
    public static int uiva_string_relogin=0x7f130481;
    public static int uiva_string_remove=0x7f130482;
    /**
     * report through report_sex run 0x7f130483 to 0x7f130489; report_reason sorts between
     * report_other and report_saorao, so a range built from report_cheat to report_sex includes it
     * along with the other choices.
     */
    public static int uiva_string_report=0x7f130483;
    public static int uiva_string_report_cheat=0x7f130484;
    public static int uiva_string_report_iligal=0x7f130485;
    public static int uiva_string_report_other=0x7f130486;
    public static int uiva_string_report_reason=0x7f130487;
    public static int uiva_string_report_saorao=0x7f130488;
    public static int uiva_string_report_sex=0x7f130489;
    public static int uiva_string_resend_code=0x7f13048a;
    public static int uiva_string_retake=0x7f13048b;
    /**
     * rich is 0x7f13048d after retake's 0x7f13048b.
     */
    public static int uiva_string_rich=0x7f13048d;
    public static int uiva_string_s_plus=0x7f13048e;
    public static int uiva_string_safety_standards=0x7f13048f;
    public static int uiva_string_save=0x7f130490;
    public static int uiva_string_save_img=0x7f130491;
    public static int uiva_string_save_to_local=0x7f130492;
    public static int uiva_string_score=0x7f130493;
    public static int uiva_string_seat_is_full=0x7f130494;
    public static int uiva_string_select_date=0x7f130495;
    public static int uiva_string_select_from_library=0x7f130496;
    public static int uiva_string_select_pay=0x7f130497;
    public static int uiva_string_select_region=0x7f130498;
    public static int uiva_string_select_vip_seat=0x7f130499;
    public static int uiva_string_seleted_gender_desc=0x7f13049a;
    public static int uiva_string_seleted_gender_tips=0x7f13049b;
    public static int uiva_string_self_intro=0x7f13049c;
    public static int uiva_string_send=0x7f13049d;
    public static int uiva_string_send_call_out=0x7f13049e;
    public static int uiva_string_send_coins_count=0x7f13049f;
    public static int uiva_string_send_count=0x7f1304a0;
    public static int uiva_string_send_gift=0x7f1304a1;
    public static int uiva_string_send_to=0x7f1304a2;
    public static int uiva_string_set_as_cover=0x7f1304a3;
    public static int uiva_string_set_remark_name=0x7f1304a4;
    public static int uiva_string_setting=0x7f1304a5;
    public static int uiva_string_share=0x7f1304a6;
    public static int uiva_string_share_link=0x7f1304a7;
    public static int uiva_string_she=0x7f1304a8;
    /**
     * The thirteen sign_in_ fields are consecutive (0x7f1304a9 to 0x7f1304b5); sign_record at
     * 0x7f1304b7 sorts after them because 'i' comes before 'r'.
     */
    public static int uiva_string_sign_in_advanced=0x7f1304a9;
    public static int uiva_string_sign_in_bonus=0x7f1304aa;
    public static int uiva_string_sign_in_desc=0x7f1304ab;
    public static int uiva_string_sign_in_free_coins=0x7f1304ac;
    public static int uiva_string_sign_in_lock_desc=0x7f1304ad;
    public static int uiva_string_sign_in_normal=0x7f1304ae;
    public static int uiva_string_sign_in_normal_and_advanced=0x7f1304af;
    public static int uiva_string_sign_in_receive=0x7f1304b0;
    public static int uiva_string_sign_in_success=0x7f1304b1;
    public static int uiva_string_sign_in_title=0x7f1304b2;
    public static int uiva_string_sign_in_unlock_desc=0x7f1304b3;
    public static int uiva_string_sign_in_unlock_dialog_desc=0x7f1304b4;
    public static int uiva_string_sign_in_unlock_now=0x7f1304b5;
    public static int uiva_string_sign_in_unlock_title=0x7f1304b6;
    public static int uiva_string_sign_record=0x7f1304b7;
    public static int uiva_string_signature_default=0x7f1304b8;
    public static int uiva_string_signture_hint=0x7f1304b9;
    public static int uiva_string_skip=0x7f1304ba;
    public static int uiva_string_snap_draft=0x7f1304bb;
    public static int uiva_string_snap_location=0x7f1304bc;
    public static int uiva_string_snap_party=0x7f1304bd;
    public static int uiva_string_snap_picture=0x7f1304be;
    public static int uiva_string_snap_sticker=0x7f1304bf;
    public static int uiva_string_snap_video=0x7f1304c0;
    public static int uiva_string_snap_voice=0x7f1304c1;
    public static int uiva_string_someone_is_calling=0x7f1304c2;
    public static int uiva_string_speaker=0x7f1304c3;
    /**
     * start_match is 0x7f1304c5, two above speaker's 0x7f1304c3.
     */
    public static int uiva_string_start_match=0x7f1304c5;
    public static int uiva_string_stop=0x7f1304c6;
    public static int uiva_string_str_id=0x7f1304c7;
    public static int uiva_string_stranger=0x7f1304c8;
    public static int uiva_string_string_format=0x7f1304c9;
    public static int uiva_string_submit=0x7f1304ca;
    public static int uiva_string_super_value_package=0x7f1304cb;
    public static int uiva_string_switch_camera=0x7f1304cc;
    public static int uiva_string_switch_mode_title=0x7f1304cd;
    public static int uiva_string_switch_to_voice_calls=0x7f1304ce;
    public static int uiva_string_system_notice=0x7f1304cf;
    public static int uiva_string_take_exclusive=0x7f1304d0;
    public static int uiva_string_take_photo=0x7f1304d1;
    public static int uiva_string_terms=0x7f1304d2;
    public static int uiva_string_termsline_text=0x7f1304d3;
    public static int uiva_string_thanks_for_rating=0x7f1304d4;
    public static int uiva_string_the_balance_less_than_x_min=0x7f1304d5;
    public static int uiva_string_the_girl_is_offline_now=0x7f1304d6;
    public static int uiva_string_the_girl_is_rejected=0x7f1304d7;
    public static int uiva_string_the_other_hang_up=0x7f1304d8;
    public static int uiva_string_the_user_is_busy=0x7f1304d9;
    /**
     * time_default is 0x7f1304db after the_user_is_busy's 0x7f1304d9; time_remind and time_remind2
     * follow at 0x7f1304dc and 0x7f1304dd.
     */
    public static int uiva_string_time_default=0x7f1304db;
    public static int uiva_string_time_remind=0x7f1304dc;
    public static int uiva_string_time_remind2=0x7f1304dd;
    public static int uiva_string_tips=0x7f1304de;
    public static int uiva_string_today=0x7f1304df;
    public static int uiva_string_top_up=0x7f1304e0;
    public static int uiva_string_top_up_accelerate=0x7f1304e1;
    public static int uiva_string_trans_top_up=0x7f1304e2;
    public static int uiva_string_transactions=0x7f1304e3;
    public static int uiva_string_ucode_str=0x7f1304e4;
    public static int uiva_string_un_follow=0x7f1304e5;
    public static int uiva_string_unblock=0x7f1304e6;
    public static int uiva_string_unfold=0x7f1304e7;
    public static int uiva_string_unlock_now_coin=0x7f1304e8;
    public static int uiva_string_unlock_premium_rewards=0x7f1304e9;
    /**
     * upi is 0x7f1304eb after unlock_premium_rewards' 0x7f1304e9.
     */
    public static int uiva_string_upi=0x7f1304eb;
    public static int uiva_string_upload_failed=0x7f1304ec;
    public static int uiva_string_upload_image_fail=0x7f1304ed;
    public static int uiva_string_upload_success=0x7f1304ee;
    public static int uiva_string_use=0x7f1304ef;
    public static int uiva_string_user_info_selection=0x7f1304f0;
    public static int uiva_string_verify_fail=0x7f1304f1;
    public static int uiva_string_verify_success=0x7f1304f2;
    public static int uiva_string_version=0x7f1304f3;
    public static int uiva_string_video=0x7f1304f4;
    public static int uiva_string_video_call=0x7f1304f5;
    public static int uiva_string_video_chat=0x7f1304f6;
    public static int uiva_string_video_cost=0x7f1304f7;
    public static int uiva_string_video_gift=0x7f1304f8;
    public static int uiva_string_video_image_confilict=0x7f1304f9;
    public static int uiva_string_view=0x7f1304fa;
    public static int uiva_string_view_after_pay=0x7f1304fb;
    public static int uiva_string_view_count=0x7f1304fc;
    /**
     * Names such as vip_agerment, signture_hint, msg_rattings and report_iligal are spelled this
     * way in the fields themselves; callers must use these exact spellings, and correcting one
     * means updating every reference to it.
     */
    public static int uiva_string_vip_agerment=0x7f1304fd;
    public static int uiva_string_vip_anchor_tips=0x7f1304fe;
    public static int uiva_string_vip_confirm_desc=0x7f1304ff;
    public static int uiva_string_vip_confirm_desc2=0x7f130500;
    public static int uiva_string_vip_confirm_title=0x7f130501;
    public static int uiva_string_vip_equities=0x7f130502;
    public static int uiva_string_vip_expired=0x7f130503;
    public static int uiva_string_vip_leftview_text=0x7f130504;
    public static int uiva_string_vip_logo=0x7f130505;
    public static int uiva_string_vip_logo_desc=0x7f130506;
    public static int uiva_string_vip_msg_tips=0x7f130507;
    public static int uiva_string_vip_photo_wall_tips=0x7f130508;
    public static int uiva_string_vip_privilege=0x7f130509;
    public static int uiva_string_visitor=0x7f13050a;
    public static int uiva_string_visitor_invite_date=0x7f13050b;
    public static int uiva_string_visitors=0x7f13050c;
    public static int uiva_string_voice_intro=0x7f13050d;
    public static int uiva_string_voice_second=0x7f13050e;
    /**
     * warning is 0x7f130510 after voice_second's 0x7f13050e.
     */
    public static int uiva_string_warning=0x7f130510;
    public static int uiva_string_week=0x7f130511;
    public static int uiva_string_weeks=0x7f130512;
    public static int uiva_string_weight=0x7f130513;
    public static int uiva_string_whatsapp=0x7f130514;
    public static int uiva_string_who_likes_me=0x7f130515;
    public static int uiva_string_withdraw_message=0x7f130516;
    public static int uiva_string_x_count=0x7f130517;
    public static int uiva_string_x_shan_coin=0x7f130518;
    public static int uiva_string_xxx_apply_chat=0x7f130519;
    public static int uiva_string_xxx_auto_cancel_connect=0x7f13051a;
    /**
     * year is 0x7f13051c after xxx_auto_cancel_connect's 0x7f13051a.
     */
    public static int uiva_string_year=0x7f13051c;
    public static int uiva_string_years=0x7f13051d;
    public static int uiva_string_yesterday=0x7f13051e;
    public static int uiva_string_you=0x7f13051f;
    public static int uiva_string_your_name=0x7f130520;
    /**
     * The four yu_e fields are consecutive (0x7f130521 to 0x7f130524); your_yu_e_not_enough sorts
     * ahead of yu_e because "your" comes before "yu_".
     */
    public static int uiva_string_your_yu_e_not_enough=0x7f130521;
    public static int uiva_string_yu_e=0x7f130522;
    public static int uiva_string_yu_e_remind=0x7f130523;
    public static int uiva_string_yu_e_x=0x7f130524;
    /**
     * Because "video" sorts after "uiva", this field comes last with the largest value,
     * 0x7f130525; a check such as id <= video_loading_faild covers every field here but says
     * nothing about ids not declared in this class.
     */
    public static int video_loading_faild=0x7f130525;
}
