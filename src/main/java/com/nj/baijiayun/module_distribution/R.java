package com.nj.baijiayun.module_distribution;

public final class R {
    private R() {}

    public static final class style {
        public static final int AlertDialog_AppCompat = 0x7f110000;
        public static final int AlertDialog_AppCompat_Light = 0x7f110001;
        public static final int Animation_AppCompat_Dialog = 0x7f110002;
        public static final int Animation_AppCompat_DropDownUp = 0x7f110003;
        public static final int Animation_AppCompat_Tooltip = 0x7f110004;
        public static final int Animation_Design_BottomSheetDialog = 0x7f110005;
        public static final int AppTheme = 0x7f110006;
        public static final int AppWelcome = 0x7f110007;
        public static final int BaseAppTheme = 0x7f1100c6;
        public static final int Base_AlertDialog_AppCompat = 0x7f110009;
        public static final int Base_AlertDialog_AppCompat_Light = 0x7f11000a;
        public static final int Base_Animation_AppCompat_Dialog = 0x7f11000b;
        public static final int Base_Animation_AppCompat_DropDownUp = 0x7f11000c;
        public static final int Base_Animation_AppCompat_Tooltip = 0x7f11000d;
        public static final int Base_CardView = 0x7f11000e;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f110010;
        public static final int Base_DialogWindowTitle_AppCompat = 0x7f11000f;
        public static final int Base_TextAppearance_AppCompat = 0x7f110011;
        public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f110012;
        public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f110013;
        public static final int Base_TextAppearance_AppCompat_Button = 0x7f110014;
        public static final int Base_TextAppearance_AppCompat_Caption = 0x7f110015;
        public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f110016;
        public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f110017;
        public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f110018;
        public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f110019;
        public static final int Base_TextAppearance_AppCompat_Headline = 0x7f11001a;
        public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f11001b;
        public static final int Base_TextAppearance_AppCompat_Large = 0x7f11001c;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f11001d;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f11001e;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f11001f;
        public static final int Base_TextAppearance_AppCompat_Medium = 0x7f110020;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f110021;
        public static final int Base_TextAppearance_AppCompat_Menu = 0x7f110022;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f110023;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f110024;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f110025;
        public static final int Base_TextAppearance_AppCompat_Small = 0x7f110026;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f110027;
        public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f110028;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f110029;
        public static final int Base_TextAppearance_AppCompat_Title = 0x7f11002a;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f11002b;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f11002c;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f11002d;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f11002e;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f11002f;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f110030;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f110031;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f110032;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f110033;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f110034;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f110035;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f110036;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f110037;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f110038;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f110039;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f11003a;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f11003b;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f11003c;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f11003d;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f11003e;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f11003f;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f110040;
        public static final int Base_ThemeOverlay_AppCompat = 0x7f110060;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f110061;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f110062;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f110063;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f110064;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f110065;
        public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f110066;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f110067;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f110068;
        public static final int Base_Theme_AppCompat = 0x7f110041;
        public static final int Base_Theme_AppCompat_CompactMenu = 0x7f110042;
        public static final int Base_Theme_AppCompat_Dialog = 0x7f110043;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f110047;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f110044;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f110045;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f110046;
        public static final int Base_Theme_AppCompat_Light = 0x7f110048;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f110049;
        public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f11004a;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f11004e;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f11004b;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f11004c;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f11004d;
        public static final int Base_Theme_MaterialComponents = 0x7f11004f;
        public static final int Base_Theme_MaterialComponents_Bridge = 0x7f110050;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 0x7f110051;
        public static final int Base_Theme_MaterialComponents_Dialog = 0x7f110052;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f110056;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f110053;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f110054;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f110055;
        public static final int Base_Theme_MaterialComponents_Light = 0x7f110057;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x7f110058;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f110059;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f11005a;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x7f11005b;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f11005f;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f11005c;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f11005d;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f11005e;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f110070;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f110071;
        public static final int Base_V14_Theme_MaterialComponents = 0x7f110069;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x7f11006a;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x7f11006b;
        public static final int Base_V14_Theme_MaterialComponents_Light = 0x7f11006c;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f11006d;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f11006e;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f11006f;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f110076;
        public static final int Base_V21_Theme_AppCompat = 0x7f110072;
        public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f110073;
        public static final int Base_V21_Theme_AppCompat_Light = 0x7f110074;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f110075;
        public static final int Base_V22_Theme_AppCompat = 0x7f110077;
        public static final int Base_V22_Theme_AppCompat_Light = 0x7f110078;
        public static final int Base_V23_Theme_AppCompat = 0x7f110079;
        public static final int Base_V23_Theme_AppCompat_Light = 0x7f11007a;
        public static final int Base_V26_Theme_AppCompat = 0x7f11007b;
        public static final int Base_V26_Theme_AppCompat_Light = 0x7f11007c;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f11007d;
        public static final int Base_V28_Theme_AppCompat = 0x7f11007e;
        public static final int Base_V28_Theme_AppCompat_Light = 0x7f11007f;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f110084;
        public static final int Base_V7_Theme_AppCompat = 0x7f110080;
        public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f110081;
        public static final int Base_V7_Theme_AppCompat_Light = 0x7f110082;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f110083;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f110085;
        public static final int Base_V7_Widget_AppCompat_EditText = 0x7f110086;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f110087;
        public static final int Base_Widget_AppCompat_ActionBar = 0x7f110088;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f110089;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f11008a;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f11008b;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f11008c;
        public static final int Base_Widget_AppCompat_ActionButton = 0x7f11008d;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f11008e;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f11008f;
        public static final int Base_Widget_AppCompat_ActionMode = 0x7f110090;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f110091;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f110092;
        public static final int Base_Widget_AppCompat_Button = 0x7f110093;
        public static final int Base_Widget_AppCompat_ButtonBar = 0x7f110099;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f11009a;
        public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f110094;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f110095;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f110096;
        public static final int Base_Widget_AppCompat_Button_Colored = 0x7f110097;
        public static final int Base_Widget_AppCompat_Button_Small = 0x7f110098;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f11009b;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f11009c;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f11009d;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f11009e;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f11009f;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1100a0;
        public static final int Base_Widget_AppCompat_EditText = 0x7f1100a1;
        public static final int Base_Widget_AppCompat_ImageButton = 0x7f1100a2;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f1100a3;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1100a4;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1100a5;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1100a6;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1100a7;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1100a8;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1100a9;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1100aa;
        public static final int Base_Widget_AppCompat_ListMenuView = 0x7f1100ab;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f1100ac;
        public static final int Base_Widget_AppCompat_ListView = 0x7f1100ad;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f1100ae;
        public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f1100af;
        public static final int Base_Widget_AppCompat_PopupMenu = 0x7f1100b0;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1100b1;
        public static final int Base_Widget_AppCompat_PopupWindow = 0x7f1100b2;
        public static final int Base_Widget_AppCompat_ProgressBar = 0x7f1100b3;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1100b4;
        public static final int Base_Widget_AppCompat_RatingBar = 0x7f1100b5;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1100b6;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f1100b7;
        public static final int Base_Widget_AppCompat_SearchView = 0x7f1100b8;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1100b9;
        public static final int Base_Widget_AppCompat_SeekBar = 0x7f1100ba;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1100bb;
        public static final int Base_Widget_AppCompat_Spinner = 0x7f1100bc;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1100bd;
        public static final int Base_Widget_AppCompat_TextView = 0x7f1100be;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1100bf;
        public static final int Base_Widget_AppCompat_Toolbar = 0x7f1100c0;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1100c1;
        public static final int Base_Widget_Design_TabLayout = 0x7f1100c2;
        public static final int Base_Widget_MaterialComponents_Chip = 0x7f1100c3;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x7f1100c4;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x7f1100c5;
        public static final int BasicBottomDialog = 0x7f1100c7;
        public static final int BasicCommonBottomDialog = 0x7f1100c8;
        public static final int BasicCommonDialog = 0x7f1100c9;
        public static final int BasicMultipleStatusViewStyle = 0x7f1100ca;
        public static final int BasicMyDialogStyle = 0x7f1100cb;
        public static final int BottomDialogStyle = 0x7f1100cc;
        public static final int CCAnimationActivity = 0x7f1100cd;
        public static final int CCAppBaseTheme = 0x7f1100ce;
        public static final int CCAppTheme = 0x7f1100cf;
        public static final int CardView = 0x7f1100d0;
        public static final int CardView_Dark = 0x7f1100d1;
        public static final int CardView_Light = 0x7f1100d2;
        public static final int ChatCheckBoxTheme = 0x7f1100d3;
        public static final int CommPaddingStyle = 0x7f1100d4;
        public static final int CommonAppTheme = 0x7f1100d5;
        public static final int CommonButtonNoRoud = 0x7f1100d6;
        public static final int CommonButtonStroke = 0x7f1100d7;
        public static final int CommonToolBarBarStyle = 0x7f1100d8;
        public static final int CourseAssembleStepContent = 0x7f1100d9;
        public static final int CourseAssembleStepNumber = 0x7f1100da;
        public static final int CourseDetailActionText = 0x7f1100db;
        public static final int CourseDetailStyle = 0x7f1100dc;
        public static final int CourseDetailTitleStyle = 0x7f1100dd;
        public static final int CourseSectionBt = 0x7f1100de;
        public static final int CourseSectionTv = 0x7f1100df;
        public static final int CourseTabLayoutTextStyle = 0x7f1100e0;
        public static final int CustomProgressBarHorizontal = 0x7f1100e1;
        public static final int CustomerAlertDialog = 0x7f1100e2;
        public static final int DialogStyle = 0x7f1100e3;
        public static final int Dialog_FullScreen = 0x7f1100e4;
        public static final int FullScreenTheme = 0x7f1100e5;
        public static final int FullscreenActionBarStyle = 0x7f1100e6;
        public static final int FullscreenTheme = 0x7f1100e7;
        public static final int GroupClassBaseTheme = 0x7f1100e8;
        public static final int LPPPTContentText = 0x7f1100e9;
        public static final int LeftMenuImageStyle_H = 0x7f1100ea;
        public static final int LeftMenuImageStyle_V = 0x7f1100eb;
        public static final int LeftMenuStyle_H = 0x7f1100ec;
        public static final int LeftMenuStyle_V = 0x7f1100ed;
        public static final int LiveAppBaseTheme = 0x7f1100ee;
        public static final int LiveAppTheme = 0x7f1100ef;
        public static final int LiveBaseDialogAnim = 0x7f1100f0;
        public static final int LiveBaseDialogFragment = 0x7f1100f1;
        public static final int LiveBaseSendMsgDialogAnim = 0x7f1100f2;
        public static final int LiveBlueButtonEnable = 0x7f1100f3;
        public static final int LiveCheckBox = 0x7f1100f4;
        public static final int LiveDivider = 0x7f1100f5;
        public static final int LiveDividerPad = 0x7f1100f6;
        public static final int LiveFailTextStyle = 0x7f1100f7;
        public static final int LiveMoreDialogAnim = 0x7f1100f8;
        public static final int LiveTextNormal = 0x7f1100f9;
        public static final int LiveTextTitle = 0x7f1100fa;
        public static final int MD_ActionButton = 0x7f1100fb;
        public static final int MD_ActionButtonStacked = 0x7f1100fd;
        public static final int MD_ActionButton_Text = 0x7f1100fc;
        public static final int MD_Dark = 0x7f1100fe;
        public static final int MD_Light = 0x7f1100ff;
        public static final int MD_WindowAnimation = 0x7f110100;
        public static final int MyDialogStyle = 0x7f110105;
        public static final int PPTErrorDialogBtLeft = 0x7f110106;
        public static final int PPTErrorDialogBtLeftPro = 0x7f110107;
        public static final int PPTErrorDialogBtRight = 0x7f110108;
        public static final int PPTErrorDialogBtRightPro = 0x7f110109;
        public static final int PUBLIC_SETTING_ITEM = 0x7f11010a;
        public static final int Platform_AppCompat = 0x7f11010b;
        public static final int Platform_AppCompat_Light = 0x7f11010c;
        public static final int Platform_MaterialComponents = 0x7f11010d;
        public static final int Platform_MaterialComponents_Dialog = 0x7f11010e;
        public static final int Platform_MaterialComponents_Light = 0x7f11010f;
        public static final int Platform_MaterialComponents_Light_Dialog = 0x7f110110;
        public static final int Platform_ThemeOverlay_AppCompat = 0x7f110111;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f110112;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f110113;
        public static final int Platform_V21_AppCompat = 0x7f110114;
        public static final int Platform_V21_AppCompat_Light = 0x7f110115;
        public static final int Platform_V25_AppCompat = 0x7f110116;
        public static final int Platform_V25_AppCompat_Light = 0x7f110117;
        public static final int Platform_Widget_AppCompat_Spinner = 0x7f110118;
        public static final int PublicAnimTopInTopOut = 0x7f110119;
        public static final int PublicAppSplash = 0x7f11011a;
        public static final int PublicAppTheme = 0x7f11011b;
        public static final int PublicAppWhiteBgTheme = 0x7f11011c;
        public static final int PublicBottomDialogAnimation = 0x7f11011d;
        public static final int PublicButton = 0x7f11011e;
        public static final int PublicButtonLeft = 0x7f11011f;
        public static final int PublicButtonLeftSelect = 0x7f110120;
        public static final int PublicButtonParent = 0x7f110121;
        public static final int PublicButtonRight = 0x7f110122;
        public static final int PublicButtonRightSelect = 0x7f110123;
        public static final int PublicButtonStroke = 0x7f110124;
        public static final int PublicCardView = 0x7f110125;
        public static final int PublicCodeEditStyle = 0x7f110126;
        public static final int PublicCouponDialog = 0x7f110127;
        public static final int PublicEditStyle = 0x7f110128;
        public static final int PublicForgetPwdTitle = 0x7f110129;
        public static final int PublicLineItemSplit = 0x7f11012a;
        public static final int PublicPhoneEditStyle = 0x7f11012b;
        public static final int PublicPreViewFileTheme = 0x7f11012c;
        public static final int PublicPwdEditStyle = 0x7f11012d;
        public static final int PublicTextLabel = 0x7f11012e;
        public static final int PublicTextListTitle = 0x7f11012f;
        public static final int PublicTextMore = 0x7f110130;
        public static final int PublicTextNormalContent = 0x7f110131;
        public static final int PublicTextPrice = 0x7f110132;
        public static final int PublicTextPriceUnderLine = 0x7f110133;
        public static final int PublicTextSupport = 0x7f110134;
        public static final int PublicTextSupportSmall = 0x7f110135;
        public static final int PublicTextWrap = 0x7f110136;
        public static final int PublicToolBarTheme = 0x7f110137;
        public static final int PublicTranslateStatusBarAppTheme = 0x7f110138;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f110139;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f11013a;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f11013b;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f11013c;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f11013d;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f11013e;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f11013f;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f110140;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f110141;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f110147;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f110142;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f110143;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f110144;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f110145;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f110146;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f110148;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f110149;
        public static final int SbbCheckBoxTheme = 0x7f11014a;
        public static final int SelTheme = 0x7f11014b;
        public static final int ShareDialogAnim = 0x7f11014c;
        public static final int TabLayoutTextStyle = 0x7f11014d;
        public static final int TextAppearance_AppCompat = 0x7f11014e;
        public static final int TextAppearance_AppCompat_Body1 = 0x7f11014f;
        public static final int TextAppearance_AppCompat_Body2 = 0x7f110150;
        public static final int TextAppearance_AppCompat_Button = 0x7f110151;
        public static final int TextAppearance_AppCompat_Caption = 0x7f110152;
        public static final int TextAppearance_AppCompat_Display1 = 0x7f110153;
        public static final int TextAppearance_AppCompat_Display2 = 0x7f110154;
        public static final int TextAppearance_AppCompat_Display3 = 0x7f110155;
        public static final int TextAppearance_AppCompat_Display4 = 0x7f110156;
        public static final int TextAppearance_AppCompat_Headline = 0x7f110157;
        public static final int TextAppearance_AppCompat_Inverse = 0x7f110158;
        public static final int TextAppearance_AppCompat_Large = 0x7f110159;
        public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f11015a;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f11015b;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f11015c;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f11015d;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f11015e;
        public static final int TextAppearance_AppCompat_Medium = 0x7f11015f;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f110160;
        public static final int TextAppearance_AppCompat_Menu = 0x7f110161;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f110162;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f110163;
        public static final int TextAppearance_AppCompat_Small = 0x7f110164;
        public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f110165;
        public static final int TextAppearance_AppCompat_Subhead = 0x7f110166;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f110167;
        public static final int TextAppearance_AppCompat_Title = 0x7f110168;
        public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f110169;
        public static final int TextAppearance_AppCompat_Tooltip = 0x7f11016a;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f11016b;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f11016c;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f11016d;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f11016e;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f11016f;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f110170;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f110171;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f110172;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f110173;
        public static final int TextAppearance_AppCompat_Widget_Button = 0x7f110174;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f110175;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f110176;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f110177;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f110178;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f110179;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f11017a;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f11017b;
        public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f11017c;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f11017d;
        public static final int TextAppearance_Compat_Notification = 0x7f11017e;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f11017f;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f110180;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f110181;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f110182;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f110183;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f110184;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f110185;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f110186;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f110187;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f110188;
        public static final int TextAppearance_Design_Counter = 0x7f110189;
        public static final int TextAppearance_Design_Counter_Overflow = 0x7f11018a;
        public static final int TextAppearance_Design_Error = 0x7f11018b;
        public static final int TextAppearance_Design_HelperText = 0x7f11018c;
        public static final int TextAppearance_Design_Hint = 0x7f11018d;
        public static final int TextAppearance_Design_Snackbar_Message = 0x7f11018e;
        public static final int TextAppearance_Design_Tab = 0x7f11018f;
        public static final int TextAppearance_MaterialComponents_Body1 = 0x7f110190;
        public static final int TextAppearance_MaterialComponents_Body2 = 0x7f110191;
        public static final int TextAppearance_MaterialComponents_Button = 0x7f110192;
        public static final int TextAppearance_MaterialComponents_Caption = 0x7f110193;
        public static final int TextAppearance_MaterialComponents_Chip = 0x7f110194;
        public static final int TextAppearance_MaterialComponents_Headline1 = 0x7f110195;
        public static final int TextAppearance_MaterialComponents_Headline2 = 0x7f110196;
        public static final int TextAppearance_MaterialComponents_Headline3 = 0x7f110197;
        public static final int TextAppearance_MaterialComponents_Headline4 = 0x7f110198;
        public static final int TextAppearance_MaterialComponents_Headline5 = 0x7f110199;
        public static final int TextAppearance_MaterialComponents_Headline6 = 0x7f11019a;
        public static final int TextAppearance_MaterialComponents_Overline = 0x7f11019b;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x7f11019c;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x7f11019d;
        public static final int TextAppearance_MaterialComponents_Tab = 0x7f11019e;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f11019f;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f1101a0;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f1101a1;
        public static final int ThemeOverlay_AppCompat = 0x7f1101d2;
        public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f1101d3;
        public static final int ThemeOverlay_AppCompat_Dark = 0x7f1101d4;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f1101d5;
        public static final int ThemeOverlay_AppCompat_DayNight = 0x7f1101d6;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f1101d7;
        public static final int ThemeOverlay_AppCompat_Dialog = 0x7f1101d8;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f1101d9;
        public static final int ThemeOverlay_AppCompat_Light = 0x7f1101da;
        public static final int ThemeOverlay_MaterialComponents = 0x7f1101db;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x7f1101dc;
        public static final int ThemeOverlay_MaterialComponents_Dark = 0x7f1101dd;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f1101de;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 0x7f1101df;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f1101e0;
        public static final int ThemeOverlay_MaterialComponents_Light = 0x7f1101e1;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f1101e2;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f1101e3;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f1101e4;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f1101e5;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f1101e6;
        public static final int Theme_AppCompat = 0x7f1101a2;
        public static final int Theme_AppCompat_CompactMenu = 0x7f1101a3;
        public static final int Theme_AppCompat_DayNight = 0x7f1101a4;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f1101a5;
        public static final int Theme_AppCompat_DayNight_Dialog = 0x7f1101a6;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f1101a9;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f1101a7;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f1101a8;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f1101aa;
        public static final int Theme_AppCompat_Dialog = 0x7f1101ab;
        public static final int Theme_AppCompat_DialogWhenLarge = 0x7f1101ae;
        public static final int Theme_AppCompat_Dialog_Alert = 0x7f1101ac;
        public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f1101ad;
        public static final int Theme_AppCompat_Light = 0x7f1101af;
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f1101b0;
        public static final int Theme_AppCompat_Light_Dialog = 0x7f1101b1;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f1101b4;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f1101b2;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f1101b3;
        public static final int Theme_AppCompat_Light_NoActionBar = 0x7f1101b5;
        public static final int Theme_AppCompat_NoActionBar = 0x7f1101b6;
        public static final int Theme_Design = 0x7f1101b7;
        public static final int Theme_Design_BottomSheetDialog = 0x7f1101b8;
        public static final int Theme_Design_Light = 0x7f1101b9;
        public static final int Theme_Design_Light_BottomSheetDialog = 0x7f1101ba;
        public static final int Theme_Design_Light_NoActionBar = 0x7f1101bb;
        public static final int Theme_Design_NoActionBar = 0x7f1101bc;
        public static final int Theme_MaterialComponents = 0x7f1101bd;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 0x7f1101be;
        public static final int Theme_MaterialComponents_Bridge = 0x7f1101bf;
        public static final int Theme_MaterialComponents_CompactMenu = 0x7f1101c0;
        public static final int Theme_MaterialComponents_Dialog = 0x7f1101c1;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 0x7f1101c4;
        public static final int Theme_MaterialComponents_Dialog_Alert = 0x7f1101c2;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x7f1101c3;
        public static final int Theme_MaterialComponents_Light = 0x7f1101c5;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f1101c6;
        public static final int Theme_MaterialComponents_Light_Bridge = 0x7f1101c7;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x7f1101c8;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f1101c9;
        public static final int Theme_MaterialComponents_Light_Dialog = 0x7f1101ca;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f1101cd;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f1101cb;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f1101cc;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 0x7f1101ce;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f1101cf;
        public static final int Theme_MaterialComponents_NoActionBar = 0x7f1101d0;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f1101d1;
        public static final int TimerEditTextStyle = 0x7f1101e7;
        public static final int TimerEditTextStyleOld = 0x7f1101e8;
        public static final int ToolbarContainerStyle_H = 0x7f1101e9;
        public static final int ToolbarContainerStyle_V = 0x7f1101ea;
        public static final int ToolbarItemStyle_H = 0x7f1101eb;
        public static final int ToolbarItemStyle_V = 0x7f1101ec;
        public static final int ToolboxWindowButtonTheme = 0x7f1101ed;
        public static final int VideoMenuMoreButton = 0x7f1101ee;
        public static final int VideoMenuResolutionStyle = 0x7f1101ef;
        public static final int ViewBigPicAnim = 0x7f1101f0;
        public static final int Widget_AppCompat_ActionBar = 0x7f1101f1;
        public static final int Widget_AppCompat_ActionBar_Solid = 0x7f1101f2;
        public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f1101f3;
        public static final int Widget_AppCompat_ActionBar_TabText = 0x7f1101f4;
        public static final int Widget_AppCompat_ActionBar_TabView = 0x7f1101f5;
        public static final int Widget_AppCompat_ActionButton = 0x7f1101f6;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f1101f7;
        public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f1101f8;
        public static final int Widget_AppCompat_ActionMode = 0x7f1101f9;
        public static final int Widget_AppCompat_ActivityChooserView = 0x7f1101fa;
        public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f1101fb;
        public static final int Widget_AppCompat_Button = 0x7f1101fc;
        public static final int Widget_AppCompat_ButtonBar = 0x7f110202;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f110203;
        public static final int Widget_AppCompat_Button_Borderless = 0x7f1101fd;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f1101fe;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1101ff;
        public static final int Widget_AppCompat_Button_Colored = 0x7f110200;
        public static final int Widget_AppCompat_Button_Small = 0x7f110201;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f110204;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f110205;
        public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f110206;
        public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f110207;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f110208;
        public static final int Widget_AppCompat_EditText = 0x7f110209;
        public static final int Widget_AppCompat_ImageButton = 0x7f11020a;
        public static final int Widget_AppCompat_Light_ActionBar = 0x7f11020b;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f11020c;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f11020d;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f11020e;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f11020f;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f110210;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f110211;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f110212;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f110213;
        public static final int Widget_AppCompat_Light_ActionButton = 0x7f110214;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f110215;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f110216;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f110217;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f110218;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f110219;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f11021a;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f11021b;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f11021c;
        public static final int Widget_AppCompat_Light_PopupMenu = 0x7f11021d;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f11021e;
        public static final int Widget_AppCompat_Light_SearchView = 0x7f11021f;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f110220;
        public static final int Widget_AppCompat_ListMenuView = 0x7f110221;
        public static final int Widget_AppCompat_ListPopupWindow = 0x7f110222;
        public static final int Widget_AppCompat_ListView = 0x7f110223;
        public static final int Widget_AppCompat_ListView_DropDown = 0x7f110224;
        public static final int Widget_AppCompat_ListView_Menu = 0x7f110225;
        public static final int Widget_AppCompat_PopupMenu = 0x7f110226;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f110227;
        public static final int Widget_AppCompat_PopupWindow = 0x7f110228;
        public static final int Widget_AppCompat_ProgressBar = 0x7f110229;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f11022a;
        public static final int Widget_AppCompat_RatingBar = 0x7f11022b;
        public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f11022c;
        public static final int Widget_AppCompat_RatingBar_Small = 0x7f11022d;
        public static final int Widget_AppCompat_SearchView = 0x7f11022e;
        public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f11022f;
        public static final int Widget_AppCompat_SeekBar = 0x7f110230;
        public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f110231;
        public static final int Widget_AppCompat_Spinner = 0x7f110232;
        public static final int Widget_AppCompat_Spinner_DropDown = 0x7f110233;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f110234;
        public static final int Widget_AppCompat_Spinner_Underlined = 0x7f110235;
        public static final int Widget_AppCompat_TextView = 0x7f110236;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f110237;
        public static final int Widget_AppCompat_Toolbar = 0x7f110238;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f110239;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f11023a;
        public static final int Widget_Compat_NotificationActionText = 0x7f11023b;
        public static final int Widget_Design_AppBarLayout = 0x7f11023c;
        public static final int Widget_Design_BottomNavigationView = 0x7f11023d;
        public static final int Widget_Design_BottomSheet_Modal = 0x7f11023e;
        public static final int Widget_Design_CollapsingToolbar = 0x7f11023f;
        public static final int Widget_Design_FloatingActionButton = 0x7f110240;
        public static final int Widget_Design_NavigationView = 0x7f110241;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f110242;
        public static final int Widget_Design_Snackbar = 0x7f110243;
        public static final int Widget_Design_TabLayout = 0x7f110244;
        public static final int Widget_Design_TextInputLayout = 0x7f110245;
        public static final int Widget_MaterialComponents_BottomAppBar = 0x7f110246;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f110247;
        public static final int Widget_MaterialComponents_BottomNavigationView = 0x7f110248;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f110249;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x7f11024a;
        public static final int Widget_MaterialComponents_Button = 0x7f11024b;
        public static final int Widget_MaterialComponents_Button_Icon = 0x7f11024c;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x7f11024d;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f11024e;
        public static final int Widget_MaterialComponents_Button_TextButton = 0x7f11024f;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f110250;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f110251;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f110252;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f110253;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f110254;
        public static final int Widget_MaterialComponents_CardView = 0x7f110255;
        public static final int Widget_MaterialComponents_ChipGroup = 0x7f11025a;
        public static final int Widget_MaterialComponents_Chip_Action = 0x7f110256;
        public static final int Widget_MaterialComponents_Chip_Choice = 0x7f110257;
        public static final int Widget_MaterialComponents_Chip_Entry = 0x7f110258;
        public static final int Widget_MaterialComponents_Chip_Filter = 0x7f110259;
        public static final int Widget_MaterialComponents_FloatingActionButton = 0x7f11025b;
        public static final int Widget_MaterialComponents_NavigationView = 0x7f11025c;
        public static final int Widget_MaterialComponents_Snackbar = 0x7f11025d;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f11025e;
        public static final int Widget_MaterialComponents_TabLayout = 0x7f11025f;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 0x7f110260;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f110261;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f110262;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f110263;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f110264;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f110265;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f110266;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f110267;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f110268;
        public static final int Widget_MaterialComponents_Toolbar = 0x7f110269;
        public static final int Widget_MaterialProgressBar_ProgressBar = 0x7f11026a;
        public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal = 0x7f11026b;
        public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding = 0x7f11026c;
        public static final int Widget_MaterialProgressBar_ProgressBar_Large = 0x7f11026d;
        public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding = 0x7f11026e;
        public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding = 0x7f11026f;
        public static final int Widget_MaterialProgressBar_ProgressBar_Small = 0x7f110270;
        public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding = 0x7f110271;
        public static final int Widget_Support_CoordinatorLayout = 0x7f110272;
        public static final int bjplayer_image = 0x7f110273;
        public static final int bjplayer_progressbar = 0x7f110274;
        public static final int bjplayer_text_big = 0x7f110275;
        public static final int bjplayer_text_normal = 0x7f110276;
        public static final int bjplayer_text_small = 0x7f110277;
        public static final int bjplayer_text_super_big = 0x7f110278;
        public static final int bottom_menu_animation = 0x7f110279;
        public static final int common_crop_checkbox = 0x7f11027a;
        public static final int common_crop_devider = 0x7f11027b;
        public static final int common_crop_text_3c_18 = 0x7f11027c;
        public static final int common_crop_text_99_14 = 0x7f11027d;
        public static final int common_crop_text_white_base = 0x7f11027e;
        public static final int common_crop_text_white_button = 0x7f11027f;
        public static final int publicButtonGoStyle = 0x7f110280;
        public static final int share_animation_group_class = 0x7f110281;

