/*
 * Holds 613 named int constants whose names follow Android theme, text-appearance, widget and
 * animation style names, with no methods and no mutable state. 596 of them are compile-time
 * constants: javac copies their values into any class that reads them. The other 17 are blank
 * finals set in the static block at the end, so reading one of those loads and initializes this
 * class at run time. Declarations follow ASCII name order rather than value order, and the values
 * run from 2131886080 to 2131886742 with gaps. Nothing here checks that two constants differ or
 * that a value matches anything outside this class.
 */
package com.app.course;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * one. An instance would carry no state, because every member is static. Callers read the fields
 * through the class name, for example StyleRes2.AppTheme. Any field added later should stay static
 * final so it keeps this shape: readable without an instance and impossible to reassign once set.
 */
public final class StyleRes2 {
    /**
     * This is the first declaration and also the smallest value in the class. Where names sit next
     * to each other in both orders, values rise by one: this line is 2131886080, the next
     * 2131886081 and the one after 2131886082. Because the initializer is a constant expression, a
     * class that reads this field holds the literal itself, and changing it here reaches that
     * class only when it is recompiled.
     */
    public static final int ActivityEntryAnimation = 2131886080;
    public static final int ActivityTranslucent = 2131886081;
    public static final int AgencyTheme = 2131886082;
    /**
     * This is a blank final with no initializer, so it is not a compile-time constant even though
     * the static block gives it a literal. It cannot be a switch case label or an annotation
     * element value. Each read goes to the field at run time, and the first read from another
     * class initializes this one. The compiler requires exactly one assignment, which the static
     * block supplies as 2131886085, between 2131886084 above and 2131886087 below.
     */
    public static final int AlertDialogCustom;
    public static final int AlertDialog_AppCompat = 2131886083;
    public static final int AlertDialog_AppCompat_Light = 2131886084;
    /**
     * This is the second blank final, set to 2131886086 in the static block. Together with the one
     * above, it fills the two values the initialized run skips from 2131886084 to 2131886087.
     * Giving this line an initializer as well as keeping the static-block assignment would fail
     * compilation, because a final field may be assigned only once.
     */
    public static final int AnimBottom;
    /**
     * The declared initializers resume here at 2131886087. Seen only through this column of
     * initializers, the sequence jumps by three, but the two missing values belong to the blank
     * finals just above. A gap in the initializers therefore does not by itself mean a value is
     * free.
     */
    public static final int Animation_AppCompat_Dialog = 2131886087;
    public static final int Animation_AppCompat_DropDownUp = 2131886088;
    public static final int Animation_AppCompat_Tooltip = 2131886089;
    public static final int Animation_Design_BottomSheetDialog = 2131886090;
    public static final int AppBaseTheme = 2131886091;
    public static final int AppTheme = 2131886092;
    public static final int AppTheme_AppBarOverlay = 2131886093;
    public static final int AppTheme_NoActionBar = 2131886094;
    public static final int AppTheme_PopupOverlay = 2131886095;
    /**
     * The value 2131886097 follows 2131886095 on the line above, and no constant in the class,
     * declared or assigned in the static block, holds 2131886096. The values are not a dense
     * range, so code that steps through them by adding one would land on numbers no field names.
     */
    public static final int Base_AlertDialog_AppCompat = 2131886097;
    public static final int Base_AlertDialog_AppCompat_Light = 2131886098;
    public static final int Base_Animation_AppCompat_Dialog = 2131886099;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131886100;
    public static final int Base_Animation_AppCompat_Tooltip = 2131886101;
    public static final int Base_CardView = 2131886102;
    /**
     * Declaration order and value order differ here. This name sorts before the next one in ASCII
     * because 'B' (66) comes before '_' (95) at the first character where the two names differ.
     * Yet this value, 2131886104, is one more than the next line's 2131886103. Code that assumes
     * values rise down the file would break on this pair.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131886104;
    public static final int Base_DialogWindowTitle_AppCompat = 2131886103;
    public static final int Base_TextAppearance_AppCompat = 2131886105;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131886106;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131886107;
    public static final int Base_TextAppearance_AppCompat_Button = 2131886108;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131886109;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131886110;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131886111;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131886112;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131886113;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131886114;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131886115;
    public static final int Base_TextAppearance_AppCompat_Large = 2131886116;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131886117;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886118;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886119;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131886120;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131886121;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131886122;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131886123;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131886124;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131886125;
    public static final int Base_TextAppearance_AppCompat_Small = 2131886126;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131886127;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131886128;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131886129;
    public static final int Base_TextAppearance_AppCompat_Title = 2131886130;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131886131;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131886132;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886133;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886134;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886135;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886136;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886137;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886138;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886139;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131886140;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886141;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131886142;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131886143;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131886144;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886145;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886146;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886147;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131886148;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886149;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886150;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886151;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886152;
    public static final int Base_Theme_AppCompat = 2131886153;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131886154;
    public static final int Base_Theme_AppCompat_Dialog = 2131886155;
    /**
     * The same ordering split appears again. This name sorts before the Dialog_Alert,
     * Dialog_FixedSize and Dialog_MinWidth lines because "DialogW" compares 'W' (87) against '_'
     * (95). Its value, 2131886159, is higher than all three of theirs, 2131886156 to 2131886158,
     * so in value order it belongs after them.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131886159;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131886156;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131886157;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131886158;
    public static final int Base_Theme_AppCompat_Light = 2131886160;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131886161;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131886162;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131886166;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131886163;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131886164;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131886165;
    public static final int Base_Theme_MaterialComponents = 2131886167;
    public static final int Base_Theme_MaterialComponents_Bridge = 2131886168;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2131886169;
    public static final int Base_Theme_MaterialComponents_Dialog = 2131886170;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131886174;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131886171;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131886172;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131886173;
    public static final int Base_Theme_MaterialComponents_Light = 2131886175;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131886176;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131886177;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886178;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131886179;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131886183;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131886180;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886181;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886182;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131886200;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886201;
    public static final int Base_V14_Theme_MaterialComponents = 2131886193;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131886194;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131886195;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2131886196;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131886197;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886198;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131886199;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131886206;
    public static final int Base_V21_Theme_AppCompat = 2131886202;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131886203;
    public static final int Base_V21_Theme_AppCompat_Light = 2131886204;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131886205;
    public static final int Base_V22_Theme_AppCompat = 2131886207;
    public static final int Base_V22_Theme_AppCompat_Light = 2131886208;
    public static final int Base_V23_Theme_AppCompat = 2131886209;
    public static final int Base_V23_Theme_AppCompat_Light = 2131886210;
    public static final int Base_V26_Theme_AppCompat = 2131886211;
    public static final int Base_V26_Theme_AppCompat_Light = 2131886212;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131886213;
    public static final int Base_V28_Theme_AppCompat = 2131886214;
    public static final int Base_V28_Theme_AppCompat_Light = 2131886215;
    /**
     * ASCII comparison works character by character, so "Base_V7" sorts after "Base_V28": the
     * first differing characters are '7' and '2'. The value order agrees: the V28 lines hold
     * 2131886214 and 2131886215, and the V7 block starts at 2131886216. Inside the V7 block, the
     * overlay again holds the top value, 2131886220, while sitting at its head.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131886220;
    public static final int Base_V7_Theme_AppCompat = 2131886216;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131886217;
    public static final int Base_V7_Theme_AppCompat_Light = 2131886218;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131886219;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131886221;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131886222;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131886223;
    public static final int Base_Widget_AppCompat_ActionBar = 2131886224;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131886225;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131886226;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131886227;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131886228;
    public static final int Base_Widget_AppCompat_ActionButton = 2131886229;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131886230;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131886231;
    public static final int Base_Widget_AppCompat_ActionMode = 2131886232;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131886233;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131886234;
    public static final int Base_Widget_AppCompat_Button = 2131886235;
    /**
     * ButtonBar sorts before Button_Borderless because 'B' precedes '_', yet it holds 2131886241.
     * That is after all five Button_ variants on the next lines, which run from 2131886236 to
     * 2131886240. The ButtonBar_AlertDialog line then continues to 2131886242, and the CheckBox
     * line below resumes at 2131886243.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131886241;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131886242;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131886236;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131886237;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886238;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131886239;
    public static final int Base_Widget_AppCompat_Button_Small = 2131886240;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131886243;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131886244;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131886245;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131886246;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131886247;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131886248;
    public static final int Base_Widget_AppCompat_EditText = 2131886249;
    public static final int Base_Widget_AppCompat_ImageButton = 2131886250;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131886251;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131886252;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131886253;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131886254;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886255;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131886256;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131886257;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131886258;
    public static final int Base_Widget_AppCompat_ListMenuView = 2131886259;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131886260;
    public static final int Base_Widget_AppCompat_ListView = 2131886261;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131886262;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131886263;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131886264;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131886265;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131886266;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131886267;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131886268;
    public static final int Base_Widget_AppCompat_RatingBar = 2131886269;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131886270;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131886271;
    public static final int Base_Widget_AppCompat_SearchView = 2131886272;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131886273;
    public static final int Base_Widget_AppCompat_SeekBar = 2131886274;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131886275;
    public static final int Base_Widget_AppCompat_Spinner = 2131886276;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131886277;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131886278;
    public static final int Base_Widget_AppCompat_Toolbar = 2131886279;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131886280;
    public static final int Base_Widget_Design_TabLayout = 2131886281;
    public static final int Base_Widget_MaterialComponents_Chip = 2131886282;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131886283;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131886284;
    /**
     * The value 2131886286 follows 2131886284 on the line above, and no field in the class holds
     * 2131886285. Two lines down, 2131886290 is followed by 2131886292, so 2131886291 is likewise
     * unheld. Gaps like these are part of the value set, not errors for this class to repair.
     */
    public static final int CardView = 2131886286;
    public static final int CardView_Dark = 2131886287;
    public static final int CardView_Light = 2131886288;
    public static final int ChannelGuideDialogTheme = 2131886289;
    public static final int ChooseStar = 2131886290;
    public static final int CourseHeadSelectedStyle = 2131886292;
    public static final int CourseHeadUnSelectedStyle = 2131886293;
    public static final int CourseTitleSelectedStyle;
    public static final int CourseTitleUnSelectedStyle;
    public static final int CustomCheckBoxTheme = 2131886296;
    public static final int DialogActivity = 2131886297;
    public static final int DialogStyle = 2131886298;
    public static final int DownloadApkDialogTheme = 2131886299;
    public static final int EasyPermissions = 2131886300;
    public static final int EasyPermissions_Transparent = 2131886301;
    public static final int GroupDetailTitleAppearance = 2131886302;
    public static final int LoadingDialogCustom = 2131886305;
    public static final int MaterialDialogTheme = 2131886306;
    public static final int OperateTextView = 2131886308;
    public static final int Platform_AppCompat = 2131886309;
    public static final int Platform_AppCompat_Light = 2131886310;
    public static final int Platform_MaterialComponents = 2131886311;
    public static final int Platform_MaterialComponents_Dialog = 2131886312;
    public static final int Platform_MaterialComponents_Light = 2131886313;
    public static final int Platform_MaterialComponents_Light_Dialog = 2131886314;
    public static final int Platform_ThemeOverlay_AppCompat = 2131886315;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131886316;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131886317;
    public static final int Platform_V21_AppCompat = 2131886318;
    public static final int Platform_V21_AppCompat_Light = 2131886319;
    public static final int Platform_V25_AppCompat = 2131886320;
    public static final int Platform_V25_AppCompat_Light = 2131886321;
    public static final int Platform_Widget_AppCompat_Spinner = 2131886322;
    public static final int PopupAnimation = 2131886323;
    public static final int PtrHeaderTextAppearance = 2131886324;
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131886325;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131886326;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131886327;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131886328;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131886329;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131886330;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131886331;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131886332;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131886333;
    /**
     * SearchView_MagIcon is declared before the Search_DropDown lines because "SearchV" compares
     * 'V' (86) against '_' (95). Its value, 2131886339, is above all five of theirs, 2131886334 to
     * 2131886338. The RtlUnderlay lines that follow resume at 2131886340.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131886339;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131886334;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131886335;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131886336;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131886337;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131886338;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131886340;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131886341;
    /**
     * The name is used as declared, with its capital H. Java names are case-sensitive, so any
     * reference must match this exact spelling. Uppercase letters sort before lowercase ones in
     * ASCII, which is why this name falls between the Rtl and System lines.
     */
    public static final int SHowMoreButton = 2131886342;
    public static final int SystemMessageTheme = 2131886343;
    public static final int TabLayoutSelectedStyle;
    public static final int TabLayoutUnSelectedStyle;
    public static final int TextAppearance_AppCompat = 2131886346;
    public static final int TextAppearance_AppCompat_Body1 = 2131886347;
    public static final int TextAppearance_AppCompat_Body2 = 2131886348;
    public static final int TextAppearance_AppCompat_Button = 2131886349;
    public static final int TextAppearance_AppCompat_Caption = 2131886350;
    public static final int TextAppearance_AppCompat_Display1 = 2131886351;
    public static final int TextAppearance_AppCompat_Display2 = 2131886352;
    public static final int TextAppearance_AppCompat_Display3 = 2131886353;
    public static final int TextAppearance_AppCompat_Display4 = 2131886354;
    public static final int TextAppearance_AppCompat_Headline = 2131886355;
    public static final int TextAppearance_AppCompat_Inverse = 2131886356;
    public static final int TextAppearance_AppCompat_Large = 2131886357;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131886358;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131886359;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131886360;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886361;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886362;
    public static final int TextAppearance_AppCompat_Medium = 2131886363;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131886364;
    public static final int TextAppearance_AppCompat_Menu = 2131886365;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131886366;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131886367;
    public static final int TextAppearance_AppCompat_Small = 2131886368;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131886369;
    public static final int TextAppearance_AppCompat_Subhead = 2131886370;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131886371;
    public static final int TextAppearance_AppCompat_Title = 2131886372;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131886373;
    public static final int TextAppearance_AppCompat_Tooltip = 2131886374;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886375;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886376;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886377;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886378;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886379;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886380;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131886381;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886382;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131886383;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131886384;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886385;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131886386;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131886387;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131886388;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886389;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886390;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886391;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131886392;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886393;
    public static final int TextAppearance_Compat_Notification = 2131886394;
    public static final int TextAppearance_Compat_Notification_Info = 2131886395;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131886396;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886397;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886398;
    public static final int TextAppearance_Compat_Notification_Media = 2131886399;
    public static final int TextAppearance_Compat_Notification_Time = 2131886400;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131886401;
    public static final int TextAppearance_Compat_Notification_Title = 2131886402;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131886403;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131886404;
    public static final int TextAppearance_Design_Counter = 2131886405;
    public static final int TextAppearance_Design_Counter_Overflow = 2131886406;
    public static final int TextAppearance_Design_Error = 2131886407;
    public static final int TextAppearance_Design_HelperText = 2131886408;
    public static final int TextAppearance_Design_Hint = 2131886409;
    public static final int TextAppearance_Design_Snackbar_Message = 2131886410;
    public static final int TextAppearance_Design_Tab = 2131886411;
    public static final int TextAppearance_MaterialComponents_Body1 = 2131886412;
    public static final int TextAppearance_MaterialComponents_Body2 = 2131886413;
    public static final int TextAppearance_MaterialComponents_Button = 2131886414;
    public static final int TextAppearance_MaterialComponents_Caption = 2131886415;
    public static final int TextAppearance_MaterialComponents_Chip = 2131886416;
    public static final int TextAppearance_MaterialComponents_Headline1 = 2131886417;
    public static final int TextAppearance_MaterialComponents_Headline2 = 2131886418;
    public static final int TextAppearance_MaterialComponents_Headline3 = 2131886419;
    public static final int TextAppearance_MaterialComponents_Headline4 = 2131886420;
    public static final int TextAppearance_MaterialComponents_Headline5 = 2131886421;
    public static final int TextAppearance_MaterialComponents_Headline6 = 2131886422;
    public static final int TextAppearance_MaterialComponents_Overline = 2131886423;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131886424;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131886425;
    public static final int TextAppearance_MaterialComponents_Tab = 2131886426;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886427;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886428;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886429;
    public static final int ThemeOverlay_AppCompat = 2131886478;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131886479;
    public static final int ThemeOverlay_AppCompat_Dark = 2131886480;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131886481;
    public static final int ThemeOverlay_AppCompat_Dialog = 2131886482;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131886483;
    public static final int ThemeOverlay_AppCompat_Light = 2131886484;
    public static final int ThemeOverlay_MaterialComponents = 2131886485;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131886486;
    public static final int ThemeOverlay_MaterialComponents_Dark = 2131886487;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131886488;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 2131886489;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886490;
    public static final int ThemeOverlay_MaterialComponents_Light = 2131886491;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131886492;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131886493;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886494;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131886495;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886496;
    public static final int Theme_AppCompat = 2131886430;
    public static final int Theme_AppCompat_CompactMenu = 2131886431;
    public static final int Theme_AppCompat_DayNight = 2131886432;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131886433;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131886434;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131886437;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131886435;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131886436;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131886438;
    public static final int Theme_AppCompat_Dialog = 2131886439;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131886442;
    public static final int Theme_AppCompat_Dialog_Alert = 2131886440;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131886441;
    public static final int Theme_AppCompat_Light = 2131886443;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131886444;
    public static final int Theme_AppCompat_Light_Dialog = 2131886445;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131886448;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131886446;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131886447;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131886449;
    public static final int Theme_AppCompat_NoActionBar = 2131886450;
    public static final int Theme_Design = 2131886451;
    public static final int Theme_Design_BottomSheetDialog = 2131886452;
    public static final int Theme_Design_Light = 2131886453;
    public static final int Theme_Design_Light_BottomSheetDialog = 2131886454;
    public static final int Theme_Design_Light_NoActionBar = 2131886455;
    public static final int Theme_Design_NoActionBar = 2131886456;
    /**
     * By name this line sits between the Theme_Design and Theme_MaterialComponents lines, whose
     * values are 2131886456 and 2131886457. It holds 2131886497, one past the end of the
     * ThemeOverlay run that closes at 2131886496. Its neighbors in the file give no hint of its
     * value.
     */
    public static final int Theme_DeviceDefault_Dialog_Alert = 2131886497;
    public static final int Theme_MaterialComponents = 2131886457;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 2131886458;
    public static final int Theme_MaterialComponents_Bridge = 2131886459;
    public static final int Theme_MaterialComponents_CompactMenu = 2131886460;
    public static final int Theme_MaterialComponents_Dialog = 2131886461;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2131886464;
    public static final int Theme_MaterialComponents_Dialog_Alert = 2131886462;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131886463;
    public static final int Theme_MaterialComponents_Light = 2131886465;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131886466;
    public static final int Theme_MaterialComponents_Light_Bridge = 2131886467;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131886468;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886469;
    public static final int Theme_MaterialComponents_Light_Dialog = 2131886470;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131886473;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131886471;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886472;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2131886474;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131886475;
    public static final int Theme_MaterialComponents_NoActionBar = 2131886476;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131886477;
    public static final int TransparentDialogTheme;
    public static final int Transparent_No_ActionBar = 2131886499;
    /**
     * The name is used exactly as spelled. Its value, 2131886500, is the last value among the
     * names beginning with uppercase letters before the Widget_ run, which starts at 2131886501 on
     * the next line.
     */
    public static final int VedioTheme = 2131886500;
    public static final int Widget_AppCompat_ActionBar = 2131886501;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131886502;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131886503;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131886504;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131886505;
    public static final int Widget_AppCompat_ActionButton = 2131886506;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131886507;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131886508;
    public static final int Widget_AppCompat_ActionMode = 2131886509;
    public static final int Widget_AppCompat_ActivityChooserView = 2131886510;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131886511;
    public static final int Widget_AppCompat_Button = 2131886512;
    public static final int Widget_AppCompat_ButtonBar = 2131886518;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131886519;
    public static final int Widget_AppCompat_Button_Borderless = 2131886513;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131886514;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886515;
    public static final int Widget_AppCompat_Button_Colored = 2131886516;
    public static final int Widget_AppCompat_Button_Small = 2131886517;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131886520;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131886521;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131886522;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131886523;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131886524;
    public static final int Widget_AppCompat_EditText = 2131886525;
    public static final int Widget_AppCompat_ImageButton = 2131886526;
    public static final int Widget_AppCompat_Light_ActionBar = 2131886527;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131886528;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131886529;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131886530;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131886531;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131886532;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886533;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131886534;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131886535;
    public static final int Widget_AppCompat_Light_ActionButton = 2131886536;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131886537;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131886538;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131886539;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131886540;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131886541;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131886542;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131886543;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131886544;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131886545;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131886546;
    public static final int Widget_AppCompat_Light_SearchView = 2131886547;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131886548;
    public static final int Widget_AppCompat_ListMenuView = 2131886549;
    public static final int Widget_AppCompat_ListPopupWindow = 2131886550;
    public static final int Widget_AppCompat_ListView = 2131886551;
    public static final int Widget_AppCompat_ListView_DropDown = 2131886552;
    public static final int Widget_AppCompat_ListView_Menu = 2131886553;
    public static final int Widget_AppCompat_PopupMenu = 2131886554;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131886555;
    public static final int Widget_AppCompat_PopupWindow = 2131886556;
    public static final int Widget_AppCompat_ProgressBar = 2131886557;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131886558;
    public static final int Widget_AppCompat_RatingBar = 2131886559;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131886560;
    public static final int Widget_AppCompat_RatingBar_Small = 2131886561;
    public static final int Widget_AppCompat_SearchView = 2131886562;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131886563;
    public static final int Widget_AppCompat_SeekBar = 2131886564;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2131886565;
    public static final int Widget_AppCompat_Spinner = 2131886566;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131886567;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131886568;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131886569;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131886570;
    public static final int Widget_AppCompat_Toolbar = 2131886571;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131886572;
    public static final int Widget_Compat_NotificationActionContainer = 2131886573;
    public static final int Widget_Compat_NotificationActionText = 2131886574;
    public static final int Widget_Design_AppBarLayout = 2131886575;
    public static final int Widget_Design_BottomNavigationView = 2131886576;
    public static final int Widget_Design_BottomSheet_Modal = 2131886577;
    public static final int Widget_Design_CollapsingToolbar = 2131886578;
    public static final int Widget_Design_FloatingActionButton = 2131886579;
    public static final int Widget_Design_NavigationView = 2131886580;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131886581;
    public static final int Widget_Design_Snackbar = 2131886582;
    public static final int Widget_Design_TabLayout = 2131886583;
    public static final int Widget_Design_TextInputLayout = 2131886584;
    public static final int Widget_MaterialComponents_BottomAppBar = 2131886585;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131886586;
    public static final int Widget_MaterialComponents_BottomNavigationView = 2131886587;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131886588;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131886589;
    public static final int Widget_MaterialComponents_Button = 2131886590;
    public static final int Widget_MaterialComponents_Button_Icon = 2131886591;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131886592;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131886593;
    public static final int Widget_MaterialComponents_Button_TextButton = 2131886594;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131886595;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131886596;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131886597;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131886598;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131886599;
    public static final int Widget_MaterialComponents_CardView = 2131886600;
    public static final int Widget_MaterialComponents_ChipGroup = 2131886605;
    public static final int Widget_MaterialComponents_Chip_Action = 2131886601;
    public static final int Widget_MaterialComponents_Chip_Choice = 2131886602;
    public static final int Widget_MaterialComponents_Chip_Entry = 2131886603;
    public static final int Widget_MaterialComponents_Chip_Filter = 2131886604;
    public static final int Widget_MaterialComponents_FloatingActionButton = 2131886606;
    public static final int Widget_MaterialComponents_NavigationView = 2131886607;
    public static final int Widget_MaterialComponents_Snackbar = 2131886608;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131886609;
    public static final int Widget_MaterialComponents_TabLayout = 2131886610;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 2131886611;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131886612;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886613;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131886614;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886615;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131886616;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131886617;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131886618;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131886619;
    public static final int Widget_MaterialComponents_Toolbar = 2131886620;
    public static final int Widget_Support_CoordinatorLayout = 2131886621;
    /**
     * The names from here on begin with lowercase letters, which sort after every uppercase letter
     * in ASCII. That is why they all follow the Widget_ lines. Their values continue upward from
     * 2131886621 on the line above, beginning at 2131886622.
     */
    public static final int activity_launching_style_text = 2131886622;
    public static final int activity_protocol_confirm_style_btns = 2131886623;
    public static final int activity_protocol_confirm_style_items = 2131886624;
    public static final int activity_protocol_confirm_style_titles = 2131886625;
    public static final int activity_protocol_style_column_content = 2131886626;
    public static final int activity_protocol_style_column_title = 2131886627;
    public static final int activity_protocol_style_userinfo = 2131886628;
    public static final int activity_protocol_style_userinfo_content = 2131886629;
    public static final int activity_protocol_style_userinfo_title = 2131886630;
    public static final int activity_setting_style_column = 2131886631;
    public static final int activity_setting_style_right = 2131886632;
    public static final int activity_setting_style_title = 2131886633;
    public static final int activity_video_style_tab_notselect = 2131886634;
    public static final int activity_video_style_tab_selected = 2131886635;
    /**
     * Two blank finals begin here: 2131886636 for this line and 2131886637 for the next, both
     * assigned in the static block. The initialized lines on either side hold 2131886635 and
     * 2131886638, so the values stay contiguous across the change of form.
     */
    public static final int advisorDialogTheme;
    public static final int aiRobotTheme;
    public static final int bottomHalfScreenHeightDialogTheme = 2131886638;
    /**
     * This blank final gets 2131886641 in the static block. The line before it holds 2131886638,
     * and no field holds 2131886639 or 2131886640. The next line, common_arrow_style, continues at
     * 2131886642.
     */
    public static final int commonDialogTheme;
    public static final int common_arrow_style = 2131886642;
    public static final int common_back_arrow = 2131886643;
    public static final int common_download_courseware_title = 2131886644;
    public static final int common_download_title = 2131886645;
    public static final int common_line = 2131886646;
    public static final int common_line_style = 2131886647;
    public static final int common_notlogin_style_image = 2131886648;
    public static final int common_notlogin_style_login = 2131886649;
    public static final int common_notlogin_style_message = 2131886650;
    /**
     * The name is used as spelled. The static block assigns 2131886651, which fits between
     * common_notlogin_style_message at 2131886650 and couponAnimation at 2131886652.
     */
    public static final int correctMistakDialogTheme;
    public static final int couponAnimation = 2131886652;
    public static final int couponDialogTheme = 2131886653;
    public static final int course_subject_toolbar = 2131886654;
    public static final int dialogAnim = 2131886655;
    /**
     * This blank final receives 2131886657. dialogAnim above holds 2131886655, so 2131886656
     * belongs to no field in the class, and the next line continues at 2131886658.
     */
    public static final int examChangeTheme;
    public static final int fragment_download_done_control_button = 2131886658;
    public static final int fragment_home_account_style_logo = 2131886659;
    public static final int fragment_home_account_style_title = 2131886660;
    public static final int fragment_video_feedback_style_ratingbar = 2131886661;
    public static final int fragment_video_feedback_style_textview = 2131886662;
    public static final int guideStyle = 2131886664;
    /**
     * This pair is assigned 2131886668 and 2131886669 in the static block. Around them, guideStyle
     * holds 2131886664 and introduceStyle holds 2131886677. That leaves 2131886665 to 2131886667
     * and 2131886670 to 2131886676 unheld by anything here.
     */
    public static final int homeworkResultStyle1;
    public static final int homeworkResultStyle2;
    public static final int introduceStyle = 2131886677;
    public static final int item_download_done_course_style_logo = 2131886678;
    public static final int item_download_done_course_style_text = 2131886679;
    public static final int item_download_done_resource_style_text = 2131886680;
    public static final int item_download_done_style_check = 2131886681;
    public static final int item_favorite_view = 2131886682;
    public static final int item_newfriend = 2131886683;
    public static final int item_section_info_post_control_style_button = 2131886684;
    public static final int item_section_post_detail_content_style_button = 2131886685;
    public static final int item_video_chatroom_text = 2131886686;
    public static final int jz_popup_toast_anim = 2131886687;
    public static final int jz_style_dialog_progress = 2131886688;
    public static final int keyboard_dialog = 2131886689;
    /**
     * keyboard_dialog above holds 2131886689 and this line holds 2131886695, so no field in the
     * class takes 2131886690 through 2131886694. The three layout and lectures lines that follow
     * step by one again.
     */
    public static final int layout_homepage_controlbar_style_icons = 2131886695;
    public static final int layout_homepage_controlbar_style_texts = 2131886696;
    public static final int layout_sub_section_button_style = 2131886697;
    public static final int lectures_course_label_style = 2131886698;
    public static final int lectures_course_share_llyt_style = 2131886699;
    public static final int lectures_course_share_text_style = 2131886700;
    public static final int lectures_course_txt_style = 2131886701;
    public static final int lectures_my_txt_style = 2131886702;
    public static final int level_tabtext_appreance = 2131886703;
    public static final int loading = 2131886704;
    public static final int loadingDialogTheme = 2131886705;
    public static final int loadingLoginTheme = 2131886707;
    public static final int loading_dialog = 2131886708;
    public static final int login_dialog_theme = 2131886709;
    public static final int myVideoStyle = 2131886711;
    public static final int my_actionbar_style = 2131886712;
    public static final int mystyle = 2131886713;
    public static final int newVideoFromRightView = 2131886715;
    /**
     * newVideoFromRightView on the line above holds 2131886715 and this line holds 2131886722. The
     * six values between them, 2131886716 to 2131886721, are not held by any field declared or
     * assigned here.
     */
    public static final int prediectGuideTheme = 2131886722;
    public static final int questionGuideTheme = 2131886723;
    /**
     * Three blank finals are declared in a row here. The static block assigns 2131886724,
     * 2131886725 and 2131886729, in that order. This leaves 2131886726 through 2131886728 unheld
     * before signSupplementDialogTheme at 2131886730.
     */
    public static final int reportShareDialogTheme;
    public static final int rightInRightOut;
    public static final int shareDialogTheme;
    public static final int signSupplementDialogTheme = 2131886730;
    /**
     * The value 2131886735 is five above the 2131886730 on the line before. The values in between,
     * 2131886731 to 2131886734, are held by no field in the class.
     */
    public static final int sunland_activity_sign_in_edittext = 2131886735;
    public static final int toolbar_bbs_style_rightbutton = 2131886736;
    public static final int view_section_info_header_style_agency = 2131886737;
    public static final int view_section_info_header_style_follow = 2131886738;
    public static final int view_section_info_header_style_title = 2131886739;
    public static final int vip_attend_info = 2131886740;
    public static final int vip_attend_info_mine_page = 2131886741;
    /**
     * This is the last declaration and the largest value, 2131886742. Integer.MAX_VALUE is
     * 2147483647, so there is 15596905 of headroom above it. Adding an offset of that size or more
     * to any of these values would overflow int and wrap to a negative number.
     */
    public static final int zanim_horizontalLine = 2131886742;

    static {
        // The JVM runs this block once, during class initialization, under its
        // class-initialization lock. The first read of one of the 17 blank finals from another
        // class triggers it, while reads of the initialized fields do not, because their values
        // are already compiled into the reader. The assignments follow the declaration order of
        // the blank finals. Dropping one, or adding a second for the same field, fails
        // compilation.
        AlertDialogCustom = 2131886085;
        AnimBottom = 2131886086;
        CourseTitleSelectedStyle = 2131886294;
        CourseTitleUnSelectedStyle = 2131886295;
        TabLayoutSelectedStyle = 2131886344;
        TabLayoutUnSelectedStyle = 2131886345;
        TransparentDialogTheme = 2131886498;
        advisorDialogTheme = 2131886636;
        aiRobotTheme = 2131886637;
        commonDialogTheme = 2131886641;
        correctMistakDialogTheme = 2131886651;
        examChangeTheme = 2131886657;
        homeworkResultStyle1 = 2131886668;
        homeworkResultStyle2 = 2131886669;
        reportShareDialogTheme = 2131886724;
        rightInRightOut = 2131886725;
        shareDialogTheme = 2131886729;
    }
}
