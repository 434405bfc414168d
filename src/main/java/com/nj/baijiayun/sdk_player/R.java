package com.nj.baijiayun.sdk_player;

public final class R {

    /**
     * Holds one int constant per color resource name. Every field is static final, so the class
     * carries no state and needs no instance.
     */
    public static final class color {
        /**
         * Private so the class cannot be instantiated. Callers only ever read the static fields.
         */
        private color() {
        }

        /**
         * Each value is a resource id packed as 0xPPTTEEEE: package byte, type byte, then a 16-bit
         * entry index. This first one is 2131099648 = 0x7F060000, meaning package 0x7F, type 0x06 and
         * entry 0. Every later id here shares the 0x7F06 top half and differs only in the entry.
         * Because these are compile-time constants, javac copies the number into every class that
         * reads them. Changing a value here therefore does nothing for classes already compiled
         * against the old one until they are rebuilt.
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
         * Ids rise in the ASCII order of the field names, not by meaning or by color. That order puts
         * uppercase before '_', and '_' before lowercase. Code must treat each id as an opaque key and
         * never derive one id from another by adding or subtracting.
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
        /**
         * This id is only a key for looking up a color, not an ARGB value. Passing it straight to
         * something that expects a color int, such as setTextColor, paints some arbitrary color. The
         * real color has to be read through Resources.getColor or ContextCompat.getColor.
         */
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
         * buttonBg and buttonTextColor sort before button_material_dark because 'B' and 'T' are below
         * '_' in ASCII. That is why the ids run 2131099706, 2131099707, 2131099708 in this order.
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
        public static final int colorAccent = 2131099720;
        public static final int colorPrimary = 2131099721;
        public static final int colorPrimaryDark = 2131099722;
        public static final int colorSelect = 2131099723;
        public static final int colorTriangleUnSelect = 2131099724;
        public static final int colorUnSelect = 2131099725;
        /**
         * The suffix in the name is not the value. 2131099726 is 0x7F06004E, entry 78. Using it as a
         * color would not give transparent black the way the literal 0x00000000 would.
         */
        public static final int color_00000000 = 2131099726;
        public static final int color_188eee = 2131099727;
        /**
         * Hex-looking suffixes sort by raw ASCII. color_1EB0FF through color_FF6059 therefore come
         * before color_black, and color_black comes before the lowercase-hex names starting at
         * color_e28e33.
         */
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
        /**
         * color_black and black are separate names with separate ids: 2131099739 here and 2131099691
         * above. Swapping one for the other looks up a different entry, whatever the names suggest.
         */
        public static final int color_black = 2131099739;
        public static final int color_e28e33 = 2131099740;
        public static final int color_e6e6e6 = 2131099741;
        public static final int color_e9e9e9 = 2131099742;
        public static final int color_eceaea = 2131099743;
        public static final int color_edebeb = 2131099744;
        public static final int color_f2f2f2 = 2131099745;
        public static final int color_f8f8f8 = 2131099746;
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
        /**
         * Entry indexes jump here. course_white is 2131099794 (entry 0x92) and this is 2131099797
         * (entry 0x95). No constant in this class maps to entries 0x93 or 0x94, so any loop over a
         * range of ids would hit unnamed entries.
         */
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
        /**
         * main_FFE74D3D gets its id from where it sorts, right after the lp_ppt_ group. The hex text
         * in the name plays no part in the number.
         */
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
         * The public_ names with uppercase hex sort before public_bg_app_launch because uppercase
         * letters and digits sort below lowercase. The lowercase public_ff595959 and public_fff1f1f1
         * land much later, after public_coupon_un_get.
         */
        public static final int public_1A4169FF = 2131100081;
        public static final int public_73000000 = 2131100082;
        public static final int public_D9000000 = 2131100083;
        public static final int public_E8E8E8 = 2131100084;
        public static final int public_FF262626 = 2131100085;
        /**
         * public_FF595959 (2131100086), public_ff595959 (2131100103) and common_FF595959 (2131099750)
         * are three distinct ids. Java field names and resource names are both case-sensitive.
         * Replacing one with another changes which resource is read, even if all three resolve to the
         * same color.
         */
        public static final int public_FF595959 = 2131100086;
        public static final int public_FF8C8C8C = 2131100087;
        public static final int public_FFB7B7B7 = 2131100088;
        public static final int public_FFD9D9D9 = 2131100089;
        public static final int public_FFF4F4F4 = 2131100090;
        public static final int public_bg_app_launch = 2131100091;
        /**
         * Another gap. public_bg_app_launch is entry 0x1BB (2131100091) and this is entry 0x1BF
         * (2131100095). The three entries in between have no constant here.
         */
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
        /**
         * One unnamed entry lies between public_orange (2131100105) and this id (2131100107).
         */
        public static final int public_price = 2131100107;
        public static final int public_progress_unfinished = 2131100108;
        /**
         * One unnamed entry lies between public_progress_unfinished (2131100108) and this id
         * (2131100110).
         */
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
        /**
         * Names beginning with a lowercase letter after 'r' land near the end of the table. A name's
         * id says nothing about which feature uses it.
         */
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
         * These three names carry ids like any other and are looked up the same way. Removing a field
         * here does not remove the resource it points to, and any reference to it stops compiling.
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
         * The last id is 2131100150, which is 0x7F0601F6, entry 502. Entries 0 to 502 give 503 slots.
         * This class names 496 of them, and the 7 gaps above account for the rest (2 + 3 + 1 + 1). Any
         * id outside 0x7F060000–0x7F0601F6, or inside a gap, is not a color named in this class.
         * Looking it up through Resources throws Resources.NotFoundException if no such entry exists.
         */
        public static final int window_toolbox_text = 2131100150;

    }

    /**
     * Holds one int ID per string resource in this package, for lookup through Context.getString or
     * Resources.getString. Each ID packs three fields: the top byte 0x7f is the application package,
     * the next byte 0x10 is the string type, and the low 16 bits are the entry index. For example,
     * 0x7f1000ed splits into package 0x7f, type 0x10 and entry 0xed, which is 237. Every field here
     * shares the 0x7f10 prefix, so a value with different top 16 bits is not one of these strings.
     * Passing an ID that the packaged string table does not contain makes Resources throw
     * Resources.NotFoundException. The fields are public static final ints with constant initialisers,
     * so Java inlines their values into every class that reads them. A changed value only reaches code
     * that is compiled again against it. Being constants also lets them serve as case labels in a
     * switch.
     */
    public static final class string {
      /**
       * Entry index 0, the lowest ID in the table. No field here is 0, which Android treats as "no
       * resource", so callers can use 0 to mean "no string" without colliding with any of these.
       */
      public static final int a_cache = 0x7f100000;

      /**
       * Names run in alphabetical order and IDs rise with them, one step per name, except at the two
       * jumps marked below. Do not derive one ID from another by adding an offset, because such
       * arithmetic breaks across those jumps.
       */
      public static final int abc_action_bar_home_description = 0x7f100001;

      public static final int abc_action_bar_up_description = 0x7f100002;

      public static final int abc_action_menu_overflow_description = 0x7f100003;

      public static final int abc_action_mode_done = 0x7f100004;

      public static final int abc_activity_chooser_view_see_all = 0x7f100005;

      public static final int abc_activitychooserview_choose_application = 0x7f100006;

      public static final int abc_capital_off = 0x7f100007;

      public static final int abc_capital_on = 0x7f100008;

      public static final int abc_menu_alt_shortcut_label = 0x7f100009;

      public static final int abc_menu_ctrl_shortcut_label = 0x7f10000a;

      public static final int abc_menu_delete_shortcut_label = 0x7f10000b;

      public static final int abc_menu_enter_shortcut_label = 0x7f10000c;

      public static final int abc_menu_function_shortcut_label = 0x7f10000d;

      public static final int abc_menu_meta_shortcut_label = 0x7f10000e;

      public static final int abc_menu_shift_shortcut_label = 0x7f10000f;

      public static final int abc_menu_space_shortcut_label = 0x7f100010;

      public static final int abc_menu_sym_shortcut_label = 0x7f100011;

      public static final int abc_prepend_shortcut_label = 0x7f100012;

      public static final int abc_search_hint = 0x7f100013;

      public static final int abc_searchview_description_clear = 0x7f100014;

