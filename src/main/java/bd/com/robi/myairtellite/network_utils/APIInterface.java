/*
 * Declares REST endpoints for Retrofit, which generates the implementation from the annotations.
 * Each method maps to one HTTP verb and path. Its parameters become form fields, path segments or
 * query parameters, and its return type names the model the response body is converted into.
 * Calling a method only builds a Call; nothing is sent until that Call is run. Paths that begin
 * with a slash resolve from the host root of the base URL, and those without one resolve relative
 * to the base URL's path. DefaultImpls wraps getBkashURL so that a default can stand in for its
 * tokenized argument.
 */
package bd.com.robi.myairtellite.network_utils;

import bd.com.robi.myairtellite.model.AppVersionModel;
import bd.com.robi.myairtellite.model.AutoRenewOffResponse;
import bd.com.robi.myairtellite.model.BkashCheckoutResponseModel;
import bd.com.robi.myairtellite.model.ReferralServerTextResponse;
import bd.com.robi.myairtellite.model.SuccessResponse;
import bd.com.robi.myairtellite.model.balance_info.BalanceQuery;
import bd.com.robi.myairtellite.model.bundle_package_model.DataPackBundlesModel;
import bd.com.robi.myairtellite.model.data_balance_info.DataPlan;
import bd.com.robi.myairtellite.model.data_package_model.DataPackageModel;
import bd.com.robi.myairtellite.model.invoice.Invoice;
import bd.com.robi.myairtellite.model.invoice.SuccessPortwalet;
import bd.com.robi.myairtellite.model.login.createotp.SuccessLoginModel;
import bd.com.robi.myairtellite.model.loyalty_points.LoyaltyPointBalanceModel;
import bd.com.robi.myairtellite.model.main_product_info.MainProduct;
import bd.com.robi.myairtellite.model.offer_model.Offer;
import bd.com.robi.myairtellite.model.postpaid_bill.CurrentPostpaidBill;
import bd.com.robi.myairtellite.model.quick_recharge.QuickRechargeModel;
import bd.com.robi.myairtellite.model.referral_list.ReferralListResponse;
import bd.com.robi.myairtellite.model.robi_products.MigrateProduct;
import bd.com.robi.myairtellite.model.secondary_account.SecondaryAccountDetails;
import bd.com.robi.myairtellite.model.usage_history.UsageHistoryDetails;
import bd.com.robi.myairtellite.model.user_details.UserDetails;
import bd.com.robi.myairtellite.model.user_info.UserInfo;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Every method needs exactly one HTTP-method annotation, or Retrofit rejects it with an exception
 * when it parses that method.
 */
public interface APIInterface {

    /**
     * No request goes out until execute() or enqueue() is called on the returned Call. Each Call
     * runs only once, so a retry needs clone().
     */
    @GET("/api/v1/dashboard/prepaid_balance")
    Call<BalanceQuery> getBalanceQuery();

    @GET("/api/v1/dashboard/subscribed_plans")
    Call<DataPlan> getDataBalanceQuery();

    /**
     * This uses the same path as getDataBalanceQuery. The two differ only in which DataPlan class
     * the response body is converted into, so pick the method whose model the caller reads.
     */
    @GET("/api/v1/dashboard/subscribed_plans")
    Call<bd.com.robi.myairtellite.model.current_usage.DataPlan> getSubscribedPlans();

    /**
     * It has no parameters, so Retrofit sends this POST with an empty body.
     */
    @POST("/api/v1/tokens")
    Call<SuccessLoginModel> createTokenInRobiNetwork();

    @FormUrlEncoded
    @POST("/api/v1/payments/generate_invoice_url")
    Call<Invoice> getInvoiceUrl(@Field("amount") String amount,
                                @Field("msisdn") String msisdn,
                                @Field("email") String email);

    /**
     * With no leading slash, this path is appended to the base URL's own path. Bracketed names
     * such as image[file_contents] are sent as literal keys, percent-encoded.
     */
    @FormUrlEncoded
    @POST("api/v1/fnf")
    Call<String> addFnF(@Field("fnf_number") String fnfNumber, @Field("type") String type,
                        @Field("image[file_contents]") String fileContent,
                        @Field("image[file_name]") String fileName,
                        @Field("image[file_ext]") String filextension);

    /**
     * This hits the same endpoint as addFnF but sends only fnf_number and type, with no image
     * keys.
     */
    @FormUrlEncoded
    @POST("api/v1/fnf")
    Call<String> addFnFWithoutImage(@Field("fnf_number") String fnfNumber, @Field("type") String type);

