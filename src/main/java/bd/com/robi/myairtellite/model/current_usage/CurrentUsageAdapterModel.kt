/*
 * Immutable values for one usage pack; packId defaults to an empty string and isAutoRenewOn to
 * false.
 */
package bd.com.robi.myairtellite.model.current_usage

data class CurrentUsageAdapterModel(
    val packName: String?,
    val type: String?,
    val expiryDate: String?,
    val totalAmount: String?,
    val consumedAmount: String?,
    val isAutoRenewOn: Boolean = false,
    val packId: String? = ""
)