        private style() {}
    }

    /**
     * Holds the view id constants for this module. Each value packs three parts, highest byte first:
     * the package byte 0x7f, the type byte 0x09 for ids, and a 16-bit entry index. For example,
     * 0x7f0900a7 is entry 0x00a7 of type 0x09 in package 0x7f. Values must stay unique within the
     * class, because lookups such as findViewById match on the exact integer.
     */
    public static final class id {
      /**
       * This is a compile-time constant, so any code that reads it gets the value copied in at build
       * time. If the number changes, every class that uses it must be rebuilt, or it will keep the old
       * id.
       */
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

      /**
       * Entry indices are not contiguous: 0x7f0900bc is skipped here. Nothing in this class relies on
       * ids being consecutive, so a constant cannot be found by adding an offset to its neighbour.
       */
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

      public static final int barChart = 0x7f0900d0;

      public static final int beginning = 0x7f0900d2;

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

      public static final int cb_protocol = 0x7f0900f2;

      public static final int center = 0x7f0900f3;

      public static final int center_horizontal = 0x7f0900f4;

      public static final int center_vertical = 0x7f0900f5;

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

      public static final int cl_bottom = 0x7f090113;

      public static final int cl_comment = 0x7f090114;

      public static final int cl_course_detail = 0x7f090115;

