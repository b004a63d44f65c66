/*
 * Maps animation resource names to int identifiers, one public static field per name, with no
 * methods, no logic and no call order of its own. Every value has the upper 16 bits 0x7f01 and a
 * different lower half, so no two fields here are equal. The 0x7f01 prefix also sets these values
 * apart from the 0x7f02 and 0x7f05 prefixes used in the animator and bool tables.
 */
package com.quabefen.pictureservice;

/**
 * The fields are static but not final, so they are not compile-time constants: javac does not
 * inline them into callers, and each use reads the field at runtime. They also cannot serve as
 * case labels in a switch, so compare them with if/else instead.
 */
public final class R$anim {
  /**
   * The packed ID format, by example: 0x7f010000 splits into 0x7f in the top byte, 0x01 in the
   * next byte, and entry 0x0000 in the low 16 bits.
   */
  public static int abc_fade_in = 0x7f010000;
  public static int abc_fade_out = 0x7f010001;
  public static int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static int abc_popup_enter = 0x7f010003;
  public static int abc_popup_exit = 0x7f010004;
  public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static int abc_slide_in_bottom = 0x7f010006;
  public static int abc_slide_in_top = 0x7f010007;
  public static int abc_slide_out_bottom = 0x7f010008;
  public static int abc_slide_out_top = 0x7f010009;
  public static int abc_tooltip_enter = 0x7f01000a;
  public static int abc_tooltip_exit = 0x7f01000b;
  public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01001b;
  public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01001c;
  public static int btn_checkbox_to_checked_icon_null_animation = 0x7f01001d;
  public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001e;
  public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001f;
  public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010020;
  public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010021;
  public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010022;
  public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010023;
  public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010024;
  public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010025;
  public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010026;
  public static int design_bottom_sheet_slide_in = 0x7f010027;
  public static int design_bottom_sheet_slide_out = 0x7f010028;
  public static int design_snackbar_in = 0x7f010029;
  public static int design_snackbar_out = 0x7f01002a;
  public static int fragment_fast_out_extra_slow_in = 0x7f01002b;
  public static int linear_indeterminate_line1_head_interpolator = 0x7f01002c;
  public static int linear_indeterminate_line1_tail_interpolator = 0x7f01002d;
  public static int linear_indeterminate_line2_head_interpolator = 0x7f01002e;
  public static int linear_indeterminate_line2_tail_interpolator = 0x7f01002f;
  public static int m3_bottom_sheet_slide_in = 0x7f010030;
  public static int m3_bottom_sheet_slide_out = 0x7f010031;
  public static int m3_motion_fade_enter = 0x7f010032;
  public static int m3_motion_fade_exit = 0x7f010033;
  public static int msg_slide_in_top = 0x7f010038;
  public static int msg_slide_out_top = 0x7f010039;
  public static int mtrl_bottom_sheet_slide_in = 0x7f01003a;
  public static int mtrl_bottom_sheet_slide_out = 0x7f01003b;
  public static int mtrl_card_lowers_interpolator = 0x7f01003c;
  public static int quit_fullscreen = 0x7f010043;
  public static int slide_in_right = 0x7f010047;
  public static int slide_out_right = 0x7f010048;
  public static int start_fullscreen = 0x7f010049;
  /**
   * The uiva_anim_ entries take twelve consecutive IDs, from 0x7f01004a through 0x7f010055, so
   * their low halves run from 0x4a to 0x55, that is 74 to 85.
   */
  public static int uiva_anim_breathing = 0x7f01004a;
  public static int uiva_anim_fade_in_center = 0x7f01004b;
  public static int uiva_anim_fade_out_center = 0x7f01004c;
  public static int uiva_anim_loading_progressbar = 0x7f01004d;
  public static int uiva_anim_slide_in_bottom = 0x7f01004e;
  public static int uiva_anim_slide_in_bottom_right = 0x7f01004f;
  public static int uiva_anim_slide_in_right = 0x7f010050;
  public static int uiva_anim_slide_in_top = 0x7f010051;
  public static int uiva_anim_slide_out_bottom = 0x7f010052;
  public static int uiva_anim_slide_out_bottom_right = 0x7f010053;
  public static int uiva_anim_slide_out_right = 0x7f010054;
  public static int uiva_anim_slide_out_top = 0x7f010055;
}
