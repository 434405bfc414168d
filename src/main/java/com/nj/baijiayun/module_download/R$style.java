package com.nj.baijiayun.module_download;

/**
 * Holds only int constants, one per style name; nothing here runs logic. Each value is a
 * compile-time constant, so classes that read a field get the number copied into their own
 * bytecode. Changing a number here without rebuilding those classes leaves them holding the old
 * value.
 */
public final class R$style {
  /**
   * Every constant in this class shares the upper half 0x7f12 and differs only in the low 16 bits.
   * For example, 0x7f120000 and 0x7f120001 differ by one. The shown values run from 0x7f120000 to
   * 0x7f120281. Since 0x281 is 641 and the sequence has gaps, 641 is the highest low part, not the
   * number of fields.
   */
  public static final int AlertDialog_AppCompat=0x7f120000;
  public static final int AlertDialog_AppCompat_Light=0x7f120001;
  public static final int Animation_AppCompat_Dialog=0x7f120002;
  public static final int Animation_AppCompat_DropDownUp=0x7f120003;
  public static final int Animation_AppCompat_Tooltip=0x7f120004;
  public static final int Animation_Design_BottomSheetDialog=0x7f120005;
  /**
   * AppTheme, BaseAppTheme, CommonAppTheme, PublicAppTheme, LiveAppTheme and CCAppTheme are
   * separate fields with separate values. Each name selects its own style, so picking the wrong
   * similarly named field compiles without complaint.
   */
  public static final int AppTheme=0x7f120006;
  public static final int AppWelcome=0x7f120007;
  /**
   * Numeric order does not follow the order of the listing here. BaseAppTheme is 0x7f1200c6, which
   * comes after every Base_ value shown (up to 0x7f1200c5) even though the name is listed first.
   * Code must not assume that neighbouring lines hold neighbouring numbers.
   */
  public static final int BaseAppTheme=0x7f1200c6;
  /**
   * The fields are matched by name, so the numbers are opaque. Nothing should compare them, do
   * arithmetic on them or persist them across builds as if they were stable.
   */
  public static final int Base_AlertDialog_AppCompat=0x7f120009;
  public static final int Base_AlertDialog_AppCompat_Light=0x7f12000a;
  public static final int Base_Animation_AppCompat_Dialog=0x7f12000b;
  public static final int Base_Animation_AppCompat_DropDownUp=0x7f12000c;
  public static final int Base_Animation_AppCompat_Tooltip=0x7f12000d;
  public static final int Base_CardView=0x7f12000e;
  /**
   * The listing order and numeric order swap here. Base_DialogWindowTitleBackground_AppCompat is
   * 0x7f120010 but sits above Base_DialogWindowTitle_AppCompat, which is 0x7f12000f.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat=0x7f120010;
  public static final int Base_DialogWindowTitle_AppCompat=0x7f12000f;
  /**
   * The Base_TextAppearance_ values run without a break from 0x7f120011 to 0x7f120040. A loop over
   * that numeric range would still be wrong if a name were added or removed, because the values
   * are not tied to their positions.
   */
  public static final int Base_TextAppearance_AppCompat=0x7f120011;
  public static final int Base_TextAppearance_AppCompat_Body1=0x7f120012;
  public static final int Base_TextAppearance_AppCompat_Body2=0x7f120013;
  public static final int Base_TextAppearance_AppCompat_Button=0x7f120014;
  public static final int Base_TextAppearance_AppCompat_Caption=0x7f120015;
  public static final int Base_TextAppearance_AppCompat_Display1=0x7f120016;
  public static final int Base_TextAppearance_AppCompat_Display2=0x7f120017;
  public static final int Base_TextAppearance_AppCompat_Display3=0x7f120018;
  public static final int Base_TextAppearance_AppCompat_Display4=0x7f120019;
  public static final int Base_TextAppearance_AppCompat_Headline=0x7f12001a;
  public static final int Base_TextAppearance_AppCompat_Inverse=0x7f12001b;
  public static final int Base_TextAppearance_AppCompat_Large=0x7f12001c;
  public static final int Base_TextAppearance_AppCompat_Large_Inverse=0x7f12001d;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x7f12001e;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x7f12001f;
  public static final int Base_TextAppearance_AppCompat_Medium=0x7f120020;
  public static final int Base_TextAppearance_AppCompat_Medium_Inverse=0x7f120021;
  public static final int Base_TextAppearance_AppCompat_Menu=0x7f120022;
  public static final int Base_TextAppearance_AppCompat_SearchResult=0x7f120023;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=0x7f120024;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Title=0x7f120025;
  public static final int Base_TextAppearance_AppCompat_Small=0x7f120026;
  public static final int Base_TextAppearance_AppCompat_Small_Inverse=0x7f120027;
  public static final int Base_TextAppearance_AppCompat_Subhead=0x7f120028;
  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=0x7f120029;
  public static final int Base_TextAppearance_AppCompat_Title=0x7f12002a;
  public static final int Base_TextAppearance_AppCompat_Title_Inverse=0x7f12002b;
  public static final int Base_TextAppearance_AppCompat_Tooltip=0x7f12002c;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=0x7f12002d;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x7f12002e;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x7f12002f;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=0x7f120030;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x7f120031;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x7f120032;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=0x7f120033;
  public static final int Base_TextAppearance_AppCompat_Widget_Button=0x7f120034;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x7f120035;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=0x7f120036;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=0x7f120037;
  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=0x7f120038;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=0x7f120039;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=0x7f12003a;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=0x7f12003b;
  public static final int Base_TextAppearance_AppCompat_Widget_Switch=0x7f12003c;
  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x7f12003d;
  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x7f12003e;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x7f12003f;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=0x7f120040;
  /**
   * The Base_ThemeOverlay_ block (0x7f120060 to 0x7f120068) is listed before Base_Theme_, yet its
   * numbers are higher. Base_Theme_ spans 0x7f120041 to 0x7f12005f.
   */
  public static final int Base_ThemeOverlay_AppCompat=0x7f120060;
  public static final int Base_ThemeOverlay_AppCompat_ActionBar=0x7f120061;
  public static final int Base_ThemeOverlay_AppCompat_Dark=0x7f120062;
  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=0x7f120063;
  public static final int Base_ThemeOverlay_AppCompat_Dialog=0x7f120064;
  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=0x7f120065;
  public static final int Base_ThemeOverlay_AppCompat_Light=0x7f120066;
  public static final int Base_ThemeOverlay_MaterialComponents_Dialog=0x7f120067;
  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=0x7f120068;
  /**
   * This block ends at 0x7f12005f, and the next value, 0x7f120060, belongs to
   * Base_ThemeOverlay_AppCompat, which is listed above.
   */
  public static final int Base_Theme_AppCompat=0x7f120041;
  public static final int Base_Theme_AppCompat_CompactMenu=0x7f120042;
  public static final int Base_Theme_AppCompat_Dialog=0x7f120043;
  /**
   * Base_Theme_AppCompat_DialogWhenLarge is 0x7f120047, which is higher than the three Dialog_
   * entries listed after it (0x7f120044 to 0x7f120046). The same pattern repeats for the Light,
   * MaterialComponents and Light MaterialComponents dialog groups below.
   */
  public static final int Base_Theme_AppCompat_DialogWhenLarge=0x7f120047;
  public static final int Base_Theme_AppCompat_Dialog_Alert=0x7f120044;
  public static final int Base_Theme_AppCompat_Dialog_FixedSize=0x7f120045;
  public static final int Base_Theme_AppCompat_Dialog_MinWidth=0x7f120046;
  public static final int Base_Theme_AppCompat_Light=0x7f120048;
  public static final int Base_Theme_AppCompat_Light_DarkActionBar=0x7f120049;
  public static final int Base_Theme_AppCompat_Light_Dialog=0x7f12004a;
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=0x7f12004e;
  public static final int Base_Theme_AppCompat_Light_Dialog_Alert=0x7f12004b;
  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=0x7f12004c;
  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=0x7f12004d;
  public static final int Base_Theme_MaterialComponents=0x7f12004f;
  public static final int Base_Theme_MaterialComponents_Bridge=0x7f120050;
  public static final int Base_Theme_MaterialComponents_CompactMenu=0x7f120051;
  public static final int Base_Theme_MaterialComponents_Dialog=0x7f120052;
  public static final int Base_Theme_MaterialComponents_DialogWhenLarge=0x7f120056;
  public static final int Base_Theme_MaterialComponents_Dialog_Alert=0x7f120053;
  public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=0x7f120054;
  public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=0x7f120055;
  public static final int Base_Theme_MaterialComponents_Light=0x7f120057;
  public static final int Base_Theme_MaterialComponents_Light_Bridge=0x7f120058;
  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=0x7f120059;
  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x7f12005a;
  public static final int Base_Theme_MaterialComponents_Light_Dialog=0x7f12005b;
  public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=0x7f12005f;
  public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=0x7f12005c;
  public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=0x7f12005d;
  public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=0x7f12005e;
  /**
   * The Base_V14_ThemeOverlay_ pair (0x7f120070, 0x7f120071) numbers after the Base_V14_Theme_
   * entries (0x7f120069 to 0x7f12006f), even though it is listed first.
   */
  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=0x7f120070;
  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=0x7f120071;
  public static final int Base_V14_Theme_MaterialComponents=0x7f120069;
  public static final int Base_V14_Theme_MaterialComponents_Bridge=0x7f12006a;
  public static final int Base_V14_Theme_MaterialComponents_Dialog=0x7f12006b;
  public static final int Base_V14_Theme_MaterialComponents_Light=0x7f12006c;
  public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=0x7f12006d;
  public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x7f12006e;
  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=0x7f12006f;
  /**
   * Base_V21_ThemeOverlay_AppCompat_Dialog is 0x7f120076, after the four Base_V21_Theme_ values
   * 0x7f120072 to 0x7f120075. The V7 group below has the same pattern.
   */
  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=0x7f120076;
  public static final int Base_V21_Theme_AppCompat=0x7f120072;
  public static final int Base_V21_Theme_AppCompat_Dialog=0x7f120073;
  public static final int Base_V21_Theme_AppCompat_Light=0x7f120074;
  public static final int Base_V21_Theme_AppCompat_Light_Dialog=0x7f120075;
  public static final int Base_V22_Theme_AppCompat=0x7f120077;
  public static final int Base_V22_Theme_AppCompat_Light=0x7f120078;
  public static final int Base_V23_Theme_AppCompat=0x7f120079;
  public static final int Base_V23_Theme_AppCompat_Light=0x7f12007a;
  public static final int Base_V26_Theme_AppCompat=0x7f12007b;
  public static final int Base_V26_Theme_AppCompat_Light=0x7f12007c;
  public static final int Base_V26_Widget_AppCompat_Toolbar=0x7f12007d;
  public static final int Base_V28_Theme_AppCompat=0x7f12007e;
  public static final int Base_V28_Theme_AppCompat_Light=0x7f12007f;
  /**
   * The V7 names are listed after V28 and also number after it (0x7f120080 onward follows V28's
   * 0x7f12007f). Here the listing order and numeric order agree.
   */
  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=0x7f120084;
  public static final int Base_V7_Theme_AppCompat=0x7f120080;
  public static final int Base_V7_Theme_AppCompat_Dialog=0x7f120081;
  public static final int Base_V7_Theme_AppCompat_Light=0x7f120082;
  public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x7f120083;
  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x7f120085;
  public static final int Base_V7_Widget_AppCompat_EditText=0x7f120086;
  public static final int Base_V7_Widget_AppCompat_Toolbar=0x7f120087;
  /**
   * The Base_Widget_ block runs from 0x7f120088 to 0x7f1200c5, with no gaps between those two
   * values.
   */
  public static final int Base_Widget_AppCompat_ActionBar=0x7f120088;
  public static final int Base_Widget_AppCompat_ActionBar_Solid=0x7f120089;
  public static final int Base_Widget_AppCompat_ActionBar_TabBar=0x7f12008a;
  public static final int Base_Widget_AppCompat_ActionBar_TabText=0x7f12008b;
  public static final int Base_Widget_AppCompat_ActionBar_TabView=0x7f12008c;
  public static final int Base_Widget_AppCompat_ActionButton=0x7f12008d;
  public static final int Base_Widget_AppCompat_ActionButton_CloseMode=0x7f12008e;
  public static final int Base_Widget_AppCompat_ActionButton_Overflow=0x7f12008f;
  public static final int Base_Widget_AppCompat_ActionMode=0x7f120090;
  public static final int Base_Widget_AppCompat_ActivityChooserView=0x7f120091;
  public static final int Base_Widget_AppCompat_AutoCompleteTextView=0x7f120092;
  public static final int Base_Widget_AppCompat_Button=0x7f120093;
  /**
   * Base_Widget_AppCompat_ButtonBar is 0x7f120099, which is after all five
   * Base_Widget_AppCompat_Button_ values (0x7f120094 to 0x7f120098) listed below it.
   */
  public static final int Base_Widget_AppCompat_ButtonBar=0x7f120099;
  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=0x7f12009a;
  public static final int Base_Widget_AppCompat_Button_Borderless=0x7f120094;
  public static final int Base_Widget_AppCompat_Button_Borderless_Colored=0x7f120095;
  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=0x7f120096;
  public static final int Base_Widget_AppCompat_Button_Colored=0x7f120097;
  public static final int Base_Widget_AppCompat_Button_Small=0x7f120098;
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=0x7f12009b;
  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=0x7f12009c;
  public static final int Base_Widget_AppCompat_CompoundButton_Switch=0x7f12009d;
  public static final int Base_Widget_AppCompat_DrawerArrowToggle=0x7f12009e;
  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=0x7f12009f;
  public static final int Base_Widget_AppCompat_DropDownItem_Spinner=0x7f1200a0;
  public static final int Base_Widget_AppCompat_EditText=0x7f1200a1;
  public static final int Base_Widget_AppCompat_ImageButton=0x7f1200a2;
  public static final int Base_Widget_AppCompat_Light_ActionBar=0x7f1200a3;
  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=0x7f1200a4;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=0x7f1200a5;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=0x7f1200a6;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x7f1200a7;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=0x7f1200a8;
  public static final int Base_Widget_AppCompat_Light_PopupMenu=0x7f1200a9;
  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=0x7f1200aa;
  public static final int Base_Widget_AppCompat_ListMenuView=0x7f1200ab;
  public static final int Base_Widget_AppCompat_ListPopupWindow=0x7f1200ac;
  public static final int Base_Widget_AppCompat_ListView=0x7f1200ad;
  public static final int Base_Widget_AppCompat_ListView_DropDown=0x7f1200ae;
  public static final int Base_Widget_AppCompat_ListView_Menu=0x7f1200af;
  public static final int Base_Widget_AppCompat_PopupMenu=0x7f1200b0;
  public static final int Base_Widget_AppCompat_PopupMenu_Overflow=0x7f1200b1;
  public static final int Base_Widget_AppCompat_PopupWindow=0x7f1200b2;
  public static final int Base_Widget_AppCompat_ProgressBar=0x7f1200b3;
  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=0x7f1200b4;
  public static final int Base_Widget_AppCompat_RatingBar=0x7f1200b5;
  public static final int Base_Widget_AppCompat_RatingBar_Indicator=0x7f1200b6;
  public static final int Base_Widget_AppCompat_RatingBar_Small=0x7f1200b7;
  public static final int Base_Widget_AppCompat_SearchView=0x7f1200b8;
  public static final int Base_Widget_AppCompat_SearchView_ActionBar=0x7f1200b9;
  public static final int Base_Widget_AppCompat_SeekBar=0x7f1200ba;
  public static final int Base_Widget_AppCompat_SeekBar_Discrete=0x7f1200bb;
  public static final int Base_Widget_AppCompat_Spinner=0x7f1200bc;
  public static final int Base_Widget_AppCompat_Spinner_Underlined=0x7f1200bd;
  public static final int Base_Widget_AppCompat_TextView=0x7f1200be;
  public static final int Base_Widget_AppCompat_TextView_SpinnerItem=0x7f1200bf;
  public static final int Base_Widget_AppCompat_Toolbar=0x7f1200c0;
  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=0x7f1200c1;
  public static final int Base_Widget_Design_TabLayout=0x7f1200c2;
  public static final int Base_Widget_MaterialComponents_Chip=0x7f1200c3;
  public static final int Base_Widget_MaterialComponents_TextInputEditText=0x7f1200c4;
  public static final int Base_Widget_MaterialComponents_TextInputLayout=0x7f1200c5;
  /**
   * The Basic* styles continue directly after BaseAppTheme (0x7f1200c6), from 0x7f1200c7 to
   * 0x7f1200cb.
   */
  public static final int BasicBottomDialog=0x7f1200c7;
  public static final int BasicCommonBottomDialog=0x7f1200c8;
  public static final int BasicCommonDialog=0x7f1200c9;
  public static final int BasicMultipleStatusViewStyle=0x7f1200ca;
  public static final int BasicMyDialogStyle=0x7f1200cb;
  public static final int BottomDialogStyle=0x7f1200cc;
  public static final int CCAnimationActivity=0x7f1200cd;
  public static final int CCAppBaseTheme=0x7f1200ce;
  public static final int CCAppTheme=0x7f1200cf;
  /**
   * CardView, CardView_Dark and CardView_Light are distinct from Base_CardView (0x7f12000e) and
   * PublicCardView (0x7f120125). Each name has its own value.
   */
  public static final int CardView=0x7f1200d0;
  public static final int CardView_Dark=0x7f1200d1;
  public static final int CardView_Light=0x7f1200d2;
  public static final int ChatCheckBoxTheme=0x7f1200d3;
  public static final int CommPaddingStyle=0x7f1200d4;
  public static final int CommonAppTheme=0x7f1200d5;
  public static final int CommonButtonNoRoud=0x7f1200d6;
  public static final int CommonButtonStroke=0x7f1200d7;
  public static final int CommonToolBarBarStyle=0x7f1200d8;
  /**
   * No field here has a value from 0x7f1200d9 to 0x7f1200e0. Computing a style's number as another
   * style's number plus an offset can therefore land on a value that no name in this class holds.
   */
  public static final int CustomProgressBarHorizontal=0x7f1200e1;
  public static final int CustomerAlertDialog=0x7f1200e2;
  public static final int DialogStyle=0x7f1200e3;
  /**
   * Here the numbers do follow the listing: DialogStyle is 0x7f1200e3 and Dialog_FullScreen is
   * 0x7f1200e4. The ordering quirks elsewhere in this class follow no single rule that can be
   * derived from the field names.
   */
  public static final int Dialog_FullScreen=0x7f1200e4;
  /**
   * FullScreenTheme (0x7f1200e5) and FullscreenTheme (0x7f1200e7) differ only in the case of one
   * letter. Java names are case-sensitive, so they are two different styles, and a change of case
   * at a call site silently switches between them.
   */
  public static final int FullScreenTheme=0x7f1200e5;
  public static final int FullscreenActionBarStyle=0x7f1200e6;
  public static final int FullscreenTheme=0x7f1200e7;
  public static final int GroupClassBaseTheme=0x7f1200e8;
  public static final int LPPPTContentText=0x7f1200e9;
  public static final int LeftMenuImageStyle_H=0x7f1200ea;
  public static final int LeftMenuImageStyle_V=0x7f1200eb;
  public static final int LeftMenuStyle_H=0x7f1200ec;
  public static final int LeftMenuStyle_V=0x7f1200ed;
  public static final int LiveAppBaseTheme=0x7f1200ee;
  public static final int LiveAppTheme=0x7f1200ef;
  public static final int LiveBaseDialogAnim=0x7f1200f0;
  public static final int LiveBaseDialogFragment=0x7f1200f1;
  public static final int LiveBaseSendMsgDialogAnim=0x7f1200f2;
  public static final int LiveBlueButtonEnable=0x7f1200f3;
  public static final int LiveCheckBox=0x7f1200f4;
  public static final int LiveDivider=0x7f1200f5;
  public static final int LiveDividerPad=0x7f1200f6;
  public static final int LiveFailTextStyle=0x7f1200f7;
  public static final int LiveMoreDialogAnim=0x7f1200f8;
  public static final int LiveTextNormal=0x7f1200f9;
  public static final int LiveTextTitle=0x7f1200fa;
  /**
   * MD_ActionButtonStacked is 0x7f1200fd, which is higher than MD_ActionButton_Text (0x7f1200fc),
   * even though it is listed first.
   */
  public static final int MD_ActionButton=0x7f1200fb;
  public static final int MD_ActionButtonStacked=0x7f1200fd;
  public static final int MD_ActionButton_Text=0x7f1200fc;
  public static final int MD_Dark=0x7f1200fe;
  public static final int MD_Light=0x7f1200ff;
  public static final int MD_WindowAnimation=0x7f120100;
  /**
   * No field here has a value from 0x7f120101 to 0x7f120104, so MyDialogStyle is four past the
   * next lower value, not one.
   */
  public static final int MyDialogStyle=0x7f120105;
  /**
   * The four PPTErrorDialogBt* names are consecutive values, 0x7f120106 to 0x7f120109. Left and
   * LeftPro, and Right and RightPro, are separate styles.
   */
  public static final int PPTErrorDialogBtLeft=0x7f120106;
  public static final int PPTErrorDialogBtLeftPro=0x7f120107;
  public static final int PPTErrorDialogBtRight=0x7f120108;
  public static final int PPTErrorDialogBtRightPro=0x7f120109;
  public static final int PUBLIC_SETTING_ITEM=0x7f12010a;
  public static final int Platform_AppCompat=0x7f12010b;
  public static final int Platform_AppCompat_Light=0x7f12010c;
  public static final int Platform_MaterialComponents=0x7f12010d;
  public static final int Platform_MaterialComponents_Dialog=0x7f12010e;
  public static final int Platform_MaterialComponents_Light=0x7f12010f;
  public static final int Platform_MaterialComponents_Light_Dialog=0x7f120110;
  public static final int Platform_ThemeOverlay_AppCompat=0x7f120111;
  public static final int Platform_ThemeOverlay_AppCompat_Dark=0x7f120112;
  public static final int Platform_ThemeOverlay_AppCompat_Light=0x7f120113;
  public static final int Platform_V21_AppCompat=0x7f120114;
  public static final int Platform_V21_AppCompat_Light=0x7f120115;
  public static final int Platform_V25_AppCompat=0x7f120116;
  public static final int Platform_V25_AppCompat_Light=0x7f120117;
  public static final int Platform_Widget_AppCompat_Spinner=0x7f120118;
  /**
   * The Public* styles form one unbroken run, 0x7f120119 to 0x7f120138.
   */
  public static final int PublicAnimTopInTopOut=0x7f120119;
  public static final int PublicAppSplash=0x7f12011a;
  public static final int PublicAppTheme=0x7f12011b;
  public static final int PublicAppWhiteBgTheme=0x7f12011c;
  public static final int PublicBottomDialogAnimation=0x7f12011d;
  public static final int PublicButton=0x7f12011e;
  public static final int PublicButtonLeft=0x7f12011f;
  public static final int PublicButtonLeftSelect=0x7f120120;
  public static final int PublicButtonParent=0x7f120121;
  public static final int PublicButtonRight=0x7f120122;
  public static final int PublicButtonRightSelect=0x7f120123;
  public static final int PublicButtonStroke=0x7f120124;
  public static final int PublicCardView=0x7f120125;
  public static final int PublicCodeEditStyle=0x7f120126;
  public static final int PublicCouponDialog=0x7f120127;
  public static final int PublicEditStyle=0x7f120128;
  public static final int PublicForgetPwdTitle=0x7f120129;
  public static final int PublicLineItemSplit=0x7f12012a;
  public static final int PublicPhoneEditStyle=0x7f12012b;
  public static final int PublicPreViewFileTheme=0x7f12012c;
  public static final int PublicPwdEditStyle=0x7f12012d;
  public static final int PublicTextLabel=0x7f12012e;
  public static final int PublicTextListTitle=0x7f12012f;
  public static final int PublicTextMore=0x7f120130;
  public static final int PublicTextNormalContent=0x7f120131;
  public static final int PublicTextPrice=0x7f120132;
  public static final int PublicTextPriceUnderLine=0x7f120133;
  public static final int PublicTextSupport=0x7f120134;
  public static final int PublicTextSupportSmall=0x7f120135;
  public static final int PublicTextWrap=0x7f120136;
  public static final int PublicToolBarTheme=0x7f120137;
  public static final int PublicTranslateStatusBarAppTheme=0x7f120138;
  public static final int RtlOverlay_DialogWindowTitle_AppCompat=0x7f120139;
  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x7f12013a;
  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0x7f12013b;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x7f12013c;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x7f12013d;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=0x7f12013e;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=0x7f12013f;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x7f120140;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=0x7f120141;
  /**
   * RtlOverlay_Widget_AppCompat_SearchView_MagIcon is 0x7f120147, which is after the five
   * Search_DropDown values (0x7f120142 to 0x7f120146) listed below it.
   */
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x7f120147;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x7f120142;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x7f120143;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x7f120144;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x7f120145;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x7f120146;
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x7f120148;
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x7f120149;
  public static final int SbbCheckBoxTheme=0x7f12014a;
  public static final int SelTheme=0x7f12014b;
  public static final int ShareDialogAnim=0x7f12014c;
  public static final int TabLayoutTextStyle=0x7f12014d;
  /**
   * The TextAppearance_ values continue without a break from 0x7f12014e to 0x7f1201a1. The Theme_
   * values start right after, at 0x7f1201a2.
   */
  public static final int TextAppearance_AppCompat=0x7f12014e;
  public static final int TextAppearance_AppCompat_Body1=0x7f12014f;
  public static final int TextAppearance_AppCompat_Body2=0x7f120150;
  public static final int TextAppearance_AppCompat_Button=0x7f120151;
  public static final int TextAppearance_AppCompat_Caption=0x7f120152;
  public static final int TextAppearance_AppCompat_Display1=0x7f120153;
  public static final int TextAppearance_AppCompat_Display2=0x7f120154;
  public static final int TextAppearance_AppCompat_Display3=0x7f120155;
  public static final int TextAppearance_AppCompat_Display4=0x7f120156;
  public static final int TextAppearance_AppCompat_Headline=0x7f120157;
  public static final int TextAppearance_AppCompat_Inverse=0x7f120158;
  public static final int TextAppearance_AppCompat_Large=0x7f120159;
  public static final int TextAppearance_AppCompat_Large_Inverse=0x7f12015a;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0x7f12015b;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0x7f12015c;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x7f12015d;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x7f12015e;
  public static final int TextAppearance_AppCompat_Medium=0x7f12015f;
  public static final int TextAppearance_AppCompat_Medium_Inverse=0x7f120160;
  public static final int TextAppearance_AppCompat_Menu=0x7f120161;
  public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0x7f120162;
  public static final int TextAppearance_AppCompat_SearchResult_Title=0x7f120163;
  public static final int TextAppearance_AppCompat_Small=0x7f120164;
  public static final int TextAppearance_AppCompat_Small_Inverse=0x7f120165;
  public static final int TextAppearance_AppCompat_Subhead=0x7f120166;
  public static final int TextAppearance_AppCompat_Subhead_Inverse=0x7f120167;
  public static final int TextAppearance_AppCompat_Title=0x7f120168;
  public static final int TextAppearance_AppCompat_Title_Inverse=0x7f120169;
  public static final int TextAppearance_AppCompat_Tooltip=0x7f12016a;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x7f12016b;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x7f12016c;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x7f12016d;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0x7f12016e;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x7f12016f;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x7f120170;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0x7f120171;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0x7f120172;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0x7f120173;
  public static final int TextAppearance_AppCompat_Widget_Button=0x7f120174;
  public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x7f120175;
  public static final int TextAppearance_AppCompat_Widget_Button_Colored=0x7f120176;
  public static final int TextAppearance_AppCompat_Widget_Button_Inverse=0x7f120177;
  public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x7f120178;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=0x7f120179;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x7f12017a;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x7f12017b;
  public static final int TextAppearance_AppCompat_Widget_Switch=0x7f12017c;
  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x7f12017d;
  public static final int TextAppearance_Compat_Notification=0x7f12017e;
  public static final int TextAppearance_Compat_Notification_Info=0x7f12017f;
  public static final int TextAppearance_Compat_Notification_Info_Media=0x7f120180;
  public static final int TextAppearance_Compat_Notification_Line2=0x7f120181;
  public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f120182;
  public static final int TextAppearance_Compat_Notification_Media=0x7f120183;
  public static final int TextAppearance_Compat_Notification_Time=0x7f120184;
  public static final int TextAppearance_Compat_Notification_Time_Media=0x7f120185;
  public static final int TextAppearance_Compat_Notification_Title=0x7f120186;
  public static final int TextAppearance_Compat_Notification_Title_Media=0x7f120187;
  public static final int TextAppearance_Design_CollapsingToolbar_Expanded=0x7f120188;
  public static final int TextAppearance_Design_Counter=0x7f120189;
  public static final int TextAppearance_Design_Counter_Overflow=0x7f12018a;
  public static final int TextAppearance_Design_Error=0x7f12018b;
  public static final int TextAppearance_Design_HelperText=0x7f12018c;
  public static final int TextAppearance_Design_Hint=0x7f12018d;
  public static final int TextAppearance_Design_Snackbar_Message=0x7f12018e;
  public static final int TextAppearance_Design_Tab=0x7f12018f;
  public static final int TextAppearance_MaterialComponents_Body1=0x7f120190;
  public static final int TextAppearance_MaterialComponents_Body2=0x7f120191;
  public static final int TextAppearance_MaterialComponents_Button=0x7f120192;
  public static final int TextAppearance_MaterialComponents_Caption=0x7f120193;
  public static final int TextAppearance_MaterialComponents_Chip=0x7f120194;
  public static final int TextAppearance_MaterialComponents_Headline1=0x7f120195;
  public static final int TextAppearance_MaterialComponents_Headline2=0x7f120196;
  public static final int TextAppearance_MaterialComponents_Headline3=0x7f120197;
  public static final int TextAppearance_MaterialComponents_Headline4=0x7f120198;
  public static final int TextAppearance_MaterialComponents_Headline5=0x7f120199;
  public static final int TextAppearance_MaterialComponents_Headline6=0x7f12019a;
  public static final int TextAppearance_MaterialComponents_Overline=0x7f12019b;
  public static final int TextAppearance_MaterialComponents_Subtitle1=0x7f12019c;
  public static final int TextAppearance_MaterialComponents_Subtitle2=0x7f12019d;
  public static final int TextAppearance_MaterialComponents_Tab=0x7f12019e;
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x7f12019f;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x7f1201a0;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x7f1201a1;
  /**
   * Every ThemeOverlay_ value (0x7f1201d2 to 0x7f1201e6) is higher than every Theme_ value
   * (0x7f1201a2 to 0x7f1201d1), even though ThemeOverlay_ is listed first.
   */
  public static final int ThemeOverlay_AppCompat=0x7f1201d2;
  public static final int ThemeOverlay_AppCompat_ActionBar=0x7f1201d3;
  public static final int ThemeOverlay_AppCompat_Dark=0x7f1201d4;
  public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x7f1201d5;
  public static final int ThemeOverlay_AppCompat_DayNight=0x7f1201d6;
  public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0x7f1201d7;
  public static final int ThemeOverlay_AppCompat_Dialog=0x7f1201d8;
  public static final int ThemeOverlay_AppCompat_Dialog_Alert=0x7f1201d9;
  public static final int ThemeOverlay_AppCompat_Light=0x7f1201da;
  public static final int ThemeOverlay_MaterialComponents=0x7f1201db;
  public static final int ThemeOverlay_MaterialComponents_ActionBar=0x7f1201dc;
  public static final int ThemeOverlay_MaterialComponents_Dark=0x7f1201dd;
  public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x7f1201de;
  public static final int ThemeOverlay_MaterialComponents_Dialog=0x7f1201df;
  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=0x7f1201e0;
  public static final int ThemeOverlay_MaterialComponents_Light=0x7f1201e1;
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x7f1201e2;
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x7f1201e3;
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x7f1201e4;
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x7f1201e5;
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x7f1201e6;
  /**
   * The Theme_ values fill 0x7f1201a2 to 0x7f1201d1. ThemeOverlay_AppCompat, listed above, takes
   * the next number, 0x7f1201d2.
   */
  public static final int Theme_AppCompat=0x7f1201a2;
  public static final int Theme_AppCompat_CompactMenu=0x7f1201a3;
  public static final int Theme_AppCompat_DayNight=0x7f1201a4;
  public static final int Theme_AppCompat_DayNight_DarkActionBar=0x7f1201a5;
  public static final int Theme_AppCompat_DayNight_Dialog=0x7f1201a6;
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x7f1201a9;
  public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x7f1201a7;
  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x7f1201a8;
  public static final int Theme_AppCompat_DayNight_NoActionBar=0x7f1201aa;
  public static final int Theme_AppCompat_Dialog=0x7f1201ab;
  /**
   * Theme_AppCompat_DialogWhenLarge is 0x7f1201ae, which is after Dialog_Alert (0x7f1201ac) and
   * Dialog_MinWidth (0x7f1201ad) listed below it.
   */
  public static final int Theme_AppCompat_DialogWhenLarge=0x7f1201ae;
  public static final int Theme_AppCompat_Dialog_Alert=0x7f1201ac;
  public static final int Theme_AppCompat_Dialog_MinWidth=0x7f1201ad;
  public static final int Theme_AppCompat_Light=0x7f1201af;
  public static final int Theme_AppCompat_Light_DarkActionBar=0x7f1201b0;
  public static final int Theme_AppCompat_Light_Dialog=0x7f1201b1;
  public static final int Theme_AppCompat_Light_DialogWhenLarge=0x7f1201b4;
  public static final int Theme_AppCompat_Light_Dialog_Alert=0x7f1201b2;
  public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x7f1201b3;
  public static final int Theme_AppCompat_Light_NoActionBar=0x7f1201b5;
  public static final int Theme_AppCompat_NoActionBar=0x7f1201b6;
  public static final int Theme_Design=0x7f1201b7;
  public static final int Theme_Design_BottomSheetDialog=0x7f1201b8;
  public static final int Theme_Design_Light=0x7f1201b9;
  public static final int Theme_Design_Light_BottomSheetDialog=0x7f1201ba;
  public static final int Theme_Design_Light_NoActionBar=0x7f1201bb;
  public static final int Theme_Design_NoActionBar=0x7f1201bc;
  public static final int Theme_MaterialComponents=0x7f1201bd;
  public static final int Theme_MaterialComponents_BottomSheetDialog=0x7f1201be;
  public static final int Theme_MaterialComponents_Bridge=0x7f1201bf;
  public static final int Theme_MaterialComponents_CompactMenu=0x7f1201c0;
  public static final int Theme_MaterialComponents_Dialog=0x7f1201c1;
  public static final int Theme_MaterialComponents_DialogWhenLarge=0x7f1201c4;
  public static final int Theme_MaterialComponents_Dialog_Alert=0x7f1201c2;
  public static final int Theme_MaterialComponents_Dialog_MinWidth=0x7f1201c3;
  public static final int Theme_MaterialComponents_Light=0x7f1201c5;
  public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x7f1201c6;
  public static final int Theme_MaterialComponents_Light_Bridge=0x7f1201c7;
  public static final int Theme_MaterialComponents_Light_DarkActionBar=0x7f1201c8;
  public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x7f1201c9;
  public static final int Theme_MaterialComponents_Light_Dialog=0x7f1201ca;
  public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x7f1201cd;
  public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x7f1201cb;
  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x7f1201cc;
  public static final int Theme_MaterialComponents_Light_NoActionBar=0x7f1201ce;
  public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x7f1201cf;
  public static final int Theme_MaterialComponents_NoActionBar=0x7f1201d0;
  public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x7f1201d1;
  /**
   * TimerEditTextStyle (0x7f1201e7) and TimerEditTextStyleOld (0x7f1201e8) are independent fields.
   * Neither refers to the other.
   */
  public static final int TimerEditTextStyle=0x7f1201e7;
  public static final int TimerEditTextStyleOld=0x7f1201e8;
  /**
   * The _H and _V suffixes pair up toolbar styles as separate consecutive values. For example,
   * ToolbarContainerStyle_H is 0x7f1201e9 and ToolbarContainerStyle_V is 0x7f1201ea.
   */
  public static final int ToolbarContainerStyle_H=0x7f1201e9;
  public static final int ToolbarContainerStyle_V=0x7f1201ea;
  public static final int ToolbarItemStyle_H=0x7f1201eb;
  public static final int ToolbarItemStyle_V=0x7f1201ec;
  public static final int ToolboxWindowButtonTheme=0x7f1201ed;
  public static final int VideoMenuMoreButton=0x7f1201ee;
  public static final int VideoMenuResolutionStyle=0x7f1201ef;
  public static final int ViewBigPicAnim=0x7f1201f0;
  public static final int Widget_AppCompat_ActionBar=0x7f1201f1;
  public static final int Widget_AppCompat_ActionBar_Solid=0x7f1201f2;
  public static final int Widget_AppCompat_ActionBar_TabBar=0x7f1201f3;
  public static final int Widget_AppCompat_ActionBar_TabText=0x7f1201f4;
  public static final int Widget_AppCompat_ActionBar_TabView=0x7f1201f5;
  public static final int Widget_AppCompat_ActionButton=0x7f1201f6;
  public static final int Widget_AppCompat_ActionButton_CloseMode=0x7f1201f7;
  public static final int Widget_AppCompat_ActionButton_Overflow=0x7f1201f8;
  public static final int Widget_AppCompat_ActionMode=0x7f1201f9;
  public static final int Widget_AppCompat_ActivityChooserView=0x7f1201fa;
  public static final int Widget_AppCompat_AutoCompleteTextView=0x7f1201fb;
  public static final int Widget_AppCompat_Button=0x7f1201fc;
  /**
   * Widget_AppCompat_ButtonBar is 0x7f120202, which is after the five Widget_AppCompat_Button_
   * values (0x7f1201fd to 0x7f120201) listed below it.
   */
  public static final int Widget_AppCompat_ButtonBar=0x7f120202;
  public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x7f120203;
  public static final int Widget_AppCompat_Button_Borderless=0x7f1201fd;
  public static final int Widget_AppCompat_Button_Borderless_Colored=0x7f1201fe;
  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x7f1201ff;
  public static final int Widget_AppCompat_Button_Colored=0x7f120200;
  public static final int Widget_AppCompat_Button_Small=0x7f120201;
  public static final int Widget_AppCompat_CompoundButton_CheckBox=0x7f120204;
  public static final int Widget_AppCompat_CompoundButton_RadioButton=0x7f120205;
  public static final int Widget_AppCompat_CompoundButton_Switch=0x7f120206;
  public static final int Widget_AppCompat_DrawerArrowToggle=0x7f120207;
  public static final int Widget_AppCompat_DropDownItem_Spinner=0x7f120208;
  public static final int Widget_AppCompat_EditText=0x7f120209;
  public static final int Widget_AppCompat_ImageButton=0x7f12020a;
  public static final int Widget_AppCompat_Light_ActionBar=0x7f12020b;
  public static final int Widget_AppCompat_Light_ActionBar_Solid=0x7f12020c;
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x7f12020d;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x7f12020e;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x7f12020f;
  public static final int Widget_AppCompat_Light_ActionBar_TabText=0x7f120210;
  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x7f120211;
  public static final int Widget_AppCompat_Light_ActionBar_TabView=0x7f120212;
  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x7f120213;
  public static final int Widget_AppCompat_Light_ActionButton=0x7f120214;
  public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x7f120215;
  public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x7f120216;
  public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x7f120217;
  public static final int Widget_AppCompat_Light_ActivityChooserView=0x7f120218;
  public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x7f120219;
  public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x7f12021a;
  public static final int Widget_AppCompat_Light_ListPopupWindow=0x7f12021b;
  public static final int Widget_AppCompat_Light_ListView_DropDown=0x7f12021c;
  public static final int Widget_AppCompat_Light_PopupMenu=0x7f12021d;
  public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x7f12021e;
  public static final int Widget_AppCompat_Light_SearchView=0x7f12021f;
  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x7f120220;
  public static final int Widget_AppCompat_ListMenuView=0x7f120221;
  public static final int Widget_AppCompat_ListPopupWindow=0x7f120222;
  public static final int Widget_AppCompat_ListView=0x7f120223;
  public static final int Widget_AppCompat_ListView_DropDown=0x7f120224;
  public static final int Widget_AppCompat_ListView_Menu=0x7f120225;
  public static final int Widget_AppCompat_PopupMenu=0x7f120226;
  public static final int Widget_AppCompat_PopupMenu_Overflow=0x7f120227;
  public static final int Widget_AppCompat_PopupWindow=0x7f120228;
  public static final int Widget_AppCompat_ProgressBar=0x7f120229;
  public static final int Widget_AppCompat_ProgressBar_Horizontal=0x7f12022a;
  public static final int Widget_AppCompat_RatingBar=0x7f12022b;
  public static final int Widget_AppCompat_RatingBar_Indicator=0x7f12022c;
  public static final int Widget_AppCompat_RatingBar_Small=0x7f12022d;
  public static final int Widget_AppCompat_SearchView=0x7f12022e;
  public static final int Widget_AppCompat_SearchView_ActionBar=0x7f12022f;
  public static final int Widget_AppCompat_SeekBar=0x7f120230;
  public static final int Widget_AppCompat_SeekBar_Discrete=0x7f120231;
  public static final int Widget_AppCompat_Spinner=0x7f120232;
  public static final int Widget_AppCompat_Spinner_DropDown=0x7f120233;
  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x7f120234;
  public static final int Widget_AppCompat_Spinner_Underlined=0x7f120235;
  public static final int Widget_AppCompat_TextView=0x7f120236;
  public static final int Widget_AppCompat_TextView_SpinnerItem=0x7f120237;
  public static final int Widget_AppCompat_Toolbar=0x7f120238;
  public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x7f120239;
  public static final int Widget_Compat_NotificationActionContainer=0x7f12023a;
  public static final int Widget_Compat_NotificationActionText=0x7f12023b;
  public static final int Widget_Design_AppBarLayout=0x7f12023c;
  public static final int Widget_Design_BottomNavigationView=0x7f12023d;
  public static final int Widget_Design_BottomSheet_Modal=0x7f12023e;
  public static final int Widget_Design_CollapsingToolbar=0x7f12023f;
  public static final int Widget_Design_FloatingActionButton=0x7f120240;
  public static final int Widget_Design_NavigationView=0x7f120241;
  public static final int Widget_Design_ScrimInsetsFrameLayout=0x7f120242;
  public static final int Widget_Design_Snackbar=0x7f120243;
  public static final int Widget_Design_TabLayout=0x7f120244;
  public static final int Widget_Design_TextInputLayout=0x7f120245;
  public static final int Widget_MaterialComponents_BottomAppBar=0x7f120246;
  public static final int Widget_MaterialComponents_BottomAppBar_Colored=0x7f120247;
  public static final int Widget_MaterialComponents_BottomNavigationView=0x7f120248;
  public static final int Widget_MaterialComponents_BottomNavigationView_Colored=0x7f120249;
  public static final int Widget_MaterialComponents_BottomSheet_Modal=0x7f12024a;
  public static final int Widget_MaterialComponents_Button=0x7f12024b;
  public static final int Widget_MaterialComponents_Button_Icon=0x7f12024c;
  public static final int Widget_MaterialComponents_Button_OutlinedButton=0x7f12024d;
  public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=0x7f12024e;
  public static final int Widget_MaterialComponents_Button_TextButton=0x7f12024f;
  public static final int Widget_MaterialComponents_Button_TextButton_Dialog=0x7f120250;
  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=0x7f120251;
  public static final int Widget_MaterialComponents_Button_TextButton_Icon=0x7f120252;
  public static final int Widget_MaterialComponents_Button_UnelevatedButton=0x7f120253;
  public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=0x7f120254;
  public static final int Widget_MaterialComponents_CardView=0x7f120255;
  /**
   * Widget_MaterialComponents_ChipGroup is 0x7f12025a, which is after the four Chip_ values
   * (0x7f120256 to 0x7f120259) listed below it.
   */
  public static final int Widget_MaterialComponents_ChipGroup=0x7f12025a;
  public static final int Widget_MaterialComponents_Chip_Action=0x7f120256;
  public static final int Widget_MaterialComponents_Chip_Choice=0x7f120257;
  public static final int Widget_MaterialComponents_Chip_Entry=0x7f120258;
  public static final int Widget_MaterialComponents_Chip_Filter=0x7f120259;
  public static final int Widget_MaterialComponents_FloatingActionButton=0x7f12025b;
  public static final int Widget_MaterialComponents_NavigationView=0x7f12025c;
  public static final int Widget_MaterialComponents_Snackbar=0x7f12025d;
  public static final int Widget_MaterialComponents_Snackbar_FullWidth=0x7f12025e;
  public static final int Widget_MaterialComponents_TabLayout=0x7f12025f;
  public static final int Widget_MaterialComponents_TabLayout_Colored=0x7f120260;
  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x7f120261;
  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x7f120262;
  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x7f120263;
  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x7f120264;
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=0x7f120265;
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=0x7f120266;
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=0x7f120267;
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=0x7f120268;
  public static final int Widget_MaterialComponents_Toolbar=0x7f120269;
  public static final int Widget_MaterialProgressBar_ProgressBar=0x7f12026a;
  public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal=0x7f12026b;
  public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding=0x7f12026c;
  public static final int Widget_MaterialProgressBar_ProgressBar_Large=0x7f12026d;
  public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding=0x7f12026e;
  public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding=0x7f12026f;
  public static final int Widget_MaterialProgressBar_ProgressBar_Small=0x7f120270;
  public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding=0x7f120271;
  public static final int Widget_Support_CoordinatorLayout=0x7f120272;
  /**
   * Lower-case names sort after all upper-case ones in this listing and also take the highest
   * numbers, 0x7f120273 to 0x7f120281.
   */
  public static final int bjplayer_image=0x7f120273;
  public static final int bjplayer_progressbar=0x7f120274;
  public static final int bjplayer_text_big=0x7f120275;
  public static final int bjplayer_text_normal=0x7f120276;
  public static final int bjplayer_text_small=0x7f120277;
  public static final int bjplayer_text_super_big=0x7f120278;
  public static final int bottom_menu_animation=0x7f120279;
  public static final int common_crop_checkbox=0x7f12027a;
  public static final int common_crop_devider=0x7f12027b;
  public static final int common_crop_text_3c_18=0x7f12027c;
  public static final int common_crop_text_99_14=0x7f12027d;
  public static final int common_crop_text_white_base=0x7f12027e;
  public static final int common_crop_text_white_button=0x7f12027f;
  /**
   * publicButtonGoStyle starts with a lower-case letter and is a separate field from the Public*
   * styles above. Spelling it with a capital P names nothing in this class.
   */
  public static final int publicButtonGoStyle=0x7f120280;
  /**
   * This is the highest value shown, 0x7f120281.
   */
  public static final int share_animation_group_class=0x7f120281;

  /**
   * The private constructor, together with the final class, stops any instance or subclass from
   * being created, so fields are only ever read statically.
   */
  private R$style() {}
}