      public static final int cl_group_window_footer = 0x7f090116;

      public static final int cl_learn_qrcode = 0x7f090118;

      public static final int cl_oauth_login = 0x7f090119;

      public static final int cl_remove_list = 0x7f09011a;

      public static final int cl_root = 0x7f09011b;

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

      /**
       * This field has no initializer and gets its value in the static block. That means it is not a
       * compile-time constant: it cannot be used as a switch case label, and each read loads the field
       * at run time.
       */
      public static final int frameLayout;

      public static final int fullWebView = 0x7f090267;

      public static final int ghost_view = 0x7f090268;

      public static final int gl_bottom = 0x7f090269;

      public static final int gl_top = 0x7f09026a;

      public static final int glide_custom_view_target_tag = 0x7f09026b;

      public static final int golden_light_iv = 0x7f09026c;

      public static final int gone = 0x7f09026d;

      public static final int gp_hide = 0x7f09026e;

      public static final int grid = 0x7f09026f;

      public static final int group_coupon = 0x7f090271;

      public static final int group_divider = 0x7f090273;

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

      public static final int iv_chat = 0x7f090326;

      public static final int iv_chat_single = 0x7f090327;

      public static final int iv_check = 0x7f090328;

      public static final int iv_check_right = 0x7f090329;

      public static final int iv_check_wrong = 0x7f09032a;

