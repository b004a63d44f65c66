/*
 * Binds 1074 names to int values through public static fields and nothing else. There are no
 * methods, so callers get a value only by naming a field, and every read goes to the one shared
 * static slot. Every value has the high half 0x7f08, and down the declaration order the values
 * only rise, so no two fields hold the same number and a reverse map from value to name cannot
 * collide. The declaration order is plain string order of the names, which differs from numeric
 * order wherever a name embeds an unpadded number. The low halves form contiguous runs broken by
 * jumps, so one value can be computed from another by offset only inside a run; the first read of
 * any field initializes the class and sets them all.
 */
package com.quabefen.http;

/**
 * Declared final, so no subclass can add or shadow fields. No constructor is written, so Java
 * supplies a public no-argument one, but an instance carries no state because every field is
 * static. The fields are not final, so Java does not treat them as constant expressions. A read is
 * a field access done when the code runs, not a number copied into the caller at compile time. A
 * field cannot serve as a case label in a switch. Any code may assign a new value, and every later
 * reader then sees it.
 */
public final class R$drawable {
  /**
   * In decimal 0x7f08003a is 2,131,230,778. The top byte 0x7f is below 0x80, so this value and
   * every later one is a positive int, and sorting or comparing by value has no sign surprises.
   * This field opens a run of 79 contiguous values, 0x7f08003a through 0x7f080088, in which each
   * field is exactly one more than the one before it.
   */
  public static int abc_ab_share_pack_mtrl_alpha=0x7f08003a;

  public static int abc_action_bar_item_background_material=0x7f08003b;

  public static int abc_btn_borderless_material=0x7f08003c;

  public static int abc_btn_check_material=0x7f08003d;

  /**
   * Sits directly after abc_btn_check_material because a name that is a prefix of another sorts
   * first in string order. The same rule puts abc_btn_radio_material_anim right after
   * abc_btn_radio_material, one value higher.
   */
  public static int abc_btn_check_material_anim=0x7f08003e;

  /**
   * The _000 and _015 suffixes are zero-padded to equal width, so string order and numeric order
   * agree: 000 gets 0x7f08003f and 015 gets 0x7f080040.
   */
  public static int abc_btn_check_to_on_mtrl_000=0x7f08003f;

  public static int abc_btn_check_to_on_mtrl_015=0x7f080040;

  public static int abc_btn_colored_material=0x7f080041;

  public static int abc_btn_default_mtrl_shape=0x7f080042;

  public static int abc_btn_radio_material=0x7f080043;

  public static int abc_btn_radio_material_anim=0x7f080044;

  public static int abc_btn_radio_to_on_mtrl_000=0x7f080045;

  public static int abc_btn_radio_to_on_mtrl_015=0x7f080046;

  /**
   * The 00001 and 00012 suffixes are padded to the same width too, so the smaller number gets the
   * smaller value, 0x7f080047 before 0x7f080048.
   */
  public static int abc_btn_switch_to_on_mtrl_00001=0x7f080047;

  public static int abc_btn_switch_to_on_mtrl_00012=0x7f080048;

  public static int abc_cab_background_internal_bg=0x7f080049;

  public static int abc_cab_background_top_material=0x7f08004a;

  public static int abc_cab_background_top_mtrl_alpha=0x7f08004b;

  public static int abc_control_background_material=0x7f08004c;

  public static int abc_dialog_material_background=0x7f08004d;

  public static int abc_edit_text_material=0x7f08004e;

  public static int abc_ic_ab_back_material=0x7f08004f;

  public static int abc_ic_arrow_drop_right_black_24dp=0x7f080050;

  public static int abc_ic_clear_material=0x7f080051;

  public static int abc_ic_commit_search_api_mtrl_alpha=0x7f080052;

  public static int abc_ic_go_search_api_material=0x7f080053;

  public static int abc_ic_menu_copy_mtrl_am_alpha=0x7f080054;

  public static int abc_ic_menu_cut_mtrl_alpha=0x7f080055;

  public static int abc_ic_menu_overflow_material=0x7f080056;

  public static int abc_ic_menu_paste_mtrl_am_alpha=0x7f080057;

  public static int abc_ic_menu_selectall_mtrl_alpha=0x7f080058;

  public static int abc_ic_menu_share_mtrl_alpha=0x7f080059;

  public static int abc_ic_search_api_material=0x7f08005a;

  public static int abc_ic_voice_search_api_material=0x7f08005b;

  /**
   * Each _holo_dark name in this run is followed directly by its _holo_light partner, since 'd'
   * sorts before 'l'. For the five such pairs (item_background, list_pressed,
   * list_selector_background_transition, list_selector_disabled, list_selector) light equals dark
   * plus one, here 0x7f08005c and 0x7f08005d. abc_list_focused_holo and abc_list_longpressed_holo
   * have no partner, so the plus-one rule does not extend to them.
   */
  public static int abc_item_background_holo_dark=0x7f08005c;

  public static int abc_item_background_holo_light=0x7f08005d;

  public static int abc_list_divider_material=0x7f08005e;

  public static int abc_list_divider_mtrl_alpha=0x7f08005f;

  public static int abc_list_focused_holo=0x7f080060;

  public static int abc_list_longpressed_holo=0x7f080061;

  public static int abc_list_pressed_holo_dark=0x7f080062;

  public static int abc_list_pressed_holo_light=0x7f080063;

  public static int abc_list_selector_background_transition_holo_dark=0x7f080064;

  public static int abc_list_selector_background_transition_holo_light=0x7f080065;

  public static int abc_list_selector_disabled_holo_dark=0x7f080066;

  public static int abc_list_selector_disabled_holo_light=0x7f080067;

  public static int abc_list_selector_holo_dark=0x7f080068;

  public static int abc_list_selector_holo_light=0x7f080069;

  public static int abc_menu_hardkey_panel_mtrl_mult=0x7f08006a;

  public static int abc_popup_background_mtrl_mult=0x7f08006b;

  public static int abc_ratingbar_indicator_material=0x7f08006c;

  public static int abc_ratingbar_material=0x7f08006d;

  public static int abc_ratingbar_small_material=0x7f08006e;

  public static int abc_scrubber_control_off_mtrl_alpha=0x7f08006f;

  /**
   * to_pressed_000 and to_pressed_005 are padded alike and take 0x7f080070 and 0x7f080071.
   * abc_scrubber_control_off_mtrl_alpha comes one value earlier because "off" sorts before "to"
   * ('o' before 't').
   */
  public static int abc_scrubber_control_to_pressed_mtrl_000=0x7f080070;

  public static int abc_scrubber_control_to_pressed_mtrl_005=0x7f080071;

  public static int abc_scrubber_primary_mtrl_alpha=0x7f080072;

  public static int abc_scrubber_track_mtrl_alpha=0x7f080073;

  public static int abc_seekbar_thumb_material=0x7f080074;

  public static int abc_seekbar_tick_mark_material=0x7f080075;

  public static int abc_seekbar_track_material=0x7f080076;

  public static int abc_spinner_mtrl_am_alpha=0x7f080077;

  public static int abc_spinner_textfield_background_material=0x7f080078;

  public static int abc_star_black_48dp=0x7f080079;

  public static int abc_star_half_black_48dp=0x7f08007a;

  public static int abc_switch_thumb_material=0x7f08007b;

  public static int abc_switch_track_mtrl_alpha=0x7f08007c;

  public static int abc_tab_indicator_material=0x7f08007d;

  public static int abc_tab_indicator_mtrl_alpha=0x7f08007e;

  public static int abc_text_cursor_material=0x7f08007f;

  public static int abc_text_select_handle_left_mtrl=0x7f080080;

  public static int abc_text_select_handle_middle_mtrl=0x7f080081;

  public static int abc_text_select_handle_right_mtrl=0x7f080082;

  public static int abc_textfield_activated_mtrl_alpha=0x7f080083;

  public static int abc_textfield_default_mtrl_alpha=0x7f080084;

  public static int abc_textfield_search_activated_mtrl_alpha=0x7f080085;

  public static int abc_textfield_search_default_mtrl_alpha=0x7f080086;

  public static int abc_textfield_search_material=0x7f080087;

  /**
   * Ends the first run at 0x7f080088. The next field, app_dialog_loading_bg, holds 0x7f0800d1,
   * which is 73 higher, so adding one to this value does not give the next name's value. Any
   * lookup of a neighbouring name has to read that name's own field.
   */
  public static int abc_vector_test=0x7f080088;

  /**
   * Opens a run of 12 contiguous values, 0x7f0800d1 through 0x7f0800dc, which holds the app_,
   * avd_, balance_ and btn_ names in string order.
   */
  public static int app_dialog_loading_bg=0x7f0800d1;

  public static int avd_hide_password=0x7f0800d2;

  public static int avd_show_password=0x7f0800d3;

  public static int balance_toolbar_coin_icon=0x7f0800d4;

  /**
   * btn_checkbox_checked_mtrl sorts before btn_checkbox_checked_to_unchecked_mtrl_animation
   * because, after the shared prefix, 'm' comes before 't'. The unchecked forms follow the same
   * pattern two values later, at 0x7f0800d7 and 0x7f0800d8.
   */
  public static int btn_checkbox_checked_mtrl=0x7f0800d5;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f0800d6;

  public static int btn_checkbox_unchecked_mtrl=0x7f0800d7;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f0800d8;

  public static int btn_radio_off_mtrl=0x7f0800d9;

  public static int btn_radio_off_to_on_mtrl_animation=0x7f0800da;

  public static int btn_radio_on_mtrl=0x7f0800db;

  public static int btn_radio_on_to_off_mtrl_animation=0x7f0800dc;

  /**
   * After 0x7f0800dc the values jump by 44 to 0x7f080108, starting a run of five design_ names
   * that ends at 0x7f08010c.
   */
  public static int design_fab_background=0x7f080108;

  public static int design_ic_visibility=0x7f080109;

  public static int design_ic_visibility_off=0x7f08010a;

  public static int design_password_eye=0x7f08010b;

  public static int design_snackbar_background=0x7f08010c;

  /**
   * Jumps from 0x7f08010c by 1126 to 0x7f080572. h5_auv_back_icon precedes home_top_bar_out_icon
   * because the digit '5' (0x35) sorts below the letter 'o' (0x6F). Between these two neighbours
   * the value steps by two, 0x572 to 0x574, so even adjacent names need not be one apart.
   */
  public static int h5_auv_back_icon=0x7f080572;

  public static int home_top_bar_out_icon=0x7f080574;

  /**
   * The ic_ names from here are not contiguous. They hold 0x575, then 0x57c and 0x57d, then 0x582,
   * 0x584 to 0x586, 0x588 to 0x58b and 0x58e, so no single offset formula covers them.
   */
  public static int ic_arrow_back_black_24=0x7f080575;

  public static int ic_clear_black_24=0x7f08057c;

  public static int ic_clock_black_24dp=0x7f08057d;

  public static int ic_keyboard_black_24dp=0x7f080582;

  public static int ic_m3_chip_check=0x7f080584;

  public static int ic_m3_chip_checked_circle=0x7f080585;

  public static int ic_m3_chip_close=0x7f080586;

  public static int ic_mtrl_checked_circle=0x7f080588;

  public static int ic_mtrl_chip_checked_black=0x7f080589;

  public static int ic_mtrl_chip_checked_circle=0x7f08058a;

  public static int ic_mtrl_chip_close_circle=0x7f08058b;

  public static int ic_search_black_24=0x7f08058e;

  /**
   * Opens a run of 45 contiguous values, 0x7f080590 through 0x7f0805bc, holding every jz_ name.
   * Inside this run a field's value is 0x7f080590 plus its zero-based position. For example
   * jz_dialog_progress, the 26th name, holds 0x7f080590 + 25 = 0x7f0805a9.
   */
  public static int jz_add_volume=0x7f080590;

  /**
   * Each _normal name in this run is followed directly by its _pressed partner, because 'n' sorts
   * before 'p'. For the seven pairs (back, back_tiny, pause, play, restart, seek_thumb, share) the
   * pressed value is the normal value plus one, here 0x7f080591 and 0x7f080592.
   */
  public static int jz_back_normal=0x7f080591;

