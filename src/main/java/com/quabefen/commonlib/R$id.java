/*
 * Maps each of 557 names to a fixed int, one public static field per name, with no methods and no
 * logic tying one value to another. All values lie between 0x7f0a0000 and 0x7f0a0704 and share the
 * upper 16 bits 0x7f0a, so only the low 16 bits tell entries apart. Fields are declared in
 * character-code order of their names (uppercase before lowercase, '_' after uppercase letters),
 * and the values rise in that same order. Callers read a field by name to get its number; nothing
 * here checks, computes or links values. Because the fields are not final, each use reads the
 * field at run time instead of having a constant copied into the caller.
 */
package com.quabefen.commonlib;

/**
 * Declared final with no explicit constructor, so it cannot be subclassed and its implicit
 * constructor builds an object with no instance state. Every member is static, so callers read
 * values through the class name, for example R$id.title, without creating an instance.
 */
public final class R$id {
  /**
   * Holds the smallest value in the class, 0x7f0a0000, which is 2131361792 in decimal. Every field
   * has the upper bits 0x7f0a, below the int sign bit 0x80000000, so all values are positive and a
   * plain signed comparison orders them the same way as their hex spelling.
   */
  public static int ALT = 0x7f0a0000;
  
  /**
   * Jumps from 0x7f0a0000 to 0x7f0a0002, leaving 0x7f0a0001 unused by any field here. Gaps like
   * this run through the whole table, so code must never derive one value from another by adding
   * or subtracting; each value must be read from its own field.
   */
  public static int BOTTOM_END = 0x7f0a0002;
  
  public static int BOTTOM_START = 0x7f0a0003;
  
  /**
   * CTRL is 0x7f0a0007 right after BOTTOM_START at 0x7f0a0003, so three numbers (0x04 to 0x06)
   * between two neighbouring fields belong to no name in this class.
   */
  public static int CTRL = 0x7f0a0007;
  
  public static int FUNCTION = 0x7f0a000a;
  
  /**
   * Because these fields are not final, Java does not treat them as compile-time constants. A
   * switch statement cannot use R$id.META or any other field here as a case label, so callers
   * compare with if/else and ==.
   */
  public static int META = 0x7f0a000f;
  
  public static int NO_DEBUG = 0x7f0a0011;
  
  public static int SHIFT = 0x7f0a0013;
  
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take consecutive values 0x14, 0x15 and 0x16. Their
   * adjacency comes only from the sort order, not from any grouping rule, since SHIFT (0x13) sits
   * directly before them.
   */
  public static int SHOW_ALL = 0x7f0a0014;
  
  public static int SHOW_PATH = 0x7f0a0015;
  
  public static int SHOW_PROGRESS = 0x7f0a0016;
  
  public static int SYM = 0x7f0a0017;
  
  /**
   * TOP_END (0x1b) comes before TOP_START (0x1c) because 'E' sorts before 'S'. BOTTOM_END and
   * BOTTOM_START above follow the same pattern, so declaration order follows spelling, not
   * meaning.
   */
  public static int TOP_END = 0x7f0a001b;
  
  public static int TOP_START = 0x7f0a001c;
  
  /**
   * The first lowercase name follows the last uppercase one because every uppercase letter has a
   * lower character code than 'a'. The value rises from TOP_START's 0x1c to 0x20, skipping 0x1d
   * through 0x1f.
   */
  public static int accelerate = 0x7f0a0020;
  
  public static int accessibility_action_clickable_span = 0x7f0a0021;
  
  /**
   * The numbered accessibility_custom_action names sort as text, not as numbers: 0, 1, 10 through
   * 19, 2, 20 through 29, 3, 30, 31, then 4 through 9. Their values 0x22 through 0x41 follow that
   * text order, so the numeric suffix cannot be used to compute a value.
   */
  public static int accessibility_custom_action_0 = 0x7f0a0022;
  
  public static int accessibility_custom_action_1 = 0x7f0a0023;
  
  /**
   * Worked example of the text ordering: accessibility_custom_action_10 is 0x7f0a0024, only two
   * above action_0 at 0x7f0a0022, because "10" sorts directly after "1".
   */
  public static int accessibility_custom_action_10 = 0x7f0a0024;
  
  public static int accessibility_custom_action_11 = 0x7f0a0025;
  
  public static int accessibility_custom_action_12 = 0x7f0a0026;
  
  public static int accessibility_custom_action_13 = 0x7f0a0027;
  
  public static int accessibility_custom_action_14 = 0x7f0a0028;
  
  public static int accessibility_custom_action_15 = 0x7f0a0029;
  
  public static int accessibility_custom_action_16 = 0x7f0a002a;
  
  public static int accessibility_custom_action_17 = 0x7f0a002b;
  
  public static int accessibility_custom_action_18 = 0x7f0a002c;
  
  public static int accessibility_custom_action_19 = 0x7f0a002d;
  
  /**
   * accessibility_custom_action_2 is 0x7f0a002e, not action_1 plus one. Adding 1 to action_1's
   * 0x7f0a0023 gives 0x7f0a0024, which is action_10, so index arithmetic on this run returns the
   * wrong entry.
   */
  public static int accessibility_custom_action_2 = 0x7f0a002e;
  