      public static final int iv_clock = 0x7f09032b;

      public static final int iv_close = 0x7f09032c;

      public static final int iv_collect = 0x7f09032d;

      public static final int iv_coupon_go = 0x7f09032f;

      public static final int iv_course_hide = 0x7f090331;

      public static final int iv_courseware = 0x7f090332;

      /**
       * Like frameLayout, this field is assigned only in the static block. It must be assigned exactly
       * once there, or the class will not compile because the field is final.
       */
      public static final int iv_cover;

      public static final int iv_dir = 0x7f090334;

      public static final int iv_double_ann_down = 0x7f090335;

      public static final int iv_download_status = 0x7f090336;

      public static final int iv_exp_close = 0x7f090337;

      public static final int iv_exp_left = 0x7f090338;

      public static final int iv_exp_right = 0x7f090339;

      public static final int iv_exp_share = 0x7f09033a;

      public static final int iv_gc_item_user_list_state = 0x7f09033d;

      public static final int iv_gc_user_list_cancle = 0x7f09033e;

      public static final int iv_group_expand = 0x7f09033f;

      public static final int iv_head = 0x7f090340;

      public static final int iv_hide = 0x7f090341;

      public static final int iv_interactive_class_blacklist_icon = 0x7f090344;

      public static final int iv_interactive_class_down_icon = 0x7f090345;

