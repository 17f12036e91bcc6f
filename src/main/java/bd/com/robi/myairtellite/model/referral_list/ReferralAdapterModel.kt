/*
 * Non-null flattened form of a referral: pack name, date, msisdn and item number.
 */
package bd.com.robi.myairtellite.model.referral_list

data class ReferralAdapterModel(
    val packName: String,
    val date:String,
    val msisdn: String,
    val itemNo: Int
)