  public static int accessibility_custom_action_20 = 0x7f0a002f;
  
  public static int accessibility_custom_action_21 = 0x7f0a0030;
  
  public static int accessibility_custom_action_22 = 0x7f0a0031;
  
  public static int accessibility_custom_action_23 = 0x7f0a0032;
  
  public static int accessibility_custom_action_24 = 0x7f0a0033;
  
  public static int accessibility_custom_action_25 = 0x7f0a0034;
  
  public static int accessibility_custom_action_26 = 0x7f0a0035;
  
  public static int accessibility_custom_action_27 = 0x7f0a0036;
  
  public static int accessibility_custom_action_28 = 0x7f0a0037;
  
  public static int accessibility_custom_action_29 = 0x7f0a0038;
  
  /**
   * accessibility_custom_action_3 (0x39) follows action_29 (0x38) directly, and action_4 through
   * action_9 close the run at 0x3c through 0x41, after action_30 and action_31.
   */
  public static int accessibility_custom_action_3 = 0x7f0a0039;
  
  public static int accessibility_custom_action_30 = 0x7f0a003a;
  
  public static int accessibility_custom_action_31 = 0x7f0a003b;
  
  public static int accessibility_custom_action_4 = 0x7f0a003c;
  
  public static int accessibility_custom_action_5 = 0x7f0a003d;
  
  public static int accessibility_custom_action_6 = 0x7f0a003e;
  
  public static int accessibility_custom_action_7 = 0x7f0a003f;
  
  public static int accessibility_custom_action_8 = 0x7f0a0040;
  
  public static int accessibility_custom_action_9 = 0x7f0a0041;
  
  /**
   * action0 (0x44) sorts after the accessibility_ names because 'c' > 'a' at the third letter. The
   * two numbers 0x42 and 0x43 between accessibility_custom_action_9 and action0 are unused by any
   * field here.
   */
  public static int action0 = 0x7f0a0044;
  
  public static int actionDown = 0x7f0a0045;
  
  public static int actionDownUp = 0x7f0a0046;
  
  public static int actionUp = 0x7f0a0047;
  
  /**
   * The action_bar names run without gaps from 0x48 to 0x4e. action_container then jumps to 0x53,
   * so a contiguous run of values inside a name prefix does not continue across the whole prefix.
   */
  public static int action_bar = 0x7f0a0048;
  
  public static int action_bar_activity_content = 0x7f0a0049;
  
  public static int action_bar_container = 0x7f0a004a;
  
  public static int action_bar_root = 0x7f0a004b;
  
  public static int action_bar_spinner = 0x7f0a004c;
  
  public static int action_bar_subtitle = 0x7f0a004d;
  
  public static int action_bar_title = 0x7f0a004e;
  
  public static int action_container = 0x7f0a0053;
  
  public static int action_context_bar = 0x7f0a0054;
  
  public static int action_divider = 0x7f0a0055;
  
  public static int action_image = 0x7f0a0056;
  
  public static int action_menu_divider = 0x7f0a0057;
  
  public static int action_menu_presenter = 0x7f0a0058;
  
  public static int action_mode_bar = 0x7f0a0059;
  
  public static int action_mode_bar_stub = 0x7f0a005a;
  
  public static int action_mode_close_button = 0x7f0a005b;
  
  public static int action_text = 0x7f0a005c;
  
  public static int actions = 0x7f0a005d;
  
  public static int activity_chooser_view_content = 0x7f0a005e;
  
  public static int add = 0x7f0a005f;
  
  /**
   * alertButtonListView is 0x7f0a00d7, 0x78 (120) above add at 0x7f0a005f. The 119 numbers in
   * between belong to no field in this class, the widest early gap in the table.
   */
  public static int alertButtonListView = 0x7f0a00d7;
  
  public static int alertTitle = 0x7f0a00d8;
  
  public static int alignBounds = 0x7f0a00d9;
  
  public static int alignMargins = 0x7f0a00da;
  
  public static int aligned = 0x7f0a00db;
  
  public static int all = 0x7f0a00dc;
  
  public static int allStates = 0x7f0a00dd;
  
  public static int always = 0x7f0a00de;
  
  public static int animateToEnd = 0x7f0a00e0;
  
  public static int animateToStart = 0x7f0a00e1;
  
  public static int antiClockwise = 0x7f0a00e9;
  
  public static int anticipate = 0x7f0a00ea;
  
  public static int app_title_layout = 0x7f0a00ee;
  
  public static int arc = 0x7f0a00f0;
  
  public static int asConfigured = 0x7f0a00f2;
  
  public static int async = 0x7f0a00f6;
  
  public static int auto = 0x7f0a00f8;
  
  public static int autoComplete = 0x7f0a00f9;
  
  public static int autoCompleteToEnd = 0x7f0a00fa;
  
  public static int autoCompleteToStart = 0x7f0a00fb;
  
  public static int back = 0x7f0a010a;
  
  public static int back_tiny = 0x7f0a010c;
  
  public static int barrier = 0x7f0a0114;
  
  public static int baseline = 0x7f0a0115;
  
  public static int battery_level = 0x7f0a0116;
  
  public static int battery_time_layout = 0x7f0a0117;
  
