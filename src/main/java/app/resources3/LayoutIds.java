/*
 * Maps layout names to int identifiers. Each one is a public static field of an abstract class, so
 * the class cannot be instantiated and callers read each field through the class name. The fields
 * are not final, so each value is read at run time and not copied into callers as a constant. Any
 * assignment would change the value for every later reader, and none of the fields can serve as a
 * switch case label.
 */
package app.resources3;

public abstract class LayoutIds {
    /**
     * Values rise as the names sort in character-code order, from 2131427356 here to 2131427471 at
     * the end, and no two fields share a value. The run has gaps: custom_tab is 2131427378
     * although the field before it holds 2131427376.
     */
    public static int activity_balance = 2131427356;
    public static int activity_combo_pack = 2131427357;
    public static int activity_dashboard = 2131427358;
    public static int activity_edit_profile = 2131427359;
    public static int activity_internet_pack = 2131427360;
    public static int activity_login = 2131427361;
    public static int activity_more = 2131427362;
    public static int activity_new_user = 2131427363;
    public static int activity_offer = 2131427364;
    public static int activity_port_wallet = 2131427365;
    public static int activity_port_wallet_success = 2131427366;
    public static int activity_purchase_confirmation = 2131427367;
    public static int activity_recharge = 2131427368;
    public static int activity_referral = 2131427369;
    public static int activity_secondary_account_add = 2131427370;
    public static int activity_splash = 2131427371;
    public static int activity_usage_history = 2131427372;
    public static int activity_voice_pack = 2131427373;
    public static int adapter_current_usage = 2131427374;
    public static int adapter_earnings = 2131427375;
    public static int adapter_usage_history = 2131427376;
    public static int custom_tab = 2131427378;
    public static int dialog_app_update = 2131427394;
    public static int dialog_migration = 2131427395;
    public static int fragment_current_usage = 2131427396;
    public static int fragment_earnings = 2131427397;
    public static int fragment_referral = 2131427398;
    public static int fragment_usage_history = 2131427399;
    public static int item_combo_pack = 2131427402;
    public static int item_dashboard_grid = 2131427403;
    public static int item_dashboard_grid_middle = 2131427404;
    public static int item_internet_pack = 2131427405;
    public static int item_my_offer = 2131427406;
    public static int item_secondery_account = 2131427407;
    public static int item_smart_recharge = 2131427408;
    public static int item_voice_pack = 2131427409;
    public static int layout_dashboard_actionbar = 2131427410;
    public static int layout_loader_fragment = 2131427411;
    /**
     * The step from 2131427411 to 2131427469 is the widest in this class, yet name order still
     * matches value order across it.
     */
    public static int payment_holder_options = 2131427469;
    public static int placeholder_subscribed_plans = 2131427470;
    public static int seconedry_account_popup_window = 2131427471;
}
