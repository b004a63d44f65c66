/*
 * Maps animator resource names to int identifiers, held as public static fields. All share the
 * upper half 0x7f02, unlike the 0x7f01 animation ids, so an animator id never equals an animation
 * id from this package. Like the other resource holders here, it carries data only.
 */
package com.quabefen.commonlib;

public final class R$animator
{
    /**
     * The first field starts at 0x7f020002, not 0x7f020000, and later gaps such as 0x7f02000a to
     * 0x7f02000c mean ids must be read from the fields, not counted.
     */
    public static int design_appbar_state_list_animator = 0X7f020002;
    public static int design_fab_hide_motion_spec = 0X7f020003;
    public static int design_fab_show_motion_spec = 0X7f020004;
    public static int fragment_close_enter = 0X7f020005;
    public static int fragment_close_exit = 0X7f020006;
    public static int fragment_fade_enter = 0X7f020007;
    public static int fragment_fade_exit = 0X7f020008;
    public static int fragment_open_enter = 0X7f020009;
    public static int fragment_open_exit = 0X7f02000a;
    public static int m3_btn_elevated_btn_state_list_anim = 0X7f02000c;
    public static int m3_btn_state_list_anim = 0X7f02000d;
    public static int m3_card_elevated_state_list_anim = 0X7f02000e;
    public static int m3_card_state_list_anim = 0X7f02000f;
    public static int m3_chip_state_list_anim = 0X7f020010;
    public static int m3_elevated_chip_state_list_anim = 0X7f020011;
    public static int m3_extended_fab_change_size_collapse_motion_spec = 0X7f020012;
    public static int m3_extended_fab_change_size_expand_motion_spec = 0X7f020013;
    public static int m3_extended_fab_hide_motion_spec = 0X7f020014;
    public static int m3_extended_fab_show_motion_spec = 0X7f020015;
    public static int m3_extended_fab_state_list_animator = 0X7f020016;
    /**
     * The value jumps from 0x7f020016 to 0x7f02001b. The mtrl_ and m3_ entries with matching
     * suffixes hold separate ids, so swapping one name for the other refers to a different
     * resource.
     */
    public static int mtrl_btn_state_list_anim = 0X7f02001b;
    public static int mtrl_btn_unelevated_state_list_anim = 0X7f02001c;
    public static int mtrl_card_state_list_anim = 0X7f02001d;
    public static int mtrl_chip_state_list_anim = 0X7f02001e;
    public static int mtrl_extended_fab_change_size_collapse_motion_spec = 0X7f02001f;
    public static int mtrl_extended_fab_change_size_expand_motion_spec = 0X7f020020;
    public static int mtrl_extended_fab_hide_motion_spec = 0X7f020021;
    public static int mtrl_extended_fab_show_motion_spec = 0X7f020022;
    public static int mtrl_extended_fab_state_list_animator = 0X7f020023;
    public static int mtrl_fab_hide_motion_spec = 0X7f020024;
    public static int mtrl_fab_show_motion_spec = 0X7f020025;
    public static int mtrl_fab_transformation_sheet_collapse_spec = 0X7f020026;
    public static int mtrl_fab_transformation_sheet_expand_spec = 0X7f020027;
}