  public static int beginning = 0x7f0a0119;
  
  public static int bestChoice = 0x7f0a011c;
  
  public static int blocking = 0x7f0a0124;
  
  public static int bottom = 0x7f0a0126;
  
  public static int bottom_progress = 0x7f0a012b;
  
  public static int bottom_seek_progress = 0x7f0a012c;
  
  public static int bounce = 0x7f0a012e;
  
  public static int brightness_progressbar = 0x7f0a0133;
  
  public static int buttonPanel = 0x7f0a0148;
  
  public static int callMeasure = 0x7f0a014b;
  
  public static int cancel = 0x7f0a015e;
  
  public static int cancel_action = 0x7f0a015f;
  
  /**
   * cancel_btn (0x160) and cancel_button (0x161) are two separate entries with different values.
   * The near-identical spellings must not be used interchangeably, because each one returns only
   * its own number.
   */
  public static int cancel_btn = 0x7f0a0160;
  
  public static int cancel_button = 0x7f0a0161;
  
  public static int carryVelocity = 0x7f0a0167;
  
  public static int center = 0x7f0a0169;
  
  public static int centerCrop = 0x7f0a016a;
  
  public static int centerInside = 0x7f0a016b;
  
  public static int center_horizontal = 0x7f0a016c;
  
  /**
   * center_vertical is 0x16e while center_horizontal is 0x16c. The value 0x16d between them is
   * unused here, so the two are not consecutive even though no other name in this class sorts
   * between them.
   */
  public static int center_vertical = 0x7f0a016e;
  
  public static int chain = 0x7f0a016f;
  
  public static int changing = 0x7f0a0174;
  
  /**
   * checkbox jumps to 0x1c6 from changing at 0x174, a step of 0x52 (82). It is another sign that
   * the values are sparse and follow sort order, not a dense index.
   */
  public static int checkbox = 0x7f0a01c6;
  
  public static int checked = 0x7f0a01c8;
  
  public static int chronometer = 0x7f0a01cc;
  
  public static int circle_center = 0x7f0a01cd;
  
  public static int clarity = 0x7f0a01ce;
  
  public static int clear_text = 0x7f0a01cf;
  
  public static int clip_horizontal = 0x7f0a01d1;
  
  public static int clip_vertical = 0x7f0a01d2;
  
  public static int clockwise = 0x7f0a01d3;
  
  public static int close = 0x7f0a01d4;
  
  public static int closest = 0x7f0a01d8;
  
  public static int collapseActionView = 0x7f0a01e4;
  
  /**
   * The common_ names are not consecutive: common_out is 0x1f1, common_right 0x1f7 and
   * common_title 0x1f8, so names sharing a prefix can be separated by unused numbers.
   */
  public static int common_out = 0x7f0a01f1;
  
  public static int common_right = 0x7f0a01f7;
  
  public static int common_title = 0x7f0a01f8;
  
  public static int compress = 0x7f0a01fd;
  
  public static int confirm_button = 0x7f0a0200;
  
  public static int constraint = 0x7f0a0203;
  
  public static int container = 0x7f0a0205;
  
  public static int container_et = 0x7f0a0206;
  
  public static int content = 0x7f0a0207;
  
  public static int contentPanel = 0x7f0a0208;
  
  public static int content_container = 0x7f0a0209;
  
  public static int contiguous = 0x7f0a020b;
  
  public static int continuousVelocity = 0x7f0a020c;
  
  public static int coordinator = 0x7f0a020d;
  
  public static int cos = 0x7f0a020e;
  
  public static int counterclockwise = 0x7f0a0212;
  
  public static int cradle = 0x7f0a021e;
  
  public static int crop_image = 0x7f0a021f;
  
  public static int current = 0x7f0a0220;
  
  public static int currentState = 0x7f0a0221;
  
  public static int custom = 0x7f0a0222;
  
  public static int customPanel = 0x7f0a0223;
  
  public static int cut = 0x7f0a0225;
  
  public static int date_picker_actions = 0x7f0a0228;
  
  public static int decelerate = 0x7f0a022b;
  
  public static int decelerateAndComplete = 0x7f0a022c;
  
  public static int decor_content_parent = 0x7f0a022d;
  
  public static int default_activity_button = 0x7f0a022e;
  
  public static int deltaRelative = 0x7f0a022f;
  
  public static int desc = 0x7f0a0232;
  
  public static int design_bottom_sheet = 0x7f0a0233;
  
  public static int design_menu_item_action_area = 0x7f0a0234;
  
  public static int design_menu_item_action_area_stub = 0x7f0a0235;
  
  public static int design_menu_item_text = 0x7f0a0236;
  
  public static int design_navigation_view = 0x7f0a0237;
  
  public static int dialog_button = 0x7f0a0238;
  
  public static int disableHome = 0x7f0a0248;
  
  public static int disjoint = 0x7f0a0252;
  
  public static int divider_list = 0x7f0a0259;
  
  /**
   * The eight drag names run from dragAnticlockwise (0x25c) to dragUp (0x263) with no gap. This is
   * one of the places where consecutive declarations carry consecutive values.
   */
  public static int dragAnticlockwise = 0x7f0a025c;
  
  public static int dragClockwise = 0x7f0a025d;
  