    @FormUrlEncoded
    @POST("/api/v1/fnf/{msisdn}/add_fnf_image")
    Call<String> postEditFnFImage(@Path("msisdn") String msisdn, @Field("image[file_contents]")
            String fileContent, @Field("image[file_name]") String fileName,
                                  @Field("image[file_ext]") String filextension);

    @DELETE("/api/v1/fnf/{msisdn}")
    Call<String> deleteFnF(@Path("msisdn") String msisdn);

    @GET("/api/v1/usage_history/unified")
    Call<UsageHistoryDetails> getCallDataSmsHistory();

    @GET("/api/v1/payments/verify_invoice")
    Call<SuccessPortwalet> verifyInvoice(@Query("invoice_id") String invoice_id);

    @GET("/api/v1/dashboard/postpaid_usage")
    Call<CurrentPostpaidBill> getPostCureentBill();

    @GET("api/v1/dashboard/postpaid_bill_pdf")
    @Streaming
    Call<ResponseBody> downloadfile(@Query("date") String date);

    @GET("/api/v1/quick_recharges")
    Call<QuickRechargeModel> getQuickRechargeWithToken();

    @GET("/api/lite/users/info")
    Call<UserInfo> getUserDetails();

    @GET("/api/v1/user")
    Call<UserDetails> getProfileData();

    @GET("api/v1/my_plan")
    Call<JsonObject> getAllPlan();

    @GET("/api/v1/products/account_products")
    Call<MainProduct> getProductDetails();

    @GET("/api/v1/airtel_products")
    Call<MigrateProduct> getRobiMigratableProduct();

    @GET("/api/v1/products/migratables/{invoice_id}")
    Call<String> migrateProduct(@Path("invoice_id") String invoice_id);

    @FormUrlEncoded
    @POST("/api/v1/products/migrate_product")
    Call<String> migrateProductNow(@Field("target_product_id") String target_product_id);

    @POST("/api/v1/products/migrate_campus")
    Call<SuccessResponse> migrateToCampus(); //Just to Campus Package

    @FormUrlEncoded
    @POST("/api/v1/firebase_token")
    Call<JsonObject> sendFirebaseToken(@Field("firebase_token") String firebaseToken);

    @FormUrlEncoded
    @POST("/api/v1/referrals")
    Call<SuccessResponse> submitReferral(@Field("referral_id") String refId);

    /**
     * page is a primitive int, so it is always sent; page 2 gives GET /api/v1/referrals?page=2.
     */
    @GET("/api/v1/referrals")
    Call<ReferralListResponse> getReferralList(@Query("page") int page);


    /**
     * createOTPForLogin and loginTOkenFromOTP both send an msisdn field. The second also adds an
     * otp field, and both convert their replies into SuccessLoginModel.
     */
    @FormUrlEncoded
    @POST("/api/v1/tokens/create_opt")
    Call<SuccessLoginModel> createOTPForLogin(@Field("msisdn") String msisdn);

    @FormUrlEncoded
    @POST("/api/v1/tokens/token_from_opt")
    Call<SuccessLoginModel> loginTOkenFromOTP(@Field("msisdn") String msisdn,
                                              @Field("otp") String otp);

    @GET("api/lite/app_settings/app_versions")
    Call<AppVersionModel> getApplicationVersion();

    /**
     * This DELETE carries query parameters. rating is an int and so is always present, while a
     * null comment is dropped; for example, rating 4 with a null comment gives DELETE
     * /api/v1/tokens?rating=4.
     */
    @DELETE("/api/v1/tokens")
    Call<JSONObject> removeToken(@Query("rating") int rating, @Query("comment") String comment);

    @GET("/api/v1/vases/deactivate_all")
    Call<JsonObject> deactivateAllVas();

    @FormUrlEncoded
    @PUT("/api/v1/user")
    Call<SuccessResponse> updateUser(@Field("nickname") String nickname,
                                     @Field("picture[file_contents]") String fileConent,
                                     @Field("picture[file_name]") String fileName,
                                     @Field("picture[file_ext]") String filextension,
                                     @Field("social_network_uid") String social_network_uid,
                                     @Field("provider") String provider);

    @GET("/api/v1/app_preferences/messages")
    Call<ReferralServerTextResponse> fetchReferralServerText();

    @GET("/api/v1/bundles")
    Call<DataPackBundlesModel> fetchVoicePackBundlesList();

    /**
     * The ?combo=1 is fixed inside the path string, so this is the same request as
     * fetchVoicePackBundlesList plus that one parameter.
     */
    @GET("/api/v1/bundles?combo=1")
    Call<DataPackBundlesModel> fetchDataPackBundlesList();

    @GET("api/v1/data_packages")
    Call<DataPackageModel> getDataPack();