  public static int jz_back_pressed=0x7f080592;

  public static int jz_back_tiny_normal=0x7f080593;

  public static int jz_back_tiny_pressed=0x7f080594;

  public static int jz_backward_icon=0x7f080595;

  /**
   * The battery_level suffixes follow string order, not numeric order: 10, 100, 30, 50, 70, 90. So
   * jz_battery_level_100 holds 0x7f080597, lower than jz_battery_level_30 at 0x7f080598. Code that
   * maps a level number to one of these fields must name the fields one by one rather than assume
   * the value grows with the level.
   */
  public static int jz_battery_level_10=0x7f080596;

  public static int jz_battery_level_100=0x7f080597;

  public static int jz_battery_level_30=0x7f080598;

  public static int jz_battery_level_50=0x7f080599;

  public static int jz_battery_level_70=0x7f08059a;

  public static int jz_battery_level_90=0x7f08059b;

  public static int jz_bottom_bg=0x7f08059c;

  public static int jz_bottom_progress=0x7f08059d;

  public static int jz_bottom_seek_progress=0x7f08059e;

  public static int jz_bottom_seek_thumb=0x7f08059f;

  public static int jz_brightness_video=0x7f0805a0;

  public static int jz_clarity_popwindow_bg=0x7f0805a1;

  public static int jz_click_back_selector=0x7f0805a2;

  public static int jz_click_back_tiny_selector=0x7f0805a3;

  public static int jz_click_pause_selector=0x7f0805a4;

  public static int jz_click_play_selector=0x7f0805a5;

  public static int jz_click_replay_selector=0x7f0805a6;

  public static int jz_click_share_selector=0x7f0805a7;

  public static int jz_close_volume=0x7f0805a8;

  public static int jz_dialog_progress=0x7f0805a9;

  public static int jz_dialog_progress_bg=0x7f0805aa;

  public static int jz_enlarge=0x7f0805ab;

  public static int jz_forward_icon=0x7f0805ac;

  public static int jz_loading=0x7f0805ad;

  public static int jz_loading_bg=0x7f0805ae;

  public static int jz_pause_normal=0x7f0805af;

  public static int jz_pause_pressed=0x7f0805b0;

  public static int jz_play_normal=0x7f0805b1;

  public static int jz_play_pressed=0x7f0805b2;

  public static int jz_restart_normal=0x7f0805b3;

  public static int jz_restart_pressed=0x7f0805b4;

  public static int jz_seek_thumb_normal=0x7f0805b5;

  public static int jz_seek_thumb_pressed=0x7f0805b6;

  public static int jz_share_normal=0x7f0805b7;

  public static int jz_share_pressed=0x7f0805b8;

  public static int jz_shrink=0x7f0805b9;

  public static int jz_title_bg=0x7f0805ba;

  public static int jz_volume_icon=0x7f0805bb;

  public static int jz_volume_progress_bg=0x7f0805bc;

  /**
   * After 0x7f0805bc the values resume at 0x7f0805be. Among the ten m3_ names they also step by
   * two, from 0x5bf to 0x5c1 and from 0x5c4 to 0x5c6, so these fields span 0x5be to 0x5c9 without
   * being contiguous.
   */
  public static int m3_avd_hide_password=0x7f0805be;

  public static int m3_avd_show_password=0x7f0805bf;

  public static int m3_password_eye=0x7f0805c1;

  public static int m3_popupmenu_background_overlay=0x7f0805c2;

  public static int m3_radiobutton_ripple=0x7f0805c3;

  public static int m3_selection_control_ripple=0x7f0805c4;

  public static int m3_tabs_background=0x7f0805c6;

  public static int m3_tabs_line_indicator=0x7f0805c7;

  public static int m3_tabs_rounded_line_indicator=0x7f0805c8;

  public static int m3_tabs_transparent_background=0x7f0805c9;

  /**
   * The ten material_ names take contiguous values 0x7f0805ca through 0x7f0805d3, following the
   * last m3_ value 0x7f0805c9 without a break. That makes 0x5c6 through 0x5d3 one unbroken stretch
   * of 14 values.
   */
  public static int material_cursor_drawable=0x7f0805ca;

  public static int material_ic_calendar_black_24dp=0x7f0805cb;

  public static int material_ic_clear_black_24dp=0x7f0805cc;

  public static int material_ic_edit_black_24dp=0x7f0805cd;

  /**
   * The four keyboard_arrow names are ordered left, next, previous, right by string order, so the
   * opposite pairs left/right and next/previous are not adjacent and sit three and one values
   * apart.
   */
  public static int material_ic_keyboard_arrow_left_black_24dp=0x7f0805ce;

  public static int material_ic_keyboard_arrow_next_black_24dp=0x7f0805cf;

  public static int material_ic_keyboard_arrow_previous_black_24dp=0x7f0805d0;

  public static int material_ic_keyboard_arrow_right_black_24dp=0x7f0805d1;

  public static int material_ic_menu_arrow_down_black_24dp=0x7f0805d2;

  public static int material_ic_menu_arrow_up_black_24dp=0x7f0805d3;

  /**
   * Jumps from 0x7f0805d3 by 12 to 0x7f0805df and starts 46 contiguous values that run through
   * notification_icon_background at 0x7f08060c. The hex carry from 0x7f0805ff to 0x7f080600 along
   * the way is still a step of one.
   */
  public static int mtrl_bottomsheet_drag_handle=0x7f0805df;

  /**
   * mtrl_checkbox_button comes first as the prefix of the next nine names. Its suffixed forms sort
   * by their first differing letter: _checked_unchecked ('c') before _icon ('i') before
   * _unchecked_checked ('u'). So mtrl_checkbox_button_unchecked_checked lies nine values later, at
   * 0x7f0805e9, not next to its base.
   */
  public static int mtrl_checkbox_button=0x7f0805e0;

  public static int mtrl_checkbox_button_checked_unchecked=0x7f0805e1;

  public static int mtrl_checkbox_button_icon=0x7f0805e2;

  public static int mtrl_checkbox_button_icon_checked_indeterminate=0x7f0805e3;

  public static int mtrl_checkbox_button_icon_checked_unchecked=0x7f0805e4;

  public static int mtrl_checkbox_button_icon_indeterminate_checked=0x7f0805e5;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked=0x7f0805e6;

  public static int mtrl_checkbox_button_icon_unchecked_checked=0x7f0805e7;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate=0x7f0805e8;

  public static int mtrl_checkbox_button_unchecked_checked=0x7f0805e9;

  public static int mtrl_dialog_background=0x7f0805ea;

  public static int mtrl_dropdown_arrow=0x7f0805eb;

  public static int mtrl_ic_arrow_drop_down=0x7f0805ec;

  public static int mtrl_ic_arrow_drop_up=0x7f0805ed;

  public static int mtrl_ic_cancel=0x7f0805ee;

  public static int mtrl_ic_check_mark=0x7f0805ef;

  public static int mtrl_ic_checkbox_checked=0x7f0805f0;

  public static int mtrl_ic_checkbox_unchecked=0x7f0805f1;

  public static int mtrl_ic_error=0x7f0805f2;

  public static int mtrl_ic_indeterminate=0x7f0805f3;

  public static int mtrl_navigation_bar_item_background=0x7f0805f4;

  public static int mtrl_popupmenu_background=0x7f0805f5;

  public static int mtrl_popupmenu_background_overlay=0x7f0805f6;

  /**
   * The ten mtrl_switch_thumb names run from 0x7f0805f7 to 0x7f080600. The carry from 0x5ff to
   * 0x600 is a normal step of one, so the last, mtrl_switch_thumb_unchecked_pressed, is 0x7f0805f7
   * + 9.
   */
  public static int mtrl_switch_thumb=0x7f0805f7;

  public static int mtrl_switch_thumb_checked=0x7f0805f8;

  public static int mtrl_switch_thumb_checked_pressed=0x7f0805f9;

  public static int mtrl_switch_thumb_checked_unchecked=0x7f0805fa;

  public static int mtrl_switch_thumb_pressed=0x7f0805fb;

  public static int mtrl_switch_thumb_pressed_checked=0x7f0805fc;

  public static int mtrl_switch_thumb_pressed_unchecked=0x7f0805fd;

  public static int mtrl_switch_thumb_unchecked=0x7f0805fe;

  public static int mtrl_switch_thumb_unchecked_checked=0x7f0805ff;

  public static int mtrl_switch_thumb_unchecked_pressed=0x7f080600;

  public static int mtrl_switch_track=0x7f080601;

  public static int mtrl_switch_track_decoration=0x7f080602;

  public static int mtrl_tabs_default_indicator=0x7f080603;

  public static int navigation_empty_icon=0x7f080604;

  public static int notification_action_background=0x7f080605;

  public static int notification_bg=0x7f080606;

  public static int notification_bg_low=0x7f080607;

  public static int notification_bg_low_normal=0x7f080608;

  public static int notification_bg_low_pressed=0x7f080609;

  public static int notification_bg_normal=0x7f08060a;

  public static int notification_bg_normal_pressed=0x7f08060b;

  public static int notification_icon_background=0x7f08060c;

  /**
   * No field holds 0x7f08060d, so this field is 0x7f08060c + 2. A new contiguous run of ten
   * values, 0x60e through 0x617, follows and ends with retry_bg.
   */
  public static int notification_template_icon_bg=0x7f08060e;

  public static int notification_template_icon_low_bg=0x7f08060f;

  public static int notification_tile_bg=0x7f080610;

  public static int notify_panel_notification_icon_bg=0x7f080611;

  public static int notify_tips_bg=0x7f080612;

  public static int prompt_dialog_icon=0x7f080613;

  public static int prompt_dialog_more_icon=0x7f080614;

  public static int remaining_bg=0x7f080615;

  public static int remaining_icon=0x7f080616;

  public static int retry_bg=0x7f080617;

  /**
   * shadow_left at 0x7f080619 and test_level_drawable at 0x7f08061b each sit two away from the
   * field before them. The two tooltip_frame names then take 0x61c and 0x61d, dark before light.
   */
  public static int shadow_left=0x7f080619;

  public static int test_level_drawable=0x7f08061b;

  public static int tooltip_frame_dark=0x7f08061c;

  public static int tooltip_frame_light=0x7f08061d;

  /**
   * Opens the final and largest run: from here to the end, 839 names take every value from
   * 0x7f08062a to 0x7f080970 without a break, after a jump of 13 from 0x7f08061d. A field's value
   * in this run is 0x7f08062a plus its zero-based position. For example
   * uiva_dra_corners3dp_black20 is position 225, so it holds 0x7f08062a + 225 = 0x7f08070b.
   */
  public static int uiva_dra_award_progress=0x7f08062a;

  public static int uiva_dra_award_progress_bar=0x7f08062b;

  /**
   * The four alertbutton suffixes sort bottom, left, none, right, which is alphabetical and not
   * any layout order, so the values 0x62c to 0x62f do not follow the position words.
   */
  public static int uiva_dra_bg_alertbutton_bottom=0x7f08062c;

  public static int uiva_dra_bg_alertbutton_left=0x7f08062d;

  public static int uiva_dra_bg_alertbutton_none=0x7f08062e;

  public static int uiva_dra_bg_alertbutton_right=0x7f08062f;

  public static int uiva_dra_bg_alertview_alert=0x7f080630;

  public static int uiva_dra_bg_anchor=0x7f080631;

  /**
   * Circle suffixes that start with a digit sort before ones that start with a letter, so
   * uiva_dra_bg_circle_884dff_20p is the first circle name. uiva_dra_bg_circle_white precedes its
   * _10p, _20p and _40p forms because it is their prefix, which places it at 0x7f080637 and them
   * at 0x638 to 0x63a.
   */
  public static int uiva_dra_bg_circle_884dff_20p=0x7f080632;

  public static int uiva_dra_bg_circle_black_40p=0x7f080633;

  public static int uiva_dra_bg_circle_f2b91_50=0x7f080634;

  public static int uiva_dra_bg_circle_f83eb8_20p=0x7f080635;

  public static int uiva_dra_bg_circle_ff4d4d=0x7f080636;

