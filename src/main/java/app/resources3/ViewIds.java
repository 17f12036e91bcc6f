/*
 * Maps view element names to int identifiers through public static non-final fields of an abstract
 * class that cannot be instantiated. Callers read each value through the class name at run time.
 * Because the fields are not final they cannot be switch case labels, and an assignment anywhere
 * would change the value for every later reader. Values are unique within the class and rise as
 * the names sort by character code, with capitals and digits before the underscore.
 */
package app.resources3;

public abstract class ViewIds {
    /**
     * Values start at 2131230768, and account_val_rl follows at 2131230769. The next field then
     * jumps to 2131230784, so values are not a dense count from the first.
     */
    public static int account_add_val_ll = 2131230768;
    public static int account_val_rl = 2131230769;
    public static int action_language = 2131230784;
    public static int action_logout = 2131230785;
    public static int add_account_mobile_number_rv = 2131230795;
    public static int add_account_tv = 2131230796;
    public static int avi = 2131230815;
    public static int bank_card = 2131230816;
    public static int bank_icon = 2131230817;
    public static int bank_text = 2131230818;
    public static int barrier = 2131230819;
    public static int barrier3 = 2131230820;
    public static int bikash_icon = 2131230825;
    public static int bikash_text = 2131230826;
    public static int bkash_card = 2131230827;
    /**
     * btnDownloadApp (2131230834) sorts before buttonActivateProduct (2131230837) because 't'
     * comes before 'u' at the fourth character.
     */
    public static int btnDownloadApp = 2131230834;
    public static int btnMigrate = 2131230835;
    public static int btnShareInviteLink = 2131230836;
    public static int buttonActivateProduct = 2131230837;
    public static int buttonBuy = 2131230838;
    public static int buttonConfirm = 2131230839;
    public static int buttonLogin = 2131230840;
    public static int buttonOk = 2131230841;
    public static int buttonOtpLogin = 2131230842;
    public static int buttonSaveChange = 2131230844;
    /**
     * Character-code order puts capitals before the underscore, so cardDetails (2131230848) and
     * cardView (2131230849) come ahead of card_icon (2131230850).
     */
    public static int cardDetails = 2131230848;
    public static int cardView = 2131230849;
    public static int card_icon = 2131230850;
    public static int card_icon1 = 2131230851;
    public static int card_text = 2131230852;
    public static int card_text1 = 2131230853;
    public static int card_view = 2131230854;
    public static int checkBoxEmailReceipt = 2131230864;
    public static int content_image = 2131230881;
    public static int content_text = 2131230882;
    public static int credit_limit = 2131230889;
    public static int cross = 2131230890;
    public static int crown_icon = 2131230891;
    public static int crown_title = 2131230892;
    public static int divider = 2131230918;
    public static int divider2 = 2131230919;
    public static int divider3 = 2131230920;
    public static int due_status = 2131230930;
    public static int due_status_post_paid = 2131230931;
    public static int editText = 2131230937;
    public static int editTextAmount = 2131230938;
    public static int editTextEmail = 2131230939;
    public static int editTextMobileNumber = 2131230940;
    public static int editTextMsisdn = 2131230941;
    public static int editTextName = 2131230942;
    public static int editTextOtp = 2131230943;
    public static int expire_time = 2131230956;
    public static int gdLogoEnd = 2131230974;
    public static int gdLogoStart = 2131230975;
    /**
     * guideline through guideline7 take eight consecutive values, from 2131230984 to 2131230991.
     */
    public static int guideline = 2131230984;
    public static int guideline1 = 2131230985;
    public static int guideline2 = 2131230986;
    public static int guideline3 = 2131230987;
    public static int guideline4 = 2131230988;
    public static int guideline5 = 2131230989;
    public static int guideline6 = 2131230990;
    public static int guideline7 = 2131230991;
    public static int header = 2131230992;
    public static int image = 2131231006;
    public static int imageView2 = 2131231007;
    public static int imageView9 = 2131231008;
    public static int imageViewDropDown = 2131231009;
    public static int imageViewHotDeal = 2131231010;
    public static int imageViewIcon = 2131231011;
    public static int imageViewOffer = 2131231012;
    public static int imageViewPoweredByRobi = 2131231013;
    public static int imageViewProductOfRobiLogo = 2131231014;
    public static int imageViewProductPic = 2131231015;
    public static int imageViewProfileEdit = 2131231016;
    public static int imageViewProfilePic = 2131231017;
    public static int inter_bank_card = 2131231022;
    public static int ivCallType = 2131231028;
    public static int ivDataType = 2131231029;
    public static int ivReferral = 2131231030;
    public static int ivReferralBanner = 2131231031;
    public static int ivUser = 2131231032;
    public static int layout_loyalty_point = 2131231037;
    public static int linearLayout = 2131231045;
    public static int llContainer = 2131231048;
    public static int llHasNoData = 2131231049;
    /**
     * mfs_card and mfs_card__ differ only by trailing underscores yet hold 2131231077 and
     * 2131231078. Typing one for the other still compiles.
     */
    public static int mfs_card = 2131231077;
    public static int mfs_card__ = 2131231078;
    public static int money_info_details_ll = 2131231081;
    /**
     * This no (2131231123) is a different number from StringIds.no (2131820800). Both are int, so
     * the compiler cannot catch one used in place of the other.
     */
    public static int no = 2131231123;
    public static int outerRectangle = 2131231149;
    public static int pack = 2131231153;
    public static int pack_details_layout = 2131231154;
    public static int paymentMethod = 2131231164;
    public static int pbUsage = 2131231165;
    public static int pbUsageHistory = 2131231166;
    public static int placeHolder = 2131231170;
    public static int profile_image = 2131231175;
    public static int progressBarPortWallet = 2131231176;
    public static int recyclerViewQuickRecharge = 2131231182;
    public static int recycler_view_accounts = 2131231183;
    public static int recycler_view_combo_pack = 2131231184;
    public static int recycler_view_internet_pack = 2131231185;
    public static int recycler_view_my_offer = 2131231186;
    public static int recycler_view_voice_pack = 2131231187;
    public static int recyclerview_dashboard = 2131231188;
    public static int relative_layout = 2131231189;
    public static int relative_layout_holder = 2131231190;
    public static int robi_cash_card = 2131231197;
    /**
     * The field here and the next one differ only by an underscore and hold distinct values,
     * 2131231198 and 2131231199.
     */
    public static int robi_cash_icon = 2131231198;
    public static int robicash_icon = 2131231199;
    public static int root_view = 2131231200;
    public static int rvReferralEarn = 2131231203;
    public static int rvUsage = 2131231204;
    public static int rvUsageHistory = 2131231205;
    public static int secondary_account_details_info_ll = 2131231226;
    public static int srlUsage = 2131231256;
    public static int srlUsageHistory = 2131231257;
    public static int swipeRefreshLayout = 2131231270;
    /**
     * switchAutoRenew and switchAutoRenewal are separate fields holding 2131231271 and 2131231272.
     * The shorter name sorts first because it is a prefix of the longer one.
     */
    public static int switchAutoRenew = 2131231271;
    public static int switchAutoRenewal = 2131231272;
    public static int switchEarnPoint = 2131231273;
    public static int symbol = 2131231274;
    public static int tabReferral = 2131231276;
    public static int tabUsage = 2131231277;
    /**
     * Digits sort before letters, so text1 to text3 (2131231292 to 2131231294) come before
     * textInputLayoutName at 2131231296.
     */
    public static int text1 = 2131231292;
    public static int text2 = 2131231293;
    public static int text3 = 2131231294;
    public static int textInputLayoutName = 2131231296;
    /**
     * textView (2131231301) sorts first among the names it prefixes. textView2 and textView6 come
     * before textViewAction at 2131231304 because digits precede capitals.
     */
    public static int textView = 2131231301;
    public static int textView2 = 2131231302;
    public static int textView6 = 2131231303;
    public static int textViewAction = 2131231304;
    public static int textViewAmount = 2131231305;
    public static int textViewAutoRenewableStatus = 2131231306;
    public static int textViewAutoRenewableStatusText = 2131231307;
    public static int textViewDescription = 2131231308;
    public static int textViewDetailsTitle = 2131231309;
    public static int textViewEmailReceiptMessage = 2131231310;
    public static int textViewEmptyOffer = 2131231311;
    public static int textViewHotDealText = 2131231312;
    public static int textViewMessage = 2131231313;
    public static int textViewMsisdn = 2131231314;
    public static int textViewName = 2131231315;
    public static int textViewOffNetTitle = 2131231316;
    public static int textViewOffNetValue = 2131231317;
    public static int textViewOfferDetails = 2131231318;
    public static int textViewOnNetTitle = 2131231319;
    public static int textViewOnNetValue = 2131231320;
    public static int textViewPackName = 2131231321;
    public static int textViewPackNameText = 2131231322;
    public static int textViewPoint = 2131231323;
    public static int textViewPrice = 2131231324;
    public static int textViewPriceText = 2131231325;
    public static int textViewProfileName = 2131231326;
    public static int textViewPulseTitle = 2131231327;
    public static int textViewPulseValue = 2131231328;
    public static int textViewRechargeTitle = 2131231329;
    public static int textViewRechargeValue = 2131231330;
    public static int textViewTitle = 2131231331;
    public static int textViewValidity = 2131231332;
    public static int textViewValidityText = 2131231333;
    public static int textViewValidityTitle = 2131231334;
    public static int textViewValidityValue = 2131231335;
    public static int textViewVolume = 2131231336;
    public static int textViewVolumeText = 2131231337;
    public static int text_update = 2131231341;
    public static int total_pack = 2131231355;
    public static int tvAmount = 2131231368;
    public static int tvAutoRenewText = 2131231369;
    public static int tvCampusMessage = 2131231370;
    public static int tvCampusMessage2 = 2131231371;
    public static int tvConsumedAmount = 2131231372;
    public static int tvConsumptionText = 2131231373;
    public static int tvDate = 2131231374;
    public static int tvDuration = 2131231375;
    public static int tvEarnedByReferral = 2131231376;
    public static int tvExpiryDate = 2131231377;
    public static int tvMessage = 2131231378;
    public static int tvMsisdn = 2131231379;
    public static int tvPackDetails = 2131231380;
    public static int tvPackName = 2131231381;
    public static int tvPackText = 2131231382;
    public static int tvPrice = 2131231383;
    public static int tvReferralInviteLink = 2131231384;
    public static int tvReferralMessage = 2131231385;
    public static int tvTime = 2131231386;
    public static int tvTotalAccepted = 2131231387;
    public static int tvTotalAmount = 2131231388;
    /**
     * tv_crown_point (2131231389) follows tvTotalAmount (2131231388) because '_' has a higher
     * character code than 'T'.
     */
    public static int tv_crown_point = 2131231389;
    public static int tv_item_add_account = 2131231390;
    public static int tv_item_time = 2131231391;
    public static int tv_item_time_msisdn = 2131231392;
    public static int update_btn = 2131231397;
    public static int view2 = 2131231400;
    public static int view3 = 2131231401;
    public static int viewDivider = 2131231402;
    public static int viewPagerReferral = 2131231403;
    public static int viewPagerUsage = 2131231404;
    public static int webViewPortWallet = 2131231413;
    /**
     * yes is the highest value, 2131231424, so every id in this class lies between 2131230768 and
     * 2131231424. It differs from StringIds.yes, which is 2131820896.
     */
    public static int yes = 2131231424;
}