      public static final int abc_searchview_description_query = 0x7f100015;

      public static final int abc_searchview_description_search = 0x7f100016;

      public static final int abc_searchview_description_submit = 0x7f100017;

      public static final int abc_searchview_description_voice = 0x7f100018;

      public static final int abc_shareactionprovider_share_with = 0x7f100019;

      public static final int abc_shareactionprovider_share_with_application = 0x7f10001a;

      public static final int abc_toolbar_collapse_description = 0x7f10001b;

      public static final int active_user = 0x7f10001c;

      public static final int all_images = 0x7f10001d;

      public static final int all_online_user = 0x7f10001e;

      public static final int already_forbid_chat = 0x7f10001f;

      public static final int anim_ppt_error_reload = 0x7f100020;

      public static final int anim_ppt_error_skip_anim = 0x7f100021;

      public static final int anim_ppt_error_suggestion_over_time = 0x7f100022;

      public static final int anim_ppt_load_error = 0x7f100023;

      public static final int anim_ppt_retry = 0x7f100024;

      public static final int app_name = 0x7f100025;

      public static final int appbar_scrolling_view_behavior = 0x7f100026;

      public static final int assemble_activity_assemble_list = 0x7f100027;

      public static final int assemble_book = 0x7f100028;

      public static final int assemble_course = 0x7f100029;

      public static final int assemble_fmt_assemble_join_number = 0x7f10002a;

      public static final int assemble_fmt_assemble_join_number_tag = 0x7f10002b;

      public static final int assemble_fmt_single_buy = 0x7f10002c;

      public static final int assemble_my_assemble = 0x7f10002d;

      public static final int assemble_shop = 0x7f10002e;

      public static final int basic_empty_view_hint = 0x7f10002f;

      public static final int basic_error_view_hint = 0x7f100030;

      public static final int basic_loading = 0x7f100031;

      public static final int basic_network_error = 0x7f100032;

      public static final int basic_network_no = 0x7f100033;

      public static final int basic_no_network_view_hint = 0x7f100034;

      public static final int bit_rate = 0x7f100035;

      public static final int bjplayer_error_unknow = 0x7f100036;

      public static final int bjplayer_play_loading = 0x7f100037;

      public static final int bjplayer_play_no_wifi = 0x7f100038;

      public static final int bjplayer_still_play = 0x7f100039;

      public static final int bjplayer_video_frame_1080p = 0x7f10003a;

      public static final int bjplayer_video_frame_720p = 0x7f10003b;

      public static final int bjplayer_video_frame_high = 0x7f10003c;

      public static final int bjplayer_video_frame_low = 0x7f10003d;

      public static final int bjplayer_video_frame_super = 0x7f10003e;

      public static final int bjplayer_video_functions_frame_normal = 0x7f10003f;

      public static final int bjplayer_video_functions_rate = 0x7f100040;

      public static final int bjplayer_video_functions_segments = 0x7f100041;

      public static final int bjplayer_video_goon = 0x7f100042;

      public static final int bjplayer_video_info_init = 0x7f100043;

      public static final int bjplayer_video_info_init_failed = 0x7f100044;

      public static final int bjplayer_video_player_error_no_network = 0x7f100045;

      public static final int bjplayer_video_rate_0_7 = 0x7f100046;

      public static final int bjplayer_video_rate_1 = 0x7f100047;

      public static final int bjplayer_video_rate_1_2 = 0x7f100048;

      public static final int bjplayer_video_rate_1_5 = 0x7f100049;

      public static final int bjplayer_video_rate_2 = 0x7f10004a;

      public static final int bjplayer_video_reload = 0x7f10004b;

      public static final int bottom_sheet_behavior = 0x7f10004c;

      public static final int cancel = 0x7f10004d;

      public static final int character_counter_content_description = 0x7f10004e;

      public static final int character_counter_pattern = 0x7f10004f;

      public static final int chat = 0x7f100050;

      public static final int chat_enter_editText_hint = 0x7f100051;

      public static final int chat_forbidden = 0x7f100052;

      public static final int chat_input_text_beyond_tips = 0x7f100053;

      public static final int chat_pic_save_to_local = 0x7f100054;

      public static final int chat_turn_off_bubble = 0x7f100055;

      public static final int chat_user_count = 0x7f100056;

      public static final int class_expired = 0x7f100057;

      public static final int close = 0x7f100058;

      public static final int common_cancel = 0x7f100059;

      public static final int common_confirm = 0x7f10005a;

      public static final int common_crop_all_photo = 0x7f10005b;

      public static final int common_crop_choose = 0x7f10005c;

      public static final int common_crop_completed = 0x7f10005d;

      public static final int common_crop_permissions_tips_camera = 0x7f10005e;

      public static final int common_crop_permissions_tips_gallery = 0x7f10005f;

      public static final int common_crop_permissions_tips_write_file = 0x7f100060;

      public static final int common_crop_photo_list_empty = 0x7f100061;

      public static final int common_crop_pic_number = 0x7f100062;

      public static final int common_crop_picture = 0x7f100063;

      public static final int common_crop_please_reopen_gf = 0x7f100064;

      public static final int common_crop_preview = 0x7f100065;

      public static final int common_crop_preview_p2 = 0x7f100066;

      public static final int common_crop_reselecte = 0x7f100067;

      public static final int common_crop_rotate = 0x7f100068;

      public static final int common_crop_take_photo = 0x7f100069;

      public static final int common_crop_take_photo_error = 0x7f10006a;

      public static final int common_crop_take_photo_fail = 0x7f10006b;

      public static final int common_crop_tips_max_count = 0x7f10006c;

      public static final int common_crop_tips_saving = 0x7f10006d;

      public static final int common_crop_tips_waiting = 0x7f10006e;

      public static final int common_crop_use_pic = 0x7f10006f;

      public static final int common_delete = 0x7f100070;

      public static final int common_edit = 0x7f100071;

      public static final int common_exit_login = 0x7f100072;

      public static final int common_login = 0x7f100073;

      public static final int common_save = 0x7f100074;

      public static final int common_search = 0x7f100075;

      public static final int common_sendcode = 0x7f100076;

      public static final int common_share_cancel = 0x7f100077;

      public static final int common_share_fail = 0x7f100078;

      public static final int common_share_success = 0x7f100079;

      public static final int common_tip = 0x7f10007a;

      public static final int confirm = 0x7f10007b;

      public static final int confirm_format = 0x7f10007c;

      public static final int confirm_kick_out = 0x7f10007d;

      public static final int course_activity_title_learn_calendar = 0x7f10007e;

      public static final int course_app_name = 0x7f10007f;

      public static final int course_appoint_course = 0x7f100080;

      public static final int course_assemble_look_detail = 0x7f100081;

      public static final int course_assemble_single_buy = 0x7f100082;

      public static final int course_assemble_step1 = 0x7f100083;

      public static final int course_assemble_step2 = 0x7f100084;

      public static final int course_assemble_step3 = 0x7f100085;

      public static final int course_assemble_together_buy = 0x7f100086;

      public static final int course_cancel_hide_course = 0x7f100087;

      public static final int course_cancel_hide_success = 0x7f100088;

      public static final int course_comment_success = 0x7f100089;

      public static final int course_count_down_end = 0x7f10008a;

      public static final int course_detail_activity = 0x7f10008b;

      public static final int course_detail_public_course_outline = 0x7f10008c;

      public static final int course_detail_title_assemble_play = 0x7f10008d;

      public static final int course_detail_title_comment = 0x7f10008e;

      public static final int course_detail_title_desc = 0x7f10008f;

      public static final int course_detail_title_outline = 0x7f100090;

      public static final int course_detail_title_teacher = 0x7f100091;

      public static final int course_edit_comment = 0x7f100092;

      public static final int course_fmt_assemble_join_number = 0x7f100093;

      public static final int course_fmt_assemble_left_join_number = 0x7f100094;

      public static final int course_fmt_assemble_left_stock_empty = 0x7f100095;

      public static final int course_fmt_assemble_left_stock_over_zero = 0x7f100096;

      public static final int course_fmt_learn_calendar_date = 0x7f100097;

      public static final int course_fmt_section = 0x7f100098;

      public static final int course_format_learned = 0x7f100099;

