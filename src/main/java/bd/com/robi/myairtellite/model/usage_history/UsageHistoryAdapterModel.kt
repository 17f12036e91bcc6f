/*
 * Holds one usage history row as display-ready text; it has no Gson annotations.
 */
package bd.com.robi.myairtellite.model.usage_history

/**
 * Only mode is non-null, and it defaults to an empty string.
 */
data class UsageHistoryAdapterModel(val historyDate :String?,
                                    val historyTime :String?,
                                    val msisdn :String?,
                                    val amount :String?,
                                    val duration  :String?,
                                    val mode : String = ""
)
