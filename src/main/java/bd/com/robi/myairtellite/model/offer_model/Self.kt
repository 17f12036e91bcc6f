/*
 * Holds the href string from the "self" entry under "_links", which Gson reads in and Java
 * serialization can carry.
 */
package bd.com.robi.myairtellite.model.offer_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Self : Serializable {
    @Expose
    @SerializedName("href")
    var href: String? = null

    companion object {
        private const val serialVersionUID = -9125837804598600937L
    }
}