  public static int dragDown = 0x7f0a025e;
  
  public static int dragEnd = 0x7f0a025f;
  
  public static int dragLeft = 0x7f0a0260;
  
  public static int dragRight = 0x7f0a0261;
  
  public static int dragStart = 0x7f0a0262;
  
  public static int dragUp = 0x7f0a0263;
  
  public static int dragView = 0x7f0a0264;
  
  public static int dropdown_menu = 0x7f0a0267;
  
  public static int duration_image_tip = 0x7f0a0269;
  
  public static int duration_progressbar = 0x7f0a026a;
  
  public static int easeIn = 0x7f0a0271;
  
  public static int easeInOut = 0x7f0a0272;
  
  public static int easeOut = 0x7f0a0273;
  
  public static int east = 0x7f0a0274;
  
  public static int edit_query = 0x7f0a027c;
  
  public static int elastic = 0x7f0a0280;
  
  public static int embed = 0x7f0a0281;
  
  public static int end = 0x7f0a028e;
  
  public static int endToStart = 0x7f0a028f;
  
  public static int end_padder = 0x7f0a0290;
  
  public static int enterAlways = 0x7f0a0291;
  
  public static int enterAlwaysCollapsed = 0x7f0a0292;
  
  public static int et = 0x7f0a0296;
  
  public static int exitUntilCollapsed = 0x7f0a0297;
  
  public static int expand_activities_button = 0x7f0a02c9;
  
  public static int expanded_menu = 0x7f0a02ca;
  
  public static int fade = 0x7f0a02ce;
  
  public static int fake_status_bar_view = 0x7f0a02cf;
  
  public static int fast = 0x7f0a02d2;
  
  public static int fill = 0x7f0a02e6;
  
  public static int fill_horizontal = 0x7f0a02e7;
  
  public static int fill_vertical = 0x7f0a02e8;
  
  public static int filled = 0x7f0a02e9;
  
  public static int fitBottomStart = 0x7f0a02f2;
  
  public static int fitCenter = 0x7f0a02f3;
  
  public static int fitEnd = 0x7f0a02f4;
  
  public static int fitStart = 0x7f0a02f5;
  
  public static int fitXY = 0x7f0a02f7;
  
  public static int fixed = 0x7f0a02f8;
  
  public static int flip = 0x7f0a02fb;
  
  public static int floating = 0x7f0a02fc;
  
  public static int focusCrop = 0x7f0a02fd;
  
  public static int forever = 0x7f0a0302;
  
  public static int fragment_container_view_tag = 0x7f0a0304;
  
  public static int frost = 0x7f0a0309;
  
  /**
   * fullscreen (0x30a) and fullscreen_header (0x30b) are adjacent because a shorter name that is a
   * prefix of a longer one sorts first.
   */
  public static int fullscreen = 0x7f0a030a;
  
  public static int fullscreen_header = 0x7f0a030b;
  
  public static int ghost_view = 0x7f0a0320;
  
  public static int ghost_view_holder = 0x7f0a0321;
  
  public static int gone = 0x7f0a0338;
  
  public static int group_divider = 0x7f0a0340;
  
  public static int header_title = 0x7f0a0353;
  
  public static int home = 0x7f0a035b;
  
  public static int homeAsUp = 0x7f0a035c;
  
  public static int honorRequest = 0x7f0a035f;
  
  public static int horizontal = 0x7f0a0360;
  
  public static int horizontal_only = 0x7f0a0361;
  
  public static int icon = 0x7f0a0363;
  
  public static int icon_group = 0x7f0a0366;
  
  public static int ifRoom = 0x7f0a0369;
  
  public static int ignore = 0x7f0a036a;
  
  public static int ignoreRequest = 0x7f0a036b;
  
  public static int image = 0x7f0a036c;
  
  public static int immediateStop = 0x7f0a0382;
  
  public static int included = 0x7f0a0383;
  
  public static int indeterminate = 0x7f0a0384;
  
  public static int indicator_container = 0x7f0a0386;
  
  public static int info = 0x7f0a038b;
  
  public static int input = 0x7f0a038e;
  
  public static int invisible = 0x7f0a0391;
  
  public static int inward = 0x7f0a0393;
  
  public static int italic = 0x7f0a0395;
  
  public static int item_touch_helper_previous_elevation = 0x7f0a039d;
  
  public static int jumpToEnd = 0x7f0a039e;
  
  public static int jumpToStart = 0x7f0a039f;
  
  /**
   * jz_fullscreen_id is 0x3a0 and jz_tiny_id is 0x3a1. Both are ordinary entries; nothing in this
   * class ties them to the fullscreen names at 0x30a and 0x30b.
   */
  public static int jz_fullscreen_id = 0x7f0a03a0;
  
  public static int jz_tiny_id = 0x7f0a03a1;
  
  public static int labeled = 0x7f0a03a2;
  
  public static int layout = 0x7f0a03a5;
  
  public static int layout_bottom = 0x7f0a03a8;
  
  public static int layout_top = 0x7f0a03b3;
  
  public static int left = 0x7f0a03b7;
  
  public static int leftToRight = 0x7f0a03b8;
  
