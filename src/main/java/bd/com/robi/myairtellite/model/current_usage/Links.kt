/*
 * Wraps the _links object, whose self key maps to a Self href.
 */
package bd.com.robi.myairtellite.model.current_usage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("self")
    @Expose
    var self: Self? = null
)