      public static final int course_go_other_course = 0x7f10009a;

      public static final int course_hide_course = 0x7f10009b;

      public static final int course_hide_course_hint = 0x7f10009c;

      public static final int course_learn_right_now = 0x7f10009d;

      public static final int course_limit = 0x7f10009e;

      public static final int course_look_work = 0x7f10009f;

      public static final int course_my_course_title = 0x7f1000a0;

      public static final int course_my_hide_course_title = 0x7f1000a1;

      public static final int course_my_learned = 0x7f1000a2;

      public static final int course_my_learned_vip_end_at = 0x7f1000a3;

      public static final int course_my_learned_vip_end_in_three_day = 0x7f1000a4;

      public static final int course_not_allow_again_join = 0x7f1000a5;

      public static final int course_recover_hide_course = 0x7f1000a6;

      public static final int course_remove_content_buy_again = 0x7f1000a7;

      public static final int course_remove_content_join_learn = 0x7f1000a8;

      public static final int course_remove_success = 0x7f1000a9;

      public static final int course_submit_bt = 0x7f1000aa;

      public static final int course_undercarriage = 0x7f1000ab;

      public static final int course_undercarriage_not_allow_learn = 0x7f1000ac;

      public static final int course_vip = 0x7f1000ad;

      public static final int course_work = 0x7f1000ae;

      public static final int cv_app_name = 0x7f1000af;

      public static final int design_category = 0x7f1000b0;

      public static final int design_course_type = 0x7f1000b1;

      public static final int design_fmt_author = 0x7f1000b2;

      public static final int design_more = 0x7f1000b3;

      public static final int design_sort_com = 0x7f1000b4;

      public static final int design_srl_footer_failed = 0x7f1000b5;

      public static final int design_srl_footer_finish = 0x7f1000b6;

      public static final int design_srl_footer_loading = 0x7f1000b7;

      public static final int design_srl_footer_nothing = 0x7f1000b8;

      public static final int design_srl_footer_pulling = 0x7f1000b9;

      public static final int design_srl_footer_refreshing = 0x7f1000ba;

      public static final int design_srl_footer_release = 0x7f1000bb;

      public static final int design_srl_header_failed = 0x7f1000bc;

      public static final int design_srl_header_finish = 0x7f1000bd;

      public static final int design_srl_header_loading = 0x7f1000be;

      public static final int design_srl_header_pulling = 0x7f1000bf;

      public static final int design_srl_header_refreshing = 0x7f1000c0;

      public static final int design_srl_header_release = 0x7f1000c1;

      public static final int design_srl_header_secondary = 0x7f1000c2;

      public static final int design_srl_header_update = 0x7f1000c3;

      public static final int design_srl_header_update_today = 0x7f1000c4;

      public static final int distribution_activity_title = 0x7f1000c5;

      public static final int distribution_go_dtb = 0x7f1000c6;

      public static final int down_all_cancel = 0x7f1000c7;

      public static final int down_all_select = 0x7f1000c8;

      public static final int down_cancel = 0x7f1000c9;

      public static final int down_cancel_all_select = 0x7f1000ca;

      public static final int down_delete = 0x7f1000cb;

      public static final int down_ok = 0x7f1000cc;

      public static final int down_size_format = 0x7f1000cd;

      public static final int down_video_desc_format = 0x7f1000ce;

      public static final int download_audio = 0x7f1000cf;

      public static final int download_count_format = 0x7f1000d0;

      public static final int download_course = 0x7f1000d1;

      public static final int download_downloading = 0x7f1000d2;

      public static final int download_file = 0x7f1000d3;

      public static final int download_folder_desc_format = 0x7f1000d4;

      public static final int download_library = 0x7f1000d5;

      public static final int download_my_downloaded = 0x7f1000d6;

      public static final int download_my_downloading = 0x7f1000d7;

      public static final int download_pause = 0x7f1000d8;

      public static final int download_read_status_read = 0x7f1000d9;

      public static final int download_read_status_unread = 0x7f1000da;

      public static final int download_speed_format = 0x7f1000db;

      public static final int download_video = 0x7f1000dc;

      public static final int download_waiting = 0x7f1000dd;

      public static final int dummy_button = 0x7f1000de;

      public static final int dummy_content = 0x7f1000df;

      public static final int fab_transformation_scrim_behavior = 0x7f1000e0;

      public static final int fab_transformation_sheet_behavior = 0x7f1000e1;

      public static final int fps = 0x7f1000e2;

      public static final int fri = 0x7f1000e3;

      public static final int full_screen = 0x7f1000e4;

      public static final int gravity_center = 0x7f1000e5;

      public static final int gravity_left = 0x7f1000e6;

      public static final int gravity_right = 0x7f1000e7;

      public static final int hands_up_forbid = 0x7f1000e8;

      public static final int hands_up_user = 0x7f1000e9;

      public static final int handsup_user_list = 0x7f1000ea;

      public static final int hide_bottom_view_on_scroll_behavior = 0x7f1000eb;

      public static final int ijkplayer_dummy = 0x7f1000ec;

      public static final int image = 0x7f1000ed;

      /**
       * The entry index jumps here from 0xed (image) to 0xf0. 0x7f1000ee and 0x7f1000ef have no name
       * in this class, so any arithmetic that crosses this point lands on an unnamed ID.
       */
      public static final int interactive_class_about_cancel = 0x7f1000f0;

      public static final int interactive_class_all_lift = 0x7f1000f1;

      public static final int interactive_class_answerer_choose_question = 0x7f1000f2;

      public static final int interactive_class_answerer_count = 0x7f1000f3;

      public static final int interactive_class_answerer_countdown = 0x7f1000f4;

      public static final int interactive_class_answerer_countdown_suffix = 0x7f1000f5;

      public static final int interactive_class_answerer_detail = 0x7f1000f6;

      public static final int interactive_class_answerer_end = 0x7f1000f7;

      public static final int interactive_class_answerer_endanswer = 0x7f1000f8;

      public static final int interactive_class_answerer_endtime_close = 0x7f1000f9;

      public static final int interactive_class_answerer_endtime_countdown = 0x7f1000fa;

      public static final int interactive_class_answerer_judgement = 0x7f1000fb;

      public static final int interactive_class_answerer_judgement_error = 0x7f1000fc;

      public static final int interactive_class_answerer_modify = 0x7f1000fd;

      public static final int interactive_class_answerer_myanswer = 0x7f1000fe;

      public static final int interactive_class_answerer_publish_count = 0x7f1000ff;

      public static final int interactive_class_answerer_publish_submit_count = 0x7f100100;

      public static final int interactive_class_answerer_record = 0x7f100101;

      public static final int interactive_class_answerer_remark_hint = 0x7f100102;

      public static final int interactive_class_answerer_right = 0x7f100103;

      public static final int interactive_class_answerer_right_rate = 0x7f100104;

      public static final int interactive_class_answerer_setting_edit_tip = 0x7f100105;

      public static final int interactive_class_answerer_show_answer = 0x7f100106;

      public static final int interactive_class_answerer_submit = 0x7f100107;

      public static final int interactive_class_answerer_submit_count = 0x7f100108;

      public static final int interactive_class_answerer_submit_fail = 0x7f100109;

      public static final int interactive_class_answerer_submit_success = 0x7f10010a;

      public static final int interactive_class_answerer_type = 0x7f10010b;

      public static final int interactive_class_back = 0x7f10010c;

      public static final int interactive_class_blocked_user_free_all = 0x7f10010d;

      public static final int interactive_class_board_layout = 0x7f10010e;

      public static final int interactive_class_browser_class_not_start_tips = 0x7f10010f;

      public static final int interactive_class_browser_close_btn_cancel = 0x7f100110;

      public static final int interactive_class_browser_close_btn_close = 0x7f100111;

      public static final int interactive_class_browser_close_center_tips = 0x7f100112;

      public static final int interactive_class_browser_close_top_tips = 0x7f100113;

      public static final int interactive_class_browser_input_url_tips = 0x7f100114;

      public static final int interactive_class_browser_not_open_tips = 0x7f100115;

      public static final int interactive_class_browser_publish = 0x7f100116;

      public static final int interactive_class_browser_publish_tips = 0x7f100117;

      public static final int interactive_class_browser_take_back = 0x7f100118;