  /**
   * line1 (0x3c4) and line3 (0x3c5) differ by one even though their name suffixes differ by two.
   * Digits in a name never predict its value.
   */
  public static int line1 = 0x7f0a03c4;
  
  public static int line3 = 0x7f0a03c5;
  
  public static int linear = 0x7f0a03c6;
  
  public static int linearLayout = 0x7f0a03c7;
  
  public static int listMode = 0x7f0a03ca;
  
  public static int list_item = 0x7f0a03cb;
  
  public static int loAlertButtons = 0x7f0a03cc;
  
  public static int loAlertHeader = 0x7f0a03cd;
  
  public static int loading = 0x7f0a03ce;
  
  public static int loading_image = 0x7f0a03d0;
  
  public static int loading_tv_message = 0x7f0a03d2;
  
  public static int loading_view = 0x7f0a03d3;
  
  /**
   * m3_side_sheet is 0x407, 0x34 above loading_view at 0x3d3. Names starting with a digit-bearing
   * prefix still follow plain character order: "m3" comes before "ma" because '3' < 'a'.
   */
  public static int m3_side_sheet = 0x7f0a0407;
  
  public static int marquee = 0x7f0a0412;
  
  public static int masked = 0x7f0a0414;
  
  public static int match_constraint = 0x7f0a0415;
  
  public static int match_parent = 0x7f0a041a;
  
  /**
   * The twenty material_ names from material_clock_display through material_value_index take every
   * value from 0x41f to 0x432. That is 0x13 + 1 = 20 values for 20 fields, a dense run.
   */
  public static int material_clock_display = 0x7f0a041f;
  
  public static int material_clock_display_and_toggle = 0x7f0a0420;
  
  public static int material_clock_face = 0x7f0a0421;
  
  public static int material_clock_hand = 0x7f0a0422;
  
  public static int material_clock_level = 0x7f0a0423;
  
  public static int material_clock_period_am_button = 0x7f0a0424;
  
  public static int material_clock_period_pm_button = 0x7f0a0425;
  
  public static int material_clock_period_toggle = 0x7f0a0426;
  
  public static int material_hour_text_input = 0x7f0a0427;
  
  public static int material_hour_tv = 0x7f0a0428;
  
  public static int material_label = 0x7f0a0429;
  
  public static int material_minute_text_input = 0x7f0a042a;
  
  public static int material_minute_tv = 0x7f0a042b;
  
  public static int material_textinput_timepicker = 0x7f0a042c;
  
  public static int material_timepicker_cancel_button = 0x7f0a042d;
  
  public static int material_timepicker_container = 0x7f0a042e;
  
  public static int material_timepicker_mode_button = 0x7f0a042f;
  
  public static int material_timepicker_ok_button = 0x7f0a0430;
  
  public static int material_timepicker_view = 0x7f0a0431;
  
  public static int material_value_index = 0x7f0a0432;
  
  public static int matrix = 0x7f0a0433;
  
  public static int media_actions = 0x7f0a0436;
  
  public static int message = 0x7f0a0445;
  
  public static int middle = 0x7f0a0447;
  
  public static int mini = 0x7f0a044a;
  
  public static int month_grid = 0x7f0a0451;
  
  public static int month_navigation_bar = 0x7f0a0452;
  
  public static int month_navigation_fragment_toggle = 0x7f0a0453;
  
  public static int month_navigation_next = 0x7f0a0454;
  
  public static int month_navigation_previous = 0x7f0a0455;
  
  public static int month_title = 0x7f0a0456;
  
  public static int motion_base = 0x7f0a0459;
  
  /**
   * The 22 mtrl_ names also form a dense run, from 0x45e to 0x473, which is 0x15 + 1 = 22 values.
   */
  public static int mtrl_calendar_day_selector_frame = 0x7f0a045e;
  
  public static int mtrl_calendar_days_of_week = 0x7f0a045f;
  
  public static int mtrl_calendar_frame = 0x7f0a0460;
  
  public static int mtrl_calendar_main_pane = 0x7f0a0461;
  
  public static int mtrl_calendar_months = 0x7f0a0462;
  
  public static int mtrl_calendar_selection_frame = 0x7f0a0463;
  
  public static int mtrl_calendar_text_input_frame = 0x7f0a0464;
  
  public static int mtrl_calendar_year_selector_frame = 0x7f0a0465;
  
  public static int mtrl_card_checked_layer_id = 0x7f0a0466;
  
  public static int mtrl_child_content_container = 0x7f0a0467;
  
  public static int mtrl_internal_children_alpha_tag = 0x7f0a0468;
  
  public static int mtrl_motion_snapshot_view = 0x7f0a0469;
  
  public static int mtrl_picker_fullscreen = 0x7f0a046a;
  
  public static int mtrl_picker_header = 0x7f0a046b;
  
  public static int mtrl_picker_header_selection_text = 0x7f0a046c;
  
  public static int mtrl_picker_header_title_and_selection = 0x7f0a046d;
  
  public static int mtrl_picker_header_toggle = 0x7f0a046e;
  
  public static int mtrl_picker_text_input_date = 0x7f0a046f;
  
  public static int mtrl_picker_text_input_range_end = 0x7f0a0470;
  
  public static int mtrl_picker_text_input_range_start = 0x7f0a0471;
  
