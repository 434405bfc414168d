package com.nj.baijiayun.module_public;

/**
 * Holds one int constant per color resource name in this module. Every field is a static final int
 * set by a literal, so the Java compiler copies each value into any class that reads it. If a
 * value here changes, every such class must be recompiled, or it keeps using the old number. The
 * class is final and its only constructor is private, so it serves purely as a namespace of
 * constants and never has an instance.
 */
public final class R$color {
    /**
     * The values rise by exactly one from each field to the next, with no gaps, ending at
     * 2131100150 on the last field. For example, this field is 2131099648 and the next is
     * 2131099649. Inserting a name in the middle would therefore shift the number of every field
     * after it. Code must never store these numbers, for example in saved state or on disk, and
     * expect them to stay the same across builds.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    public static final int abc_hint_foreground_material_dark = 2131099653;
    public static final int abc_hint_foreground_material_light = 2131099654;
    public static final int abc_input_method_navigation_guard = 2131099655;
    public static final int abc_primary_text_disable_only_material_dark = 2131099656;
    public static final int abc_primary_text_disable_only_material_light = 2131099657;
    public static final int abc_primary_text_material_dark = 2131099658;
    public static final int abc_primary_text_material_light = 2131099659;
    public static final int abc_search_url_text = 2131099660;
    public static final int abc_search_url_text_normal = 2131099661;
    public static final int abc_search_url_text_pressed = 2131099662;
    public static final int abc_search_url_text_selected = 2131099663;
    public static final int abc_secondary_text_material_dark = 2131099664;
    public static final int abc_secondary_text_material_light = 2131099665;
    public static final int abc_tint_btn_checkable = 2131099666;
    public static final int abc_tint_default = 2131099667;
    public static final int abc_tint_edittext = 2131099668;
    public static final int abc_tint_seek_thumb = 2131099669;
    public static final int abc_tint_spinner = 2131099670;
    public static final int abc_tint_switch_track = 2131099671;
    public static final int accent = 2131099672;
    public static final int accent_material_dark = 2131099673;
    public static final int accent_material_light = 2131099674;
    public static final int assemble_tag_course_type_color = 2131099675;
    public static final int assemble_tag_course_type_tv_color = 2131099676;
    public static final int assemble_tag_join_bg_color = 2131099677;
    public static final int assemble_tag_join_tv_color = 2131099678;
    public static final int background_floating_material_dark = 2131099679;
    public static final int background_floating_material_light = 2131099680;
    public static final int background_material_dark = 2131099681;
    public static final int background_material_light = 2131099682;
    public static final int bjplayer_color_3_quater_black = 2131099683;
    public static final int bjplayer_color_ad_blue = 2131099684;
    public static final int bjplayer_color_primary = 2131099685;
    public static final int bjplayer_controller_bg = 2131099686;
    public static final int bjplayer_controller_bg_99 = 2131099687;
    public static final int bjy_pb_ppt_bg = 2131099688;
    public static final int bjy_pb_ppt_transparent = 2131099689;
    public static final int bjy_pb_ppt_white = 2131099690;
    public static final int black = 2131099691;
    public static final int black_20 = 2131099692;
    public static final int black_30_transparent = 2131099693;
    public static final int black_40_transparent = 2131099694;
    public static final int black_50_transparent = 2131099695;
    public static final int black_70_transparent = 2131099696;
    public static final int black_80_transparent = 2131099697;
    public static final int black_overlay = 2131099698;
    public static final int bottom_bg = 2131099699;
    public static final int bright_foreground_disabled_material_dark = 2131099700;
    public static final int bright_foreground_disabled_material_light = 2131099701;
    public static final int bright_foreground_inverse_material_dark = 2131099702;
    public static final int bright_foreground_inverse_material_light = 2131099703;
    public static final int bright_foreground_material_dark = 2131099704;
    public static final int bright_foreground_material_light = 2131099705;
    /**
     * The fields are ordered by plain character code, not by dictionary order. Upper-case letters
     * sort before the underscore, which is why buttonBg and buttonTextColor come before
     * button_material_dark. This ordering is what keeps each value exactly one above the field
     * before it. A reordering that ignores character codes would break that one-step sequence.
     */
    public static final int buttonBg = 2131099706;
    public static final int buttonTextColor = 2131099707;
    public static final int button_material_dark = 2131099708;
    public static final int button_material_light = 2131099709;
    public static final int cardview_dark_background = 2131099710;
    public static final int cardview_light_background = 2131099711;
    public static final int cardview_shadow_end_color = 2131099712;
    public static final int cardview_shadow_start_color = 2131099713;
    public static final int chat_80_percent_white = 2131099714;
    public static final int chat_myself_bubble_bg_color = 2131099715;
    public static final int chat_others_bubble_bg_color = 2131099716;
    public static final int chat_teacher_bubble_bg_color = 2131099717;
    public static final int chat_teacher_text_color = 2131099718;
    public static final int chat_text_color = 2131099719;
    /**
     * colorAccent sorts before color_00000000 for the same reason: 'A' has a lower code than '_'.
     * Mixed-case names and underscore names therefore sit side by side in an order that can look
     * odd at first.
     */
    public static final int colorAccent = 2131099720;
    public static final int colorPrimary = 2131099721;
    public static final int colorPrimaryDark = 2131099722;
    public static final int colorSelect = 2131099723;
    public static final int colorTriangleUnSelect = 2131099724;
    public static final int colorUnSelect = 2131099725;
    /**
     * The hex-looking part of names such as this one is only part of the name. It is not the
     * field's value. The field holds a resource identifier, not a color. It must be resolved
     * through the platform's resource lookup before it can be drawn, and passing it directly where
     * a color value is expected gives the wrong result.
     */
    public static final int color_00000000 = 2131099726;
    public static final int color_188eee = 2131099727;
    public static final int color_1EB0FF = 2131099728;
    public static final int color_333333 = 2131099729;
    public static final int color_418ee7 = 2131099730;
    public static final int color_686F81 = 2131099731;
    public static final int color_7F7F88 = 2131099732;
    public static final int color_9C9C9C = 2131099733;
    public static final int color_BA4E2B = 2131099734;
    public static final int color_C6C6CF = 2131099735;
    public static final int color_F6F6F6 = 2131099736;
    public static final int color_FF455A = 2131099737;
    public static final int color_FF6059 = 2131099738;
    public static final int color_black = 2131099739;
    public static final int color_e28e33 = 2131099740;
    public static final int color_e6e6e6 = 2131099741;
    public static final int color_e9e9e9 = 2131099742;
    public static final int color_eceaea = 2131099743;
    public static final int color_edebeb = 2131099744;
    public static final int color_f2f2f2 = 2131099745;
    public static final int color_f8f8f8 = 2131099746;
    public static final int color_gc_9EADB9 = 2131099747;
    /**
     * Several groups of names differ only in their prefix, such as common_, design_, live_,
     * public_ and interactive_class_. Each prefix still gets its own identifier. Two fields with
     * similar suffixes are therefore distinct resources, even if they happen to resolve to the
     * same color.
     */
    public static final int common_646464 = 2131099748;
    public static final int common_F5F5F5 = 2131099749;
    public static final int common_FF595959 = 2131099750;
    public static final int common_bg_filter = 2131099751;
    public static final int common_center_color = 2131099752;
    public static final int common_color_BFBFBF = 2131099753;
    public static final int common_crop_color_black = 2131099754;
    public static final int common_crop_color_divider = 2131099755;
    public static final int common_crop_color_gray_3c = 2131099756;
    public static final int common_crop_color_gray_99 = 2131099757;
    public static final int common_crop_color_gray_dd = 2131099758;
    public static final int common_crop_color_title_bar_background = 2131099759;
    public static final int common_crop_color_title_bar_bg = 2131099760;
    public static final int common_crop_color_translucent_black_33 = 2131099761;
    public static final int common_crop_color_translucent_black_66 = 2131099762;
    public static final int common_crop_color_translucent_black_AA = 2131099763;
    public static final int common_crop_color_transparent = 2131099764;
    public static final int common_crop_color_white = 2131099765;
    public static final int common_crop_selector_text_white = 2131099766;
    public static final int common_end_color = 2131099767;
    public static final int common_indicator_default = 2131099768;
    public static final int common_indicator_selected = 2131099769;
    public static final int common_item_line = 2131099770;
    public static final int common_item_right_content = 2131099771;
    public static final int common_main_bg = 2131099772;
    public static final int common_main_color = 2131099773;
    public static final int common_main_color_tint = 2131099774;
    public static final int common_main_line_color = 2131099775;
    public static final int common_main_text_color = 2131099776;
    public static final int common_main_text_color_accent = 2131099777;
    public static final int common_main_text_color_content = 2131099778;
    public static final int common_main_text_color_desc = 2131099779;
    public static final int common_main_text_color_subcontent = 2131099780;
    public static final int common_main_text_color_subtitle = 2131099781;
    public static final int common_main_text_color_title = 2131099782;
    public static final int common_main_text_hint = 2131099783;
    public static final int common_start_color = 2131099784;
    public static final int common_tab_text_selected = 2131099785;
    public static final int common_tab_text_unselected = 2131099786;
    public static final int controller_bg_dark = 2131099787;
    public static final int controller_bg_light = 2131099788;
    public static final int course_date_color = 2131099789;
    public static final int course_fff6f6f6 = 2131099790;
    public static final int course_type_end_color = 2131099791;
    public static final int course_type_start_color = 2131099792;
    public static final int course_type_triangle = 2131099793;
    public static final int course_white = 2131099794;
    public static final int default_shadow_color = 2131099795;
    public static final int default_shadowback_color = 2131099796;
    public static final int design_assemble_left_time_end = 2131099797;
    public static final int design_assemble_left_time_start = 2131099798;
    public static final int design_bottom_navigation_shadow_color = 2131099799;
    public static final int design_btn_basic_main_unable = 2131099800;
    public static final int design_common_hint = 2131099801;
    public static final int design_common_info = 2131099802;
    public static final int design_common_line_1 = 2131099803;
    public static final int design_common_line_2 = 2131099804;
    public static final int design_common_line_3 = 2131099805;
    public static final int design_common_success = 2131099806;
    public static final int design_common_warning = 2131099807;
    public static final int design_coupon_can_get = 2131099808;
    public static final int design_coupon_un_can_get = 2131099809;
    public static final int design_default_color_primary = 2131099810;
    public static final int design_default_color_primary_dark = 2131099811;
    public static final int design_end_color = 2131099812;
    public static final int design_error = 2131099813;
    public static final int design_fab_shadow_end_color = 2131099814;
    public static final int design_fab_shadow_mid_color = 2131099815;
    public static final int design_fab_shadow_start_color = 2131099816;
    public static final int design_fab_stroke_end_inner_color = 2131099817;
    public static final int design_fab_stroke_end_outer_color = 2131099818;
    public static final int design_fab_stroke_top_inner_color = 2131099819;
    public static final int design_fab_stroke_top_outer_color = 2131099820;
    public static final int design_icon_grey = 2131099821;
    public static final int design_indicator_start_color = 2131099822;
    public static final int design_main_live_end = 2131099823;
    public static final int design_main_live_loading_end = 2131099824;
    public static final int design_main_live_loading_start = 2131099825;
    public static final int design_main_live_un_start_end = 2131099826;
    public static final int design_main_live_un_start_start = 2131099827;
    public static final int design_main_no_translate_bg = 2131099828;
    public static final int design_main_translate_bg = 2131099829;
    public static final int design_price = 2131099830;
    public static final int design_sign_end = 2131099831;
    public static final int design_sign_start = 2131099832;
    public static final int design_snackbar_background_color = 2131099833;
    public static final int design_start_color = 2131099834;
    public static final int design_system_bg_grey = 2131099835;
    public static final int design_system_bg_white = 2131099836;
    public static final int design_teacher_level = 2131099837;
    public static final int design_text_hint = 2131099838;
    public static final int design_text_import = 2131099839;
    public static final int design_text_link = 2131099840;
    public static final int design_text_main = 2131099841;
    public static final int design_text_main_import = 2131099842;
    public static final int design_text_normal = 2131099843;
    public static final int design_text_select = 2131099844;
    public static final int design_text_stress = 2131099845;
    public static final int design_text_support = 2131099846;
    public static final int design_text_tag = 2131099847;
    public static final int design_text_title = 2131099848;
    public static final int design_text_unable = 2131099849;
    public static final int design_tint_password_toggle = 2131099850;
    public static final int design_user_number = 2131099851;
    public static final int dim_foreground_disabled_material_dark = 2131099852;
    public static final int dim_foreground_disabled_material_light = 2131099853;
    public static final int dim_foreground_material_dark = 2131099854;
    public static final int dim_foreground_material_light = 2131099855;
    public static final int divider = 2131099856;
    public static final int edit_base_line_color = 2131099857;
    public static final int error_color_material_dark = 2131099858;
    public static final int error_color_material_light = 2131099859;
    public static final int foreground_material_dark = 2131099860;
    public static final int foreground_material_light = 2131099861;
    public static final int highlighted_text_material_dark = 2131099862;
    public static final int highlighted_text_material_light = 2131099863;
    public static final int icons = 2131099864;
    public static final int interactive_class_30p_black = 2131099865;
    public static final int interactive_class_answerer_setting_answer = 2131099866;
    public static final int interactive_class_answerer_tab_stroke = 2131099867;
    public static final int interactive_class_black = 2131099868;
    public static final int interactive_class_black_75 = 2131099869;
    public static final int interactive_class_black_heavy = 2131099870;
    public static final int interactive_class_blue = 2131099871;
    public static final int interactive_class_blue_dark = 2131099872;
    public static final int interactive_class_bottom_menu_bg_half_black = 2131099873;
    public static final int interactive_class_bottom_menu_bg_stroke = 2131099874;
    public static final int interactive_class_boundary = 2131099875;
    public static final int interactive_class_check_option = 2131099876;
    public static final int interactive_class_check_right = 2131099877;
    public static final int interactive_class_divider = 2131099878;
    public static final int interactive_class_grey_text = 2131099879;
    public static final int interactive_class_group_bg_stroke = 2131099880;
    public static final int interactive_class_group_item_press = 2131099881;
    public static final int interactive_class_half_black = 2131099882;
    public static final int interactive_class_half_white = 2131099883;
    public static final int interactive_class_light_gray = 2131099884;
    public static final int interactive_class_loading_back_trans = 2131099885;
    public static final int interactive_class_net_bad = 2131099886;
    public static final int interactive_class_net_good = 2131099887;
    public static final int interactive_class_net_normal = 2131099888;
    public static final int interactive_class_net_terrible = 2131099889;
    public static final int interactive_class_progress_gray = 2131099890;
    public static final int interactive_class_red = 2131099891;
    public static final int interactive_class_red_dark = 2131099892;
    public static final int interactive_class_reminder_alert = 2131099893;
    public static final int interactive_class_reminder_bg = 2131099894;
    public static final int interactive_class_reminder_seat_full = 2131099895;
    public static final int interactive_class_reminder_text = 2131099896;
    public static final int interactive_class_shadow_white = 2131099897;
    public static final int interactive_class_timer_count_bg = 2131099898;
    public static final int interactive_class_toolbar_black = 2131099899;
    public static final int interactive_class_toolbar_black_1 = 2131099900;
    public static final int interactive_class_toolbar_blue = 2131099901;
    public static final int interactive_class_toolbar_blue_1 = 2131099902;
    public static final int interactive_class_toolbar_blue_2 = 2131099903;
    public static final int interactive_class_toolbar_brown = 2131099904;
    public static final int interactive_class_toolbar_gray = 2131099905;
    public static final int interactive_class_toolbar_gray_44 = 2131099906;
    public static final int interactive_class_toolbar_green_1 = 2131099907;
    public static final int interactive_class_toolbar_green_2 = 2131099908;
    public static final int interactive_class_toolbar_orange = 2131099909;
    public static final int interactive_class_toolbar_orange_1 = 2131099910;
    public static final int interactive_class_toolbar_orange_2 = 2131099911;
    public static final int interactive_class_toolbar_purple = 2131099912;
    public static final int interactive_class_toolbar_red_1 = 2131099913;
    public static final int interactive_class_toolbar_red_2 = 2131099914;
    public static final int interactive_class_toolbar_seekbar_bg = 2131099915;
    public static final int interactive_class_toolbar_text = 2131099916;
    public static final int interactive_class_toolbar_white = 2131099917;
    public static final int interactive_class_toolbar_yellow = 2131099918;
    public static final int interactive_class_transparent = 2131099919;
    public static final int interactive_class_transparent_light = 2131099920;
    public static final int interactive_class_white = 2131099921;
    public static final int interactive_class_white_shadow = 2131099922;
    public static final int live_award_golden = 2131099923;
    public static final int live_blue = 2131099924;
    public static final int live_blue_half_transparent = 2131099925;
    public static final int live_blue_press = 2131099926;
    public static final int live_blue_question_symbol = 2131099927;
    public static final int live_blue_question_symbol_20 = 2131099928;
    public static final int live_chat_sticky_big_pic_cancel = 2131099929;
    public static final int live_chat_sticky_text = 2131099930;
    public static final int live_color_bg = 2131099931;
    public static final int live_fail = 2131099932;
    public static final int live_fail_dark = 2131099933;
    public static final int live_gray = 2131099934;
    public static final int live_grey_question_tool = 2131099935;
    public static final int live_grey_round_option = 2131099936;
    public static final int live_grey_tech_support = 2131099937;
    public static final int live_half_transparent = 2131099938;
    public static final int live_half_transparent_mask = 2131099939;
    public static final int live_half_transparent_white = 2131099940;
    public static final int live_low_network_tips_middle = 2131099941;
    public static final int live_low_network_tips_terrible = 2131099942;
    public static final int live_pad_agree = 2131099943;
    public static final int live_pad_bg_color = 2131099944;
    public static final int live_pad_class_end = 2131099945;
    public static final int live_pad_disagree = 2131099946;
    public static final int live_pad_grey = 2131099947;
    public static final int live_pad_menu_bg = 2131099948;
    public static final int live_pad_orange = 2131099949;
    public static final int live_pad_ppt_background = 2131099950;
    public static final int live_pad_red = 2131099951;
    public static final int live_pad_selected_tab_blue = 2131099952;
    public static final int live_pad_start = 2131099953;
    public static final int live_pad_stroke_grey = 2131099954;
    public static final int live_pad_stroke_grey_single = 2131099955;
    public static final int live_pad_text_grey = 2131099956;
    public static final int live_pad_title = 2131099957;
    public static final int live_pad_videos_background = 2131099958;
    public static final int live_private_chat_bg = 2131099959;
    public static final int live_question_bg = 2131099960;
    public static final int live_red = 2131099961;
    public static final int live_red_press = 2131099962;
    public static final int live_red_question_symbol = 2131099963;
    public static final int live_red_question_symbol_bg = 2131099964;
    public static final int live_selector_not_pressed = 2131099965;
    public static final int live_text_color = 2131099966;
    public static final int live_text_color_light = 2131099967;
    public static final int live_text_color_mid_light = 2131099968;
    public static final int live_timer_bg_color = 2131099969;
    public static final int live_timer_count_bg = 2131099970;
    public static final int live_timer_end_color = 2131099971;
    public static final int live_timer_invalid_color = 2131099972;
    public static final int live_timer_showy_bg_end = 2131099973;
    public static final int live_timer_showy_bg_normal = 2131099974;
    public static final int live_timer_stroke = 2131099975;
    public static final int live_timer_text = 2131099976;
    public static final int live_timer_text_color = 2131099977;
    public static final int live_top_bar_gradient_end = 2131099978;
    public static final int live_top_bar_gradient_start = 2131099979;
    public static final int live_transparent = 2131099980;
    public static final int live_transparent_opacity_02 = 2131099981;
    public static final int live_transparent_opacity_06 = 2131099982;
    public static final int live_white = 2131099983;
    public static final int live_white_transparent_dim = 2131099984;
    public static final int live_yellow = 2131099985;
    public static final int low_network_tips_middle = 2131099986;
    public static final int low_network_tips_terrible = 2131099987;
    public static final int lp_ppt_arrow = 2131099988;
    public static final int lp_ppt_bg = 2131099989;
    public static final int lp_ppt_pagetv_bg = 2131099990;
    public static final int lp_ppt_photo_chooser_default = 2131099991;
    public static final int lp_ppt_transparent = 2131099992;
    public static final int lp_ppt_white = 2131099993;
    public static final int main_FFE74D3D = 2131099994;
    public static final int main_tab_normal_color = 2131099995;
    public static final int main_tab_select_color = 2131099996;
    public static final int main_wait_task_exam = 2131099997;
    public static final int main_wait_task_task = 2131099998;
    public static final int main_wait_task_train = 2131099999;
    public static final int mask_protect_eyes = 2131100000;
    public static final int material_blue = 2131100001;
    public static final int material_blue_grey_800 = 2131100002;
    public static final int material_blue_grey_900 = 2131100003;
    public static final int material_blue_grey_950 = 2131100004;
    public static final int material_deep_teal_200 = 2131100005;
    public static final int material_deep_teal_500 = 2131100006;
    public static final int material_green = 2131100007;
    public static final int material_grey_100 = 2131100008;
    public static final int material_grey_300 = 2131100009;
    public static final int material_grey_50 = 2131100010;
    public static final int material_grey_600 = 2131100011;
    public static final int material_grey_800 = 2131100012;
    public static final int material_grey_850 = 2131100013;
    public static final int material_grey_900 = 2131100014;
    public static final int material_red = 2131100015;
    public static final int material_yellow = 2131100016;
    public static final int md_btn_selected = 2131100017;
    public static final int md_btn_selected_dark = 2131100018;
    public static final int md_divider_black = 2131100019;
    public static final int md_divider_white = 2131100020;
    public static final int md_edittext_error = 2131100021;
    public static final int md_material_blue_600 = 2131100022;
    public static final int md_material_blue_800 = 2131100023;
    public static final int media_debug_component_bg = 2131100024;
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100025;
    public static final int mtrl_bottom_nav_item_tint = 2131100026;
    public static final int mtrl_btn_bg_color_disabled = 2131100027;
    public static final int mtrl_btn_bg_color_selector = 2131100028;
    public static final int mtrl_btn_ripple_color = 2131100029;
    public static final int mtrl_btn_stroke_color_selector = 2131100030;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100031;
    public static final int mtrl_btn_text_color_disabled = 2131100032;
    public static final int mtrl_btn_text_color_selector = 2131100033;
    public static final int mtrl_btn_transparent_bg_color = 2131100034;
    public static final int mtrl_chip_background_color = 2131100035;
    public static final int mtrl_chip_close_icon_tint = 2131100036;
    public static final int mtrl_chip_ripple_color = 2131100037;
    public static final int mtrl_chip_text_color = 2131100038;
    public static final int mtrl_fab_ripple_color = 2131100039;
    public static final int mtrl_scrim_color = 2131100040;
    public static final int mtrl_tabs_colored_ripple_color = 2131100041;
    public static final int mtrl_tabs_icon_color_selector = 2131100042;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100043;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100044;
    public static final int mtrl_tabs_ripple_color = 2131100045;
    public static final int mtrl_text_btn_text_color_selector = 2131100046;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100047;
    public static final int mtrl_textinput_disabled_color = 2131100048;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100049;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100050;
    public static final int notification_action_color_filter = 2131100051;
    public static final int notification_icon_bg_color = 2131100052;
    public static final int notification_material_background_media_default_color = 2131100053;
    public static final int online_user_tab_selected_color = 2131100054;
    public static final int online_user_text_color = 2131100055;
    public static final int pad_class_net_bad = 2131100056;
    public static final int pad_class_net_good = 2131100057;
    public static final int pad_class_net_normal = 2131100058;
    public static final int pad_class_net_terrible = 2131100059;
    public static final int pad_message_text_color = 2131100060;
    public static final int pb_live_blue = 2131100061;
    public static final int pb_live_half_transparent_white = 2131100062;
    public static final int pb_live_red = 2131100063;
    public static final int pb_live_white = 2131100064;
    public static final int pb_ppt_photo_chooser_default = 2131100065;
    public static final int pb_primary_text = 2131100066;
    public static final int pb_second_text = 2131100067;
    public static final int pb_secondary_text = 2131100068;
    public static final int primary = 2131100069;
    public static final int primary_dark = 2131100070;
    public static final int primary_dark_material_dark = 2131100071;
    public static final int primary_dark_material_light = 2131100072;
    public static final int primary_light = 2131100073;
    public static final int primary_material_dark = 2131100074;
    public static final int primary_material_light = 2131100075;
    public static final int primary_text = 2131100076;
    public static final int primary_text_default_material_dark = 2131100077;
    public static final int primary_text_default_material_light = 2131100078;
    public static final int primary_text_disabled_material_dark = 2131100079;
    public static final int primary_text_disabled_material_light = 2131100080;
    /**
     * Names in this block mix upper-case and lower-case hex-like suffixes, for example
     * public_FF595959 here and public_ff595959 below. They are separate fields with different
     * identifiers, because Java names are case-sensitive. Renaming one to match the other's case
     * would produce a different constant.
     */
    public static final int public_1A4169FF = 2131100081;
    public static final int public_73000000 = 2131100082;
    public static final int public_D9000000 = 2131100083;
    public static final int public_E8E8E8 = 2131100084;
    public static final int public_FF262626 = 2131100085;
    public static final int public_FF595959 = 2131100086;
    public static final int public_FF8C8C8C = 2131100087;
    public static final int public_FFB7B7B7 = 2131100088;
    public static final int public_FFD9D9D9 = 2131100089;
    public static final int public_FFF4F4F4 = 2131100090;
    public static final int public_bg_app_launch = 2131100091;
    public static final int public_btn_left_selector = 2131100092;
    public static final int public_btn_normal_selector = 2131100093;
    public static final int public_btn_selector = 2131100094;
    public static final int public_calendar_normal_text = 2131100095;
    public static final int public_calendar_select_bg = 2131100096;
    public static final int public_calendar_select_text = 2131100097;
    public static final int public_calendar_today_bg = 2131100098;
    public static final int public_calendar_today_text = 2131100099;
    public static final int public_calendar_un_enable = 2131100100;
    public static final int public_coupon_get = 2131100101;
    public static final int public_coupon_un_get = 2131100102;
    public static final int public_ff595959 = 2131100103;
    public static final int public_fff1f1f1 = 2131100104;
    public static final int public_orange = 2131100105;
    public static final int public_pick_selector = 2131100106;
    public static final int public_price = 2131100107;
    public static final int public_progress_unfinished = 2131100108;
    public static final int public_selector_get_code = 2131100109;
    public static final int public_tag_coupon_bg = 2131100110;
    public static final int public_tag_coupon_bg_triangle = 2131100111;
    public static final int public_tag_coupon_text = 2131100112;
    public static final int public_tag_course_bg = 2131100113;
    public static final int public_tag_course_text = 2131100114;
    public static final int public_tag_spell_bg = 2131100115;
    public static final int public_tag_spell_bg_triangle = 2131100116;
    public static final int public_tag_spell_text = 2131100117;
    public static final int public_tag_vip_bg = 2131100118;
    public static final int public_tag_vip_text = 2131100119;
    public static final int public_user_login_line = 2131100120;
    public static final int public_vip_gradient_end = 2131100121;
    public static final int public_vip_gradient_start = 2131100122;
    public static final int ripple_material_dark = 2131100123;
    public static final int ripple_material_light = 2131100124;
    public static final int sbb_50_white = 2131100125;
    public static final int sbb_count_down_shadow_color = 2131100126;
    public static final int secondary_text = 2131100127;
    public static final int secondary_text_default_material_dark = 2131100128;
    public static final int secondary_text_default_material_light = 2131100129;
    public static final int secondary_text_disabled_material_dark = 2131100130;
    public static final int secondary_text_disabled_material_light = 2131100131;
    public static final int sel_timer_end_text_color = 2131100132;
    public static final int status_bar_default_color = 2131100133;
    public static final int subtitle_item_unselected_color = 2131100134;
    public static final int switch_thumb_disabled_material_dark = 2131100135;
    public static final int switch_thumb_disabled_material_light = 2131100136;
    public static final int switch_thumb_material_dark = 2131100137;
    public static final int switch_thumb_material_light = 2131100138;
    public static final int switch_thumb_normal_material_dark = 2131100139;
    public static final int switch_thumb_normal_material_light = 2131100140;
    /**
     * test1, test2 and test3 follow the same one-step numbering as every other field. Removing
     * them would shift the value of every field that follows.
     */
    public static final int test1 = 2131100141;
    public static final int test2 = 2131100142;
    public static final int test3 = 2131100143;
    public static final int tooltip_background_dark = 2131100144;
    public static final int tooltip_background_light = 2131100145;
    public static final int transparent = 2131100146;
    public static final int white = 2131100147;
    public static final int white_70_transparent = 2131100148;
    public static final int white_90_transparent = 2131100149;
    /**
     * This is the last constant. Any name added after it in sort order would take the next value,
     * 2131100151.
     */
    public static final int window_toolbox_text = 2131100150;

    /**
     * This private constructor is the only one, so no instance of the class can be created from
     * outside it.
     */
    private R$color() {
    }
}
