package com.nj.baijiayun.module_download;

/**
 * Holds the integer resource IDs for this module's color resources. The values are IDs, not
 * colors, so resolve one through Resources.getColor or ContextCompat.getColor before painting with
 * it. Every field is a static final int with a constant initializer, so Java inlines it into each
 * class that reads it. Changing a value here therefore has no effect on already compiled callers
 * until they are compiled again.
 */
public final class R$color {

  /**
   * The class only carries constants, and the private constructor keeps it from being
   * instantiated.
   */
  private R$color() {}

  /**
   * Each ID follows the Android 0xPPTTEEEE layout: package byte 0x7f, type byte 0x06 (shared by
   * every field in this class), then a 16-bit entry index. This first entry is index 0x0000. The
   * indexes run without gaps in the order the fields appear, so each field's index equals its
   * position in the list, counting from zero.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060000;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f060001;
  public static final int abc_btn_colored_borderless_text_material = 0x7f060002;
  public static final int abc_btn_colored_text_material = 0x7f060003;
  public static final int abc_color_highlight_material = 0x7f060004;
  public static final int abc_hint_foreground_material_dark = 0x7f060005;
  public static final int abc_hint_foreground_material_light = 0x7f060006;
  public static final int abc_input_method_navigation_guard = 0x7f060007;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f060008;
  public static final int abc_primary_text_disable_only_material_light = 0x7f060009;
  public static final int abc_primary_text_material_dark = 0x7f06000a;
  public static final int abc_primary_text_material_light = 0x7f06000b;
  public static final int abc_search_url_text = 0x7f06000c;
  public static final int abc_search_url_text_normal = 0x7f06000d;
  public static final int abc_search_url_text_pressed = 0x7f06000e;
  public static final int abc_search_url_text_selected = 0x7f06000f;
  public static final int abc_secondary_text_material_dark = 0x7f060010;
  public static final int abc_secondary_text_material_light = 0x7f060011;
  public static final int abc_tint_btn_checkable = 0x7f060012;
  public static final int abc_tint_default = 0x7f060013;
  public static final int abc_tint_edittext = 0x7f060014;
  public static final int abc_tint_seek_thumb = 0x7f060015;
  public static final int abc_tint_spinner = 0x7f060016;
  public static final int abc_tint_switch_track = 0x7f060017;
  /**
   * For example, accent is 0x7f060018, which is entry index 0x18 = 24, the 25th field in the list.
   */
  public static final int accent = 0x7f060018;
  public static final int accent_material_dark = 0x7f060019;
  public static final int accent_material_light = 0x7f06001a;
  public static final int assemble_tag_course_type_color = 0x7f06001b;
  public static final int assemble_tag_course_type_tv_color = 0x7f06001c;
  public static final int assemble_tag_join_bg_color = 0x7f06001d;
  public static final int assemble_tag_join_tv_color = 0x7f06001e;
  public static final int background_floating_material_dark = 0x7f06001f;
  public static final int background_floating_material_light = 0x7f060020;
  public static final int background_material_dark = 0x7f060021;
  public static final int background_material_light = 0x7f060022;
  public static final int bjplayer_color_3_quater_black = 0x7f060023;
  public static final int bjplayer_color_ad_blue = 0x7f060024;
  public static final int bjplayer_color_primary = 0x7f060025;
  public static final int bjplayer_controller_bg = 0x7f060026;
  public static final int bjplayer_controller_bg_99 = 0x7f060027;
  public static final int bjy_pb_ppt_bg = 0x7f060028;
  public static final int bjy_pb_ppt_transparent = 0x7f060029;
  public static final int bjy_pb_ppt_white = 0x7f06002a;
  /**
   * black (0x7f06002b) and color_black (0x7f06005b) are two separate resources. Equality of the
   * IDs cannot be used to decide whether two fields mean the same color; only the resolved color
   * values can be compared.
   */
  public static final int black = 0x7f06002b;
  /**
   * Suffixes such as _20 and _30_transparent belong to the names only. The ID carries no alpha
   * information, and any transparency comes from the resource the ID points to.
   */
  public static final int black_20 = 0x7f06002c;
  public static final int black_30_transparent = 0x7f06002d;
  public static final int black_40_transparent = 0x7f06002e;
  public static final int black_50_transparent = 0x7f06002f;
  public static final int black_70_transparent = 0x7f060030;
  public static final int black_80_transparent = 0x7f060031;
  public static final int black_overlay = 0x7f060032;
  public static final int bottom_bg = 0x7f060033;
  public static final int bright_foreground_disabled_material_dark = 0x7f060034;
  public static final int bright_foreground_disabled_material_light = 0x7f060035;
  public static final int bright_foreground_inverse_material_dark = 0x7f060036;
  public static final int bright_foreground_inverse_material_light = 0x7f060037;
  public static final int bright_foreground_material_dark = 0x7f060038;
  public static final int bright_foreground_material_light = 0x7f060039;
  /**
   * Fields are ordered by character code, not case-insensitively. buttonBg comes before
   * button_material_dark because 'B' (0x42) sorts below '_' (0x5f).
   */
  public static final int buttonBg = 0x7f06003a;
  public static final int buttonTextColor = 0x7f06003b;
  public static final int button_material_dark = 0x7f06003c;
  public static final int button_material_light = 0x7f06003d;
  public static final int cardview_dark_background = 0x7f06003e;
  public static final int cardview_light_background = 0x7f06003f;
  public static final int cardview_shadow_end_color = 0x7f060040;
  public static final int cardview_shadow_start_color = 0x7f060041;
  public static final int chat_80_percent_white = 0x7f060042;
  public static final int chat_myself_bubble_bg_color = 0x7f060043;
  public static final int chat_others_bubble_bg_color = 0x7f060044;
  public static final int chat_teacher_bubble_bg_color = 0x7f060045;
  public static final int chat_teacher_text_color = 0x7f060046;
  public static final int chat_text_color = 0x7f060047;
  /**
   * The same rule puts colorAccent, colorPrimary and colorSelect ahead of color_00000000, since
   * uppercase letters sort below the underscore.
   */
  public static final int colorAccent = 0x7f060048;
  public static final int colorPrimary = 0x7f060049;
  public static final int colorPrimaryDark = 0x7f06004a;
  public static final int colorSelect = 0x7f06004b;
  public static final int colorTriangleUnSelect = 0x7f06004c;
  public static final int colorUnSelect = 0x7f06004d;
  /**
   * A hex string in a name is only part of the name. color_00000000 holds the ID 0x7f06004e, not
   * the transparent ARGB value 0x00000000. Whatever color it maps to is stored with the resource,
   * not in this field.
   */
  public static final int color_00000000 = 0x7f06004e;
  public static final int color_188eee = 0x7f06004f;
  public static final int color_1EB0FF = 0x7f060050;
  /**
   * If this ID reaches a setter that expects an ARGB int, such as TextView.setTextColor(int), the
   * ID bits are drawn as a color. 0x7f060051 reads as alpha 0x7f (127 of 255, about half opaque),
   * red 0x06, green 0x00, blue 0x51. The result is a translucent dark blue, not the gray the name
   * suggests.
   */
  public static final int color_333333 = 0x7f060051;
  public static final int color_418ee7 = 0x7f060052;
  public static final int color_686F81 = 0x7f060053;
  public static final int color_7F7F88 = 0x7f060054;
  public static final int color_9C9C9C = 0x7f060055;
  public static final int color_BA4E2B = 0x7f060056;
  public static final int color_C6C6CF = 0x7f060057;
  public static final int color_F6F6F6 = 0x7f060058;
  public static final int color_FF455A = 0x7f060059;
  public static final int color_FF6059 = 0x7f06005a;
  public static final int color_black = 0x7f06005b;
  public static final int color_e28e33 = 0x7f06005c;
  public static final int color_e6e6e6 = 0x7f06005d;
  public static final int color_e9e9e9 = 0x7f06005e;
  public static final int color_eceaea = 0x7f06005f;
  public static final int color_edebeb = 0x7f060060;
  public static final int color_f2f2f2 = 0x7f060061;
  public static final int color_f8f8f8 = 0x7f060062;
  public static final int color_gc_9EADB9 = 0x7f060063;
  /**
   * common_646464, common_F5F5F5 and common_FF595959 are ordered as strings. Digits (0x30 to 0x39)
   * sort below uppercase letters (0x41 to 0x5a), so common_646464 comes first.
   */
  public static final int common_646464 = 0x7f060064;
  public static final int common_F5F5F5 = 0x7f060065;
  /**
   * This field and public_FF595959 (0x7f0601b6) have different IDs even though their names end in
   * the same hex string. They are separate resources, and nothing in this class ties their colors
   * together.
   */
  public static final int common_FF595959 = 0x7f060066;
  public static final int common_bg_filter = 0x7f060067;
  public static final int common_center_color = 0x7f060068;
  public static final int common_color_BFBFBF = 0x7f060069;
  public static final int common_crop_color_black = 0x7f06006a;
  public static final int common_crop_color_divider = 0x7f06006b;
  public static final int common_crop_color_gray_3c = 0x7f06006c;
  public static final int common_crop_color_gray_99 = 0x7f06006d;
  public static final int common_crop_color_gray_dd = 0x7f06006e;
  public static final int common_crop_color_title_bar_background = 0x7f06006f;
  public static final int common_crop_color_title_bar_bg = 0x7f060070;
  public static final int common_crop_color_translucent_black_33 = 0x7f060071;
  public static final int common_crop_color_translucent_black_66 = 0x7f060072;
  public static final int common_crop_color_translucent_black_AA = 0x7f060073;
  public static final int common_crop_color_transparent = 0x7f060074;
  public static final int common_crop_color_white = 0x7f060075;
  public static final int common_crop_selector_text_white = 0x7f060076;
  public static final int common_end_color = 0x7f060077;
  public static final int common_indicator_default = 0x7f060078;
  public static final int common_indicator_selected = 0x7f060079;
  public static final int common_item_line = 0x7f06007a;
  public static final int common_item_right_content = 0x7f06007b;
  public static final int common_main_bg = 0x7f06007c;
  public static final int common_main_color = 0x7f06007d;
  public static final int common_main_color_tint = 0x7f06007e;
  public static final int common_main_line_color = 0x7f06007f;
  public static final int common_main_text_color = 0x7f060080;
  public static final int common_main_text_color_accent = 0x7f060081;
  public static final int common_main_text_color_content = 0x7f060082;
  public static final int common_main_text_color_desc = 0x7f060083;
  public static final int common_main_text_color_subcontent = 0x7f060084;
  public static final int common_main_text_color_subtitle = 0x7f060085;
  public static final int common_main_text_color_title = 0x7f060086;
  public static final int common_main_text_hint = 0x7f060087;
  public static final int common_start_color = 0x7f060088;
  public static final int common_tab_text_selected = 0x7f060089;
  public static final int common_tab_text_unselected = 0x7f06008a;
  public static final int controller_bg_dark = 0x7f06008b;
  public static final int controller_bg_light = 0x7f06008c;
  public static final int course_date_color = 0x7f06008d;
  public static final int course_fff6f6f6 = 0x7f06008e;
  public static final int course_type_end_color = 0x7f06008f;
  public static final int course_type_start_color = 0x7f060090;
  public static final int course_type_triangle = 0x7f060091;
  public static final int course_white = 0x7f060092;
  public static final int default_shadow_color = 0x7f060093;
  public static final int default_shadowback_color = 0x7f060094;
  public static final int design_assemble_left_time_end = 0x7f060095;
  public static final int design_assemble_left_time_start = 0x7f060096;
  public static final int design_bottom_navigation_shadow_color = 0x7f060097;
  public static final int design_btn_basic_main_unable = 0x7f060098;
  public static final int design_common_hint = 0x7f060099;
  public static final int design_common_info = 0x7f06009a;
  public static final int design_common_line_1 = 0x7f06009b;
  public static final int design_common_line_2 = 0x7f06009c;
  public static final int design_common_line_3 = 0x7f06009d;
  public static final int design_common_success = 0x7f06009e;
  public static final int design_common_warning = 0x7f06009f;
  public static final int design_coupon_can_get = 0x7f0600a0;
  public static final int design_coupon_un_can_get = 0x7f0600a1;
  public static final int design_default_color_primary = 0x7f0600a2;
  public static final int design_default_color_primary_dark = 0x7f0600a3;
  public static final int design_end_color = 0x7f0600a4;
  public static final int design_error = 0x7f0600a5;
  public static final int design_fab_shadow_end_color = 0x7f0600a6;
  public static final int design_fab_shadow_mid_color = 0x7f0600a7;
  public static final int design_fab_shadow_start_color = 0x7f0600a8;
  public static final int design_fab_stroke_end_inner_color = 0x7f0600a9;
  public static final int design_fab_stroke_end_outer_color = 0x7f0600aa;
  public static final int design_fab_stroke_top_inner_color = 0x7f0600ab;
  public static final int design_fab_stroke_top_outer_color = 0x7f0600ac;
  public static final int design_icon_grey = 0x7f0600ad;
  public static final int design_indicator_start_color = 0x7f0600ae;
  public static final int design_main_live_end = 0x7f0600af;
  public static final int design_main_live_loading_end = 0x7f0600b0;
  public static final int design_main_live_loading_start = 0x7f0600b1;
  public static final int design_main_live_un_start_end = 0x7f0600b2;
  public static final int design_main_live_un_start_start = 0x7f0600b3;
  public static final int design_main_no_translate_bg = 0x7f0600b4;
  public static final int design_main_translate_bg = 0x7f0600b5;
  public static final int design_price = 0x7f0600b6;
  public static final int design_sign_end = 0x7f0600b7;
  public static final int design_sign_start = 0x7f0600b8;
  public static final int design_snackbar_background_color = 0x7f0600b9;
  public static final int design_start_color = 0x7f0600ba;
  public static final int design_system_bg_grey = 0x7f0600bb;
  public static final int design_system_bg_white = 0x7f0600bc;
  public static final int design_teacher_level = 0x7f0600bd;
  public static final int design_text_hint = 0x7f0600be;
  public static final int design_text_import = 0x7f0600bf;
  public static final int design_text_link = 0x7f0600c0;
  public static final int design_text_main = 0x7f0600c1;
  public static final int design_text_main_import = 0x7f0600c2;
  public static final int design_text_normal = 0x7f0600c3;
  public static final int design_text_select = 0x7f0600c4;
  public static final int design_text_stress = 0x7f0600c5;
  public static final int design_text_support = 0x7f0600c6;
  public static final int design_text_tag = 0x7f0600c7;
  public static final int design_text_title = 0x7f0600c8;
  public static final int design_text_unable = 0x7f0600c9;
  public static final int design_tint_password_toggle = 0x7f0600ca;
  public static final int design_user_number = 0x7f0600cb;
  public static final int dim_foreground_disabled_material_dark = 0x7f0600cc;
  public static final int dim_foreground_disabled_material_light = 0x7f0600cd;
  public static final int dim_foreground_material_dark = 0x7f0600ce;
  public static final int dim_foreground_material_light = 0x7f0600cf;
  public static final int divider = 0x7f0600d0;
  public static final int edit_base_line_color = 0x7f0600d1;
  public static final int error_color_material_dark = 0x7f0600d2;
  public static final int error_color_material_light = 0x7f0600d3;
  public static final int foreground_material_dark = 0x7f0600d4;
  public static final int foreground_material_light = 0x7f0600d5;
  public static final int highlighted_text_material_dark = 0x7f0600d6;
  public static final int highlighted_text_material_light = 0x7f0600d7;
  public static final int icons = 0x7f0600d8;
  public static final int interactive_class_30p_black = 0x7f0600d9;
  public static final int interactive_class_answerer_setting_answer = 0x7f0600da;
  public static final int interactive_class_answerer_tab_stroke = 0x7f0600db;
  public static final int interactive_class_black = 0x7f0600dc;
  public static final int interactive_class_black_75 = 0x7f0600dd;
  public static final int interactive_class_black_heavy = 0x7f0600de;
  public static final int interactive_class_blue = 0x7f0600df;
  public static final int interactive_class_blue_dark = 0x7f0600e0;
  public static final int interactive_class_bottom_menu_bg_half_black = 0x7f0600e1;
  public static final int interactive_class_bottom_menu_bg_stroke = 0x7f0600e2;
  public static final int interactive_class_boundary = 0x7f0600e3;
  public static final int interactive_class_check_option = 0x7f0600e4;
  public static final int interactive_class_check_right = 0x7f0600e5;
  public static final int interactive_class_divider = 0x7f0600e6;
  public static final int interactive_class_grey_text = 0x7f0600e7;
  public static final int interactive_class_group_bg_stroke = 0x7f0600e8;
  public static final int interactive_class_group_item_press = 0x7f0600e9;
  public static final int interactive_class_half_black = 0x7f0600ea;
  public static final int interactive_class_half_white = 0x7f0600eb;
  public static final int interactive_class_light_gray = 0x7f0600ec;
  public static final int interactive_class_loading_back_trans = 0x7f0600ed;
  public static final int interactive_class_net_bad = 0x7f0600ee;
  public static final int interactive_class_net_good = 0x7f0600ef;
  public static final int interactive_class_net_normal = 0x7f0600f0;
  public static final int interactive_class_net_terrible = 0x7f0600f1;
  public static final int interactive_class_progress_gray = 0x7f0600f2;
  public static final int interactive_class_red = 0x7f0600f3;
  public static final int interactive_class_red_dark = 0x7f0600f4;
  public static final int interactive_class_reminder_alert = 0x7f0600f5;
  public static final int interactive_class_reminder_bg = 0x7f0600f6;
  public static final int interactive_class_reminder_seat_full = 0x7f0600f7;
  public static final int interactive_class_reminder_text = 0x7f0600f8;
  public static final int interactive_class_shadow_white = 0x7f0600f9;
  public static final int interactive_class_timer_count_bg = 0x7f0600fa;
  public static final int interactive_class_toolbar_black = 0x7f0600fb;
  public static final int interactive_class_toolbar_black_1 = 0x7f0600fc;
  public static final int interactive_class_toolbar_blue = 0x7f0600fd;
  public static final int interactive_class_toolbar_blue_1 = 0x7f0600fe;
  public static final int interactive_class_toolbar_blue_2 = 0x7f0600ff;
  public static final int interactive_class_toolbar_brown = 0x7f060100;
  public static final int interactive_class_toolbar_gray = 0x7f060101;
  public static final int interactive_class_toolbar_gray_44 = 0x7f060102;
  public static final int interactive_class_toolbar_green_1 = 0x7f060103;
  public static final int interactive_class_toolbar_green_2 = 0x7f060104;
  public static final int interactive_class_toolbar_orange = 0x7f060105;
  public static final int interactive_class_toolbar_orange_1 = 0x7f060106;
  public static final int interactive_class_toolbar_orange_2 = 0x7f060107;
  public static final int interactive_class_toolbar_purple = 0x7f060108;
  public static final int interactive_class_toolbar_red_1 = 0x7f060109;
  public static final int interactive_class_toolbar_red_2 = 0x7f06010a;
  public static final int interactive_class_toolbar_seekbar_bg = 0x7f06010b;
  public static final int interactive_class_toolbar_text = 0x7f06010c;
  public static final int interactive_class_toolbar_white = 0x7f06010d;
  public static final int interactive_class_toolbar_yellow = 0x7f06010e;
  public static final int interactive_class_transparent = 0x7f06010f;
  public static final int interactive_class_transparent_light = 0x7f060110;
  public static final int interactive_class_white = 0x7f060111;
  public static final int interactive_class_white_shadow = 0x7f060112;
  public static final int live_award_golden = 0x7f060113;
  public static final int live_blue = 0x7f060114;
  public static final int live_blue_half_transparent = 0x7f060115;
  public static final int live_blue_press = 0x7f060116;
  public static final int live_blue_question_symbol = 0x7f060117;
  public static final int live_blue_question_symbol_20 = 0x7f060118;
  public static final int live_chat_sticky_big_pic_cancel = 0x7f060119;
  public static final int live_chat_sticky_text = 0x7f06011a;
  public static final int live_color_bg = 0x7f06011b;
  public static final int live_fail = 0x7f06011c;
  public static final int live_fail_dark = 0x7f06011d;
  public static final int live_gray = 0x7f06011e;
  public static final int live_grey_question_tool = 0x7f06011f;
  public static final int live_grey_round_option = 0x7f060120;
  public static final int live_grey_tech_support = 0x7f060121;
  public static final int live_half_transparent = 0x7f060122;
  public static final int live_half_transparent_mask = 0x7f060123;
  public static final int live_half_transparent_white = 0x7f060124;
  public static final int live_low_network_tips_middle = 0x7f060125;
  public static final int live_low_network_tips_terrible = 0x7f060126;
  public static final int live_pad_agree = 0x7f060127;
  public static final int live_pad_bg_color = 0x7f060128;
  public static final int live_pad_class_end = 0x7f060129;
  public static final int live_pad_disagree = 0x7f06012a;
  public static final int live_pad_grey = 0x7f06012b;
  public static final int live_pad_menu_bg = 0x7f06012c;
  public static final int live_pad_orange = 0x7f06012d;
  public static final int live_pad_ppt_background = 0x7f06012e;
  public static final int live_pad_red = 0x7f06012f;
  public static final int live_pad_selected_tab_blue = 0x7f060130;
  public static final int live_pad_start = 0x7f060131;
  public static final int live_pad_stroke_grey = 0x7f060132;
  public static final int live_pad_stroke_grey_single = 0x7f060133;
  public static final int live_pad_text_grey = 0x7f060134;
  public static final int live_pad_title = 0x7f060135;
  public static final int live_pad_videos_background = 0x7f060136;
  public static final int live_private_chat_bg = 0x7f060137;
  public static final int live_question_bg = 0x7f060138;
  public static final int live_red = 0x7f060139;
  public static final int live_red_press = 0x7f06013a;
  public static final int live_red_question_symbol = 0x7f06013b;
  public static final int live_red_question_symbol_bg = 0x7f06013c;
  public static final int live_selector_not_pressed = 0x7f06013d;
  public static final int live_text_color = 0x7f06013e;
  public static final int live_text_color_light = 0x7f06013f;
  public static final int live_text_color_mid_light = 0x7f060140;
  public static final int live_timer_bg_color = 0x7f060141;
  public static final int live_timer_count_bg = 0x7f060142;
  public static final int live_timer_end_color = 0x7f060143;
  public static final int live_timer_invalid_color = 0x7f060144;
  public static final int live_timer_showy_bg_end = 0x7f060145;
  public static final int live_timer_showy_bg_normal = 0x7f060146;
  public static final int live_timer_stroke = 0x7f060147;
  public static final int live_timer_text = 0x7f060148;
  public static final int live_timer_text_color = 0x7f060149;
  public static final int live_top_bar_gradient_end = 0x7f06014a;
  public static final int live_top_bar_gradient_start = 0x7f06014b;
  public static final int live_transparent = 0x7f06014c;
  public static final int live_transparent_opacity_02 = 0x7f06014d;
  public static final int live_transparent_opacity_06 = 0x7f06014e;
  public static final int live_white = 0x7f06014f;
  public static final int live_white_transparent_dim = 0x7f060150;
  public static final int live_yellow = 0x7f060151;
  public static final int low_network_tips_middle = 0x7f060152;
  public static final int low_network_tips_terrible = 0x7f060153;
  public static final int lp_ppt_arrow = 0x7f060154;
  public static final int lp_ppt_bg = 0x7f060155;
  public static final int lp_ppt_pagetv_bg = 0x7f060156;
  public static final int lp_ppt_photo_chooser_default = 0x7f060157;
  public static final int lp_ppt_transparent = 0x7f060158;
  public static final int lp_ppt_white = 0x7f060159;
  /**
   * This ID, 0x7f06015a, is also unrelated to the ARGB value FFE74D3D in its name. Pass it to a
   * resolver, never straight to a paint or color setter.
   */
  public static final int main_FFE74D3D = 0x7f06015a;
  public static final int main_tab_normal_color = 0x7f06015b;
  public static final int main_tab_select_color = 0x7f06015c;
  public static final int main_wait_task_exam = 0x7f06015d;
  public static final int main_wait_task_task = 0x7f06015e;
  public static final int main_wait_task_train = 0x7f06015f;
  public static final int mask_protect_eyes = 0x7f060160;
  public static final int material_blue = 0x7f060161;
  public static final int material_blue_grey_800 = 0x7f060162;
  public static final int material_blue_grey_900 = 0x7f060163;
  public static final int material_blue_grey_950 = 0x7f060164;
  public static final int material_deep_teal_200 = 0x7f060165;
  public static final int material_deep_teal_500 = 0x7f060166;
  public static final int material_green = 0x7f060167;
  public static final int material_grey_100 = 0x7f060168;
  public static final int material_grey_300 = 0x7f060169;
  /**
   * Ordering is lexical, not numeric, so material_grey_50 (0x7f06016a) sits after
   * material_grey_300 (0x7f060169) and before material_grey_600 (0x7f06016b). Do not rely on the
   * suffix number to find a neighbouring shade's ID.
   */
  public static final int material_grey_50 = 0x7f06016a;
  public static final int material_grey_600 = 0x7f06016b;
  public static final int material_grey_800 = 0x7f06016c;
  public static final int material_grey_850 = 0x7f06016d;
  public static final int material_grey_900 = 0x7f06016e;
  public static final int material_red = 0x7f06016f;
  public static final int material_yellow = 0x7f060170;
  public static final int md_btn_selected = 0x7f060171;
  public static final int md_btn_selected_dark = 0x7f060172;
  public static final int md_divider_black = 0x7f060173;
  public static final int md_divider_white = 0x7f060174;
  public static final int md_edittext_error = 0x7f060175;
  public static final int md_material_blue_600 = 0x7f060176;
  public static final int md_material_blue_800 = 0x7f060177;
  public static final int media_debug_component_bg = 0x7f060178;
  /**
   * The mtrl_ fields that end in _selector or _tint share the same 0x06 type byte as plain colors.
   * Their IDs alone do not tell whether the resource is a single color or a state-dependent one.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060179;
  public static final int mtrl_bottom_nav_item_tint = 0x7f06017a;
  public static final int mtrl_btn_bg_color_disabled = 0x7f06017b;
  public static final int mtrl_btn_bg_color_selector = 0x7f06017c;
  public static final int mtrl_btn_ripple_color = 0x7f06017d;
  public static final int mtrl_btn_stroke_color_selector = 0x7f06017e;
  public static final int mtrl_btn_text_btn_ripple_color = 0x7f06017f;
  public static final int mtrl_btn_text_color_disabled = 0x7f060180;
  public static final int mtrl_btn_text_color_selector = 0x7f060181;
  public static final int mtrl_btn_transparent_bg_color = 0x7f060182;
  public static final int mtrl_chip_background_color = 0x7f060183;
  public static final int mtrl_chip_close_icon_tint = 0x7f060184;
  public static final int mtrl_chip_ripple_color = 0x7f060185;
  public static final int mtrl_chip_text_color = 0x7f060186;
  public static final int mtrl_fab_ripple_color = 0x7f060187;
  public static final int mtrl_scrim_color = 0x7f060188;
  public static final int mtrl_tabs_colored_ripple_color = 0x7f060189;
  public static final int mtrl_tabs_icon_color_selector = 0x7f06018a;
  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06018b;
  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06018c;
  public static final int mtrl_tabs_ripple_color = 0x7f06018d;
  public static final int mtrl_text_btn_text_color_selector = 0x7f06018e;
  public static final int mtrl_textinput_default_box_stroke_color = 0x7f06018f;
  public static final int mtrl_textinput_disabled_color = 0x7f060190;
  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060191;
  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060192;
  public static final int notification_action_color_filter = 0x7f060193;
  public static final int notification_icon_bg_color = 0x7f060194;
  public static final int notification_material_background_media_default_color = 0x7f060195;
  public static final int online_user_tab_selected_color = 0x7f060196;
  public static final int online_user_text_color = 0x7f060197;
  public static final int pad_class_net_bad = 0x7f060198;
  public static final int pad_class_net_good = 0x7f060199;
  public static final int pad_class_net_normal = 0x7f06019a;
  public static final int pad_class_net_terrible = 0x7f06019b;
  public static final int pad_message_text_color = 0x7f06019c;
  public static final int pb_live_blue = 0x7f06019d;
  public static final int pb_live_half_transparent_white = 0x7f06019e;
  public static final int pb_live_red = 0x7f06019f;
  public static final int pb_live_white = 0x7f0601a0;
  public static final int pb_ppt_photo_chooser_default = 0x7f0601a1;
  public static final int pb_primary_text = 0x7f0601a2;
  public static final int pb_second_text = 0x7f0601a3;
  public static final int pb_secondary_text = 0x7f0601a4;
  public static final int primary = 0x7f0601a5;
  public static final int primary_dark = 0x7f0601a6;
  public static final int primary_dark_material_dark = 0x7f0601a7;
  public static final int primary_dark_material_light = 0x7f0601a8;
  public static final int primary_light = 0x7f0601a9;
  public static final int primary_material_dark = 0x7f0601aa;
  public static final int primary_material_light = 0x7f0601ab;
  public static final int primary_text = 0x7f0601ac;
  public static final int primary_text_default_material_dark = 0x7f0601ad;
  public static final int primary_text_default_material_light = 0x7f0601ae;
  public static final int primary_text_disabled_material_dark = 0x7f0601af;
  public static final int primary_text_disabled_material_light = 0x7f0601b0;
  /**
   * The public_ names with a hex suffix come first in this group because digits and uppercase
   * letters sort below the lowercase letters that begin public_bg_app_launch and the names after
   * it.
   */
  public static final int public_1A4169FF = 0x7f0601b1;
  public static final int public_73000000 = 0x7f0601b2;
  public static final int public_D9000000 = 0x7f0601b3;
  public static final int public_E8E8E8 = 0x7f0601b4;
  public static final int public_FF262626 = 0x7f0601b5;
  /**
   * public_FF595959 and public_ff595959 (0x7f0601c7) differ only in letter case. Java names are
   * case-sensitive, so both are valid, distinct fields with distinct IDs. Picking the wrong one
   * silently selects a different resource with no compile error.
   */
  public static final int public_FF595959 = 0x7f0601b6;
  public static final int public_FF8C8C8C = 0x7f0601b7;
  public static final int public_FFB7B7B7 = 0x7f0601b8;
  public static final int public_FFD9D9D9 = 0x7f0601b9;
  public static final int public_FFF4F4F4 = 0x7f0601ba;
  public static final int public_bg_app_launch = 0x7f0601bb;
  public static final int public_btn_left_selector = 0x7f0601bc;
  public static final int public_btn_normal_selector = 0x7f0601bd;
  public static final int public_btn_selector = 0x7f0601be;
  public static final int public_calendar_normal_text = 0x7f0601bf;
  public static final int public_calendar_select_bg = 0x7f0601c0;
  public static final int public_calendar_select_text = 0x7f0601c1;
  public static final int public_calendar_today_bg = 0x7f0601c2;
  public static final int public_calendar_today_text = 0x7f0601c3;
  public static final int public_calendar_un_enable = 0x7f0601c4;
  public static final int public_coupon_get = 0x7f0601c5;
  public static final int public_coupon_un_get = 0x7f0601c6;
  /**
   * Lowercase names sort after every uppercase and underscore name that shares the prefix. That is
   * why this field sits after public_calendar_un_enable and public_coupon_un_get, and far from its
   * uppercase twin public_FF595959.
   */
  public static final int public_ff595959 = 0x7f0601c7;
  public static final int public_fff1f1f1 = 0x7f0601c8;
  public static final int public_orange = 0x7f0601c9;
  public static final int public_pick_selector = 0x7f0601ca;
  public static final int public_price = 0x7f0601cb;
  public static final int public_progress_unfinished = 0x7f0601cc;
  public static final int public_selector_get_code = 0x7f0601cd;
  public static final int public_tag_coupon_bg = 0x7f0601ce;
  public static final int public_tag_coupon_bg_triangle = 0x7f0601cf;
  public static final int public_tag_coupon_text = 0x7f0601d0;
  public static final int public_tag_course_bg = 0x7f0601d1;
  public static final int public_tag_course_text = 0x7f0601d2;
  public static final int public_tag_spell_bg = 0x7f0601d3;
  public static final int public_tag_spell_bg_triangle = 0x7f0601d4;
  public static final int public_tag_spell_text = 0x7f0601d5;
  public static final int public_tag_vip_bg = 0x7f0601d6;
  public static final int public_tag_vip_text = 0x7f0601d7;
  public static final int public_user_login_line = 0x7f0601d8;
  public static final int public_vip_gradient_end = 0x7f0601d9;
  public static final int public_vip_gradient_start = 0x7f0601da;
  public static final int ripple_material_dark = 0x7f0601db;
  public static final int ripple_material_light = 0x7f0601dc;
  public static final int sbb_50_white = 0x7f0601dd;
  public static final int sbb_count_down_shadow_color = 0x7f0601de;
  public static final int secondary_text = 0x7f0601df;
  public static final int secondary_text_default_material_dark = 0x7f0601e0;
  public static final int secondary_text_default_material_light = 0x7f0601e1;
  public static final int secondary_text_disabled_material_dark = 0x7f0601e2;
  public static final int secondary_text_disabled_material_light = 0x7f0601e3;
  public static final int sel_timer_end_text_color = 0x7f0601e4;
  public static final int status_bar_default_color = 0x7f0601e5;
  public static final int subtitle_item_unselected_color = 0x7f0601e6;
  public static final int switch_thumb_disabled_material_dark = 0x7f0601e7;
  public static final int switch_thumb_disabled_material_light = 0x7f0601e8;
  public static final int switch_thumb_material_dark = 0x7f0601e9;
  public static final int switch_thumb_material_light = 0x7f0601ea;
  public static final int switch_thumb_normal_material_dark = 0x7f0601eb;
  public static final int switch_thumb_normal_material_light = 0x7f0601ec;
  public static final int test1 = 0x7f0601ed;
  public static final int test2 = 0x7f0601ee;
  public static final int test3 = 0x7f0601ef;
  public static final int tooltip_background_dark = 0x7f0601f0;
  public static final int tooltip_background_light = 0x7f0601f1;
  /**
   * transparent (0x7f0601f2) is an ID with nonzero bits. Comparing a resolved color against this
   * field, or using the field as a color, does not test for or produce transparency.
   */
  public static final int transparent = 0x7f0601f2;
  public static final int white = 0x7f0601f3;
  public static final int white_70_transparent = 0x7f0601f4;
  public static final int white_90_transparent = 0x7f0601f5;
  /**
   * This is the last field: index 0x01f6 = 502, so the class declares 503 color IDs, from
   * 0x7f060000 through 0x7f0601f6. Any ID outside that range with type byte 0x06 does not name a
   * field in this class.
   */
  public static final int window_toolbox_text = 0x7f0601f6;
}
