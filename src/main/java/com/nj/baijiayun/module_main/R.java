package com.nj.baijiayun.module_main;

public final class R {

    /**
     * Color resource ids for this module. Each value packs three parts in the usual Android resource
     * layout 0xPPTTEEEE: package 0x7F, type 0x06 for the color table, and a 16-bit entry index. The
     * first value, 2131099648, is 0x7F060000, which is entry 0. The entries are sorted by name and
     * their indexes run without gaps, so adding or removing a name moves the id of every name after
     * it. Code should therefore look colors up through these fields and never store the raw numbers
     * anywhere, such as in saved preferences or server data. The fields are static final int
     * constants, so the Java compiler copies their values into every class that reads them. A class
     * compiled against an older set of values keeps the old numbers until it is rebuilt.
     */
    public static final class color {
        /**
         * Entry 0 of the color type. Every later field equals this base plus its position in the
         * sorted list.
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
        /**
         * The index is 2131099672 - 2131099648 = 24, which is 0x18, so the id is 0x7F060018. Names
         * that start with "abc_" sort before "accent", so adding one of them would shift this id.
         */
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
        public static final int colorAccent = 2131099720;
        public static final int colorPrimary = 2131099721;
        public static final int colorPrimaryDark = 2131099722;
        public static final int colorSelect = 2131099723;
        public static final int colorTriangleUnSelect = 2131099724;
        public static final int colorUnSelect = 2131099725;
        /**
         * In this table and the ones below, names made of a hex string are only names. The id is an
         * index, not the color value, so 2131099726 says nothing about the color it refers to.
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
        /**
         * Mixed-case and lower-case hex names sort by character code, so "color_gc_..." comes after
         * all the hex-named entries above it.
         */
        public static final int color_gc_9EADB9 = 2131099747;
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
        /**
         * Index 352 (2131100000 - 2131099648), which is 0x160, giving id 0x7F060160. Matching a round
         * decimal number here is a coincidence of the ordering.
         */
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
         * Letter case affects the sort order, as with these upper-case hex names placed before the
         * lower-case names further down.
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
         * These ids follow the same order as every other entry. A layout or style that names one of
         * them resolves through the same lookup.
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
         * The last entry is index 502 (2131100150 - 2131099648), which is 0x1F6, giving id 0x7F0601F6.
         * That makes 503 color entries in all, well within the 16-bit entry field, whose largest value
         * is 0xFFFF.
         */
        public static final int window_toolbox_text = 2131100150;

        /**
         * The private constructor stops anyone from creating an instance. The class is only a holder
         * for constants, and `final` also keeps it from being subclassed.
         */
        private color() {
        }
    }

