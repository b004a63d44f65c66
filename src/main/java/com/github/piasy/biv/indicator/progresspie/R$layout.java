/*
 * Holds a flat table of named int values, one per layout name, with no methods or logic; callers
 * read a field by name and pass the int on to whatever API consumes it. Every value in this class
 * shares the upper half 0x7f0d, and the values rise in declaration order, so no two fields are
 * equal.
 */
package com.github.piasy.biv.indicator.progresspie;

/**
 * Final and without instance state, so it is used only through its static fields and cannot be
 * extended.
 */
public final class R$layout {
  /**
   * Fields are static but not final, so they are not compile-time constants: javac does not inline
   * them into callers, each read goes through the field, and a reassignment anywhere would be seen
   * by every later read.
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
   * The numbering jumps here from 0x7f0d001b to 0x7f0d005c, so the low halves are not contiguous;
   * code must look a value up by its field name rather than compute it from a neighbour.
   */
  public static int custom_dialog = 0x7f0d005c;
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
  public static int select_dialog_item_material = 0x7f0d00f0;
  public static int select_dialog_multichoice_material = 0x7f0d00f1;
  public static int select_dialog_singlechoice_material = 0x7f0d00f2;
  public static int support_simple_spinner_dropdown_item = 0x7f0d00f4;
  /**
   * Last and largest value in the class, 0x7f0d00f5, which still keeps the shared 0x7f0d upper
   * half.
   */
  public static int ui_progress_pie_indicator = 0x7f0d00f5;
}