      public static final int iv_interactive_class_up_icon = 0x7f090346;

      public static final int iv_invalid = 0x7f090347;

      public static final int iv_item_online_partent_state = 0x7f090348;

      public static final int iv_judgement_type = 0x7f090349;

      public static final int iv_left = 0x7f09034a;

      public static final int iv_mic = 0x7f09034c;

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

      public static final int iv_sign_up = 0x7f090366;

      public static final int iv_speak_apply = 0x7f090367;

      public static final int iv_speaker = 0x7f090368;

      public static final int iv_sub = 0x7f090369;

      public static final int iv_toolbox = 0x7f09036a;

      public static final int iv_top = 0x7f09036b;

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

      public static final int ll_tab = 0x7f0903aa;

      public static final int ll_time_range = 0x7f0903af;

      public static final int ll_type = 0x7f0903b1;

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

      public static final int public_tv_sign_up_num;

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

      /**
       * This field is assigned in the static block, not inline, so code that switches over ids must
       * compare it with if/else instead of a case label.
       */
      public static final int tabIndicator;

      public static final int tabLayout = 0x7f090533;

      public static final int tabMode = 0x7f090534;

      public static final int tab_text = 0x7f090535;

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

      public static final int tv_bottom = 0x7f09059d;

      public static final int tv_browse_num = 0x7f09059e;

