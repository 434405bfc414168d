package com.nj.baijiayun.module_download;

/**
 * One int constant per view id name declared in the app's XML resources, so code can write
 * R$id.tv_title where a layout wrote @+id/tv_title. Each field is static final with a literal
 * value, so javac copies the number into every class that reads it. A changed value reaches those
 * classes only after they are recompiled, and a stale number makes findViewById return null or a
 * different view. Being compile-time constants, the fields can also serve as case labels in a
 * switch over View.getId(), where two equal values would stop compilation.
 */
public final class R$id {
  /**
   * Android resource ids hold the package in the top byte, the type in the next byte and the entry
   * in the low 16 bits. 2131296256 is 0x7F090000: package 0x7F, type 0x09, entry 0. Every value
   * here shares the 0x7F09 prefix, so only the low 16 bits tell the ids apart. All of them are
   * positive and above 0x7F000000, so none equals View.NO_ID (-1) or 0, which Android treats as no
   * resource.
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
  
  /**
   * None (2131296271) and none (2131297297) are separate ids. Java names are case-sensitive, and a
   * view declared under one name is not found through the other.
   */
  public static final int None = 2131296271;
  
  public static final int Rotate = 2131296272;
  
  public static final int SHIFT = 2131296273;
  
  public static final int SYM = 2131296274;
  
  public static final int Scale = 2131296275;
  
  public static final int Scale2 = 2131296276;
  
  public static final int Translate = 2131296277;
  
  /**
   * Names are ordered as case-sensitive text, capitals before lowercase. ALT through Translate
   * take 2131296256 to 2131296277, and accessibility_action_clickable_span only follows at
   * 2131296278.
   */
  public static final int accessibility_action_clickable_span = 2131296278;
  
  /**
   * The numeric suffix does not predict the value because names sort as text. _0 is 2131296279 and
   * _1 is 2131296280, but _10 follows at 2131296281, and _2 only comes at 2131296291, after _19.
   */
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
  
  /**
   * The values are not contiguous. appWebView is 2131296443 and async is 2131296446, so 2131296444
   * and 2131296445 match no field here. A neighbour's value plus one is not a valid way to derive
   * an id; read the field by name.
   */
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
  
  public static final int bottom_line = 2131296479;
  
  public static final int brush_container = 2131296480;
  
  public static final int btnAlbumSelected = 2131296481;
  
  /**
   * btnConfirm is 2131296482 and btn_confirm is 2131296484. The two names do not refer to the same
   * view.
   */
  public static final int btnConfirm = 2131296482;
  
  public static final int btn_cancel = 2131296483;
  
  public static final int btn_confirm = 2131296484;
  
  public static final int btn_dialog_ok = 2131296485;
  
  public static final int btn_exit_login = 2131296486;
  
  public static final int btn_reb_phb_close = 2131296488;
  
  public static final int btn_rotate = 2131296489;
  
  public static final int btn_submit = 2131296490;
  
  public static final int btn_upgrade = 2131296491;
  
  public static final int buttonPanel = 2131296492;
  
  public static final int bvp_layout_indicator = 2131296493;
  
  public static final int cancel_action = 2131296495;
  
  public static final int cb_delete = 2131296497;
  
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
  
  public static final int cl_bottom = 2131296531;
  
  public static final int cl_group_window_footer = 2131296534;
  
  public static final int cl_oauth_login = 2131296537;
  
  public static final int cl_root = 2131296539;
  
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
  
  /**
   * course_detail_close_iv is 2131296565 and this field is 2131296573. The seven numbers between
   * them have no field here.
   */
  public static final int course_name_tv = 2131296573;
  
  /**
   * Nine numbers, 2131296574 to 2131296582, are skipped before this value.
   */
  public static final int course_vertical_line = 2131296583;
  
  public static final int course_vertical_recyclerView = 2131296584;
  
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
  
  /**
   * The 1080 entry comes before 720 (2131296699 against 2131296700) because the order is textual.
   * A number inside a name carries no size or rank into the id value.
   */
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
  
  /**
   * 2131296725 and 2131296726 are skipped after dialog_timer_tv_risk.
   */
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
  
  /**
   * 2131296750 and 2131296751 are skipped after end_private_chat_btn.
   */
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
  