    /**
     * Holds the view and tag IDs that layouts and code use to look up views in this module. Each field
     * is a compile-time constant, so javac copies its value into every class that reads it. If the
     * value changes, all of those classes must be recompiled together with this one. An ID taken from
     * this class is only meaningful against resources from the same build.
     */
    public static final class id {
        /**
         * The values follow the Android resource ID layout: package byte, type byte, then a 16-bit
         * entry index. 2131296256 is 0x7F090000: package 0x7F, type 0x09, entry 0. Every field here
         * shares the 0x7F09 prefix, so only the low 16 bits tell two IDs apart.
         */
        public static final int ALT = 2131296256;
        public static final int CTRL = 2131296257;
        public static final int CommonFilterContentView = 2131296258;
        public static final int CommonFixedTabIndicator = 2131296259;
        public static final int CropOverlayView = 2131296260;
        public static final int FUNCTION = 2131296261;
        public static final int FixedBehind = 2131296262;
        public static final int FixedFront = 2131296263;
        public static final int Flip = 2131296264;
        public static final int Full = 2131296265;
        public static final int Half = 2131296266;
        public static final int ImageView_image = 2131296267;
        public static final int Jump = 2131296268;
        public static final int META = 2131296269;
        public static final int MatchLayout = 2131296270;
        public static final int None = 2131296271;
        public static final int Rotate = 2131296272;
        public static final int SHIFT = 2131296273;
        public static final int SYM = 2131296274;
        public static final int Scale = 2131296275;
        public static final int Scale2 = 2131296276;
        public static final int Translate = 2131296277;
        /**
         * The accessibility_custom_action_N fields are ordered by name as strings, not by number. That
         * is why _10 through _19 come before _2. Code that maps an action index N to its ID has to
         * name each field, not add N to a base value.
         */
        public static final int accessibility_action_clickable_span = 2131296278;
        public static final int accessibility_custom_action_0 = 2131296279;
        public static final int accessibility_custom_action_1 = 2131296280;
        public static final int accessibility_custom_action_10 = 2131296281;
        public static final int accessibility_custom_action_11 = 2131296282;
        public static final int accessibility_custom_action_12 = 2131296283;
        public static final int accessibility_custom_action_13 = 2131296284;
        public static final int accessibility_custom_action_14 = 2131296285;
        public static final int accessibility_custom_action_15 = 2131296286;
        public static final int accessibility_custom_action_16 = 2131296287;
        public static final int accessibility_custom_action_17 = 2131296288;
        public static final int accessibility_custom_action_18 = 2131296289;
        public static final int accessibility_custom_action_19 = 2131296290;
        public static final int accessibility_custom_action_2 = 2131296291;
        public static final int accessibility_custom_action_20 = 2131296292;
        public static final int accessibility_custom_action_21 = 2131296293;
        public static final int accessibility_custom_action_22 = 2131296294;
        public static final int accessibility_custom_action_23 = 2131296295;
        public static final int accessibility_custom_action_24 = 2131296296;
        public static final int accessibility_custom_action_25 = 2131296297;
        public static final int accessibility_custom_action_26 = 2131296298;
        public static final int accessibility_custom_action_27 = 2131296299;
        public static final int accessibility_custom_action_28 = 2131296300;
        public static final int accessibility_custom_action_29 = 2131296301;
        public static final int accessibility_custom_action_3 = 2131296302;
        public static final int accessibility_custom_action_30 = 2131296303;
        public static final int accessibility_custom_action_31 = 2131296304;
        public static final int accessibility_custom_action_4 = 2131296305;
        public static final int accessibility_custom_action_5 = 2131296306;
        public static final int accessibility_custom_action_6 = 2131296307;
        public static final int accessibility_custom_action_7 = 2131296308;
        public static final int accessibility_custom_action_8 = 2131296309;
        public static final int accessibility_custom_action_9 = 2131296310;
        public static final int action0 = 2131296311;
        public static final int action_bar = 2131296312;
        public static final int action_bar_activity_content = 2131296313;
        public static final int action_bar_container = 2131296314;
        public static final int action_bar_root = 2131296315;
        public static final int action_bar_spinner = 2131296316;
        public static final int action_bar_subtitle = 2131296317;
        public static final int action_bar_title = 2131296318;
        public static final int action_container = 2131296319;
        public static final int action_context_bar = 2131296320;
        public static final int action_divider = 2131296321;
        public static final int action_image = 2131296322;
        public static final int action_menu_divider = 2131296323;
        public static final int action_menu_presenter = 2131296324;
        public static final int action_mode_bar = 2131296325;
        public static final int action_mode_bar_stub = 2131296326;
        public static final int action_mode_close_button = 2131296327;
        public static final int action_text = 2131296328;
        public static final int actionbarLayoutId = 2131296329;
        public static final int actions = 2131296330;
        public static final int active_listview = 2131296331;
        public static final int activit_photo_selected_folders_container_fl = 2131296332;
        public static final int activity_bitmap_setting_bar = 2131296333;
        public static final int activity_bitmap_setting_clear = 2131296334;
        public static final int activity_bitmap_setting_down_layer = 2131296335;
        public static final int activity_bitmap_setting_to_bottom = 2131296336;
        public static final int activity_bitmap_setting_to_top = 2131296337;
        public static final int activity_bitmap_setting_up_layer = 2131296338;
        public static final int activity_chooser_view_content = 2131296339;
        public static final int activity_dialog_question_tool = 2131296340;
        public static final int activity_dialog_question_tool_pad = 2131296341;
        public static final int activity_dialog_timer = 2131296342;
        public static final int activity_dialog_timer_pad = 2131296343;
        public static final int activity_group_class_full_container = 2131296344;
        public static final int activity_group_class_left_tool_container = 2131296345;
        public static final int activity_group_class_menu_container = 2131296346;
        public static final int activity_group_class_menu_container_second_template = 2131296347;
        public static final int activity_group_class_popup_window_container = 2131296348;
        public static final int activity_group_class_reminderlayer = 2131296349;
        public static final int activity_group_class_room_background_container = 2131296350;
        public static final int activity_group_class_root_container = 2131296351;
        public static final int activity_group_class_root_layout = 2131296352;
        public static final int activity_group_class_status_bar_container = 2131296353;
        public static final int activity_group_class_sv_dev = 2131296354;
        public static final int activity_group_class_sync_container = 2131296355;
        public static final int activity_group_class_tv_log = 2131296356;
        public static final int activity_group_class_video_container = 2131296357;
        public static final int activity_group_class_video_drag_container = 2131296358;
        public static final int activity_group_class_video_menu_container = 2131296359;
        public static final int activity_live_room_background_container = 2131296360;
        public static final int activity_live_room_bottom_left = 2131296361;
        public static final int activity_live_room_bottom_right = 2131296362;
        public static final int activity_live_room_center_anchor = 2131296363;
        public static final int activity_live_room_chat = 2131296364;
        public static final int activity_live_room_chat_drawer = 2131296365;
        public static final int activity_live_room_cloud_record = 2131296366;
        public static final int activity_live_room_container = 2131296367;
        public static final int activity_live_room_error = 2131296368;
        public static final int activity_live_room_loading = 2131296369;
        public static final int activity_live_room_new_message_reminder = 2131296370;
        public static final int activity_live_room_new_message_reminder_container = 2131296371;
        public static final int activity_live_room_pad_background = 2131296372;
        public static final int activity_live_room_pad_room_chat_container = 2131296373;
        public static final int activity_live_room_pad_room_error_container = 2131296374;
        public static final int activity_live_room_pad_room_full_screen_container = 2131296375;
        public static final int activity_live_room_pad_room_interaction_container = 2131296376;
        public static final int activity_live_room_pad_room_left_container = 2131296377;
        public static final int activity_live_room_pad_room_main_video_container = 2131296378;
        public static final int activity_live_room_pad_room_ppt_container = 2131296379;
        public static final int activity_live_room_pad_room_right_container = 2131296380;
        public static final int activity_live_room_pad_room_speaker_video_container = 2131296381;
        public static final int activity_live_room_pad_room_top_container = 2131296382;
        public static final int activity_live_room_pad_room_top_parent = 2131296383;
        public static final int activity_live_room_pad_room_videos_container = 2131296384;
        public static final int activity_live_room_ppt_left = 2131296385;
        public static final int activity_live_room_question_answer = 2131296386;
        public static final int activity_live_room_red_packet = 2131296387;
        public static final int activity_live_room_red_packet_pad = 2131296388;
        public static final int activity_live_room_right = 2131296389;
        public static final int activity_live_room_speakers_container = 2131296390;
        public static final int activity_live_room_top = 2131296391;
        public static final int activity_photo_edit_crop_photo = 2131296392;
        public static final int activity_photo_selected_folders_list = 2131296393;
        public static final int activity_photo_selected_photos_list = 2131296394;
        public static final int activity_photo_selected_preview_tv = 2131296395;
        public static final int activity_photo_selected_toggle_folders_tv = 2131296396;
        public static final int activity_photo_selected_toggler_folder_container_ll = 2131296397;
        public static final int activity_preview_bottom_bar = 2131296398;
        public static final int activity_preview_photos_checkbox = 2131296399;
        public static final int activity_show_toast = 2131296400;
        public static final int activity_toast_text = 2131296401;
        public static final int activity_toolbar_box = 2131296402;
        public static final int activity_toolbar_box_image = 2131296403;
        public static final int activity_toolbar_brush = 2131296404;
        public static final int activity_toolbar_brush_image = 2131296405;
        public static final int activity_toolbar_color_panel = 2131296406;
        public static final int activity_toolbar_color_panel_image = 2131296407;
        public static final int activity_toolbar_courseware = 2131296408;
        public static final int activity_toolbar_courseware_image = 2131296409;
        public static final int activity_toolbar_eraser = 2131296410;
        public static final int activity_toolbar_eraser_image = 2131296411;
        public static final int activity_toolbar_graph = 2131296412;
        public static final int activity_toolbar_graph_image = 2131296413;
        public static final int activity_toolbar_laser = 2131296414;
        public static final int activity_toolbar_laser_image = 2131296415;
        public static final int activity_toolbar_marker = 2131296416;
        public static final int activity_toolbar_marker_image = 2131296417;
        public static final int activity_toolbar_selector = 2131296418;
        public static final int activity_toolbar_selector_image = 2131296419;
        public static final int activity_toolbar_split_line = 2131296420;
        public static final int activity_toolbar_word = 2131296421;
        public static final int activity_toolbar_word_image = 2131296422;
        public static final int add = 2131296423;
        public static final int add_courseware_btn = 2131296424;
        public static final int aec_aec = 2131296425;
        public static final int aec_aecm = 2131296426;
        public static final int aec_conference = 2131296427;
        public static final int aec_default = 2131296428;
        public static final int aec_unchanged = 2131296429;
        public static final int aecm_ear_piece = 2131296430;
        public static final int aecm_loud_ear_piece = 2131296431;
        public static final int aecm_loud_speaker_phone = 2131296432;
        public static final int aecm_quiet_or_headset = 2131296433;
        public static final int aecm_speaker_phone = 2131296434;
        public static final int agree_hand_up_iv = 2131296435;
        public static final int alertTitle = 2131296436;
        public static final int all = 2131296437;
        public static final int always = 2131296438;
        public static final int anim_ppt_error_description = 2131296439;
        public static final int anim_ppt_error_negative_btn = 2131296440;
        public static final int anim_ppt_error_positive_btn = 2131296441;
        public static final int anim_ppt_error_suggestion = 2131296442;
        public static final int appWebView = 2131296443;
        public static final int assemble_include = 2131296444;
        public static final int assemble_view = 2131296445;
        public static final int async = 2131296446;
        public static final int audio_source_camcorder = 2131296447;
        public static final int audio_source_communication = 2131296448;
        public static final int audio_source_default = 2131296449;
        public static final int audio_source_downlink = 2131296450;
        public static final int audio_source_mic = 2131296451;
        public static final int audio_source_recognition = 2131296452;
        public static final int audio_source_uplink = 2131296453;
        public static final int audio_source_voice_call = 2131296454;
        public static final int auto = 2131296455;
        public static final int award_medal_iv = 2131296456;
        public static final int award_start_iv = 2131296457;
        public static final int award_view = 2131296458;
        public static final int back_img = 2131296459;
        public static final int badge_view = 2131296460;
        public static final int banner = 2131296461;
        public static final int banner_image = 2131296462;
        public static final int banner_view = 2131296463;
        /**
         * The value after barChart is 2131296465, but the next field, beginning, is 2131296466. A gap
         * in the numbers does not mean a field is missing from this class, and no code should expect
         * IDs to be contiguous.
         */
        public static final int barChart = 2131296464;
        public static final int beginning = 2131296466;
        public static final int big = 2131296468;
        public static final int bjplayer_center_video_progress_dialog_loading_pb = 2131296469;
        public static final int bjplayer_layout_rate_btn = 2131296470;
        public static final int bjplayer_rv_ll = 2131296471;
        public static final int bjyvideoview = 2131296472;
        public static final int black_board_iv = 2131296473;
        public static final int black_board_tv = 2131296474;
        public static final int blocking = 2131296475;
        public static final int both_month_week_view = 2131296476;
        public static final int bottom = 2131296477;
        public static final int bottom_bar = 2131296478;
        public static final int bottom_line = 2131296479;
        public static final int brush_container = 2131296480;
        public static final int btnAlbumSelected = 2131296481;
        public static final int btnConfirm = 2131296482;
        public static final int btn_cancel = 2131296483;
        public static final int btn_confirm = 2131296484;
        public static final int btn_dialog_ok = 2131296485;
        public static final int btn_exit_login = 2131296486;
        public static final int btn_login = 2131296487;
        public static final int btn_reb_phb_close = 2131296488;
        public static final int btn_rotate = 2131296489;
        public static final int btn_submit = 2131296490;
        public static final int btn_upgrade = 2131296491;
        public static final int buttonPanel = 2131296492;
        public static final int bvp_layout_indicator = 2131296493;
        public static final int calendarView = 2131296494;
        public static final int cancel_action = 2131296495;
        public static final int card = 2131296496;
        public static final int cb_protocol = 2131296498;
        public static final int center = 2131296499;
        public static final int center_horizontal = 2131296500;
        public static final int center_vertical = 2131296501;
        public static final int chat_client_iv = 2131296503;
        public static final int chat_close_iv = 2131296504;
        public static final int chat_container = 2131296505;
        public static final int chat_editText = 2131296506;
        public static final int chat_enter_rl = 2131296507;
        public static final int chat_forbidden_cb = 2131296508;
        public static final int chat_input_ll = 2131296509;
        public static final int chat_message_content = 2131296510;
        public static final int chat_message_view = 2131296511;
        public static final int chat_no_message_tv = 2131296512;
        public static final int chat_preview_viewpager = 2131296513;
        public static final int chat_private_start = 2131296514;
        public static final int chat_recycler_view = 2131296515;
        public static final int chat_rv = 2131296516;
        public static final int chat_time_tv = 2131296517;
        public static final int chat_user_avatar = 2131296518;
        public static final int chat_user_count_tv = 2131296519;
        public static final int chat_user_name = 2131296520;
        public static final int chat_user_tv = 2131296521;
        public static final int checkbox = 2131296522;
        public static final int checked = 2131296523;
        public static final int chronometer = 2131296524;
        public static final int circle = 2131296525;
        public static final int circular = 2131296526;
        public static final int civ_item_online_child_icon = 2131296527;
        public static final int cl = 2131296528;
        public static final int cl_assemble_info = 2131296529;
        public static final int cl_bg = 2131296530;
        public static final int cl_bottom = 2131296531;
        public static final int cl_comment = 2131296532;
        public static final int cl_course_detail = 2131296533;
        public static final int cl_group_window_footer = 2131296534;
        public static final int cl_join_persons = 2131296535;
        public static final int cl_learn_qrcode = 2131296536;
        public static final int cl_oauth_login = 2131296537;
        public static final int cl_remove_list = 2131296538;
        public static final int cl_root = 2131296539;
        public static final int cl_scroll_child = 2131296540;
        public static final int cl_tool_bar = 2131296541;
        public static final int clear_history_img = 2131296542;
        public static final int clip_horizontal = 2131296543;
        public static final int clip_vertical = 2131296544;
        public static final int collapseActionView = 2131296545;
        public static final int common_crop_title_bar = 2131296546;
        public static final int communication_off = 2131296547;
        public static final int communication_on = 2131296548;
        public static final int confirm_btn_ll = 2131296549;
        public static final int container = 2131296550;
        public static final int container_layout = 2131296551;
        public static final int container_status_bar_class_name = 2131296552;
        public static final int container_status_bar_class_time = 2131296553;
        public static final int container_status_bar_close = 2131296554;
        public static final int container_status_bar_downlink_loss_rate = 2131296555;
        public static final int container_status_bar_downlink_status = 2131296556;
        public static final int container_status_bar_help = 2131296557;
        public static final int container_status_bar_network_status = 2131296558;
        public static final int container_status_bar_setting = 2131296559;
        public static final int container_status_bar_uplink_loss_rate = 2131296560;
        public static final int content = 2131296561;
        public static final int contentPanel = 2131296562;
        public static final int content_txt = 2131296563;
        public static final int coordinator = 2131296564;
        public static final int course_detail_close_iv = 2131296565;
        public static final int course_divider2 = 2131296566;
        public static final int course_imageview = 2131296567;
        public static final int course_imageview2 = 2131296568;
        public static final int course_imageview3 = 2131296569;
        public static final int course_imageview4 = 2131296570;
        public static final int course_imageview5 = 2131296571;
        public static final int course_linearlayout = 2131296572;
        public static final int course_name_tv = 2131296573;
        public static final int course_textview = 2131296574;
        public static final int course_textview10 = 2131296575;
        public static final int course_textview11 = 2131296576;
        public static final int course_textview2 = 2131296577;
        public static final int course_textview3 = 2131296578;
        public static final int course_textview6 = 2131296579;
        public static final int course_textview7 = 2131296580;
        public static final int course_textview8 = 2131296581;
        public static final int course_textview9 = 2131296582;
        public static final int course_vertical_line = 2131296583;
        public static final int course_vertical_recyclerView = 2131296584;
        public static final int course_view3 = 2131296585;
        public static final int courseware_detail_iv = 2131296586;
        public static final int courseware_detail_page_tv = 2131296587;
        public static final int courseware_text_upload_choice = 2131296588;
        public static final int cover_player_controller_bottom_container = 2131296589;
        public static final int cover_player_controller_frame = 2131296590;
        public static final int cover_player_controller_image_view_back_icon = 2131296591;
        public static final int cover_player_controller_image_view_play_state = 2131296592;
        public static final int cover_player_controller_image_view_switch_screen = 2131296593;
        public static final int cover_player_controller_rate = 2131296594;
        public static final int cover_player_controller_rate_top = 2131296595;
        public static final int cover_player_controller_seek_bar = 2131296596;
        public static final int cover_player_controller_subtitle = 2131296597;
        public static final int cover_player_controller_subtitle_top = 2131296598;
        public static final int cover_player_controller_subtitle_view = 2131296599;
        public static final int cover_player_controller_text_view_curr_time = 2131296600;
        public static final int cover_player_controller_text_view_total_time = 2131296601;
        public static final int cover_player_controller_text_view_video_title = 2131296602;
        public static final int cover_player_controller_top_container = 2131296603;
        public static final int cover_player_gesture_operation_brightness_box = 2131296604;
        public static final int cover_player_gesture_operation_brightness_icon = 2131296605;
        public static final int cover_player_gesture_operation_brightness_text = 2131296606;
        public static final int cover_player_gesture_operation_fast_forward_box = 2131296607;
        public static final int cover_player_gesture_operation_fast_forward_text_view_progress_time = 2131296608;
        public static final int cover_player_gesture_operation_fast_forward_text_view_step_time = 2131296609;
        public static final int cover_player_gesture_operation_volume_box = 2131296610;
        public static final int cover_player_gesture_operation_volume_icon = 2131296611;
        public static final int cover_player_gesture_operation_volume_text = 2131296612;
        public static final int crop_image = 2131296613;
        public static final int ctv_item_online_partent = 2131296614;
        public static final int custom = 2131296615;
        public static final int customPanel = 2131296616;
        public static final int dash = 2131296617;
        public static final int dataBinding = 2131296618;
        public static final int decor_content_parent = 2131296619;
        public static final int default_activity_button = 2131296620;
        public static final int default_mode = 2131296621;
        public static final int definition_check_iv = 2131296622;
        public static final int design_bottom_sheet = 2131296623;
        public static final int design_menu_item_action_area = 2131296624;
        public static final int design_menu_item_action_area_stub = 2131296625;
        public static final int design_menu_item_text = 2131296626;
        public static final int design_navigation_view = 2131296627;
        public static final int dialog_base_content = 2131296628;
        public static final int dialog_base_edit = 2131296629;
        public static final int dialog_base_title = 2131296630;
        public static final int dialog_base_title_container = 2131296631;
        public static final int dialog_btn_blocked_free = 2131296632;
        public static final int dialog_btn_blocked_free_cancel = 2131296633;
        public static final int dialog_btn_cancel = 2131296634;
        public static final int dialog_btn_set_on = 2131296635;
        public static final int dialog_btn_submit = 2131296636;
        public static final int dialog_button = 2131296637;
        public static final int dialog_chat_user_recycler_view = 2131296638;
        public static final int dialog_close = 2131296639;
        public static final int dialog_end = 2131296640;
        public static final int dialog_interval_line = 2131296641;
        public static final int dialog_linearLayout = 2131296642;
        public static final int dialog_message_emoji = 2131296643;
        public static final int dialog_message_send_btn = 2131296644;
        public static final int dialog_message_send_emoji = 2131296645;
        public static final int dialog_message_send_et = 2131296646;
        public static final int dialog_message_send_pic = 2131296647;
        public static final int dialog_more_announcement = 2131296648;
        public static final int dialog_more_help = 2131296649;
        public static final int dialog_more_record = 2131296650;
        public static final int dialog_more_setting = 2131296651;
        public static final int dialog_online_foreground = 2131296652;
        public static final int dialog_online_user_recycler_view = 2131296653;
        public static final int dialog_ppt_cancel = 2131296654;
        public static final int dialog_ppt_fullscreen = 2131296655;
        public static final int dialog_ppt_manage = 2131296656;
        public static final int dialog_ppt_manage_btn = 2131296657;
        public static final int dialog_ppt_manage_empty_container = 2131296658;
        public static final int dialog_ppt_manage_rv = 2131296659;
        public static final int dialog_private_chat_btn = 2131296660;
        public static final int dialog_private_chat_btn_container = 2131296661;
        public static final int dialog_private_chat_container = 2131296662;
        public static final int dialog_private_chat_status_content = 2131296663;
        public static final int dialog_private_chat_users = 2131296664;
        public static final int dialog_question_tool_container = 2131296665;
        public static final int dialog_question_tool_countDown = 2131296666;
        public static final int dialog_question_tool_countDown_layout = 2131296667;
        public static final int dialog_question_tool_desc = 2131296668;
        public static final int dialog_question_tool_options = 2131296669;
        public static final int dialog_recorder_cancel = 2131296670;
        public static final int dialog_recorder_fullscreen = 2131296671;
        public static final int dialog_recorder_pretty_filter_switch = 2131296672;
        public static final int dialog_recorder_switch_camera = 2131296673;
        public static final int dialog_recorder_turnoff_camera = 2131296674;
        public static final int dialog_remote_cancel = 2131296675;
        public static final int dialog_remote_close_speaking = 2131296676;
        public static final int dialog_remote_fullscreen = 2131296677;
        public static final int dialog_remote_turnoff = 2131296678;
        public static final int dialog_remote_user_name = 2131296679;
        public static final int dialog_save_pic = 2131296680;
        public static final int dialog_save_pic_cancel = 2131296681;
        public static final int dialog_setting_beauty_filter = 2131296682;
        public static final int dialog_setting_camera = 2131296683;
        public static final int dialog_setting_camera_switch_wrapper = 2131296684;
        public static final int dialog_setting_forbid_all_audio = 2131296685;
        public static final int dialog_setting_forbid_all_audio_container = 2131296686;
        public static final int dialog_setting_forbid_all_speak = 2131296687;
        public static final int dialog_setting_forbid_all_speak_container = 2131296688;
        public static final int dialog_setting_forbid_raise_hand = 2131296689;
        public static final int dialog_setting_forbid_raise_hand_container = 2131296690;
        public static final int dialog_setting_mic = 2131296691;
        public static final int dialog_setting_ppt_remark_button = 2131296692;
        public static final int dialog_setting_ppt_remark_container = 2131296693;
        public static final int dialog_setting_ppt_view_type_anim = 2131296694;
        public static final int dialog_setting_ppt_view_type_static = 2131296695;
        public static final int dialog_setting_ppt_view_type_switch_wrapper = 2131296696;
        public static final int dialog_setting_radio_camera_back = 2131296697;
        public static final int dialog_setting_radio_camera_front = 2131296698;
        public static final int dialog_setting_radio_definition_1080 = 2131296699;
        public static final int dialog_setting_radio_definition_720 = 2131296700;
        public static final int dialog_setting_radio_definition_high = 2131296701;
        public static final int dialog_setting_radio_definition_low = 2131296702;
        public static final int dialog_setting_radio_link_down_1 = 2131296703;
        public static final int dialog_setting_radio_link_down_2 = 2131296704;
        public static final int dialog_setting_radio_link_up_1 = 2131296705;
        public static final int dialog_setting_radio_link_up_2 = 2131296706;
        public static final int dialog_setting_radio_ppt_container = 2131296707;
        public static final int dialog_setting_radio_ppt_fs = 2131296708;
        public static final int dialog_setting_radio_ppt_os = 2131296709;
        public static final int dialog_show_blocked_user_free_all = 2131296710;
        public static final int dialog_show_cur_seat_full = 2131296711;
        public static final int dialog_speaker_rv = 2131296712;
        public static final int dialog_switch_ppt = 2131296713;
        public static final int dialog_switch_ppt_rv = 2131296714;
        public static final int dialog_timer_bottom_fragment = 2131296715;
        public static final int dialog_timer_et_min = 2131296716;
        public static final int dialog_timer_et_second = 2131296717;
        public static final int dialog_timer_logo = 2131296718;
        public static final int dialog_timer_showy_bg = 2131296719;
        public static final int dialog_timer_showy_logo = 2131296720;
        public static final int dialog_timer_showy_time = 2131296721;
        public static final int dialog_timer_tv_count_down = 2131296722;
        public static final int dialog_timer_tv_count_up = 2131296723;
        public static final int dialog_timer_tv_risk = 2131296724;
        public static final int disableHome = 2131296727;
        public static final int disabled = 2131296728;
        public static final int disagree_hand_up_iv = 2131296729;
        public static final int divider = 2131296730;
        public static final int divider_view = 2131296731;
        public static final int dl_pb_chat = 2131296732;
        public static final int dll_toolbar = 2131296733;
        public static final int drag_framelayout = 2131296734;
        public static final int dynamic = 2131296735;
        public static final int edit_code = 2131296736;
        public static final int edit_id_number = 2131296737;
        public static final int edit_name = 2131296738;
        public static final int edit_new_pwd = 2131296739;
        public static final int edit_new_pwd_confirm = 2131296740;
        public static final int edit_phone = 2131296741;
        public static final int edit_pwd = 2131296742;
        public static final int edit_pwd_again = 2131296743;
        public static final int edit_query = 2131296744;
        public static final int elv_online_group = 2131296745;
        public static final int empty_retry_view = 2131296746;
        public static final int end = 2131296747;
        public static final int end_padder = 2131296748;
        public static final int end_private_chat_btn = 2131296749;
        public static final int error_code_tv = 2131296752;
        public static final int error_msg_tv = 2131296753;
        public static final int error_retry_view = 2131296754;
        public static final int et_announcement_edit_info = 2131296755;
        public static final int et_announcement_edit_url = 2131296756;
        public static final int et_countdown = 2131296757;
        public static final int et_debug_aec_delay = 2131296758;
        public static final int et_min_high = 2131296759;
        public static final int et_min_low = 2131296760;
        public static final int et_option_right = 2131296761;
        public static final int et_option_wrong = 2131296762;
        public static final int et_remark = 2131296763;
        public static final int et_second_high = 2131296764;
        public static final int et_second_low = 2131296765;
        public static final int etv = 2131296766;
        public static final int expand = 2131296768;
        public static final int expand_activities_button = 2131296769;
        public static final int expanded_menu = 2131296770;
        public static final int fill = 2131296771;
        public static final int fill_horizontal = 2131296772;
        public static final int fill_parent = 2131296773;
        public static final int fill_vertical = 2131296774;
        public static final int filled = 2131296775;
        public static final int filter_layout = 2131296776;
        public static final int first_day_of_month = 2131296777;
        public static final int fit_parent = 2131296778;
        public static final int fit_parent_16_9 = 2131296779;
        public static final int fit_parent_4_3 = 2131296780;
        public static final int fixed = 2131296781;
        public static final int fl_announcement = 2131296782;
        public static final int fl_bottom_views = 2131296783;
        public static final int fl_chat = 2131296784;
        public static final int fl_content = 2131296785;
        public static final int fl_extra = 2131296786;
        public static final int fl_group_window_header = 2131296787;
        public static final int fl_left_padding_contianr = 2131296788;
        public static final int fl_msg = 2131296789;
        public static final int fl_pb_chat_content_container = 2131296790;
        public static final int fl_pb_container_big = 2131296791;
        public static final int fl_right_padding_contianr = 2131296792;
        public static final int fl_speak_wrapper = 2131296793;
        public static final int flow_layout = 2131296794;
        public static final int fmImageList = 2131296795;
        public static final int forever = 2131296796;
        public static final int fragment_chat_filter = 2131296797;
        public static final int fragment_chat_filter_close = 2131296798;
        public static final int fragment_chat_private_end_btn = 2131296799;
        public static final int fragment_chat_private_status_container = 2131296800;
        public static final int fragment_chat_private_user = 2131296801;
        public static final int fragment_chat_recycler = 2131296802;
        public static final int fragment_chat_sticky_close = 2131296803;
        public static final int fragment_chat_sticky_container = 2131296804;
        public static final int fragment_chat_sticky_content = 2131296805;
        public static final int fragment_chat_sticky_content_scroll_container = 2131296806;
        public static final int fragment_chat_sticky_less = 2131296807;
        public static final int fragment_chat_sticky_logo = 2131296808;
        public static final int fragment_chat_sticky_user = 2131296809;
        public static final int fragment_emoji_container_viewpager = 2131296810;
        public static final int fragment_error_back = 2131296811;
        public static final int fragment_error_reason = 2131296812;
        public static final int fragment_error_retry = 2131296813;
        public static final int fragment_error_suggestion = 2131296814;
        public static final int fragment_error_title = 2131296815;
        public static final int fragment_left_menu_clear_screen = 2131296816;
        public static final int fragment_left_menu_copy_2_SD = 2131296817;
        public static final int fragment_left_menu_huiyin = 2131296818;
        public static final int fragment_left_menu_question_answer = 2131296819;
        public static final int fragment_left_menu_send_message = 2131296820;
        public static final int fragment_left_menu_stream = 2131296821;
        public static final int fragment_loading_back = 2131296822;
        public static final int fragment_loading_pb = 2131296823;
        public static final int fragment_pad_top_menu_downlossrate = 2131296824;
        public static final int fragment_pad_top_menu_exit = 2131296825;
        public static final int fragment_pad_top_menu_icon_container = 2131296826;
        public static final int fragment_pad_top_menu_record = 2131296827;
        public static final int fragment_pad_top_menu_setting = 2131296828;
        public static final int fragment_pad_top_menu_share = 2131296829;
        public static final int fragment_pad_top_menu_time = 2131296830;
        public static final int fragment_pad_top_menu_title = 2131296831;
        public static final int fragment_pad_top_menu_uplossrate = 2131296832;
        public static final int fragment_ppt_left_menu_container = 2131296833;
        public static final int fragment_ppt_whiteboard_fl = 2131296834;
        public static final int fragment_question_answer_close = 2131296835;
        public static final int fragment_question_answer_content = 2131296836;
        public static final int fragment_question_answer_empty = 2131296837;
        public static final int fragment_question_answer_input = 2131296838;
        public static final int fragment_question_answer_input_edit = 2131296839;
        public static final int fragment_question_answer_input_forbid = 2131296840;
        public static final int fragment_question_answer_input_forbid_text = 2131296841;
        public static final int fragment_question_answer_input_listener = 2131296842;
        public static final int fragment_question_answer_input_text_number = 2131296843;
        public static final int fragment_question_answer_input_window = 2131296844;
        public static final int fragment_question_answer_list = 2131296845;
        public static final int fragment_question_answer_message_layout = 2131296846;
        public static final int fragment_question_answer_name = 2131296847;
        public static final int fragment_question_answer_reply = 2131296848;
        public static final int fragment_question_answer_send = 2131296849;
        public static final int fragment_question_answer_symbol = 2131296850;
        public static final int fragment_question_answer_time = 2131296851;
        public static final int fragment_record_on = 2131296852;
        public static final int fragment_right_bottom_audio = 2131296853;
        public static final int fragment_right_bottom_more = 2131296854;
        public static final int fragment_right_bottom_video = 2131296855;
        public static final int fragment_right_bottom_zoom = 2131296856;
        public static final int fragment_right_hand_countdown = 2131296857;
        public static final int fragment_right_online_user = 2131296858;
        public static final int fragment_right_pen = 2131296859;
        public static final int fragment_right_ppt = 2131296860;
        public static final int fragment_right_speak_apply = 2131296861;
        public static final int fragment_right_speak_wrapper = 2131296862;
        public static final int fragment_right_timer = 2131296863;
        public static final int fragment_speakers_container = 2131296864;
        public static final int fragment_speakers_new_request_toast = 2131296865;
        public static final int fragment_speakers_scroll_view = 2131296866;
        public static final int fragment_top_bar_back = 2131296867;
        public static final int fragment_top_bar_share = 2131296868;
        public static final int frameContent = 2131296869;
        public static final int frameLayout = 2131296870;
        public static final int fullWebView = 2131296871;
        public static final int ghost_view = 2131296872;
        public static final int gl_bottom = 2131296873;
        public static final int gl_top = 2131296874;
        public static final int glide_custom_view_target_tag = 2131296875;
        public static final int golden_light_iv = 2131296876;
        public static final int gone = 2131296877;
        public static final int gp_hide = 2131296878;
        public static final int grid = 2131296879;
        public static final int group_appoint = 2131296880;
        public static final int group_coupon = 2131296881;
        public static final int group_course = 2131296882;
        public static final int group_divider = 2131296883;
        public static final int group_gold = 2131296884;
        public static final int group_manage_window_btn_create_group = 2131296885;
        public static final int group_manage_window_item_btn = 2131296886;
        public static final int group_manage_window_item_cl_border = 2131296887;
        public static final int group_manage_window_item_et = 2131296888;
        public static final int group_manage_window_item_indicator = 2131296889;
        public static final int group_manage_window_item_iv_close = 2131296890;
        public static final int group_manage_window_item_vp = 2131296891;
        public static final int group_manage_window_rv_grouped = 2131296892;
        public static final int group_other_login = 2131296893;
        public static final int group_qq = 2131296894;
        public static final int group_vip = 2131296895;
        public static final int group_wechat = 2131296896;
        public static final int group_window_iv_close = 2131296897;
        public static final int group_window_rv_user = 2131296898;
        public static final int group_window_tv_all_dissolve = 2131296899;
        public static final int group_window_tv_cancel = 2131296900;
        public static final int group_window_tv_confirm = 2131296901;
        public static final int group_window_vertical_divider = 2131296902;
        public static final int guideline = 2131296904;
        public static final int hierarchy = 2131296905;
        public static final int higher = 2131296906;
        public static final int history_txt = 2131296907;
        public static final int home = 2131296908;
        public static final int homeAsUp = 2131296909;
        public static final int horizontal = 2131296910;
        public static final int icon = 2131296911;
        public static final int icon_group = 2131296912;
        public static final int icon_show_hand_up_forbid = 2131296913;
        public static final int id_photo_avatar = 2131296914;
        public static final int ifRoom = 2131296915;
        public static final int image = 2131296916;
        public static final int imgRichpushBtnBack = 2131296917;
        public static final int imgView = 2131296918;
        public static final int img_app_icon = 2131296919;
        public static final int img_app_name = 2131296920;
        public static final int img_back = 2131296921;
        public static final int img_close = 2131296922;
        public static final int img_content = 2131296923;
        public static final int img_ic_select_course = 2131296924;
        public static final int img_look_more = 2131296925;
        public static final int img_msg_iv = 2131296926;
        public static final int img_right = 2131296927;
        public static final int indicator = 2131296928;
        public static final int indicator_container = 2131296929;
        public static final int info = 2131296930;
        public static final int interactive_all_online_window_container = 2131296931;
        public static final int interactive_btn_handUp = 2131296932;
        public static final int interactive_class_active_user_button = 2131296933;
        public static final int interactive_class_online_down_text = 2131296934;
        public static final int interactive_class_online_up_text = 2131296935;
        public static final int interactive_class_show_forbid_handsUp = 2131296936;
        public static final int interactive_class_start_class = 2131296937;
        public static final int interactive_class_un_active_user_button = 2131296938;
        public static final int interactive_container = 2131296939;
        public static final int interactive_courseware_anim_image = 2131296940;
        public static final int interactive_courseware_static_image = 2131296941;
        public static final int interactive_hands_up_list = 2131296942;
        public static final int invisible = 2131296943;
        public static final int isexpand = 2131296944;
        public static final int italic = 2131296945;
        public static final int item_chat_emoji = 2131296946;
        public static final int item_chat_emoji_name = 2131296947;
        public static final int item_chat_image = 2131296948;
        public static final int item_chat_image_exclamation = 2131296949;
        public static final int item_chat_image_mask = 2131296950;
        public static final int item_chat_image_name = 2131296951;
        public static final int item_chat_tv = 2131296952;
        public static final int item_chat_user_assist_tag = 2131296953;
        public static final int item_chat_user_avatar = 2131296954;
        public static final int item_chat_user_name = 2131296955;
        public static final int item_chat_user_progress = 2131296956;
        public static final int item_chat_user_teacher_tag = 2131296957;
        public static final int item_chat_view = 2131296958;
        public static final int item_courseware_detail_tv = 2131296959;
        public static final int item_courseware_preview_checked_iv = 2131296960;
        public static final int item_courseware_preview_iv = 2131296961;
        public static final int item_courseware_preview_tv = 2131296962;
        public static final int item_emoji_iv = 2131296963;
        public static final int item_gc_online_user_progress = 2131296964;
        public static final int item_group_manage_window_viewpager_ll = 2131296965;
        public static final int item_group_window_iv_head = 2131296966;
        public static final int item_group_window_tv_name = 2131296967;
        public static final int item_local_speaker_avatar_container = 2131296968;
        public static final int item_local_speaker_award_count_tv = 2131296969;
        public static final int item_local_speaker_name = 2131296970;
        public static final int item_local_speaker_network = 2131296971;
        public static final int item_online_user_assist_tag = 2131296972;
        public static final int item_online_user_avatar = 2131296973;
        public static final int item_online_user_name = 2131296974;
        public static final int item_online_user_presenter_tag = 2131296975;
        public static final int item_online_user_progress = 2131296976;
        public static final int item_online_user_role = 2131296977;
        public static final int item_online_user_teacher_tag = 2131296978;
        public static final int item_photo_folder_checked_cc = 2131296979;
        public static final int item_photo_folder_img_ci = 2131296980;
        public static final int item_photo_folder_name_tv = 2131296981;
        public static final int item_photo_folder_num_tv = 2131296982;
        public static final int item_photo_list_photo_checkbox = 2131296983;
        public static final int item_photo_list_photo_ci = 2131296984;
        public static final int item_ppt_manage_normal_check_box = 2131296985;
        public static final int item_ppt_manage_normal_icon = 2131296986;
        public static final int item_ppt_manage_normal_title = 2131296987;
        public static final int item_ppt_manage_uploading_icon = 2131296988;
        public static final int item_ppt_manage_uploading_progress = 2131296989;
        public static final int item_ppt_manage_uploading_status = 2131296990;
        public static final int item_ppt_manage_uploading_title = 2131296991;
        public static final int item_ppt_order = 2131296992;
        public static final int item_ppt_rl = 2131296993;
        public static final int item_ppt_view = 2131296994;
        public static final int item_private_chat_user = 2131296995;
        public static final int item_red_tip_tv = 2131296996;
        public static final int item_speak_apply_agree = 2131296997;
        public static final int item_speak_apply_avatar = 2131296998;
        public static final int item_speak_apply_disagree = 2131296999;
        public static final int item_speak_apply_mask = 2131297000;
        public static final int item_speak_apply_name = 2131297001;
        public static final int item_speak_speaker_avatar_container = 2131297002;
        public static final int item_speak_speaker_award_count_tv = 2131297003;
        public static final int item_speak_speaker_loading_container = 2131297004;
        public static final int item_speak_speaker_loading_img = 2131297005;
        public static final int item_speak_speaker_name = 2131297006;
        public static final int item_speak_speaker_network = 2131297007;
        public static final int item_speak_speaker_video_label = 2131297008;
        public static final int item_speak_speaking_name_container = 2131297009;
        public static final int item_speaker_applying_agree = 2131297010;
        public static final int item_speaker_applying_avatar = 2131297011;
        public static final int item_speaker_applying_disagree = 2131297012;
        public static final int item_speaker_applying_name = 2131297013;
        public static final int item_speaker_speaking_avatar = 2131297014;
        public static final int item_speaker_speaking_close_speak = 2131297015;
        public static final int item_speaker_speaking_name = 2131297016;
        public static final int item_speaker_speaking_open_video = 2131297017;
        public static final int item_speaker_speaking_video_ic = 2131297018;
        public static final int item_speaker_speaking_video_label = 2131297019;
        public static final int item_speaker_speaking_video_teacher_tag = 2131297020;
        public static final int item_status_placeholder_iv = 2131297021;
        public static final int item_status_placeholder_ll = 2131297022;
        public static final int item_status_placeholder_tv = 2131297023;
        public static final int item_touch_helper_previous_elevation = 2131297024;
        public static final int item_video_network = 2131297025;
        public static final int item_view = 2131297026;
        public static final int item_view_about = 2131297027;
        public static final int item_view_account_safe = 2131297028;
        public static final int item_view_certifie = 2131297029;
        public static final int item_view_clear_cache = 2131297030;
        public static final int item_view_comment_score = 2131297031;
        public static final int item_view_current_version = 2131297032;
        public static final int item_view_feedback = 2131297033;
        public static final int item_view_logoff = 2131297034;
        public static final int item_view_protect_protocol = 2131297035;
        public static final int item_view_register_protocol = 2131297036;
        public static final int item_view_supervision = 2131297037;
        public static final int item_view_version_check = 2131297038;
        public static final int iv = 2131297039;
        public static final int ivBack = 2131297040;
        public static final int ivFolder = 2131297041;
        public static final int ivHandsUpImg = 2131297042;
        public static final int ivImage = 2131297043;
        public static final int ivNotice = 2131297044;
        public static final int ivPhotoCheaked = 2131297045;
        public static final int ivQa = 2131297046;
        public static final int ivTakePhoto = 2131297047;
        public static final int iv_1 = 2131297048;
        public static final int iv_2 = 2131297049;
        public static final int iv_3 = 2131297050;
        public static final int iv_act_go = 2131297051;
        public static final int iv_add = 2131297052;
        public static final int iv_announcement_not_image = 2131297053;
        public static final int iv_app_cover = 2131297054;
        public static final int iv_app_icon = 2131297055;
        public static final int iv_assemble_play = 2131297056;
        public static final int iv_attr_icon = 2131297057;
        public static final int iv_back = 2131297058;
        public static final int iv_board_add = 2131297059;
        public static final int iv_camera = 2131297060;
        public static final int iv_center = 2131297061;
        public static final int iv_chat = 2131297062;
        public static final int iv_chat_single = 2131297063;
        public static final int iv_check = 2131297064;
        public static final int iv_check_right = 2131297065;
        public static final int iv_check_wrong = 2131297066;
        public static final int iv_clock = 2131297067;
        public static final int iv_close = 2131297068;
        public static final int iv_collect = 2131297069;
        public static final int iv_coupon = 2131297070;
        public static final int iv_coupon_go = 2131297071;
        /**
         * iv_cover is 2131297075, a larger value than the two fields after it (2131297073 and
         * 2131297074). Fields are listed by name and values are not always ascending, so never find an
         * ID by searching this list or comparing values for order.
         */
        public static final int iv_cover = 2131297075;
        public static final int iv_course_hide = 2131297073;
        public static final int iv_courseware = 2131297074;
        public static final int iv_dir = 2131297076;
        public static final int iv_double_ann_down = 2131297077;
        public static final int iv_download_status = 2131297078;
        public static final int iv_exp_close = 2131297079;
        public static final int iv_exp_left = 2131297080;
        public static final int iv_exp_right = 2131297081;
        public static final int iv_exp_share = 2131297082;
        public static final int iv_gc_item_user_list_state = 2131297085;
        public static final int iv_gc_user_list_cancle = 2131297086;
        public static final int iv_group_expand = 2131297087;
        public static final int iv_head = 2131297088;
        public static final int iv_hide = 2131297089;
        public static final int iv_icon = 2131297090;
        public static final int iv_icon_browse = 2131297091;
        public static final int iv_interactive_class_blacklist_icon = 2131297092;
        public static final int iv_interactive_class_down_icon = 2131297093;
        public static final int iv_interactive_class_up_icon = 2131297094;
        public static final int iv_invalid = 2131297095;
        public static final int iv_item_online_partent_state = 2131297096;
        public static final int iv_judgement_type = 2131297097;
        public static final int iv_left = 2131297098;
        public static final int iv_live_icon = 2131297099;
        public static final int iv_mic = 2131297100;
        public static final int iv_msg = 2131297101;
        public static final int iv_next_month = 2131297102;
        public static final int iv_option = 2131297103;
        public static final int iv_option_right = 2131297104;
        public static final int iv_option_wrong = 2131297105;
        public static final int iv_pb_chat_switch = 2131297106;
        public static final int iv_phb_bg = 2131297107;
        public static final int iv_ppt_clear_icon = 2131297108;
        public static final int iv_ppt_delete = 2131297109;
        public static final int iv_ppt_switch = 2131297110;
        public static final int iv_pre_month = 2131297111;
        public static final int iv_qq = 2131297112;
        public static final int iv_qr_code = 2131297113;
        public static final int iv_record = 2131297114;
        public static final int iv_red_bg = 2131297115;
        public static final int iv_red_none_icon = 2131297116;
        public static final int iv_red_not_icon = 2131297117;
        public static final int iv_red_packet_bg_start = 2131297118;
        public static final int iv_remove_blocklist = 2131297119;
        public static final int iv_responder_crown = 2131297120;
        public static final int iv_right = 2131297121;
        public static final int iv_share = 2131297122;
        public static final int iv_share_cover = 2131297123;
        public static final int iv_share_item_icon = 2131297124;
        public static final int iv_sign = 2131297125;
        public static final int iv_sign_up = 2131297126;
        public static final int iv_speak_apply = 2131297127;
        public static final int iv_speaker = 2131297128;
        public static final int iv_sub = 2131297129;
        public static final int iv_toolbox = 2131297130;
        public static final int iv_top = 2131297131;
        public static final int iv_user_head = 2131297133;
        public static final int iv_userlist = 2131297134;
        public static final int iv_video_placeholder = 2131297135;
        public static final int iv_video_placeholder_only_audio = 2131297136;
        public static final int iv_vip = 2131297137;
        public static final int iv_vip_go = 2131297138;
        public static final int iv_wechat = 2131297139;
        public static final int kick_out_iv = 2131297140;
        public static final int labeled = 2131297141;
        public static final int largeLabel = 2131297142;
        public static final int last_select_day = 2131297143;
        public static final int last_select_day_ignore_current = 2131297144;
        public static final int layout_group_container = 2131297145;
        public static final int left = 2131297146;
        public static final int left_tab_tv = 2131297147;
        public static final int leftbottom = 2131297148;
        public static final int lefttop = 2131297149;
        public static final int libraryImageview5 = 2131297150;
        public static final int line = 2131297151;
        public static final int line1 = 2131297152;
        public static final int line3 = 2131297153;
        public static final int listMode = 2131297154;
        public static final int listView = 2131297155;
        public static final int list_item = 2131297156;
        public static final int live_award_count_tv = 2131297157;
        public static final int live_name_tv = 2131297158;
        public static final int live_online_set_presenter = 2131297159;
        public static final int llAVideo = 2131297160;
        public static final int llPenMenu = 2131297161;
        public static final int ll_add_page = 2131297162;
        public static final int ll_announcement_double_group = 2131297163;
        public static final int ll_announcement_notice = 2131297164;
        public static final int ll_answer_container = 2131297165;
        public static final int ll_bottom = 2131297166;
        public static final int ll_bottom_container = 2131297167;
        public static final int ll_bottom_views = 2131297168;
        public static final int ll_container = 2131297169;
        public static final int ll_content = 2131297170;
        public static final int ll_course_detail = 2131297171;
        public static final int ll_empty = 2131297172;
        public static final int ll_flow_contailner = 2131297173;
        public static final int ll_fragment_red_title = 2131297174;
        public static final int ll_info = 2131297175;
        public static final int ll_interactive_class_blacklist = 2131297176;
        public static final int ll_item_jingxi_red_packet_top = 2131297177;
        public static final int ll_judgement_container = 2131297178;
        public static final int ll_judgement_type = 2131297179;
        public static final int ll_layout_group = 2131297180;
        public static final int ll_options_container = 2131297181;
        public static final int ll_ppt = 2131297182;
        public static final int ll_ppt_ok = 2131297183;
        public static final int ll_preview_container = 2131297184;
        public static final int ll_price = 2131297185;
        public static final int ll_red_credit = 2131297186;
        public static final int ll_remove_list = 2131297187;
        public static final int ll_root = 2131297188;
        public static final int ll_rule = 2131297189;
        public static final int ll_search_histroy = 2131297190;
        public static final int ll_section_name = 2131297191;
        public static final int ll_show_container = 2131297192;
        public static final int ll_sign_group = 2131297193;
        public static final int ll_tab = 2131297194;
        public static final int ll_tab_1 = 2131297195;
        public static final int ll_tab_2 = 2131297196;
        public static final int ll_tab_3 = 2131297197;
        public static final int ll_tab_4 = 2131297198;
        public static final int ll_time_range = 2131297199;
        public static final int ll_top_tabs = 2131297200;
        public static final int ll_type = 2131297201;
        public static final int ll_vip = 2131297202;
        public static final int ll_week = 2131297203;
        public static final int loading_msg = 2131297204;
        public static final int loading_tips_tv = 2131297205;
        public static final int loading_view = 2131297206;
        public static final int lp_dialog_big_picture_cancel_sticky = 2131297207;
        public static final int lp_dialog_big_picture_img = 2131297208;
        public static final int lp_dialog_big_picture_loading_label = 2131297209;
        public static final int lp_dialog_big_picture_save = 2131297210;
        public static final int lp_dialog_share_recycler = 2131297211;
        public static final int lp_fragment_ppt_left = 2131297212;
        public static final int lp_fragment_ppt_page_tv = 2131297213;
        public static final int lp_fragment_ppt_right = 2131297214;
        public static final int lp_group_class_view_id = 2131297215;
        public static final int lp_item_click_support = 2131297216;
        public static final int lp_item_share_corner = 2131297217;
        public static final int lp_item_share_icon = 2131297218;
        public static final int lp_item_share_title = 2131297219;
        public static final int lp_sbb_tip_content_tv = 2131297220;
        public static final int lp_speaker_audio_type_tag = 2131297221;
        public static final int lv_fragment_top = 2131297222;
        public static final int magic_indicator = 2131297223;
        public static final int main_imageview = 2131297224;
        public static final int main_textview = 2131297225;
        public static final int main_textview10 = 2131297226;
        public static final int main_textview11 = 2131297227;
        public static final int main_textview5 = 2131297228;
        public static final int main_textview7 = 2131297229;
        public static final int main_textview8 = 2131297230;
        public static final int main_view = 2131297231;
        public static final int main_view2 = 2131297232;
        public static final int main_view3 = 2131297233;
        public static final int main_vp = 2131297234;
        public static final int masked = 2131297235;
        public static final int match_parent = 2131297236;
        public static final int md_buttonDefaultNegative = 2131297237;
        public static final int md_buttonDefaultNeutral = 2131297238;
        public static final int md_buttonDefaultPositive = 2131297239;
        public static final int md_colorA = 2131297240;
        public static final int md_colorALabel = 2131297241;
        public static final int md_colorAValue = 2131297242;
        public static final int md_colorB = 2131297243;
        public static final int md_colorBLabel = 2131297244;
        public static final int md_colorBValue = 2131297245;
        public static final int md_colorChooserCustomFrame = 2131297246;
        public static final int md_colorG = 2131297247;
        public static final int md_colorGLabel = 2131297248;
        public static final int md_colorGValue = 2131297249;
        public static final int md_colorIndicator = 2131297250;
        public static final int md_colorR = 2131297251;
        public static final int md_colorRLabel = 2131297252;
        public static final int md_colorRValue = 2131297253;
        public static final int md_content = 2131297254;
        public static final int md_contentListViewFrame = 2131297255;
        public static final int md_contentRecyclerView = 2131297256;
        public static final int md_contentScrollView = 2131297257;
        public static final int md_control = 2131297258;
        public static final int md_customViewFrame = 2131297259;
        public static final int md_grid = 2131297260;
        public static final int md_hexInput = 2131297261;
        public static final int md_icon = 2131297262;
        public static final int md_label = 2131297263;
        public static final int md_minMax = 2131297264;
        public static final int md_promptCheckbox = 2131297265;
        public static final int md_root = 2131297266;
        public static final int md_title = 2131297267;
        public static final int md_titleFrame = 2131297268;
        public static final int media_actions = 2131297269;
        public static final int menuContainer = 2131297270;
        public static final int menu_other = 2131297271;
        public static final int menu_share = 2131297272;
        public static final int message = 2131297273;
        public static final int middle = 2131297274;
        public static final int mini = 2131297275;
        public static final int mode_all = 2131297276;
        public static final int mode_fix = 2131297277;
        public static final int mode_only_current = 2131297278;
        public static final int mon = 2131297279;
        public static final int mtrl_child_content_container = 2131297280;
        public static final int mtrl_internal_children_alpha_tag = 2131297281;
        public static final int multi_mode = 2131297282;
        public static final int multi_page = 2131297283;
        public static final int multi_page_overlap = 2131297284;
        public static final int multi_page_scale = 2131297285;
        public static final int multiple_status_view = 2131297286;
        public static final int multiply = 2131297287;
        public static final int name = 2131297288;
        public static final int navigation_header_container = 2131297289;
        public static final int negative_txt = 2131297290;
        public static final int never = 2131297291;
        public static final int new_message_tips_tv = 2131297292;
        public static final int no_chat_iv = 2131297293;
        public static final int no_network_retry_view = 2131297294;
        public static final int no_online_chat = 2131297295;
        public static final int nologin = 2131297296;
        public static final int none = 2131297297;
        public static final int normal = 2131297298;
        public static final int notification_background = 2131297299;
        public static final int notification_bar_image = 2131297300;
        public static final int notification_large_icon1 = 2131297301;
        public static final int notification_large_icon2 = 2131297302;
        public static final int notification_main_column = 2131297303;
        public static final int notification_main_column_container = 2131297304;
        public static final int notification_text = 2131297305;
        public static final int notification_title = 2131297306;
        public static final int nsv = 2131297307;
        public static final int off = 2131297308;
        public static final int on = 2131297309;
        public static final int onAttachStateChangeListener = 2131297310;
        public static final int onDateChanged = 2131297311;
        public static final int onTouch = 2131297312;
        public static final int online_user_close_iv = 2131297313;
        public static final int online_user_tab_item = 2131297314;
        public static final int online_user_viewpager = 2131297315;
        public static final int only_month_view = 2131297316;
        public static final int only_week_view = 2131297317;
        public static final int outline = 2131297318;
        public static final int packed = 2131297319;
        public static final int parallax = 2131297320;
        public static final int parent = 2131297321;
        public static final int parentPanel = 2131297322;
        public static final int parent_matrix = 2131297323;
        public static final int pbRoom_root_container = 2131297324;
        public static final int pb_bjy_videoview = 2131297325;
        public static final int pb_item_chat_emoji = 2131297327;
        public static final int pb_item_chat_emoji_group = 2131297328;
        public static final int pb_item_chat_emoji_name = 2131297329;
        public static final int pb_item_chat_group = 2131297330;
        public static final int pb_item_chat_image = 2131297331;
        public static final int pb_item_chat_image_exclamation = 2131297332;
        public static final int pb_item_chat_image_group = 2131297333;
        public static final int pb_item_chat_image_name = 2131297334;
        public static final int pb_item_chat_text = 2131297335;
        public static final int pb_web_view_eva = 2131297336;
        public static final int pb_web_view_quiz = 2131297337;
        public static final int percent = 2131297338;
        public static final int pg_learned = 2131297339;
        public static final int pgr = 2131297340;
        public static final int picture_download_btn = 2131297341;
        public static final int pin = 2131297342;
        public static final int plv_video = 2131297343;
        public static final int popLayoutId = 2131297344;
        public static final int positive_txt = 2131297345;
        public static final int pptContainer = 2131297346;
        public static final int prg_download = 2131297347;
        public static final int progress_circular = 2131297348;
        public static final int progress_horizontal = 2131297349;
        public static final int public_collectview = 2131297350;
        public static final int public_imageview2 = 2131297351;
        public static final int public_imageview3 = 2131297352;
        public static final int public_imageview4 = 2131297353;
        public static final int public_imageview5 = 2131297354;
        public static final int public_imageview6 = 2131297355;
        public static final int public_imageview7 = 2131297356;
        public static final int public_include = 2131297357;
        public static final int public_include3 = 2131297358;
        public static final int public_line = 2131297359;
        public static final int public_linearlayout = 2131297360;
        public static final int public_linearlayout2 = 2131297361;
        public static final int public_progressbar = 2131297362;
        public static final int public_textview3 = 2131297363;
        public static final int public_textview4 = 2131297364;
        public static final int public_textview7 = 2131297365;
        public static final int public_tv_sign_up_num = 2131297366;
        public static final int public_view = 2131297367;
        public static final int public_view1 = 2131297368;
        public static final int pushPrograssBar = 2131297369;
        public static final int push_notification_bg = 2131297370;
        public static final int push_notification_big_icon = 2131297371;
        public static final int push_notification_content = 2131297372;
        public static final int push_notification_content_one_line = 2131297373;
        public static final int push_notification_date = 2131297374;
        public static final int push_notification_dot = 2131297375;
        public static final int push_notification_layout_lefttop = 2131297376;
        public static final int push_notification_small_icon = 2131297377;
        public static final int push_notification_style_1 = 2131297378;
        public static final int push_notification_style_1_big_icon = 2131297379;
        public static final int push_notification_style_1_content = 2131297380;
        public static final int push_notification_style_1_date = 2131297381;
        public static final int push_notification_style_1_title = 2131297382;
        public static final int push_notification_style_default = 2131297383;
        public static final int push_notification_sub_title = 2131297384;
        public static final int push_notification_title = 2131297385;
        public static final int push_root_view = 2131297386;
        public static final int pv_preview_image = 2131297387;
        public static final int pv_zoom_item = 2131297388;
        public static final int qa_ask_from_name = 2131297389;
        public static final int qa_ask_time = 2131297390;
        public static final int qa_cancel_btn = 2131297391;
        public static final int qa_container = 2131297392;
        public static final int qa_content_container = 2131297393;
        public static final int qa_copy_question = 2131297394;
        public static final int qa_copy_text = 2131297395;
        public static final int qa_empty_iv = 2131297396;
        public static final int qa_input_text = 2131297397;
        public static final int qa_iv = 2131297398;
        public static final int qa_publish = 2131297399;
        public static final int qa_recyclerview = 2131297400;
        public static final int qa_red_point = 2131297401;
        public static final int qa_replay = 2131297402;
        public static final int qa_resize_layout = 2131297403;
        public static final int qa_save_btn = 2131297404;
        public static final int qa_send_btn = 2131297405;
        public static final int qa_send_et = 2131297406;
        public static final int qa_tablayout = 2131297407;
        public static final int qa_title_tv = 2131297408;
        public static final int qa_viewpager = 2131297409;
        public static final int radio = 2131297410;
        public static final int range_mode = 2131297411;
        public static final int rating_bar = 2131297412;
        public static final int ratio_check_iv = 2131297413;
        public static final int recyclerView = 2131297414;
        public static final int red_point_iv = 2131297416;
        public static final int refreshLayout = 2131297417;
        public static final int rel_download_parent = 2131297418;
        public static final int rel_learn_pgr_parent = 2131297419;
        public static final int rel_share_img = 2131297420;
        public static final int responder_bingo_user_tv = 2131297421;
        public static final int responder_countdown_time_tv = 2131297422;
        public static final int responder_edit_again_btn = 2131297423;
        public static final int responder_finish_btn = 2131297424;
        public static final int responder_input_ll = 2131297425;
        public static final int responder_plus_btn = 2131297426;
        public static final int responder_publish_btn = 2131297427;
        public static final int responder_publish_success = 2131297428;
        public static final int responder_publishing_rl = 2131297429;
        public static final int responder_record_listview = 2131297430;
        public static final int responder_record_tv = 2131297431;
        public static final int responder_reduce_btn = 2131297432;
        public static final int responder_reset_btn = 2131297433;
        public static final int responder_revoke_btn = 2131297434;
        public static final int responder_student_counting_down = 2131297435;
        public static final int responder_to_publish_content_ll = 2131297436;
        public static final int responder_to_publish_ll = 2131297437;
        public static final int retry_btn = 2131297438;
        public static final int rg_lp_debug_mode_aec = 2131297439;
        public static final int rg_lp_debug_mode_aecm = 2131297440;
        public static final int rg_lp_debug_mode_audio_source = 2131297441;
        public static final int rg_lp_debug_mode_is_communication = 2131297442;
        public static final int right = 2131297443;
        public static final int right_icon = 2131297444;
        public static final int right_side = 2131297445;
        public static final int right_tab_tv = 2131297446;
        public static final int rightbottom = 2131297447;
        public static final int righttop = 2131297448;
        public static final int rlBottom = 2131297449;
        public static final int rlRichpushTitleBar = 2131297450;
        public static final int rlSpeakWrapper = 2131297451;
        public static final int rlTitleBar = 2131297452;
        public static final int rl_close = 2131297453;
        public static final int rl_exp_bottom = 2131297454;
        public static final int rl_fragment_redpacket_phb = 2131297455;
        public static final int rl_fragment_redpacket_time = 2131297456;
        public static final int rl_gc_item_user_list = 2131297457;
        public static final int rl_gc_user_list = 2131297458;
        public static final int rl_gc_user_list_title = 2131297459;
        public static final int rl_interactive_class_blacklist = 2131297460;
        public static final int rl_lp_ui_redpack_none = 2131297461;
        public static final int rl_not_red = 2131297462;
        public static final int rl_placeholder_bottom = 2131297463;
        public static final int rl_placeholder_top = 2131297464;
        public static final int rl_player = 2131297465;
        public static final int rl_ppt_switch = 2131297466;
        public static final int rl_red_packet = 2131297467;
        public static final int rl_red_rob = 2131297468;
        public static final int rl_refresh = 2131297469;
        public static final int rl_remark = 2131297470;
        public static final int rl_setting_definition_webrtc = 2131297471;
        public static final int rl_window_tool = 2131297472;
        public static final int rlv_interactive_class_blacklist = 2131297473;
        public static final int rlv_shape_list = 2131297474;
        /**
         * roundView, round_view and roundview only differ in case or underscores, but they are
         * separate IDs with different values. Each matches one exact android:id name, so one cannot be
         * used in place of another.
         */
        public static final int rootLayout = 2131297475;
        public static final int round = 2131297476;
        public static final int roundView = 2131297477;
        public static final int round_rect = 2131297478;
        public static final int round_view = 2131297479;
        public static final int roundview = 2131297480;
        public static final int rv = 2131297481;
        public static final int rvImageList = 2131297482;
        public static final int rv_bjplayer = 2131297483;
        public static final int rv_coupon = 2131297484;
        public static final int rv_open = 2131297485;
        public static final int rv_pb_fragment_chat = 2131297486;
        public static final int rv_relative_search = 2131297487;
        public static final int sat = 2131297488;
        public static final int save_image_matrix = 2131297489;
        public static final int save_non_transition_alpha = 2131297490;
        public static final int save_scale_type = 2131297491;
        public static final int sbb_capture_iv = 2131297492;
        public static final int sbb_commit_btn = 2131297493;
        public static final int sbb_commit_item_check_iv = 2131297494;
        public static final int sbb_commit_student_name = 2131297495;
        public static final int sbb_count_down_ll = 2131297496;
        public static final int sbb_counting_down_iv = 2131297497;
        public static final int sbb_current_page_owner_tv = 2131297498;
        public static final int sbb_group_state_iv = 2131297499;
        public static final int sbb_group_title_tv = 2131297500;
        public static final int sbb_page_tip_ll = 2131297501;
        public static final int sbb_publish_btn = 2131297502;
        public static final int sbb_publish_iv = 2131297503;
        public static final int sbb_red_dot = 2131297504;
        public static final int sbb_revoke_btn = 2131297505;
        public static final int sbb_show_nickname_cb = 2131297506;
        public static final int sbb_student_counting_down_tv = 2131297507;
        public static final int sbb_take_back_btn = 2131297508;
        public static final int sbb_window_commit_status_icon = 2131297509;
        public static final int sbb_window_commit_status_rl = 2131297510;
        public static final int sbb_window_commit_status_root_ll = 2131297511;
        public static final int sbb_window_commit_status_toggle_fl = 2131297512;
        public static final int sbb_window_content_container = 2131297513;
        public static final int sbb_window_content_root_rl = 2131297514;
        public static final int sbb_window_content_top_rl = 2131297515;
        public static final int sbb_window_owner_tv = 2131297516;
        public static final int screen = 2131297517;
        public static final int scrollIndicatorDown = 2131297519;
        public static final int scrollIndicatorUp = 2131297520;
        public static final int scrollView = 2131297521;
        public static final int scroll_view = 2131297522;
        public static final int scrollable = 2131297523;
        public static final int scrollview = 2131297524;
        public static final int se_img = 2131297525;
        public static final int search_badge = 2131297526;
        public static final int search_bar = 2131297527;
        public static final int search_button = 2131297528;
        public static final int search_close_btn = 2131297529;
        public static final int search_edit = 2131297530;
        public static final int search_edit_frame = 2131297531;
        public static final int search_go_btn = 2131297532;
        public static final int search_mag_icon = 2131297533;
        public static final int search_plate = 2131297534;
        public static final int search_src_text = 2131297535;
        public static final int search_txt = 2131297536;
        public static final int search_voice_btn = 2131297537;
        public static final int selectLayout = 2131297538;
        public static final int select_dialog_listview = 2131297539;
        public static final int selected = 2131297540;
        public static final int send_message_btn = 2131297541;
        public static final int send_message_btn_back = 2131297542;
        public static final int send_qa_btn = 2131297543;
        public static final int setting_switches_container = 2131297544;
        public static final int shape_id = 2131297545;
        public static final int shortcut = 2131297546;
        public static final int showCustom = 2131297547;
        public static final int showHome = 2131297548;
        public static final int showTitle = 2131297549;
        public static final int shrink = 2131297550;
        public static final int simple_calendar = 2131297551;
        public static final int single_mode = 2131297552;
        public static final int smallLabel = 2131297553;
        public static final int smooth = 2131297554;
        public static final int snackbar_action = 2131297555;
        public static final int snackbar_text = 2131297556;
        public static final int space = 2131297559;
        public static final int spacer = 2131297560;
        public static final int split_action_bar = 2131297561;
        public static final int split_line = 2131297562;
        public static final int spread = 2131297563;
        public static final int spread_inside = 2131297564;
        public static final int src_atop = 2131297565;
        public static final int src_in = 2131297566;
        public static final int src_over = 2131297567;
        public static final int ssb_count_down_et = 2131297568;
        public static final int start = 2131297570;
        public static final int status_bar_latest_event_content = 2131297571;
        public static final int statusbarutil_fake_status_bar_view = 2131297572;
        public static final int statusbarutil_translucent_view = 2131297573;
        public static final int stretch = 2131297574;
        public static final int submenuarrow = 2131297575;
        public static final int submit_area = 2131297576;
        public static final int subtitle_check_iv = 2131297577;
        public static final int subtitle_list_view = 2131297578;
        public static final int subtitle_switch = 2131297579;
        public static final int subtitle_text_view = 2131297580;
        public static final int sun = 2131297581;
        public static final int surface_view = 2131297582;
        public static final int sw_show_answer = 2131297583;
        public static final int switch_iv = 2131297584;
        public static final int switch_view = 2131297585;
        public static final int tabIndicator = 2131297586;
        public static final int tabLayout = 2131297587;
        public static final int tabMode = 2131297588;
        public static final int tab_text = 2131297589;
        public static final int tab_view = 2131297590;
        public static final int tabbar = 2131297591;
        public static final int table = 2131297592;
        public static final int tag_accessibility_actions = 2131297593;
        public static final int tag_accessibility_clickable_spans = 2131297594;
        public static final int tag_accessibility_heading = 2131297595;
        public static final int tag_accessibility_pane_title = 2131297596;
        /**
         * The tag_* IDs are meant as keys for View.setTag(int, Object), not as IDs of views in a
         * layout. The key has to be a resource ID like these; a made-up int is rejected at runtime.
         */
        public static final int tag_first = 2131297597;
        public static final int tag_screen_reader_focusable = 2131297598;
        public static final int tag_transition_group = 2131297599;
        public static final int tag_unhandled_key_event_manager = 2131297600;
        public static final int tag_unhandled_key_listeners = 2131297601;
        public static final int text = 2131297602;
        public static final int text2 = 2131297603;
        public static final int textSpacerNoButtons = 2131297604;
        public static final int textSpacerNoTitle = 2131297605;
        public static final int textView = 2131297607;
        public static final int textView2 = 2131297608;
        public static final int textView4 = 2131297609;
        public static final int textWatcher = 2131297610;
        public static final int text_input_password_toggle = 2131297611;
        public static final int text_send_iv = 2131297612;
        public static final int textinput_counter = 2131297613;
        public static final int textinput_error = 2131297614;
        public static final int textinput_helper_text = 2131297615;
        public static final int texture_view = 2131297616;
        public static final int textview = 2131297617;
        public static final int time = 2131297618;
        public static final int timer_type_group = 2131297619;
        public static final int title = 2131297620;
        public static final int titleDividerNoCustom = 2131297621;
        public static final int title_bar_back_button_ib = 2131297622;
        public static final int title_bar_right_button_cb = 2131297623;
        public static final int title_bar_title_tv = 2131297624;
        public static final int title_container = 2131297625;
        public static final int title_template = 2131297626;
        public static final int tlv_1 = 2131297627;
        public static final int tlv_2 = 2131297628;
        public static final int toolbar = 2131297629;
        public static final int toolbar_ppt_auth = 2131297630;
        public static final int top = 2131297631;
        public static final int topPanel = 2131297632;
        public static final int touch_outside = 2131297633;
        public static final int transition_current_scene = 2131297634;
        public static final int transition_layout_save = 2131297635;
        public static final int transition_position = 2131297636;
        public static final int transition_scene_layoutid_cache = 2131297637;
        public static final int transition_transform = 2131297638;
        public static final int tsf_red_packet = 2131297639;
        public static final int tv = 2131297640;
        public static final int tvAudio = 2131297641;
        public static final int tvCountDown = 2131297642;
        public static final int tvFolderName = 2131297643;
        public static final int tvHandsUpCount = 2131297644;
        public static final int tvImageNum = 2131297645;
        public static final int tvPPTFiles = 2131297646;
        public static final int tvPen = 2131297647;
        public static final int tvPenClear = 2131297648;
        public static final int tvQaTip = 2131297649;
        public static final int tvRichpushTitle = 2131297650;
        public static final int tvSpeakApply = 2131297651;
        public static final int tvTimerEntrance = 2131297652;
        public static final int tvTitle = 2131297653;
        public static final int tvVideo = 2131297654;
        public static final int tv_1 = 2131297655;
        public static final int tv_2 = 2131297656;
        public static final int tv_3 = 2131297657;
        public static final int tv_abstract = 2131297658;
        public static final int tv_act = 2131297659;
        public static final int tv_act_content = 2131297660;
        public static final int tv_act_get = 2131297661;
        public static final int tv_action = 2131297662;
        public static final int tv_activity = 2131297663;
        public static final int tv_activity_title = 2131297664;
        public static final int tv_address = 2131297665;
        public static final int tv_amount = 2131297666;
        public static final int tv_amount_limit = 2131297667;
        public static final int tv_announcement_double_group_title = 2131297668;
        public static final int tv_announcement_double_info_tips = 2131297669;
        public static final int tv_announcement_double_title = 2131297670;
        public static final int tv_announcement_edit_button = 2131297671;
        public static final int tv_announcement_edit_cancel = 2131297672;
        public static final int tv_announcement_edit_info_count = 2131297673;
        public static final int tv_announcement_edit_title = 2131297674;
        public static final int tv_announcement_notice_group_info = 2131297675;
        public static final int tv_announcement_notice_info = 2131297676;
        public static final int tv_announcement_notice_info_tips = 2131297677;
        public static final int tv_app_name = 2131297678;
        public static final int tv_appoint_num = 2131297679;
        public static final int tv_appoint_status = 2131297680;
        public static final int tv_assemble_join_number = 2131297681;
        public static final int tv_assemble_left_time = 2131297682;
        public static final int tv_assemble_number = 2131297683;
        public static final int tv_assemble_price = 2131297684;
        public static final int tv_assemble_stock = 2131297685;
        public static final int tv_assemble_under_line_price = 2131297686;
        public static final int tv_author = 2131297687;
        public static final int tv_auto_register = 2131297688;
        public static final int tv_back = 2131297689;
        public static final int tv_bjplayer_item_center_definition = 2131297690;
        public static final int tv_bjplayer_main_container = 2131297691;
        public static final int tv_book_name = 2131297692;
        public static final int tv_bottom = 2131297693;
        public static final int tv_browse_num = 2131297694;
        public static final int tv_buy_single_price = 2131297695;
        public static final int tv_buy_single_text = 2131297696;
        public static final int tv_buy_together_price = 2131297697;
        public static final int tv_buy_together_text = 2131297698;
        public static final int tv_calendar_date = 2131297700;
        public static final int tv_cancel = 2131297701;
        public static final int tv_chapter_name = 2131297702;
        public static final int tv_chat_single = 2131297703;
        public static final int tv_close_tip = 2131297704;
        public static final int tv_collect = 2131297705;
        public static final int tv_comment = 2131297706;
        public static final int tv_conetnt = 2131297707;
        public static final int tv_confirm = 2131297708;
        public static final int tv_content = 2131297709;
        public static final int tv_copyright = 2131297710;
        public static final int tv_count = 2131297711;
        public static final int tv_count_right = 2131297712;
        public static final int tv_count_wrong = 2131297713;
        public static final int tv_countdown = 2131297714;
        public static final int tv_countup = 2131297715;
        public static final int tv_coupon = 2131297716;
        public static final int tv_coupon_content = 2131297717;
        public static final int tv_coupon_get = 2131297718;
        public static final int tv_coupon_price = 2131297719;
        public static final int tv_course_name = 2131297721;
        public static final int tv_course_num = 2131297722;
        public static final int tv_course_screen_title = 2131297723;
        public static final int tv_course_title = 2131297724;
        public static final int tv_course_type = 2131297725;
        public static final int tv_course_vip = 2131297726;
        public static final int tv_current_mobile_number = 2131297727;
        public static final int tv_date = 2131297728;
        public static final int tv_datum_name = 2131297729;
        public static final int tv_day = 2131297730;
        public static final int tv_detail = 2131297733;
        public static final int tv_dialog_info = 2131297734;
        public static final int tv_dialog_title = 2131297735;
        public static final int tv_disagree = 2131297736;
        public static final int tv_dlg_debug_stream = 2131297737;
        public static final int tv_double_ann_info = 2131297738;
        public static final int tv_empty = 2131297744;
        public static final int tv_end = 2131297745;
        public static final int tv_endtime_tip = 2131297746;
        public static final int tv_exp_name = 2131297747;
        public static final int tv_exp_title = 2131297748;
        public static final int tv_forget_pwd = 2131297749;
        public static final int tv_fragment_loading_tech_support = 2131297750;
        public static final int tv_gc_cancle = 2131297751;
        public static final int tv_gc_item_user_list_title = 2131297752;
        public static final int tv_get = 2131297753;
        public static final int tv_get_code = 2131297754;
        public static final int tv_go_buy = 2131297756;
        public static final int tv_gold_num = 2131297757;
        public static final int tv_group_name = 2131297758;
        public static final int tv_hide = 2131297759;
        public static final int tv_hide_text = 2131297760;
        public static final int tv_hint = 2131297761;
        public static final int tv_homework = 2131297762;
        public static final int tv_homework_name = 2131297763;
        public static final int tv_id_number = 2131297764;
        public static final int tv_integral_desc = 2131297765;
        public static final int tv_integral_number = 2131297766;
        public static final int tv_interactive_online_titsle = 2131297767;
        public static final int tv_interactive_remove_all_blacklist = 2131297768;
        public static final int tv_is_oto = 2131297769;
        public static final int tv_item_online_child_title = 2131297770;
        public static final int tv_item_online_partent_number = 2131297771;
        public static final int tv_item_online_partent_title = 2131297772;
        public static final int tv_jingxi_rp_icon = 2131297773;
        public static final int tv_jingxi_rp_top_coin = 2131297774;
        public static final int tv_jingxi_rp_top_name = 2131297775;
        public static final int tv_join_number = 2131297776;
        public static final int tv_judgement = 2131297777;
        public static final int tv_judgement_type = 2131297778;
        public static final int tv_learn_qrcode = 2131297780;
        public static final int tv_learned = 2131297781;
        public static final int tv_left = 2131297782;
        public static final int tv_left_person_number = 2131297783;
        public static final int tv_left_time = 2131297784;
        public static final int tv_level = 2131297785;
        public static final int tv_live_status = 2131297786;
        public static final int tv_login_by_code = 2131297787;
        public static final int tv_login_by_pwd = 2131297788;
        public static final int tv_logo = 2131297789;
        public static final int tv_look_other = 2131297790;
        public static final int tv_menu = 2131297791;
        public static final int tv_min_high = 2131297792;
        public static final int tv_min_low = 2131297793;
        public static final int tv_more = 2131297794;
        public static final int tv_name = 2131297795;
        public static final int tv_no_answer = 2131297796;
        public static final int tv_number = 2131297797;
        public static final int tv_online_group_title = 2131297798;
        public static final int tv_open_by_other_app = 2131297799;
        public static final int tv_option = 2131297800;
        public static final int tv_option_right = 2131297801;
        public static final int tv_option_wrong = 2131297802;
        public static final int tv_options = 2131297803;
        public static final int tv_page_title = 2131297805;
        public static final int tv_periods = 2131297806;
        public static final int tv_persons = 2131297807;
        public static final int tv_phone = 2131297808;
        public static final int tv_ppt_ok = 2131297809;
        public static final int tv_price = 2131297810;
        public static final int tv_price_discount = 2131297811;
        public static final int tv_price_underline = 2131297812;
        public static final int tv_price_unline = 2131297813;
        public static final int tv_protocol = 2131297814;
        public static final int tv_publish = 2131297815;
        public static final int tv_publish_count = 2131297816;
        public static final int tv_qq = 2131297817;
        public static final int tv_record = 2131297818;
        public static final int tv_record_no = 2131297819;
        public static final int tv_red_have_button = 2131297820;
        public static final int tv_red_not_next = 2131297821;
        public static final int tv_red_packet_time_start = 2131297822;
        public static final int tv_red_packet_title_start = 2131297823;
        public static final int tv_red_rob_credit = 2131297824;
        public static final int tv_red_tip = 2131297825;
        public static final int tv_reedit = 2131297826;
        public static final int tv_remark = 2131297827;
        public static final int tv_remark_count = 2131297828;
        public static final int tv_reset = 2131297829;
        public static final int tv_responder_count = 2131297830;
        public static final int tv_responder_username = 2131297831;
        public static final int tv_return = 2131297832;
        public static final int tv_revoke = 2131297833;
        public static final int tv_right = 2131297834;
        public static final int tv_right_answer = 2131297835;
        public static final int tv_risk = 2131297836;
        public static final int tv_roll_call_answer = 2131297837;
        public static final int tv_roll_call_tip = 2131297838;
        public static final int tv_sales_limit = 2131297839;
        public static final int tv_second_high = 2131297840;
        public static final int tv_second_low = 2131297841;
        public static final int tv_section_title = 2131297842;
        public static final int tv_sections = 2131297843;
        public static final int tv_select_course = 2131297845;
        public static final int tv_selected = 2131297846;
        public static final int tv_selected_month = 2131297847;
        public static final int tv_setting_answer = 2131297848;
        public static final int tv_share = 2131297849;
        public static final int tv_share_item_title = 2131297851;
        public static final int tv_share_profit = 2131297852;
        public static final int tv_share_tip = 2131297853;
        public static final int tv_show_answer = 2131297854;
        public static final int tv_sign_status = 2131297855;
        public static final int tv_sign_up_end = 2131297856;
        public static final int tv_standard_answer = 2131297857;
        public static final int tv_start_type = 2131297858;
        public static final int tv_state = 2131297859;
        public static final int tv_submit = 2131297861;
        public static final int tv_submit_count = 2131297862;
        public static final int tv_tag = 2131297863;
        public static final int tv_teacher = 2131297864;
        public static final int tv_teacher_and_time = 2131297865;
        public static final int tv_time = 2131297866;
        public static final int tv_time_range = 2131297867;
        public static final int tv_time_start = 2131297868;
        public static final int tv_title = 2131297869;
        public static final int tv_today = 2131297870;
        public static final int tv_top = 2131297871;
        public static final int tv_try_look = 2131297872;
        public static final int tv_type_limitation = 2131297873;
        public static final int tv_use_time = 2131297874;
        public static final int tv_user_name = 2131297875;
        public static final int tv_version = 2131297876;
        public static final int tv_version_name = 2131297877;
        public static final int tv_vip = 2131297878;
        public static final int tv_vip_action = 2131297879;
        public static final int tv_vip_content = 2131297880;
        public static final int tv_vip_get = 2131297881;
        public static final int tv_warning = 2131297882;
        public static final int tv_wechat = 2131297883;
        public static final int unactive_listview = 2131297884;
        public static final int unchecked = 2131297885;
        public static final int uniform = 2131297886;
        public static final int unlabeled = 2131297887;
        public static final int up = 2131297888;
        public static final int up_video_window_iv = 2131297889;
        public static final int upush_notification1 = 2131297890;
        public static final int upush_notification2 = 2131297891;
        public static final int useLogo = 2131297892;
        public static final int userAvatar = 2131297893;
        public static final int userName = 2131297894;
        public static final int userRole = 2131297895;
        public static final int user_avatar_iv = 2131297896;
        public static final int user_chat_tablayout = 2131297897;
        public static final int user_chat_viewpager = 2131297898;
        public static final int user_in_time = 2131297899;
        public static final int user_item_view = 2131297900;
        public static final int user_list_tv = 2131297901;
        public static final int user_name_tv = 2131297902;
        public static final int user_tab = 2131297903;
        public static final int v_bjplayer_item_divider = 2131297904;
        public static final int value = 2131297905;
        public static final int vertical = 2131297906;
        public static final int view = 2131297907;
        public static final int view2 = 2131297908;
        /**
         * viewPager, vp, vp_main and vp_pager are all different IDs. findViewById returns null when
         * the ID asked for is not in the inflated layout, so each lookup must use the ID that the
         * layout actually declares.
         */
        public static final int viewPager = 2131297909;
        public static final int view_assemble = 2131297910;
        public static final int view_bottom = 2131297911;
        public static final int view_bottom_nomral = 2131297912;
        public static final int view_coupon = 2131297913;
        public static final int view_div = 2131297914;
        public static final int view_dotted = 2131297915;
        public static final int view_download_placeholder = 2131297916;
        public static final int view_gap = 2131297917;
        public static final int view_group_color = 2131297918;
        public static final int view_hand_countdown = 2131297919;
        public static final int view_home_work_parent = 2131297920;
        public static final int view_interactive_record_pause = 2131297921;
        public static final int view_interactive_record_stop = 2131297922;
        public static final int view_left_bg = 2131297923;
        public static final int view_line = 2131297924;
        public static final int view_line_hide = 2131297925;
        public static final int view_list_split_line = 2131297926;
        public static final int view_live_bg = 2131297927;
        public static final int view_login = 2131297928;
        public static final int view_mid_line = 2131297929;
        public static final int view_oauth_login_text = 2131297930;
        public static final int view_offset_helper = 2131297931;
        public static final int view_person_service = 2131297932;
        public static final int view_placeholder_top = 2131297933;
        public static final int view_qq_parent = 2131297934;
        public static final int view_right_bg = 2131297935;
        public static final int view_root = 2131297936;
        public static final int view_search = 2131297937;
        public static final int view_search_bg = 2131297938;
        public static final int view_server = 2131297939;
        public static final int view_service = 2131297940;
        public static final int view_share_profit = 2131297941;
        public static final int view_status_bar = 2131297942;
        public static final int view_tv_more = 2131297943;
        public static final int view_un_login = 2131297944;
        public static final int view_vip = 2131297945;
        public static final int view_wechat_parent = 2131297946;
        public static final int visible = 2131297947;
        public static final int vp = 2131297948;
        public static final int vp_main = 2131297949;
        public static final int vp_month = 2131297950;
        public static final int vp_pager = 2131297951;
        public static final int vp_week = 2131297952;
        public static final int vs = 2131297953;
        public static final int water_mark_iv_id = 2131297954;
        public static final int webView = 2131297955;
        public static final int window_backward_btn = 2131297956;
        public static final int window_bottom_camera = 2131297957;
        public static final int window_bottom_hand_countdown = 2131297958;
        public static final int window_bottom_menu_btn = 2131297959;
        public static final int window_bottom_menu_container = 2131297960;
        public static final int window_bottom_menu_forbid_hands_up = 2131297961;
        public static final int window_bottom_menu_gallery = 2131297962;
        public static final int window_bottom_menu_hans_up_count_tips = 2131297963;
        public static final int window_bottom_menu_mute_all_student = 2131297964;
        public static final int window_bottom_menu_record = 2131297965;
        public static final int window_bottom_menu_unmute_all_student = 2131297966;
        public static final int window_bottom_menu_user_chat = 2131297967;
        public static final int window_bottom_menu_user_list = 2131297968;
        public static final int window_bottom_mic = 2131297969;
        public static final int window_bottom_speak_apply = 2131297970;
        public static final int window_bottom_speak_wrapper = 2131297971;
        public static final int window_bottom_speaker = 2131297972;
        public static final int window_center_anchor = 2131297973;
        public static final int window_center_pageNumber = 2131297974;
        public static final int window_close_browser = 2131297975;
        public static final int window_close_browser_btn_cancel = 2131297976;
        public static final int window_close_browser_btn_close = 2131297977;
        public static final int window_close_browser_iv_close = 2131297978;
        public static final int window_cloud_record_continue_record = 2131297979;
        public static final int window_cloud_record_label = 2131297980;
        public static final int window_cloud_record_new_record = 2131297981;
        public static final int window_color_panel_black = 2131297982;
        public static final int window_color_panel_black_image = 2131297983;
        public static final int window_color_panel_blue = 2131297984;
        public static final int window_color_panel_blue_1 = 2131297985;
        public static final int window_color_panel_blue_1_image = 2131297986;
        public static final int window_color_panel_blue_2 = 2131297987;
        public static final int window_color_panel_blue_2_image = 2131297988;
        public static final int window_color_panel_blue_image = 2131297989;
        public static final int window_color_panel_brown = 2131297990;
        public static final int window_color_panel_brown_image = 2131297991;
        public static final int window_color_panel_green = 2131297992;
        public static final int window_color_panel_green_2 = 2131297993;
        public static final int window_color_panel_green_2_image = 2131297994;
        public static final int window_color_panel_green_image = 2131297995;
        public static final int window_color_panel_grey = 2131297996;
        public static final int window_color_panel_grey_image = 2131297997;
        public static final int window_color_panel_orange = 2131297998;
        public static final int window_color_panel_orange_1 = 2131297999;
        public static final int window_color_panel_orange_1_image = 2131298000;
        public static final int window_color_panel_orange_2 = 2131298001;
        public static final int window_color_panel_orange_2_image = 2131298002;
        public static final int window_color_panel_orange_image = 2131298003;
        public static final int window_color_panel_purple = 2131298004;
        public static final int window_color_panel_purple_image = 2131298005;
        public static final int window_color_panel_red_1 = 2131298006;
        public static final int window_color_panel_red_1_image = 2131298007;
        public static final int window_color_panel_red_2 = 2131298008;
        public static final int window_color_panel_red_2_image = 2131298009;
        public static final int window_color_panel_white = 2131298010;
        public static final int window_color_panel_white_image = 2131298011;
        public static final int window_color_panel_yellow = 2131298012;
        public static final int window_color_panel_yellow_image = 2131298013;
        public static final int window_common_close = 2131298014;
        public static final int window_common_confirm = 2131298015;
        public static final int window_common_icon = 2131298016;
        public static final int window_common_label = 2131298017;
        public static final int window_courseware_add_anim_courseware = 2131298018;
        public static final int window_courseware_add_static_courseware = 2131298019;
        public static final int window_courseware_cancel = 2131298020;
        public static final int window_courseware_close = 2131298021;
        public static final int window_courseware_content_list = 2131298022;
        public static final int window_courseware_delete = 2131298023;
        public static final int window_courseware_document_layout = 2131298024;
        public static final int window_courseware_empty_content = 2131298025;
        public static final int window_courseware_empty_image = 2131298026;
        public static final int window_courseware_footer = 2131298027;
        public static final int window_courseware_header = 2131298028;
        public static final int window_courseware_media_layout = 2131298029;
        public static final int window_courseware_media_list = 2131298030;
        public static final int window_courseware_multi_choice = 2131298031;
        public static final int window_coursware_picture_layout = 2131298032;
        public static final int window_custom_graph_menu = 2131298033;
        public static final int window_draw_width_1 = 2131298034;
        public static final int window_draw_width_1_image = 2131298035;
        public static final int window_draw_width_2 = 2131298036;
        public static final int window_draw_width_2_image = 2131298037;
        public static final int window_draw_width_3 = 2131298038;
        public static final int window_draw_width_3_image = 2131298039;
        public static final int window_draw_width_4 = 2131298040;
        public static final int window_draw_width_4_image = 2131298041;
        public static final int window_exit_bg = 2131298042;
        public static final int window_exit_close_btn = 2131298043;
        public static final int window_exit_close_cancel = 2131298044;
        public static final int window_exit_exp_btn = 2131298045;
        public static final int window_exit_icon = 2131298046;
        public static final int window_exit_label = 2131298047;
        public static final int window_exit_ll = 2131298048;
        public static final int window_graph_dotted = 2131298049;
        public static final int window_graph_dotted_image = 2131298050;
        public static final int window_graph_menu_arrow = 2131298051;
        public static final int window_graph_menu_arrow_image = 2131298052;
        public static final int window_graph_menu_double_arrow = 2131298053;
        public static final int window_graph_menu_double_arrow_image = 2131298054;
        public static final int window_graph_menu_interval_line = 2131298055;
        public static final int window_graph_menu_line = 2131298056;
        public static final int window_graph_menu_line_image = 2131298057;
        public static final int window_graph_menu_oval = 2131298058;
        public static final int window_graph_menu_oval_image = 2131298059;
        public static final int window_graph_menu_rect = 2131298060;
        public static final int window_graph_menu_rect_image = 2131298061;
        public static final int window_graph_menu_solid_oval = 2131298062;
        public static final int window_graph_menu_solid_oval_image = 2131298063;
        public static final int window_graph_menu_solid_rect = 2131298064;
        public static final int window_graph_menu_solid_rect_image = 2131298065;
        public static final int window_graph_menu_solid_triangle = 2131298066;
        public static final int window_graph_menu_solid_triangle_image = 2131298067;
        public static final int window_graph_menu_triangle = 2131298068;
        public static final int window_graph_menu_triangle_image = 2131298069;
        public static final int window_graph_width_medium = 2131298070;
        public static final int window_graph_width_medium_image = 2131298071;
        public static final int window_graph_width_small = 2131298072;
        public static final int window_graph_width_small_image = 2131298073;
        public static final int window_graph_width_tiny = 2131298074;
        public static final int window_graph_width_tiny_image = 2131298075;
        public static final int window_group_all_dissolve_guideline = 2131298076;
        public static final int window_group_all_dissolve_iv = 2131298077;
        public static final int window_group_all_dissolve_tv_all_dissolve = 2131298078;
        public static final int window_group_all_dissolve_tv_cancel = 2131298079;
        public static final int window_group_all_dissolve_tv_tips = 2131298080;
        public static final int window_help_bg = 2131298081;
        public static final int window_help_btn = 2131298082;
        public static final int window_help_phone = 2131298083;
        public static final int window_help_pic = 2131298084;
        public static final int window_help_working_hour = 2131298085;
        public static final int window_kick_out_btn = 2131298086;
        public static final int window_kick_out_cancel = 2131298087;
        public static final int window_kick_out_label = 2131298088;
        public static final int window_kicked_out_notify_btn = 2131298089;
        public static final int window_loading_bg_iv = 2131298090;
        public static final int window_loading_logo_iv = 2131298091;
        public static final int window_loading_progressbar = 2131298092;
        public static final int window_message_send_btn = 2131298093;
        public static final int window_message_send_et = 2131298094;
        public static final int window_network_tips_btn = 2131298095;
        public static final int window_network_tips_text = 2131298096;
        public static final int window_ppt_remarks = 2131298097;
        public static final int window_publish_browser_btn_publish = 2131298098;
        public static final int window_publish_browser_et_url = 2131298099;
        public static final int window_publish_browser_iv_refresh = 2131298100;
        public static final int window_publish_browser_layout_publish = 2131298101;
        public static final int window_publish_browser_layout_search = 2131298102;
        public static final int window_publish_browser_tv_tips = 2131298103;
        public static final int window_publish_browser_web_view = 2131298104;
        public static final int window_reEnterRoom_bg = 2131298105;
        public static final int window_reenter_btn = 2131298106;
        public static final int window_remarks_info = 2131298107;
        public static final int window_reminder_content = 2131298108;
        public static final int window_sbb_student_delete_iv = 2131298109;
        public static final int window_sbb_student_upload_image_iv = 2131298110;
        public static final int window_sbb_teacher_delete_iv = 2131298111;
        public static final int window_sbb_teacher_upload_image_iv = 2131298112;
        public static final int window_set_group_guideline = 2131298113;
        public static final int window_set_group_spinner = 2131298114;
        public static final int window_set_group_spinner_tv = 2131298115;
        public static final int window_set_group_tv_cancel = 2131298116;
        public static final int window_set_group_tv_curr_count = 2131298117;
        public static final int window_set_group_tv_next_step = 2131298118;
        public static final int window_text_label = 2131298119;
        public static final int window_text_size = 2131298120;
        public static final int window_text_size_12 = 2131298121;
        public static final int window_text_size_12_text = 2131298122;
        public static final int window_text_size_14 = 2131298123;
        public static final int window_text_size_14_text = 2131298124;
        public static final int window_text_size_16 = 2131298125;
        public static final int window_text_size_16_text = 2131298126;
        public static final int window_text_size_18 = 2131298127;
        public static final int window_text_size_18_text = 2131298128;
        public static final int window_text_size_20 = 2131298129;
        public static final int window_text_size_20_text = 2131298130;
        public static final int window_text_size_22 = 2131298131;
        public static final int window_text_size_22_text = 2131298132;
        public static final int window_text_size_24 = 2131298133;
        public static final int window_text_size_24_text = 2131298134;
        public static final int window_text_size_26 = 2131298135;
        public static final int window_text_size_26_text = 2131298136;
        public static final int window_text_size_28 = 2131298137;
        public static final int window_text_size_28_text = 2131298138;
        public static final int window_text_size_30 = 2131298139;
        public static final int window_text_size_30_text = 2131298140;
        public static final int window_text_size_40 = 2131298141;
        public static final int window_text_size_40_text = 2131298142;
        public static final int window_text_size_80 = 2131298143;
        public static final int window_text_size_80_text = 2131298144;
        public static final int window_text_size_text = 2131298145;
        public static final int window_text_strength_image = 2131298146;
        public static final int window_text_tilt = 2131298147;
        public static final int window_text_tilt_image = 2131298148;
        public static final int window_text_title = 2131298149;
        public static final int window_text_weight = 2131298150;
        public static final int window_timeout_icon = 2131298151;
        public static final int window_titled = 2131298152;
        public static final int window_titled_close = 2131298153;
        public static final int window_titled_content = 2131298154;
        public static final int window_titled_footer_container = 2131298155;
        public static final int window_titled_max_in_full_layer = 2131298156;
        public static final int window_titled_max_in_sync_layer = 2131298157;
        public static final int window_titled_next_page = 2131298158;
        public static final int window_titled_ppt_auth = 2131298159;
        public static final int window_titled_prev_page = 2131298160;
        public static final int window_titled_scale_icon = 2131298161;
        public static final int window_titled_title = 2131298162;
        public static final int window_titled_title_container = 2131298163;
        public static final int window_titled_top_container = 2131298164;
        public static final int window_toolbox_answerer = 2131298165;
        public static final int window_toolbox_browser = 2131298166;
        public static final int window_toolbox_responder = 2131298167;
        public static final int window_toolbox_small_blackboard = 2131298168;
        public static final int window_toolbox_timer = 2131298169;
        public static final int window_top_left_menu_camera = 2131298170;
        public static final int window_top_left_menu_close = 2131298171;
        public static final int window_top_left_menu_media = 2131298172;
        public static final int window_top_left_menu_mic = 2131298173;
        public static final int window_top_left_student_camera = 2131298174;
        public static final int window_video_agree = 2131298175;
        public static final int window_video_awards = 2131298176;
        public static final int window_video_camera_view = 2131298177;
        public static final int window_video_container_back_to_seat = 2131298178;
        public static final int window_video_container_fl = 2131298179;
        public static final int window_video_container_to_seat_placeholder = 2131298180;
        public static final int window_video_disagree = 2131298181;
        public static final int window_video_draw_auth = 2131298182;
        public static final int window_video_hands_up = 2131298183;
        public static final int window_video_hands_up_control = 2131298184;
        public static final int window_video_layout = 2131298185;
        public static final int window_video_menu = 2131298186;
        public static final int window_video_menu_more_assist_camera = 2131298187;
        public static final int window_video_menu_more_bg_container = 2131298188;
        public static final int window_video_menu_more_close_camera = 2131298189;
        public static final int window_video_menu_more_close_mic = 2131298190;
        public static final int window_video_menu_more_draw_auth = 2131298191;
        public static final int window_video_menu_more_kick_out = 2131298192;
        public static final int window_video_menu_more_ll = 2131298193;
        public static final int window_video_menu_more_move = 2131298194;
        public static final int window_video_menu_more_only_audio = 2131298195;
        public static final int window_video_menu_more_ppt_auth = 2131298196;
        public static final int window_video_menu_more_resolution_1080 = 2131298197;
        public static final int window_video_menu_more_resolution_360p = 2131298198;
        public static final int window_video_menu_more_resolution_720 = 2131298199;
        public static final int window_video_menu_more_resolution_high = 2131298200;
        public static final int window_video_menu_more_resolution_low = 2131298201;
        public static final int window_video_menu_more_screen_share = 2131298202;
        public static final int window_video_menu_more_switch_camera = 2131298203;
        public static final int window_video_menu_teacher = 2131298204;
        public static final int window_video_mic = 2131298205;
        public static final int window_video_name = 2131298206;
        public static final int window_video_network_tips = 2131298207;
        public static final int window_video_placerHolder_container = 2131298208;
        public static final int window_video_ppt_auth = 2131298209;
        public static final int window_video_signal = 2131298210;
        public static final int window_video_video_view = 2131298211;
        public static final int window_video_view_group = 2131298212;
        public static final int withText = 2131298213;
        public static final int worm = 2131298214;
        public static final int wrap = 2131298215;
        public static final int wrap_content = 2131298216;
        public static final int wvPopwin = 2131298217;
        public static final int wv_eva_main = 2131298218;
        public static final int wv_quiz_main = 2131298219;
        public static final int zhanwei = 2131298220;
        public static final int zhou_default_image_tag_id = 2131298221;
        /** Ids of this part that the first commit's R pieces did not hold, in its 0x7f094080 range. */
        public static final int indicator_view = 0x7f094080;

