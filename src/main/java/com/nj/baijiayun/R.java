package com.nj.baijiayun;

public final class R {

    public static final class id {

        public static final int ALT = 0x7f090000;
        public static final int CTRL = 0x7f090001;
        public static final int CommonFilterContentView = 0x7f090002;
        public static final int CommonFixedTabIndicator = 0x7f090003;
        public static final int CropOverlayView = 0x7f090004;
        public static final int FUNCTION = 0x7f090005;
        public static final int FixedBehind = 0x7f090006;
        public static final int FixedFront = 0x7f090007;
        public static final int Flip = 0x7f090008;
        public static final int Full = 0x7f090009;
        public static final int Half = 0x7f09000a;
        public static final int ImageView_image = 0x7f09000b;
        public static final int Jump = 0x7f09000c;
        public static final int META = 0x7f09000d;
        public static final int MatchLayout = 0x7f09000e;
        public static final int None = 0x7f09000f;
        public static final int Rotate = 0x7f090010;
        public static final int SHIFT = 0x7f090011;
        public static final int SYM = 0x7f090012;
        public static final int Scale = 0x7f090013;
        public static final int Scale2 = 0x7f090014;
        public static final int Translate = 0x7f090015;
        public static final int accessibility_action_clickable_span = 0x7f090016;
        public static final int accessibility_custom_action_0 = 0x7f090017;
        public static final int accessibility_custom_action_1 = 0x7f090018;
        public static final int accessibility_custom_action_10 = 0x7f090019;
        public static final int accessibility_custom_action_11 = 0x7f09001a;
        public static final int accessibility_custom_action_12 = 0x7f09001b;
        public static final int accessibility_custom_action_13 = 0x7f09001c;
        public static final int accessibility_custom_action_14 = 0x7f09001d;
        public static final int accessibility_custom_action_15 = 0x7f09001e;
        public static final int accessibility_custom_action_16 = 0x7f09001f;
        public static final int accessibility_custom_action_17 = 0x7f090020;
        public static final int accessibility_custom_action_18 = 0x7f090021;
        public static final int accessibility_custom_action_19 = 0x7f090022;
        public static final int accessibility_custom_action_2 = 0x7f090023;
        public static final int accessibility_custom_action_20 = 0x7f090024;
        public static final int accessibility_custom_action_21 = 0x7f090025;
        public static final int accessibility_custom_action_22 = 0x7f090026;
        public static final int accessibility_custom_action_23 = 0x7f090027;
        public static final int accessibility_custom_action_24 = 0x7f090028;
        public static final int accessibility_custom_action_25 = 0x7f090029;
        public static final int accessibility_custom_action_26 = 0x7f09002a;
        public static final int accessibility_custom_action_27 = 0x7f09002b;
        public static final int accessibility_custom_action_28 = 0x7f09002c;
        public static final int accessibility_custom_action_29 = 0x7f09002d;
        public static final int accessibility_custom_action_3 = 0x7f09002e;
        public static final int accessibility_custom_action_30 = 0x7f09002f;
        public static final int accessibility_custom_action_31 = 0x7f090030;
        public static final int accessibility_custom_action_4 = 0x7f090031;
        public static final int accessibility_custom_action_5 = 0x7f090032;
        public static final int accessibility_custom_action_6 = 0x7f090033;
        public static final int accessibility_custom_action_7 = 0x7f090034;
        public static final int accessibility_custom_action_8 = 0x7f090035;
        public static final int accessibility_custom_action_9 = 0x7f090036;
        public static final int action0 = 0x7f090037;
        public static final int action_bar = 0x7f090038;
        public static final int action_bar_activity_content = 0x7f090039;
        public static final int action_bar_container = 0x7f09003a;
        public static final int action_bar_root = 0x7f09003b;
        public static final int action_bar_spinner = 0x7f09003c;
        public static final int action_bar_subtitle = 0x7f09003d;
        public static final int action_bar_title = 0x7f09003e;
        public static final int action_container = 0x7f09003f;
        public static final int action_context_bar = 0x7f090040;
        public static final int action_divider = 0x7f090041;
        public static final int action_image = 0x7f090042;
        public static final int action_menu_divider = 0x7f090043;
        public static final int action_menu_presenter = 0x7f090044;
        public static final int action_mode_bar = 0x7f090045;
        public static final int action_mode_bar_stub = 0x7f090046;
        public static final int action_mode_close_button = 0x7f090047;
        public static final int action_text = 0x7f090048;
        public static final int actionbarLayoutId = 0x7f090049;
        public static final int actions = 0x7f09004a;
        public static final int active_listview = 0x7f09004b;
        public static final int activit_photo_selected_folders_container_fl = 0x7f09004c;
        public static final int activity_bitmap_setting_bar = 0x7f09004d;
        public static final int activity_bitmap_setting_clear = 0x7f09004e;
        public static final int activity_bitmap_setting_down_layer = 0x7f09004f;
        public static final int activity_bitmap_setting_to_bottom = 0x7f090050;
        public static final int activity_bitmap_setting_to_top = 0x7f090051;
        public static final int activity_bitmap_setting_up_layer = 0x7f090052;
        public static final int activity_chooser_view_content = 0x7f090053;
        public static final int activity_dialog_question_tool = 0x7f090054;
        public static final int activity_dialog_question_tool_pad = 0x7f090055;
        public static final int activity_dialog_timer = 0x7f090056;
        public static final int activity_dialog_timer_pad = 0x7f090057;
        public static final int activity_group_class_full_container = 0x7f090058;
        public static final int activity_group_class_left_tool_container = 0x7f090059;
        public static final int activity_group_class_menu_container = 0x7f09005a;
        public static final int activity_group_class_menu_container_second_template = 0x7f09005b;
        public static final int activity_group_class_popup_window_container = 0x7f09005c;
        public static final int activity_group_class_reminderlayer = 0x7f09005d;
        public static final int activity_group_class_room_background_container = 0x7f09005e;
        public static final int activity_group_class_root_container = 0x7f09005f;
        public static final int activity_group_class_root_layout = 0x7f090060;
        public static final int activity_group_class_status_bar_container = 0x7f090061;
        public static final int activity_group_class_sv_dev = 0x7f090062;
        public static final int activity_group_class_sync_container = 0x7f090063;
        public static final int activity_group_class_tv_log = 0x7f090064;
        public static final int activity_group_class_video_container = 0x7f090065;
        public static final int activity_group_class_video_drag_container = 0x7f090066;
        public static final int activity_group_class_video_menu_container = 0x7f090067;
        public static final int activity_live_room_background_container = 0x7f090068;
        public static final int activity_live_room_bottom_left = 0x7f090069;
        public static final int activity_live_room_bottom_right = 0x7f09006a;
        public static final int activity_live_room_center_anchor = 0x7f09006b;
        public static final int activity_live_room_chat = 0x7f09006c;
        public static final int activity_live_room_chat_drawer = 0x7f09006d;
        public static final int activity_live_room_cloud_record = 0x7f09006e;
        public static final int activity_live_room_container = 0x7f09006f;
        public static final int activity_live_room_error = 0x7f090070;
        public static final int activity_live_room_loading = 0x7f090071;
        public static final int activity_live_room_new_message_reminder = 0x7f090072;
        public static final int activity_live_room_new_message_reminder_container = 0x7f090073;
        public static final int activity_live_room_pad_background = 0x7f090074;
        public static final int activity_live_room_pad_room_chat_container = 0x7f090075;
        public static final int activity_live_room_pad_room_error_container = 0x7f090076;
        public static final int activity_live_room_pad_room_full_screen_container = 0x7f090077;
        public static final int activity_live_room_pad_room_interaction_container = 0x7f090078;
        public static final int activity_live_room_pad_room_left_container = 0x7f090079;
        public static final int activity_live_room_pad_room_main_video_container = 0x7f09007a;
        public static final int activity_live_room_pad_room_ppt_container = 0x7f09007b;
        public static final int activity_live_room_pad_room_right_container = 0x7f09007c;
        public static final int activity_live_room_pad_room_speaker_video_container = 0x7f09007d;
        public static final int activity_live_room_pad_room_top_container = 0x7f09007e;
        public static final int activity_live_room_pad_room_top_parent = 0x7f09007f;
        public static final int activity_live_room_pad_room_videos_container = 0x7f090080;
        public static final int activity_live_room_ppt_left = 0x7f090081;
        public static final int activity_live_room_question_answer = 0x7f090082;
        public static final int activity_live_room_red_packet = 0x7f090083;
        public static final int activity_live_room_red_packet_pad = 0x7f090084;
        public static final int activity_live_room_right = 0x7f090085;
        public static final int activity_live_room_speakers_container = 0x7f090086;
        public static final int activity_live_room_top = 0x7f090087;
        public static final int activity_photo_edit_crop_photo = 0x7f090088;
        public static final int activity_photo_selected_folders_list = 0x7f090089;
        public static final int activity_photo_selected_photos_list = 0x7f09008a;
        public static final int activity_photo_selected_preview_tv = 0x7f09008b;
        public static final int activity_photo_selected_toggle_folders_tv = 0x7f09008c;
        public static final int activity_photo_selected_toggler_folder_container_ll = 0x7f09008d;
        public static final int activity_preview_bottom_bar = 0x7f09008e;
        public static final int activity_preview_photos_checkbox = 0x7f09008f;
        public static final int activity_show_toast = 0x7f090090;
        public static final int activity_toast_text = 0x7f090091;
        public static final int activity_toolbar_box = 0x7f090092;
        public static final int activity_toolbar_box_image = 0x7f090093;
        public static final int activity_toolbar_brush = 0x7f090094;
        public static final int activity_toolbar_brush_image = 0x7f090095;
        public static final int activity_toolbar_color_panel = 0x7f090096;
        public static final int activity_toolbar_color_panel_image = 0x7f090097;
        public static final int activity_toolbar_courseware = 0x7f090098;
        public static final int activity_toolbar_courseware_image = 0x7f090099;
        public static final int activity_toolbar_eraser = 0x7f09009a;
        public static final int activity_toolbar_eraser_image = 0x7f09009b;
        public static final int activity_toolbar_graph = 0x7f09009c;
        public static final int activity_toolbar_graph_image = 0x7f09009d;
        public static final int activity_toolbar_laser = 0x7f09009e;
        public static final int activity_toolbar_laser_image = 0x7f09009f;
        public static final int activity_toolbar_marker = 0x7f0900a0;
        public static final int activity_toolbar_marker_image = 0x7f0900a1;
        public static final int activity_toolbar_selector = 0x7f0900a2;
        public static final int activity_toolbar_selector_image = 0x7f0900a3;
        public static final int activity_toolbar_split_line = 0x7f0900a4;
        public static final int activity_toolbar_word = 0x7f0900a5;
        public static final int activity_toolbar_word_image = 0x7f0900a6;
        public static final int add = 0x7f0900a7;
        public static final int add_courseware_btn = 0x7f0900a8;
        public static final int aec_aec = 0x7f0900a9;
        public static final int aec_aecm = 0x7f0900aa;
        public static final int aec_conference = 0x7f0900ab;
        public static final int aec_default = 0x7f0900ac;
        public static final int aec_unchanged = 0x7f0900ad;
        public static final int aecm_ear_piece = 0x7f0900ae;
        public static final int aecm_loud_ear_piece = 0x7f0900af;
        public static final int aecm_loud_speaker_phone = 0x7f0900b0;
        public static final int aecm_quiet_or_headset = 0x7f0900b1;
        public static final int aecm_speaker_phone = 0x7f0900b2;
        public static final int agree_hand_up_iv = 0x7f0900b3;
        public static final int alertTitle = 0x7f0900b4;
        public static final int all = 0x7f0900b5;
        public static final int always = 0x7f0900b6;
        public static final int anim_ppt_error_description = 0x7f0900b7;
        public static final int anim_ppt_error_negative_btn = 0x7f0900b8;
        public static final int anim_ppt_error_positive_btn = 0x7f0900b9;
        public static final int anim_ppt_error_suggestion = 0x7f0900ba;
        public static final int appWebView = 0x7f0900bb;
        public static final int assemble_include = 0x7f0900bc;
        public static final int assemble_view = 0x7f0900bd;
        public static final int async = 0x7f0900be;
        public static final int audio_source_camcorder = 0x7f0900bf;
        public static final int audio_source_communication = 0x7f0900c0;
        public static final int audio_source_default = 0x7f0900c1;
        public static final int audio_source_downlink = 0x7f0900c2;
        public static final int audio_source_mic = 0x7f0900c3;
        public static final int audio_source_recognition = 0x7f0900c4;
        public static final int audio_source_uplink = 0x7f0900c5;
        public static final int audio_source_voice_call = 0x7f0900c6;
        public static final int auto = 0x7f0900c7;
        public static final int award_medal_iv = 0x7f0900c8;
        public static final int award_start_iv = 0x7f0900c9;
        public static final int award_view = 0x7f0900ca;
        public static final int back_img = 0x7f0900cb;
        public static final int badge_view = 0x7f0900cc;
        public static final int banner = 0x7f0900cd;
        public static final int banner_image = 0x7f0900ce;
        public static final int banner_view = 0x7f0900cf;
        public static final int barChart = 0x7f0900d0;
        public static final int barrier = 0x7f0900d1;
        public static final int beginning = 0x7f0900d2;
        public static final int bg_iv = 0x7f0900d3;
        public static final int big = 0x7f0900d4;
        public static final int bjplayer_center_video_progress_dialog_loading_pb = 0x7f0900d5;
        public static final int bjplayer_layout_rate_btn = 0x7f0900d6;
        public static final int bjplayer_rv_ll = 0x7f0900d7;
        public static final int bjyvideoview = 0x7f0900d8;
        public static final int black_board_iv = 0x7f0900d9;
        public static final int black_board_tv = 0x7f0900da;
        public static final int blocking = 0x7f0900db;
        public static final int both_month_week_view = 0x7f0900dc;
        public static final int bottom = 0x7f0900dd;
        public static final int bottom_bar = 0x7f0900de;
        public static final int bottom_line = 0x7f0900df;
        public static final int brush_container = 0x7f0900e0;
        public static final int btnAlbumSelected = 0x7f0900e1;
        public static final int btnConfirm = 0x7f0900e2;
        public static final int btn_cancel = 0x7f0900e3;
        public static final int btn_confirm = 0x7f0900e4;
        public static final int btn_dialog_ok = 0x7f0900e5;
        public static final int btn_exit_login = 0x7f0900e6;
        public static final int btn_login = 0x7f0900e7;
        public static final int btn_reb_phb_close = 0x7f0900e8;
        public static final int btn_rotate = 0x7f0900e9;
        public static final int btn_submit = 0x7f0900ea;
        public static final int btn_upgrade = 0x7f0900eb;
        public static final int buttonPanel = 0x7f0900ec;
        public static final int bvp_layout_indicator = 0x7f0900ed;
        public static final int calendarView = 0x7f0900ee;
        public static final int cancel_action = 0x7f0900ef;
        public static final int card = 0x7f0900f0;
        public static final int cb_delete = 0x7f0900f1;
        public static final int cb_protocol = 0x7f0900f2;
        public static final int center = 0x7f0900f3;
        public static final int center_horizontal = 0x7f0900f4;
        public static final int center_vertical = 0x7f0900f5;
        public static final int chains = 0x7f0900f6;
        public static final int chat_client_iv = 0x7f0900f7;
        public static final int chat_close_iv = 0x7f0900f8;
        public static final int chat_container = 0x7f0900f9;
        public static final int chat_editText = 0x7f0900fa;
        public static final int chat_enter_rl = 0x7f0900fb;
        public static final int chat_forbidden_cb = 0x7f0900fc;
        public static final int chat_input_ll = 0x7f0900fd;
        public static final int chat_message_content = 0x7f0900fe;
        public static final int chat_message_view = 0x7f0900ff;
        public static final int chat_no_message_tv = 0x7f090100;
        public static final int chat_preview_viewpager = 0x7f090101;
        public static final int chat_private_start = 0x7f090102;
        public static final int chat_recycler_view = 0x7f090103;
        public static final int chat_rv = 0x7f090104;
        public static final int chat_time_tv = 0x7f090105;
        public static final int chat_user_avatar = 0x7f090106;
        public static final int chat_user_count_tv = 0x7f090107;
        public static final int chat_user_name = 0x7f090108;
        public static final int chat_user_tv = 0x7f090109;
        public static final int checkbox = 0x7f09010a;
        public static final int checked = 0x7f09010b;
        public static final int chronometer = 0x7f09010c;
        public static final int circle = 0x7f09010d;
        public static final int circular = 0x7f09010e;
        public static final int civ_item_online_child_icon = 0x7f09010f;
        public static final int cl = 0x7f090110;
        public static final int cl_assemble_info = 0x7f090111;
        public static final int cl_bg = 0x7f090112;
        public static final int cl_bottom = 0x7f090113;
        public static final int cl_comment = 0x7f090114;
        public static final int cl_course_detail = 0x7f090115;
        public static final int cl_group_window_footer = 0x7f090116;
        public static final int cl_join_persons = 0x7f090117;
        public static final int cl_learn_qrcode = 0x7f090118;
        public static final int cl_oauth_login = 0x7f090119;
        public static final int cl_remove_list = 0x7f09011a;
        public static final int cl_root = 0x7f09011b;
        public static final int cl_scroll_child = 0x7f09011c;
        public static final int cl_tool_bar = 0x7f09011d;
        public static final int clear_history_img = 0x7f09011e;
        public static final int clip_horizontal = 0x7f09011f;
        public static final int clip_vertical = 0x7f090120;
        public static final int collapseActionView = 0x7f090121;
        public static final int common_crop_title_bar = 0x7f090122;
        public static final int communication_off = 0x7f090123;
        public static final int communication_on = 0x7f090124;
        public static final int confirm_btn_ll = 0x7f090125;
        public static final int container = 0x7f090126;
        public static final int container_layout = 0x7f090127;
        public static final int container_status_bar_class_name = 0x7f090128;
        public static final int container_status_bar_class_time = 0x7f090129;
        public static final int container_status_bar_close = 0x7f09012a;
        public static final int container_status_bar_downlink_loss_rate = 0x7f09012b;
        public static final int container_status_bar_downlink_status = 0x7f09012c;
        public static final int container_status_bar_help = 0x7f09012d;
        public static final int container_status_bar_network_status = 0x7f09012e;
        public static final int container_status_bar_setting = 0x7f09012f;
        public static final int container_status_bar_uplink_loss_rate = 0x7f090130;
        public static final int content = 0x7f090131;
        public static final int contentPanel = 0x7f090132;
        public static final int content_txt = 0x7f090133;
        public static final int coordinator = 0x7f090134;
        public static final int course_detail_close_iv = 0x7f090135;
        public static final int course_divider2 = 0x7f090136;
        public static final int course_imageview = 0x7f090137;
        public static final int course_imageview2 = 0x7f090138;
        public static final int course_imageview3 = 0x7f090139;
        public static final int course_imageview4 = 0x7f09013a;
        public static final int course_imageview5 = 0x7f09013b;
        public static final int course_linearlayout = 0x7f09013c;
        public static final int course_name_tv = 0x7f09013d;
        public static final int course_textview = 0x7f09013e;
        public static final int course_textview10 = 0x7f09013f;
        public static final int course_textview11 = 0x7f090140;
        public static final int course_textview2 = 0x7f090141;
        public static final int course_textview3 = 0x7f090142;
        public static final int course_textview6 = 0x7f090143;
        public static final int course_textview7 = 0x7f090144;
        public static final int course_textview8 = 0x7f090145;
        public static final int course_textview9 = 0x7f090146;
        public static final int course_vertical_line = 0x7f090147;
        public static final int course_vertical_recyclerView = 0x7f090148;
        public static final int course_view3 = 0x7f090149;
        public static final int courseware_detail_iv = 0x7f09014a;
        public static final int courseware_detail_page_tv = 0x7f09014b;
        public static final int courseware_text_upload_choice = 0x7f09014c;
        public static final int cover_player_controller_bottom_container = 0x7f09014d;
        public static final int cover_player_controller_frame = 0x7f09014e;
        public static final int cover_player_controller_image_view_back_icon = 0x7f09014f;
        public static final int cover_player_controller_image_view_play_state = 0x7f090150;
        public static final int cover_player_controller_image_view_switch_screen = 0x7f090151;
        public static final int cover_player_controller_rate = 0x7f090152;
        public static final int cover_player_controller_rate_top = 0x7f090153;
        public static final int cover_player_controller_seek_bar = 0x7f090154;
        public static final int cover_player_controller_subtitle = 0x7f090155;
        public static final int cover_player_controller_subtitle_top = 0x7f090156;
        public static final int cover_player_controller_subtitle_view = 0x7f090157;
        public static final int cover_player_controller_text_view_curr_time = 0x7f090158;
        public static final int cover_player_controller_text_view_total_time = 0x7f090159;
        public static final int cover_player_controller_text_view_video_title = 0x7f09015a;
        public static final int cover_player_controller_top_container = 0x7f09015b;
        public static final int cover_player_gesture_operation_brightness_box = 0x7f09015c;
        public static final int cover_player_gesture_operation_brightness_icon = 0x7f09015d;
        public static final int cover_player_gesture_operation_brightness_text = 0x7f09015e;
        public static final int cover_player_gesture_operation_fast_forward_box = 0x7f09015f;
        public static final int cover_player_gesture_operation_fast_forward_text_view_progress_time = 0x7f090160;
        public static final int cover_player_gesture_operation_fast_forward_text_view_step_time = 0x7f090161;
        public static final int cover_player_gesture_operation_volume_box = 0x7f090162;
        public static final int cover_player_gesture_operation_volume_icon = 0x7f090163;
        public static final int cover_player_gesture_operation_volume_text = 0x7f090164;
        public static final int crop_image = 0x7f090165;
        public static final int ctv_item_online_partent = 0x7f090166;
        public static final int custom = 0x7f090167;
        public static final int customPanel = 0x7f090168;
        public static final int dash = 0x7f090169;
        public static final int dataBinding = 0x7f09016a;
        public static final int decor_content_parent = 0x7f09016b;
        public static final int default_activity_button = 0x7f09016c;
        public static final int default_mode = 0x7f09016d;
        public static final int definition_check_iv = 0x7f09016e;
        public static final int design_bottom_sheet = 0x7f09016f;
        public static final int design_menu_item_action_area = 0x7f090170;
        public static final int design_menu_item_action_area_stub = 0x7f090171;
        public static final int design_menu_item_text = 0x7f090172;
        public static final int design_navigation_view = 0x7f090173;
        public static final int dialog_base_content = 0x7f090174;
        public static final int dialog_base_edit = 0x7f090175;
        public static final int dialog_base_title = 0x7f090176;
        public static final int dialog_base_title_container = 0x7f090177;
        public static final int dialog_btn_blocked_free = 0x7f090178;
        public static final int dialog_btn_blocked_free_cancel = 0x7f090179;
        public static final int dialog_btn_cancel = 0x7f09017a;
        public static final int dialog_btn_set_on = 0x7f09017b;
        public static final int dialog_btn_submit = 0x7f09017c;
        public static final int dialog_button = 0x7f09017d;
        public static final int dialog_chat_user_recycler_view = 0x7f09017e;
        public static final int dialog_close = 0x7f09017f;
        public static final int dialog_end = 0x7f090180;
        public static final int dialog_interval_line = 0x7f090181;
        public static final int dialog_linearLayout = 0x7f090182;
        public static final int dialog_message_emoji = 0x7f090183;
        public static final int dialog_message_send_btn = 0x7f090184;
        public static final int dialog_message_send_emoji = 0x7f090185;
        public static final int dialog_message_send_et = 0x7f090186;
        public static final int dialog_message_send_pic = 0x7f090187;
        public static final int dialog_more_announcement = 0x7f090188;
        public static final int dialog_more_help = 0x7f090189;
        public static final int dialog_more_record = 0x7f09018a;
        public static final int dialog_more_setting = 0x7f09018b;
        public static final int dialog_online_foreground = 0x7f09018c;
        public static final int dialog_online_user_recycler_view = 0x7f09018d;
        public static final int dialog_ppt_cancel = 0x7f09018e;
        public static final int dialog_ppt_fullscreen = 0x7f09018f;
        public static final int dialog_ppt_manage = 0x7f090190;
        public static final int dialog_ppt_manage_btn = 0x7f090191;
        public static final int dialog_ppt_manage_empty_container = 0x7f090192;
        public static final int dialog_ppt_manage_rv = 0x7f090193;
        public static final int dialog_private_chat_btn = 0x7f090194;
        public static final int dialog_private_chat_btn_container = 0x7f090195;
        public static final int dialog_private_chat_container = 0x7f090196;
        public static final int dialog_private_chat_status_content = 0x7f090197;
        public static final int dialog_private_chat_users = 0x7f090198;
        public static final int dialog_question_tool_container = 0x7f090199;
        public static final int dialog_question_tool_countDown = 0x7f09019a;
        public static final int dialog_question_tool_countDown_layout = 0x7f09019b;
        public static final int dialog_question_tool_desc = 0x7f09019c;
        public static final int dialog_question_tool_options = 0x7f09019d;
        public static final int dialog_recorder_cancel = 0x7f09019e;
        public static final int dialog_recorder_fullscreen = 0x7f09019f;
        public static final int dialog_recorder_pretty_filter_switch = 0x7f0901a0;
        public static final int dialog_recorder_switch_camera = 0x7f0901a1;
        public static final int dialog_recorder_turnoff_camera = 0x7f0901a2;
        public static final int dialog_remote_cancel = 0x7f0901a3;
        public static final int dialog_remote_close_speaking = 0x7f0901a4;
        public static final int dialog_remote_fullscreen = 0x7f0901a5;
        public static final int dialog_remote_turnoff = 0x7f0901a6;
        public static final int dialog_remote_user_name = 0x7f0901a7;
        public static final int dialog_save_pic = 0x7f0901a8;
        public static final int dialog_save_pic_cancel = 0x7f0901a9;
        public static final int dialog_setting_beauty_filter = 0x7f0901aa;
        public static final int dialog_setting_camera = 0x7f0901ab;
        public static final int dialog_setting_camera_switch_wrapper = 0x7f0901ac;
        public static final int dialog_setting_forbid_all_audio = 0x7f0901ad;
        public static final int dialog_setting_forbid_all_audio_container = 0x7f0901ae;
        public static final int dialog_setting_forbid_all_speak = 0x7f0901af;
        public static final int dialog_setting_forbid_all_speak_container = 0x7f0901b0;
        public static final int dialog_setting_forbid_raise_hand = 0x7f0901b1;
        public static final int dialog_setting_forbid_raise_hand_container = 0x7f0901b2;
        public static final int dialog_setting_mic = 0x7f0901b3;
        public static final int dialog_setting_ppt_remark_button = 0x7f0901b4;
        public static final int dialog_setting_ppt_remark_container = 0x7f0901b5;
        public static final int dialog_setting_ppt_view_type_anim = 0x7f0901b6;
        public static final int dialog_setting_ppt_view_type_static = 0x7f0901b7;
        public static final int dialog_setting_ppt_view_type_switch_wrapper = 0x7f0901b8;
        public static final int dialog_setting_radio_camera_back = 0x7f0901b9;
        public static final int dialog_setting_radio_camera_front = 0x7f0901ba;
        public static final int dialog_setting_radio_definition_1080 = 0x7f0901bb;
        public static final int dialog_setting_radio_definition_720 = 0x7f0901bc;
        public static final int dialog_setting_radio_definition_high = 0x7f0901bd;
        public static final int dialog_setting_radio_definition_low = 0x7f0901be;
        public static final int dialog_setting_radio_link_down_1 = 0x7f0901bf;
        public static final int dialog_setting_radio_link_down_2 = 0x7f0901c0;
        public static final int dialog_setting_radio_link_up_1 = 0x7f0901c1;
        public static final int dialog_setting_radio_link_up_2 = 0x7f0901c2;
        public static final int dialog_setting_radio_ppt_container = 0x7f0901c3;
        public static final int dialog_setting_radio_ppt_fs = 0x7f0901c4;
        public static final int dialog_setting_radio_ppt_os = 0x7f0901c5;
        public static final int dialog_show_blocked_user_free_all = 0x7f0901c6;
        public static final int dialog_show_cur_seat_full = 0x7f0901c7;
        public static final int dialog_speaker_rv = 0x7f0901c8;
        public static final int dialog_switch_ppt = 0x7f0901c9;
        public static final int dialog_switch_ppt_rv = 0x7f0901ca;
        public static final int dialog_timer_bottom_fragment = 0x7f0901cb;
        public static final int dialog_timer_et_min = 0x7f0901cc;
        public static final int dialog_timer_et_second = 0x7f0901cd;
        public static final int dialog_timer_logo = 0x7f0901ce;
        public static final int dialog_timer_showy_bg = 0x7f0901cf;
        public static final int dialog_timer_showy_logo = 0x7f0901d0;
        public static final int dialog_timer_showy_time = 0x7f0901d1;
        public static final int dialog_timer_tv_count_down = 0x7f0901d2;
        public static final int dialog_timer_tv_count_up = 0x7f0901d3;
        public static final int dialog_timer_tv_risk = 0x7f0901d4;
        public static final int dimensions = 0x7f0901d5;
        public static final int direct = 0x7f0901d6;
        public static final int disableHome = 0x7f0901d7;
        public static final int disabled = 0x7f0901d8;
        public static final int disagree_hand_up_iv = 0x7f0901d9;
        public static final int divider = 0x7f0901da;
        public static final int divider_view = 0x7f0901db;
        public static final int dl_pb_chat = 0x7f0901dc;
        public static final int dll_toolbar = 0x7f0901dd;
        public static final int drag_framelayout = 0x7f0901de;
        public static final int dynamic = 0x7f0901df;
        public static final int edit_code = 0x7f0901e0;
        public static final int edit_id_number = 0x7f0901e1;
        public static final int edit_name = 0x7f0901e2;
        public static final int edit_new_pwd = 0x7f0901e3;
        public static final int edit_new_pwd_confirm = 0x7f0901e4;
        public static final int edit_phone = 0x7f0901e5;
        public static final int edit_pwd = 0x7f0901e6;
        public static final int edit_pwd_again = 0x7f0901e7;
        public static final int edit_query = 0x7f0901e8;
        public static final int elv_online_group = 0x7f0901e9;
        public static final int empty_retry_view = 0x7f0901ea;
        public static final int end = 0x7f0901eb;
        public static final int end_padder = 0x7f0901ec;
        public static final int end_private_chat_btn = 0x7f0901ed;
        public static final int enterAlways = 0x7f0901ee;
        public static final int enterAlwaysCollapsed = 0x7f0901ef;
        public static final int error_code_tv = 0x7f0901f0;
        public static final int error_msg_tv = 0x7f0901f1;
        public static final int error_retry_view = 0x7f0901f2;
        public static final int et_announcement_edit_info = 0x7f0901f3;
        public static final int et_announcement_edit_url = 0x7f0901f4;
        public static final int et_countdown = 0x7f0901f5;
        public static final int et_debug_aec_delay = 0x7f0901f6;
        public static final int et_min_high = 0x7f0901f7;
        public static final int et_min_low = 0x7f0901f8;
        public static final int et_option_right = 0x7f0901f9;
        public static final int et_option_wrong = 0x7f0901fa;
        public static final int et_remark = 0x7f0901fb;
        public static final int et_second_high = 0x7f0901fc;
        public static final int et_second_low = 0x7f0901fd;
        public static final int etv = 0x7f0901fe;
        public static final int exitUntilCollapsed = 0x7f0901ff;
        public static final int expand = 0x7f090200;
        public static final int expand_activities_button = 0x7f090201;
        public static final int expanded_menu = 0x7f090202;
        public static final int fill = 0x7f090203;
        public static final int fill_horizontal = 0x7f090204;
        public static final int fill_parent = 0x7f090205;
        public static final int fill_vertical = 0x7f090206;
        public static final int filled = 0x7f090207;
        public static final int filter_layout = 0x7f090208;
        public static final int first_day_of_month = 0x7f090209;
        public static final int fit_parent = 0x7f09020a;
        public static final int fit_parent_16_9 = 0x7f09020b;
        public static final int fit_parent_4_3 = 0x7f09020c;
        public static final int fixed = 0x7f09020d;
        public static final int fl_announcement = 0x7f09020e;
        public static final int fl_bottom_views = 0x7f09020f;
        public static final int fl_chat = 0x7f090210;
        public static final int fl_content = 0x7f090211;
        public static final int fl_extra = 0x7f090212;
        public static final int fl_group_window_header = 0x7f090213;
        public static final int fl_left_padding_contianr = 0x7f090214;
        public static final int fl_msg = 0x7f090215;
        public static final int fl_pb_chat_content_container = 0x7f090216;
        public static final int fl_pb_container_big = 0x7f090217;
        public static final int fl_right_padding_contianr = 0x7f090218;
        public static final int fl_speak_wrapper = 0x7f090219;
        public static final int flow_layout = 0x7f09021a;
        public static final int fmImageList = 0x7f09021b;
        public static final int forever = 0x7f09021c;
        public static final int fragment_chat_filter = 0x7f09021d;
        public static final int fragment_chat_filter_close = 0x7f09021e;
        public static final int fragment_chat_private_end_btn = 0x7f09021f;
        public static final int fragment_chat_private_status_container = 0x7f090220;
        public static final int fragment_chat_private_user = 0x7f090221;
        public static final int fragment_chat_recycler = 0x7f090222;
        public static final int fragment_chat_sticky_close = 0x7f090223;
        public static final int fragment_chat_sticky_container = 0x7f090224;
        public static final int fragment_chat_sticky_content = 0x7f090225;
        public static final int fragment_chat_sticky_content_scroll_container = 0x7f090226;
        public static final int fragment_chat_sticky_less = 0x7f090227;
        public static final int fragment_chat_sticky_logo = 0x7f090228;
        public static final int fragment_chat_sticky_user = 0x7f090229;
        public static final int fragment_emoji_container_viewpager = 0x7f09022a;
        public static final int fragment_error_back = 0x7f09022b;
        public static final int fragment_error_reason = 0x7f09022c;
        public static final int fragment_error_retry = 0x7f09022d;
        public static final int fragment_error_suggestion = 0x7f09022e;
        public static final int fragment_error_title = 0x7f09022f;
        public static final int fragment_left_menu_clear_screen = 0x7f090230;
        public static final int fragment_left_menu_copy_2_SD = 0x7f090231;
        public static final int fragment_left_menu_huiyin = 0x7f090232;
        public static final int fragment_left_menu_question_answer = 0x7f090233;
        public static final int fragment_left_menu_send_message = 0x7f090234;
        public static final int fragment_left_menu_stream = 0x7f090235;
        public static final int fragment_loading_back = 0x7f090236;
        public static final int fragment_loading_pb = 0x7f090237;
        public static final int fragment_pad_top_menu_downlossrate = 0x7f090238;
        public static final int fragment_pad_top_menu_exit = 0x7f090239;
        public static final int fragment_pad_top_menu_icon_container = 0x7f09023a;
        public static final int fragment_pad_top_menu_record = 0x7f09023b;
        public static final int fragment_pad_top_menu_setting = 0x7f09023c;
        public static final int fragment_pad_top_menu_share = 0x7f09023d;
        public static final int fragment_pad_top_menu_time = 0x7f09023e;
        public static final int fragment_pad_top_menu_title = 0x7f09023f;
        public static final int fragment_pad_top_menu_uplossrate = 0x7f090240;
        public static final int fragment_ppt_left_menu_container = 0x7f090241;
        public static final int fragment_ppt_whiteboard_fl = 0x7f090242;
        public static final int fragment_question_answer_close = 0x7f090243;
        public static final int fragment_question_answer_content = 0x7f090244;
        public static final int fragment_question_answer_empty = 0x7f090245;
        public static final int fragment_question_answer_input = 0x7f090246;
        public static final int fragment_question_answer_input_edit = 0x7f090247;
        public static final int fragment_question_answer_input_forbid = 0x7f090248;
        public static final int fragment_question_answer_input_forbid_text = 0x7f090249;
        public static final int fragment_question_answer_input_listener = 0x7f09024a;
        public static final int fragment_question_answer_input_text_number = 0x7f09024b;
        public static final int fragment_question_answer_input_window = 0x7f09024c;
        public static final int fragment_question_answer_list = 0x7f09024d;
        public static final int fragment_question_answer_message_layout = 0x7f09024e;
        public static final int fragment_question_answer_name = 0x7f09024f;
        public static final int fragment_question_answer_reply = 0x7f090250;
        public static final int fragment_question_answer_send = 0x7f090251;
        public static final int fragment_question_answer_symbol = 0x7f090252;
        public static final int fragment_question_answer_time = 0x7f090253;
        public static final int fragment_record_on = 0x7f090254;
        public static final int fragment_right_bottom_audio = 0x7f090255;
        public static final int fragment_right_bottom_more = 0x7f090256;
        public static final int fragment_right_bottom_video = 0x7f090257;
        public static final int fragment_right_bottom_zoom = 0x7f090258;
        public static final int fragment_right_hand_countdown = 0x7f090259;
        public static final int fragment_right_online_user = 0x7f09025a;
        public static final int fragment_right_pen = 0x7f09025b;
        public static final int fragment_right_ppt = 0x7f09025c;
        public static final int fragment_right_speak_apply = 0x7f09025d;
        public static final int fragment_right_speak_wrapper = 0x7f09025e;
        public static final int fragment_right_timer = 0x7f09025f;
        public static final int fragment_speakers_container = 0x7f090260;
        public static final int fragment_speakers_new_request_toast = 0x7f090261;
        public static final int fragment_speakers_scroll_view = 0x7f090262;
        public static final int fragment_top_bar_back = 0x7f090263;
        public static final int fragment_top_bar_share = 0x7f090264;
        public static final int frameContent = 0x7f090265;
        public static final int frameLayout = 0x7f090266;
        public static final int fullWebView = 0x7f090267;
        public static final int ghost_view = 0x7f090268;
        public static final int gl_bottom = 0x7f090269;
        public static final int gl_top = 0x7f09026a;
        public static final int glide_custom_view_target_tag = 0x7f09026b;
        public static final int golden_light_iv = 0x7f09026c;
        public static final int gone = 0x7f09026d;
        public static final int gp_hide = 0x7f09026e;
        public static final int grid = 0x7f09026f;
        public static final int group_appoint = 0x7f090270;
        public static final int group_coupon = 0x7f090271;
        public static final int group_course = 0x7f090272;
        public static final int group_divider = 0x7f090273;
        public static final int group_gold = 0x7f090274;
        public static final int group_manage_window_btn_create_group = 0x7f090275;
        public static final int group_manage_window_item_btn = 0x7f090276;
        public static final int group_manage_window_item_cl_border = 0x7f090277;
        public static final int group_manage_window_item_et = 0x7f090278;
        public static final int group_manage_window_item_indicator = 0x7f090279;
        public static final int group_manage_window_item_iv_close = 0x7f09027a;
        public static final int group_manage_window_item_vp = 0x7f09027b;
        public static final int group_manage_window_rv_grouped = 0x7f09027c;
        public static final int group_other_login = 0x7f09027d;
        public static final int group_qq = 0x7f09027e;
        public static final int group_vip = 0x7f09027f;
        public static final int group_wechat = 0x7f090280;
        public static final int group_window_iv_close = 0x7f090281;
        public static final int group_window_rv_user = 0x7f090282;
        public static final int group_window_tv_all_dissolve = 0x7f090283;
        public static final int group_window_tv_cancel = 0x7f090284;
        public static final int group_window_tv_confirm = 0x7f090285;
        public static final int group_window_vertical_divider = 0x7f090286;
        public static final int groups = 0x7f090287;
        public static final int guideline = 0x7f090288;
        public static final int hierarchy = 0x7f090289;
        public static final int higher = 0x7f09028a;
        public static final int history_txt = 0x7f09028b;
        public static final int home = 0x7f09028c;
        public static final int homeAsUp = 0x7f09028d;
        public static final int horizontal = 0x7f09028e;
        public static final int icon = 0x7f09028f;
        public static final int icon_group = 0x7f090290;
        public static final int icon_show_hand_up_forbid = 0x7f090291;
        public static final int id_photo_avatar = 0x7f090292;
        public static final int ifRoom = 0x7f090293;
        public static final int image = 0x7f090294;
        public static final int imgRichpushBtnBack = 0x7f090295;
        public static final int imgView = 0x7f090296;
        public static final int img_app_icon = 0x7f090297;
        public static final int img_app_name = 0x7f090298;
        public static final int img_back = 0x7f090299;
        public static final int img_close = 0x7f09029a;
        public static final int img_content = 0x7f09029b;
        public static final int img_ic_select_course = 0x7f09029c;
        public static final int img_look_more = 0x7f09029d;
        public static final int img_msg_iv = 0x7f09029e;
        public static final int img_right = 0x7f09029f;
        public static final int indicator = 0x7f0902a0;
        public static final int indicator_container = 0x7f0902a1;
        public static final int info = 0x7f0902a2;
        public static final int interactive_all_online_window_container = 0x7f0902a3;
        public static final int interactive_btn_handUp = 0x7f0902a4;
        public static final int interactive_class_active_user_button = 0x7f0902a5;
        public static final int interactive_class_online_down_text = 0x7f0902a6;
        public static final int interactive_class_online_up_text = 0x7f0902a7;
        public static final int interactive_class_show_forbid_handsUp = 0x7f0902a8;
        public static final int interactive_class_start_class = 0x7f0902a9;
        public static final int interactive_class_un_active_user_button = 0x7f0902aa;
        public static final int interactive_container = 0x7f0902ab;
        public static final int interactive_courseware_anim_image = 0x7f0902ac;
        public static final int interactive_courseware_static_image = 0x7f0902ad;
        public static final int interactive_hands_up_list = 0x7f0902ae;
        public static final int invisible = 0x7f0902af;
        public static final int isexpand = 0x7f0902b0;
        public static final int italic = 0x7f0902b1;
        public static final int item_chat_emoji = 0x7f0902b2;
        public static final int item_chat_emoji_name = 0x7f0902b3;
        public static final int item_chat_image = 0x7f0902b4;
        public static final int item_chat_image_exclamation = 0x7f0902b5;
        public static final int item_chat_image_mask = 0x7f0902b6;
        public static final int item_chat_image_name = 0x7f0902b7;
        public static final int item_chat_tv = 0x7f0902b8;
        public static final int item_chat_user_assist_tag = 0x7f0902b9;
        public static final int item_chat_user_avatar = 0x7f0902ba;
        public static final int item_chat_user_name = 0x7f0902bb;
        public static final int item_chat_user_progress = 0x7f0902bc;
        public static final int item_chat_user_teacher_tag = 0x7f0902bd;
        public static final int item_chat_view = 0x7f0902be;
        public static final int item_courseware_detail_tv = 0x7f0902bf;
        public static final int item_courseware_preview_checked_iv = 0x7f0902c0;
        public static final int item_courseware_preview_iv = 0x7f0902c1;
        public static final int item_courseware_preview_tv = 0x7f0902c2;
        public static final int item_emoji_iv = 0x7f0902c3;
        public static final int item_gc_online_user_progress = 0x7f0902c4;
        public static final int item_group_manage_window_viewpager_ll = 0x7f0902c5;
        public static final int item_group_window_iv_head = 0x7f0902c6;
        public static final int item_group_window_tv_name = 0x7f0902c7;
        public static final int item_local_speaker_avatar_container = 0x7f0902c8;
        public static final int item_local_speaker_award_count_tv = 0x7f0902c9;
        public static final int item_local_speaker_name = 0x7f0902ca;
        public static final int item_local_speaker_network = 0x7f0902cb;
        public static final int item_online_user_assist_tag = 0x7f0902cc;
        public static final int item_online_user_avatar = 0x7f0902cd;
        public static final int item_online_user_name = 0x7f0902ce;
        public static final int item_online_user_presenter_tag = 0x7f0902cf;
        public static final int item_online_user_progress = 0x7f0902d0;
        public static final int item_online_user_role = 0x7f0902d1;
        public static final int item_online_user_teacher_tag = 0x7f0902d2;
        public static final int item_photo_folder_checked_cc = 0x7f0902d3;
        public static final int item_photo_folder_img_ci = 0x7f0902d4;
        public static final int item_photo_folder_name_tv = 0x7f0902d5;
        public static final int item_photo_folder_num_tv = 0x7f0902d6;
        public static final int item_photo_list_photo_checkbox = 0x7f0902d7;
        public static final int item_photo_list_photo_ci = 0x7f0902d8;
        public static final int item_ppt_manage_normal_check_box = 0x7f0902d9;
        public static final int item_ppt_manage_normal_icon = 0x7f0902da;
        public static final int item_ppt_manage_normal_title = 0x7f0902db;
        public static final int item_ppt_manage_uploading_icon = 0x7f0902dc;
        public static final int item_ppt_manage_uploading_progress = 0x7f0902dd;
        public static final int item_ppt_manage_uploading_status = 0x7f0902de;
        public static final int item_ppt_manage_uploading_title = 0x7f0902df;
        public static final int item_ppt_order = 0x7f0902e0;
        public static final int item_ppt_rl = 0x7f0902e1;
        public static final int item_ppt_view = 0x7f0902e2;
        public static final int item_private_chat_user = 0x7f0902e3;
        public static final int item_red_tip_tv = 0x7f0902e4;
        public static final int item_speak_apply_agree = 0x7f0902e5;
        public static final int item_speak_apply_avatar = 0x7f0902e6;
        public static final int item_speak_apply_disagree = 0x7f0902e7;
        public static final int item_speak_apply_mask = 0x7f0902e8;
        public static final int item_speak_apply_name = 0x7f0902e9;
        public static final int item_speak_speaker_avatar_container = 0x7f0902ea;
        public static final int item_speak_speaker_award_count_tv = 0x7f0902eb;
        public static final int item_speak_speaker_loading_container = 0x7f0902ec;
        public static final int item_speak_speaker_loading_img = 0x7f0902ed;
        public static final int item_speak_speaker_name = 0x7f0902ee;
        public static final int item_speak_speaker_network = 0x7f0902ef;
        public static final int item_speak_speaker_video_label = 0x7f0902f0;
        public static final int item_speak_speaking_name_container = 0x7f0902f1;
        public static final int item_speaker_applying_agree = 0x7f0902f2;
        public static final int item_speaker_applying_avatar = 0x7f0902f3;
        public static final int item_speaker_applying_disagree = 0x7f0902f4;
        public static final int item_speaker_applying_name = 0x7f0902f5;
        public static final int item_speaker_speaking_avatar = 0x7f0902f6;
        public static final int item_speaker_speaking_close_speak = 0x7f0902f7;
        public static final int item_speaker_speaking_name = 0x7f0902f8;
        public static final int item_speaker_speaking_open_video = 0x7f0902f9;
        public static final int item_speaker_speaking_video_ic = 0x7f0902fa;
        public static final int item_speaker_speaking_video_label = 0x7f0902fb;
        public static final int item_speaker_speaking_video_teacher_tag = 0x7f0902fc;
        public static final int item_status_placeholder_iv = 0x7f0902fd;
        public static final int item_status_placeholder_ll = 0x7f0902fe;
        public static final int item_status_placeholder_tv = 0x7f0902ff;
        public static final int item_touch_helper_previous_elevation = 0x7f090300;
        public static final int item_video_network = 0x7f090301;
        public static final int item_view = 0x7f090302;
        public static final int item_view_about = 0x7f090303;
        public static final int item_view_account_safe = 0x7f090304;
        public static final int item_view_certifie = 0x7f090305;
        public static final int item_view_clear_cache = 0x7f090306;
        public static final int item_view_comment_score = 0x7f090307;
        public static final int item_view_current_version = 0x7f090308;
        public static final int item_view_feedback = 0x7f090309;
        public static final int item_view_logoff = 0x7f09030a;
        public static final int item_view_protect_protocol = 0x7f09030b;
        public static final int item_view_register_protocol = 0x7f09030c;
        public static final int item_view_supervision = 0x7f09030d;
        public static final int item_view_version_check = 0x7f09030e;
        public static final int iv = 0x7f09030f;
        public static final int ivBack = 0x7f090310;
        public static final int ivFolder = 0x7f090311;
        public static final int ivHandsUpImg = 0x7f090312;
        public static final int ivImage = 0x7f090313;
        public static final int ivNotice = 0x7f090314;
        public static final int ivPhotoCheaked = 0x7f090315;
        public static final int ivQa = 0x7f090316;
        public static final int ivTakePhoto = 0x7f090317;
        public static final int iv_1 = 0x7f090318;
        public static final int iv_2 = 0x7f090319;
        public static final int iv_3 = 0x7f09031a;
        public static final int iv_act_go = 0x7f09031b;
        public static final int iv_add = 0x7f09031c;
        public static final int iv_announcement_not_image = 0x7f09031d;
        public static final int iv_app_cover = 0x7f09031e;
        public static final int iv_app_icon = 0x7f09031f;
        public static final int iv_assemble_play = 0x7f090320;
        public static final int iv_attr_icon = 0x7f090321;
        public static final int iv_back = 0x7f090322;
        public static final int iv_board_add = 0x7f090323;
        public static final int iv_camera = 0x7f090324;
        public static final int iv_center = 0x7f090325;
        public static final int iv_chat = 0x7f090326;
        public static final int iv_chat_single = 0x7f090327;
        public static final int iv_check = 0x7f090328;
        public static final int iv_check_right = 0x7f090329;
        public static final int iv_check_wrong = 0x7f09032a;
        public static final int iv_clock = 0x7f09032b;
        public static final int iv_close = 0x7f09032c;
        public static final int iv_collect = 0x7f09032d;
        public static final int iv_coupon = 0x7f09032e;
        public static final int iv_coupon_go = 0x7f09032f;
        public static final int iv_course = 0x7f090330;
        public static final int iv_course_hide = 0x7f090331;
        public static final int iv_courseware = 0x7f090332;
        public static final int iv_cover = 0x7f090333;
        public static final int iv_dir = 0x7f090334;
        public static final int iv_double_ann_down = 0x7f090335;
        public static final int iv_download_status = 0x7f090336;
        public static final int iv_exp_close = 0x7f090337;
        public static final int iv_exp_left = 0x7f090338;
        public static final int iv_exp_right = 0x7f090339;
        public static final int iv_exp_share = 0x7f09033a;
        public static final int iv_file_type = 0x7f09033b;
        public static final int iv_folder = 0x7f09033c;
        public static final int iv_gc_item_user_list_state = 0x7f09033d;
        public static final int iv_gc_user_list_cancle = 0x7f09033e;
        public static final int iv_group_expand = 0x7f09033f;
        public static final int iv_head = 0x7f090340;
        public static final int iv_hide = 0x7f090341;
        public static final int iv_icon = 0x7f090342;
        public static final int iv_icon_browse = 0x7f090343;
        public static final int iv_interactive_class_blacklist_icon = 0x7f090344;
        public static final int iv_interactive_class_down_icon = 0x7f090345;
        public static final int iv_interactive_class_up_icon = 0x7f090346;
        public static final int iv_invalid = 0x7f090347;
        public static final int iv_item_online_partent_state = 0x7f090348;
        public static final int iv_judgement_type = 0x7f090349;
        public static final int iv_left = 0x7f09034a;
        public static final int iv_live_icon = 0x7f09034b;
        public static final int iv_mic = 0x7f09034c;
        public static final int iv_msg = 0x7f09034d;
        public static final int iv_next_month = 0x7f09034e;
        public static final int iv_option = 0x7f09034f;
        public static final int iv_option_right = 0x7f090350;
        public static final int iv_option_wrong = 0x7f090351;
        public static final int iv_pb_chat_switch = 0x7f090352;
        public static final int iv_phb_bg = 0x7f090353;
        public static final int iv_ppt_clear_icon = 0x7f090354;
        public static final int iv_ppt_delete = 0x7f090355;
        public static final int iv_ppt_switch = 0x7f090356;
        public static final int iv_pre_month = 0x7f090357;
        public static final int iv_qq = 0x7f090358;
        public static final int iv_qr_code = 0x7f090359;
        public static final int iv_record = 0x7f09035a;
        public static final int iv_red_bg = 0x7f09035b;
        public static final int iv_red_none_icon = 0x7f09035c;
        public static final int iv_red_not_icon = 0x7f09035d;
        public static final int iv_red_packet_bg_start = 0x7f09035e;
        public static final int iv_remove_blocklist = 0x7f09035f;
        public static final int iv_responder_crown = 0x7f090360;
        public static final int iv_right = 0x7f090361;
        public static final int iv_share = 0x7f090362;
        public static final int iv_share_cover = 0x7f090363;
        public static final int iv_share_item_icon = 0x7f090364;
        public static final int iv_sign = 0x7f090365;
        public static final int iv_sign_up = 0x7f090366;
        public static final int iv_speak_apply = 0x7f090367;
        public static final int iv_speaker = 0x7f090368;
        public static final int iv_sub = 0x7f090369;
        public static final int iv_toolbox = 0x7f09036a;
        public static final int iv_top = 0x7f09036b;
        public static final int iv_type = 0x7f09036c;
        public static final int iv_user_head = 0x7f09036d;
        public static final int iv_userlist = 0x7f09036e;
        public static final int iv_video_placeholder = 0x7f09036f;
        public static final int iv_video_placeholder_only_audio = 0x7f090370;
        public static final int iv_vip = 0x7f090371;
        public static final int iv_vip_go = 0x7f090372;
        public static final int iv_wechat = 0x7f090373;
        public static final int kick_out_iv = 0x7f090374;
        public static final int labeled = 0x7f090375;
        public static final int largeLabel = 0x7f090376;
        public static final int last_select_day = 0x7f090377;
        public static final int last_select_day_ignore_current = 0x7f090378;
        public static final int layout_group_container = 0x7f090379;
        public static final int left = 0x7f09037a;
        public static final int left_tab_tv = 0x7f09037b;
        public static final int leftbottom = 0x7f09037c;
        public static final int lefttop = 0x7f09037d;
        public static final int libraryImageview5 = 0x7f09037e;
        public static final int line = 0x7f09037f;
        public static final int line1 = 0x7f090380;
        public static final int line3 = 0x7f090381;
        public static final int listMode = 0x7f090382;
        public static final int listView = 0x7f090383;
        public static final int list_item = 0x7f090384;
        public static final int live_award_count_tv = 0x7f090385;
        public static final int live_name_tv = 0x7f090386;
        public static final int live_online_set_presenter = 0x7f090387;
        public static final int llAVideo = 0x7f090388;
        public static final int llPenMenu = 0x7f090389;
        public static final int ll_add_page = 0x7f09038a;
        public static final int ll_announcement_double_group = 0x7f09038b;
        public static final int ll_announcement_notice = 0x7f09038c;
        public static final int ll_answer_container = 0x7f09038d;
        public static final int ll_bottom = 0x7f09038e;
        public static final int ll_bottom_container = 0x7f09038f;
        public static final int ll_bottom_views = 0x7f090390;
        public static final int ll_container = 0x7f090391;
        public static final int ll_content = 0x7f090392;
        public static final int ll_course_detail = 0x7f090393;
        public static final int ll_empty = 0x7f090394;
        public static final int ll_flow_contailner = 0x7f090395;
        public static final int ll_fragment_red_title = 0x7f090396;
        public static final int ll_info = 0x7f090397;
        public static final int ll_interactive_class_blacklist = 0x7f090398;
        public static final int ll_item_jingxi_red_packet_top = 0x7f090399;
        public static final int ll_judgement_container = 0x7f09039a;
        public static final int ll_judgement_type = 0x7f09039b;
        public static final int ll_layout_group = 0x7f09039c;
        public static final int ll_options_container = 0x7f09039d;
        public static final int ll_ppt = 0x7f09039e;
        public static final int ll_ppt_ok = 0x7f09039f;
        public static final int ll_preview_container = 0x7f0903a0;
        public static final int ll_price = 0x7f0903a1;
        public static final int ll_red_credit = 0x7f0903a2;
        public static final int ll_remove_list = 0x7f0903a3;
        public static final int ll_root = 0x7f0903a4;
        public static final int ll_rule = 0x7f0903a5;
        public static final int ll_search_histroy = 0x7f0903a6;
        public static final int ll_section_name = 0x7f0903a7;
        public static final int ll_show_container = 0x7f0903a8;
        public static final int ll_sign_group = 0x7f0903a9;
        public static final int ll_tab = 0x7f0903aa;
        public static final int ll_tab_1 = 0x7f0903ab;
        public static final int ll_tab_2 = 0x7f0903ac;
        public static final int ll_tab_3 = 0x7f0903ad;
        public static final int ll_tab_4 = 0x7f0903ae;
        public static final int ll_time_range = 0x7f0903af;
        public static final int ll_top_tabs = 0x7f0903b0;
        public static final int ll_type = 0x7f0903b1;
        public static final int ll_vip = 0x7f0903b2;
        public static final int ll_week = 0x7f0903b3;
        public static final int loading_msg = 0x7f0903b4;
        public static final int loading_tips_tv = 0x7f0903b5;
        public static final int loading_view = 0x7f0903b6;
        public static final int lp_dialog_big_picture_cancel_sticky = 0x7f0903b7;
        public static final int lp_dialog_big_picture_img = 0x7f0903b8;
        public static final int lp_dialog_big_picture_loading_label = 0x7f0903b9;
        public static final int lp_dialog_big_picture_save = 0x7f0903ba;
        public static final int lp_dialog_share_recycler = 0x7f0903bb;
        public static final int lp_fragment_ppt_left = 0x7f0903bc;
        public static final int lp_fragment_ppt_page_tv = 0x7f0903bd;
        public static final int lp_fragment_ppt_right = 0x7f0903be;
        public static final int lp_group_class_view_id = 0x7f0903bf;
        public static final int lp_item_click_support = 0x7f0903c0;
        public static final int lp_item_share_corner = 0x7f0903c1;
        public static final int lp_item_share_icon = 0x7f0903c2;
        public static final int lp_item_share_title = 0x7f0903c3;
        public static final int lp_sbb_tip_content_tv = 0x7f0903c4;
        public static final int lp_speaker_audio_type_tag = 0x7f0903c5;
        public static final int lv_fragment_top = 0x7f0903c6;
        public static final int magic_indicator = 0x7f0903c7;
        public static final int main_imageview = 0x7f0903c8;
        public static final int main_textview = 0x7f0903c9;
        public static final int main_textview10 = 0x7f0903ca;
        public static final int main_textview11 = 0x7f0903cb;
        public static final int main_textview5 = 0x7f0903cc;
        public static final int main_textview7 = 0x7f0903cd;
        public static final int main_textview8 = 0x7f0903ce;
        public static final int main_view = 0x7f0903cf;
        public static final int main_view2 = 0x7f0903d0;
        public static final int main_view3 = 0x7f0903d1;
        public static final int main_vp = 0x7f0903d2;
        public static final int masked = 0x7f0903d3;
        public static final int match_parent = 0x7f0903d4;
        public static final int md_buttonDefaultNegative = 0x7f0903d5;
        public static final int md_buttonDefaultNeutral = 0x7f0903d6;
        public static final int md_buttonDefaultPositive = 0x7f0903d7;
        public static final int md_colorA = 0x7f0903d8;
        public static final int md_colorALabel = 0x7f0903d9;
        public static final int md_colorAValue = 0x7f0903da;
        public static final int md_colorB = 0x7f0903db;
        public static final int md_colorBLabel = 0x7f0903dc;
        public static final int md_colorBValue = 0x7f0903dd;
        public static final int md_colorChooserCustomFrame = 0x7f0903de;
        public static final int md_colorG = 0x7f0903df;
        public static final int md_colorGLabel = 0x7f0903e0;
        public static final int md_colorGValue = 0x7f0903e1;
        public static final int md_colorIndicator = 0x7f0903e2;
        public static final int md_colorR = 0x7f0903e3;
        public static final int md_colorRLabel = 0x7f0903e4;
        public static final int md_colorRValue = 0x7f0903e5;
        public static final int md_content = 0x7f0903e6;
        public static final int md_contentListViewFrame = 0x7f0903e7;
        public static final int md_contentRecyclerView = 0x7f0903e8;
        public static final int md_contentScrollView = 0x7f0903e9;
        public static final int md_control = 0x7f0903ea;
        public static final int md_customViewFrame = 0x7f0903eb;
        public static final int md_grid = 0x7f0903ec;
        public static final int md_hexInput = 0x7f0903ed;
        public static final int md_icon = 0x7f0903ee;
        public static final int md_label = 0x7f0903ef;
        public static final int md_minMax = 0x7f0903f0;
        public static final int md_promptCheckbox = 0x7f0903f1;
        public static final int md_root = 0x7f0903f2;
        public static final int md_title = 0x7f0903f3;
        public static final int md_titleFrame = 0x7f0903f4;
        public static final int media_actions = 0x7f0903f5;
        public static final int menuContainer = 0x7f0903f6;
        public static final int menu_other = 0x7f0903f7;
        public static final int menu_share = 0x7f0903f8;
        public static final int message = 0x7f0903f9;
        public static final int middle = 0x7f0903fa;
        public static final int mini = 0x7f0903fb;
        public static final int mode_all = 0x7f0903fc;
        public static final int mode_fix = 0x7f0903fd;
        public static final int mode_only_current = 0x7f0903fe;
        public static final int mon = 0x7f0903ff;
        public static final int mtrl_child_content_container = 0x7f090400;
        public static final int mtrl_internal_children_alpha_tag = 0x7f090401;
        public static final int multi_mode = 0x7f090402;
        public static final int multi_page = 0x7f090403;
        public static final int multi_page_overlap = 0x7f090404;
        public static final int multi_page_scale = 0x7f090405;
        public static final int multiple_status_view = 0x7f090406;
        public static final int multiply = 0x7f090407;
        public static final int name = 0x7f090408;
        public static final int navigation_header_container = 0x7f090409;
        public static final int negative_txt = 0x7f09040a;
        public static final int never = 0x7f09040b;
        public static final int new_message_tips_tv = 0x7f09040c;
        public static final int no_chat_iv = 0x7f09040d;
        public static final int no_network_retry_view = 0x7f09040e;
        public static final int no_online_chat = 0x7f09040f;
        public static final int nologin = 0x7f090410;
        public static final int none = 0x7f090411;
        public static final int normal = 0x7f090412;
        public static final int notification_background = 0x7f090413;
        public static final int notification_bar_image = 0x7f090414;
        public static final int notification_large_icon1 = 0x7f090415;
        public static final int notification_large_icon2 = 0x7f090416;
        public static final int notification_main_column = 0x7f090417;
        public static final int notification_main_column_container = 0x7f090418;
        public static final int notification_text = 0x7f090419;
        public static final int notification_title = 0x7f09041a;
        public static final int nsv = 0x7f09041b;
        public static final int off = 0x7f09041c;
        public static final int on = 0x7f09041d;
        public static final int onAttachStateChangeListener = 0x7f09041e;
        public static final int onDateChanged = 0x7f09041f;
        public static final int onTouch = 0x7f090420;
        public static final int online_user_close_iv = 0x7f090421;
        public static final int online_user_tab_item = 0x7f090422;
        public static final int online_user_viewpager = 0x7f090423;
        public static final int only_month_view = 0x7f090424;
        public static final int only_week_view = 0x7f090425;
        public static final int outline = 0x7f090426;
        public static final int packed = 0x7f090427;
        public static final int parallax = 0x7f090428;
        public static final int parent = 0x7f090429;
        public static final int parentPanel = 0x7f09042a;
        public static final int parent_matrix = 0x7f09042b;
        public static final int pbRoom_root_container = 0x7f09042c;
        public static final int pb_bjy_videoview = 0x7f09042d;
        public static final int pb_download = 0x7f09042e;
        public static final int pb_item_chat_emoji = 0x7f09042f;
        public static final int pb_item_chat_emoji_group = 0x7f090430;
        public static final int pb_item_chat_emoji_name = 0x7f090431;
        public static final int pb_item_chat_group = 0x7f090432;
        public static final int pb_item_chat_image = 0x7f090433;
        public static final int pb_item_chat_image_exclamation = 0x7f090434;
        public static final int pb_item_chat_image_group = 0x7f090435;
        public static final int pb_item_chat_image_name = 0x7f090436;
        public static final int pb_item_chat_text = 0x7f090437;
        public static final int pb_web_view_eva = 0x7f090438;
        public static final int pb_web_view_quiz = 0x7f090439;
        public static final int percent = 0x7f09043a;
        public static final int pg_learned = 0x7f09043b;
        public static final int pgr = 0x7f09043c;
        public static final int picture_download_btn = 0x7f09043d;
        public static final int pin = 0x7f09043e;
        public static final int plv_video = 0x7f09043f;
        public static final int popLayoutId = 0x7f090440;
        public static final int positive_txt = 0x7f090441;
        public static final int pptContainer = 0x7f090442;
        public static final int prg_download = 0x7f090443;
        public static final int progress_circular = 0x7f090444;
        public static final int progress_horizontal = 0x7f090445;
        public static final int public_collectview = 0x7f090446;
        public static final int public_imageview2 = 0x7f090447;
        public static final int public_imageview3 = 0x7f090448;
        public static final int public_imageview4 = 0x7f090449;
        public static final int public_imageview5 = 0x7f09044a;
        public static final int public_imageview6 = 0x7f09044b;
        public static final int public_imageview7 = 0x7f09044c;
        public static final int public_include = 0x7f09044d;
        public static final int public_include3 = 0x7f09044e;
        public static final int public_line = 0x7f09044f;
        public static final int public_linearlayout = 0x7f090450;
        public static final int public_linearlayout2 = 0x7f090451;
        public static final int public_progressbar = 0x7f090452;
        public static final int public_textview3 = 0x7f090453;
        public static final int public_textview4 = 0x7f090454;
        public static final int public_textview7 = 0x7f090455;
        public static final int public_tv_sign_up_num = 0x7f090456;
        public static final int public_view = 0x7f090457;
        public static final int public_view1 = 0x7f090458;
        public static final int pushPrograssBar = 0x7f090459;
        public static final int push_notification_bg = 0x7f09045a;
        public static final int push_notification_big_icon = 0x7f09045b;
        public static final int push_notification_content = 0x7f09045c;
        public static final int push_notification_content_one_line = 0x7f09045d;
        public static final int push_notification_date = 0x7f09045e;
        public static final int push_notification_dot = 0x7f09045f;
        public static final int push_notification_layout_lefttop = 0x7f090460;
        public static final int push_notification_small_icon = 0x7f090461;
        public static final int push_notification_style_1 = 0x7f090462;
        public static final int push_notification_style_1_big_icon = 0x7f090463;
        public static final int push_notification_style_1_content = 0x7f090464;
        public static final int push_notification_style_1_date = 0x7f090465;
        public static final int push_notification_style_1_title = 0x7f090466;
        public static final int push_notification_style_default = 0x7f090467;
        public static final int push_notification_sub_title = 0x7f090468;
        public static final int push_notification_title = 0x7f090469;
        public static final int push_root_view = 0x7f09046a;
        public static final int pv_preview_image = 0x7f09046b;
        public static final int pv_zoom_item = 0x7f09046c;
        public static final int qa_ask_from_name = 0x7f09046d;
        public static final int qa_ask_time = 0x7f09046e;
        public static final int qa_cancel_btn = 0x7f09046f;
        public static final int qa_container = 0x7f090470;
        public static final int qa_content_container = 0x7f090471;
        public static final int qa_copy_question = 0x7f090472;
        public static final int qa_copy_text = 0x7f090473;
        public static final int qa_empty_iv = 0x7f090474;
        public static final int qa_input_text = 0x7f090475;
        public static final int qa_iv = 0x7f090476;
        public static final int qa_publish = 0x7f090477;
        public static final int qa_recyclerview = 0x7f090478;
        public static final int qa_red_point = 0x7f090479;
        public static final int qa_replay = 0x7f09047a;
        public static final int qa_resize_layout = 0x7f09047b;
        public static final int qa_save_btn = 0x7f09047c;
        public static final int qa_send_btn = 0x7f09047d;
        public static final int qa_send_et = 0x7f09047e;
        public static final int qa_tablayout = 0x7f09047f;
        public static final int qa_title_tv = 0x7f090480;
        public static final int qa_viewpager = 0x7f090481;
        public static final int radio = 0x7f090482;
        public static final int range_mode = 0x7f090483;
        public static final int rating_bar = 0x7f090484;
        public static final int ratio_check_iv = 0x7f090485;
        public static final int recyclerView = 0x7f090486;
        public static final int recycler_view = 0x7f090487;
        public static final int red_point_iv = 0x7f090488;
        public static final int refreshLayout = 0x7f090489;
        public static final int rel_download_parent = 0x7f09048a;
        public static final int rel_learn_pgr_parent = 0x7f09048b;
        public static final int rel_share_img = 0x7f09048c;
        public static final int responder_bingo_user_tv = 0x7f09048d;
        public static final int responder_countdown_time_tv = 0x7f09048e;
        public static final int responder_edit_again_btn = 0x7f09048f;
        public static final int responder_finish_btn = 0x7f090490;
        public static final int responder_input_ll = 0x7f090491;
        public static final int responder_plus_btn = 0x7f090492;
        public static final int responder_publish_btn = 0x7f090493;
        public static final int responder_publish_success = 0x7f090494;
        public static final int responder_publishing_rl = 0x7f090495;
        public static final int responder_record_listview = 0x7f090496;
        public static final int responder_record_tv = 0x7f090497;
        public static final int responder_reduce_btn = 0x7f090498;
        public static final int responder_reset_btn = 0x7f090499;
        public static final int responder_revoke_btn = 0x7f09049a;
        public static final int responder_student_counting_down = 0x7f09049b;
        public static final int responder_to_publish_content_ll = 0x7f09049c;
        public static final int responder_to_publish_ll = 0x7f09049d;
        public static final int retry_btn = 0x7f09049e;
        public static final int rg_lp_debug_mode_aec = 0x7f09049f;
        public static final int rg_lp_debug_mode_aecm = 0x7f0904a0;
        public static final int rg_lp_debug_mode_audio_source = 0x7f0904a1;
        public static final int rg_lp_debug_mode_is_communication = 0x7f0904a2;
        public static final int right = 0x7f0904a3;
        public static final int right_icon = 0x7f0904a4;
        public static final int right_side = 0x7f0904a5;
        public static final int right_tab_tv = 0x7f0904a6;
        public static final int rightbottom = 0x7f0904a7;
        public static final int righttop = 0x7f0904a8;
        public static final int rlBottom = 0x7f0904a9;
        public static final int rlRichpushTitleBar = 0x7f0904aa;
        public static final int rlSpeakWrapper = 0x7f0904ab;
        public static final int rlTitleBar = 0x7f0904ac;
        public static final int rl_close = 0x7f0904ad;
        public static final int rl_exp_bottom = 0x7f0904ae;
        public static final int rl_fragment_redpacket_phb = 0x7f0904af;
        public static final int rl_fragment_redpacket_time = 0x7f0904b0;
        public static final int rl_gc_item_user_list = 0x7f0904b1;
        public static final int rl_gc_user_list = 0x7f0904b2;
        public static final int rl_gc_user_list_title = 0x7f0904b3;
        public static final int rl_interactive_class_blacklist = 0x7f0904b4;
        public static final int rl_lp_ui_redpack_none = 0x7f0904b5;
        public static final int rl_not_red = 0x7f0904b6;
        public static final int rl_placeholder_bottom = 0x7f0904b7;
        public static final int rl_placeholder_top = 0x7f0904b8;
        public static final int rl_player = 0x7f0904b9;
        public static final int rl_ppt_switch = 0x7f0904ba;
        public static final int rl_red_packet = 0x7f0904bb;
        public static final int rl_red_rob = 0x7f0904bc;
        public static final int rl_refresh = 0x7f0904bd;
        public static final int rl_remark = 0x7f0904be;
        public static final int rl_setting_definition_webrtc = 0x7f0904bf;
        public static final int rl_window_tool = 0x7f0904c0;
        public static final int rlv_interactive_class_blacklist = 0x7f0904c1;
        public static final int rlv_shape_list = 0x7f0904c2;
        public static final int rootLayout = 0x7f0904c3;
        public static final int round = 0x7f0904c4;
        public static final int roundView = 0x7f0904c5;
        public static final int round_rect = 0x7f0904c6;
        public static final int round_view = 0x7f0904c7;
        public static final int roundview = 0x7f0904c8;
        public static final int rv = 0x7f0904c9;
        public static final int rvImageList = 0x7f0904ca;
        public static final int rv_bjplayer = 0x7f0904cb;
        public static final int rv_coupon = 0x7f0904cc;
        public static final int rv_open = 0x7f0904cd;
        public static final int rv_pb_fragment_chat = 0x7f0904ce;
        public static final int rv_relative_search = 0x7f0904cf;
        public static final int sat = 0x7f0904d0;
        public static final int save_image_matrix = 0x7f0904d1;
        public static final int save_non_transition_alpha = 0x7f0904d2;
        public static final int save_scale_type = 0x7f0904d3;
        public static final int sbb_capture_iv = 0x7f0904d4;
        public static final int sbb_commit_btn = 0x7f0904d5;
        public static final int sbb_commit_item_check_iv = 0x7f0904d6;
        public static final int sbb_commit_student_name = 0x7f0904d7;
        public static final int sbb_count_down_ll = 0x7f0904d8;
        public static final int sbb_counting_down_iv = 0x7f0904d9;
        public static final int sbb_current_page_owner_tv = 0x7f0904da;
        public static final int sbb_group_state_iv = 0x7f0904db;
        public static final int sbb_group_title_tv = 0x7f0904dc;
        public static final int sbb_page_tip_ll = 0x7f0904dd;
        public static final int sbb_publish_btn = 0x7f0904de;
        public static final int sbb_publish_iv = 0x7f0904df;
        public static final int sbb_red_dot = 0x7f0904e0;
        public static final int sbb_revoke_btn = 0x7f0904e1;
        public static final int sbb_show_nickname_cb = 0x7f0904e2;
        public static final int sbb_student_counting_down_tv = 0x7f0904e3;
        public static final int sbb_take_back_btn = 0x7f0904e4;
        public static final int sbb_window_commit_status_icon = 0x7f0904e5;
        public static final int sbb_window_commit_status_rl = 0x7f0904e6;
        public static final int sbb_window_commit_status_root_ll = 0x7f0904e7;
        public static final int sbb_window_commit_status_toggle_fl = 0x7f0904e8;
        public static final int sbb_window_content_container = 0x7f0904e9;
        public static final int sbb_window_content_root_rl = 0x7f0904ea;
        public static final int sbb_window_content_top_rl = 0x7f0904eb;
        public static final int sbb_window_owner_tv = 0x7f0904ec;
        public static final int screen = 0x7f0904ed;
        public static final int scroll = 0x7f0904ee;
        public static final int scrollIndicatorDown = 0x7f0904ef;
        public static final int scrollIndicatorUp = 0x7f0904f0;
        public static final int scrollView = 0x7f0904f1;
        public static final int scroll_view = 0x7f0904f2;
        public static final int scrollable = 0x7f0904f3;
        public static final int scrollview = 0x7f0904f4;
        public static final int se_img = 0x7f0904f5;
        public static final int search_badge = 0x7f0904f6;
        public static final int search_bar = 0x7f0904f7;
        public static final int search_button = 0x7f0904f8;
        public static final int search_close_btn = 0x7f0904f9;
        public static final int search_edit = 0x7f0904fa;
        public static final int search_edit_frame = 0x7f0904fb;
        public static final int search_go_btn = 0x7f0904fc;
        public static final int search_mag_icon = 0x7f0904fd;
        public static final int search_plate = 0x7f0904fe;
        public static final int search_src_text = 0x7f0904ff;
        public static final int search_txt = 0x7f090500;
        public static final int search_voice_btn = 0x7f090501;
        public static final int selectLayout = 0x7f090502;
        public static final int select_dialog_listview = 0x7f090503;
        public static final int selected = 0x7f090504;
        public static final int send_message_btn = 0x7f090505;
        public static final int send_message_btn_back = 0x7f090506;
        public static final int send_qa_btn = 0x7f090507;
        public static final int setting_switches_container = 0x7f090508;
        public static final int shape_id = 0x7f090509;
        public static final int shortcut = 0x7f09050a;
        public static final int showCustom = 0x7f09050b;
        public static final int showHome = 0x7f09050c;
        public static final int showTitle = 0x7f09050d;
        public static final int shrink = 0x7f09050e;
        public static final int simple_calendar = 0x7f09050f;
        public static final int single_mode = 0x7f090510;
        public static final int smallLabel = 0x7f090511;
        public static final int smooth = 0x7f090512;
        public static final int snackbar_action = 0x7f090513;
        public static final int snackbar_text = 0x7f090514;
        public static final int snap = 0x7f090515;
        public static final int snapMargins = 0x7f090516;
        public static final int space = 0x7f090517;
        public static final int spacer = 0x7f090518;
        public static final int split_action_bar = 0x7f090519;
        public static final int split_line = 0x7f09051a;
        public static final int spread = 0x7f09051b;
        public static final int spread_inside = 0x7f09051c;
        public static final int src_atop = 0x7f09051d;
        public static final int src_in = 0x7f09051e;
        public static final int src_over = 0x7f09051f;
        public static final int ssb_count_down_et = 0x7f090520;
        public static final int standard = 0x7f090521;
        public static final int start = 0x7f090522;
        public static final int status_bar_latest_event_content = 0x7f090523;
        public static final int statusbarutil_fake_status_bar_view = 0x7f090524;
        public static final int statusbarutil_translucent_view = 0x7f090525;
        public static final int stretch = 0x7f090526;
        public static final int submenuarrow = 0x7f090527;
        public static final int submit_area = 0x7f090528;
        public static final int subtitle_check_iv = 0x7f090529;
        public static final int subtitle_list_view = 0x7f09052a;
        public static final int subtitle_switch = 0x7f09052b;
        public static final int subtitle_text_view = 0x7f09052c;
        public static final int sun = 0x7f09052d;
        public static final int surface_view = 0x7f09052e;
        public static final int sw_show_answer = 0x7f09052f;
        public static final int switch_iv = 0x7f090530;
        public static final int switch_view = 0x7f090531;
        public static final int tabIndicator = 0x7f090532;
        public static final int tabLayout = 0x7f090533;
        public static final int tabMode = 0x7f090534;
        public static final int tab_text = 0x7f090535;
        public static final int tab_view = 0x7f090536;
        public static final int tabbar = 0x7f090537;
        public static final int table = 0x7f090538;
        public static final int tag_accessibility_actions = 0x7f090539;
        public static final int tag_accessibility_clickable_spans = 0x7f09053a;
        public static final int tag_accessibility_heading = 0x7f09053b;
        public static final int tag_accessibility_pane_title = 0x7f09053c;
        public static final int tag_first = 0x7f09053d;
        public static final int tag_screen_reader_focusable = 0x7f09053e;
        public static final int tag_transition_group = 0x7f09053f;
        public static final int tag_unhandled_key_event_manager = 0x7f090540;
        public static final int tag_unhandled_key_listeners = 0x7f090541;
        public static final int text = 0x7f090542;
        public static final int text2 = 0x7f090543;
        public static final int textSpacerNoButtons = 0x7f090544;
        public static final int textSpacerNoTitle = 0x7f090545;
        public static final int textStart = 0x7f090546;
        public static final int textView = 0x7f090547;
        public static final int textView2 = 0x7f090548;
        public static final int textView4 = 0x7f090549;
        public static final int textWatcher = 0x7f09054a;
        public static final int text_input_password_toggle = 0x7f09054b;
        public static final int text_send_iv = 0x7f09054c;
        public static final int textinput_counter = 0x7f09054d;
        public static final int textinput_error = 0x7f09054e;
        public static final int textinput_helper_text = 0x7f09054f;
        public static final int texture_view = 0x7f090550;
        public static final int textview = 0x7f090551;
        public static final int time = 0x7f090552;
        public static final int timer_type_group = 0x7f090553;
        public static final int title = 0x7f090554;
        public static final int titleDividerNoCustom = 0x7f090555;
        public static final int title_bar_back_button_ib = 0x7f090556;
        public static final int title_bar_right_button_cb = 0x7f090557;
        public static final int title_bar_title_tv = 0x7f090558;
        public static final int title_container = 0x7f090559;
        public static final int title_template = 0x7f09055a;
        public static final int tlv_1 = 0x7f09055b;
        public static final int tlv_2 = 0x7f09055c;
        public static final int toolbar = 0x7f09055d;
        public static final int toolbar_ppt_auth = 0x7f09055e;
        public static final int top = 0x7f09055f;
        public static final int topPanel = 0x7f090560;
        public static final int touch_outside = 0x7f090561;
        public static final int transition_current_scene = 0x7f090562;
        public static final int transition_layout_save = 0x7f090563;
        public static final int transition_position = 0x7f090564;
        public static final int transition_scene_layoutid_cache = 0x7f090565;
        public static final int transition_transform = 0x7f090566;
        public static final int tsf_red_packet = 0x7f090567;
        public static final int tv = 0x7f090568;
        public static final int tvAudio = 0x7f090569;
        public static final int tvCountDown = 0x7f09056a;
        public static final int tvFolderName = 0x7f09056b;
        public static final int tvHandsUpCount = 0x7f09056c;
        public static final int tvImageNum = 0x7f09056d;
        public static final int tvPPTFiles = 0x7f09056e;
        public static final int tvPen = 0x7f09056f;
        public static final int tvPenClear = 0x7f090570;
        public static final int tvQaTip = 0x7f090571;
        public static final int tvRichpushTitle = 0x7f090572;
        public static final int tvSpeakApply = 0x7f090573;
        public static final int tvTimerEntrance = 0x7f090574;
        public static final int tvTitle = 0x7f090575;
        public static final int tvVideo = 0x7f090576;
        public static final int tv_1 = 0x7f090577;
        public static final int tv_2 = 0x7f090578;
        public static final int tv_3 = 0x7f090579;
        public static final int tv_abstract = 0x7f09057a;
        public static final int tv_act = 0x7f09057b;
        public static final int tv_act_content = 0x7f09057c;
        public static final int tv_act_get = 0x7f09057d;
        public static final int tv_action = 0x7f09057e;
        public static final int tv_activity = 0x7f09057f;
        public static final int tv_activity_title = 0x7f090580;
        public static final int tv_address = 0x7f090581;
        public static final int tv_amount = 0x7f090582;
        public static final int tv_amount_limit = 0x7f090583;
        public static final int tv_announcement_double_group_title = 0x7f090584;
        public static final int tv_announcement_double_info_tips = 0x7f090585;
        public static final int tv_announcement_double_title = 0x7f090586;
        public static final int tv_announcement_edit_button = 0x7f090587;
        public static final int tv_announcement_edit_cancel = 0x7f090588;
        public static final int tv_announcement_edit_info_count = 0x7f090589;
        public static final int tv_announcement_edit_title = 0x7f09058a;
        public static final int tv_announcement_notice_group_info = 0x7f09058b;
        public static final int tv_announcement_notice_info = 0x7f09058c;
        public static final int tv_announcement_notice_info_tips = 0x7f09058d;
        public static final int tv_app_name = 0x7f09058e;
        public static final int tv_appoint_num = 0x7f09058f;
        public static final int tv_appoint_status = 0x7f090590;
        public static final int tv_assemble_join_number = 0x7f090591;
        public static final int tv_assemble_left_time = 0x7f090592;
        public static final int tv_assemble_number = 0x7f090593;
        public static final int tv_assemble_price = 0x7f090594;
        public static final int tv_assemble_stock = 0x7f090595;
        public static final int tv_assemble_under_line_price = 0x7f090596;
        public static final int tv_author = 0x7f090597;
        public static final int tv_auto_register = 0x7f090598;
        public static final int tv_back = 0x7f090599;
        public static final int tv_bjplayer_item_center_definition = 0x7f09059a;
        public static final int tv_bjplayer_main_container = 0x7f09059b;
        public static final int tv_book_name = 0x7f09059c;
        public static final int tv_bottom = 0x7f09059d;
        public static final int tv_browse_num = 0x7f09059e;
        public static final int tv_buy_single_price = 0x7f09059f;
        public static final int tv_buy_single_text = 0x7f0905a0;
        public static final int tv_buy_together_price = 0x7f0905a1;
        public static final int tv_buy_together_text = 0x7f0905a2;
        public static final int tv_caching = 0x7f0905a3;
        public static final int tv_calendar_date = 0x7f0905a4;
        public static final int tv_cancel = 0x7f0905a5;
        public static final int tv_chapter_name = 0x7f0905a6;
        public static final int tv_chat_single = 0x7f0905a7;
        public static final int tv_close_tip = 0x7f0905a8;
        public static final int tv_collect = 0x7f0905a9;
        public static final int tv_comment = 0x7f0905aa;
        public static final int tv_conetnt = 0x7f0905ab;
        public static final int tv_confirm = 0x7f0905ac;
        public static final int tv_content = 0x7f0905ad;
        public static final int tv_copyright = 0x7f0905ae;
        public static final int tv_count = 0x7f0905af;
        public static final int tv_count_right = 0x7f0905b0;
        public static final int tv_count_wrong = 0x7f0905b1;
        public static final int tv_countdown = 0x7f0905b2;
        public static final int tv_countup = 0x7f0905b3;
        public static final int tv_coupon = 0x7f0905b4;
        public static final int tv_coupon_content = 0x7f0905b5;
        public static final int tv_coupon_get = 0x7f0905b6;
        public static final int tv_coupon_price = 0x7f0905b7;
        public static final int tv_course_desc = 0x7f0905b8;
        public static final int tv_course_name = 0x7f0905b9;
        public static final int tv_course_num = 0x7f0905ba;
        public static final int tv_course_screen_title = 0x7f0905bb;
        public static final int tv_course_title = 0x7f0905bc;
        public static final int tv_course_type = 0x7f0905bd;
        public static final int tv_course_vip = 0x7f0905be;
        public static final int tv_current_mobile_number = 0x7f0905bf;
        public static final int tv_date = 0x7f0905c0;
        public static final int tv_datum_name = 0x7f0905c1;
        public static final int tv_day = 0x7f0905c2;
        public static final int tv_delete = 0x7f0905c3;
        public static final int tv_desc = 0x7f0905c4;
        public static final int tv_detail = 0x7f0905c5;
        public static final int tv_dialog_info = 0x7f0905c6;
        public static final int tv_dialog_title = 0x7f0905c7;
        public static final int tv_disagree = 0x7f0905c8;
        public static final int tv_dlg_debug_stream = 0x7f0905c9;
        public static final int tv_double_ann_info = 0x7f0905ca;
        public static final int tv_download_count = 0x7f0905cb;
        public static final int tv_download_size = 0x7f0905cc;
        public static final int tv_download_speed = 0x7f0905cd;
        public static final int tv_download_status = 0x7f0905ce;
        public static final int tv_download_time = 0x7f0905cf;
        public static final int tv_empty = 0x7f0905d0;
        public static final int tv_end = 0x7f0905d1;
        public static final int tv_endtime_tip = 0x7f0905d2;
        public static final int tv_exp_name = 0x7f0905d3;
        public static final int tv_exp_title = 0x7f0905d4;
        public static final int tv_forget_pwd = 0x7f0905d5;
        public static final int tv_fragment_loading_tech_support = 0x7f0905d6;
        public static final int tv_gc_cancle = 0x7f0905d7;
        public static final int tv_gc_item_user_list_title = 0x7f0905d8;
        public static final int tv_get = 0x7f0905d9;
        public static final int tv_get_code = 0x7f0905da;
        public static final int tv_go = 0x7f0905db;
        public static final int tv_go_buy = 0x7f0905dc;
        public static final int tv_gold_num = 0x7f0905dd;
        public static final int tv_group_name = 0x7f0905de;
        public static final int tv_hide = 0x7f0905df;
        public static final int tv_hide_text = 0x7f0905e0;
        public static final int tv_hint = 0x7f0905e1;
        public static final int tv_homework = 0x7f0905e2;
        public static final int tv_homework_name = 0x7f0905e3;
        public static final int tv_id_number = 0x7f0905e4;
        public static final int tv_integral_desc = 0x7f0905e5;
        public static final int tv_integral_number = 0x7f0905e6;
        public static final int tv_interactive_online_titsle = 0x7f0905e7;
        public static final int tv_interactive_remove_all_blacklist = 0x7f0905e8;
        public static final int tv_is_oto = 0x7f0905e9;
        public static final int tv_item_online_child_title = 0x7f0905ea;
        public static final int tv_item_online_partent_number = 0x7f0905eb;
        public static final int tv_item_online_partent_title = 0x7f0905ec;
        public static final int tv_jingxi_rp_icon = 0x7f0905ed;
        public static final int tv_jingxi_rp_top_coin = 0x7f0905ee;
        public static final int tv_jingxi_rp_top_name = 0x7f0905ef;
        public static final int tv_join_number = 0x7f0905f0;
        public static final int tv_judgement = 0x7f0905f1;
        public static final int tv_judgement_type = 0x7f0905f2;
        public static final int tv_last_course = 0x7f0905f3;
        public static final int tv_learn_qrcode = 0x7f0905f4;
        public static final int tv_learned = 0x7f0905f5;
        public static final int tv_left = 0x7f0905f6;
        public static final int tv_left_person_number = 0x7f0905f7;
        public static final int tv_left_time = 0x7f0905f8;
        public static final int tv_level = 0x7f0905f9;
        public static final int tv_live_status = 0x7f0905fa;
        public static final int tv_login_by_code = 0x7f0905fb;
        public static final int tv_login_by_pwd = 0x7f0905fc;
        public static final int tv_logo = 0x7f0905fd;
        public static final int tv_look_other = 0x7f0905fe;
        public static final int tv_menu = 0x7f0905ff;
        public static final int tv_min_high = 0x7f090600;
        public static final int tv_min_low = 0x7f090601;
        public static final int tv_more = 0x7f090602;
        public static final int tv_name = 0x7f090603;
        public static final int tv_no_answer = 0x7f090604;
        public static final int tv_number = 0x7f090605;
        public static final int tv_online_group_title = 0x7f090606;
        public static final int tv_open_by_other_app = 0x7f090607;
        public static final int tv_option = 0x7f090608;
        public static final int tv_option_right = 0x7f090609;
        public static final int tv_option_wrong = 0x7f09060a;
        public static final int tv_options = 0x7f09060b;
        public static final int tv_other = 0x7f09060c;
        public static final int tv_page_title = 0x7f09060d;
        public static final int tv_periods = 0x7f09060e;
        public static final int tv_persons = 0x7f09060f;
        public static final int tv_phone = 0x7f090610;
        public static final int tv_ppt_ok = 0x7f090611;
        public static final int tv_price = 0x7f090612;
        public static final int tv_price_discount = 0x7f090613;
        public static final int tv_price_underline = 0x7f090614;
        public static final int tv_price_unline = 0x7f090615;
        public static final int tv_protocol = 0x7f090616;
        public static final int tv_publish = 0x7f090617;
        public static final int tv_publish_count = 0x7f090618;
        public static final int tv_qq = 0x7f090619;
        public static final int tv_record = 0x7f09061a;
        public static final int tv_record_no = 0x7f09061b;
        public static final int tv_red_have_button = 0x7f09061c;
        public static final int tv_red_not_next = 0x7f09061d;
        public static final int tv_red_packet_time_start = 0x7f09061e;
        public static final int tv_red_packet_title_start = 0x7f09061f;
        public static final int tv_red_rob_credit = 0x7f090620;
        public static final int tv_red_tip = 0x7f090621;
        public static final int tv_reedit = 0x7f090622;
        public static final int tv_remark = 0x7f090623;
        public static final int tv_remark_count = 0x7f090624;
        public static final int tv_reset = 0x7f090625;
        public static final int tv_responder_count = 0x7f090626;
        public static final int tv_responder_username = 0x7f090627;
        public static final int tv_return = 0x7f090628;
        public static final int tv_revoke = 0x7f090629;
        public static final int tv_right = 0x7f09062a;
        public static final int tv_right_answer = 0x7f09062b;
        public static final int tv_risk = 0x7f09062c;
        public static final int tv_roll_call_answer = 0x7f09062d;
        public static final int tv_roll_call_tip = 0x7f09062e;
        public static final int tv_sales_limit = 0x7f09062f;
        public static final int tv_second_high = 0x7f090630;
        public static final int tv_second_low = 0x7f090631;
        public static final int tv_section_title = 0x7f090632;
        public static final int tv_sections = 0x7f090633;
        public static final int tv_select_all = 0x7f090634;
        public static final int tv_select_course = 0x7f090635;
        public static final int tv_selected = 0x7f090636;
        public static final int tv_selected_month = 0x7f090637;
        public static final int tv_setting_answer = 0x7f090638;
        public static final int tv_share = 0x7f090639;
        public static final int tv_share_get_prcie = 0x7f09063a;
        public static final int tv_share_item_title = 0x7f09063b;
        public static final int tv_share_profit = 0x7f09063c;
        public static final int tv_share_tip = 0x7f09063d;
        public static final int tv_show_answer = 0x7f09063e;
        public static final int tv_sign_status = 0x7f09063f;
        public static final int tv_sign_up_end = 0x7f090640;
        public static final int tv_standard_answer = 0x7f090641;
        public static final int tv_start_type = 0x7f090642;
        public static final int tv_state = 0x7f090643;
        public static final int tv_status_read = 0x7f090644;
        public static final int tv_submit = 0x7f090645;
        public static final int tv_submit_count = 0x7f090646;
        public static final int tv_tag = 0x7f090647;
        public static final int tv_teacher = 0x7f090648;
        public static final int tv_teacher_and_time = 0x7f090649;
        public static final int tv_time = 0x7f09064a;
        public static final int tv_time_range = 0x7f09064b;
        public static final int tv_time_start = 0x7f09064c;
        public static final int tv_title = 0x7f09064d;
        public static final int tv_today = 0x7f09064e;
        public static final int tv_top = 0x7f09064f;
        public static final int tv_try_look = 0x7f090650;
        public static final int tv_type_limitation = 0x7f090651;
        public static final int tv_use_time = 0x7f090652;
        public static final int tv_user_name = 0x7f090653;
        public static final int tv_version = 0x7f090654;
        public static final int tv_version_name = 0x7f090655;
        public static final int tv_vip = 0x7f090656;
        public static final int tv_vip_action = 0x7f090657;
        public static final int tv_vip_content = 0x7f090658;
        public static final int tv_vip_get = 0x7f090659;
        public static final int tv_warning = 0x7f09065a;
        public static final int tv_wechat = 0x7f09065b;
        public static final int unactive_listview = 0x7f09065c;
        public static final int unchecked = 0x7f09065d;
        public static final int uniform = 0x7f09065e;
        public static final int unlabeled = 0x7f09065f;
        public static final int up = 0x7f090660;
        public static final int up_video_window_iv = 0x7f090661;
        public static final int upush_notification1 = 0x7f090662;
        public static final int upush_notification2 = 0x7f090663;
        public static final int useLogo = 0x7f090664;
        public static final int userAvatar = 0x7f090665;
        public static final int userName = 0x7f090666;
        public static final int userRole = 0x7f090667;
        public static final int user_avatar_iv = 0x7f090668;
        public static final int user_chat_tablayout = 0x7f090669;
        public static final int user_chat_viewpager = 0x7f09066a;
        public static final int user_in_time = 0x7f09066b;
        public static final int user_item_view = 0x7f09066c;
        public static final int user_list_tv = 0x7f09066d;
        public static final int user_name_tv = 0x7f09066e;
        public static final int user_tab = 0x7f09066f;
        public static final int v_bjplayer_item_divider = 0x7f090670;
        public static final int value = 0x7f090671;
        public static final int vertical = 0x7f090672;
        public static final int view = 0x7f090673;
        public static final int view2 = 0x7f090674;
        public static final int viewPager = 0x7f090675;
        public static final int view_assemble = 0x7f090676;
        public static final int view_bottom = 0x7f090677;
        public static final int view_bottom_nomral = 0x7f090678;
        public static final int view_coupon = 0x7f090679;
        public static final int view_div = 0x7f09067a;
        public static final int view_dotted = 0x7f09067b;
        public static final int view_download_placeholder = 0x7f09067c;
        public static final int view_gap = 0x7f09067d;
        public static final int view_group_color = 0x7f09067e;
        public static final int view_hand_countdown = 0x7f09067f;
        public static final int view_home_work_parent = 0x7f090680;
        public static final int view_interactive_record_pause = 0x7f090681;
        public static final int view_interactive_record_stop = 0x7f090682;
        public static final int view_left_bg = 0x7f090683;
        public static final int view_line = 0x7f090684;
        public static final int view_line_hide = 0x7f090685;
        public static final int view_list_split_line = 0x7f090686;
        public static final int view_live_bg = 0x7f090687;
        public static final int view_login = 0x7f090688;
        public static final int view_mid_line = 0x7f090689;
        public static final int view_oauth_login_text = 0x7f09068a;
        public static final int view_offset_helper = 0x7f09068b;
        public static final int view_person_service = 0x7f09068c;
        public static final int view_placeholder_top = 0x7f09068d;
        public static final int view_qq_parent = 0x7f09068e;
        public static final int view_right_bg = 0x7f09068f;
        public static final int view_root = 0x7f090690;
        public static final int view_search = 0x7f090691;
        public static final int view_search_bg = 0x7f090692;
        public static final int view_server = 0x7f090693;
        public static final int view_service = 0x7f090694;
        public static final int view_share_profit = 0x7f090695;
        public static final int view_status_bar = 0x7f090696;
        public static final int view_tv_more = 0x7f090697;
        public static final int view_un_login = 0x7f090698;
        public static final int view_vip = 0x7f090699;
        public static final int view_wechat_parent = 0x7f09069a;
        public static final int visible = 0x7f09069b;
        public static final int vp = 0x7f09069c;
        public static final int vp_main = 0x7f09069d;
        public static final int vp_month = 0x7f09069e;
        public static final int vp_pager = 0x7f09069f;
        public static final int vp_week = 0x7f0906a0;
        public static final int vs = 0x7f0906a1;
        public static final int water_mark_iv_id = 0x7f0906a2;
        public static final int webView = 0x7f0906a3;
        public static final int window_backward_btn = 0x7f0906a4;
        public static final int window_bottom_camera = 0x7f0906a5;
        public static final int window_bottom_hand_countdown = 0x7f0906a6;
        public static final int window_bottom_menu_btn = 0x7f0906a7;
        public static final int window_bottom_menu_container = 0x7f0906a8;
        public static final int window_bottom_menu_forbid_hands_up = 0x7f0906a9;
        public static final int window_bottom_menu_gallery = 0x7f0906aa;
        public static final int window_bottom_menu_hans_up_count_tips = 0x7f0906ab;
        public static final int window_bottom_menu_mute_all_student = 0x7f0906ac;
        public static final int window_bottom_menu_record = 0x7f0906ad;
        public static final int window_bottom_menu_unmute_all_student = 0x7f0906ae;
        public static final int window_bottom_menu_user_chat = 0x7f0906af;
        public static final int window_bottom_menu_user_list = 0x7f0906b0;
        public static final int window_bottom_mic = 0x7f0906b1;
        public static final int window_bottom_speak_apply = 0x7f0906b2;
        public static final int window_bottom_speak_wrapper = 0x7f0906b3;
        public static final int window_bottom_speaker = 0x7f0906b4;
        public static final int window_center_anchor = 0x7f0906b5;
        public static final int window_center_pageNumber = 0x7f0906b6;
        public static final int window_close_browser = 0x7f0906b7;
        public static final int window_close_browser_btn_cancel = 0x7f0906b8;
        public static final int window_close_browser_btn_close = 0x7f0906b9;
        public static final int window_close_browser_iv_close = 0x7f0906ba;
        public static final int window_cloud_record_continue_record = 0x7f0906bb;
        public static final int window_cloud_record_label = 0x7f0906bc;
        public static final int window_cloud_record_new_record = 0x7f0906bd;
        public static final int window_color_panel_black = 0x7f0906be;
        public static final int window_color_panel_black_image = 0x7f0906bf;
        public static final int window_color_panel_blue = 0x7f0906c0;
        public static final int window_color_panel_blue_1 = 0x7f0906c1;
        public static final int window_color_panel_blue_1_image = 0x7f0906c2;
        public static final int window_color_panel_blue_2 = 0x7f0906c3;
        public static final int window_color_panel_blue_2_image = 0x7f0906c4;
        public static final int window_color_panel_blue_image = 0x7f0906c5;
        public static final int window_color_panel_brown = 0x7f0906c6;
        public static final int window_color_panel_brown_image = 0x7f0906c7;
        public static final int window_color_panel_green = 0x7f0906c8;
        public static final int window_color_panel_green_2 = 0x7f0906c9;
        public static final int window_color_panel_green_2_image = 0x7f0906ca;
        public static final int window_color_panel_green_image = 0x7f0906cb;
        public static final int window_color_panel_grey = 0x7f0906cc;
        public static final int window_color_panel_grey_image = 0x7f0906cd;
        public static final int window_color_panel_orange = 0x7f0906ce;
        public static final int window_color_panel_orange_1 = 0x7f0906cf;
        public static final int window_color_panel_orange_1_image = 0x7f0906d0;
        public static final int window_color_panel_orange_2 = 0x7f0906d1;
        public static final int window_color_panel_orange_2_image = 0x7f0906d2;
        public static final int window_color_panel_orange_image = 0x7f0906d3;
        public static final int window_color_panel_purple = 0x7f0906d4;
        public static final int window_color_panel_purple_image = 0x7f0906d5;
        public static final int window_color_panel_red_1 = 0x7f0906d6;
        public static final int window_color_panel_red_1_image = 0x7f0906d7;
        public static final int window_color_panel_red_2 = 0x7f0906d8;
        public static final int window_color_panel_red_2_image = 0x7f0906d9;
        public static final int window_color_panel_white = 0x7f0906da;
        public static final int window_color_panel_white_image = 0x7f0906db;
        public static final int window_color_panel_yellow = 0x7f0906dc;
        public static final int window_color_panel_yellow_image = 0x7f0906dd;
        public static final int window_common_close = 0x7f0906de;
        public static final int window_common_confirm = 0x7f0906df;
        public static final int window_common_icon = 0x7f0906e0;
        public static final int window_common_label = 0x7f0906e1;
        public static final int window_courseware_add_anim_courseware = 0x7f0906e2;
        public static final int window_courseware_add_static_courseware = 0x7f0906e3;
        public static final int window_courseware_cancel = 0x7f0906e4;
        public static final int window_courseware_close = 0x7f0906e5;
        public static final int window_courseware_content_list = 0x7f0906e6;
        public static final int window_courseware_delete = 0x7f0906e7;
        public static final int window_courseware_document_layout = 0x7f0906e8;
        public static final int window_courseware_empty_content = 0x7f0906e9;
        public static final int window_courseware_empty_image = 0x7f0906ea;
        public static final int window_courseware_footer = 0x7f0906eb;
        public static final int window_courseware_header = 0x7f0906ec;
        public static final int window_courseware_media_layout = 0x7f0906ed;
        public static final int window_courseware_media_list = 0x7f0906ee;
        public static final int window_courseware_multi_choice = 0x7f0906ef;
        public static final int window_coursware_picture_layout = 0x7f0906f0;
        public static final int window_custom_graph_menu = 0x7f0906f1;
        public static final int window_draw_width_1 = 0x7f0906f2;
        public static final int window_draw_width_1_image = 0x7f0906f3;
        public static final int window_draw_width_2 = 0x7f0906f4;
        public static final int window_draw_width_2_image = 0x7f0906f5;
        public static final int window_draw_width_3 = 0x7f0906f6;
        public static final int window_draw_width_3_image = 0x7f0906f7;
        public static final int window_draw_width_4 = 0x7f0906f8;
        public static final int window_draw_width_4_image = 0x7f0906f9;
        public static final int window_exit_bg = 0x7f0906fa;
        public static final int window_exit_close_btn = 0x7f0906fb;
        public static final int window_exit_close_cancel = 0x7f0906fc;
        public static final int window_exit_exp_btn = 0x7f0906fd;
        public static final int window_exit_icon = 0x7f0906fe;
        public static final int window_exit_label = 0x7f0906ff;
        public static final int window_exit_ll = 0x7f090700;
        public static final int window_graph_dotted = 0x7f090701;
        public static final int window_graph_dotted_image = 0x7f090702;
        public static final int window_graph_menu_arrow = 0x7f090703;
        public static final int window_graph_menu_arrow_image = 0x7f090704;
        public static final int window_graph_menu_double_arrow = 0x7f090705;
        public static final int window_graph_menu_double_arrow_image = 0x7f090706;
        public static final int window_graph_menu_interval_line = 0x7f090707;
        public static final int window_graph_menu_line = 0x7f090708;
        public static final int window_graph_menu_line_image = 0x7f090709;
        public static final int window_graph_menu_oval = 0x7f09070a;
        public static final int window_graph_menu_oval_image = 0x7f09070b;
        public static final int window_graph_menu_rect = 0x7f09070c;
        public static final int window_graph_menu_rect_image = 0x7f09070d;
        public static final int window_graph_menu_solid_oval = 0x7f09070e;
        public static final int window_graph_menu_solid_oval_image = 0x7f09070f;
        public static final int window_graph_menu_solid_rect = 0x7f090710;
        public static final int window_graph_menu_solid_rect_image = 0x7f090711;
        public static final int window_graph_menu_solid_triangle = 0x7f090712;
        public static final int window_graph_menu_solid_triangle_image = 0x7f090713;
        public static final int window_graph_menu_triangle = 0x7f090714;
        public static final int window_graph_menu_triangle_image = 0x7f090715;
        public static final int window_graph_width_medium = 0x7f090716;
        public static final int window_graph_width_medium_image = 0x7f090717;
        public static final int window_graph_width_small = 0x7f090718;
        public static final int window_graph_width_small_image = 0x7f090719;
        public static final int window_graph_width_tiny = 0x7f09071a;
        public static final int window_graph_width_tiny_image = 0x7f09071b;
        public static final int window_group_all_dissolve_guideline = 0x7f09071c;
        public static final int window_group_all_dissolve_iv = 0x7f09071d;
        public static final int window_group_all_dissolve_tv_all_dissolve = 0x7f09071e;
        public static final int window_group_all_dissolve_tv_cancel = 0x7f09071f;
        public static final int window_group_all_dissolve_tv_tips = 0x7f090720;
        public static final int window_help_bg = 0x7f090721;
        public static final int window_help_btn = 0x7f090722;
        public static final int window_help_phone = 0x7f090723;
        public static final int window_help_pic = 0x7f090724;
        public static final int window_help_working_hour = 0x7f090725;
        public static final int window_kick_out_btn = 0x7f090726;
        public static final int window_kick_out_cancel = 0x7f090727;
        public static final int window_kick_out_label = 0x7f090728;
        public static final int window_kicked_out_notify_btn = 0x7f090729;
        public static final int window_loading_bg_iv = 0x7f09072a;
        public static final int window_loading_logo_iv = 0x7f09072b;
        public static final int window_loading_progressbar = 0x7f09072c;
        public static final int window_message_send_btn = 0x7f09072d;
        public static final int window_message_send_et = 0x7f09072e;
        public static final int window_network_tips_btn = 0x7f09072f;
        public static final int window_network_tips_text = 0x7f090730;
        public static final int window_ppt_remarks = 0x7f090731;
        public static final int window_publish_browser_btn_publish = 0x7f090732;
        public static final int window_publish_browser_et_url = 0x7f090733;
        public static final int window_publish_browser_iv_refresh = 0x7f090734;
        public static final int window_publish_browser_layout_publish = 0x7f090735;
        public static final int window_publish_browser_layout_search = 0x7f090736;
        public static final int window_publish_browser_tv_tips = 0x7f090737;
        public static final int window_publish_browser_web_view = 0x7f090738;
        public static final int window_reEnterRoom_bg = 0x7f090739;
        public static final int window_reenter_btn = 0x7f09073a;
        public static final int window_remarks_info = 0x7f09073b;
        public static final int window_reminder_content = 0x7f09073c;
        public static final int window_sbb_student_delete_iv = 0x7f09073d;
        public static final int window_sbb_student_upload_image_iv = 0x7f09073e;
        public static final int window_sbb_teacher_delete_iv = 0x7f09073f;
        public static final int window_sbb_teacher_upload_image_iv = 0x7f090740;
        public static final int window_set_group_guideline = 0x7f090741;
        public static final int window_set_group_spinner = 0x7f090742;
        public static final int window_set_group_spinner_tv = 0x7f090743;
        public static final int window_set_group_tv_cancel = 0x7f090744;
        public static final int window_set_group_tv_curr_count = 0x7f090745;
        public static final int window_set_group_tv_next_step = 0x7f090746;
        public static final int window_text_label = 0x7f090747;
        public static final int window_text_size = 0x7f090748;
        public static final int window_text_size_12 = 0x7f090749;
        public static final int window_text_size_12_text = 0x7f09074a;
        public static final int window_text_size_14 = 0x7f09074b;
        public static final int window_text_size_14_text = 0x7f09074c;
        public static final int window_text_size_16 = 0x7f09074d;
        public static final int window_text_size_16_text = 0x7f09074e;
        public static final int window_text_size_18 = 0x7f09074f;
        public static final int window_text_size_18_text = 0x7f090750;
        public static final int window_text_size_20 = 0x7f090751;
        public static final int window_text_size_20_text = 0x7f090752;
        public static final int window_text_size_22 = 0x7f090753;
        public static final int window_text_size_22_text = 0x7f090754;
        public static final int window_text_size_24 = 0x7f090755;
        public static final int window_text_size_24_text = 0x7f090756;
        public static final int window_text_size_26 = 0x7f090757;
        public static final int window_text_size_26_text = 0x7f090758;
        public static final int window_text_size_28 = 0x7f090759;
        public static final int window_text_size_28_text = 0x7f09075a;
        public static final int window_text_size_30 = 0x7f09075b;
        public static final int window_text_size_30_text = 0x7f09075c;
        public static final int window_text_size_40 = 0x7f09075d;
        public static final int window_text_size_40_text = 0x7f09075e;
        public static final int window_text_size_80 = 0x7f09075f;
        public static final int window_text_size_80_text = 0x7f090760;
        public static final int window_text_size_text = 0x7f090761;
        public static final int window_text_strength_image = 0x7f090762;
        public static final int window_text_tilt = 0x7f090763;
        public static final int window_text_tilt_image = 0x7f090764;
        public static final int window_text_title = 0x7f090765;
        public static final int window_text_weight = 0x7f090766;
        public static final int window_timeout_icon = 0x7f090767;
        public static final int window_titled = 0x7f090768;
        public static final int window_titled_close = 0x7f090769;
        public static final int window_titled_content = 0x7f09076a;
        public static final int window_titled_footer_container = 0x7f09076b;
        public static final int window_titled_max_in_full_layer = 0x7f09076c;
        public static final int window_titled_max_in_sync_layer = 0x7f09076d;
        public static final int window_titled_next_page = 0x7f09076e;
        public static final int window_titled_ppt_auth = 0x7f09076f;
        public static final int window_titled_prev_page = 0x7f090770;
        public static final int window_titled_scale_icon = 0x7f090771;
        public static final int window_titled_title = 0x7f090772;
        public static final int window_titled_title_container = 0x7f090773;
        public static final int window_titled_top_container = 0x7f090774;
        public static final int window_toolbox_answerer = 0x7f090775;
        public static final int window_toolbox_browser = 0x7f090776;
        public static final int window_toolbox_responder = 0x7f090777;
        public static final int window_toolbox_small_blackboard = 0x7f090778;
        public static final int window_toolbox_timer = 0x7f090779;
        public static final int window_top_left_menu_camera = 0x7f09077a;
        public static final int window_top_left_menu_close = 0x7f09077b;
        public static final int window_top_left_menu_media = 0x7f09077c;
        public static final int window_top_left_menu_mic = 0x7f09077d;
        public static final int window_top_left_student_camera = 0x7f09077e;
        public static final int window_video_agree = 0x7f09077f;
        public static final int window_video_awards = 0x7f090780;
        public static final int window_video_camera_view = 0x7f090781;
        public static final int window_video_container_back_to_seat = 0x7f090782;
        public static final int window_video_container_fl = 0x7f090783;
        public static final int window_video_container_to_seat_placeholder = 0x7f090784;
        public static final int window_video_disagree = 0x7f090785;
        public static final int window_video_draw_auth = 0x7f090786;
        public static final int window_video_hands_up = 0x7f090787;
        public static final int window_video_hands_up_control = 0x7f090788;
        public static final int window_video_layout = 0x7f090789;
        public static final int window_video_menu = 0x7f09078a;
        public static final int window_video_menu_more_assist_camera = 0x7f09078b;
        public static final int window_video_menu_more_bg_container = 0x7f09078c;
        public static final int window_video_menu_more_close_camera = 0x7f09078d;
        public static final int window_video_menu_more_close_mic = 0x7f09078e;
        public static final int window_video_menu_more_draw_auth = 0x7f09078f;
        public static final int window_video_menu_more_kick_out = 0x7f090790;
        public static final int window_video_menu_more_ll = 0x7f090791;
        public static final int window_video_menu_more_move = 0x7f090792;
        public static final int window_video_menu_more_only_audio = 0x7f090793;
        public static final int window_video_menu_more_ppt_auth = 0x7f090794;
        public static final int window_video_menu_more_resolution_1080 = 0x7f090795;
        public static final int window_video_menu_more_resolution_360p = 0x7f090796;
        public static final int window_video_menu_more_resolution_720 = 0x7f090797;
        public static final int window_video_menu_more_resolution_high = 0x7f090798;
        public static final int window_video_menu_more_resolution_low = 0x7f090799;
        public static final int window_video_menu_more_screen_share = 0x7f09079a;
        public static final int window_video_menu_more_switch_camera = 0x7f09079b;
        public static final int window_video_menu_teacher = 0x7f09079c;
        public static final int window_video_mic = 0x7f09079d;
        public static final int window_video_name = 0x7f09079e;
        public static final int window_video_network_tips = 0x7f09079f;
        public static final int window_video_placerHolder_container = 0x7f0907a0;
        public static final int window_video_ppt_auth = 0x7f0907a1;
        public static final int window_video_signal = 0x7f0907a2;
        public static final int window_video_video_view = 0x7f0907a3;
        public static final int window_video_view_group = 0x7f0907a4;
        public static final int withText = 0x7f0907a5;
        public static final int worm = 0x7f0907a6;
        public static final int wrap = 0x7f0907a7;
        public static final int wrap_content = 0x7f0907a8;
        public static final int wvPopwin = 0x7f0907a9;
        public static final int wv_eva_main = 0x7f0907aa;
        public static final int wv_quiz_main = 0x7f0907ab;
        public static final int zhanwei = 0x7f0907ac;
        public static final int zhou_default_image_tag_id = 0x7f0907ad;
    }

