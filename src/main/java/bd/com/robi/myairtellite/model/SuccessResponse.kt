package bd.com.robi.myairtellite.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a plain success or error reply; reason is null when the JSON has none.
 */
data class SuccessResponse(
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("success")
    val success: Boolean? = null
)
