/*
 * Maps an account's "type" and "name" strings; all-default parameters give Gson a no-argument
 * constructor.
 */
package bd.com.robi.myairtellite.model.current_usage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Account_(
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("name")
    @Expose
    var name: String? = null
)