      public static final int interactive_class_browser_title = 0x7f100119;

      public static final int interactive_class_btn_cancel = 0x7f10011a;

      public static final int interactive_class_btn_set_down = 0x7f10011b;

      public static final int interactive_class_camera_class_not_start = 0x7f10011c;

      public static final int interactive_class_camera_not_up_seat = 0x7f10011d;

      public static final int interactive_class_cancel = 0x7f10011e;

      public static final int interactive_class_chat = 0x7f10011f;

      public static final int interactive_class_close = 0x7f100120;

      public static final int interactive_class_closed_by_server = 0x7f100121;

      public static final int interactive_class_closed_by_teacher = 0x7f100122;

      public static final int interactive_class_closed_class_not_start_error = 0x7f100123;

      public static final int interactive_class_confirm = 0x7f100124;

      public static final int interactive_class_current_seat_full_part1 = 0x7f100125;

      public static final int interactive_class_current_seat_full_part2 = 0x7f100126;

      public static final int interactive_class_end_class = 0x7f100127;

      public static final int interactive_class_enter_room = 0x7f100128;

      public static final int interactive_class_enter_room_success = 0x7f100129;

      public static final int interactive_class_exit_student_label = 0x7f10012a;

      public static final int interactive_class_exit_teacher_exp = 0x7f10012b;

      public static final int interactive_class_exit_teacher_label = 0x7f10012c;

      public static final int interactive_class_exit_teacher_non_exp = 0x7f10012d;

      public static final int interactive_class_forbid_hands_up = 0x7f10012e;

      public static final int interactive_class_forbid_send_message = 0x7f10012f;

      public static final int interactive_class_gallery_layout = 0x7f100130;

      public static final int interactive_class_group_all_dissolve = 0x7f100131;

      public static final int interactive_class_group_all_dissolve_tips = 0x7f100132;

      public static final int interactive_class_group_cancel = 0x7f100133;

      public static final int interactive_class_group_manage_add_group = 0x7f100134;

      public static final int interactive_class_group_manage_confirm = 0x7f100135;

      public static final int interactive_class_group_manage_disjoint = 0x7f100136;

      public static final int interactive_class_group_manage_join_group = 0x7f100137;

      public static final int interactive_class_group_manage_title = 0x7f100138;

      public static final int interactive_class_group_next_step = 0x7f100139;

      public static final int interactive_class_group_set_count_tips = 0x7f10013a;

      public static final int interactive_class_group_settings = 0x7f10013b;

      public static final int interactive_class_group_unit = 0x7f10013c;

      public static final int interactive_class_hands_up = 0x7f10013d;

      public static final int interactive_class_hands_up_agree = 0x7f10013e;

      public static final int interactive_class_hands_up_disagree = 0x7f10013f;

      public static final int interactive_class_hands_up_pls = 0x7f100140;

      public static final int interactive_class_hans_up_from_student = 0x7f100141;

      public static final int interactive_class_i_know = 0x7f100142;

      public static final int interactive_class_loading_background_description = 0x7f100143;

      public static final int interactive_class_login_conflict = 0x7f100144;

      public static final int interactive_class_login_conflict_tip = 0x7f100145;

      public static final int interactive_class_microphone_class_not_not_start = 0x7f100146;

      public static final int interactive_class_microphone_not_up_seat = 0x7f100147;

      public static final int interactive_class_mute_all_student = 0x7f100148;

      public static final int interactive_class_net_bad = 0x7f100149;

      public static final int interactive_class_net_good = 0x7f10014a;

      public static final int interactive_class_net_normal = 0x7f10014b;

      public static final int interactive_class_net_terrible = 0x7f10014c;

      public static final int interactive_class_network_init_status = 0x7f10014d;

      public static final int interactive_class_network_reminder = 0x7f10014e;

      public static final int interactive_class_network_tips_level_1 = 0x7f10014f;

      public static final int interactive_class_network_tips_level_2 = 0x7f100150;

      public static final int interactive_class_network_tips_level_3 = 0x7f100151;

      public static final int interactive_class_network_tips_level_4 = 0x7f100152;

      public static final int interactive_class_network_tips_level_5 = 0x7f100153;

      public static final int interactive_class_not_support_enter_room = 0x7f100154;

      public static final int interactive_class_open_speak_by_teacher = 0x7f100155;

      public static final int interactive_class_over = 0x7f100156;

      public static final int interactive_class_over_exp = 0x7f100157;

      public static final int interactive_class_record = 0x7f100158;

      public static final int interactive_class_record_continue = 0x7f100159;

      public static final int interactive_class_record_hint = 0x7f10015a;

      public static final int interactive_class_record_new = 0x7f10015b;

      public static final int interactive_class_record_off = 0x7f10015c;

      public static final int interactive_class_record_on = 0x7f10015d;

      public static final int interactive_class_record_paused = 0x7f10015e;

      public static final int interactive_class_record_recording = 0x7f10015f;

      public static final int interactive_class_record_restart_hint = 0x7f100160;

      public static final int interactive_class_record_short_term = 0x7f100161;

      public static final int interactive_class_reenter = 0x7f100162;

      public static final int interactive_class_reminder_forbid_chat = 0x7f100163;

      public static final int interactive_class_reminder_un_forbid_chat = 0x7f100164;

      public static final int interactive_class_seat_down_tips = 0x7f100165;

      public static final int interactive_class_seat_up_tips = 0x7f100166;

      public static final int interactive_class_speak_apply_agree = 0x7f100167;

      public static final int interactive_class_speak_apply_deny_limit = 0x7f100168;

      public static final int interactive_class_speak_apply_disagree = 0x7f100169;

      public static final int interactive_class_speak_apply_res_result = 0x7f10016a;

      public static final int interactive_class_start_class = 0x7f10016b;

      public static final int interactive_class_teacher_in = 0x7f10016c;

      public static final int interactive_class_timeout_label = 0x7f10016d;

      public static final int interactive_class_timer_publish = 0x7f10016e;

      public static final int interactive_class_timer_reset = 0x7f10016f;

      public static final int interactive_class_timer_revoke = 0x7f100170;

      public static final int interactive_class_timer_setted_answer = 0x7f100171;

      public static final int interactive_class_timer_setting_answer = 0x7f100172;

      public static final int interactive_class_toast_hands_up_allowed = 0x7f100173;

      public static final int interactive_class_toast_hands_up_forbidden = 0x7f100174;

      public static final int interactive_class_tool_box_answerer = 0x7f100175;

      public static final int interactive_class_tool_box_open_browser = 0x7f100176;

      public static final int interactive_class_tool_box_responder = 0x7f100177;

      public static final int interactive_class_tool_box_small_blackboard = 0x7f100178;

      public static final int interactive_class_tool_box_timer = 0x7f100179;

      public static final int interactive_class_un_forbid_hands_up = 0x7f10017a;

      public static final int interactive_class_unmute_all_student = 0x7f10017b;

      public static final int interactive_class_user_list = 0x7f10017c;

      public static final int interactive_class_video_menu_more_assist_camera = 0x7f10017d;

      public static final int interactive_class_video_menu_more_assist_camera_back = 0x7f10017e;

      public static final int interactive_class_video_menu_more_auth_draw_back = 0x7f10017f;

      public static final int interactive_class_video_menu_more_close_camera = 0x7f100180;

      public static final int interactive_class_video_menu_more_close_mic = 0x7f100181;

      public static final int interactive_class_video_menu_more_draw_auth = 0x7f100182;

      public static final int interactive_class_video_menu_more_kick_out = 0x7f100183;

      public static final int interactive_class_video_menu_more_move_to_blackboard = 0x7f100184;

      public static final int interactive_class_video_menu_more_move_to_seat = 0x7f100185;

      public static final int interactive_class_video_menu_more_only_audio = 0x7f100186;

      public static final int interactive_class_video_menu_more_open_camera = 0x7f100187;

      public static final int interactive_class_video_menu_more_open_mic = 0x7f100188;

      public static final int interactive_class_video_menu_more_open_video = 0x7f100189;

      public static final int interactive_class_video_menu_more_ppt_auth = 0x7f10018a;

      public static final int interactive_class_video_menu_more_ppt_auth_back = 0x7f10018b;

      public static final int interactive_class_video_menu_more_resolution_1080 = 0x7f10018c;

