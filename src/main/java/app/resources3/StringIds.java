/*
 * Maps text-entry names to int identifiers, one public static non-final field per name, in an
 * abstract class that cannot be instantiated. Only numbers are stored here, never the text that a
 * name suggests. Because the fields are not final, readers get the current value at run time and
 * cannot use these fields as switch labels. Several names also appear in ViewIds with different
 * numbers, so the class prefix decides which identifier a caller gets.
 */
package app.resources3;

public abstract class StringIds {
    /**
     * Values rise with the names in character-code order, starting at 2131820571, and each is
     * unique within the class. The sequence has gaps: app_name at 2131820579 follows a field
     * holding 2131820577.
     */
    public static int account_add_successful = 2131820571;
    public static int account_balance = 2131820572;
    public static int account_delete_confirmation_title = 2131820573;
    public static int activate_product = 2131820574;
    public static int add_account = 2131820575;
    public static int add_account_tittle = 2131820576;
    public static int airtel_app_download_text = 2131820577;
    public static int app_name = 2131820579;
    public static int app_update_message = 2131820580;
    public static int app_update_title = 2131820581;
    public static int auth_error = 2131820583;
    public static int auto_renew = 2131820584;
    public static int auto_renewable = 2131820585;
    public static int auto_renewable_status = 2131820586;
    public static int balance_bill = 2131820587;
    public static int bank = 2131820588;
    public static int bkash = 2131820589;
    public static int brand_text = 2131820596;
    public static int bundle_name = 2131820597;
    public static int bundle_pack = 2131820598;
    public static int bundles = 2131820599;
    public static int buy = 2131820600;
    public static int buy_now = 2131820601;
    public static int buy_pack_text = 2131820602;
    public static int card = 2131820610;
    public static int chrome_install_message = 2131820614;
    public static int common_api_error_message = 2131820616;
    public static int community = 2131820635;
    public static int confirm_bundle_pack_title = 2131820636;
    public static int confirm_internet_pack_title = 2131820637;
    public static int confirm_purchase = 2131820638;
    /**
     * This credit_limit is 2131820639, while ViewIds.credit_limit is 2131230889. Both are plain
     * int, so code that passes the wrong one still compiles but refers to a different entry.
     */
    public static int credit_limit = 2131820639;
    public static int dashboard = 2131820640;
    public static int data_pack = 2131820641;
    /**
     * The ten deep_link_key_ fields run consecutively from 2131820642 to 2131820651, one for each
     * suffix from balance_bill to voice.
     */
    public static int deep_link_key_balance_bill = 2131820642;
    public static int deep_link_key_bundle = 2131820643;
    public static int deep_link_key_dashboard = 2131820644;
    public static int deep_link_key_data = 2131820645;
    public static int deep_link_key_more = 2131820646;
    public static int deep_link_key_my_offer = 2131820647;
    public static int deep_link_key_recharge = 2131820648;
    public static int deep_link_key_referral = 2131820649;
    public static int deep_link_key_usage_history = 2131820650;
    public static int deep_link_key_voice = 2131820651;
    public static int default_notification_channel_id = 2131820652;
    public static int default_web_client_id = 2131820653;
    public static int delete_secondary_account = 2131820654;
    public static int details = 2131820655;
    public static int earn_point = 2131820656;
    public static int earn_points = 2131820657;
    public static int edit_profile = 2131820658;
    public static int empty_otp = 2131820659;
    public static int enter_name = 2131820660;
    public static int enter_otp = 2131820661;
    public static int enter_recharge_amount = 2131820662;
    public static int enter_valid_email = 2131820663;
    public static int enter_valid_name = 2131820664;
    public static int expires_on = 2131820667;
    /**
     * These names refer to configuration values such as app ids, keys, database URLs and storage
     * buckets, but each field holds only an int. The configured text itself is not stored in this
     * class.
     */
    public static int facebook_app_authority = 2131820671;
    public static int facebook_app_id = 2131820672;
    public static int fb_deep_link_scheme = 2131820673;
    public static int fb_login_protocol_scheme = 2131820674;
    public static int firebase_database_url = 2131820676;
    public static int gcm_defaultSenderId = 2131820677;
    public static int generic_pack_purchase_message = 2131820678;
    public static int get_receipt_in_my_email = 2131820679;
    public static int google_api_key = 2131820680;
    public static int google_app_id = 2131820681;
    public static int google_crash_reporting_api_key = 2131820682;
    public static int google_storage_bucket = 2131820683;
    public static int insufficient_balance_message = 2131820686;
    public static int internet_connection_error = 2131820687;
    public static int internet_pack = 2131820688;
    public static int invalid_number = 2131820689;
    public static int invoice_error = 2131820690;
    public static int login = 2131820692;
    public static int logout = 2131820693;
    public static int mfs = 2131820732;
    public static int mobile_number = 2131820733;
    public static int more = 2131820734;
    /**
     * The value jumps by 63, from 2131820734 for more to 2131820797 here, while name order is
     * unchanged, so no value can be worked out from its neighbour's value.
     */
    public static int my_airtel_is_only_applicable_for_android_five_and_above = 2131820797;
    public static int my_earning = 2131820798;
    public static int new_user_text = 2131820799;
    /**
     * StringIds.no (2131820800) and ViewIds.no (2131231123) share a name but not a value. The
     * compiler cannot tell one from the other where an int is expected.
     */
    public static int no = 2131820800;
    public static int no_offer_text = 2131820801;
    public static int not_auto_renewable = 2131820802;
    public static int off_net = 2131820803;
    public static int offer_purchase_title = 2131820804;
    public static int offer_success = 2131820805;
    public static int ok = 2131820806;
    public static int on_net = 2131820807;
    public static int pack_details = 2131820808;
    public static int pack_name = 2131820809;
    public static int payment = 2131820815;
    public static int payment_failed = 2131820816;
    public static int payment_successful = 2131820817;
    public static int permission_msg_notification = 2131820818;
    public static int phone_number = 2131820819;
    public static int price = 2131820820;
    public static int primary_account = 2131820821;
    public static int primary_account_delete_warning = 2131820822;
    public static int profile_updated_successfully = 2131820823;
    public static int project_id = 2131820824;
    public static int pulse = 2131820825;
    public static int quick_amount = 2131820826;
    public static int rate_discount = 2131820827;
    public static int recharge = 2131820828;
    public static int recharge_amount = 2131820829;
    public static int refer_a_friend = 2131820830;
    public static int refer_my_airtel_lite_app_to_your_friend = 2131820831;
    public static int referral = 2131820832;
    public static int rewards_earned_by_referral = 2131820833;
    public static int robicash = 2131820834;
    public static int save_changes = 2131820835;
    public static int secondary_account_edit = 2131820840;
    public static int select_language = 2131820841;
    public static int send_otp = 2131820842;
    public static int share_with_your_friends = 2131820843;
    public static int sign_up = 2131820846;
    public static int sign_up_successfully = 2131820847;
    public static int successful = 2131820849;
    /**
     * A digit sorts before letters, so this text_47_ entry at 2131820850 comes just before
     * text_active_pack at 2131820851.
     */
    public static int text_47_paisa_minute_1_sec_pulse = 2131820850;
    public static int text_active_pack = 2131820851;
    public static int text_active_packs = 2131820852;
    public static int text_auto_renew_on = 2131820853;
    public static int text_call = 2131820854;
    public static int text_data = 2131820855;
    public static int text_days_left_to_next_bill = 2131820856;
    public static int text_download_my_airtel_application = 2131820857;
    public static int text_download_my_airtel_lite_application = 2131820858;
    public static int text_from = 2131820859;
    public static int text_gb = 2131820860;
    public static int text_gb_consumed = 2131820861;
    public static int text_good_afternoon = 2131820862;
    public static int text_good_evening = 2131820863;
    public static int text_good_morning = 2131820864;
    public static int text_internet = 2131820865;
    public static int text_join_yolo_free = 2131820866;
    public static int text_joing_yolo_for_free = 2131820867;
    public static int text_mb = 2131820868;
    public static int text_mb_consumed = 2131820869;
    /**
     * The singular, plural and lower_case variants text_minute, text_minutes and
     * text_minutes_lower_case are separate fields with consecutive values from 2131820870 to
     * 2131820872, so each one must be picked explicitly.
     */
    public static int text_minute = 2131820870;
    public static int text_minutes = 2131820871;
    public static int text_minutes_lower_case = 2131820872;
    public static int text_others = 2131820873;
    public static int text_please_wait = 2131820874;
    public static int text_second = 2131820875;
    public static int text_seconds = 2131820876;
    public static int text_share_application_link = 2131820877;
    public static int text_sms = 2131820878;
    public static int text_sms_lower_case = 2131820879;
    public static int text_unconditional_call_rate = 2131820880;
    public static int text_voice = 2131820881;
    public static int text_you_are_not_eligible_for_yolo_campus = 2131820882;
    public static int tong_offer = 2131820883;
    public static int total_due = 2131820884;
    public static int total_referal_accepted_count = 2131820885;
    public static int update = 2131820886;
    public static int usages_history = 2131820887;
    public static int usages_time = 2131820888;
    public static int validity = 2131820889;
    public static int verify = 2131820890;
    public static int voice_details = 2131820891;
    public static int voice_pack = 2131820892;
    public static int voice_recharge = 2131820893;
    public static int volume = 2131820894;
    public static int warning = 2131820895;
    /**
     * yes here is 2131820896 and ViewIds.yes is 2131231424, so the same name gives different
     * numbers depending on the class.
     */
    public static int yes = 2131820896;
    public static int yolo = 2131820897;
    public static int you_can_recharge_any_airtel_number_from_here = 2131820898;
    public static int you_have_no_data_text = 2131820899;
    public static int you_have_no_sms_text = 2131820900;
    /**
     * The class ends at 2131820901, so every value in it lies between 2131820571 and 2131820901.
     */
    public static int you_have_no_voice_text = 2131820901;
}