  public static int mtrl_picker_title_text = 0x7f0a0472;
  
  public static int mtrl_view_tag_bottom_padding = 0x7f0a0473;
  
  public static int multiply = 0x7f0a0474;
  
  /**
   * Within the navigation_bar_item names the values are 0x47d, 0x47f, 0x480, 0x482, 0x483 and
   * 0x484. 0x47e and 0x481 are skipped, so even one name group can have holes.
   */
  public static int navigation_bar_item_active_indicator_view = 0x7f0a047d;
  
  public static int navigation_bar_item_icon_container = 0x7f0a047f;
  
  public static int navigation_bar_item_icon_view = 0x7f0a0480;
  
  public static int navigation_bar_item_labels_group = 0x7f0a0482;
  
  public static int navigation_bar_item_large_label_view = 0x7f0a0483;
  
  public static int navigation_bar_item_small_label_view = 0x7f0a0484;
  
  public static int navigation_header_container = 0x7f0a0485;
  
  public static int never = 0x7f0a0488;
  
  public static int neverCompleteToEnd = 0x7f0a0489;
  
  public static int neverCompleteToStart = 0x7f0a048a;
  
  public static int noState = 0x7f0a0495;
  
  public static int nonVideoLayout = 0x7f0a0497;
  
  public static int none = 0x7f0a0498;
  
  public static int normal = 0x7f0a0499;
  
  public static int north = 0x7f0a049a;
  
  public static int notification_background = 0x7f0a049b;
  
  public static int notification_main_column = 0x7f0a049c;
  
  public static int notification_main_column_container = 0x7f0a049d;
  
  public static int notify_msg_root = 0x7f0a04a0;
  
  public static int notify_root = 0x7f0a04a1;
  
  public static int off = 0x7f0a04a3;
  
  /**
   * ok_btn (0x4a5) and ok_btn2 (0x4a6) are separate entries; the trailing digit marks a different
   * value, not an alias.
   */
  public static int ok_btn = 0x7f0a04a5;
  
  public static int ok_btn2 = 0x7f0a04a6;
  
  public static int on = 0x7f0a04a7;
  
  public static int ordinary = 0x7f0a04cc;
  
  public static int outline = 0x7f0a04d2;
  
  public static int outmost_container = 0x7f0a04d3;
  
  public static int outward = 0x7f0a04d4;
  
  public static int overshoot = 0x7f0a04d6;
  
  public static int packed = 0x7f0a04db;
  
  public static int parallax = 0x7f0a04e0;
  
  public static int parent = 0x7f0a04e1;
  
  public static int parentPanel = 0x7f0a04e2;
  
  public static int parentRelative = 0x7f0a04e3;
  
  public static int parent_matrix = 0x7f0a04e4;
  
  public static int password_toggle = 0x7f0a04e7;
  
  public static int path = 0x7f0a04e9;
  
  public static int pathRelative = 0x7f0a04ea;
  
  public static int percent = 0x7f0a04f6;
  
  public static int pin = 0x7f0a0506;
  
  public static int popuplayout = 0x7f0a050c;
  
  public static int position = 0x7f0a050d;
  
  public static int postLayout = 0x7f0a050e;
  
  public static int pressed = 0x7f0a0510;
  
  public static int progressBar = 0x7f0a0524;
  
  public static int progress_circular = 0x7f0a0526;
  
  public static int progress_horizontal = 0x7f0a0527;
  
  public static int radial = 0x7f0a052c;
  
  public static int radio = 0x7f0a052d;
  
  public static int rectangles = 0x7f0a053e;
  
  public static int replay_text = 0x7f0a0551;
  
  public static int resize_container = 0x7f0a0553;
  
  public static int retry_btn = 0x7f0a055a;
  
  public static int retry_layout = 0x7f0a055b;
  
  public static int reverseSawtooth = 0x7f0a055c;
  
  public static int right = 0x7f0a055d;
  
  public static int rightToLeft = 0x7f0a055e;
  
  public static int right_icon = 0x7f0a0560;
  
  public static int right_side = 0x7f0a0564;
  
  public static int root_view = 0x7f0a0566;
  
  public static int rounded = 0x7f0a0567;
  
  public static int row_index_key = 0x7f0a0568;
  
  public static int save_non_transition_alpha = 0x7f0a056e;
  
  public static int save_overlay_view = 0x7f0a056f;
  
  public static int sawtooth = 0x7f0a0570;
  
  public static int scale = 0x7f0a0571;
  
  public static int screen = 0x7f0a0573;
  
  public static int scroll = 0x7f0a0574;
  
  public static int scrollIndicatorDown = 0x7f0a0575;
  
  public static int scrollIndicatorUp = 0x7f0a0576;
  
  /**
   * scrollView (0x577) and scroll_view (0x578) differ only in letter case and an underscore but
   * are distinct fields with distinct values. Picking the wrong spelling compiles fine and
   * silently yields the other number.
   */
  public static int scrollView = 0x7f0a0577;
  
  public static int scroll_view = 0x7f0a0578;
  
  public static int scrollable = 0x7f0a0579;
  
  public static int search_badge = 0x7f0a057c;
  
  public static int search_bar = 0x7f0a057d;
  