        /**
         * The private constructor stops anyone from creating an instance. The class exists only to
         * hold its static constants.
         */
        private id() {
        }
    }

    /**
     * Each field holds an Android resource id for one string, and the fields are listed alphabetically
     * by name. The ids rise with that order, so a field's place in the list matches its id. Code
     * elsewhere reads these values through Resources lookups. Changing a number here without changing
     * the resource table it indexes makes those lookups return the wrong string or fail.
     */
    public static final class string {
      /**
       * Ids follow the Android 0xPPTTEEEE layout. 2131755008 is 0x7F100000: package byte 0x7F, type
       * byte 0x10, entry 0. Every other field here adds its entry index to this base. For example, wed
       * is 2131755946, which is 0x7F100000 + 938.
       */
      public static final int a_cache = 2131755008;

      public static final int abc_action_bar_home_description = 2131755009;

      public static final int abc_action_bar_up_description = 2131755010;

      public static final int abc_action_menu_overflow_description = 2131755011;

      public static final int abc_action_mode_done = 2131755012;

      public static final int abc_activity_chooser_view_see_all = 2131755013;

      public static final int abc_activitychooserview_choose_application = 2131755014;

      public static final int abc_capital_off = 2131755015;

      public static final int abc_capital_on = 2131755016;

      public static final int abc_menu_alt_shortcut_label = 2131755017;

