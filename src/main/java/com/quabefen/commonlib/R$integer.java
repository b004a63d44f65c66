/*
 * Maps integer resource names to int identifiers, each a public static field whose value has the
 * upper half 0x7f0b. The int stored here is an id, not the integer itself. For example,
 * bottom_sheet_slide_duration holds 0x7f0b0004, and the actual number comes from passing that id
 * to the platform, for instance Resources.getInteger.
 */
package com.quabefen.commonlib;

/**
 * Declared final and made only of static fields, so it carries no per-instance state and no
 * instance is needed to read an id.
 */
public final class R$integer
{
    /**
     * Static but not final, so every read goes to the field at run time rather than to a value
     * fixed into the reading class at compile time.
     */
    public static int abc_config_activityDefaultDur = 0X7f0b0000;
    public static int abc_config_activityShortDur = 0X7f0b0001;
    public static int app_bar_elevation_anim_duration = 0X7f0b0003;
    public static int bottom_sheet_slide_duration = 0X7f0b0004;
    public static int cancel_button_image_alpha = 0X7f0b0005;
    public static int config_tooltipAnimTime = 0X7f0b0006;
    public static int design_snackbar_text_max_lines = 0X7f0b0007;
    public static int design_tab_indicator_anim_duration_ms = 0X7f0b0008;
    /**
     * The value jumps from 0x7f0b0008 to 0x7f0b000c. Spacing follows the resources, not the names,
     * so an id cannot be derived from a field's position.
     */
    public static int hide_password_duration = 0X7f0b000c;
    public static int m3_btn_anim_delay_ms = 0X7f0b000e;
    public static int m3_btn_anim_duration_ms = 0X7f0b000f;
    public static int m3_card_anim_delay_ms = 0X7f0b0010;
    public static int m3_card_anim_duration_ms = 0X7f0b0011;
    public static int m3_chip_anim_duration = 0X7f0b0012;
    public static int m3_sys_motion_duration_extra_long1 = 0X7f0b0013;
    public static int m3_sys_motion_duration_extra_long2 = 0X7f0b0014;
    public static int m3_sys_motion_duration_extra_long3 = 0X7f0b0015;
    public static int m3_sys_motion_duration_extra_long4 = 0X7f0b0016;
    public static int m3_sys_motion_duration_long1 = 0X7f0b0017;
    public static int m3_sys_motion_duration_long2 = 0X7f0b0018;
    public static int m3_sys_motion_duration_long3 = 0X7f0b0019;
    public static int m3_sys_motion_duration_long4 = 0X7f0b001a;
    public static int m3_sys_motion_duration_medium1 = 0X7f0b001b;
    public static int m3_sys_motion_duration_medium2 = 0X7f0b001c;
    public static int m3_sys_motion_duration_medium3 = 0X7f0b001d;
    public static int m3_sys_motion_duration_medium4 = 0X7f0b001e;
    public static int m3_sys_motion_duration_short1 = 0X7f0b001f;
    public static int m3_sys_motion_duration_short2 = 0X7f0b0020;
    public static int m3_sys_motion_duration_short3 = 0X7f0b0021;
    public static int m3_sys_motion_duration_short4 = 0X7f0b0022;
    /**
     * After m3_sys_motion_duration_short4 at 0x7f0b0022, the next value is 0x7f0b002d, eleven
     * higher (34 to 45 in the low half).
     */
    public static int material_motion_duration_long_1 = 0X7f0b002d;
    public static int material_motion_duration_long_2 = 0X7f0b002e;
    public static int material_motion_duration_medium_1 = 0X7f0b002f;
    public static int material_motion_duration_medium_2 = 0X7f0b0030;
    public static int material_motion_duration_short_1 = 0X7f0b0031;
    public static int material_motion_duration_short_2 = 0X7f0b0032;
    public static int material_motion_path = 0X7f0b0033;
    public static int mtrl_badge_max_character_count = 0X7f0b0034;
    public static int mtrl_btn_anim_delay_ms = 0X7f0b0035;
    public static int mtrl_btn_anim_duration_ms = 0X7f0b0036;
    public static int mtrl_calendar_header_orientation = 0X7f0b0037;
    public static int mtrl_calendar_selection_text_lines = 0X7f0b0038;
    public static int mtrl_calendar_year_selector_span = 0X7f0b0039;
    public static int mtrl_card_anim_delay_ms = 0X7f0b003a;
    public static int mtrl_card_anim_duration_ms = 0X7f0b003b;
    public static int mtrl_chip_anim_duration = 0X7f0b003c;
    public static int mtrl_switch_thumb_motion_duration = 0X7f0b003d;
    public static int mtrl_switch_thumb_post_morphing_duration = 0X7f0b003e;
    public static int mtrl_switch_thumb_pre_morphing_duration = 0X7f0b003f;
    public static int mtrl_switch_thumb_pressed_duration = 0X7f0b0040;
    public static int mtrl_switch_thumb_viewport_center_coordinate = 0X7f0b0041;
    public static int mtrl_switch_thumb_viewport_size = 0X7f0b0042;
    public static int mtrl_switch_track_viewport_height = 0X7f0b0043;
    public static int mtrl_switch_track_viewport_width = 0X7f0b0044;
    public static int mtrl_tab_indicator_anim_duration_ms = 0X7f0b0045;
    /**
     * These three fields hold consecutive ids, 0x7f0b0046 to 0x7f0b0048, and are resource ids like
     * the rest. Whatever number each resource holds must still be looked up through them.
     */
    public static int mtrl_view_gone = 0X7f0b0046;
    public static int mtrl_view_invisible = 0X7f0b0047;
    public static int mtrl_view_visible = 0X7f0b0048;
    public static int show_password_duration = 0X7f0b0049;
    /**
     * This is the highest id in the class, 0x7f0b004a, whose low half is 74.
     */
    public static int status_bar_notification_info_maxnum = 0X7f0b004a;
}
