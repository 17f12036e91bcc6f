/*
 * Maps the self link entry, holding its href string.
 */
package bd.com.robi.myairtellite.model.balance_info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Self(
    @Expose
    @SerializedName("href")
    var href: String
)
