package com.nj.baijiayun.module_main;

/**
 * Holds one int constant per style the app can reference, and nothing else. The class is final and
 * its constructor private, so it is never instantiated or subclassed. Every field is a static
 * final int set to a literal, which makes it a compile-time constant. Java copies such values into
 * each class that reads them when that class is compiled. A value changed here therefore reaches a
 * caller only after the caller is recompiled. Fields are listed by name in character-code order,
 * not by value: uppercase letters, then '_', then lowercase. A field's position says nothing about
 * its number.
 */
public final class R$style {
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
  private R$style() {
  }
}
