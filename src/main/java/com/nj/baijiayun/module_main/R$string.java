package com.nj.baijiayun.module_main;

/**
 * Each field holds an Android resource id for one string, and the fields are listed alphabetically
 * by name. The ids rise with that order, so a field's place in the list matches its id. Code
 * elsewhere reads these values through Resources lookups. Changing a number here without changing
 * the resource table it indexes makes those lookups return the wrong string or fail.
 */
public final class R$string {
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
  private R$string() {
  }
}