  public static int uiva_dra_bg_circle_white=0x7f080637;

  public static int uiva_dra_bg_circle_white_10p=0x7f080638;

  public static int uiva_dra_bg_circle_white_20p=0x7f080639;

  public static int uiva_dra_bg_circle_white_40p=0x7f08063a;

  public static int uiva_dra_bg_matching=0x7f08063b;

  public static int uiva_dra_bg_video_play_btm=0x7f08063c;

  public static int uiva_dra_bg_video_play_top=0x7f08063d;

  public static int uiva_dra_btm_btn_bg=0x7f08063e;

  public static int uiva_dra_btn_disable_select=0x7f08063f;

  public static int uiva_dra_btn_enable_select=0x7f080640;

  public static int uiva_dra_btn_lottery_start=0x7f080641;

  public static int uiva_dra_btn_select=0x7f080642;

  public static int uiva_dra_btn_send_msg=0x7f080643;

  public static int uiva_dra_chat_call_pick_up_animation=0x7f080644;

  public static int uiva_dra_chat_emoji_icon=0x7f080645;

  public static int uiva_dra_chat_play_voice_animation=0x7f080646;

  public static int uiva_dra_chat_play_voice_animation_other=0x7f080647;

  public static int uiva_dra_check_box_pay=0x7f080648;

  public static int uiva_dra_check_box_remind=0x7f080649;

  public static int uiva_dra_circle_progressbar=0x7f08064a;

  public static int uiva_dra_coin_best_value_bg=0x7f08064b;

  public static int uiva_dra_common_btn=0x7f08064c;

  public static int uiva_dra_common_btn_disablel=0x7f08064d;

  public static int uiva_dra_common_btn_normal=0x7f08064e;

  public static int uiva_dra_common_btn_selected=0x7f08064f;

  public static int uiva_dra_common_button_effect=0x7f080650;

  /**
   * The uiva_dra_corners names sort character by character after "corners", not by the embedded
   * number. The order is corners0dp, corners10dp, corners12dp, corners135dp, corners13dp and
   * onward, with corners3dp, corners4dp, corners6dp, corners80dp and corners8dp near the end. Code
   * that needs these in numeric order of the number must list the fields by name.
   */
  public static int uiva_dra_corners0dp_graditen_black40p=0x7f080651;

  public static int uiva_dra_corners10dp_3aebff_00ccff=0x7f080652;

  public static int uiva_dra_corners10dp_f6f6fa=0x7f080653;

  public static int uiva_dra_corners10dp_ff3b7d=0x7f080654;

  public static int uiva_dra_corners10dp_ff4d4d=0x7f080655;

  public static int uiva_dra_corners10dp_graditen_ff4d4d_ff4dfb=0x7f080656;

  public static int uiva_dra_corners10dp_white=0x7f080657;

  public static int uiva_dra_corners12dp_0dcc85=0x7f080658;

  public static int uiva_dra_corners12dp_2c2c2f=0x7f080659;

  public static int uiva_dra_corners12dp_303035=0x7f08065a;

  public static int uiva_dra_corners12dp_3e3e4a_bottom=0x7f08065b;

  public static int uiva_dra_corners12dp_3f3f4b=0x7f08065c;

  public static int uiva_dra_corners12dp_5a5ada=0x7f08065d;

  public static int uiva_dra_corners12dp_5a5ada_bottom=0x7f08065e;

  public static int uiva_dra_corners12dp_884dff=0x7f08065f;

  public static int uiva_dra_corners12dp_884dff_bottom=0x7f080660;

  public static int uiva_dra_corners12dp_black40=0x7f080661;

  public static int uiva_dra_corners12dp_black80p=0x7f080662;

  public static int uiva_dra_corners12dp_common_bg=0x7f080663;

  public static int uiva_dra_corners12dp_e8148b=0x7f080664;

  public static int uiva_dra_corners12dp_f3f1f9_50p=0x7f080665;

  public static int uiva_dra_corners12dp_f4b53f=0x7f080666;

  public static int uiva_dra_corners12dp_f6f6f6_bottom=0x7f080667;

  public static int uiva_dra_corners12dp_f6f6fa_bottom=0x7f080668;

  public static int uiva_dra_corners12dp_ff4dfb_bottom=0x7f080669;

  public static int uiva_dra_corners12dp_ffa900=0x7f08066a;

  public static int uiva_dra_corners12dp_fff4dc=0x7f08066b;

  public static int uiva_dra_corners12dp_graded_de3ef7_0e74ef=0x7f08066c;

  public static int uiva_dra_corners12dp_gradient_ff5bc0_e42247=0x7f08066d;

  public static int uiva_dra_corners12dp_stroke_1dp_5a5ada=0x7f08066e;

  public static int uiva_dra_corners12dp_stroke_1dp_f6f6fa=0x7f08066f;

  public static int uiva_dra_corners12dp_stroke_3dp_09d2d3=0x7f080670;

  public static int uiva_dra_corners12dp_stroke_4dp_3e3e4a=0x7f080671;

  public static int uiva_dra_corners12dp_stroke_4dp_884dff=0x7f080672;

  public static int uiva_dra_corners12dp_stroke_4dp_f6f6fa=0x7f080673;

  public static int uiva_dra_corners12dp_stroke_4dp_f6f6fa_white=0x7f080674;

  public static int uiva_dra_corners12dp_stroke_4dp_ff4d5b=0x7f080675;

  /**
   * uiva_dra_corners12dp_top_white precedes uiva_dra_corners12dp_white because 't' sorts before
   * 'w'. The white form is then followed by its prefix-extended white10p at 0x7f080678.
   */
  public static int uiva_dra_corners12dp_top_white=0x7f080676;

  public static int uiva_dra_corners12dp_white=0x7f080677;

  public static int uiva_dra_corners12dp_white10p=0x7f080678;

  /**
   * corners135dp sorts before corners13dp because, after the shared "corners13", the digit '5'
   * (0x35) is below the letter 'd' (0x64). So uiva_dra_corners135dp_black80p at 0x7f080679 is
   * lower than uiva_dra_corners13dp_0dcc85 at 0x7f08067b.
   */
  public static int uiva_dra_corners135dp_black80p=0x7f080679;

  public static int uiva_dra_corners135dp_white_20p=0x7f08067a;

  public static int uiva_dra_corners13dp_0dcc85=0x7f08067b;

  public static int uiva_dra_corners13dp_back_40p=0x7f08067c;

  public static int uiva_dra_corners13dp_ffa900=0x7f08067d;

  public static int uiva_dra_corners14dp_0dcccc=0x7f08067e;

  public static int uiva_dra_corners14dp_141419_40p=0x7f08067f;

  public static int uiva_dra_corners14dp_black_40p=0x7f080680;

  public static int uiva_dra_corners14dp_black_80p=0x7f080681;

  public static int uiva_dra_corners14dp_f1f1f7=0x7f080682;

  public static int uiva_dra_corners14dp_ffa900=0x7f080683;

  public static int uiva_dra_corners14dp_ffd07c=0x7f080684;

  public static int uiva_dra_corners14dp_graditen_f527e9_ff9700=0x7f080685;

  public static int uiva_dra_corners14dp_white10p=0x7f080686;

  public static int uiva_dra_corners14dp_white_20p=0x7f080687;

  public static int uiva_dra_corners15dp_black80=0x7f080688;

  public static int uiva_dra_corners16dp_161419=0x7f080689;

  public static int uiva_dra_corners16dp_33fbe4ff_bottom=0x7f08068a;

  public static int uiva_dra_corners16dp_6244ff=0x7f08068b;

  public static int uiva_dra_corners16dp_884dff_60p=0x7f08068c;

  public static int uiva_dra_corners16dp_black20p=0x7f08068d;

  public static int uiva_dra_corners16dp_black60p=0x7f08068e;

  public static int uiva_dra_corners16dp_black80p=0x7f08068f;

  public static int uiva_dra_corners16dp_ef255f_bottom=0x7f080690;

  public static int uiva_dra_corners16dp_f2f2f2=0x7f080691;

  public static int uiva_dra_corners16dp_f6f6f6=0x7f080692;

  public static int uiva_dra_corners16dp_ff2e8c=0x7f080693;

  public static int uiva_dra_corners16dp_ff3b7d=0x7f080694;

  public static int uiva_dra_corners16dp_ff4d4d=0x7f080695;

  public static int uiva_dra_corners16dp_ff4d80_bottom=0x7f080696;

  public static int uiva_dra_corners16dp_graded_e4274e_df27e4=0x7f080697;

  public static int uiva_dra_corners16dp_graded_ff4d4d_ff4dfb=0x7f080698;

  public static int uiva_dra_corners16dp_gradient_ffbb17_f317ff=0x7f080699;

  public static int uiva_dra_corners16dp_graditen_884dff=0x7f08069a;

  public static int uiva_dra_corners16dp_pay_send=0x7f08069b;

  public static int uiva_dra_corners16dp_stroke_1dp_f2ecff=0x7f08069c;

  public static int uiva_dra_corners16dp_stroke_2dp_f6f6fa=0x7f08069d;

  public static int uiva_dra_corners16dp_stroke_2dp_ff4d5b=0x7f08069e;

  public static int uiva_dra_corners16dp_stroke_2dp_white=0x7f08069f;

  public static int uiva_dra_corners16dp_stroke_4dp_f6f6fa=0x7f0806a0;

  public static int uiva_dra_corners16dp_stroke_4dp_ff4d5b=0x7f0806a1;

  public static int uiva_dra_corners16dp_white=0x7f0806a2;

  public static int uiva_dra_corners16dp_white10p=0x7f0806a3;

  public static int uiva_dra_corners16dp_white15p=0x7f0806a4;

  public static int uiva_dra_corners16dp_white_20p=0x7f0806a5;

  public static int uiva_dra_corners18dp_111120_20p=0x7f0806a6;

  public static int uiva_dra_corners18dp_5050d5=0x7f0806a7;

  public static int uiva_dra_corners18dp_884dff=0x7f0806a8;

  public static int uiva_dra_corners18dp_black20p=0x7f0806a9;

  public static int uiva_dra_corners18dp_black40p=0x7f0806aa;

  public static int uiva_dra_corners18dp_black60p=0x7f0806ab;

  public static int uiva_dra_corners18dp_f6f6f6=0x7f0806ac;

  public static int uiva_dra_corners18dp_f6f6fa=0x7f0806ad;

  public static int uiva_dra_corners18dp_f7f7fa10p=0x7f0806ae;

  public static int uiva_dra_corners18dp_stroke_1dp_c7c7c7=0x7f0806af;

  public static int uiva_dra_corners18dp_stroke_2dp_white=0x7f0806b0;

  public static int uiva_dra_corners18dp_stroke_half1dp_c7c7c7=0x7f0806b1;

  /**
   * _00ccff_left and _00ccff_right are adjacent, 0x7f0806b2 and 0x7f0806b3, since they share
   * everything up to 'l' versus 'r'. Right is therefore left plus one for this pair.
   */
  public static int uiva_dra_corners20dp_00ccff_left=0x7f0806b2;

  public static int uiva_dra_corners20dp_00ccff_right=0x7f0806b3;

  public static int uiva_dra_corners20dp_common_bg=0x7f0806b4;

  public static int uiva_dra_corners20dp_f6_except_left_bottom=0x7f0806b5;

  public static int uiva_dra_corners20dp_f6_except_left_top=0x7f0806b6;

  public static int uiva_dra_corners20dp_ffcf23_except_right_bottom=0x7f0806b7;

  public static int uiva_dra_corners20dp_gradient_common_bg=0x7f0806b8;

  public static int uiva_dra_corners20dp_white=0x7f0806b9;

  public static int uiva_dra_corners20dp_white10p=0x7f0806ba;

  public static int uiva_dra_corners20dp_white15p=0x7f0806bb;

  public static int uiva_dra_corners20dp_white_except_left_bottom_stroke_6d=0x7f0806bc;

  public static int uiva_dra_corners20dp_white_except_right_bottom_stroke_6d=0x7f0806bd;

  public static int uiva_dra_corners22dp_884dff=0x7f0806be;