      public static final int tv_buy_single_price = 0x7f09059f;

      public static final int tv_buy_single_text = 0x7f0905a0;

      public static final int tv_buy_together_price = 0x7f0905a1;

      public static final int tv_buy_together_text = 0x7f0905a2;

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

      public static final int tv_desc;

      public static final int tv_detail = 0x7f0905c5;

      public static final int tv_dialog_info = 0x7f0905c6;

      public static final int tv_dialog_title = 0x7f0905c7;

      public static final int tv_disagree = 0x7f0905c8;

      public static final int tv_dlg_debug_stream = 0x7f0905c9;

      public static final int tv_double_ann_info = 0x7f0905ca;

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

      public static final int tv_group_name = 0x7f0905de;

      public static final int tv_hide = 0x7f0905df;

      public static final int tv_hide_text = 0x7f0905e0;

      public static final int tv_hint = 0x7f0905e1;

      public static final int tv_homework = 0x7f0905e2;

      public static final int tv_homework_name = 0x7f0905e3;

      public static final int tv_id_number = 0x7f0905e4;

      public static final int tv_interactive_online_titsle = 0x7f0905e7;

      public static final int tv_interactive_remove_all_blacklist = 0x7f0905e8;

      public static final int tv_item_online_child_title = 0x7f0905ea;