  public static int search_button = 0x7f0a057e;
  
  public static int search_close_btn = 0x7f0a057f;
  
  public static int search_edit_frame = 0x7f0a0580;
  
  public static int search_go_btn = 0x7f0a0581;
  
  public static int search_mag_icon = 0x7f0a0583;
  
  public static int search_plate = 0x7f0a0584;
  
  public static int search_src_text = 0x7f0a0585;
  
  public static int search_voice_btn = 0x7f0a0586;
  
  public static int select = 0x7f0a0588;
  
  public static int select_dialog_listview = 0x7f0a058a;
  
  public static int selected = 0x7f0a058e;
  
  public static int selection_type = 0x7f0a0591;
  
  public static int sharedValueSet = 0x7f0a059e;
  
  public static int sharedValueUnset = 0x7f0a059f;
  
  public static int shortcut = 0x7f0a05a0;
  
  public static int showCustom = 0x7f0a05a1;
  
  public static int showHome = 0x7f0a05a2;
  
  public static int showTitle = 0x7f0a05a3;
  
  public static int sin = 0x7f0a05a9;
  
  public static int skipped = 0x7f0a05ad;
  
  public static int slide = 0x7f0a05ae;
  
  public static int slow = 0x7f0a05af;
  
  public static int snackbar_action = 0x7f0a05b1;
  
  public static int snackbar_text = 0x7f0a05b2;
  
  public static int snap = 0x7f0a05b3;
  
  public static int south = 0x7f0a05b5;
  
  public static int spacer = 0x7f0a05b6;
  
  public static int special_effects_controller_view_tag = 0x7f0a05b7;
  
  public static int spline = 0x7f0a05b9;
  
  public static int split_action_bar = 0x7f0a05ba;
  
  public static int spread = 0x7f0a05bc;
  
  public static int spread_inside = 0x7f0a05bd;
  
  public static int spring = 0x7f0a05be;
  
  public static int square = 0x7f0a05bf;
  
  public static int src_atop = 0x7f0a05c0;
  
  public static int src_in = 0x7f0a05c1;
  
  public static int src_over = 0x7f0a05c2;
  
  public static int standard = 0x7f0a05c7;
  
  public static int start = 0x7f0a05c8;
  
  public static int startHorizontal = 0x7f0a05c9;
  
  public static int startToEnd = 0x7f0a05ca;
  
  public static int startVertical = 0x7f0a05cb;
  
  public static int start_layout = 0x7f0a05d0;
  
  public static int staticLayout = 0x7f0a05d3;
  
  public static int staticPostLayout = 0x7f0a05d4;
  
  public static int status_bar_latest_event_content = 0x7f0a05d5;
  
  public static int statusbarutil_fake_status_bar_view = 0x7f0a05d7;
  
  public static int statusbarutil_translucent_view = 0x7f0a05d8;
  
  public static int stop = 0x7f0a05d9;
  
  public static int stretch = 0x7f0a05da;
  
  public static int submenuarrow = 0x7f0a05db;
  
  public static int submit_area = 0x7f0a05dc;
  
  public static int surface_container = 0x7f0a05de;
  
  public static int swipe_content = 0x7f0a05e1;
  
  public static int swipe_left = 0x7f0a05e2;
  
  public static int swipe_right = 0x7f0a05e3;
  
  public static int tabMode = 0x7f0a05e9;
  
  /**
   * The fifteen tag_ names span 0x5ea to 0x5f9, which is sixteen values. 0x5ef between tag_first
   * (0x5ee) and tag_on_apply_window_listener (0x5f0) is unused here.
   */
  public static int tag_accessibility_actions = 0x7f0a05ea;
  
  public static int tag_accessibility_clickable_spans = 0x7f0a05eb;
  
  public static int tag_accessibility_heading = 0x7f0a05ec;
  
  public static int tag_accessibility_pane_title = 0x7f0a05ed;
  
  public static int tag_first = 0x7f0a05ee;
  
  public static int tag_on_apply_window_listener = 0x7f0a05f0;
  
  public static int tag_on_receive_content_listener = 0x7f0a05f1;
  
  public static int tag_on_receive_content_mime_types = 0x7f0a05f2;
  
  public static int tag_screen_reader_focusable = 0x7f0a05f3;
  
  public static int tag_second = 0x7f0a05f4;
  
  public static int tag_state_description = 0x7f0a05f5;
  
  public static int tag_transition_group = 0x7f0a05f6;
  
  public static int tag_unhandled_key_event_manager = 0x7f0a05f7;
  
  public static int tag_unhandled_key_listeners = 0x7f0a05f8;
  
  public static int tag_window_insets_animation_callback = 0x7f0a05f9;
  
  /**
   * text (0x601) and text2 (0x602) are separate entries. 0x603 is skipped before
   * textSpacerNoButtons at 0x604.
   */
  public static int text = 0x7f0a0601;
  
  public static int text2 = 0x7f0a0602;
  
  public static int textSpacerNoButtons = 0x7f0a0604;
  
  public static int textSpacerNoTitle = 0x7f0a0605;
  
  public static int text_input_end_icon = 0x7f0a0616;
  
  public static int text_input_error_icon = 0x7f0a0617;
  
