/*
 * Maps the _links object, reading only its self entry.
 */
package bd.com.robi.myairtellite.model.balance_info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Links(
    @Expose
    @SerializedName("self")
    var self: Self
)