  public static final int fl_chat = 2131296784;
  
  public static final int fl_content = 2131296785;
  
  public static final int fl_extra = 2131296786;
  
  public static final int fl_group_window_header = 2131296787;
  
  public static final int fl_left_padding_contianr = 2131296788;
  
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
  
  /**
   * Any value here whose top byte is 2 or more, as 0x7F is, is accepted as the key of
   * View.setTag(int, Object). Keys without a package byte make that call throw
   * IllegalArgumentException, so a tag key should be a field of this kind rather than a literal.
   */
  public static final int glide_custom_view_target_tag = 2131296875;
  
  public static final int golden_light_iv = 2131296876;
  
  public static final int gone = 2131296877;
  
  public static final int grid = 2131296879;
  
  public static final int group_divider = 2131296883;
  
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
  
  /**
   * ivBack (2131297040), iv_back (2131297058), img_back (2131296921) and back_img (2131296459) are
   * four distinct ids.
   */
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
  
  public static final int iv_add = 2131297052;
  
  public static final int iv_announcement_not_image = 2131297053;
  
  public static final int iv_app_cover = 2131297054;
  
  public static final int iv_app_icon = 2131297055;
  
  public static final int iv_attr_icon = 2131297057;
  
  public static final int iv_back = 2131297058;
  
  public static final int iv_board_add = 2131297059;
  
  public static final int iv_camera = 2131297060;
  
  public static final int iv_chat = 2131297062;
  
  public static final int iv_chat_single = 2131297063;
  
  public static final int iv_check = 2131297064;
  
  public static final int iv_check_right = 2131297065;
  
  public static final int iv_check_wrong = 2131297066;
  
  public static final int iv_clock = 2131297067;
  
  public static final int iv_close = 2131297068;
  
  public static final int iv_collect = 2131297069;
  
  public static final int iv_course = 2131297072;
  
  public static final int iv_courseware = 2131297074;
  
  public static final int iv_cover = 2131297075;
  
  public static final int iv_double_ann_down = 2131297077;
  
  public static final int iv_exp_close = 2131297079;
  
  public static final int iv_exp_left = 2131297080;
  
  public static final int iv_exp_right = 2131297081;
  
  public static final int iv_exp_share = 2131297082;
  
  public static final int iv_file_type = 2131297083;
  
  public static final int iv_folder = 2131297084;
  
  public static final int iv_gc_item_user_list_state = 2131297085;
  
  public static final int iv_gc_user_list_cancle = 2131297086;
  
  public static final int iv_group_expand = 2131297087;
  
  public static final int iv_head = 2131297088;
  
  public static final int iv_interactive_class_blacklist_icon = 2131297092;
  
  public static final int iv_interactive_class_down_icon = 2131297093;
  
  public static final int iv_interactive_class_up_icon = 2131297094;
  
  public static final int iv_item_online_partent_state = 2131297096;
  
  public static final int iv_judgement_type = 2131297097;
  
  public static final int iv_left = 2131297098;
  
  public static final int iv_mic = 2131297100;
  
  public static final int iv_option = 2131297103;
  
  public static final int iv_option_right = 2131297104;
  
  public static final int iv_option_wrong = 2131297105;
  
  public static final int iv_pb_chat_switch = 2131297106;
  
  public static final int iv_phb_bg = 2131297107;
  
  public static final int iv_ppt_clear_icon = 2131297108;
  
  public static final int iv_ppt_delete = 2131297109;
  
  public static final int iv_ppt_switch = 2131297110;
  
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
  
  public static final int iv_sign_up = 2131297126;
  
  public static final int iv_speak_apply = 2131297127;
  
  public static final int iv_speaker = 2131297128;
  
  public static final int iv_sub = 2131297129;
  
  public static final int iv_toolbox = 2131297130;
  
  public static final int iv_top = 2131297131;
  
  public static final int iv_type = 2131297132;
  
  public static final int iv_userlist = 2131297134;
  
  public static final int iv_video_placeholder = 2131297135;
  
  public static final int iv_video_placeholder_only_audio = 2131297136;
  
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
  
  public static final int ll_container = 2131297169;
  
  public static final int ll_content = 2131297170;
  
  public static final int ll_flow_contailner = 2131297173;
  