      public static final int tv_item_online_partent_number = 0x7f0905eb;

      public static final int tv_item_online_partent_title = 0x7f0905ec;

      public static final int tv_jingxi_rp_icon = 0x7f0905ed;

      public static final int tv_jingxi_rp_top_coin = 0x7f0905ee;

      public static final int tv_jingxi_rp_top_name = 0x7f0905ef;

      public static final int tv_join_number = 0x7f0905f0;

      public static final int tv_judgement = 0x7f0905f1;

      public static final int tv_judgement_type = 0x7f0905f2;

      public static final int tv_learn_qrcode = 0x7f0905f4;

      public static final int tv_learned = 0x7f0905f5;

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

      public static final int tv_online_group_title = 0x7f090606;

      public static final int tv_open_by_other_app = 0x7f090607;

      public static final int tv_option = 0x7f090608;

      public static final int tv_option_right = 0x7f090609;

      public static final int tv_option_wrong = 0x7f09060a;

      public static final int tv_options = 0x7f09060b;

      public static final int tv_other;

      public static final int tv_periods = 0x7f09060e;

      public static final int tv_persons = 0x7f09060f;

      public static final int tv_phone = 0x7f090610;

      public static final int tv_ppt_ok = 0x7f090611;

      public static final int tv_price;

      public static final int tv_price_discount = 0x7f090613;