      public static final int interactive_class_video_menu_more_resolution_360p = 0x7f10018d;

      public static final int interactive_class_video_menu_more_resolution_720 = 0x7f10018e;

      public static final int interactive_class_video_menu_more_resolution_high = 0x7f10018f;

      public static final int interactive_class_video_menu_more_resolution_low = 0x7f100190;

      public static final int interactive_class_video_menu_more_srceen_share = 0x7f100191;

      public static final int interactive_class_video_menu_more_srceen_share_back = 0x7f100192;

      public static final int interactive_class_video_menu_more_switch_camera = 0x7f100193;

      public static final int interactive_loss_rate = 0x7f100194;

      public static final int interactive_net_status = 0x7f100195;

      public static final int kick_out_tips = 0x7f100196;

      public static final int kicked_out_tips = 0x7f100197;

      public static final int live_agree = 0x7f100198;

      public static final int live_announcement = 0x7f100199;

      public static final int live_announcement_hint = 0x7f10019a;

      public static final int live_announcement_none = 0x7f10019b;

      public static final int live_announcement_url_hint = 0x7f10019c;

      public static final int live_announcement_view_url_hint = 0x7f10019d;

      public static final int live_assistent = 0x7f10019e;

      public static final int live_audio_room_error = 0x7f10019f;

      public static final int live_award = 0x7f1001a0;

      public static final int live_beauty_filter = 0x7f1001a1;

      public static final int live_camera = 0x7f1001a2;

      public static final int live_camera_off = 0x7f1001a3;

      public static final int live_camera_on = 0x7f1001a4;

      public static final int live_cancel = 0x7f1001a5;

      public static final int live_cancel_private_chat = 0x7f1001a6;

      public static final int live_cant_draw = 0x7f1001a7;

      public static final int live_cant_draw_class_not_start = 0x7f1001a8;

      public static final int live_chat_copy = 0x7f1001a9;

      public static final int live_chat_delete = 0x7f1001aa;

      public static final int live_chat_filter = 0x7f1001ab;

      public static final int live_chat_filtered = 0x7f1001ac;

      public static final int live_chat_recall = 0x7f1001ad;

      public static final int live_chat_sticky = 0x7f1001ae;

      public static final int live_chat_sticky_cancel = 0x7f1001af;

      public static final int live_chat_sticky_click_watch_pic = 0x7f1001b0;

      public static final int live_chat_translate = 0x7f1001b1;

      public static final int live_close_speaking = 0x7f1001b2;

      public static final int live_close_video = 0x7f1001b3;

      public static final int live_cloud_record = 0x7f1001b4;

      public static final int live_cloud_record_setting = 0x7f1001b5;

      public static final int live_cloud_record_setting_content = 0x7f1001b6;

      public static final int live_cloud_record_setting_end = 0x7f1001b7;

      public static final int live_cloud_record_start = 0x7f1001b8;

      public static final int live_cloud_recording = 0x7f1001b9;

      public static final int live_cloud_recording_content = 0x7f1001ba;

      public static final int live_confirm = 0x7f1001bb;

      public static final int live_disagree = 0x7f1001bc;

      public static final int live_edit = 0x7f1001bd;

      public static final int live_end_timer = 0x7f1001be;

      public static final int live_enter_deny = 0x7f1001bf;

      public static final int live_enter_live_room = 0x7f1001c0;

      public static final int live_enter_room = 0x7f1001c1;

      public static final int live_exit_hint_confirm = 0x7f1001c2;

      public static final int live_exit_hint_content = 0x7f1001c3;

      public static final int live_exit_hint_end_class_and_exit = 0x7f1001c4;

      public static final int live_exit_hint_title = 0x7f1001c5;

      public static final int live_forbid_raise_hand = 0x7f1001c6;

      public static final int live_forbid_send_message = 0x7f1001c7;

      public static final int live_force_speak_closed_by_server = 0x7f1001c8;

      public static final int live_force_speak_tip_all = 0x7f1001c9;

      public static final int live_force_speak_tip_audio = 0x7f1001ca;

      public static final int live_force_speak_tip_video = 0x7f1001cb;

      public static final int live_frequent_error = 0x7f1001cc;

      public static final int live_frequent_error_camera = 0x7f1001cd;

      public static final int live_frequent_error_line = 0x7f1001ce;

      public static final int live_frequent_error_resolution = 0x7f1001cf;

      public static final int live_frequent_error_switch_camera = 0x7f1001d0;

      public static final int live_frequent_error_switch_ppt = 0x7f1001d1;

      public static final int live_full_screen = 0x7f1001d2;

      public static final int live_hand_up_error = 0x7f1001d3;

      public static final int live_help = 0x7f1001d4;

      public static final int live_host_unknow = 0x7f1001d5;

      public static final int live_i_got_it = 0x7f1001d6;

      public static final int live_i_know = 0x7f1001d7;

      public static final int live_image_loading = 0x7f1001d8;

      public static final int live_image_loading_fail = 0x7f1001d9;

      public static final int live_image_save = 0x7f1001da;

      public static final int live_image_uploading = 0x7f1001db;

      public static final int live_invite_speak_tip = 0x7f1001dc;

      public static final int live_loading = 0x7f1001dd;

      public static final int live_loading_more = 0x7f1001de;

      public static final int live_loading_support = 0x7f1001df;

      public static final int live_login_conflict_tip = 0x7f1001e0;

      public static final int live_media_group_fail = 0x7f1001e1;

      public static final int live_media_speak_apply_agree = 0x7f1001e2;

      public static final int live_media_speak_apply_disagree = 0x7f1001e3;

      public static final int live_media_speak_apply_timeout = 0x7f1001e4;

      public static final int live_media_speak_applying = 0x7f1001e5;

      public static final int live_media_speak_closed_by_server = 0x7f1001e6;

      public static final int live_media_speak_closed_by_teacher = 0x7f1001e7;

      public static final int live_media_student_fail = 0x7f1001e8;

      public static final int live_media_visitor_fail = 0x7f1001e9;

      public static final int live_message_le = 0x7f1001ea;

      public static final int live_mic = 0x7f1001eb;

      public static final int live_mic_off = 0x7f1001ec;

      public static final int live_mic_off_by_teacher = 0x7f1001ed;

      public static final int live_mic_on = 0x7f1001ee;

      public static final int live_mic_on_by_teacher = 0x7f1001ef;

      public static final int live_mobile_network_confirm = 0x7f1001f0;

      public static final int live_mobile_network_hint = 0x7f1001f1;

      public static final int live_mobile_network_hint_less = 0x7f1001f2;

      public static final int live_network_tips_level_1 = 0x7f1001f3;

      public static final int live_network_tips_level_2 = 0x7f1001f4;

      public static final int live_network_tips_level_3 = 0x7f1001f5;

      public static final int live_no_camera_mic_permission = 0x7f1001f6;

      public static final int live_no_camera_permission = 0x7f1001f7;

      public static final int live_no_media_permission = 0x7f1001f8;

      public static final int live_no_mic_permission = 0x7f1001f9;

      public static final int live_no_online_chat = 0x7f1001fa;

      public static final int live_no_write_permission = 0x7f1001fb;

      public static final int live_not_support_beauty_filter = 0x7f1001fc;

      public static final int live_on_line_user_count = 0x7f1001fd;

      public static final int live_on_line_user_count_dialog = 0x7f1001fe;

      public static final int live_open_video = 0x7f1001ff;

      public static final int live_optional_input = 0x7f100200;

      public static final int live_outof_video_resolution_high_tip = 0x7f100201;

      public static final int live_outof_video_resolution_low_tip = 0x7f100202;

      public static final int live_override_error = 0x7f100203;

      public static final int live_overspread = 0x7f100204;

      public static final int live_pad_kickout = 0x7f100205;

      public static final int live_pad_kickout_tip = 0x7f100206;

      public static final int live_pad_switch_local = 0x7f100207;

      public static final int live_pad_switch_sync = 0x7f100208;

      public static final int live_pad_sync_video_ppt = 0x7f100209;

      public static final int live_ppt = 0x7f10020a;

      public static final int live_ppt_clear_all = 0x7f10020b;

      public static final int live_ppt_empty = 0x7f10020c;

      public static final int live_ppt_manage = 0x7f10020d;