  public static int uiva_dra_corners22dp_black20p=0x7f0806bf;

  public static int uiva_dra_corners22dp_f8f8f810p=0x7f0806c0;

  public static int uiva_dra_corners22dp_top_2b1a40=0x7f0806c1;

  public static int uiva_dra_corners22dp_white=0x7f0806c2;

  public static int uiva_dra_corners22dp_white10p=0x7f0806c3;

  public static int uiva_dra_corners22dp_white15p=0x7f0806c4;

  public static int uiva_dra_corners24dp_4b0081_bottom=0x7f0806c5;

  public static int uiva_dra_corners24dp_5a5ada=0x7f0806c6;

  public static int uiva_dra_corners24dp_60cfd1=0x7f0806c7;

  public static int uiva_dra_corners24dp_884dff=0x7f0806c8;

  public static int uiva_dra_corners24dp_balance_first_charge_bg=0x7f0806c9;

  public static int uiva_dra_corners24dp_black20p=0x7f0806ca;

  public static int uiva_dra_corners24dp_black40p=0x7f0806cb;

  public static int uiva_dra_corners24dp_black_stoke=0x7f0806cc;

  public static int uiva_dra_corners24dp_common_bg=0x7f0806cd;

  public static int uiva_dra_corners24dp_common_bg_selector=0x7f0806ce;

  public static int uiva_dra_corners24dp_f6f6fa=0x7f0806cf;

  public static int uiva_dra_corners24dp_f7fafa=0x7f0806d0;

  public static int uiva_dra_corners24dp_fa42a0=0x7f0806d1;

  public static int uiva_dra_corners24dp_ffd422_ff9b12=0x7f0806d2;

  public static int uiva_dra_corners24dp_ffe1a3=0x7f0806d3;

  public static int uiva_dra_corners24dp_ffff58=0x7f0806d4;

  public static int uiva_dra_corners24dp_first_recharge_tips_bg=0x7f0806d5;

  public static int uiva_dra_corners24dp_graditen_7a5ada_5a5da=0x7f0806d6;

  public static int uiva_dra_corners24dp_graditen_ff4d4d_f83e63=0x7f0806d7;

  public static int uiva_dra_corners24dp_graditen_ff4d4d_f83e63_bottom=0x7f0806d8;

  public static int uiva_dra_corners24dp_graditen_ff4d4d_ff4dfb=0x7f0806d9;

  public static int uiva_dra_corners24dp_graditen_ffe6c1_fdc47d=0x7f0806da;

  /**
   * Each _rtl name directly follows its base because the base is its prefix and no other name
   * shares that prefix. msg_me_bg is 0x7f0806db and its _rtl form 0x7f0806dc; msg_ta_bg is
   * 0x7f0806dd and its _rtl form 0x7f0806de.
   */
  public static int uiva_dra_corners24dp_msg_me_bg=0x7f0806db;

  public static int uiva_dra_corners24dp_msg_me_bg_rtl=0x7f0806dc;

  public static int uiva_dra_corners24dp_msg_ta_bg=0x7f0806dd;

  public static int uiva_dra_corners24dp_msg_ta_bg_rtl=0x7f0806de;

  public static int uiva_dra_corners24dp_region_on_background=0x7f0806df;

  public static int uiva_dra_corners24dp_stroke_1px_white20p=0x7f0806e0;

  public static int uiva_dra_corners24dp_stroke_2dp_white=0x7f0806e1;

  public static int uiva_dra_corners24dp_white=0x7f0806e2;

  public static int uiva_dra_corners24dp_white10p=0x7f0806e3;

  public static int uiva_dra_corners24dp_white5p_stroke_1px_white20p=0x7f0806e4;

  public static int uiva_dra_corners25dp_6c=0x7f0806e5;

  public static int uiva_dra_corners28dp_5a5ada=0x7f0806e6;

  public static int uiva_dra_corners28dp_7a5ada_5a5ada=0x7f0806e7;

  public static int uiva_dra_corners28dp_common_bg=0x7f0806e8;

  public static int uiva_dra_corners28dp_ff3052_ff2fcf=0x7f0806e9;

  public static int uiva_dra_corners28dp_ff4d80=0x7f0806ea;

  public static int uiva_dra_corners28dp_ff9b89_f68d1f=0x7f0806eb;

  public static int uiva_dra_corners28dp_ffe1a3=0x7f0806ec;

  public static int uiva_dra_corners28dp_ffed80=0x7f0806ed;

  public static int uiva_dra_corners28dp_graditen_f317ff_ffbb17=0x7f0806ee;

  public static int uiva_dra_corners28dp_pay_bt_bg=0x7f0806ef;

  public static int uiva_dra_corners28dp_stroke_2dp_white=0x7f0806f0;

  public static int uiva_dra_corners28dp_white=0x7f0806f1;

  public static int uiva_dra_corners30dp_5a5ada=0x7f0806f2;

  public static int uiva_dra_corners30dp_5a5ada10_stroke_1dp_5a5ada=0x7f0806f3;

  public static int uiva_dra_corners30dp_graditen_ff5bfe_e42247=0x7f0806f4;

  public static int uiva_dra_corners30dp_stroke_1dp_5a5ada=0x7f0806f5;

  /**
   * uiva_dra_corners32_graditen_f83eb8_f83e63 precedes every uiva_dra_corners32dp name because,
   * after "corners32", the underscore (0x5F) sorts below 'd' (0x64).
   */
  public static int uiva_dra_corners32_graditen_f83eb8_f83e63=0x7f0806f6;

  public static int uiva_dra_corners32dp_884dff=0x7f0806f7;

  public static int uiva_dra_corners32dp_black60=0x7f0806f8;

  public static int uiva_dra_corners32dp_black80=0x7f0806f9;

  public static int uiva_dra_corners32dp_common_bg=0x7f0806fa;

  public static int uiva_dra_corners32dp_f6f6fa=0x7f0806fb;

  public static int uiva_dra_corners32dp_fffdfd=0x7f0806fc;

  public static int uiva_dra_corners32dp_gradient_ffc417_17ffbf=0x7f0806fd;

  public static int uiva_dra_corners32dp_graditen_7a5ada_5a5da=0x7f0806fe;

  public static int uiva_dra_corners32dp_stroke_2dp_white=0x7f0806ff;

  public static int uiva_dra_corners32dp_white_20p=0x7f080700;

  public static int uiva_dra_corners34dp_black20p=0x7f080701;

  public static int uiva_dra_corners36dp_3e3e47=0x7f080702;

  public static int uiva_dra_corners36dp_black60p=0x7f080703;

  public static int uiva_dra_corners36dp_common_bg=0x7f080704;

  public static int uiva_dra_corners36dp_graditen_ffd422_ff9b12=0x7f080705;

  public static int uiva_dra_corners36dp_top_white=0x7f080706;

  public static int uiva_dra_corners36dp_vip_gradient_background=0x7f080707;

  public static int uiva_dra_corners36dp_white=0x7f080708;

  public static int uiva_dra_corners38dp_18ab31=0x7f080709;

  public static int uiva_dra_corners38dp_ff4d4d=0x7f08070a;

  /**
   * The corners38dp names come before corners3dp ones, since '8' (0x38) sorts below 'd'. Likewise
   * corners80dp_ff2067_20p at 0x7f080716 precedes the corners8dp names, which start at 0x7f080717.
   */
  public static int uiva_dra_corners3dp_black20=0x7f08070b;

  public static int uiva_dra_corners3dp_ff3063=0x7f08070c;

  public static int uiva_dra_corners3dp_ffaa19=0x7f08070d;

  public static int uiva_dra_corners3dp_white=0x7f08070e;

  public static int uiva_dra_corners4dp_5a5ada=0x7f08070f;

  public static int uiva_dra_corners4dp_black40p=0x7f080710;

  public static int uiva_dra_corners4dp_e4_stroke=0x7f080711;

  public static int uiva_dra_corners4dp_end_white_20p=0x7f080712;

  public static int uiva_dra_corners4dp_ffbe00=0x7f080713;

  public static int uiva_dra_corners6dp_f6f6f6=0x7f080714;

  public static int uiva_dra_corners6dp_stroke_1dp_f1c893=0x7f080715;

  public static int uiva_dra_corners80dp_ff2067_20p=0x7f080716;

  public static int uiva_dra_corners8dp_1f1f24=0x7f080717;

  public static int uiva_dra_corners8dp_1f1f24_stork_4dp_white=0x7f080718;

  public static int uiva_dra_corners8dp_29292f=0x7f080719;

  public static int uiva_dra_corners8dp_black40p=0x7f08071a;

  public static int uiva_dra_corners8dp_black80p=0x7f08071b;

  public static int uiva_dra_corners8dp_f1eff6=0x7f08071c;

  public static int uiva_dra_corners8dp_f6f6f6=0x7f08071d;

  public static int uiva_dra_corners8dp_f6f6fa=0x7f08071e;

  public static int uiva_dra_corners8dp_ff2e8c=0x7f08071f;

  public static int uiva_dra_corners8dp_ff7839=0x7f080720;

  public static int uiva_dra_corners8dp_graditen_ff9b89_f68d1f=0x7f080721;

  public static int uiva_dra_corners8dp_white10p=0x7f080722;

  public static int uiva_dra_corners8dp_white80p=0x7f080723;

  public static int uiva_dra_corners8dp_white_20p=0x7f080724;

  /**
   * uiva_dra_cursor_primary_color follows the last corners name because "cu" sorts after "co".
   * This ends the corners stretch at 0x7f080724.
   */
  public static int uiva_dra_cursor_primary_color=0x7f080725;

  public static int uiva_dra_dialog_vip_price_bg_selector=0x7f080726;

  public static int uiva_dra_divider_4dp=0x7f080727;

  public static int uiva_dra_divider_5dp=0x7f080728;

  public static int uiva_dra_dot_white=0x7f080729;

  public static int uiva_dra_feed_video_player_bottom_progress=0x7f08072a;

  public static int uiva_dra_fill_gender_female_background_seletor=0x7f08072b;

  public static int uiva_dra_fill_gender_female_seletor=0x7f08072c;

  public static int uiva_dra_fill_gender_male_background_seletor=0x7f08072d;

  public static int uiva_dra_fill_gender_male_seletor=0x7f08072e;

  public static int uiva_dra_getmembers_dialog_main_round_selector=0x7f08072f;

  public static int uiva_dra_getmembers_dialog_super_round_selector=0x7f080730;

  public static int uiva_dra_getmembers_main_round_selector=0x7f080731;

  public static int uiva_dra_getmembers_round_bottom_selector=0x7f080732;

  public static int uiva_dra_getmembers_round_selector=0x7f080733;

  public static int uiva_dra_getmembers_super_round_selector=0x7f080734;

  public static int uiva_dra_getmembers_title_round_selector=0x7f080735;

  public static int uiva_dra_gradient_can_vip_shape=0x7f080736;

  public static int uiva_dra_gradient_circle_f83eb8_f83e63=0x7f080737;

  public static int uiva_dra_gradient_circle_ff2fcf_ff3052=0x7f080738;

  /**
   * The gradient_conners names sort before uiva_dra_gradient_corners66dp_circle_ff2fcf_ff3052
   * because 'n' precedes 'r' at the first differing position. Ordering uses the names exactly as
   * written, so these related-looking names are not interleaved by number.
   */
  public static int uiva_dra_gradient_conners16dp_dc31ff_6510ff=0x7f080739;

  public static int uiva_dra_gradient_conners18dp_ff4d4d_ff4dfb=0x7f08073a;

  public static int uiva_dra_gradient_conners24dp_ce66ff_4e52ff=0x7f08073b;

  public static int uiva_dra_gradient_conners24dp_first_recharge_bg=0x7f08073c;

  public static int uiva_dra_gradient_conners28dp_dc31ff_6510ff=0x7f08073d;

  public static int uiva_dra_gradient_conners28dp_ff4d4d_ff4dfb=0x7f08073e;

  public static int uiva_dra_gradient_conners28dp_ffc091_ffe9d9=0x7f08073f;

  public static int uiva_dra_gradient_conners28dp_ffdd8b_fff1bf=0x7f080740;