      public static final int abc_menu_ctrl_shortcut_label = 2131755018;

      public static final int abc_menu_delete_shortcut_label = 2131755019;

      public static final int abc_menu_enter_shortcut_label = 2131755020;

      public static final int abc_menu_function_shortcut_label = 2131755021;

      public static final int abc_menu_meta_shortcut_label = 2131755022;

      public static final int abc_menu_shift_shortcut_label = 2131755023;

      public static final int abc_menu_space_shortcut_label = 2131755024;

      public static final int abc_menu_sym_shortcut_label = 2131755025;

      public static final int abc_prepend_shortcut_label = 2131755026;

      public static final int abc_search_hint = 2131755027;

      public static final int abc_searchview_description_clear = 2131755028;

      public static final int abc_searchview_description_query = 2131755029;

      public static final int abc_searchview_description_search = 2131755030;

      public static final int abc_searchview_description_submit = 2131755031;

      public static final int abc_searchview_description_voice = 2131755032;

      public static final int abc_shareactionprovider_share_with = 2131755033;

      public static final int abc_shareactionprovider_share_with_application = 2131755034;

      public static final int abc_toolbar_collapse_description = 2131755035;

      public static final int active_user = 2131755036;

      public static final int all_images = 2131755037;

      public static final int all_online_user = 2131755038;