    /**
     * Each constant is an Android resource ID in the form 0xPPTTEEEE: package byte 0x7f, type byte
     * 0x10 (shared by every entry in this class), and a 16-bit entry index. For example,
     * abc_action_bar_home_description = 0x7f100001 is package 0x7f, type 0x10, entry 1. The IDs must
     * match the packaged resource table, so a value changed only here makes getString and similar
     * lookups resolve to a different string or fail.
     */
    public static final class string {
      /**
       * Entry indices run from 0 in ascending name order with no gaps, so a_cache is entry 0. Adding
       * or removing a name shifts the ID of every name after it. These ints should therefore never be
       * persisted or sent off-device; store the resource name instead.
       */
      public static final int a_cache = 0x7f100000;

      /**
       * This sorts after a_cache because '_' (0x5F) orders before 'b' (0x62) in a plain character
       * comparison. The comparison is character by character, not by word.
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

      /**
       * cancel, common_cancel, interactive_class_cancel and live_cancel are separate entries with
       * separate IDs. Changing the text of one leaves the others unchanged.
       */
      public static final int cancel = 0x7f10004d;

      public static final int character_counter_content_description = 0x7f10004e;

      public static final int character_counter_pattern = 0x7f10004f;

      public static final int chat = 0x7f100050;

      /**
       * Mixed case is kept exactly as written. Resource names are case-sensitive, and the uppercase
       * 'T' orders before lowercase letters in this sequence.
       */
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

      public static final int install_immediate = 0x7f1000ee;

      public static final int install_title = 0x7f1000ef;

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

      public static final int update_cancel = 0x7f1003a0;

      public static final int update_ignore = 0x7f1003a1;

      public static final int update_immediate = 0x7f1003a2;

      public static final int update_title = 0x7f1003a3;

      public static final int update_version_name = 0x7f1003a4;

      public static final int user = 0x7f1003a5;

      public static final int v_cache = 0x7f1003a6;

      public static final int vdec = 0x7f1003a7;

      public static final int video_data_loading = 0x7f1003a8;

      public static final int video_is_loading = 0x7f1003a9;

      /**
       * This is the last entry, index 0x3aa (938), so the class holds 939 string IDs, 0x7f100000
       * through 0x7f1003aa. A new name sorting after "wed" would become 0x7f1003ab.
       */
      public static final int wed = 0x7f1003aa;
    }
}