  public static int uiva_dra_gradient_conners32dp_ff4d4d_ff4dfb=0x7f080741;

  public static int uiva_dra_gradient_conners36dp_f83eb8_f83e63=0x7f080742;

  public static int uiva_dra_gradient_corners66dp_circle_ff2fcf_ff3052=0x7f080743;

  public static int uiva_dra_gradient_gender_female=0x7f080744;

  public static int uiva_dra_gradient_gender_male=0x7f080745;

  public static int uiva_dra_gradient_media_vip_bg=0x7f080746;

  /**
   * Each uiva_dra_gradient_vip_bgN is followed directly by its _c12dp form, so for N from 1 to 4
   * the _c12dp value is the plain value plus one, here 0x7f080747 and 0x7f080748. The plain values
   * step by two: bg2 is bg1 + 2.
   */
  public static int uiva_dra_gradient_vip_bg1=0x7f080747;

  public static int uiva_dra_gradient_vip_bg1_c12dp=0x7f080748;

  public static int uiva_dra_gradient_vip_bg2=0x7f080749;

  public static int uiva_dra_gradient_vip_bg2_c12dp=0x7f08074a;

  public static int uiva_dra_gradient_vip_bg3=0x7f08074b;

  public static int uiva_dra_gradient_vip_bg3_c12dp=0x7f08074c;

  public static int uiva_dra_gradient_vip_bg4=0x7f08074d;

  public static int uiva_dra_gradient_vip_bg4_c12dp=0x7f08074e;

  /**
   * The graditen names follow all gradient ones because, after "gradi", 'e' sorts below 't'.
   */
  public static int uiva_dra_graditen_ed31ac_9611cc=0x7f08074f;

  public static int uiva_dra_graditen_f83eb8_f83e63=0x7f080750;

  /**
   * uiva_dra_home_bar_selector, uiva_dra_match_bar_selector, uiva_dra_msg_bar_selector and
   * uiva_dra_profile_bar_selector share the _bar_selector ending, but string order scatters them
   * across 0x7f080751, 0x75a, 0x75c and 0x760. No common offset links them.
   */
  public static int uiva_dra_home_bar_selector=0x7f080751;

  public static int uiva_dra_ic_camera_flash=0x7f080752;

  public static int uiva_dra_ic_phone_call_interval=0x7f080753;

  /**
   * The three socket icons are contiguous at 0x7f080754 to 0x7f080756 in the order connected,
   * connecting, disconnected. "connected" precedes "connecting" because 'e' sorts below 'i'.
   */
  public static int uiva_dra_icon_socket_connected=0x7f080754;

  public static int uiva_dra_icon_socket_connecting=0x7f080755;

  public static int uiva_dra_icon_socket_disconnected=0x7f080756;

  public static int uiva_dra_image_preview_selected=0x7f080757;

  public static int uiva_dra_indicator_shape_bg=0x7f080758;

  public static int uiva_dra_layer_list_rating_bar=0x7f080759;

  public static int uiva_dra_match_bar_selector=0x7f08075a;

  public static int uiva_dra_meida_follow_seletor=0x7f08075b;

  public static int uiva_dra_msg_bar_selector=0x7f08075c;

  public static int uiva_dra_next_seletor=0x7f08075d;

  public static int uiva_dra_panel_bg_white=0x7f08075e;

  public static int uiva_dra_panel_gift_bg=0x7f08075f;

  public static int uiva_dra_profile_bar_selector=0x7f080760;

  public static int uiva_dra_profile_followed_bg=0x7f080761;

  public static int uiva_dra_profile_followed_icon_seletor=0x7f080762;

  public static int uiva_dra_profile_liked_bg_selector=0x7f080763;

  public static int uiva_dra_profile_liked_selector=0x7f080764;

  public static int uiva_dra_profile_tips_bg=0x7f080765;

  public static int uiva_dra_quick_login_view_bg=0x7f080766;

  public static int uiva_dra_recharge_first_bg=0x7f080767;

  public static int uiva_dra_ripple_bg_white=0x7f080768;

  public static int uiva_dra_selector_call_notify_pick_up=0x7f080769;

  public static int uiva_dra_selector_checkbox=0x7f08076a;

  public static int uiva_dra_send_msg_selector=0x7f08076b;

  public static int uiva_dra_start_bg_match_animation=0x7f08076c;

  public static int uiva_dra_top_roundcorner_page_bg=0x7f08076d;

  public static int uiva_dra_video_player_bottom_progress=0x7f08076e;

  public static int uiva_dra_video_player_bottom_seek_progress=0x7f08076f;

  public static int uiva_dra_video_player_bottom_seek_thumb=0x7f080770;

  public static int uiva_dra_vip_lifetime_bg_selector=0x7f080771;

  public static int uiva_dra_vip_price_bg_selector=0x7f080772;

  /**
   * uiva_drawable_ names start here at 0x7f080773, one after the last uiva_dra_ name at
   * 0x7f080772. At the character after "uiva_dra", the underscore (0x5F) sorts below 'w' (0x77),
   * so every uiva_dra_ name precedes every uiva_drawable_ name. The busy, offline and online
   * adapter icons that open the group are contiguous, so offline is busy + 1.
   */
  public static int uiva_drawable_adapter_busy_icon=0x7f080773;

  public static int uiva_drawable_adapter_offline_icon=0x7f080774;

  public static int uiva_drawable_adapter_online_icon=0x7f080775;

  public static int uiva_drawable_ads_award_bg=0x7f080776;

  public static int uiva_drawable_ads_content_icon=0x7f080777;

  public static int uiva_drawable_ads_logo=0x7f080778;

  public static int uiva_drawable_anchor_vip_icon=0x7f080779;

  public static int uiva_drawable_app_unit_icon=0x7f08077a;

  public static int uiva_drawable_appbar_camera_icon=0x7f08077b;

  public static int uiva_drawable_appbar_lock_icon=0x7f08077c;

  public static int uiva_drawable_appbar_normal_icon=0x7f08077d;

  public static int uiva_drawable_appbar_video_icon=0x7f08077e;

  public static int uiva_drawable_arrow_down=0x7f08077f;

  public static int uiva_drawable_award_bt_bg=0x7f080780;

  public static int uiva_drawable_award_call_icon=0x7f080781;

  public static int uiva_drawable_award_info_oncall_icon=0x7f080782;

  public static int uiva_drawable_award_main_pg_icon=0x7f080783;

  public static int uiva_drawable_award_recharge_icon=0x7f080784;

  public static int uiva_drawable_balance_best_bg=0x7f080785;

  public static int uiva_drawable_balance_bg=0x7f080786;

  public static int uiva_drawable_balance_discount_bg=0x7f080787;

  public static int uiva_drawable_balance_head_background=0x7f080788;

  public static int uiva_drawable_balance_icon=0x7f080789;

  /**
   * uiva_drawable_balance_item_bg is followed by bg1 to bg4, so bgN = 0x7f08078a + N for N from 1
   * to 4. The icon set below works the same way from 0x7f08078f, putting icon5 at 0x7f080794.
   */
  public static int uiva_drawable_balance_item_bg=0x7f08078a;

  public static int uiva_drawable_balance_item_bg1=0x7f08078b;

  public static int uiva_drawable_balance_item_bg2=0x7f08078c;

  public static int uiva_drawable_balance_item_bg3=0x7f08078d;

  public static int uiva_drawable_balance_item_bg4=0x7f08078e;

  public static int uiva_drawable_balance_item_icon=0x7f08078f;

  public static int uiva_drawable_balance_item_icon1=0x7f080790;

  public static int uiva_drawable_balance_item_icon2=0x7f080791;

  public static int uiva_drawable_balance_item_icon3=0x7f080792;

  public static int uiva_drawable_balance_item_icon4=0x7f080793;

  public static int uiva_drawable_balance_item_icon5=0x7f080794;

  public static int uiva_drawable_balance_me_bg=0x7f080795;

  public static int uiva_drawable_balance_top_background=0x7f080796;

  public static int uiva_drawable_bg_chat_oppoze_card_follower=0x7f080797;

  public static int uiva_drawable_bg_experience_card=0x7f080798;

  public static int uiva_drawable_bg_gift_item_big=0x7f080799;

  public static int uiva_drawable_bg_gift_item_middle=0x7f08079a;

  public static int uiva_drawable_bg_gift_item_normal=0x7f08079b;

  public static int uiva_drawable_bg_gift_selected=0x7f08079c;

  public static int uiva_drawable_bg_login_view=0x7f08079d;

  public static int uiva_drawable_bg_match_desc=0x7f08079e;

  public static int uiva_drawable_bg_page_common_fuzzy=0x7f08079f;

  public static int uiva_drawable_bg_splash=0x7f0807a0;

  public static int uiva_drawable_bg_start_match=0x7f0807a1;

  public static int uiva_drawable_btn_selected=0x7f0807a2;

  public static int uiva_drawable_btn_unselected=0x7f0807a3;

  public static int uiva_drawable_call_from_icon=0x7f0807a4;

  public static int uiva_drawable_call_icon=0x7f0807a5;

  public static int uiva_drawable_call_record_bg=0x7f0807a6;

  public static int uiva_drawable_call_record_icon=0x7f0807a7;

  public static int uiva_drawable_call_to_icon=0x7f0807a8;

  public static int uiva_drawable_call_vip_call_bg=0x7f0807a9;

  public static int uiva_drawable_charge_coin_discount_bg=0x7f0807aa;

  /**
   * charge_coins_icon and its numbered forms 1 to 5 are contiguous, so iconN = 0x7f0807ab + N,
   * giving icon5 = 0x7f0807b0.
   */
  public static int uiva_drawable_charge_coins_icon=0x7f0807ab;

  public static int uiva_drawable_charge_coins_icon1=0x7f0807ac;

  public static int uiva_drawable_charge_coins_icon2=0x7f0807ad;

  public static int uiva_drawable_charge_coins_icon3=0x7f0807ae;

  public static int uiva_drawable_charge_coins_icon4=0x7f0807af;

  public static int uiva_drawable_charge_coins_icon5=0x7f0807b0;

  public static int uiva_drawable_charge_discount_bg=0x7f0807b1;

  public static int uiva_drawable_chat_btn_play=0x7f0807b2;

  /**
   * The chat busy, offline and online names are not contiguous. chat_call_icon, chat_emoji_icon,
   * chat_emoji_on_icon and chat_lock sort between them, so offline is busy + 5 (0x7b3 to 0x7b8),
   * while in the adapter and chat_detail_status trios it is busy + 1.
   */
  public static int uiva_drawable_chat_busy_icon=0x7f0807b3;

  public static int uiva_drawable_chat_call_icon=0x7f0807b4;

  public static int uiva_drawable_chat_emoji_icon=0x7f0807b5;

  public static int uiva_drawable_chat_emoji_on_icon=0x7f0807b6;

  public static int uiva_drawable_chat_lock=0x7f0807b7;

  public static int uiva_drawable_chat_offline_icon=0x7f0807b8;

  public static int uiva_drawable_chat_online_icon=0x7f0807b9;

  public static int uiva_drawable_chat_top_call_icon=0x7f0807ba;

  public static int uiva_drawable_chat_top_gradient_bg=0x7f0807bb;

  public static int uiva_drawable_chat_user_vip_icon=0x7f0807bc;

  /**
   * uiva_drawable_checkbox_checked precedes uiva_drawable_checkbox_normal because 'c' sorts before
   * 'n'. So here the checked form is the lower value, the reverse of the normal-then-selected
   * pairs found elsewhere.
   */
  public static int uiva_drawable_checkbox_checked=0x7f0807bd;

  public static int uiva_drawable_checkbox_normal=0x7f0807be;

  public static int uiva_drawable_checkin_bg=0x7f0807bf;

  public static int uiva_drawable_closed_x_icon=0x7f0807c0;

  public static int uiva_drawable_common_back_icon=0x7f0807c1;

  public static int uiva_drawable_common_closed_circle_icon=0x7f0807c2;

  public static int uiva_drawable_cover_vip_collect_bg=0x7f0807c3;

  public static int uiva_drawable_curve_indictor_icon=0x7f0807c4;