      public static final int tv_price_unline;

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

      public static final int tv_right_answer = 0x7f09062b;

      public static final int tv_risk = 0x7f09062c;

      public static final int tv_roll_call_answer = 0x7f09062d;

      public static final int tv_roll_call_tip = 0x7f09062e;

      public static final int tv_sales_limit = 0x7f09062f;

      public static final int tv_second_high = 0x7f090630;

      public static final int tv_second_low = 0x7f090631;

      public static final int tv_section_title = 0x7f090632;

      public static final int tv_sections = 0x7f090633;

      public static final int tv_selected = 0x7f090636;

      public static final int tv_selected_month = 0x7f090637;

      public static final int tv_setting_answer = 0x7f090638;

      public static final int tv_share = 0x7f090639;

      public static final int tv_share_get_prcie;

      public static final int tv_share_item_title = 0x7f09063b;

      public static final int tv_share_profit;

      public static final int tv_share_tip = 0x7f09063d;

      public static final int tv_show_answer = 0x7f09063e;

      public static final int tv_sign_up_end = 0x7f090640;

      public static final int tv_standard_answer = 0x7f090641;

      public static final int tv_start_type = 0x7f090642;

      public static final int tv_state = 0x7f090643;

      public static final int tv_submit = 0x7f090645;

      public static final int tv_submit_count = 0x7f090646;

      public static final int tv_teacher_and_time = 0x7f090649;

      public static final int tv_time = 0x7f09064a;

      public static final int tv_time_range = 0x7f09064b;

      public static final int tv_time_start = 0x7f09064c;

      /**
       * This field is assigned in the static block. Until class initialization finishes, reads from
       * inside the initializer chain would see 0. Once initialized, it holds 0x7f09064d.
       */
      public static final int tv_title;

      public static final int tv_today = 0x7f09064e;

      public static final int tv_top = 0x7f09064f;

      public static final int tv_try_look = 0x7f090650;

      public static final int tv_type_limitation = 0x7f090651;

      public static final int tv_use_time = 0x7f090652;

      public static final int tv_version = 0x7f090654;

      public static final int tv_version_name = 0x7f090655;

      public static final int tv_vip = 0x7f090656;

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

      public static final int view_mid_line = 0x7f090689;

      public static final int view_oauth_login_text = 0x7f09068a;

      public static final int view_offset_helper = 0x7f09068b;

      public static final int view_placeholder_top = 0x7f09068d;

      public static final int view_qq_parent = 0x7f09068e;

      public static final int view_right_bg = 0x7f09068f;

      public static final int view_root = 0x7f090690;

      public static final int view_server = 0x7f090693;

      public static final int view_service = 0x7f090694;

      public static final int view_share_profit;

      public static final int view_tv_more = 0x7f090697;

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

      static {
        frameLayout = 0x7f090266;
        iv_cover = 0x7f090333;
        public_tv_sign_up_num = 0x7f090456;
        tabIndicator = 0x7f090532;
        tv_desc = 0x7f0905c4;
        tv_other = 0x7f09060c;
        tv_price = 0x7f090612;
        tv_price_unline = 0x7f090615;
        tv_share_get_prcie = 0x7f09063a;
        tv_share_profit = 0x7f09063c;
        tv_title = 0x7f09064d;
        view_share_profit = 0x7f090695;
      }

      /**
       * The private constructor stops instantiation; the class exists only to hold its static ids.
       */
      private id() {
      }
    }
    public static final class string {
        public static final int assemble_book = 0x7f100028;
        public static final int assemble_course = 0x7f100029;
        public static final int distribution_activity_title = 0x7f1000c5;
        public static final int public_course_type = 0x7f1002cb;
    }
    public static final class layout {
        public static final int distribution_item_channel = 0x7f0c5100;
        public static final int distribution_item_goods = 0x7f0c5101;
        public static final int distribution_fragment_list = 0x7f0c5102;
    }
}
