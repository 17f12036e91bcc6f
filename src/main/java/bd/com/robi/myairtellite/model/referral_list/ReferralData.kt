/*
 * Mutable paging state for the referral list; adapterItems stays null until assigned.
 */
package bd.com.robi.myairtellite.model.referral_list

import java.util.ArrayList

data class ReferralData(
    var shouldLoadMore: Boolean = false,
    var totalItems: Int = 0,
    var nextPageToLoad: Int = 0,
    var adapterItems: ArrayList<ReferralAdapterModel>? = null,
)