  public static int uiva_drawable_custom_service_icon=0x7f0807c5;

  public static int uiva_drawable_daily_reward_close=0x7f0807c6;

  public static int uiva_drawable_daily_reward_item_demo_left=0x7f0807c7;

  public static int uiva_drawable_daily_reward_item_demo_right=0x7f0807c8;

  public static int uiva_drawable_daily_reward_item_get_premium_dialog_bg=0x7f0807c9;

  public static int uiva_drawable_daily_reward_item_get_reward_dialog_bg=0x7f0807ca;

  /**
   * Each daily_reward_item left or middle name is followed by its _active form, since the base is
   * the prefix. The active value is the plain value plus one: left 0x7f0807cb and left_active
   * 0x7f0807cc.
   */
  public static int uiva_drawable_daily_reward_item_left=0x7f0807cb;

  public static int uiva_drawable_daily_reward_item_left_active=0x7f0807cc;

  public static int uiva_drawable_daily_reward_item_middle=0x7f0807cd;

  public static int uiva_drawable_daily_reward_item_middle_active=0x7f0807ce;

  public static int uiva_drawable_daily_reward_item_reward_bg=0x7f0807cf;

  public static int uiva_drawable_daily_reward_item_reward_icon_coins=0x7f0807d0;

  public static int uiva_drawable_daily_reward_item_reward_icon_coins_big=0x7f0807d1;

  public static int uiva_drawable_daily_reward_item_reward_icon_vips=0x7f0807d2;

  public static int uiva_drawable_daily_reward_item_reward_icon_vips_big=0x7f0807d3;

  /**
   * right1 to right5 come before right_active1 to right_active5 because a digit (0x31 and up)
   * sorts below the underscore (0x5F). So right_activeN = rightN + 5; for example right_active3 is
   * 0x7f0807d6 + 5 = 0x7f0807db.
   */
  public static int uiva_drawable_daily_reward_item_right1=0x7f0807d4;

  public static int uiva_drawable_daily_reward_item_right2=0x7f0807d5;

  public static int uiva_drawable_daily_reward_item_right3=0x7f0807d6;

  public static int uiva_drawable_daily_reward_item_right4=0x7f0807d7;

  public static int uiva_drawable_daily_reward_item_right5=0x7f0807d8;

  public static int uiva_drawable_daily_reward_item_right_active1=0x7f0807d9;

  public static int uiva_drawable_daily_reward_item_right_active2=0x7f0807da;

  public static int uiva_drawable_daily_reward_item_right_active3=0x7f0807db;

  public static int uiva_drawable_daily_reward_item_right_active4=0x7f0807dc;

  public static int uiva_drawable_daily_reward_item_right_active5=0x7f0807dd;

  public static int uiva_drawable_daily_reward_items_bg=0x7f0807de;

  public static int uiva_drawable_daily_reward_paid_check=0x7f0807df;

  public static int uiva_drawable_daily_reward_reminder_to_buy_bg=0x7f0807e0;

  public static int uiva_drawable_daily_reward_reminder_to_buy_icon=0x7f0807e1;

  public static int uiva_drawable_daily_reward_reminder_to_buy_icon_lock=0x7f0807e2;

  public static int uiva_drawable_daily_reward_title_bg=0x7f0807e3;

  public static int uiva_drawable_defalut_user_icon=0x7f0807e4;

  public static int uiva_drawable_default_check=0x7f0807e5;

  public static int uiva_drawable_default_error=0x7f0807e6;

  public static int uiva_drawable_dialog_closed_icon=0x7f0807e7;

  public static int uiva_drawable_dialog_drak_closed_icon=0x7f0807e8;

  public static int uiva_drawable_dialog_girls_bg=0x7f0807e9;

  public static int uiva_drawable_dialog_lottery_close=0x7f0807ea;

  /**
   * uiva_drawable_dialog_super_vip__lifttime_icon, with its double underscore, sorts before
   * uiva_drawable_dialog_super_vip_icon because '_' (0x5F) is below 'i' (0x69). That is why it
   * takes the lower value, 0x7f0807eb.
   */
  public static int uiva_drawable_dialog_super_vip__lifttime_icon=0x7f0807eb;

  public static int uiva_drawable_dialog_super_vip_icon=0x7f0807ec;

  public static int uiva_drawable_dialog_vip_bg=0x7f0807ed;

  public static int uiva_drawable_discover_card_bg=0x7f0807ee;

  public static int uiva_drawable_discover_normal_icon=0x7f0807ef;

  public static int uiva_drawable_discover_selected_icon=0x7f0807f0;

  public static int uiva_drawable_disturb_icon=0x7f0807f1;

  public static int uiva_drawable_drawer_shadow=0x7f0807f2;

  public static int uiva_drawable_edit_head_icon=0x7f0807f3;

  public static int uiva_drawable_empty_photo=0x7f0807f4;

  public static int uiva_drawable_error_tips_icon=0x7f0807f5;

  public static int uiva_drawable_experience_card_stamp=0x7f0807f6;

  public static int uiva_drawable_facebook_login_icon=0x7f0807f7;

  public static int uiva_drawable_feed_bg_preview=0x7f0807f8;

  public static int uiva_drawable_feed_close=0x7f0807f9;

  public static int uiva_drawable_feed_coin=0x7f0807fa;

  public static int uiva_drawable_feed_confirm_pay_coin=0x7f0807fb;

  public static int uiva_drawable_feed_flag_video=0x7f0807fc;

  public static int uiva_drawable_feed_gift=0x7f0807fd;

  public static int uiva_drawable_feed_gift_btm=0x7f0807fe;

  public static int uiva_drawable_feed_lock_img=0x7f0807ff;

  public static int uiva_drawable_feed_lock_video=0x7f080800;

  public static int uiva_drawable_feed_media_lock=0x7f080801;

  public static int uiva_drawable_feed_msg=0x7f080802;

  public static int uiva_drawable_feed_msg_btm=0x7f080803;

  public static int uiva_drawable_feed_phone_call=0x7f080804;

  public static int uiva_drawable_feed_phone_call_btm=0x7f080805;

  public static int uiva_drawable_feed_sent_gift_bg=0x7f080806;

  public static int uiva_drawable_feed_video_flag=0x7f080807;

  public static int uiva_drawable_feed_video_pause=0x7f080808;

  public static int uiva_drawable_feed_video_play=0x7f080809;

  public static int uiva_drawable_feed_video_seek_handle=0x7f08080a;

  public static int uiva_drawable_fill_camera_icon=0x7f08080b;

  public static int uiva_drawable_fill_gender_female_icon=0x7f08080c;

  public static int uiva_drawable_fill_gender_female_unseleted_icon=0x7f08080d;

  public static int uiva_drawable_fill_gender_male_icon=0x7f08080e;

  public static int uiva_drawable_fill_gender_male_unseleted_icon=0x7f08080f;

  public static int uiva_drawable_fill_gender_tips_icon=0x7f080810;

  public static int uiva_drawable_first_charge_float_content_bg=0x7f080811;

  public static int uiva_drawable_first_charge_float_content_shape_bg=0x7f080812;

  public static int uiva_drawable_first_charge_float_count_down_bg=0x7f080813;

  public static int uiva_drawable_first_charge_float_img=0x7f080814;

  public static int uiva_drawable_first_charge_float_option_bg=0x7f080815;

  public static int uiva_drawable_first_coins_icon=0x7f080816;

  public static int uiva_drawable_first_discount_bg=0x7f080817;

  public static int uiva_drawable_first_vip_icon=0x7f080818;

  public static int uiva_drawable_following_icon=0x7f080819;

  public static int uiva_drawable_free_bg=0x7f08081a;

  public static int uiva_drawable_free_video_card_dialog_bg=0x7f08081b;

  public static int uiva_drawable_get_award_detail_bg=0x7f08081c;

  public static int uiva_drawable_get_vip_bg=0x7f08081d;

  public static int uiva_drawable_get_vip_left_div_bg=0x7f08081e;

  public static int uiva_drawable_get_vip_right_div_bg=0x7f08081f;

  public static int uiva_drawable_get_vip_top_bg=0x7f080820;

  public static int uiva_drawable_getmember_top_bg=0x7f080821;

  public static int uiva_drawable_getmember_top_icon=0x7f080822;

  public static int uiva_drawable_global_icon=0x7f080823;

  public static int uiva_drawable_google_login_icon=0x7f080824;

  public static int uiva_drawable_green_dialog_bg=0x7f080825;

  public static int uiva_drawable_host_background=0x7f080826;

  public static int uiva_drawable_hot_background=0x7f080827;

  public static int uiva_drawable_hot_msg_icon=0x7f080828;

  public static int uiva_drawable_hot_shadow_background=0x7f080829;

  public static int uiva_drawable_ic_alert_view_title=0x7f08082a;

  public static int uiva_drawable_ic_arrow_down=0x7f08082b;

  public static int uiva_drawable_ic_arrow_right=0x7f08082c;

  public static int uiva_drawable_ic_at_user_selector_handle=0x7f08082d;

  public static int uiva_drawable_ic_attention=0x7f08082e;

  public static int uiva_drawable_ic_audio_open=0x7f08082f;

  public static int uiva_drawable_ic_btn_retake=0x7f080830;

  public static int uiva_drawable_ic_btn_save=0x7f080831;

  public static int uiva_drawable_ic_call_gift=0x7f080832;

  public static int uiva_drawable_ic_call_recharge=0x7f080833;

  public static int uiva_drawable_ic_camera_flash_closed=0x7f080834;

  public static int uiva_drawable_ic_camera_flash_opened=0x7f080835;

  public static int uiva_drawable_ic_camera_record_play=0x7f080836;

  public static int uiva_drawable_ic_camera_switch=0x7f080837;

  public static int uiva_drawable_ic_chat_detail_back=0x7f080838;

  public static int uiva_drawable_ic_chat_detail_call_oppize=0x7f080839;

  public static int uiva_drawable_ic_chat_detail_call_self=0x7f08083a;

  public static int uiva_drawable_ic_chat_detail_fan_count=0x7f08083b;

  public static int uiva_drawable_ic_chat_detail_more=0x7f08083c;

  public static int uiva_drawable_ic_chat_detail_status_busy=0x7f08083d;

  public static int uiva_drawable_ic_chat_detail_status_offline=0x7f08083e;

  public static int uiva_drawable_ic_chat_detail_status_online=0x7f08083f;

  public static int uiva_drawable_ic_chat_detail_tool_call_video=0x7f080840;

  public static int uiva_drawable_ic_chat_detail_tool_call_voice=0x7f080841;

  public static int uiva_drawable_ic_chat_detail_tool_camera=0x7f080842;

  public static int uiva_drawable_ic_chat_detail_tool_gallery=0x7f080843;

  public static int uiva_drawable_ic_chat_detail_tool_gift=0x7f080844;

  public static int uiva_drawable_ic_chat_detail_vip=0x7f080845;

  /**
   * The four float_heart names are contiguous, so heart_N = 0x7f080845 + N for N from 1 to 4.
   */
  public static int uiva_drawable_ic_chat_gift_float_heart_1=0x7f080846;

  public static int uiva_drawable_ic_chat_gift_float_heart_2=0x7f080847;

  public static int uiva_drawable_ic_chat_gift_float_heart_3=0x7f080848;

  public static int uiva_drawable_ic_chat_gift_float_heart_4=0x7f080849;

  public static int uiva_drawable_ic_close_image_picker=0x7f08084a;

  public static int uiva_drawable_ic_close_page_white=0x7f08084b;

  public static int uiva_drawable_ic_close_video_camera=0x7f08084c;

  public static int uiva_drawable_ic_close_video_preview=0x7f08084d;

  public static int uiva_drawable_ic_close_voice_room_setting=0x7f08084e;

  public static int uiva_drawable_ic_coin=0x7f08084f;

  public static int uiva_drawable_ic_coin_lightning_icon=0x7f080850;

  public static int uiva_drawable_ic_confirm_media=0x7f080851;

  public static int uiva_drawable_ic_custom_services=0x7f080852;

  public static int uiva_drawable_ic_earnings_bg=0x7f080853;