      public static final int already_forbid_chat = 2131755039;

      public static final int anim_ppt_error_reload = 2131755040;

      public static final int anim_ppt_error_skip_anim = 2131755041;

      public static final int anim_ppt_error_suggestion_over_time = 2131755042;

      public static final int anim_ppt_load_error = 2131755043;

      public static final int anim_ppt_retry = 2131755044;

      public static final int app_name = 2131755045;

      public static final int appbar_scrolling_view_behavior = 2131755046;

      /**
       * Entry 2131755047 falls between appbar_scrolling_view_behavior and this field. It is not
       * skipped: the static block assigns it to assemble_activity_assemble_list, which keeps the
       * alphabetical numbering unbroken.
       */
      public static final int assemble_book = 2131755048;

      public static final int assemble_course = 2131755049;

      public static final int assemble_fmt_assemble_join_number = 2131755050;

      public static final int assemble_fmt_assemble_join_number_tag = 2131755051;

      public static final int assemble_fmt_single_buy = 2131755052;

      public static final int assemble_my_assemble = 2131755053;

      public static final int assemble_shop = 2131755054;

      public static final int basic_empty_view_hint = 2131755055;

      public static final int basic_error_view_hint = 2131755056;

      public static final int basic_loading = 2131755057;

      public static final int basic_network_error = 2131755058;

      public static final int basic_network_no = 2131755059;

      public static final int basic_no_network_view_hint = 2131755060;

      public static final int bit_rate = 2131755061;

      public static final int bjplayer_error_unknow = 2131755062;

      public static final int bjplayer_play_loading = 2131755063;

      public static final int bjplayer_play_no_wifi = 2131755064;

      public static final int bjplayer_still_play = 2131755065;

      public static final int bjplayer_video_frame_1080p = 2131755066;

      public static final int bjplayer_video_frame_720p = 2131755067;

      public static final int bjplayer_video_frame_high = 2131755068;

      public static final int bjplayer_video_frame_low = 2131755069;

      public static final int bjplayer_video_frame_super = 2131755070;

      public static final int bjplayer_video_functions_frame_normal = 2131755071;

      public static final int bjplayer_video_functions_rate = 2131755072;

      public static final int bjplayer_video_functions_segments = 2131755073;

      public static final int bjplayer_video_goon = 2131755074;

      public static final int bjplayer_video_info_init = 2131755075;

      public static final int bjplayer_video_info_init_failed = 2131755076;

      public static final int bjplayer_video_player_error_no_network = 2131755077;

      public static final int bjplayer_video_rate_0_7 = 2131755078;

      public static final int bjplayer_video_rate_1 = 2131755079;

      public static final int bjplayer_video_rate_1_2 = 2131755080;

      public static final int bjplayer_video_rate_1_5 = 2131755081;

      public static final int bjplayer_video_rate_2 = 2131755082;

      public static final int bjplayer_video_reload = 2131755083;

      public static final int bottom_sheet_behavior = 2131755084;

      public static final int cancel = 2131755085;

      public static final int character_counter_content_description = 2131755086;

      public static final int character_counter_pattern = 2131755087;

      public static final int chat = 2131755088;

      public static final int chat_enter_editText_hint = 2131755089;

      public static final int chat_forbidden = 2131755090;

      public static final int chat_input_text_beyond_tips = 2131755091;

      public static final int chat_pic_save_to_local = 2131755092;

      public static final int chat_turn_off_bubble = 2131755093;

      public static final int chat_user_count = 2131755094;

      public static final int class_expired = 2131755095;

      public static final int close = 2131755096;

      public static final int common_cancel = 2131755097;

      public static final int common_confirm = 2131755098;

      public static final int common_crop_all_photo = 2131755099;

      public static final int common_crop_choose = 2131755100;

      public static final int common_crop_completed = 2131755101;

      public static final int common_crop_permissions_tips_camera = 2131755102;

      public static final int common_crop_permissions_tips_gallery = 2131755103;

      public static final int common_crop_permissions_tips_write_file = 2131755104;

      public static final int common_crop_photo_list_empty = 2131755105;

      public static final int common_crop_pic_number = 2131755106;

      public static final int common_crop_picture = 2131755107;

      public static final int common_crop_please_reopen_gf = 2131755108;

      public static final int common_crop_preview = 2131755109;

      public static final int common_crop_preview_p2 = 2131755110;

      public static final int common_crop_reselecte = 2131755111;

      public static final int common_crop_rotate = 2131755112;

      public static final int common_crop_take_photo = 2131755113;

      public static final int common_crop_take_photo_error = 2131755114;

      public static final int common_crop_take_photo_fail = 2131755115;

      public static final int common_crop_tips_max_count = 2131755116;

      public static final int common_crop_tips_saving = 2131755117;

      public static final int common_crop_tips_waiting = 2131755118;

      public static final int common_crop_use_pic = 2131755119;

      public static final int common_delete = 2131755120;

      public static final int common_edit = 2131755121;

      public static final int common_exit_login = 2131755122;

      public static final int common_login = 2131755123;

      public static final int common_save = 2131755124;

      public static final int common_search = 2131755125;

      public static final int common_sendcode = 2131755126;

      public static final int common_share_cancel = 2131755127;

      public static final int common_share_fail = 2131755128;

      public static final int common_share_success = 2131755129;

      public static final int common_tip = 2131755130;

      public static final int confirm = 2131755131;

      public static final int confirm_format = 2131755132;

      public static final int confirm_kick_out = 2131755133;

      public static final int course_activity_title_learn_calendar = 2131755134;

      public static final int course_app_name = 2131755135;

      public static final int course_appoint_course = 2131755136;

      public static final int course_assemble_look_detail = 2131755137;

      public static final int course_assemble_single_buy = 2131755138;

      public static final int course_assemble_step1 = 2131755139;

      public static final int course_assemble_step2 = 2131755140;

      public static final int course_assemble_step3 = 2131755141;

      public static final int course_assemble_together_buy = 2131755142;

      public static final int course_cancel_hide_course = 2131755143;

      public static final int course_cancel_hide_success = 2131755144;

      public static final int course_comment_success = 2131755145;

      public static final int course_count_down_end = 2131755146;

      public static final int course_detail_activity = 2131755147;

      public static final int course_detail_public_course_outline = 2131755148;

      public static final int course_detail_title_assemble_play = 2131755149;

      public static final int course_detail_title_comment = 2131755150;

      public static final int course_detail_title_desc = 2131755151;

      public static final int course_detail_title_outline = 2131755152;

      public static final int course_detail_title_teacher = 2131755153;

      public static final int course_edit_comment = 2131755154;

      public static final int course_fmt_assemble_join_number = 2131755155;

      public static final int course_fmt_assemble_left_join_number = 2131755156;

      public static final int course_fmt_assemble_left_stock_empty = 2131755157;

      public static final int course_fmt_assemble_left_stock_over_zero = 2131755158;

      public static final int course_fmt_learn_calendar_date = 2131755159;

      public static final int course_fmt_section = 2131755160;

      public static final int course_format_learned = 2131755161;

      public static final int course_go_other_course = 2131755162;

      public static final int course_hide_course = 2131755163;

      public static final int course_hide_course_hint = 2131755164;

      public static final int course_learn_right_now = 2131755165;

      public static final int course_limit = 2131755166;

      public static final int course_look_work = 2131755167;

      public static final int course_my_course_title = 2131755168;

      public static final int course_my_hide_course_title = 2131755169;

      public static final int course_my_learned = 2131755170;

      public static final int course_my_learned_vip_end_at = 2131755171;

      public static final int course_my_learned_vip_end_in_three_day = 2131755172;

      public static final int course_not_allow_again_join = 2131755173;

      public static final int course_recover_hide_course = 2131755174;

      public static final int course_remove_content_buy_again = 2131755175;

      public static final int course_remove_content_join_learn = 2131755176;

      public static final int course_remove_success = 2131755177;

      public static final int course_submit_bt = 2131755178;

      public static final int course_undercarriage = 2131755179;

      public static final int course_undercarriage_not_allow_learn = 2131755180;

      public static final int course_vip = 2131755181;

      public static final int course_work = 2131755182;

      public static final int cv_app_name = 2131755183;

      /**
       * The ids jump from 2131755183 to 2131755187 here. The static block holds three of the missing
       * entries: design_category (184), design_course_type (185) and design_sort_com (188). Entry 186
       * is not assigned in this class.
       */
      public static final int design_more = 2131755187;

      /**
       * 2131755188 sits between design_more and this field and belongs to design_sort_com in the
       * static block, so the gap is expected.
       */
      public static final int design_srl_footer_failed = 2131755189;

      public static final int design_srl_footer_finish = 2131755190;

      public static final int design_srl_footer_loading = 2131755191;

      public static final int design_srl_footer_nothing = 2131755192;

      public static final int design_srl_footer_pulling = 2131755193;

      public static final int design_srl_footer_refreshing = 2131755194;

      public static final int design_srl_footer_release = 2131755195;

      public static final int design_srl_header_failed = 2131755196;

      public static final int design_srl_header_finish = 2131755197;

      public static final int design_srl_header_loading = 2131755198;

      public static final int design_srl_header_pulling = 2131755199;

      public static final int design_srl_header_refreshing = 2131755200;

      public static final int design_srl_header_release = 2131755201;

      public static final int design_srl_header_secondary = 2131755202;

      public static final int design_srl_header_update = 2131755203;

      public static final int design_srl_header_update_today = 2131755204;

      public static final int distribution_activity_title = 2131755205;

      public static final int distribution_go_dtb = 2131755206;

      public static final int down_all_cancel = 2131755207;

      public static final int down_all_select = 2131755208;

      public static final int down_cancel = 2131755209;

      public static final int down_cancel_all_select = 2131755210;

      public static final int down_delete = 2131755211;

      public static final int down_ok = 2131755212;

      public static final int down_size_format = 2131755213;

      public static final int down_video_desc_format = 2131755214;

      public static final int download_audio = 2131755215;

      public static final int download_count_format = 2131755216;

      public static final int download_course = 2131755217;

      public static final int download_downloading = 2131755218;

      public static final int download_file = 2131755219;

      public static final int download_folder_desc_format = 2131755220;

      public static final int download_library = 2131755221;

      public static final int download_my_downloaded = 2131755222;

      public static final int download_my_downloading = 2131755223;

      public static final int download_pause = 2131755224;

      public static final int download_read_status_read = 2131755225;

      public static final int download_read_status_unread = 2131755226;

      public static final int download_speed_format = 2131755227;

      public static final int download_video = 2131755228;

      public static final int download_waiting = 2131755229;

      public static final int dummy_button = 2131755230;

      public static final int dummy_content = 2131755231;

      public static final int fab_transformation_scrim_behavior = 2131755232;

      public static final int fab_transformation_sheet_behavior = 2131755233;

      public static final int fps = 2131755234;

      public static final int fri = 2131755235;

      public static final int full_screen = 2131755236;

      public static final int gravity_center = 2131755237;

      public static final int gravity_left = 2131755238;

      public static final int gravity_right = 2131755239;

      public static final int hands_up_forbid = 2131755240;

      public static final int hands_up_user = 2131755241;

      public static final int handsup_user_list = 2131755242;

      public static final int hide_bottom_view_on_scroll_behavior = 2131755243;

      public static final int ijkplayer_dummy = 2131755244;

      public static final int image = 2131755245;

      public static final int install_immediate = 2131755246;

      public static final int install_title = 2131755247;

      public static final int interactive_class_about_cancel = 2131755248;

      public static final int interactive_class_all_lift = 2131755249;

      public static final int interactive_class_answerer_choose_question = 2131755250;

      public static final int interactive_class_answerer_count = 2131755251;

      public static final int interactive_class_answerer_countdown = 2131755252;

      public static final int interactive_class_answerer_countdown_suffix = 2131755253;

      public static final int interactive_class_answerer_detail = 2131755254;

      public static final int interactive_class_answerer_end = 2131755255;

      public static final int interactive_class_answerer_endanswer = 2131755256;

      public static final int interactive_class_answerer_endtime_close = 2131755257;

      public static final int interactive_class_answerer_endtime_countdown = 2131755258;

      public static final int interactive_class_answerer_judgement = 2131755259;

      public static final int interactive_class_answerer_judgement_error = 2131755260;

      public static final int interactive_class_answerer_modify = 2131755261;

      public static final int interactive_class_answerer_myanswer = 2131755262;

      public static final int interactive_class_answerer_publish_count = 2131755263;

      public static final int interactive_class_answerer_publish_submit_count = 2131755264;

      public static final int interactive_class_answerer_record = 2131755265;

      public static final int interactive_class_answerer_remark_hint = 2131755266;

      public static final int interactive_class_answerer_right = 2131755267;

      public static final int interactive_class_answerer_right_rate = 2131755268;

      public static final int interactive_class_answerer_setting_edit_tip = 2131755269;

      public static final int interactive_class_answerer_show_answer = 2131755270;

      public static final int interactive_class_answerer_submit = 2131755271;

      public static final int interactive_class_answerer_submit_count = 2131755272;

      public static final int interactive_class_answerer_submit_fail = 2131755273;

      public static final int interactive_class_answerer_submit_success = 2131755274;

      public static final int interactive_class_answerer_type = 2131755275;

      public static final int interactive_class_back = 2131755276;

      public static final int interactive_class_blocked_user_free_all = 2131755277;

      public static final int interactive_class_board_layout = 2131755278;

      public static final int interactive_class_browser_class_not_start_tips = 2131755279;

      public static final int interactive_class_browser_close_btn_cancel = 2131755280;

      public static final int interactive_class_browser_close_btn_close = 2131755281;

      public static final int interactive_class_browser_close_center_tips = 2131755282;

      public static final int interactive_class_browser_close_top_tips = 2131755283;

      public static final int interactive_class_browser_input_url_tips = 2131755284;

      public static final int interactive_class_browser_not_open_tips = 2131755285;

      public static final int interactive_class_browser_publish = 2131755286;

      public static final int interactive_class_browser_publish_tips = 2131755287;

      public static final int interactive_class_browser_take_back = 2131755288;

      public static final int interactive_class_browser_title = 2131755289;

      public static final int interactive_class_btn_cancel = 2131755290;

      public static final int interactive_class_btn_set_down = 2131755291;

      public static final int interactive_class_camera_class_not_start = 2131755292;

      public static final int interactive_class_camera_not_up_seat = 2131755293;

      public static final int interactive_class_cancel = 2131755294;

      public static final int interactive_class_chat = 2131755295;

      public static final int interactive_class_close = 2131755296;

      public static final int interactive_class_closed_by_server = 2131755297;

      public static final int interactive_class_closed_by_teacher = 2131755298;

      public static final int interactive_class_closed_class_not_start_error = 2131755299;

      public static final int interactive_class_confirm = 2131755300;

      public static final int interactive_class_current_seat_full_part1 = 2131755301;

      public static final int interactive_class_current_seat_full_part2 = 2131755302;

      public static final int interactive_class_end_class = 2131755303;

      public static final int interactive_class_enter_room = 2131755304;

      public static final int interactive_class_enter_room_success = 2131755305;

      public static final int interactive_class_exit_student_label = 2131755306;

      public static final int interactive_class_exit_teacher_exp = 2131755307;

      public static final int interactive_class_exit_teacher_label = 2131755308;

      public static final int interactive_class_exit_teacher_non_exp = 2131755309;

      public static final int interactive_class_forbid_hands_up = 2131755310;

      public static final int interactive_class_forbid_send_message = 2131755311;

      public static final int interactive_class_gallery_layout = 2131755312;

      public static final int interactive_class_group_all_dissolve = 2131755313;

      public static final int interactive_class_group_all_dissolve_tips = 2131755314;

      public static final int interactive_class_group_cancel = 2131755315;

      public static final int interactive_class_group_manage_add_group = 2131755316;

      public static final int interactive_class_group_manage_confirm = 2131755317;

      public static final int interactive_class_group_manage_disjoint = 2131755318;

      public static final int interactive_class_group_manage_join_group = 2131755319;

      public static final int interactive_class_group_manage_title = 2131755320;

      public static final int interactive_class_group_next_step = 2131755321;

      public static final int interactive_class_group_set_count_tips = 2131755322;

      public static final int interactive_class_group_settings = 2131755323;

      public static final int interactive_class_group_unit = 2131755324;

      public static final int interactive_class_hands_up = 2131755325;

      public static final int interactive_class_hands_up_agree = 2131755326;

      public static final int interactive_class_hands_up_disagree = 2131755327;

      public static final int interactive_class_hands_up_pls = 2131755328;

      public static final int interactive_class_hans_up_from_student = 2131755329;

      public static final int interactive_class_i_know = 2131755330;

      public static final int interactive_class_loading_background_description = 2131755331;

      public static final int interactive_class_login_conflict = 2131755332;

      public static final int interactive_class_login_conflict_tip = 2131755333;

      public static final int interactive_class_microphone_class_not_not_start = 2131755334;

      public static final int interactive_class_microphone_not_up_seat = 2131755335;

      public static final int interactive_class_mute_all_student = 2131755336;

      public static final int interactive_class_net_bad = 2131755337;

      public static final int interactive_class_net_good = 2131755338;

      public static final int interactive_class_net_normal = 2131755339;

      public static final int interactive_class_net_terrible = 2131755340;

      public static final int interactive_class_network_init_status = 2131755341;

      public static final int interactive_class_network_reminder = 2131755342;

      public static final int interactive_class_network_tips_level_1 = 2131755343;

      public static final int interactive_class_network_tips_level_2 = 2131755344;

      public static final int interactive_class_network_tips_level_3 = 2131755345;