  public static final int ll_fragment_red_title = 2131297174;
  
  public static final int ll_interactive_class_blacklist = 2131297176;
  
  public static final int ll_item_jingxi_red_packet_top = 2131297177;
  
  public static final int ll_judgement_container = 2131297178;
  
  public static final int ll_judgement_type = 2131297179;
  
  public static final int ll_layout_group = 2131297180;
  
  public static final int ll_options_container = 2131297181;
  
  public static final int ll_ppt = 2131297182;
  
  public static final int ll_ppt_ok = 2131297183;
  
  public static final int ll_preview_container = 2131297184;
  
  public static final int ll_red_credit = 2131297186;
  
  public static final int ll_rule = 2131297189;
  
  public static final int ll_search_histroy = 2131297190;
  
  public static final int ll_show_container = 2131297192;
  
  public static final int ll_tab = 2131297194;
  
  public static final int ll_time_range = 2131297199;
  
  public static final int ll_type = 2131297201;
  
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
  
  /**
   * magic_indicator is 2131297223, so the ten numbers from 2131297224 to 2131297233 have no field
   * here.
   */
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
  
  /**
   * Differs from None at 2131296271. Using the wrong case finds another view or null.
   */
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
  
  public static final int pb_download = 2131297326;
  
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
  
  public static final int pgr = 2131297340;
  
  public static final int picture_download_btn = 2131297341;
  
  public static final int pin = 2131297342;
  
  public static final int plv_video = 2131297343;
  
  public static final int popLayoutId = 2131297344;
  
  public static final int positive_txt = 2131297345;
  
  public static final int pptContainer = 2131297346;
  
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
  
  /**
   * recyclerView (2131297414) and recycler_view (2131297415) are two ids one apart. A view
   * declared with one is not reachable through the other.
   */
  public static final int recyclerView = 2131297414;
  
  public static final int recycler_view = 2131297415;
  
  public static final int red_point_iv = 2131297416;
  
  public static final int refreshLayout = 2131297417;
  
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
  
  public static final int rl_ppt_switch = 2131297466;
  
  public static final int rl_red_packet = 2131297467;
  
  public static final int rl_red_rob = 2131297468;
  
  public static final int rl_refresh = 2131297469;
  
  public static final int rl_remark = 2131297470;
  
  public static final int rl_setting_definition_webrtc = 2131297471;
  
  public static final int rl_window_tool = 2131297472;
  
  public static final int rlv_interactive_class_blacklist = 2131297473;
  
  public static final int rlv_shape_list = 2131297474;
  
  public static final int rootLayout = 2131297475;
  
  public static final int round = 2131297476;
  
  public static final int roundView = 2131297477;
  
  public static final int round_rect = 2131297478;
  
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
  
  /**
   * scrollView, scroll_view and scrollview are three ids: 2131297521, 2131297522 and 2131297524.
   */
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
  
  public static final int tabLayout = 2131297587;
  
  public static final int tabMode = 2131297588;
  
  public static final int tab_text = 2131297589;
  
  public static final int tabbar = 2131297591;
  
  public static final int table = 2131297592;
  
  /**
   * The tag_ names are ids too, running from 2131297593 to 2131297601. As setTag keys they each
   * keep a separate slot, because no two numbers are equal.
   */
  public static final int tag_accessibility_actions = 2131297593;
  
  public static final int tag_accessibility_clickable_spans = 2131297594;
  
  public static final int tag_accessibility_heading = 2131297595;
  
  public static final int tag_accessibility_pane_title = 2131297596;
  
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
  
  /**
   * tvTitle (2131297653), tv_title (2131297869) and title (2131297620) each need their own lookup.
   */
  public static final int tvTitle = 2131297653;
  
  public static final int tvVideo = 2131297654;
  
  public static final int tv_1 = 2131297655;
  
  public static final int tv_2 = 2131297656;
  
  public static final int tv_3 = 2131297657;
  
  /**
   * tv_activity_title follows at 2131297664, so 2131297659 to 2131297663 are unused in this class.
   */
  public static final int tv_abstract = 2131297658;
  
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
  
  /**
   * tv_app_name is 2131297678, so the eight numbers up to 2131297686 are skipped before this
   * value.
   */
  public static final int tv_author = 2131297687;
  