  public static int uiva_drawable_ic_edit_password_hidden=0x7f080854;

  public static int uiva_drawable_ic_empty_common=0x7f080855;

  public static int uiva_drawable_ic_empty_network=0x7f080856;

  public static int uiva_drawable_ic_feed_sel_camera=0x7f080857;

  public static int uiva_drawable_ic_feed_sel_no_permission=0x7f080858;

  public static int uiva_drawable_ic_gender_female_white=0x7f080859;

  public static int uiva_drawable_ic_gender_male_white=0x7f08085a;

  public static int uiva_drawable_ic_gift_panel_gold_coin=0x7f08085b;

  public static int uiva_drawable_ic_gift_panel_item_coin=0x7f08085c;

  public static int uiva_drawable_ic_induce_video_charge=0x7f08085d;

  public static int uiva_drawable_ic_logo=0x7f08085e;

  /**
   * uiva_drawable_ic_match is followed by _1 to _5, so _N = 0x7f08085f + N. Extending this to N =
   * 6 lands on uiva_drawable_ic_match_back at 0x7f080865, so the formula holds only up to 5.
   */
  public static int uiva_drawable_ic_match=0x7f08085f;

  public static int uiva_drawable_ic_match_1=0x7f080860;

  public static int uiva_drawable_ic_match_2=0x7f080861;

  public static int uiva_drawable_ic_match_3=0x7f080862;

  public static int uiva_drawable_ic_match_4=0x7f080863;

  public static int uiva_drawable_ic_match_5=0x7f080864;

  public static int uiva_drawable_ic_match_back=0x7f080865;

  public static int uiva_drawable_ic_match_head_anim_cover=0x7f080866;

  public static int uiva_drawable_ic_match_invite_call_arrow=0x7f080867;

  public static int uiva_drawable_ic_match_lightning=0x7f080868;

  /**
   * The like_ names are numbered from 0, so like_N = 0x7f080869 + N for N from 0 to 3. The
   * unpadded single digits keep string order equal to numeric order.
   */
  public static int uiva_drawable_ic_match_like_0=0x7f080869;

  public static int uiva_drawable_ic_match_like_1=0x7f08086a;

  public static int uiva_drawable_ic_match_like_2=0x7f08086b;

  public static int uiva_drawable_ic_match_like_3=0x7f08086c;

  public static int uiva_drawable_ic_match_like_me_anim=0x7f08086d;

  public static int uiva_drawable_ic_match_liked_txt=0x7f08086e;

  public static int uiva_drawable_ic_mute=0x7f08086f;

  public static int uiva_drawable_ic_notification=0x7f080870;

  public static int uiva_drawable_ic_page_back=0x7f080871;

  public static int uiva_drawable_ic_page_back_image_preview=0x7f080872;

  public static int uiva_drawable_ic_page_back_white=0x7f080873;

  public static int uiva_drawable_ic_page_back_white_page=0x7f080874;

  public static int uiva_drawable_ic_pay_checked=0x7f080875;

  public static int uiva_drawable_ic_pay_unchecked=0x7f080876;

  public static int uiva_drawable_ic_profile_follow=0x7f080877;

  public static int uiva_drawable_ic_rating_star_background=0x7f080878;

  public static int uiva_drawable_ic_rating_star_progress=0x7f080879;

  public static int uiva_drawable_ic_remind_checked=0x7f08087a;

  public static int uiva_drawable_ic_remind_unchecked=0x7f08087b;

  public static int uiva_drawable_ic_rule_item=0x7f08087c;

  public static int uiva_drawable_ic_share_38_38=0x7f08087d;

  public static int uiva_drawable_ic_system_notify=0x7f08087e;

  public static int uiva_drawable_ic_video_player_btm_pause=0x7f08087f;

  public static int uiva_drawable_ic_video_player_btm_start=0x7f080880;

  public static int uiva_drawable_ic_vip_chat=0x7f080881;

  public static int uiva_drawable_ic_vip_crown=0x7f080882;

  public static int uiva_drawable_ic_vip_crown_112=0x7f080883;

  public static int uiva_drawable_ic_vip_images=0x7f080884;

  public static int uiva_drawable_ic_vip_region=0x7f080885;

  public static int uiva_drawable_ic_voice=0x7f080886;

  public static int uiva_drawable_ic_voice_room_float_cloase=0x7f080887;

  public static int uiva_drawable_ic_voice_room_send_gift=0x7f080888;

  public static int uiva_drawable_im_icon=0x7f080889;

  public static int uiva_drawable_im_selected=0x7f08088a;

  public static int uiva_drawable_indicator_vip_icon=0x7f08088b;

  public static int uiva_drawable_liked_msg_icon=0x7f08088c;

  /**
   * login_bg_end at 0x7f08088d precedes login_bg_start at 0x7f08088e because 'e' sorts before 's'.
   * The values follow the alphabet, not the meaning of the words.
   */
  public static int uiva_drawable_login_bg_end=0x7f08088d;

  public static int uiva_drawable_login_bg_start=0x7f08088e;

  public static int uiva_drawable_login_checked_icon=0x7f08088f;

  public static int uiva_drawable_login_quick_icon=0x7f080890;

  public static int uiva_drawable_lottery_body_bg=0x7f080891;

  public static int uiva_drawable_lottery_body_decoration1=0x7f080892;

  public static int uiva_drawable_lottery_body_decoration2=0x7f080893;

  public static int uiva_drawable_lottery_charge_coins=0x7f080894;

  public static int uiva_drawable_lottery_charge_lottery=0x7f080895;

  public static int uiva_drawable_lottery_charge_plus=0x7f080896;

  public static int uiva_drawable_lottery_close=0x7f080897;

  public static int uiva_drawable_lottery_content_bg=0x7f080898;

  public static int uiva_drawable_lottery_floating_bg=0x7f080899;

  /**
   * Unpadded numbers sort as strings, so the twelve lottery_floating_bg_animation_ names go 1, 10,
   * 11, 12, 2 through 9 and take 0x7f08089a to 0x7f0808a5 in that order. Adding N to
   * uiva_drawable_lottery_floating_bg (0x7f080899) gives the right field only for N = 1; N = 2
   * lands on _10. Code that steps through these in numeric order must list the fields by name.
   */
  public static int uiva_drawable_lottery_floating_bg_animation_1=0x7f08089a;

  public static int uiva_drawable_lottery_floating_bg_animation_10=0x7f08089b;

  public static int uiva_drawable_lottery_floating_bg_animation_11=0x7f08089c;

  public static int uiva_drawable_lottery_floating_bg_animation_12=0x7f08089d;

  public static int uiva_drawable_lottery_floating_bg_animation_2=0x7f08089e;

  public static int uiva_drawable_lottery_floating_bg_animation_3=0x7f08089f;

  public static int uiva_drawable_lottery_floating_bg_animation_4=0x7f0808a0;

  public static int uiva_drawable_lottery_floating_bg_animation_5=0x7f0808a1;

  public static int uiva_drawable_lottery_floating_bg_animation_6=0x7f0808a2;

  public static int uiva_drawable_lottery_floating_bg_animation_7=0x7f0808a3;

  public static int uiva_drawable_lottery_floating_bg_animation_8=0x7f0808a4;

  public static int uiva_drawable_lottery_floating_bg_animation_9=0x7f0808a5;

  public static int uiva_drawable_lottery_floating_text=0x7f0808a6;

  public static int uiva_drawable_lottery_head=0x7f0808a7;

  public static int uiva_drawable_lottery_head_bg=0x7f0808a8;

  public static int uiva_drawable_lottery_head_star1=0x7f0808a9;

  public static int uiva_drawable_lottery_head_star2=0x7f0808aa;

  public static int uiva_drawable_lottery_head_star3=0x7f0808ab;

  public static int uiva_drawable_lottery_head_star4=0x7f0808ac;

  public static int uiva_drawable_lottery_prize_item_bg=0x7f0808ad;

  public static int uiva_drawable_lottery_prize_item_bg_selected=0x7f0808ae;

  public static int uiva_drawable_lottery_prize_phone=0x7f0808af;

  /**
   * phone_bg_normle at 0x7f0808b0 comes before phone_bg_selected at 0x7f0808b1 because 'n' sorts
   * below 's'. The start_normle and start_pressed pair below follows the same adjacent plus-one
   * pattern.
   */
  public static int uiva_drawable_lottery_prize_phone_bg_normle=0x7f0808b0;

  public static int uiva_drawable_lottery_prize_phone_bg_selected=0x7f0808b1;

  public static int uiva_drawable_lottery_result_bg=0x7f0808b2;

  public static int uiva_drawable_lottery_start_normle=0x7f0808b3;

  public static int uiva_drawable_lottery_start_pressed=0x7f0808b4;

  public static int uiva_drawable_main_bottom_bar=0x7f0808b5;

  public static int uiva_drawable_main_bottom_bar_daily=0x7f0808b6;

  public static int uiva_drawable_main_bottom_shape=0x7f0808b7;

  public static int uiva_drawable_match_like_2=0x7f0808b8;

  public static int uiva_drawable_match_like_txt_bg=0x7f0808b9;

  public static int uiva_drawable_match_normal_icon=0x7f0808ba;

  public static int uiva_drawable_match_selected_icon=0x7f0808bb;

  public static int uiva_drawable_match_tap_normal_icon=0x7f0808bc;

  public static int uiva_drawable_match_tap_seleted_icon=0x7f0808bd;

  public static int uiva_drawable_mb_msg_icon=0x7f0808be;

  public static int uiva_drawable_media_call_icon=0x7f0808bf;

  public static int uiva_drawable_media_follow_icon=0x7f0808c0;

  public static int uiva_drawable_media_followed_icon=0x7f0808c1;

  public static int uiva_drawable_media_gradient_bg=0x7f0808c2;

  public static int uiva_drawable_media_msg_icon=0x7f0808c3;

  public static int uiva_drawable_media_video_play_icon=0x7f0808c4;

  public static int uiva_drawable_media_vip_icon=0x7f0808c5;

  public static int uiva_drawable_membership_bg=0x7f0808c6;

  public static int uiva_drawable_membership_icon=0x7f0808c7;

  public static int uiva_drawable_membership_top_bg=0x7f0808c8;

  public static int uiva_drawable_message_ads_logo=0x7f0808c9;

  public static int uiva_drawable_msg_heart_icon=0x7f0808ca;

  public static int uiva_drawable_msg_sendding_icon=0x7f0808cb;

  public static int uiva_drawable_msg_sending_status_failed=0x7f0808cc;

  public static int uiva_drawable_msg_sending_status_icon=0x7f0808cd;

  public static int uiva_drawable_online_call_icon=0x7f0808ce;

  public static int uiva_drawable_open_coins_more_icon=0x7f0808cf;

  public static int uiva_drawable_open_more_icon=0x7f0808d0;

  public static int uiva_drawable_open_vip_more_icon=0x7f0808d1;

  public static int uiva_drawable_pay_btn_bg=0x7f0808d2;

  public static int uiva_drawable_pay_checkin_coin_icon=0x7f0808d3;

  public static int uiva_drawable_pay_checkin_vip_icon=0x7f0808d4;

  public static int uiva_drawable_pay_coin_icon=0x7f0808d5;

  public static int uiva_drawable_pay_top_bg=0x7f0808d6;

  public static int uiva_drawable_pay_top_coin_bg=0x7f0808d7;

  public static int uiva_drawable_pay_top_vip_bg=0x7f0808d8;

  public static int uiva_drawable_pay_vip_icon=0x7f0808d9;

  /**
   * The pick_up suffixes are zero-padded to two digits, so string order matches numeric order and
   * _NN = 0x7f0808d9 + NN. For example _07 is 0x7f0808e0 and _10 is 0x7f0808e3.
   */
  public static int uiva_drawable_pick_up_01=0x7f0808da;

  public static int uiva_drawable_pick_up_02=0x7f0808db;

  public static int uiva_drawable_pick_up_03=0x7f0808dc;

  public static int uiva_drawable_pick_up_04=0x7f0808dd;

  public static int uiva_drawable_pick_up_05=0x7f0808de;

  public static int uiva_drawable_pick_up_06=0x7f0808df;