      public static final int live_ppt_title = 0x7f10020e;

      public static final int live_presenter = 0x7f10020f;

      public static final int live_presenter_hint = 0x7f100210;

      public static final int live_publish = 0x7f100211;

      public static final int live_queueing = 0x7f100212;

      public static final int live_quiz_close = 0x7f100213;

      public static final int live_quiz_dialog_cancel = 0x7f100214;

      public static final int live_quiz_dialog_confirm = 0x7f100215;

      public static final int live_quiz_dialog_tip = 0x7f100216;

      public static final int live_quiz_title = 0x7f100217;

      public static final int live_recorder_camera_switch_off = 0x7f100218;

      public static final int live_recorder_pretty_filter_off = 0x7f100219;

      public static final int live_recorder_pretty_filter_on = 0x7f10021a;

      public static final int live_recorder_switch_camera = 0x7f10021b;

      public static final int live_recorder_title = 0x7f10021c;

      public static final int live_remove = 0x7f10021d;

      public static final int live_retry = 0x7f10021e;

      public static final int live_retry_suggestion = 0x7f10021f;

      public static final int live_roll_call_answer = 0x7f100220;

      public static final int live_roll_call_count_down = 0x7f100221;

      public static final int live_room_cloud_record_permission_forbid = 0x7f100222;

      public static final int live_room_document_control_permission_forbid = 0x7f100223;

      public static final int live_room_document_upload_permission_forbid = 0x7f100224;

      public static final int live_room_forbid_and_kick_permission_forbid = 0x7f100225;

      public static final int live_room_network_reminder = 0x7f100226;

      public static final int live_room_new_chat_message = 0x7f100227;

      public static final int live_room_not_support_beautify = 0x7f100228;

      public static final int live_room_notice_permission_forbid = 0x7f100229;

      public static final int live_room_paint_permission_forbid = 0x7f10022a;

      public static final int live_room_ppt_load_error = 0x7f10022b;

      public static final int live_room_ppt_switch = 0x7f10022c;

      public static final int live_room_ppt_switch_confirm = 0x7f10022d;

      public static final int live_room_private_chat_cancel = 0x7f10022e;

      public static final int live_room_private_chat_with_name = 0x7f10022f;

      public static final int live_room_question_answer_text = 0x7f100230;

      public static final int live_room_question_tool_countDown = 0x7f100231;

      public static final int live_room_question_tool_rightAnswer = 0x7f100232;

      public static final int live_room_question_tool_submit = 0x7f100233;

      public static final int live_room_speak_apply_res_result = 0x7f100234;

      public static final int live_room_switch = 0x7f100235;

      public static final int live_room_teacher_absent = 0x7f100236;

      public static final int live_room_x86_not_supported = 0x7f100237;

      public static final int live_save = 0x7f100238;

      public static final int live_saved = 0x7f100239;

      public static final int live_send_message = 0x7f10023a;

      public static final int live_set_auth_drawing = 0x7f10023b;

      public static final int live_set_to_presenter = 0x7f10023c;

      public static final int live_setting = 0x7f10023d;

      public static final int live_setting_camera_forbid_all = 0x7f10023e;

      public static final int live_setting_camera_forbid_all_audio = 0x7f10023f;

      public static final int live_setting_camera_forbid_raise_hand = 0x7f100240;

      public static final int live_setting_camera_switch = 0x7f100241;

      public static final int live_setting_camera_switch_back = 0x7f100242;

      public static final int live_setting_camera_switch_front = 0x7f100243;

      public static final int live_setting_definition = 0x7f100244;

      public static final int live_setting_definition_1080 = 0x7f100245;

      public static final int live_setting_definition_720 = 0x7f100246;

      public static final int live_setting_definition_high = 0x7f100247;

      public static final int live_setting_definition_low = 0x7f100248;

      public static final int live_setting_link_type = 0x7f100249;

      public static final int live_setting_link_type_down1 = 0x7f10024a;

      public static final int live_setting_link_type_down2 = 0x7f10024b;

      public static final int live_setting_link_type_up1 = 0x7f10024c;

      public static final int live_setting_link_type_up2 = 0x7f10024d;

      public static final int live_setting_ppt = 0x7f10024e;

      public static final int live_setting_ppt_remark = 0x7f10024f;

      public static final int live_setting_ppt_view_type_anim = 0x7f100250;

      public static final int live_setting_ppt_view_type_static = 0x7f100251;

      public static final int live_setting_ppt_view_type_switch = 0x7f100252;

      public static final int live_speaker_dialog = 0x7f100253;

      public static final int live_speakers_max_video_exceed = 0x7f100254;

      public static final int live_student_auth_drawing = 0x7f100255;

      public static final int live_student_no_auth_drawing = 0x7f100256;

      public static final int live_sweet_hint = 0x7f100257;

      public static final int live_switch_definitions = 0x7f100258;

      public static final int live_switch_link_type_error = 0x7f100259;

      public static final int live_teacher = 0x7f10025a;

      public static final int live_teacher_hint = 0x7f10025b;

      public static final int live_teacher_in = 0x7f10025c;

      public static final int live_teacher_not_in = 0x7f10025d;

      public static final int live_unset_auth_drawing = 0x7f10025e;

      public static final int live_unset_presenter = 0x7f10025f;

      public static final int live_upload_fail = 0x7f100260;

      public static final int live_upload_new_file = 0x7f100261;

      public static final int live_uploading = 0x7f100262;

      public static final int live_video_on = 0x7f100263;

      public static final int live_waiting_speak_apply_agree = 0x7f100264;

      public static final int load_cost = 0x7f100265;

      public static final int lp_class_already_start_hint = 0x7f100266;

      public static final int lp_class_assistant_permission_update = 0x7f100267;

      public static final int lp_class_end_hint = 0x7f100268;

      public static final int lp_class_start_hint = 0x7f100269;

      public static final int lp_forbid_chat_hint = 0x7f10026a;

      public static final int lp_override_class_end = 0x7f10026b;

      public static final int lp_override_class_start = 0x7f10026c;

      public static final int lp_override_classroom = 0x7f10026d;

      public static final int lp_override_cloud_record = 0x7f10026e;

      public static final int lp_override_role_teacher = 0x7f10026f;

      public static final int lp_override_role_teacher_or_assistant = 0x7f100270;

      public static final int lp_override_role_teacher_or_assistant_has_permission = 0x7f100271;

      public static final int lp_recorder_hint = 0x7f100272;

      public static final int main_app_name = 0x7f100273;

      public static final int main_appoint_course = 0x7f100274;

      public static final int main_assemble = 0x7f100275;

      public static final int main_books = 0x7f100276;

      public static final int main_community = 0x7f100277;

      public static final int main_course_list = 0x7f100278;

      public static final int main_exit_confirm = 0x7f100279;

      public static final int main_learn_calendar = 0x7f10027a;

      public static final int main_library = 0x7f10027b;

      public static final int main_login_or_register = 0x7f10027c;

      public static final int main_my_learn_course = 0x7f10027d;

      public static final int main_news = 0x7f10027e;

      public static final int main_one_to_one = 0x7f10027f;

      public static final int main_search = 0x7f100280;

      public static final int main_select_course = 0x7f100281;

      public static final int main_sign_status_init = 0x7f100282;

      public static final int main_sign_status_signed = 0x7f100283;

      public static final int main_tab_1 = 0x7f100284;

      public static final int main_tab_2 = 0x7f100285;

      public static final int main_tab_3 = 0x7f100286;

      public static final int main_tab_4 = 0x7f100287;

      public static final int main_tab_5 = 0x7f100288;

      public static final int main_teachers = 0x7f100289;

      public static final int main_vip_append = 0x7f10028a;

      public static final int main_vip_open = 0x7f10028b;

      public static final int maxnum = 0x7f10028c;

      public static final int md_back_label = 0x7f10028d;

      public static final int md_cancel_label = 0x7f10028e;

      public static final int md_choose_label = 0x7f10028f;

      public static final int md_custom_label = 0x7f100290;

      public static final int md_done_label = 0x7f100291;

      public static final int md_error_label = 0x7f100292;

      public static final int md_presets_label = 0x7f100293;

      public static final int md_storage_perm_error = 0x7f100294;