      public static final int interactive_class_network_tips_level_4 = 2131755346;

      public static final int interactive_class_network_tips_level_5 = 2131755347;

      public static final int interactive_class_not_support_enter_room = 2131755348;

      public static final int interactive_class_open_speak_by_teacher = 2131755349;

      public static final int interactive_class_over = 2131755350;

      public static final int interactive_class_over_exp = 2131755351;

      public static final int interactive_class_record = 2131755352;

      public static final int interactive_class_record_continue = 2131755353;

      public static final int interactive_class_record_hint = 2131755354;

      public static final int interactive_class_record_new = 2131755355;

      public static final int interactive_class_record_off = 2131755356;

      public static final int interactive_class_record_on = 2131755357;

      public static final int interactive_class_record_paused = 2131755358;

      public static final int interactive_class_record_recording = 2131755359;

      public static final int interactive_class_record_restart_hint = 2131755360;

      public static final int interactive_class_record_short_term = 2131755361;

      public static final int interactive_class_reenter = 2131755362;

      public static final int interactive_class_reminder_forbid_chat = 2131755363;

      public static final int interactive_class_reminder_un_forbid_chat = 2131755364;

      public static final int interactive_class_seat_down_tips = 2131755365;

      public static final int interactive_class_seat_up_tips = 2131755366;

      public static final int interactive_class_speak_apply_agree = 2131755367;

      public static final int interactive_class_speak_apply_deny_limit = 2131755368;

      public static final int interactive_class_speak_apply_disagree = 2131755369;

      public static final int interactive_class_speak_apply_res_result = 2131755370;

      public static final int interactive_class_start_class = 2131755371;

      public static final int interactive_class_teacher_in = 2131755372;

      public static final int interactive_class_timeout_label = 2131755373;

      public static final int interactive_class_timer_publish = 2131755374;

      public static final int interactive_class_timer_reset = 2131755375;

      public static final int interactive_class_timer_revoke = 2131755376;

      public static final int interactive_class_timer_setted_answer = 2131755377;

      public static final int interactive_class_timer_setting_answer = 2131755378;

      public static final int interactive_class_toast_hands_up_allowed = 2131755379;

      public static final int interactive_class_toast_hands_up_forbidden = 2131755380;

      public static final int interactive_class_tool_box_answerer = 2131755381;

      public static final int interactive_class_tool_box_open_browser = 2131755382;

      public static final int interactive_class_tool_box_responder = 2131755383;

      public static final int interactive_class_tool_box_small_blackboard = 2131755384;

      public static final int interactive_class_tool_box_timer = 2131755385;

      public static final int interactive_class_un_forbid_hands_up = 2131755386;

      public static final int interactive_class_unmute_all_student = 2131755387;

      public static final int interactive_class_user_list = 2131755388;

      public static final int interactive_class_video_menu_more_assist_camera = 2131755389;

      public static final int interactive_class_video_menu_more_assist_camera_back = 2131755390;

      public static final int interactive_class_video_menu_more_auth_draw_back = 2131755391;

      public static final int interactive_class_video_menu_more_close_camera = 2131755392;

      public static final int interactive_class_video_menu_more_close_mic = 2131755393;

      public static final int interactive_class_video_menu_more_draw_auth = 2131755394;

      public static final int interactive_class_video_menu_more_kick_out = 2131755395;

      public static final int interactive_class_video_menu_more_move_to_blackboard = 2131755396;

      public static final int interactive_class_video_menu_more_move_to_seat = 2131755397;

      public static final int interactive_class_video_menu_more_only_audio = 2131755398;

      public static final int interactive_class_video_menu_more_open_camera = 2131755399;

      public static final int interactive_class_video_menu_more_open_mic = 2131755400;

      public static final int interactive_class_video_menu_more_open_video = 2131755401;

      public static final int interactive_class_video_menu_more_ppt_auth = 2131755402;

      public static final int interactive_class_video_menu_more_ppt_auth_back = 2131755403;

      public static final int interactive_class_video_menu_more_resolution_1080 = 2131755404;

      public static final int interactive_class_video_menu_more_resolution_360p = 2131755405;

      public static final int interactive_class_video_menu_more_resolution_720 = 2131755406;

      public static final int interactive_class_video_menu_more_resolution_high = 2131755407;

      public static final int interactive_class_video_menu_more_resolution_low = 2131755408;

      public static final int interactive_class_video_menu_more_srceen_share = 2131755409;

      public static final int interactive_class_video_menu_more_srceen_share_back = 2131755410;

      public static final int interactive_class_video_menu_more_switch_camera = 2131755411;

      public static final int interactive_loss_rate = 2131755412;

      public static final int interactive_net_status = 2131755413;

      public static final int kick_out_tips = 2131755414;

      public static final int kicked_out_tips = 2131755415;

      public static final int live_agree = 2131755416;

      public static final int live_announcement = 2131755417;

      public static final int live_announcement_hint = 2131755418;

      public static final int live_announcement_none = 2131755419;

      public static final int live_announcement_url_hint = 2131755420;

      public static final int live_announcement_view_url_hint = 2131755421;

      public static final int live_assistent = 2131755422;

      public static final int live_audio_room_error = 2131755423;

      public static final int live_award = 2131755424;

      public static final int live_beauty_filter = 2131755425;

      public static final int live_camera = 2131755426;

      public static final int live_camera_off = 2131755427;

      public static final int live_camera_on = 2131755428;

      public static final int live_cancel = 2131755429;

      public static final int live_cancel_private_chat = 2131755430;

      public static final int live_cant_draw = 2131755431;

      public static final int live_cant_draw_class_not_start = 2131755432;

      public static final int live_chat_copy = 2131755433;

      public static final int live_chat_delete = 2131755434;

      public static final int live_chat_filter = 2131755435;

      public static final int live_chat_filtered = 2131755436;

      public static final int live_chat_recall = 2131755437;

      public static final int live_chat_sticky = 2131755438;

      public static final int live_chat_sticky_cancel = 2131755439;

      public static final int live_chat_sticky_click_watch_pic = 2131755440;

      public static final int live_chat_translate = 2131755441;

      public static final int live_close_speaking = 2131755442;

      public static final int live_close_video = 2131755443;

      public static final int live_cloud_record = 2131755444;

      public static final int live_cloud_record_setting = 2131755445;

      public static final int live_cloud_record_setting_content = 2131755446;

      public static final int live_cloud_record_setting_end = 2131755447;

      public static final int live_cloud_record_start = 2131755448;

      public static final int live_cloud_recording = 2131755449;

      public static final int live_cloud_recording_content = 2131755450;

      public static final int live_confirm = 2131755451;

      public static final int live_disagree = 2131755452;

      public static final int live_edit = 2131755453;

      public static final int live_end_timer = 2131755454;

      public static final int live_enter_deny = 2131755455;

      public static final int live_enter_live_room = 2131755456;

      public static final int live_enter_room = 2131755457;

      public static final int live_exit_hint_confirm = 2131755458;

      public static final int live_exit_hint_content = 2131755459;

      public static final int live_exit_hint_end_class_and_exit = 2131755460;

      public static final int live_exit_hint_title = 2131755461;

      public static final int live_forbid_raise_hand = 2131755462;

      public static final int live_forbid_send_message = 2131755463;

      public static final int live_force_speak_closed_by_server = 2131755464;

      public static final int live_force_speak_tip_all = 2131755465;

      public static final int live_force_speak_tip_audio = 2131755466;

      public static final int live_force_speak_tip_video = 2131755467;

      public static final int live_frequent_error = 2131755468;

      public static final int live_frequent_error_camera = 2131755469;

      public static final int live_frequent_error_line = 2131755470;

      public static final int live_frequent_error_resolution = 2131755471;

      public static final int live_frequent_error_switch_camera = 2131755472;

      public static final int live_frequent_error_switch_ppt = 2131755473;

      public static final int live_full_screen = 2131755474;

      public static final int live_hand_up_error = 2131755475;

      public static final int live_help = 2131755476;

      public static final int live_host_unknow = 2131755477;

      public static final int live_i_got_it = 2131755478;

      public static final int live_i_know = 2131755479;

      public static final int live_image_loading = 2131755480;

      public static final int live_image_loading_fail = 2131755481;

      public static final int live_image_save = 2131755482;

      public static final int live_image_uploading = 2131755483;

      public static final int live_invite_speak_tip = 2131755484;

      public static final int live_loading = 2131755485;

      public static final int live_loading_more = 2131755486;

      public static final int live_loading_support = 2131755487;

      public static final int live_login_conflict_tip = 2131755488;

      public static final int live_media_group_fail = 2131755489;

      public static final int live_media_speak_apply_agree = 2131755490;

      public static final int live_media_speak_apply_disagree = 2131755491;

      public static final int live_media_speak_apply_timeout = 2131755492;

      public static final int live_media_speak_applying = 2131755493;

      public static final int live_media_speak_closed_by_server = 2131755494;

      public static final int live_media_speak_closed_by_teacher = 2131755495;

      public static final int live_media_student_fail = 2131755496;

      public static final int live_media_visitor_fail = 2131755497;

      public static final int live_message_le = 2131755498;

      public static final int live_mic = 2131755499;

      public static final int live_mic_off = 2131755500;

      public static final int live_mic_off_by_teacher = 2131755501;

      public static final int live_mic_on = 2131755502;

      public static final int live_mic_on_by_teacher = 2131755503;

      public static final int live_mobile_network_confirm = 2131755504;

      public static final int live_mobile_network_hint = 2131755505;

      public static final int live_mobile_network_hint_less = 2131755506;

      public static final int live_network_tips_level_1 = 2131755507;

      public static final int live_network_tips_level_2 = 2131755508;

      public static final int live_network_tips_level_3 = 2131755509;

      public static final int live_no_camera_mic_permission = 2131755510;

      public static final int live_no_camera_permission = 2131755511;

      public static final int live_no_media_permission = 2131755512;

      public static final int live_no_mic_permission = 2131755513;

      public static final int live_no_online_chat = 2131755514;

      public static final int live_no_write_permission = 2131755515;

      public static final int live_not_support_beauty_filter = 2131755516;

      public static final int live_on_line_user_count = 2131755517;

      public static final int live_on_line_user_count_dialog = 2131755518;

      public static final int live_open_video = 2131755519;

      public static final int live_optional_input = 2131755520;

      public static final int live_outof_video_resolution_high_tip = 2131755521;

      public static final int live_outof_video_resolution_low_tip = 2131755522;

      public static final int live_override_error = 2131755523;

      public static final int live_overspread = 2131755524;

      public static final int live_pad_kickout = 2131755525;

      public static final int live_pad_kickout_tip = 2131755526;

      public static final int live_pad_switch_local = 2131755527;

      public static final int live_pad_switch_sync = 2131755528;

      public static final int live_pad_sync_video_ppt = 2131755529;

      public static final int live_ppt = 2131755530;

      public static final int live_ppt_clear_all = 2131755531;

      public static final int live_ppt_empty = 2131755532;

      public static final int live_ppt_manage = 2131755533;

      public static final int live_ppt_title = 2131755534;

      public static final int live_presenter = 2131755535;

      public static final int live_presenter_hint = 2131755536;

      public static final int live_publish = 2131755537;

      public static final int live_queueing = 2131755538;

      public static final int live_quiz_close = 2131755539;

      public static final int live_quiz_dialog_cancel = 2131755540;

      public static final int live_quiz_dialog_confirm = 2131755541;

      public static final int live_quiz_dialog_tip = 2131755542;

      public static final int live_quiz_title = 2131755543;

      public static final int live_recorder_camera_switch_off = 2131755544;

      public static final int live_recorder_pretty_filter_off = 2131755545;

      public static final int live_recorder_pretty_filter_on = 2131755546;

      public static final int live_recorder_switch_camera = 2131755547;

      public static final int live_recorder_title = 2131755548;

      public static final int live_remove = 2131755549;

      public static final int live_retry = 2131755550;

      public static final int live_retry_suggestion = 2131755551;

      public static final int live_roll_call_answer = 2131755552;

      public static final int live_roll_call_count_down = 2131755553;

      public static final int live_room_cloud_record_permission_forbid = 2131755554;

      public static final int live_room_document_control_permission_forbid = 2131755555;

      public static final int live_room_document_upload_permission_forbid = 2131755556;

      public static final int live_room_forbid_and_kick_permission_forbid = 2131755557;

      public static final int live_room_network_reminder = 2131755558;

      public static final int live_room_new_chat_message = 2131755559;

      public static final int live_room_not_support_beautify = 2131755560;

      public static final int live_room_notice_permission_forbid = 2131755561;

      public static final int live_room_paint_permission_forbid = 2131755562;

      public static final int live_room_ppt_load_error = 2131755563;

      public static final int live_room_ppt_switch = 2131755564;

      public static final int live_room_ppt_switch_confirm = 2131755565;

      public static final int live_room_private_chat_cancel = 2131755566;

      public static final int live_room_private_chat_with_name = 2131755567;

      public static final int live_room_question_answer_text = 2131755568;

      public static final int live_room_question_tool_countDown = 2131755569;

      public static final int live_room_question_tool_rightAnswer = 2131755570;

      public static final int live_room_question_tool_submit = 2131755571;

      public static final int live_room_speak_apply_res_result = 2131755572;

      public static final int live_room_switch = 2131755573;

      public static final int live_room_teacher_absent = 2131755574;

      public static final int live_room_x86_not_supported = 2131755575;

      public static final int live_save = 2131755576;

      public static final int live_saved = 2131755577;

      public static final int live_send_message = 2131755578;

      public static final int live_set_auth_drawing = 2131755579;

      public static final int live_set_to_presenter = 2131755580;

      public static final int live_setting = 2131755581;

      public static final int live_setting_camera_forbid_all = 2131755582;

      public static final int live_setting_camera_forbid_all_audio = 2131755583;

      public static final int live_setting_camera_forbid_raise_hand = 2131755584;

      public static final int live_setting_camera_switch = 2131755585;

      public static final int live_setting_camera_switch_back = 2131755586;

      public static final int live_setting_camera_switch_front = 2131755587;

      public static final int live_setting_definition = 2131755588;

      public static final int live_setting_definition_1080 = 2131755589;

      public static final int live_setting_definition_720 = 2131755590;

      public static final int live_setting_definition_high = 2131755591;

      public static final int live_setting_definition_low = 2131755592;

      public static final int live_setting_link_type = 2131755593;

      public static final int live_setting_link_type_down1 = 2131755594;

      public static final int live_setting_link_type_down2 = 2131755595;

      public static final int live_setting_link_type_up1 = 2131755596;

      public static final int live_setting_link_type_up2 = 2131755597;

      public static final int live_setting_ppt = 2131755598;

      public static final int live_setting_ppt_remark = 2131755599;

      public static final int live_setting_ppt_view_type_anim = 2131755600;

      public static final int live_setting_ppt_view_type_static = 2131755601;

      public static final int live_setting_ppt_view_type_switch = 2131755602;

      public static final int live_speaker_dialog = 2131755603;

      public static final int live_speakers_max_video_exceed = 2131755604;

      public static final int live_student_auth_drawing = 2131755605;

      public static final int live_student_no_auth_drawing = 2131755606;

      public static final int live_sweet_hint = 2131755607;

      public static final int live_switch_definitions = 2131755608;

      public static final int live_switch_link_type_error = 2131755609;

      public static final int live_teacher = 2131755610;

      public static final int live_teacher_hint = 2131755611;

      public static final int live_teacher_in = 2131755612;

      public static final int live_teacher_not_in = 2131755613;

      public static final int live_unset_auth_drawing = 2131755614;

      public static final int live_unset_presenter = 2131755615;

      public static final int live_upload_fail = 2131755616;

      public static final int live_upload_new_file = 2131755617;

      public static final int live_uploading = 2131755618;

      public static final int live_video_on = 2131755619;

      public static final int live_waiting_speak_apply_agree = 2131755620;

      public static final int load_cost = 2131755621;

      public static final int lp_class_already_start_hint = 2131755622;

      public static final int lp_class_assistant_permission_update = 2131755623;

      public static final int lp_class_end_hint = 2131755624;

      public static final int lp_class_start_hint = 2131755625;

      public static final int lp_forbid_chat_hint = 2131755626;

      public static final int lp_override_class_end = 2131755627;

      public static final int lp_override_class_start = 2131755628;

      public static final int lp_override_classroom = 2131755629;

      public static final int lp_override_cloud_record = 2131755630;

      public static final int lp_override_role_teacher = 2131755631;

      public static final int lp_override_role_teacher_or_assistant = 2131755632;

      public static final int lp_override_role_teacher_or_assistant_has_permission = 2131755633;

      public static final int lp_recorder_hint = 2131755634;

      public static final int main_app_name = 2131755635;

      public static final int main_appoint_course = 2131755636;

      public static final int main_assemble = 2131755637;

      public static final int main_books = 2131755638;

      public static final int main_community = 2131755639;

      /**
       * Entries 2131755640 to 2131755642 come before main_library. The static block assigns them to
       * main_course_list, main_exit_confirm and main_learn_calendar, matching their alphabetical place
       * between main_community and main_library.
       */
      public static final int main_library = 2131755643;

      public static final int main_login_or_register = 2131755644;

      public static final int main_my_learn_course = 2131755645;

      public static final int main_news = 2131755646;

      public static final int main_one_to_one = 2131755647;

      public static final int main_search = 2131755648;

      public static final int main_select_course = 2131755649;

      /**
       * 2131755650 and 2131755651 come just before this field. They go to main_sign_status_init and
       * main_sign_status_signed in the static block.
       */
      public static final int main_tab_1 = 2131755652;

      public static final int main_tab_2 = 2131755653;

      public static final int main_tab_3 = 2131755654;

      public static final int main_tab_4 = 2131755655;

      public static final int main_tab_5 = 2131755656;

      public static final int main_teachers = 2131755657;

      /**
       * 2131755658 and 2131755659 fill the gap after main_teachers. They belong to main_vip_append and
       * main_vip_open below.
       */
      public static final int maxnum = 2131755660;

      public static final int md_back_label = 2131755661;

      public static final int md_cancel_label = 2131755662;

      public static final int md_choose_label = 2131755663;

      public static final int md_custom_label = 2131755664;

      public static final int md_done_label = 2131755665;

      public static final int md_error_label = 2131755666;

      public static final int md_presets_label = 2131755667;

      public static final int md_storage_perm_error = 2131755668;

      public static final int minnum = 2131755669;

      public static final int mon = 2131755670;

      public static final int mtrl_chip_close_icon_content_description = 2131755671;

      public static final int new_chat_message = 2131755672;

      public static final int new_folder = 2131755673;

      public static final int online_user_count = 2131755674;

      public static final int open_camera_failure = 2131755675;

      public static final int pad_camera_closed = 2131755676;

      public static final int pad_class_answer_time_out = 2131755677;

      public static final int pad_class_net_desc_default = 2131755678;

      public static final int pad_class_set_presenter = 2131755679;

      public static final int pad_class_start_tip = 2131755680;

      public static final int pad_class_you = 2131755681;

      public static final int pad_leave_room_single_speaker = 2131755682;

      public static final int pad_leave_room_teacher = 2131755683;

      public static final int pad_no_history_msg = 2131755684;

      public static final int pad_not_onseat = 2131755685;

      public static final int password_toggle_content_description = 2131755686;

      public static final int path_password_eye = 2131755687;

      public static final int path_password_eye_mask_strike_through = 2131755688;

      public static final int path_password_eye_mask_visible = 2131755689;

      public static final int path_password_strike_through = 2131755690;

      public static final int permission_camera_denied = 2131755691;

      public static final int permission_storage_denied = 2131755692;

      public static final int private_chat = 2131755693;

      public static final int public_activity_account_verify = 2131755694;

      public static final int public_activity_title_about = 2131755695;

      public static final int public_activity_title_certifie = 2131755696;

      public static final int public_activity_title_current_version = 2131755697;

      public static final int public_activity_title_feedback = 2131755698;

      public static final int public_activity_title_forget_pwd = 2131755699;

      public static final int public_activity_title_logoff = 2131755700;

      public static final int public_activity_title_logoff_confirm = 2131755701;

      public static final int public_activity_title_set_pwd = 2131755702;

      public static final int public_activity_title_settings = 2131755703;

      public static final int public_activity_title_supervision = 2131755704;

      public static final int public_agree_logoff = 2131755705;

      public static final int public_app_name = 2131755706;

      public static final int public_app_service = 2131755707;

      public static final int public_bind_phone = 2131755708;

      public static final int public_bind_phone_success = 2131755709;

      public static final int public_check_code = 2131755710;

      public static final int public_check_phone = 2131755711;

      public static final int public_check_pwd = 2131755712;

      public static final int public_check_pwd_again = 2131755713;

      public static final int public_clear_cache = 2131755714;

      public static final int public_code = 2131755715;

      public static final int public_code_hint = 2131755716;

      public static final int public_code_login = 2131755717;

      public static final int public_collect_cancel_success = 2131755718;

      public static final int public_collect_status_collected = 2131755719;

      public static final int public_collect_status_un_collect = 2131755720;

      public static final int public_collect_success = 2131755721;

      public static final int public_coupon_rule = 2131755722;

      public static final int public_course_type = 2131755723;

      public static final int public_date = 2131755724;

      public static final int public_date_range = 2131755725;

      public static final int public_end_time = 2131755726;

      public static final int public_fmt_bind_phone = 2131755727;

      public static final int public_follow = 2131755728;

      public static final int public_forget_pwd = 2131755729;

      public static final int public_forget_pwd_btn = 2131755730;

      public static final int public_format_coupon_date_range = 2131755731;

      public static final int public_format_coupon_fixed_days = 2131755732;

      public static final int public_get = 2131755733;

      public static final int public_get_code_fmt = 2131755734;

      public static final int public_go_certified = 2131755735;

      public static final int public_has_certified = 2131755736;

      public static final int public_i_known = 2131755737;

      public static final int public_id_number = 2131755738;

      public static final int public_id_number_confirm = 2131755739;

      public static final int public_id_number_hint = 2131755740;

      public static final int public_id_number_input_warning = 2131755741;

      public static final int public_limit = 2131755742;

      public static final int public_login = 2131755743;

      public static final int public_login_by_pwd = 2131755744;

      public static final int public_login_protect_protocol = 2131755745;

      public static final int public_login_protocol = 2131755746;

      public static final int public_login_register_protocol = 2131755747;

      public static final int public_login_success = 2131755748;

      public static final int public_logoff = 2131755749;

      public static final int public_logoff_confirm = 2131755750;

      public static final int public_logoff_giveup = 2131755751;

      public static final int public_logoff_hint = 2131755752;

      public static final int public_logoff_title = 2131755753;

      public static final int public_long_press_save = 2131755754;

      public static final int public_mobile = 2131755755;

      public static final int public_new_pwd = 2131755756;

      public static final int public_new_pwd_again_hint = 2131755757;

      public static final int public_new_pwd_confirm = 2131755758;

      public static final int public_new_pwd_hint = 2131755759;

      public static final int public_oauth_login = 2131755760;

      public static final int public_opening = 2131755761;

      public static final int public_phone = 2131755762;

      public static final int public_phone_hint = 2131755763;

      public static final int public_pwd = 2131755764;

      public static final int public_pwd_again_hint = 2131755765;

      public static final int public_pwd_hint = 2131755766;

      public static final int public_pwd_input_text_hint = 2131755767;

      public static final int public_qq = 2131755768;

      public static final int public_real_name = 2131755769;

      public static final int public_real_name_hint = 2131755770;

      public static final int public_register_auto = 2131755771;

      public static final int public_renew = 2131755772;

      public static final int public_reset = 2131755773;

      public static final int public_search_course = 2131755774;

      public static final int public_send_sms_code_success = 2131755775;

      public static final int public_set_pwd = 2131755776;

      public static final int public_share_img_create = 2131755777;

      public static final int public_share_img_save = 2131755778;

      public static final int public_skip = 2131755779;

      /**
       * Entries 2131755780 to 2131755784 sit between public_skip and public_start_time. The static
       * block assigns them to the five public_sort_* fields, in the order common, hot, new, price_asc,
       * price_desc.
       */
      public static final int public_start_time = 2131755785;

      public static final int public_submit = 2131755786;

      public static final int public_supervision = 2131755787;

      public static final int public_take_from_album = 2131755788;

      public static final int public_today = 2131755789;

      public static final int public_vip = 2131755790;

      public static final int public_wechat = 2131755791;

      public static final int qa_append_apply = 2131755792;

      public static final int qa_cancel_publish = 2131755793;

      public static final int qa_copy_question = 2131755794;

      public static final int qa_edit = 2131755795;

      public static final int qa_input_answer = 2131755796;

      public static final int qa_input_question = 2131755797;

      public static final int qa_publish = 2131755798;

      public static final int qa_published = 2131755799;

      public static final int qa_replay = 2131755800;

      public static final int qa_to_answer = 2131755801;

      public static final int qa_to_publish = 2131755802;

      public static final int quiz_close = 2131755803;

