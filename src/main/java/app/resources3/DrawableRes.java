/*
 * Copies fifteen R.drawable IDs into static int fields, giving app code one place to refer to
 * them. The fields are not final, so each value is taken from R when the class initializes, and
 * any code can reassign it afterward.
 */
package app.resources3;

import bd.com.robi.myairtellite.R;

/**
 * Drawable ids used by the app code, taken from the R class that aapt generates.
 */
public abstract class DrawableRes {
    /**
     * DashboardSecondaryAccounts uses this drawable as both the placeholder and the error image
     * when Picasso loads a profile avatar.
     */
    public static int add_fnf_profile_pic_sample = R.drawable.add_fnf_profile_pic_sample;
    public static int ic_dashboard_balance_bill = R.drawable.ic_dashboard_balance_bill;
    public static int ic_dashboard_bundles = R.drawable.ic_dashboard_bundles;
    public static int ic_dashboard_internet_pack = R.drawable.ic_dashboard_internet_pack;
    public static int ic_dashboard_rate_discount = R.drawable.ic_dashboard_rate_discount;
    public static int ic_dashboard_recharge = R.drawable.ic_dashboard_recharge;
    public static int ic_dashboard_tong_offers = R.drawable.ic_dashboard_tong_offers;
    public static int ic_dashboard_usages_history = R.drawable.ic_dashboard_usages_history;
    public static int ic_datacard = R.drawable.ic_datacard;
    public static int ic_more = R.drawable.ic_more;
    public static int ic_referral = R.drawable.ic_referral;
    public static int ic_sms = R.drawable.ic_sms;
    public static int ic_usage_bundle = R.drawable.ic_usage_bundle;
    public static int ic_usage_call = R.drawable.ic_usage_call;
    public static int ic_usage_internet = R.drawable.ic_usage_internet;
}
