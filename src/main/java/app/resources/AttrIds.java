/*
 * Provides a fixed table of named int identifiers, one public static field per attribute name, so
 * other code can refer to each number by name instead of by its literal value. There are no
 * methods, so the only flow is callers reading these fields. Fields appear in ascending order of
 * name, and their values strictly increase down the list. There are gaps, so adjacent names do not
 * always hold adjacent numbers. All of this state is class-wide and shared by every reader, and
 * since no field is final, an assignment to one changes what all later reads see.
 */
package app.resources;

/**
 * Declared abstract and given only static members, so nothing here needs an instance: the fields
 * are read as AttrIds.name, and a plain new AttrIds() does not compile.
 */
public abstract class AttrIds {
    /**
     * Because these fields are static but not final, they are not compile-time constants. The
     * compiler does not copy their values into reading code, each read loads the current value at
     * run time, and none of them can serve as a case label in a switch statement. From here down
     * to actionProviderClass, the 34 values run from 2130903042 through 2130903075 in steps of
     * exactly one.
     */
    public static int actionBarDivider = 2130903042;
    public static int actionBarItemBackground = 2130903043;
    public static int actionBarPopupTheme = 2130903044;
    public static int actionBarSize = 2130903045;
    public static int actionBarSplitStyle = 2130903046;
    public static int actionBarStyle = 2130903047;
    public static int actionBarTabBarStyle = 2130903048;
    public static int actionBarTabStyle = 2130903049;
    public static int actionBarTabTextStyle = 2130903050;
    public static int actionBarTheme = 2130903051;
    public static int actionBarWidgetTheme = 2130903052;
    public static int actionButtonStyle = 2130903053;
    public static int actionDropDownStyle = 2130903054;
    public static int actionLayout = 2130903055;
    public static int actionMenuTextAppearance = 2130903056;
    public static int actionMenuTextColor = 2130903057;
    public static int actionModeBackground = 2130903058;
    public static int actionModeCloseButtonStyle = 2130903059;
    public static int actionModeCloseContentDescription = 2130903060;
    public static int actionModeCloseDrawable = 2130903061;
    public static int actionModeCopyDrawable = 2130903062;
    public static int actionModeCutDrawable = 2130903063;
    public static int actionModeFindDrawable = 2130903064;
    public static int actionModePasteDrawable = 2130903065;
    public static int actionModePopupWindowStyle = 2130903066;
    public static int actionModeSelectAllDrawable = 2130903067;
    public static int actionModeShareDrawable = 2130903068;
    public static int actionModeSplitBackground = 2130903069;
    public static int actionModeStyle = 2130903070;
    public static int actionModeTheme = 2130903071;
    public static int actionModeWebSearchDrawable = 2130903072;
    public static int actionOverflowButtonStyle = 2130903073;
    public static int actionOverflowMenuStyle = 2130903074;
    public static int actionProviderClass = 2130903075;
    /**
     * Here the run of consecutive values breaks: actionProviderClass holds 2130903075 and this
     * field holds 2130903077, and no field in this class holds 2130903076. Code must not assume
     * that the next name's value is the previous value plus one.
     */
    public static int actionViewClass = 2130903077;
    /**
     * Another single skip: 2130903078 lies between actionViewClass and this value, and no field
     * here holds it.
     */
    public static int activityChooserViewStyle = 2130903079;
    public static int alertDialogButtonGroupStyle = 2130903081;
    public static int alertDialogCenterButtons = 2130903082;
    public static int alertDialogStyle = 2130903083;
    public static int alertDialogTheme = 2130903084;
    public static int allowStacking = 2130903085;
    public static int alphabeticModifiers = 2130903087;
    /**
     * A jump of ten, from alphabeticModifiers at 2130903087 to 2130903097. Walking upward from one
     * value finds no field for any of the nine numbers in between.
     */
    public static int arrowHeadLength = 2130903097;
    public static int arrowShaftLength = 2130903098;
    public static int autoCompleteTextViewStyle = 2130903102;
    public static int autoSizeMaxTextSize = 2130903104;
    public static int autoSizeMinTextSize = 2130903105;
    public static int autoSizePresetSizes = 2130903106;
    public static int autoSizeStepGranularity = 2130903107;
    public static int autoSizeTextType = 2130903108;
    /**
     * background is 2130903111, and a gap of seven follows. After it, backgroundSplit through
     * backgroundTintMode take the four consecutive values 2130903118 to 2130903121.
     */
    public static int background = 2130903111;
    public static int backgroundSplit = 2130903118;
    public static int backgroundStacked = 2130903119;
    public static int backgroundTint = 2130903120;
    public static int backgroundTintMode = 2130903121;
    /**
     * barLength (2130903139) is 18 above backgroundTintMode (2130903121), one of several wider
     * gaps in the list.
     */
    public static int barLength = 2130903139;
    public static int borderlessButtonStyle = 2130903159;
    public static int buttonBarButtonStyle = 2130903178;
    public static int buttonBarNegativeButtonStyle = 2130903179;
    public static int buttonBarNeutralButtonStyle = 2130903180;
    public static int buttonBarPositiveButtonStyle = 2130903181;
    public static int buttonBarStyle = 2130903182;
    public static int buttonCompat = 2130903183;
    public static int buttonGravity = 2130903184;
    public static int buttonIconDimen = 2130903186;
    public static int buttonPanelSideLayout = 2130903189;
    public static int buttonStyle = 2130903191;
    public static int buttonStyleSmall = 2130903192;
    public static int buttonTint = 2130903193;
    public static int buttonTintMode = 2130903194;
    /**
     * The ordering follows character codes, in which uppercase letters come before lowercase ones.
     * So checkMarkCompat (2130903216) precedes checkboxStyle (2130903219), because M sorts before
     * b, and the values keep rising to match.
     */
    public static int checkMarkCompat = 2130903216;
    public static int checkMarkTint = 2130903217;
    public static int checkMarkTintMode = 2130903218;
    public static int checkboxStyle = 2130903219;
    public static int checkedTextViewStyle = 2130903230;
    public static int closeIcon = 2130903269;
    public static int closeItemLayout = 2130903276;
    public static int collapseContentDescription = 2130903277;
    public static int collapseIcon = 2130903278;
    /**
     * color is 2130903288, ten above collapseIcon, and it is a separate field from the longer
     * color names that begin with it; colorAccent, colorBackgroundFloating and colorButtonNormal
     * follow at 2130903289 to 2130903291.
     */
    public static int color = 2130903288;
    public static int colorAccent = 2130903289;
    public static int colorBackgroundFloating = 2130903290;
    public static int colorButtonNormal = 2130903291;
    public static int colorControlActivated = 2130903293;
    public static int colorControlHighlight = 2130903294;
    public static int colorControlNormal = 2130903295;
    public static int colorError = 2130903296;
    /**
     * colorPrimary is 2130903321, 25 above colorError at 2130903296. Between colorPrimary and
     * colorPrimaryDark, the single value 2130903322 is held by no field.
     */
    public static int colorPrimary = 2130903321;
    public static int colorPrimaryDark = 2130903323;
    public static int colorSwitchThumbNormal = 2130903345;
    public static int commitIcon = 2130903350;
    public static int contentDescription = 2130903360;
    public static int contentInsetEnd = 2130903361;
    public static int contentInsetEndWithActions = 2130903362;
    public static int contentInsetLeft = 2130903363;
    public static int contentInsetRight = 2130903364;
    public static int contentInsetStart = 2130903365;
    public static int contentInsetStartWithNavigation = 2130903366;
    public static int controlBackground = 2130903376;
    public static int customNavigationLayout = 2130903407;
    public static int defaultQueryHint = 2130903417;
    public static int dialogCornerRadius = 2130903423;
    public static int dialogPreferredPadding = 2130903424;
    public static int dialogTheme = 2130903425;
    public static int displayOptions = 2130903426;
    public static int divider = 2130903427;
    public static int dividerHorizontal = 2130903429;
    public static int dividerPadding = 2130903432;
    public static int dividerVertical = 2130903434;
    public static int drawableBottomCompat = 2130903439;
    public static int drawableEndCompat = 2130903440;
    public static int drawableLeftCompat = 2130903441;
    public static int drawableRightCompat = 2130903442;
    public static int drawableSize = 2130903443;
    public static int drawableStartCompat = 2130903444;
    public static int drawableTint = 2130903445;
    public static int drawableTintMode = 2130903446;
    public static int drawableTopCompat = 2130903447;
    public static int drawerArrowStyle = 2130903448;
    /**
     * dropDownListViewStyle (2130903452) and dropdownListPreferredItemHeight (2130903453) differ
     * only in the case of one letter. Java names are case-sensitive, so these are two separate
     * fields, and the one with the uppercase D comes first.
     */
    public static int dropDownListViewStyle = 2130903452;
    public static int dropdownListPreferredItemHeight = 2130903453;
    public static int editTextBackground = 2130903456;
    public static int editTextColor = 2130903457;
    public static int editTextStyle = 2130903458;
    public static int elevation = 2130903459;
    public static int emojiCompatEnabled = 2130903463;
    public static int expandActivityOverflowButtonDrawable = 2130903486;
    public static int firstBaselineToTopHeight = 2130903519;
    public static int fontFamily = 2130903555;
    public static int fontVariationSettings = 2130903564;
    public static int gapBetweenBars = 2130903570;
    public static int goIcon = 2130903572;
    public static int height = 2130903577;
    public static int hideOnContentScroll = 2130903585;
    public static int homeAsUpIndicator = 2130903591;
    public static int homeLayout = 2130903592;
    /**
     * icon, iconTint, iconTintMode and iconifiedByDefault hold 2130903596, 2130903602, 2130903603
     * and 2130903604. The capital T sorts before the lowercase i, so iconifiedByDefault comes last
     * and holds the largest of the four.
     */
    public static int icon = 2130903596;
    public static int iconTint = 2130903602;
    public static int iconTintMode = 2130903603;
    public static int iconifiedByDefault = 2130903604;
    public static int imageButtonStyle = 2130903609;
    public static int indeterminateProgressStyle = 2130903615;
    public static int initialActivityCount = 2130903623;
    public static int isLightTheme = 2130903625;
    public static int itemPadding = 2130903639;
    public static int lastBaselineToBottomHeight = 2130903667;
    public static int layout = 2130903669;
    /**
     * lineHeight is 2130903746, 77 above layout at 2130903669, which is the widest gap between
     * neighbouring fields in this class.
     */
    public static int lineHeight = 2130903746;
    public static int listChoiceBackgroundIndicator = 2130903749;
    public static int listChoiceIndicatorMultipleAnimated = 2130903750;
    public static int listChoiceIndicatorSingleAnimated = 2130903751;
    public static int listDividerAlertDialog = 2130903752;
    public static int listItemLayout = 2130903753;
    public static int listLayout = 2130903754;
    public static int listMenuViewStyle = 2130903755;
    public static int listPopupWindowStyle = 2130903756;
    public static int listPreferredItemHeight = 2130903757;
    public static int listPreferredItemHeightLarge = 2130903758;
    public static int listPreferredItemHeightSmall = 2130903759;
    public static int listPreferredItemPaddingEnd = 2130903760;
    public static int listPreferredItemPaddingLeft = 2130903761;
    public static int listPreferredItemPaddingRight = 2130903762;
    public static int listPreferredItemPaddingStart = 2130903763;
    public static int logo = 2130903764;
    public static int logoDescription = 2130903766;
    public static int maxButtonHeight = 2130903821;
    public static int measureWithLargestChild = 2130903829;
    public static int menu = 2130903830;
    /**
     * From menu (2130903830) to multiChoiceItemLayout (2130903891) is a gap of 61. After that, the
     * next two names step by one, up to navigationIcon at 2130903893.
     */
    public static int multiChoiceItemLayout = 2130903891;
    public static int navigationContentDescription = 2130903892;
    public static int navigationIcon = 2130903893;
    public static int navigationMode = 2130903895;
    public static int numericModifiers = 2130903902;
    public static int overlapAnchor = 2130903911;
    public static int paddingBottomNoButtons = 2130903913;
    public static int paddingEnd = 2130903915;
    public static int paddingStart = 2130903918;
    public static int paddingTopNoTitle = 2130903920;
    public static int panelBackground = 2130903922;
    public static int panelMenuListTheme = 2130903923;
    public static int panelMenuListWidth = 2130903924;
    /**
     * From panelMenuListWidth (2130903924) to popupMenuStyle (2130903944), nineteen numbers have
     * no field.
     */
    public static int popupMenuStyle = 2130903944;
    public static int popupTheme = 2130903945;
    public static int popupWindowStyle = 2130903946;
    public static int preserveIconSpacing = 2130903950;
    public static int progressBarPadding = 2130903952;
    public static int progressBarStyle = 2130903953;
    public static int queryBackground = 2130903957;
    public static int queryHint = 2130903958;
    public static int radioButtonStyle = 2130903960;
    public static int ratingBarStyle = 2130903962;
    public static int ratingBarStyleIndicator = 2130903963;
    public static int ratingBarStyleSmall = 2130903964;
    public static int searchHintIcon = 2130903986;
    public static int searchIcon = 2130903987;
    public static int searchViewStyle = 2130903989;
    public static int seekBarStyle = 2130903990;
    public static int selectableItemBackground = 2130903991;
    public static int selectableItemBackgroundBorderless = 2130903992;
    /**
     * selectableItemBackgroundBorderless is 2130903992 and showAsAction is 2130904010, a gap of
     * 18.
     */
    public static int showAsAction = 2130904010;
    public static int showDividers = 2130904012;
    public static int showText = 2130904016;
    public static int showTitle = 2130904017;
    public static int singleChoiceItemLayout = 2130904025;
    public static int spinBars = 2130904034;
    public static int spinnerDropDownItemStyle = 2130904035;
    public static int spinnerStyle = 2130904036;
    public static int splitTrack = 2130904037;
    public static int srcCompat = 2130904043;
    /**
     * state_above_anchor is the only name here written with underscores, and callers use it
     * exactly as written. Its value 2130904053 still falls in order between srcCompat (2130904043)
     * and subMenuArrow (2130904067).
     */
    public static int state_above_anchor = 2130904053;
    public static int subMenuArrow = 2130904067;
    public static int submitBackground = 2130904072;
    public static int subtitle = 2130904073;
    public static int subtitleTextAppearance = 2130904075;
    public static int subtitleTextColor = 2130904076;
    public static int subtitleTextStyle = 2130904077;
    public static int suggestionRowLayout = 2130904081;
    public static int switchMinWidth = 2130904083;
    public static int switchPadding = 2130904084;
    public static int switchStyle = 2130904085;
    public static int switchTextAppearance = 2130904086;
    /**
     * textAllCaps (2130904120) sits 34 above switchTextAppearance (2130904086).
     */
    public static int textAllCaps = 2130904120;
    public static int textAppearanceLargePopupMenu = 2130904143;
    public static int textAppearanceListItem = 2130904145;
    public static int textAppearanceListItemSecondary = 2130904146;
    public static int textAppearanceListItemSmall = 2130904147;
    public static int textAppearancePopupMenuHeader = 2130904149;
    public static int textAppearanceSearchResultSubtitle = 2130904150;
    public static int textAppearanceSearchResultTitle = 2130904151;
    public static int textAppearanceSmallPopupMenu = 2130904152;
    public static int textColorAlertDialogListItem = 2130904163;
    public static int textColorSearchUrl = 2130904164;
    public static int textLocale = 2130904175;
    /**
     * theme and thickness hold 2130904185 and 2130904186, and theme is a separate field from any
     * longer name that begins with it.
     */
    public static int theme = 2130904185;
    public static int thickness = 2130904186;
    public static int thumbTextPadding = 2130904197;
    public static int thumbTint = 2130904198;
    public static int thumbTintMode = 2130904199;
    public static int tickMark = 2130904205;
    public static int tickMarkTint = 2130904206;
    public static int tickMarkTintMode = 2130904207;
    public static int tint = 2130904211;
    public static int tintMode = 2130904212;
    public static int title = 2130904214;
    public static int titleMargin = 2130904218;
    public static int titleMarginBottom = 2130904219;
    public static int titleMarginEnd = 2130904220;
    public static int titleMarginStart = 2130904221;
    public static int titleMarginTop = 2130904222;
    public static int titleMargins = 2130904223;
    public static int titleTextAppearance = 2130904225;
    public static int titleTextColor = 2130904226;
    public static int titleTextStyle = 2130904228;
    public static int toolbarNavigationButtonStyle = 2130904231;
    public static int toolbarStyle = 2130904232;
    public static int tooltipForegroundColor = 2130904234;
    public static int tooltipFrameBackground = 2130904235;
    public static int tooltipText = 2130904237;
    /**
     * From track (2130904242) to trackTint (2130904254) is a gap of 12, while trackTint and
     * trackTintMode step by one.
     */
    public static int track = 2130904242;
    public static int trackTint = 2130904254;
    public static int trackTintMode = 2130904255;
    public static int viewInflaterClass = 2130904273;
    public static int voiceIcon = 2130904279;
    /**
     * The last ten fields, windowActionBar through windowNoTitle, run from 2130904287 to
     * 2130904296 in steps of exactly one.
     */
    public static int windowActionBar = 2130904287;
    public static int windowActionBarOverlay = 2130904288;
    public static int windowActionModeOverlay = 2130904289;
    public static int windowFixedHeightMajor = 2130904290;
    public static int windowFixedHeightMinor = 2130904291;
    public static int windowFixedWidthMajor = 2130904292;
    public static int windowFixedWidthMinor = 2130904293;
    public static int windowMinWidthMajor = 2130904294;
    public static int windowMinWidthMinor = 2130904295;
    /**
     * windowNoTitle holds 2130904296, the largest value in the class. The first field holds
     * 2130903042, so every value here lies between those two.
     */
    public static int windowNoTitle = 2130904296;
}