      public static final int quiz_dialog_cancel = 2131755804;

      public static final int quiz_dialog_close_tip = 2131755805;

      public static final int quiz_dialog_confirm = 2131755806;

      public static final int quiz_dialog_tip = 2131755807;

      public static final int quiz_title = 2131755808;

      public static final int remove_from_class = 2131755809;

      public static final int responder = 2131755810;

      public static final int responder_cancel = 2131755811;

      public static final int responder_count_down = 2131755812;

      public static final int responder_count_down_tip = 2131755813;

      public static final int responder_finish = 2131755814;

      public static final int responder_nobody_rob = 2131755815;

      public static final int responder_nobody_rob_student = 2131755816;

      public static final int responder_publish_success = 2131755817;

      public static final int responder_publish_tip = 2131755818;

      public static final int responder_reset = 2131755819;

      public static final int responder_review_record = 2131755820;

      public static final int responder_student_prepare_tip = 2131755821;

      public static final int sat = 2131755822;

      public static final int sbb_active_group = 2131755823;

      public static final int sbb_all_take_back = 2131755824;

      public static final int sbb_capture_tip = 2131755825;

      public static final int sbb_clear_all_shape_tip = 2131755826;

      public static final int sbb_close = 2131755827;

      public static final int sbb_close_all_window_in_publish_status = 2131755828;

      public static final int sbb_close_confirm = 2131755829;

      public static final int sbb_commit = 2131755830;

      public static final int sbb_count_down = 2131755831;

      public static final int sbb_count_down_tip = 2131755832;

      public static final int sbb_counting_down_sec_time = 2131755833;

      public static final int sbb_current_page_owner = 2131755834;

      public static final int sbb_edit_again = 2131755835;

      public static final int sbb_input_count_down_tip = 2131755836;

      public static final int sbb_owner_name = 2131755837;

      public static final int sbb_publish = 2131755838;

      public static final int sbb_republish = 2131755839;

      public static final int sbb_revoke = 2131755840;

      public static final int sbb_revoke_hint = 2131755841;

      public static final int sbb_show_nickname = 2131755842;

      public static final int sbb_student_revoke_tip = 2131755843;

      public static final int sbb_submit_close_tip = 2131755844;

      public static final int sbb_take_back = 2131755845;

      public static final int sbb_unactive_group = 2131755846;

      public static final int sd_disable = 2131755847;

      public static final int sdk_ijkplayer_default_date = 2131755848;

      public static final int search_menu_title = 2131755849;

      public static final int seat_full = 2131755850;

      public static final int seek_cost = 2131755851;

      public static final int seek_load_cost = 2131755852;

      public static final int set_time = 2131755853;

      public static final int small_blackboard = 2131755854;

      public static final int srl_component_falsify = 2131755855;

      public static final int srl_content_empty = 2131755856;

      public static final int srl_footer_failed = 2131755857;

      public static final int srl_footer_finish = 2131755858;

      public static final int srl_footer_loading = 2131755859;

      public static final int srl_footer_nothing = 2131755860;

      public static final int srl_footer_pulling = 2131755861;

      public static final int srl_footer_refreshing = 2131755862;

      public static final int srl_footer_release = 2131755863;

      public static final int srl_header_failed = 2131755864;

      public static final int srl_header_finish = 2131755865;

      public static final int srl_header_loading = 2131755866;

      public static final int srl_header_pulling = 2131755867;

      public static final int srl_header_refreshing = 2131755868;

      public static final int srl_header_release = 2131755869;

      public static final int srl_header_secondary = 2131755870;

      public static final int srl_header_update = 2131755871;

      public static final int status_bar_notification_info_overflow = 2131755872;

      public static final int string_blacklist = 2131755873;

      public static final int string_board_add_tips = 2131755874;

      public static final int string_board_del_info = 2131755875;

      public static final int string_board_del_tips = 2131755876;

      public static final int string_board_error = 2131755877;

      public static final int string_board_title = 2131755878;

      public static final int string_button_tips = 2131755879;

      public static final int string_code_ppt_whiteboard_error_add = 2131755880;

      public static final int string_code_ppt_whiteboard_error_delete = 2131755881;

      public static final int string_complete = 2131755882;

      public static final int string_core_ppt_whiteboard_limit_add = 2131755883;

      public static final int string_core_ppt_whiteboard_limit_delete = 2131755884;

      public static final int string_core_ppt_whiteboard_not_support = 2131755885;

      public static final int string_edit = 2131755886;

      public static final int string_expression_report_me_title = 2131755887;

      public static final int string_expression_report_title = 2131755888;

      public static final int string_expression_share_select_student = 2131755889;

      public static final int string_expression_share_title = 2131755890;

      public static final int string_gc_user_loading = 2131755891;

      public static final int string_group = 2131755892;

      public static final int string_interactive_class_remove_baacklist = 2131755893;

      public static final int string_live_uisdk_forbid_all_false = 2131755894;

      public static final int string_live_uisdk_forbid_all_true = 2131755895;

      public static final int string_live_uisdk_forbid_group_false = 2131755896;

      public static final int string_live_uisdk_forbid_group_true = 2131755897;

      public static final int string_notice_cancel_edit = 2131755898;

      public static final int string_notice_context_error = 2131755899;

      public static final int string_notice_context_none = 2131755900;

      public static final int string_notice_context_suss = 2131755901;

      public static final int string_notice_edit_info = 2131755902;

      public static final int string_notice_group = 2131755903;

      public static final int string_notice_group_none = 2131755904;

      public static final int string_notice_group_title = 2131755905;

      public static final int string_notice_link_tips = 2131755906;

      public static final int string_notice_save_send = 2131755907;

      public static final int string_notice_url_hint = 2131755908;

      public static final int string_red_credit = 2131755909;

      public static final int string_red_have = 2131755910;

      public static final int string_red_jb = 2131755911;

      public static final int string_red_ms = 2131755912;

      public static final int string_red_name = 2131755913;

      public static final int string_red_none = 2131755914;

      public static final int string_red_not = 2131755915;

      public static final int string_red_not_bottom = 2131755916;

      public static final int string_red_ranking = 2131755917;

      public static final int string_standard_answer = 2131755918;

      public static final int sun = 2131755919;

      public static final int takephoto = 2131755920;

      public static final int tcp_speed = 2131755921;

      public static final int thu = 2131755922;

      public static final int timer = 2131755923;

      public static final int timer_continue = 2131755924;

      public static final int timer_countdown = 2131755925;

      public static final int timer_countup = 2131755926;

      public static final int timer_error_tip = 2131755927;

      public static final int timer_pause = 2131755928;

      public static final int timer_pause_tip = 2131755929;

      public static final int timer_restart = 2131755930;

      public static final int timer_start = 2131755931;

      public static final int timer_type = 2131755932;

      public static final int title_activity_live_room_pad = 2131755933;

      public static final int tue = 2131755934;

      public static final int un_active_user = 2131755935;

      public static final int update_cancel = 2131755936;

      public static final int update_ignore = 2131755937;

      public static final int update_immediate = 2131755938;

      public static final int update_title = 2131755939;

      public static final int update_version_name = 2131755940;

      public static final int user = 2131755941;

      public static final int v_cache = 2131755942;

      public static final int vdec = 2131755943;

      public static final int video_data_loading = 2131755944;

      public static final int video_is_loading = 2131755945;

      public static final int wed = 2131755946;

      // Assigned in the static initializer so these ids are not compile-time constants.
      public static final int assemble_activity_assemble_list;

      /**
       * Like the field above, this is a blank final. It must be assigned exactly once in the static
       * block, or the class will not compile.
       */
      public static final int design_category;

      public static final int design_course_type;

      public static final int design_sort_com;

      public static final int main_course_list;

      public static final int main_exit_confirm;

      public static final int main_learn_calendar;

      public static final int main_sign_status_init;

      public static final int main_sign_status_signed;

      public static final int main_vip_append;

      public static final int main_vip_open;

      public static final int public_sort_common;

      public static final int public_sort_hot;

      public static final int public_sort_new;

      public static final int public_sort_price_asc;

      public static final int public_sort_price_desc;

      static {
        // Each blank final above gets exactly one assignment here. The values fill the gaps in the
        // sequence of constant fields and never repeat an id used there. A value reused from a
        // constant field would make two names resolve to the same string.
        assemble_activity_assemble_list = 2131755047;
        design_category = 2131755184;
        design_course_type = 2131755185;
        design_sort_com = 2131755188;
        main_course_list = 2131755640;
        main_exit_confirm = 2131755641;
        main_learn_calendar = 2131755642;
        main_sign_status_init = 2131755650;
        main_sign_status_signed = 2131755651;
        main_vip_append = 2131755658;
        main_vip_open = 2131755659;
        public_sort_common = 2131755780;
        public_sort_hot = 2131755781;
        public_sort_new = 2131755782;
        public_sort_price_asc = 2131755783;
        public_sort_price_desc = 2131755784;
      }

      /**
       * The private constructor stops instances from being created. The class only carries static ids.
       */
      private string() {
      }
    }

    /**
     * Holds one int constant per style the app can reference, and nothing else. The class is final and
     * its constructor private, so it is never instantiated or subclassed. Every field is a static
     * final int set to a literal, which makes it a compile-time constant. Java copies such values into
     * each class that reads them when that class is compiled. A value changed here therefore reaches a
     * caller only after the caller is recompiled. Fields are listed by name in character-code order,
     * not by value: uppercase letters, then '_', then lowercase. A field's position says nothing about
     * its number.
     */
    public static final class style {
      /**
       * Every value in this class shares the high 16 bits 0x7f0e and differs only in the low 16 bits.
       * These run from 0x0000 here up to 0x0281 on the last field. Code that compares or stores these
       * ids should use the named field, never the literal.
       */
      public static final int AlertDialog_AppCompat = 0x7f0e0000;

      public static final int AlertDialog_AppCompat_Light = 0x7f0e0001;

      public static final int Animation_AppCompat_Dialog = 0x7f0e0002;

      public static final int Animation_AppCompat_DropDownUp = 0x7f0e0003;

      public static final int Animation_AppCompat_Tooltip = 0x7f0e0004;

      public static final int Animation_Design_BottomSheetDialog = 0x7f0e0005;

      public static final int AppTheme = 0x7f0e0006;

      public static final int AppWelcome = 0x7f0e0007;

      public static final int AssembleJoin = 0x7f0e0008;

      /**
       * Its value 0x00c6 is far from its neighbours 0x0008 and 0x0009. It is listed here only because
       * 'A' (0x41) sorts before '_' (0x5f), so "BaseAppTheme" comes before every "Base_" name.
       */
      public static final int BaseAppTheme = 0x7f0e00c6;

      public static final int Base_AlertDialog_AppCompat = 0x7f0e0009;

      public static final int Base_AlertDialog_AppCompat_Light = 0x7f0e000a;

      public static final int Base_Animation_AppCompat_Dialog = 0x7f0e000b;

      public static final int Base_Animation_AppCompat_DropDownUp = 0x7f0e000c;

      public static final int Base_Animation_AppCompat_Tooltip = 0x7f0e000d;

      public static final int Base_CardView = 0x7f0e000e;

      /**
       * Listed before Base_DialogWindowTitle_AppCompat even though its value is higher: 0x0010 against
       * 0x000f. By name, 'B' of "Background" sorts before the '_' that follows "Title".
       */
      public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f0e0010;

      public static final int Base_DialogWindowTitle_AppCompat = 0x7f0e000f;

      public static final int Base_TextAppearance_AppCompat = 0x7f0e0011;

      public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f0e0012;

      public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f0e0013;

      public static final int Base_TextAppearance_AppCompat_Button = 0x7f0e0014;

      public static final int Base_TextAppearance_AppCompat_Caption = 0x7f0e0015;

      public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f0e0016;

      public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f0e0017;

      public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f0e0018;

      public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f0e0019;

      public static final int Base_TextAppearance_AppCompat_Headline = 0x7f0e001a;

      public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f0e001b;

      public static final int Base_TextAppearance_AppCompat_Large = 0x7f0e001c;

      public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f0e001d;

      public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0e001e;

      public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0e001f;

      public static final int Base_TextAppearance_AppCompat_Medium = 0x7f0e0020;

      public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f0e0021;

      public static final int Base_TextAppearance_AppCompat_Menu = 0x7f0e0022;

      public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f0e0023;

      public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0e0024;

      public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f0e0025;

      public static final int Base_TextAppearance_AppCompat_Small = 0x7f0e0026;

      public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f0e0027;

      public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f0e0028;

      public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f0e0029;

      public static final int Base_TextAppearance_AppCompat_Title = 0x7f0e002a;

      public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f0e002b;

      public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f0e002c;

      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0e002d;

      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0e002e;

      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0e002f;

      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0e0030;

      public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0e0031;

      public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0e0032;

      public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0e0033;

      public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f0e0034;

      public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f0e0035;

      public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f0e0036;

      public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0e0037;

      public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0e0038;

      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f0e0039;

      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0e003a;

      public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0e003b;

      public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f0e003c;

      public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0e003d;

      public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0e003e;

      public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0e003f;

      public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0e0040;

      /**
       * The Base_ThemeOverlay_ block (0x0060 to 0x0068) is listed ahead of the Base_Theme_ block
       * (0x0041 to 0x005f). By name, 'O' sorts before '_'. Walking the fields in order does not walk
       * the values in order.
       */
      public static final int Base_ThemeOverlay_AppCompat = 0x7f0e0060;

      public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f0e0061;

      public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f0e0062;

      public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0e0063;

      public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f0e0064;

      public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f0e0065;

      public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f0e0066;

      public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f0e0067;

      public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f0e0068;

      public static final int Base_Theme_AppCompat = 0x7f0e0041;

      public static final int Base_Theme_AppCompat_CompactMenu = 0x7f0e0042;

      public static final int Base_Theme_AppCompat_Dialog = 0x7f0e0043;

      /**
       * DialogWhenLarge (0x0047) is listed before Dialog_Alert (0x0044), Dialog_FixedSize (0x0045) and
       * Dialog_MinWidth (0x0046). 'W' sorts before '_', so the gap of three values sits between
       * neighbouring lines.
       */
      public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f0e0047;

      public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f0e0044;

      public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f0e0045;

      public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f0e0046;

      public static final int Base_Theme_AppCompat_Light = 0x7f0e0048;

      public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f0e0049;

      public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f0e004a;

      /**
       * Same pattern as the non-Light group: 0x004e is listed ahead of 0x004b to 0x004d.
       */
      public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f0e004e;

      public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f0e004b;

      public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f0e004c;

      public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0e004d;

      public static final int Base_Theme_MaterialComponents = 0x7f0e004f;

      public static final int Base_Theme_MaterialComponents_Bridge = 0x7f0e0050;

      public static final int Base_Theme_MaterialComponents_CompactMenu = 0x7f0e0051;

      public static final int Base_Theme_MaterialComponents_Dialog = 0x7f0e0052;

      /**
       * Same pattern again: DialogWhenLarge 0x0056 precedes the Dialog_ entries 0x0053 to 0x0055.
       */
      public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f0e0056;

      public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f0e0053;

      public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f0e0054;

      public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f0e0055;

      public static final int Base_Theme_MaterialComponents_Light = 0x7f0e0057;

      public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x7f0e0058;

      public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f0e0059;

      public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f0e005a;

      public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x7f0e005b;

      /**
       * DialogWhenLarge 0x005f precedes Dialog_Alert 0x005c, Dialog_FixedSize 0x005d and
       * Dialog_MinWidth 0x005e.
       */
      public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f0e005f;

      public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f0e005c;

      public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f0e005d;

      public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f0e005e;

      /**
       * The V14 ThemeOverlay entries (0x0070, 0x0071) are listed before the V14 Theme entries (0x0069
       * to 0x006f), for the same 'O' before '_' reason.
       */
      public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f0e0070;

      public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f0e0071;

      public static final int Base_V14_Theme_MaterialComponents = 0x7f0e0069;

      public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x7f0e006a;

      public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x7f0e006b;

      public static final int Base_V14_Theme_MaterialComponents_Light = 0x7f0e006c;

      public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f0e006d;

      public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f0e006e;

      public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f0e006f;

      /**
       * 0x0076 is listed before Base_V21_Theme_AppCompat at 0x0072. Reading values off neighbouring
       * lines gives the wrong order.
       */
      public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f0e0076;

      public static final int Base_V21_Theme_AppCompat = 0x7f0e0072;

      public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f0e0073;

      public static final int Base_V21_Theme_AppCompat_Light = 0x7f0e0074;

      public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f0e0075;

      public static final int Base_V22_Theme_AppCompat = 0x7f0e0077;

      public static final int Base_V22_Theme_AppCompat_Light = 0x7f0e0078;

      public static final int Base_V23_Theme_AppCompat = 0x7f0e0079;

      public static final int Base_V23_Theme_AppCompat_Light = 0x7f0e007a;

      public static final int Base_V26_Theme_AppCompat = 0x7f0e007b;

      public static final int Base_V26_Theme_AppCompat_Light = 0x7f0e007c;

      public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f0e007d;

      public static final int Base_V28_Theme_AppCompat = 0x7f0e007e;

      public static final int Base_V28_Theme_AppCompat_Light = 0x7f0e007f;

      /**
       * 0x0084 is listed ahead of the Base_V7_Theme_ entries 0x0080 to 0x0083.
       */
      public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f0e0084;

      public static final int Base_V7_Theme_AppCompat = 0x7f0e0080;

      public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f0e0081;

      public static final int Base_V7_Theme_AppCompat_Light = 0x7f0e0082;

      public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f0e0083;

      public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f0e0085;

      public static final int Base_V7_Widget_AppCompat_EditText = 0x7f0e0086;

      public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f0e0087;

      public static final int Base_Widget_AppCompat_ActionBar = 0x7f0e0088;

      public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f0e0089;

      public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f0e008a;

      public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f0e008b;

      public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f0e008c;

      public static final int Base_Widget_AppCompat_ActionButton = 0x7f0e008d;

      public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f0e008e;

      public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f0e008f;

      public static final int Base_Widget_AppCompat_ActionMode = 0x7f0e0090;

      public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0e0091;

      public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f0e0092;

      public static final int Base_Widget_AppCompat_Button = 0x7f0e0093;

      /**
       * ButtonBar (0x0099) and ButtonBar_AlertDialog (0x009a) are listed before the Button_ entries
       * 0x0094 to 0x0098. By name, 'B' sorts before '_'.
       */
      public static final int Base_Widget_AppCompat_ButtonBar = 0x7f0e0099;

      public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0e009a;

      public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f0e0094;

      public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f0e0095;

      public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0e0096;

      public static final int Base_Widget_AppCompat_Button_Colored = 0x7f0e0097;

      public static final int Base_Widget_AppCompat_Button_Small = 0x7f0e0098;

      public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f0e009b;

      public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f0e009c;

      public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0e009d;

      public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f0e009e;

      public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f0e009f;

      public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f0e00a0;

      public static final int Base_Widget_AppCompat_EditText = 0x7f0e00a1;

      public static final int Base_Widget_AppCompat_ImageButton = 0x7f0e00a2;

      public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0e00a3;

      public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0e00a4;

      public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0e00a5;

      public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f0e00a6;

      public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0e00a7;

      public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f0e00a8;

      public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f0e00a9;

      public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0e00aa;

      public static final int Base_Widget_AppCompat_ListMenuView = 0x7f0e00ab;

      public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f0e00ac;

      public static final int Base_Widget_AppCompat_ListView = 0x7f0e00ad;

      public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f0e00ae;

      public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f0e00af;

      public static final int Base_Widget_AppCompat_PopupMenu = 0x7f0e00b0;

      public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f0e00b1;

      public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0e00b2;

      public static final int Base_Widget_AppCompat_ProgressBar = 0x7f0e00b3;

      public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f0e00b4;

      public static final int Base_Widget_AppCompat_RatingBar = 0x7f0e00b5;

      public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f0e00b6;

      public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f0e00b7;

      public static final int Base_Widget_AppCompat_SearchView = 0x7f0e00b8;

      public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f0e00b9;

      public static final int Base_Widget_AppCompat_SeekBar = 0x7f0e00ba;

      public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f0e00bb;

      public static final int Base_Widget_AppCompat_Spinner = 0x7f0e00bc;

      public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f0e00bd;

      public static final int Base_Widget_AppCompat_TextView = 0x7f0e00be;

      public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f0e00bf;

      public static final int Base_Widget_AppCompat_Toolbar = 0x7f0e00c0;

      public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0e00c1;

      public static final int Base_Widget_Design_TabLayout = 0x7f0e00c2;

      public static final int Base_Widget_MaterialComponents_Chip = 0x7f0e00c3;

      public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x7f0e00c4;

      public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x7f0e00c5;

      public static final int BasicBottomDialog = 0x7f0e00c7;

      public static final int BasicCommonBottomDialog = 0x7f0e00c8;

      public static final int BasicCommonDialog = 0x7f0e00c9;

      public static final int BasicMultipleStatusViewStyle = 0x7f0e00ca;

      public static final int BasicMyDialogStyle = 0x7f0e00cb;

      public static final int BottomDialogStyle = 0x7f0e00cc;

      public static final int CCAnimationActivity = 0x7f0e00cd;

      public static final int CCAppBaseTheme = 0x7f0e00ce;

      public static final int CCAppTheme = 0x7f0e00cf;

      public static final int CardView = 0x7f0e00d0;

      public static final int CardView_Dark = 0x7f0e00d1;

      public static final int CardView_Light = 0x7f0e00d2;

      public static final int ChatCheckBoxTheme = 0x7f0e00d3;

      public static final int CommPaddingStyle = 0x7f0e00d4;

      public static final int CommonAppTheme = 0x7f0e00d5;

      public static final int CommonButtonNoRoud = 0x7f0e00d6;

      public static final int CommonButtonStroke = 0x7f0e00d7;

      public static final int CommonToolBarBarStyle = 0x7f0e00d8;

      public static final int CourseAssembleStepContent = 0x7f0e00d9;

      public static final int CourseAssembleStepNumber = 0x7f0e00da;

      public static final int CourseDetailActionText = 0x7f0e00db;

      public static final int CourseDetailStyle = 0x7f0e00dc;

      public static final int CourseDetailTitleStyle = 0x7f0e00dd;

      public static final int CourseSectionBt = 0x7f0e00de;

      public static final int CourseSectionTv = 0x7f0e00df;

      public static final int CourseTabLayoutTextStyle = 0x7f0e00e0;

      public static final int CustomProgressBarHorizontal = 0x7f0e00e1;

      public static final int CustomerAlertDialog = 0x7f0e00e2;

      public static final int DialogStyle = 0x7f0e00e3;

      public static final int Dialog_FullScreen = 0x7f0e00e4;

      public static final int FullScreenTheme = 0x7f0e00e5;

      public static final int FullscreenActionBarStyle = 0x7f0e00e6;

      public static final int FullscreenTheme = 0x7f0e00e7;

      public static final int GroupClassBaseTheme = 0x7f0e00e8;

      public static final int LPPPTContentText = 0x7f0e00e9;

      public static final int LeftMenuImageStyle_H = 0x7f0e00ea;

      public static final int LeftMenuImageStyle_V = 0x7f0e00eb;

      public static final int LeftMenuStyle_H = 0x7f0e00ec;

      public static final int LeftMenuStyle_V = 0x7f0e00ed;

      public static final int LiveAppBaseTheme = 0x7f0e00ee;

      public static final int LiveAppTheme = 0x7f0e00ef;

      public static final int LiveBaseDialogAnim = 0x7f0e00f0;

      public static final int LiveBaseDialogFragment = 0x7f0e00f1;

      public static final int LiveBaseSendMsgDialogAnim = 0x7f0e00f2;

      public static final int LiveBlueButtonEnable = 0x7f0e00f3;

      public static final int LiveCheckBox = 0x7f0e00f4;

      public static final int LiveDivider = 0x7f0e00f5;

      public static final int LiveDividerPad = 0x7f0e00f6;

      public static final int LiveFailTextStyle = 0x7f0e00f7;

      public static final int LiveMoreDialogAnim = 0x7f0e00f8;

      public static final int LiveTextNormal = 0x7f0e00f9;

      public static final int LiveTextTitle = 0x7f0e00fa;

      public static final int MD_ActionButton = 0x7f0e00fb;

      /**
       * ActionButtonStacked is 0x00fd, yet it sits between ActionButton (0x00fb) and ActionButton_Text
       * (0x00fc). 'S' sorts before '_'.
       */
      public static final int MD_ActionButtonStacked = 0x7f0e00fd;

      public static final int MD_ActionButton_Text = 0x7f0e00fc;

      public static final int MD_Dark = 0x7f0e00fe;

      public static final int MD_Light = 0x7f0e00ff;

      public static final int MD_WindowAnimation = 0x7f0e0100;

      public static final int MainTitle = 0x7f0e0101;

      public static final int MainUserHint = 0x7f0e0102;