  public static final int tv_auto_register = 2131297688;
  
  public static final int tv_back = 2131297689;
  
  public static final int tv_bjplayer_item_center_definition = 2131297690;
  
  public static final int tv_bjplayer_main_container = 2131297691;
  
  public static final int tv_bottom = 2131297693;
  
  public static final int tv_browse_num = 2131297694;
  
  public static final int tv_caching = 2131297699;
  
  public static final int tv_cancel = 2131297701;
  
  public static final int tv_chat_single = 2131297703;
  
  public static final int tv_close_tip = 2131297704;
  
  public static final int tv_collect = 2131297705;
  
  public static final int tv_conetnt = 2131297707;
  
  public static final int tv_confirm = 2131297708;
  
  public static final int tv_content = 2131297709;
  
  public static final int tv_copyright = 2131297710;
  
  public static final int tv_count = 2131297711;
  
  public static final int tv_count_right = 2131297712;
  
  public static final int tv_count_wrong = 2131297713;
  
  public static final int tv_countdown = 2131297714;
  
  public static final int tv_countup = 2131297715;
  
  public static final int tv_course_desc = 2131297720;
  
  public static final int tv_course_name = 2131297721;
  
  public static final int tv_course_screen_title = 2131297723;
  
  public static final int tv_course_type = 2131297725;
  
  public static final int tv_course_vip = 2131297726;
  
  public static final int tv_current_mobile_number = 2131297727;
  
  public static final int tv_date = 2131297728;
  
  public static final int tv_day = 2131297730;
  
  public static final int tv_delete = 2131297731;
  
  public static final int tv_detail = 2131297733;
  
  public static final int tv_dialog_info = 2131297734;
  
  public static final int tv_dialog_title = 2131297735;
  
  public static final int tv_disagree = 2131297736;
  
  public static final int tv_dlg_debug_stream = 2131297737;
  
  public static final int tv_double_ann_info = 2131297738;
  
  public static final int tv_download_count = 2131297739;
  
  public static final int tv_download_size = 2131297740;
  
  public static final int tv_download_speed = 2131297741;
  
  public static final int tv_download_status = 2131297742;
  
  public static final int tv_download_time = 2131297743;
  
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
  
  public static final int tv_group_name = 2131297758;
  
  public static final int tv_hint = 2131297761;
  
  public static final int tv_id_number = 2131297764;
  
  public static final int tv_interactive_online_titsle = 2131297767;
  
  public static final int tv_interactive_remove_all_blacklist = 2131297768;
  
  public static final int tv_item_online_child_title = 2131297770;
  
  public static final int tv_item_online_partent_number = 2131297771;
  
  public static final int tv_item_online_partent_title = 2131297772;
  
  public static final int tv_jingxi_rp_icon = 2131297773;
  
  public static final int tv_jingxi_rp_top_coin = 2131297774;
  
  public static final int tv_jingxi_rp_top_name = 2131297775;
  
  public static final int tv_judgement = 2131297777;
  
  public static final int tv_judgement_type = 2131297778;
  
  public static final int tv_last_course = 2131297779;
  
  public static final int tv_level = 2131297785;
  
  public static final int tv_login_by_code = 2131297787;
  
  public static final int tv_login_by_pwd = 2131297788;
  
  public static final int tv_logo = 2131297789;
  
  public static final int tv_menu = 2131297791;
  
  public static final int tv_min_high = 2131297792;
  
  public static final int tv_min_low = 2131297793;
  
  public static final int tv_more = 2131297794;
  
  public static final int tv_name = 2131297795;
  
  public static final int tv_no_answer = 2131297796;
  
  public static final int tv_online_group_title = 2131297798;
  
  public static final int tv_open_by_other_app = 2131297799;
  
  public static final int tv_option = 2131297800;
  
  public static final int tv_option_right = 2131297801;
  
  public static final int tv_option_wrong = 2131297802;
  
  public static final int tv_options = 2131297803;
  
  public static final int tv_persons = 2131297807;
  
  public static final int tv_phone = 2131297808;
  
  public static final int tv_ppt_ok = 2131297809;
  
  public static final int tv_price = 2131297810;
  