      public static final int minnum = 0x7f100295;

      public static final int mon = 0x7f100296;

      public static final int mtrl_chip_close_icon_content_description = 0x7f100297;

      public static final int new_chat_message = 0x7f100298;

      public static final int new_folder = 0x7f100299;

      public static final int online_user_count = 0x7f10029a;

      public static final int open_camera_failure = 0x7f10029b;

      public static final int pad_camera_closed = 0x7f10029c;

      public static final int pad_class_answer_time_out = 0x7f10029d;

      public static final int pad_class_net_desc_default = 0x7f10029e;

      public static final int pad_class_set_presenter = 0x7f10029f;

      public static final int pad_class_start_tip = 0x7f1002a0;

      public static final int pad_class_you = 0x7f1002a1;

      public static final int pad_leave_room_single_speaker = 0x7f1002a2;

      public static final int pad_leave_room_teacher = 0x7f1002a3;

      public static final int pad_no_history_msg = 0x7f1002a4;

      public static final int pad_not_onseat = 0x7f1002a5;

      public static final int password_toggle_content_description = 0x7f1002a6;

      public static final int path_password_eye = 0x7f1002a7;

      public static final int path_password_eye_mask_strike_through = 0x7f1002a8;

      public static final int path_password_eye_mask_visible = 0x7f1002a9;

      public static final int path_password_strike_through = 0x7f1002aa;

      public static final int permission_camera_denied = 0x7f1002ab;

      public static final int permission_storage_denied = 0x7f1002ac;

      public static final int private_chat = 0x7f1002ad;

      public static final int public_activity_account_verify = 0x7f1002ae;

      public static final int public_activity_title_about = 0x7f1002af;

      public static final int public_activity_title_certifie = 0x7f1002b0;

      public static final int public_activity_title_current_version = 0x7f1002b1;

      public static final int public_activity_title_feedback = 0x7f1002b2;

      public static final int public_activity_title_forget_pwd = 0x7f1002b3;

      public static final int public_activity_title_logoff = 0x7f1002b4;

      public static final int public_activity_title_logoff_confirm = 0x7f1002b5;

      public static final int public_activity_title_set_pwd = 0x7f1002b6;

      public static final int public_activity_title_settings = 0x7f1002b7;

      public static final int public_activity_title_supervision = 0x7f1002b8;

      public static final int public_agree_logoff = 0x7f1002b9;

      public static final int public_app_name = 0x7f1002ba;

      public static final int public_app_service = 0x7f1002bb;

      public static final int public_bind_phone = 0x7f1002bc;

      public static final int public_bind_phone_success = 0x7f1002bd;

      public static final int public_check_code = 0x7f1002be;

      public static final int public_check_phone = 0x7f1002bf;

      public static final int public_check_pwd = 0x7f1002c0;

      public static final int public_check_pwd_again = 0x7f1002c1;

      public static final int public_clear_cache = 0x7f1002c2;

      public static final int public_code = 0x7f1002c3;

      public static final int public_code_hint = 0x7f1002c4;

      public static final int public_code_login = 0x7f1002c5;

      public static final int public_collect_cancel_success = 0x7f1002c6;

      public static final int public_collect_status_collected = 0x7f1002c7;

      public static final int public_collect_status_un_collect = 0x7f1002c8;

      public static final int public_collect_success = 0x7f1002c9;

      public static final int public_coupon_rule = 0x7f1002ca;

      public static final int public_course_type = 0x7f1002cb;

      public static final int public_date = 0x7f1002cc;

      public static final int public_date_range = 0x7f1002cd;

      public static final int public_end_time = 0x7f1002ce;

      public static final int public_fmt_bind_phone = 0x7f1002cf;

      public static final int public_follow = 0x7f1002d0;

      public static final int public_forget_pwd = 0x7f1002d1;

      public static final int public_forget_pwd_btn = 0x7f1002d2;

      public static final int public_format_coupon_date_range = 0x7f1002d3;

      public static final int public_format_coupon_fixed_days = 0x7f1002d4;

      public static final int public_get = 0x7f1002d5;

      public static final int public_get_code_fmt = 0x7f1002d6;

      public static final int public_go_certified = 0x7f1002d7;

      public static final int public_has_certified = 0x7f1002d8;

      public static final int public_i_known = 0x7f1002d9;

      public static final int public_id_number = 0x7f1002da;

      public static final int public_id_number_confirm = 0x7f1002db;

      public static final int public_id_number_hint = 0x7f1002dc;

      public static final int public_id_number_input_warning = 0x7f1002dd;

      public static final int public_limit = 0x7f1002de;

      public static final int public_login = 0x7f1002df;

      public static final int public_login_by_pwd = 0x7f1002e0;

      public static final int public_login_protect_protocol = 0x7f1002e1;

      public static final int public_login_protocol = 0x7f1002e2;

      public static final int public_login_register_protocol = 0x7f1002e3;

      public static final int public_login_success = 0x7f1002e4;

      public static final int public_logoff = 0x7f1002e5;

      public static final int public_logoff_confirm = 0x7f1002e6;

      public static final int public_logoff_giveup = 0x7f1002e7;

      public static final int public_logoff_hint = 0x7f1002e8;

      public static final int public_logoff_title = 0x7f1002e9;

      public static final int public_long_press_save = 0x7f1002ea;

      public static final int public_mobile = 0x7f1002eb;

      public static final int public_new_pwd = 0x7f1002ec;

      public static final int public_new_pwd_again_hint = 0x7f1002ed;

      public static final int public_new_pwd_confirm = 0x7f1002ee;

      public static final int public_new_pwd_hint = 0x7f1002ef;

      public static final int public_oauth_login = 0x7f1002f0;

      public static final int public_opening = 0x7f1002f1;

      public static final int public_phone = 0x7f1002f2;

      public static final int public_phone_hint = 0x7f1002f3;

      public static final int public_pwd = 0x7f1002f4;

      public static final int public_pwd_again_hint = 0x7f1002f5;

      public static final int public_pwd_hint = 0x7f1002f6;

      public static final int public_pwd_input_text_hint = 0x7f1002f7;

      public static final int public_qq = 0x7f1002f8;

      public static final int public_real_name = 0x7f1002f9;

      public static final int public_real_name_hint = 0x7f1002fa;

      public static final int public_register_auto = 0x7f1002fb;

      public static final int public_renew = 0x7f1002fc;

      public static final int public_reset = 0x7f1002fd;

      public static final int public_search_course = 0x7f1002fe;

      public static final int public_send_sms_code_success = 0x7f1002ff;

      public static final int public_set_pwd = 0x7f100300;

      public static final int public_share_img_create = 0x7f100301;

      public static final int public_share_img_save = 0x7f100302;

      public static final int public_skip = 0x7f100303;

      public static final int public_sort_common = 0x7f100304;

      public static final int public_sort_hot = 0x7f100305;

      public static final int public_sort_new = 0x7f100306;

      public static final int public_sort_price_asc = 0x7f100307;

      public static final int public_sort_price_desc = 0x7f100308;

      public static final int public_start_time = 0x7f100309;

      public static final int public_submit = 0x7f10030a;

      public static final int public_supervision = 0x7f10030b;

      public static final int public_take_from_album = 0x7f10030c;

      public static final int public_today = 0x7f10030d;

      public static final int public_vip = 0x7f10030e;

      public static final int public_wechat = 0x7f10030f;

      public static final int qa_append_apply = 0x7f100310;

      public static final int qa_cancel_publish = 0x7f100311;

      public static final int qa_copy_question = 0x7f100312;

      public static final int qa_edit = 0x7f100313;

      public static final int qa_input_answer = 0x7f100314;

      public static final int qa_input_question = 0x7f100315;

      public static final int qa_publish = 0x7f100316;

      public static final int qa_published = 0x7f100317;

      public static final int qa_replay = 0x7f100318;

      public static final int qa_to_answer = 0x7f100319;

      public static final int qa_to_publish = 0x7f10031a;

      public static final int quiz_close = 0x7f10031b;

      public static final int quiz_dialog_cancel = 0x7f10031c;

      public static final int quiz_dialog_close_tip = 0x7f10031d;

      public static final int quiz_dialog_confirm = 0x7f10031e;

      public static final int quiz_dialog_tip = 0x7f10031f;