      public static final int MainUserNormal = 0x7f0e0103;

      public static final int MainUserNum = 0x7f0e0104;

      public static final int MyDialogStyle = 0x7f0e0105;

      public static final int PPTErrorDialogBtLeft = 0x7f0e0106;

      public static final int PPTErrorDialogBtLeftPro = 0x7f0e0107;

      public static final int PPTErrorDialogBtRight = 0x7f0e0108;

      public static final int PPTErrorDialogBtRightPro = 0x7f0e0109;

      public static final int PUBLIC_SETTING_ITEM = 0x7f0e010a;

      public static final int Platform_AppCompat = 0x7f0e010b;

      public static final int Platform_AppCompat_Light = 0x7f0e010c;

      public static final int Platform_MaterialComponents = 0x7f0e010d;

      public static final int Platform_MaterialComponents_Dialog = 0x7f0e010e;

      public static final int Platform_MaterialComponents_Light = 0x7f0e010f;

      public static final int Platform_MaterialComponents_Light_Dialog = 0x7f0e0110;

      public static final int Platform_ThemeOverlay_AppCompat = 0x7f0e0111;

      public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f0e0112;

      public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f0e0113;

      public static final int Platform_V21_AppCompat = 0x7f0e0114;

      public static final int Platform_V21_AppCompat_Light = 0x7f0e0115;

      public static final int Platform_V25_AppCompat = 0x7f0e0116;

      public static final int Platform_V25_AppCompat_Light = 0x7f0e0117;

      public static final int Platform_Widget_AppCompat_Spinner = 0x7f0e0118;

      public static final int PublicAnimTopInTopOut = 0x7f0e0119;

      public static final int PublicAppSplash = 0x7f0e011a;

      public static final int PublicAppTheme = 0x7f0e011b;

      public static final int PublicAppWhiteBgTheme = 0x7f0e011c;

      public static final int PublicBottomDialogAnimation = 0x7f0e011d;

      public static final int PublicButton = 0x7f0e011e;

      public static final int PublicButtonLeft = 0x7f0e011f;

      public static final int PublicButtonLeftSelect = 0x7f0e0120;

      public static final int PublicButtonParent = 0x7f0e0121;

      public static final int PublicButtonRight = 0x7f0e0122;

      public static final int PublicButtonRightSelect = 0x7f0e0123;

      public static final int PublicButtonStroke = 0x7f0e0124;

      public static final int PublicCardView = 0x7f0e0125;

      public static final int PublicCodeEditStyle = 0x7f0e0126;

      public static final int PublicCouponDialog = 0x7f0e0127;

      public static final int PublicEditStyle = 0x7f0e0128;

      public static final int PublicForgetPwdTitle = 0x7f0e0129;

      public static final int PublicLineItemSplit = 0x7f0e012a;

      public static final int PublicPhoneEditStyle = 0x7f0e012b;

      public static final int PublicPreViewFileTheme = 0x7f0e012c;

      public static final int PublicPwdEditStyle = 0x7f0e012d;

      public static final int PublicTextLabel = 0x7f0e012e;

      public static final int PublicTextListTitle = 0x7f0e012f;

      public static final int PublicTextMore = 0x7f0e0130;

      public static final int PublicTextNormalContent = 0x7f0e0131;

      public static final int PublicTextPrice = 0x7f0e0132;

      public static final int PublicTextPriceUnderLine = 0x7f0e0133;

      public static final int PublicTextSupport = 0x7f0e0134;

      public static final int PublicTextSupportSmall = 0x7f0e0135;

      public static final int PublicTextWrap = 0x7f0e0136;

      public static final int PublicToolBarTheme = 0x7f0e0137;

      public static final int PublicTranslateStatusBarAppTheme = 0x7f0e0138;

      public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f0e0139;

      public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f0e013a;

      public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f0e013b;

      public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f0e013c;

      public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f0e013d;

      public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f0e013e;

      public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f0e013f;

      public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f0e0140;

      public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f0e0141;

      /**
       * SearchView_MagIcon is 0x0147, yet it is listed before the Search_DropDown entries 0x0142 to
       * 0x0146, because 'V' sorts before '_'.
       */
      public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f0e0147;

      public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f0e0142;

      public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f0e0143;

      public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f0e0144;

      public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f0e0145;

      public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f0e0146;

      public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f0e0148;

      public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f0e0149;

      public static final int SbbCheckBoxTheme = 0x7f0e014a;

      public static final int SelTheme = 0x7f0e014b;

      public static final int ShareDialogAnim = 0x7f0e014c;

      public static final int TabLayoutTextStyle = 0x7f0e014d;

      public static final int TextAppearance_AppCompat = 0x7f0e014e;

      public static final int TextAppearance_AppCompat_Body1 = 0x7f0e014f;

      public static final int TextAppearance_AppCompat_Body2 = 0x7f0e0150;

      public static final int TextAppearance_AppCompat_Button = 0x7f0e0151;

      public static final int TextAppearance_AppCompat_Caption = 0x7f0e0152;

      public static final int TextAppearance_AppCompat_Display1 = 0x7f0e0153;

      public static final int TextAppearance_AppCompat_Display2 = 0x7f0e0154;

      public static final int TextAppearance_AppCompat_Display3 = 0x7f0e0155;

      public static final int TextAppearance_AppCompat_Display4 = 0x7f0e0156;

      public static final int TextAppearance_AppCompat_Headline = 0x7f0e0157;

      public static final int TextAppearance_AppCompat_Inverse = 0x7f0e0158;

      public static final int TextAppearance_AppCompat_Large = 0x7f0e0159;

      public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f0e015a;

      public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0e015b;

      public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0e015c;

      public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0e015d;

      public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0e015e;

      public static final int TextAppearance_AppCompat_Medium = 0x7f0e015f;

      public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f0e0160;

      public static final int TextAppearance_AppCompat_Menu = 0x7f0e0161;

      public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0e0162;

      public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0e0163;

      public static final int TextAppearance_AppCompat_Small = 0x7f0e0164;

      public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f0e0165;

      public static final int TextAppearance_AppCompat_Subhead = 0x7f0e0166;

      public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f0e0167;

      public static final int TextAppearance_AppCompat_Title = 0x7f0e0168;

      public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f0e0169;

      public static final int TextAppearance_AppCompat_Tooltip = 0x7f0e016a;

      public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0e016b;

      public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0e016c;

      public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0e016d;

      public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0e016e;

      public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0e016f;

      public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0e0170;

      public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0e0171;

      public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0e0172;

      public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0e0173;

      public static final int TextAppearance_AppCompat_Widget_Button = 0x7f0e0174;

      public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f0e0175;

      public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f0e0176;

      public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0e0177;

      public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0e0178;

      public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f0e0179;

      public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0e017a;

      public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0e017b;

      public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f0e017c;

      public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0e017d;

      public static final int TextAppearance_Compat_Notification = 0x7f0e017e;

      public static final int TextAppearance_Compat_Notification_Info = 0x7f0e017f;

      public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0e0180;

      public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0e0181;

      public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0e0182;

      public static final int TextAppearance_Compat_Notification_Media = 0x7f0e0183;

      public static final int TextAppearance_Compat_Notification_Time = 0x7f0e0184;

      public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0e0185;

      public static final int TextAppearance_Compat_Notification_Title = 0x7f0e0186;

      public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0e0187;

      public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f0e0188;

      public static final int TextAppearance_Design_Counter = 0x7f0e0189;

      public static final int TextAppearance_Design_Counter_Overflow = 0x7f0e018a;

      public static final int TextAppearance_Design_Error = 0x7f0e018b;

      public static final int TextAppearance_Design_HelperText = 0x7f0e018c;

      public static final int TextAppearance_Design_Hint = 0x7f0e018d;

      public static final int TextAppearance_Design_Snackbar_Message = 0x7f0e018e;

      public static final int TextAppearance_Design_Tab = 0x7f0e018f;

      public static final int TextAppearance_MaterialComponents_Body1 = 0x7f0e0190;

      public static final int TextAppearance_MaterialComponents_Body2 = 0x7f0e0191;

      public static final int TextAppearance_MaterialComponents_Button = 0x7f0e0192;

      public static final int TextAppearance_MaterialComponents_Caption = 0x7f0e0193;

      public static final int TextAppearance_MaterialComponents_Chip = 0x7f0e0194;

      public static final int TextAppearance_MaterialComponents_Headline1 = 0x7f0e0195;

      public static final int TextAppearance_MaterialComponents_Headline2 = 0x7f0e0196;

      public static final int TextAppearance_MaterialComponents_Headline3 = 0x7f0e0197;

      public static final int TextAppearance_MaterialComponents_Headline4 = 0x7f0e0198;

      public static final int TextAppearance_MaterialComponents_Headline5 = 0x7f0e0199;

      public static final int TextAppearance_MaterialComponents_Headline6 = 0x7f0e019a;

      public static final int TextAppearance_MaterialComponents_Overline = 0x7f0e019b;

      public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x7f0e019c;

      public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x7f0e019d;

      public static final int TextAppearance_MaterialComponents_Tab = 0x7f0e019e;

      public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0e019f;

      public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0e01a0;

      public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0e01a1;

      /**
       * The ThemeOverlay_ entries start at 0x01d2 but are listed before Theme_AppCompat at 0x01a2. By
       * name, 'O' sorts before '_'.
       */
      public static final int ThemeOverlay_AppCompat = 0x7f0e01d2;

      public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f0e01d3;

      public static final int ThemeOverlay_AppCompat_Dark = 0x7f0e01d4;

      public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0e01d5;

      public static final int ThemeOverlay_AppCompat_DayNight = 0x7f0e01d6;

      public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f0e01d7;

      public static final int ThemeOverlay_AppCompat_Dialog = 0x7f0e01d8;

      public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f0e01d9;

      public static final int ThemeOverlay_AppCompat_Light = 0x7f0e01da;

      public static final int ThemeOverlay_MaterialComponents = 0x7f0e01db;

      public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x7f0e01dc;

      public static final int ThemeOverlay_MaterialComponents_Dark = 0x7f0e01dd;

      public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f0e01de;

      public static final int ThemeOverlay_MaterialComponents_Dialog = 0x7f0e01df;

      public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f0e01e0;

      public static final int ThemeOverlay_MaterialComponents_Light = 0x7f0e01e1;

      public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f0e01e2;

      public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f0e01e3;

      public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f0e01e4;

      public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f0e01e5;

      public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f0e01e6;

      /**
       * A field name stands for the style name with each '.' written as '_'. For example,
       * Theme_AppCompat_Light refers to the style Theme.AppCompat.Light. A '_' in a field name may
       * also be a literal underscore in the style name, so the two forms cannot always be told apart
       * from the field alone.
       */
      public static final int Theme_AppCompat = 0x7f0e01a2;

      public static final int Theme_AppCompat_CompactMenu = 0x7f0e01a3;

      public static final int Theme_AppCompat_DayNight = 0x7f0e01a4;

      public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f0e01a5;

      public static final int Theme_AppCompat_DayNight_Dialog = 0x7f0e01a6;

      /**
       * 0x01a9 is listed before Dialog_Alert (0x01a7) and Dialog_MinWidth (0x01a8).
       */
      public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f0e01a9;

      public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f0e01a7;

      public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f0e01a8;

      public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f0e01aa;

      public static final int Theme_AppCompat_Dialog = 0x7f0e01ab;

      /**
       * DialogWhenLarge 0x01ae precedes Dialog_Alert 0x01ac and Dialog_MinWidth 0x01ad.
       */
      public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0e01ae;

      public static final int Theme_AppCompat_Dialog_Alert = 0x7f0e01ac;

      public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f0e01ad;

      public static final int Theme_AppCompat_Light = 0x7f0e01af;

      public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0e01b0;

      public static final int Theme_AppCompat_Light_Dialog = 0x7f0e01b1;

      public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0e01b4;

      public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f0e01b2;

      public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0e01b3;

      public static final int Theme_AppCompat_Light_NoActionBar = 0x7f0e01b5;

      public static final int Theme_AppCompat_NoActionBar = 0x7f0e01b6;

      public static final int Theme_Design = 0x7f0e01b7;

      public static final int Theme_Design_BottomSheetDialog = 0x7f0e01b8;

      public static final int Theme_Design_Light = 0x7f0e01b9;

      public static final int Theme_Design_Light_BottomSheetDialog = 0x7f0e01ba;

      public static final int Theme_Design_Light_NoActionBar = 0x7f0e01bb;

      public static final int Theme_Design_NoActionBar = 0x7f0e01bc;

      public static final int Theme_MaterialComponents = 0x7f0e01bd;

      public static final int Theme_MaterialComponents_BottomSheetDialog = 0x7f0e01be;

      public static final int Theme_MaterialComponents_Bridge = 0x7f0e01bf;

      public static final int Theme_MaterialComponents_CompactMenu = 0x7f0e01c0;

      public static final int Theme_MaterialComponents_Dialog = 0x7f0e01c1;

      /**
       * 0x01c4 is listed before the Dialog_ entries 0x01c2 and 0x01c3.
       */
      public static final int Theme_MaterialComponents_DialogWhenLarge = 0x7f0e01c4;

      public static final int Theme_MaterialComponents_Dialog_Alert = 0x7f0e01c2;

      public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x7f0e01c3;

      public static final int Theme_MaterialComponents_Light = 0x7f0e01c5;

      public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f0e01c6;

      public static final int Theme_MaterialComponents_Light_Bridge = 0x7f0e01c7;

      public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x7f0e01c8;

      public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f0e01c9;

      public static final int Theme_MaterialComponents_Light_Dialog = 0x7f0e01ca;

      public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f0e01cd;

      public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f0e01cb;

      public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f0e01cc;

      public static final int Theme_MaterialComponents_Light_NoActionBar = 0x7f0e01ce;

      public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f0e01cf;

      public static final int Theme_MaterialComponents_NoActionBar = 0x7f0e01d0;

      public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f0e01d1;

      /**
       * Numbering resumes at 0x01e7, straight after the last ThemeOverlay_ value 0x01e6, though those
       * fields are listed far above.
       */
      public static final int TimerEditTextStyle = 0x7f0e01e7;

      public static final int TimerEditTextStyleOld = 0x7f0e01e8;

      public static final int ToolbarContainerStyle_H = 0x7f0e01e9;

      public static final int ToolbarContainerStyle_V = 0x7f0e01ea;

      public static final int ToolbarItemStyle_H = 0x7f0e01eb;

      public static final int ToolbarItemStyle_V = 0x7f0e01ec;

      public static final int ToolboxWindowButtonTheme = 0x7f0e01ed;

      public static final int VideoMenuMoreButton = 0x7f0e01ee;

      public static final int VideoMenuResolutionStyle = 0x7f0e01ef;

      public static final int ViewBigPicAnim = 0x7f0e01f0;

      public static final int Widget_AppCompat_ActionBar = 0x7f0e01f1;

      public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0e01f2;

      public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0e01f3;

      public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0e01f4;

      public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0e01f5;

      public static final int Widget_AppCompat_ActionButton = 0x7f0e01f6;

      public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0e01f7;

      public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0e01f8;

      public static final int Widget_AppCompat_ActionMode = 0x7f0e01f9;

      public static final int Widget_AppCompat_ActivityChooserView = 0x7f0e01fa;

      public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0e01fb;

      public static final int Widget_AppCompat_Button = 0x7f0e01fc;

      /**
       * ButtonBar 0x0202 and ButtonBar_AlertDialog 0x0203 are listed before the Button_ entries 0x01fd
       * to 0x0201.
       */
      public static final int Widget_AppCompat_ButtonBar = 0x7f0e0202;

      public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0e0203;

      public static final int Widget_AppCompat_Button_Borderless = 0x7f0e01fd;

      public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f0e01fe;

      public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0e01ff;

      public static final int Widget_AppCompat_Button_Colored = 0x7f0e0200;

      public static final int Widget_AppCompat_Button_Small = 0x7f0e0201;

      public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f0e0204;

      public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f0e0205;

      public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f0e0206;

      public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f0e0207;

      public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0e0208;

      public static final int Widget_AppCompat_EditText = 0x7f0e0209;

      public static final int Widget_AppCompat_ImageButton = 0x7f0e020a;

      public static final int Widget_AppCompat_Light_ActionBar = 0x7f0e020b;

      public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0e020c;

      public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0e020d;

      public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0e020e;

      public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0e020f;

      public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0e0210;

      public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0e0211;

      public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0e0212;

      public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0e0213;

      public static final int Widget_AppCompat_Light_ActionButton = 0x7f0e0214;

      public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0e0215;

      public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0e0216;

      public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0e0217;

      public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0e0218;

      public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0e0219;

      public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0e021a;

      public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0e021b;

      public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0e021c;

      public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0e021d;

      public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0e021e;

      public static final int Widget_AppCompat_Light_SearchView = 0x7f0e021f;

      public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0e0220;

      public static final int Widget_AppCompat_ListMenuView = 0x7f0e0221;

      public static final int Widget_AppCompat_ListPopupWindow = 0x7f0e0222;

      public static final int Widget_AppCompat_ListView = 0x7f0e0223;

      public static final int Widget_AppCompat_ListView_DropDown = 0x7f0e0224;

      public static final int Widget_AppCompat_ListView_Menu = 0x7f0e0225;

      public static final int Widget_AppCompat_PopupMenu = 0x7f0e0226;

      public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f0e0227;

      public static final int Widget_AppCompat_PopupWindow = 0x7f0e0228;

      public static final int Widget_AppCompat_ProgressBar = 0x7f0e0229;

      public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0e022a;

      public static final int Widget_AppCompat_RatingBar = 0x7f0e022b;

      public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f0e022c;

      public static final int Widget_AppCompat_RatingBar_Small = 0x7f0e022d;

      public static final int Widget_AppCompat_SearchView = 0x7f0e022e;

      public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f0e022f;

      public static final int Widget_AppCompat_SeekBar = 0x7f0e0230;

      public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f0e0231;

      public static final int Widget_AppCompat_Spinner = 0x7f0e0232;

      public static final int Widget_AppCompat_Spinner_DropDown = 0x7f0e0233;

      public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0e0234;

      public static final int Widget_AppCompat_Spinner_Underlined = 0x7f0e0235;

      public static final int Widget_AppCompat_TextView = 0x7f0e0236;

      public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f0e0237;

      public static final int Widget_AppCompat_Toolbar = 0x7f0e0238;

      public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0e0239;

      public static final int Widget_Compat_NotificationActionContainer = 0x7f0e023a;

      public static final int Widget_Compat_NotificationActionText = 0x7f0e023b;

      public static final int Widget_Design_AppBarLayout = 0x7f0e023c;

      public static final int Widget_Design_BottomNavigationView = 0x7f0e023d;

      public static final int Widget_Design_BottomSheet_Modal = 0x7f0e023e;

      public static final int Widget_Design_CollapsingToolbar = 0x7f0e023f;

      public static final int Widget_Design_FloatingActionButton = 0x7f0e0240;

      public static final int Widget_Design_NavigationView = 0x7f0e0241;

      public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f0e0242;

      public static final int Widget_Design_Snackbar = 0x7f0e0243;

      public static final int Widget_Design_TabLayout = 0x7f0e0244;

      public static final int Widget_Design_TextInputLayout = 0x7f0e0245;

      public static final int Widget_MaterialComponents_BottomAppBar = 0x7f0e0246;

      public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f0e0247;

      public static final int Widget_MaterialComponents_BottomNavigationView = 0x7f0e0248;

      public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f0e0249;

      public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x7f0e024a;

      public static final int Widget_MaterialComponents_Button = 0x7f0e024b;

      public static final int Widget_MaterialComponents_Button_Icon = 0x7f0e024c;

      public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x7f0e024d;

      public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f0e024e;

      public static final int Widget_MaterialComponents_Button_TextButton = 0x7f0e024f;

      public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f0e0250;

      public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f0e0251;

      public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f0e0252;

      public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f0e0253;

      public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f0e0254;

      public static final int Widget_MaterialComponents_CardView = 0x7f0e0255;

      /**
       * ChipGroup is 0x025a, yet it is listed before Chip_Action to Chip_Filter (0x0256 to 0x0259).
       * 'G' sorts before '_'.
       */
      public static final int Widget_MaterialComponents_ChipGroup = 0x7f0e025a;

      public static final int Widget_MaterialComponents_Chip_Action = 0x7f0e0256;

      public static final int Widget_MaterialComponents_Chip_Choice = 0x7f0e0257;

      public static final int Widget_MaterialComponents_Chip_Entry = 0x7f0e0258;

      public static final int Widget_MaterialComponents_Chip_Filter = 0x7f0e0259;

      public static final int Widget_MaterialComponents_FloatingActionButton = 0x7f0e025b;

      public static final int Widget_MaterialComponents_NavigationView = 0x7f0e025c;

      public static final int Widget_MaterialComponents_Snackbar = 0x7f0e025d;

      public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f0e025e;

      public static final int Widget_MaterialComponents_TabLayout = 0x7f0e025f;

      public static final int Widget_MaterialComponents_TabLayout_Colored = 0x7f0e0260;

      public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f0e0261;

      public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f0e0262;

      public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f0e0263;

      public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f0e0264;

      public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f0e0265;

      public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f0e0266;

      public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f0e0267;

      public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f0e0268;

      public static final int Widget_MaterialComponents_Toolbar = 0x7f0e0269;

      public static final int Widget_MaterialProgressBar_ProgressBar = 0x7f0e026a;

      public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal = 0x7f0e026b;

      public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding = 0x7f0e026c;

      public static final int Widget_MaterialProgressBar_ProgressBar_Large = 0x7f0e026d;

      public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding = 0x7f0e026e;

      public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding = 0x7f0e026f;

      public static final int Widget_MaterialProgressBar_ProgressBar_Small = 0x7f0e0270;

      public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding = 0x7f0e0271;

      public static final int Widget_Support_CoordinatorLayout = 0x7f0e0272;

      /**
       * Names starting with a lowercase letter come after every uppercase and '_' name, so this group
       * closes the list. Here the values happen to keep rising: 0x0273 follows
       * Widget_Support_CoordinatorLayout at 0x0272.
       */
      public static final int bjplayer_image = 0x7f0e0273;

      public static final int bjplayer_progressbar = 0x7f0e0274;

      public static final int bjplayer_text_big = 0x7f0e0275;

      public static final int bjplayer_text_normal = 0x7f0e0276;

      public static final int bjplayer_text_small = 0x7f0e0277;

      public static final int bjplayer_text_super_big = 0x7f0e0278;

      public static final int bottom_menu_animation = 0x7f0e0279;

      public static final int common_crop_checkbox = 0x7f0e027a;

      public static final int common_crop_devider = 0x7f0e027b;

      public static final int common_crop_text_3c_18 = 0x7f0e027c;

      public static final int common_crop_text_99_14 = 0x7f0e027d;

      public static final int common_crop_text_white_base = 0x7f0e027e;

      public static final int common_crop_text_white_button = 0x7f0e027f;

      /**
       * Its lowercase first letter places it after the "common_crop_" names, and its value 0x0280
       * continues from 0x027f.
       */
      public static final int publicButtonGoStyle = 0x7f0e0280;

      /**
       * This is the highest value in the class, 0x0281. A new style added to the set would not
       * necessarily receive the next number, and existing values may shift. Only the field name stays
       * stable for callers.
       */
      public static final int share_animation_group_class = 0x7f0e0281;

      /**
       * Private and empty so that no instance is ever created. All access goes through the static
       * fields.
       */
      private style() {
      }
    }

    /**
     * Layouts of this part that the first commit's R pieces did not hold; their numbers are in the
     * 0x7f0c4000 range of this part.
     */
    public static final class layout {
        public static final int main_fragment_person = 0x7f0c4000;
        public static final int main_fragment_with_toolbar = 0x7f0c5081;
        public static final int main_layout_status_bar = 0x7f0c4003;
        public static final int main_activity_main = 0x7f0c4009;
        public static final int main_fragment_select_course = 0x7f0c4080;
        public static final int main_item_appoint_teacher = 0x7f0c4081;
        public static final int main_item_appoint_teacher_list = 0x7f0c4082;
        public static final int main_item_entrance = 0x7f0c4083;
        public static final int main_layout_top_tab_view = 0x7f0c4084;
        public static final int main_fragment_index = 0x7f0c4085;
        public static final int main_item_user = 0x7f0c4086;
        /** module_assemble's book row, which the home page's book rows take over. */
        public static final int assemble_item_book_v1 = 0x7f0c5300;

        private layout() {
        }
    }

    /**
     * Drawables of this part, in its 0x7f084080 range.
     */
    public static final class drawable {
        public static final int public_ic_search = 0x7f084080;
        public static final int main_shap_home_top_tab_normal = 0x7f084081;
        public static final int main_shap_home_top_tab_pressed = 0x7f084082;

        private drawable() {
        }
    }

    /**
     * The launcher icon, in this part's range of the mipmap type.
     */
    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f4000;

        private mipmap() {
        }
    }
}