  public static int uiva_drawable_pick_up_07=0x7f0808e0;

  public static int uiva_drawable_pick_up_08=0x7f0808e1;

  public static int uiva_drawable_pick_up_09=0x7f0808e2;

  public static int uiva_drawable_pick_up_10=0x7f0808e3;

  public static int uiva_drawable_profile_ads_arrow_icon=0x7f0808e4;

  public static int uiva_drawable_profile_arrow_right_icon=0x7f0808e5;

  public static int uiva_drawable_profile_balance_bg=0x7f0808e6;

  public static int uiva_drawable_profile_balance_icon=0x7f0808e7;

  public static int uiva_drawable_profile_btm_bg=0x7f0808e8;

  public static int uiva_drawable_profile_call_bg=0x7f0808e9;

  public static int uiva_drawable_profile_call_icon=0x7f0808ea;

  public static int uiva_drawable_profile_call_record_icon=0x7f0808eb;

  public static int uiva_drawable_profile_camera_icon=0x7f0808ec;

  public static int uiva_drawable_profile_closed_icon=0x7f0808ed;

  public static int uiva_drawable_profile_coins_bg=0x7f0808ee;

  public static int uiva_drawable_profile_coins_icon=0x7f0808ef;

  public static int uiva_drawable_profile_defalut_bg=0x7f0808f0;

  public static int uiva_drawable_profile_detail_bg=0x7f0808f1;

  public static int uiva_drawable_profile_detail_shap_bg=0x7f0808f2;

  public static int uiva_drawable_profile_detail_shape=0x7f0808f3;

  public static int uiva_drawable_profile_earning_icon=0x7f0808f4;

  public static int uiva_drawable_profile_edit_icon=0x7f0808f5;

  public static int uiva_drawable_profile_follow_add_icon=0x7f0808f6;

  public static int uiva_drawable_profile_follow_normal_icon=0x7f0808f7;

  public static int uiva_drawable_profile_follow_selected_icon=0x7f0808f8;

  public static int uiva_drawable_profile_followed_bg=0x7f0808f9;

  public static int uiva_drawable_profile_fragment_background=0x7f0808fa;

  public static int uiva_drawable_profile_getmembers_icon=0x7f0808fb;

  public static int uiva_drawable_profile_gift_icon=0x7f0808fc;

  public static int uiva_drawable_profile_icon=0x7f0808fd;

  /**
   * The _b and _w forms pair up as _w = _b + 1 for back (0x8fe, 0x8ff) and more (0x900, 0x901).
   * For share, uiva_drawable_profile_icon_share_icon sorts between them ('b' < 'i' < 'w'), so
   * share_w is share_b + 2.
   */
  public static int uiva_drawable_profile_icon_back_b=0x7f0808fe;

  public static int uiva_drawable_profile_icon_back_w=0x7f0808ff;

  public static int uiva_drawable_profile_icon_more_b=0x7f080900;

  public static int uiva_drawable_profile_icon_more_w=0x7f080901;

  public static int uiva_drawable_profile_icon_share_b=0x7f080902;

  public static int uiva_drawable_profile_icon_share_icon=0x7f080903;

  public static int uiva_drawable_profile_icon_share_w=0x7f080904;

  public static int uiva_drawable_profile_like_icon=0x7f080905;

  public static int uiva_drawable_profile_msg_icon=0x7f080906;

  public static int uiva_drawable_profile_photo_lock_bg=0x7f080907;

  public static int uiva_drawable_profile_photo_wall_lock_icon=0x7f080908;

  public static int uiva_drawable_profile_play_icon=0x7f080909;

  public static int uiva_drawable_profile_safety_standards_icon=0x7f08090a;

  public static int uiva_drawable_profile_selected=0x7f08090b;

  public static int uiva_drawable_profile_setting_icon=0x7f08090c;

  public static int uiva_drawable_profile_star_empty_icon=0x7f08090d;

  public static int uiva_drawable_profile_star_icon=0x7f08090e;

  public static int uiva_drawable_profile_unfollow_bg=0x7f08090f;

  public static int uiva_drawable_profile_unlike_icon=0x7f080910;

  public static int uiva_drawable_profile_vip_bg=0x7f080911;

  public static int uiva_drawable_profile_vip_exp_background=0x7f080912;

  public static int uiva_drawable_profile_vip_icon=0x7f080913;

  public static int uiva_drawable_profile_vip_logo=0x7f080914;

  public static int uiva_drawable_profile_wlm_icon=0x7f080915;

  public static int uiva_drawable_profilefragment_vip_icon=0x7f080916;

  public static int uiva_drawable_prompt_bg=0x7f080917;

  public static int uiva_drawable_prompt_first_plus_icon=0x7f080918;

  public static int uiva_drawable_prompt_recharge_bg=0x7f080919;

  public static int uiva_drawable_prompt_recharge_title_icon=0x7f08091a;

  public static int uiva_drawable_prompt_top_icon=0x7f08091b;

  public static int uiva_drawable_quick_login_icon=0x7f08091c;

  public static int uiva_drawable_rate_bg=0x7f08091d;

  public static int uiva_drawable_rate_star_normal=0x7f08091e;

  public static int uiva_drawable_rate_star_seleted=0x7f08091f;

  public static int uiva_drawable_recharge_common_icon=0x7f080920;

  public static int uiva_drawable_recharge_first_bg=0x7f080921;

  public static int uiva_drawable_recharge_first_icon=0x7f080922;

  public static int uiva_drawable_recharge_round_icon=0x7f080923;

  public static int uiva_drawable_recoder_voice_icon=0x7f080924;

  public static int uiva_drawable_recommend_place_holder=0x7f080925;

  public static int uiva_drawable_red_tips=0x7f080926;

  public static int uiva_drawable_search_icon=0x7f080927;

  public static int uiva_drawable_select_photo_down=0x7f080928;

  public static int uiva_drawable_select_photo_up=0x7f080929;

  public static int uiva_drawable_send_msg_normal_icon=0x7f08092a;

  public static int uiva_drawable_send_msg_seleted_icon=0x7f08092b;

  public static int uiva_drawable_shadow_background=0x7f08092c;

  public static int uiva_drawable_share_link_default_icon=0x7f08092d;

  public static int uiva_drawable_splash_background=0x7f08092e;

  public static int uiva_drawable_splash_logo=0x7f08092f;

  public static int uiva_drawable_super_vip_bg=0x7f080930;

  public static int uiva_drawable_super_vip_btn=0x7f080931;

  public static int uiva_drawable_super_vip_icon=0x7f080932;

  public static int uiva_drawable_super_vip_top_icon=0x7f080933;

  public static int uiva_drawable_take_it_bg=0x7f080934;

  public static int uiva_drawable_text_indicator_down=0x7f080935;

  public static int uiva_drawable_text_indicator_up=0x7f080936;

  public static int uiva_drawable_time_out_60_coins=0x7f080937;

  public static int uiva_drawable_toolbar_back_icon=0x7f080938;

  public static int uiva_drawable_toolbar_vip_icon=0x7f080939;

  public static int uiva_drawable_trans_icon=0x7f08093a;

  public static int uiva_drawable_user_login_logo=0x7f08093b;

  public static int uiva_drawable_user_vip_icon=0x7f08093c;

  public static int uiva_drawable_video_closed_icon=0x7f08093d;

  public static int uiva_drawable_video_pause_icon=0x7f08093e;

  public static int uiva_drawable_video_play=0x7f08093f;

  public static int uiva_drawable_video_play_icon=0x7f080940;

  public static int uiva_drawable_vip_bg_anchor=0x7f080941;

  public static int uiva_drawable_vip_confirm_bg=0x7f080942;

  public static int uiva_drawable_vip_discount_bg=0x7f080943;

  public static int uiva_drawable_vip_dot_normal=0x7f080944;

  public static int uiva_drawable_vip_dot_white_seleted=0x7f080945;

  /**
   * vip_head_icon1 to 4 (0x946 to 0x949) precede vip_icon1 to 4 (0x94a to 0x94d) because 'h' sorts
   * before 'i'. So vip_iconN = vip_head_iconN + 4. vip_logo1 to 4 later occupy 0x952 to 0x955.
   */
  public static int uiva_drawable_vip_head_icon1=0x7f080946;

  public static int uiva_drawable_vip_head_icon2=0x7f080947;

  public static int uiva_drawable_vip_head_icon3=0x7f080948;

  public static int uiva_drawable_vip_head_icon4=0x7f080949;

  public static int uiva_drawable_vip_icon1=0x7f08094a;

  public static int uiva_drawable_vip_icon2=0x7f08094b;

  public static int uiva_drawable_vip_icon3=0x7f08094c;

  public static int uiva_drawable_vip_icon4=0x7f08094d;

  public static int uiva_drawable_vip_item_normal_bg=0x7f08094e;

  public static int uiva_drawable_vip_item_seleted_bg=0x7f08094f;

  public static int uiva_drawable_vip_lifetime_bg=0x7f080950;

  public static int uiva_drawable_vip_lifetime_seleted_bg=0x7f080951;

  public static int uiva_drawable_vip_logo1=0x7f080952;

  public static int uiva_drawable_vip_logo2=0x7f080953;

  public static int uiva_drawable_vip_logo3=0x7f080954;

  public static int uiva_drawable_vip_logo4=0x7f080955;

  public static int uiva_drawable_vip_top_bg=0x7f080956;

  public static int uiva_drawable_yandex_login_icon=0x7f080957;

  /**
   * The _other forms do not sit at a fixed offset from their base. For play_1 and play_2 the
   * _other value is base + 1 (0x958 and 0x959, 0x95a and 0x95b). For play_3 the _normal form sorts
   * between ('n' < 'o'), so uiva_svg_chat_voice_play_3_other is 0x95c + 2 = 0x95e.
   */
  public static int uiva_svg_chat_voice_play_1=0x7f080958;

  public static int uiva_svg_chat_voice_play_1_other=0x7f080959;

  public static int uiva_svg_chat_voice_play_2=0x7f08095a;

  public static int uiva_svg_chat_voice_play_2_other=0x7f08095b;

  public static int uiva_svg_chat_voice_play_3=0x7f08095c;

  public static int uiva_svg_chat_voice_play_3_normal=0x7f08095d;

  public static int uiva_svg_chat_voice_play_3_other=0x7f08095e;

  public static int uiva_svg_chat_voice_play_3_other_normal=0x7f08095f;

  public static int uiva_svg_daily_reward_lock=0x7f080960;

  public static int uiva_svg_daily_reward_received=0x7f080961;

  public static int uiva_svg_daily_reward_reminder_discount=0x7f080962;

  public static int uiva_svg_daily_reward_unlock=0x7f080963;

  public static int uiva_svg_daily_reward_unlock_now_icon=0x7f080964;

  public static int uiva_svg_get_reward_success=0x7f080965;

  public static int uiva_svg_icon_beauty=0x7f080966;

  public static int uiva_svg_icon_chat_default_image=0x7f080967;

  public static int uiva_svg_icon_chat_send_error=0x7f080968;

  public static int uiva_svg_icon_phone_hang_up=0x7f080969;

  public static int uiva_svg_icon_phone_hang_up_s=0x7f08096a;

  /**
   * The uiva_svg_ names come after every uiva_drawable_ name because 's' sorts above 'd'. They
   * continue the final run without a gap, from 0x7f080958 on.
   */
  public static int uiva_svg_icon_switch_camera=0x7f08096b;

  public static int uiva_svg_icon_video_camera=0x7f08096c;

  public static int uiva_svg_icon_voice_1a=0x7f08096d;

  public static int uiva_svg_popup_bottom_arrow=0x7f08096e;

  public static int uiva_svg_white_arrow=0x7f08096f;

  /**
   * Last field and largest value. 0x7f080970 is 2,131,233,136 in decimal, still below
   * Integer.MAX_VALUE (0x7fffffff). From the first value 0x7f08003a to here the low half spans
   * 2359 numbers, but only 1074 fields are declared. So an array indexed by the low half would
   * need 2359 slots, of which 1285 would stay empty.
   */
  public static int uiva_svg_white_arrow_end=0x7f080970;
}