  public static final int tv_price_discount = 2131297811;
  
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
  
  public static final int tv_right_answer = 2131297835;
  
  public static final int tv_risk = 2131297836;
  
  public static final int tv_roll_call_answer = 2131297837;
  
  public static final int tv_roll_call_tip = 2131297838;
  
  public static final int tv_second_high = 2131297840;
  
  public static final int tv_second_low = 2131297841;
  
  public static final int tv_select_all = 2131297844;
  
  public static final int tv_selected = 2131297846;
  
  public static final int tv_setting_answer = 2131297848;
  
  public static final int tv_share = 2131297849;
  
  public static final int tv_share_item_title = 2131297851;
  
  public static final int tv_share_profit = 2131297852;
  
  public static final int tv_share_tip = 2131297853;
  
  public static final int tv_show_answer = 2131297854;
  
  public static final int tv_standard_answer = 2131297857;
  
  public static final int tv_status_read = 2131297860;
  
  public static final int tv_submit = 2131297861;
  
  public static final int tv_submit_count = 2131297862;
  
  public static final int tv_time = 2131297866;
  
  public static final int tv_time_start = 2131297868;
  
  public static final int tv_title = 2131297869;
  
  public static final int tv_today = 2131297870;
  
  public static final int tv_top = 2131297871;
  
  public static final int tv_type_limitation = 2131297873;
  
  public static final int tv_use_time = 2131297874;
  
  public static final int tv_version = 2131297876;
  
  public static final int tv_version_name = 2131297877;
  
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
  
  public static final int user_list_tv = 2131297901;
  
  public static final int user_name_tv = 2131297902;
  
  public static final int user_tab = 2131297903;
  
  public static final int v_bjplayer_item_divider = 2131297904;
  
  public static final int value = 2131297905;
  
  public static final int vertical = 2131297906;
  
  public static final int view = 2131297907;
  
  public static final int view2 = 2131297908;
  
  public static final int viewPager = 2131297909;
  
  public static final int view_bottom = 2131297911;
  
  public static final int view_div = 2131297914;
  
  public static final int view_dotted = 2131297915;
  
  public static final int view_gap = 2131297917;
  
  public static final int view_group_color = 2131297918;
  
  public static final int view_hand_countdown = 2131297919;
  
  public static final int view_interactive_record_pause = 2131297921;
  
  public static final int view_interactive_record_stop = 2131297922;
  
  public static final int view_line = 2131297924;
  
  public static final int view_list_split_line = 2131297926;
  
  public static final int view_mid_line = 2131297929;
  
  public static final int view_oauth_login_text = 2131297930;
  
  public static final int view_offset_helper = 2131297931;
  
  public static final int view_placeholder_top = 2131297933;
  
  public static final int view_qq_parent = 2131297934;
  
  public static final int view_root = 2131297936;
  
  public static final int view_share_profit = 2131297941;
  
  public static final int view_tv_more = 2131297943;
  
  public static final int view_wechat_parent = 2131297946;
  
  public static final int visible = 2131297947;
  
  /**
   * vp (2131297948), vp_main (2131297949), main_vp (2131297234), vp_pager (2131297951) and
   * viewPager (2131297909) are all different ids.
   */
  public static final int vp = 2131297948;
  
  public static final int vp_main = 2131297949;
  
  public static final int vp_month = 2131297950;
  
  public static final int vp_pager = 2131297951;
  
  public static final int vp_week = 2131297952;
  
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
  
  /**
   * The bare prefix sorts first. window_text_size is 2131298120 and window_text_size_12 is
   * 2131298121. The _80 pair ends at 2131298144, before window_text_size_text at 2131298145.
   */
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
  
  /**
   * Same textual order: _1080 is 2131298197, _360p is 2131298198 and _720 is 2131298199, with
   * _high and _low after them.
   */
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
  
  /**
   * Highest value in the class: 2131298221 is 0x7F0907AD, entry 1965. The 1760 fields cover
   * entries 0 to 1965, so 206 numbers in that range have no field here.
   */
  public static final int zhou_default_image_tag_id = 2131298221;
  
  /**
   * The private constructor prevents instances. The class exists only for its static fields, which
   * are read without an instance, and being final it cannot be subclassed.
   */
  private R$id() {}
}