  public static int text_input_start_icon = 0x7f0a0618;
  
  public static int textinput_counter = 0x7f0a061f;
  
  public static int textinput_error = 0x7f0a0620;
  
  public static int textinput_helper_text = 0x7f0a0621;
  
  public static int textinput_placeholder = 0x7f0a0622;
  
  public static int textinput_prefix_text = 0x7f0a0623;
  
  public static int textinput_suffix_text = 0x7f0a0624;
  
  public static int thumb = 0x7f0a0628;
  
  public static int time = 0x7f0a0629;
  
  public static int time_divider = 0x7f0a062a;
  
  public static int title = 0x7f0a0639;
  
  public static int titleDividerNoCustom = 0x7f0a063a;
  
  public static int title_container = 0x7f0a063c;
  
  public static int title_divider = 0x7f0a063d;
  
  public static int title_head = 0x7f0a063e;
  
  public static int title_lay = 0x7f0a063f;
  
  public static int title_template = 0x7f0a0641;
  
  public static int toBottom = 0x7f0a0643;
  
  public static int toLeft = 0x7f0a0644;
  
  public static int toRight = 0x7f0a0645;
  
  public static int toTop = 0x7f0a0646;
  
  public static int top = 0x7f0a0651;
  
  public static int topPanel = 0x7f0a0652;
  
  public static int top_handle = 0x7f0a0655;
  
  public static int total = 0x7f0a0658;
  
  public static int touch_outside = 0x7f0a065a;
  
  public static int transition_current_scene = 0x7f0a0660;
  
  public static int transition_layout_save = 0x7f0a0662;
  
  public static int transition_position = 0x7f0a0664;
  
  public static int transition_scene_layoutid_cache = 0x7f0a0665;
  
  public static int transition_transform = 0x7f0a0666;
  
  public static int triangle = 0x7f0a0667;
  
  public static int tvAlert = 0x7f0a0668;
  
  public static int tvAlertCancel = 0x7f0a0669;
  
  public static int tvAlertMsg = 0x7f0a066a;
  
  public static int tvAlertTitle = 0x7f0a066b;
  
  public static int tvMessage = 0x7f0a066c;
  
  /**
   * tv_brightness (0x66e) comes after tvMessage (0x66c) because '_' has a higher character code
   * than any uppercase letter. All the tvAlert names sort ahead of the tv_ names for this reason.
   */
  public static int tv_brightness = 0x7f0a066e;
  
  public static int tv_current = 0x7f0a066f;
  
  public static int tv_duration = 0x7f0a0670;
  
  public static int tv_load_more_message = 0x7f0a0671;
  
  public static int tv_volume = 0x7f0a0673;
  
  public static int unchecked = 0x7f0a0680;
  
  public static int uniform = 0x7f0a0681;
  
  public static int unlabeled = 0x7f0a0684;
  
  public static int up = 0x7f0a068b;
  
  public static int useLogo = 0x7f0a068c;
  
  public static int vertical = 0x7f0a06af;
  
  public static int vertical_only = 0x7f0a06b0;
  
  public static int videoLayout = 0x7f0a06b1;
  
  public static int video_current_time = 0x7f0a06b6;
  
  public static int video_item = 0x7f0a06b9;
  
  public static int video_player_root = 0x7f0a06c1;
  
  public static int video_quality_wrapper_area = 0x7f0a06c3;
  
  public static int viewStubHorizontal = 0x7f0a06ce;
  
  public static int viewStubVertical = 0x7f0a06cf;
  
  public static int view_offset_helper = 0x7f0a06d1;
  
  public static int view_transition = 0x7f0a06d4;
  
  /**
   * The four view_tree names take consecutive values 0x6d5 through 0x6d8, following
   * view_transition at 0x6d4.
   */
  public static int view_tree_lifecycle_owner = 0x7f0a06d5;
  
  public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a06d6;
  
  public static int view_tree_saved_state_registry_owner = 0x7f0a06d7;
  
  public static int view_tree_view_model_store_owner = 0x7f0a06d8;
  
  public static int visible = 0x7f0a06e9;
  
  public static int visible_removing_fragment_view_tag = 0x7f0a06ea;
  
  public static int volume_image_tip = 0x7f0a06f4;
  
  public static int volume_progressbar = 0x7f0a06f5;
  
  public static int webView = 0x7f0a06f6;
  
  public static int west = 0x7f0a06f7;
  
  /**
   * withText (0x6fc), with_icon (0x6fd) and withinBounds (0x6fe) show the full ordering rule in
   * one place: uppercase 'T' < '_' < lowercase 'i'.
   */
  public static int withText = 0x7f0a06fc;
  
  public static int with_icon = 0x7f0a06fd;
  
  public static int withinBounds = 0x7f0a06fe;
  
  public static int wrap = 0x7f0a0700;
  
  public static int wrap_content = 0x7f0a0701;
  
  public static int wrap_content_constrained = 0x7f0a0702;
  
  public static int x_left = 0x7f0a0703;
  
  /**
   * Holds the largest value, 0x7f0a0704. The low bits span 0 to 0x704, which is 1797 possible
   * values, but only 557 fields are declared, so most numbers in the range have no name here.
   */
  public static int x_right = 0x7f0a0704;
}