      public static final int quiz_title = 0x7f100320;

      public static final int remove_from_class = 0x7f100321;

      public static final int responder = 0x7f100322;

      public static final int responder_cancel = 0x7f100323;

      public static final int responder_count_down = 0x7f100324;

      public static final int responder_count_down_tip = 0x7f100325;

      public static final int responder_finish = 0x7f100326;

      public static final int responder_nobody_rob = 0x7f100327;

      public static final int responder_nobody_rob_student = 0x7f100328;

      public static final int responder_publish_success = 0x7f100329;

      public static final int responder_publish_tip = 0x7f10032a;

      public static final int responder_reset = 0x7f10032b;

      public static final int responder_review_record = 0x7f10032c;

      public static final int responder_student_prepare_tip = 0x7f10032d;

      public static final int sat = 0x7f10032e;

      public static final int sbb_active_group = 0x7f10032f;

      public static final int sbb_all_take_back = 0x7f100330;

      public static final int sbb_capture_tip = 0x7f100331;

      public static final int sbb_clear_all_shape_tip = 0x7f100332;

      public static final int sbb_close = 0x7f100333;

      public static final int sbb_close_all_window_in_publish_status = 0x7f100334;

      public static final int sbb_close_confirm = 0x7f100335;

      public static final int sbb_commit = 0x7f100336;

      public static final int sbb_count_down = 0x7f100337;

      public static final int sbb_count_down_tip = 0x7f100338;

      public static final int sbb_counting_down_sec_time = 0x7f100339;

      public static final int sbb_current_page_owner = 0x7f10033a;

      public static final int sbb_edit_again = 0x7f10033b;

      public static final int sbb_input_count_down_tip = 0x7f10033c;

      public static final int sbb_owner_name = 0x7f10033d;

      public static final int sbb_publish = 0x7f10033e;

      public static final int sbb_republish = 0x7f10033f;

      public static final int sbb_revoke = 0x7f100340;

      public static final int sbb_revoke_hint = 0x7f100341;

      public static final int sbb_show_nickname = 0x7f100342;

      public static final int sbb_student_revoke_tip = 0x7f100343;

      public static final int sbb_submit_close_tip = 0x7f100344;

      public static final int sbb_take_back = 0x7f100345;

      public static final int sbb_unactive_group = 0x7f100346;

      public static final int sd_disable = 0x7f100347;

      public static final int sdk_ijkplayer_default_date = 0x7f100348;

      public static final int search_menu_title = 0x7f100349;

      public static final int seat_full = 0x7f10034a;

      public static final int seek_cost = 0x7f10034b;

      public static final int seek_load_cost = 0x7f10034c;

      public static final int set_time = 0x7f10034d;

      public static final int small_blackboard = 0x7f10034e;

      public static final int srl_component_falsify = 0x7f10034f;

      public static final int srl_content_empty = 0x7f100350;

      public static final int srl_footer_failed = 0x7f100351;

      public static final int srl_footer_finish = 0x7f100352;

      public static final int srl_footer_loading = 0x7f100353;

      public static final int srl_footer_nothing = 0x7f100354;

      public static final int srl_footer_pulling = 0x7f100355;

      public static final int srl_footer_refreshing = 0x7f100356;

      public static final int srl_footer_release = 0x7f100357;

      public static final int srl_header_failed = 0x7f100358;

      public static final int srl_header_finish = 0x7f100359;

      public static final int srl_header_loading = 0x7f10035a;

      public static final int srl_header_pulling = 0x7f10035b;

      public static final int srl_header_refreshing = 0x7f10035c;

      public static final int srl_header_release = 0x7f10035d;

      public static final int srl_header_secondary = 0x7f10035e;

      public static final int srl_header_update = 0x7f10035f;

      public static final int status_bar_notification_info_overflow = 0x7f100360;

      public static final int string_blacklist = 0x7f100361;

      public static final int string_board_add_tips = 0x7f100362;

      public static final int string_board_del_info = 0x7f100363;

      public static final int string_board_del_tips = 0x7f100364;

      public static final int string_board_error = 0x7f100365;

      public static final int string_board_title = 0x7f100366;

      public static final int string_button_tips = 0x7f100367;

      public static final int string_code_ppt_whiteboard_error_add = 0x7f100368;

      public static final int string_code_ppt_whiteboard_error_delete = 0x7f100369;

      public static final int string_complete = 0x7f10036a;

      public static final int string_core_ppt_whiteboard_limit_add = 0x7f10036b;

      public static final int string_core_ppt_whiteboard_limit_delete = 0x7f10036c;

      public static final int string_core_ppt_whiteboard_not_support = 0x7f10036d;

      public static final int string_edit = 0x7f10036e;

      public static final int string_expression_report_me_title = 0x7f10036f;

      public static final int string_expression_report_title = 0x7f100370;

      public static final int string_expression_share_select_student = 0x7f100371;

      public static final int string_expression_share_title = 0x7f100372;

      public static final int string_gc_user_loading = 0x7f100373;

      public static final int string_group = 0x7f100374;

      public static final int string_interactive_class_remove_baacklist = 0x7f100375;

      public static final int string_live_uisdk_forbid_all_false = 0x7f100376;

      public static final int string_live_uisdk_forbid_all_true = 0x7f100377;

      public static final int string_live_uisdk_forbid_group_false = 0x7f100378;

      public static final int string_live_uisdk_forbid_group_true = 0x7f100379;

      public static final int string_notice_cancel_edit = 0x7f10037a;

      public static final int string_notice_context_error = 0x7f10037b;

      public static final int string_notice_context_none = 0x7f10037c;

      public static final int string_notice_context_suss = 0x7f10037d;

      public static final int string_notice_edit_info = 0x7f10037e;

      public static final int string_notice_group = 0x7f10037f;

      public static final int string_notice_group_none = 0x7f100380;

      public static final int string_notice_group_title = 0x7f100381;

      public static final int string_notice_link_tips = 0x7f100382;

      public static final int string_notice_save_send = 0x7f100383;

      public static final int string_notice_url_hint = 0x7f100384;

      public static final int string_red_credit = 0x7f100385;

      public static final int string_red_have = 0x7f100386;

      public static final int string_red_jb = 0x7f100387;

      public static final int string_red_ms = 0x7f100388;

      public static final int string_red_name = 0x7f100389;

      public static final int string_red_none = 0x7f10038a;

      public static final int string_red_not = 0x7f10038b;

      public static final int string_red_not_bottom = 0x7f10038c;

      public static final int string_red_ranking = 0x7f10038d;

      public static final int string_standard_answer = 0x7f10038e;

      public static final int sun = 0x7f10038f;

      public static final int takephoto = 0x7f100390;

      public static final int tcp_speed = 0x7f100391;

      public static final int thu = 0x7f100392;

      public static final int timer = 0x7f100393;

      public static final int timer_continue = 0x7f100394;

      public static final int timer_countdown = 0x7f100395;

      public static final int timer_countup = 0x7f100396;

      public static final int timer_error_tip = 0x7f100397;

      public static final int timer_pause = 0x7f100398;

      public static final int timer_pause_tip = 0x7f100399;

      public static final int timer_restart = 0x7f10039a;

      public static final int timer_start = 0x7f10039b;

      public static final int timer_type = 0x7f10039c;

      public static final int title_activity_live_room_pad = 0x7f10039d;

      public static final int tue = 0x7f10039e;

      public static final int un_active_user = 0x7f10039f;

      /**
       * The entry index jumps here from 0x39f (un_active_user) to 0x3a5. 0x7f1003a0 through 0x7f1003a4
       * have no name in this class.
       */
      public static final int user = 0x7f1003a5;

      public static final int v_cache = 0x7f1003a6;

      public static final int vdec = 0x7f1003a7;

      public static final int video_data_loading = 0x7f1003a8;

      public static final int video_is_loading = 0x7f1003a9;

      /**
       * Highest entry index, 0x3aa = 938, so indexes 0 to 938 span 939 slots. Minus the 2 + 5 unnamed
       * slots at the two jumps, that gives 932 named strings.
       */
      public static final int wed = 0x7f1003aa;

      /**
       * The constructor is private and the class is final, so no instance or subclass can be made
       * outside this class. It serves only as a holder for the constants above.
       */
      private string() {}
    }
}