    @GET("api/v1/user/promotions")
    Call<Offer> getOffer();

    /**
     * This uses the same path as getDataPack. Passing null for productType drops the parameter,
     * which makes the request identical to getDataPack's.
     */
    @GET("api/v1/data_packages")
    Call<DataPackageModel> getDataPackagesWithProductType(@Query("product_type") String productType);

    @FormUrlEncoded
    @POST("/api/v1/bundles")
    Call<String> buyBundle(@Field("bundle_id") String bundle_id);

    @FormUrlEncoded
    @POST("/api/v1/data_packages")
    Call<String> buyDataPackage(@Field("plan_name") String plan_name,
                                @Field("plan_id") String plan_id,
                                @Field("auto_renew_opt_out") String auto_renew_opt_out);

    @FormUrlEncoded
    @PUT("api/v1/data_packages/close_auto_renewal")
    Call<AutoRenewOffResponse> cancelAutoRenew(@Field("plan_name") String plan_name,
                                               @Field("plan_id") String plan_id);

    @GET("api/v1/loyalty_points/redeemable_data_packages")
    Call<DataPackageModel> getRedeemablePack();

    @GET("/api/v1/loyalty_points/balance")
    Call<LoyaltyPointBalanceModel> getLoyaltyPointBalance();

    @FormUrlEncoded
    @POST("/api/v1/loyalty_points/redeem")
    Call<JSONObject> redeemLoyaltyPoint(@Field("plan_id") String plan_id);

    @FormUrlEncoded
    @POST("/api/v1/offers/purchase_regular_offer ")
    Call<SuccessResponse> purchaseOffer(@Field("ussd") String ussd);

    @GET("api/v1/notifications")
    Call<JsonObject> getNotification();

    /**
     * tokenized is a primitive boolean, so it is always sent, written as true or false in the form
     * body.
     */
    @FormUrlEncoded
    @POST("/api/v2/bkash/checkout")
    Call<BkashCheckoutResponseModel> getBkashURL(@Field("tokenized") boolean tokenized, @Field("recharges") String recharges);

    @GET("/api/lite/users/secondary_accounts")
    Call<SecondaryAccountDetails> fetchAllSecondaryAccounts();

    @FormUrlEncoded
    @POST("/api/v1/secondary_accounts/send_request")
    Call<SuccessLoginModel> createOTPForSecondaryAccount(@Field("secondary_msisdn") String number);

    /**
     * This uses the same secondary_msisdn field name as createOTPForSecondaryAccount and adds otp.
     * Both replies convert into SuccessLoginModel.
     */
    @FormUrlEncoded
    @POST("/api/v1/secondary_accounts")
    Call<SuccessLoginModel> addSecondaryAccount(@Field("secondary_msisdn") String msisdn, @Field("otp") String otp);

    @DELETE("/api/v1/secondary_accounts/{secondary_msisdn}")
    Call<String> deleteSecoendryAccount(@Path("secondary_msisdn") String msisdn);

    @FormUrlEncoded
    @POST("/api/v1/my_plan/purchase")
    Call<JSONObject> purchaseFlexiPlan(@Field("myplan") String myplan);

    @FormUrlEncoded
    @POST("/api/v1/vases")
    Call<String> activateVas(@Field("product_id") String product_id,@Field("provider_name")String provider_name);

    @FormUrlEncoded
    @PUT("/api/v1/vases/deactivate")
    Call<String> deactiveVas(@Field("product_id") String product_id,@Field("provider_name")String provider_name);

    /**
     * rating is a primitive int and is always sent, while feature_type and comment are left out
     * when null.
     */
    @FormUrlEncoded
    @POST("/api/v1/feature_wise_feedbacks")
    Call<JSONObject> submitRating(@Field("feature_type") String feature_type,@Field("rating")int rating,
    @Field("comment")String comment);

    /**
     * Holds a static helper that stands in for calling getBkashURL with a default argument. As a
     * class declared inside an interface, it is implicitly public and static, and it is used only
     * through its static method.
     */
    abstract class DefaultImpls {
        // Calls getBkashURL, using false for tokenized when bit 0 of the mask is set.
        public static Call getBkashURLWithDefaults(APIInterface api, boolean tokenized, String recharges, int mask, Object superMarker) {
            // A non-null superMarker is rejected before any request is built.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBkashURL");
            }
            // Only bit 0 of mask is tested, and recharges is always passed through. A mask of 1 or
            // 3 sends tokenized as false whatever was passed, while a mask of 0 or 2 sends the
            // caller's value.
            return api.getBkashURL((mask & 1) != 0 ? false : tokenized, recharges);
        }
    }

}
