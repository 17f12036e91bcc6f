/*
 * Gson model for one SMS usage record, binding each snake_case JSON key to a camelCase property.
 */
package bd.com.robi.myairtellite.model.usage_history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable Strings that default to null, so absent keys stay null, and callers must
 * parse quantity or amount themselves.
 */
data class Sms (

	@Expose
    @SerializedName("event_type") var eventType: String? = null,
	@Expose
    @SerializedName("call_time") var callTime: String? = null,
	@Expose
    @SerializedName("quantity") var quantity: String? = null,
	@Expose
    @SerializedName("linked_msisdn") var linkedMsisdn: String? = null,
	@Expose
    @SerializedName("amount_charged") var amountCharged: String? = null,
	@Expose
    @SerializedName("discount") var discount: String? = null,
	@Expose
    @SerializedName("call_time_formatted") var callTimeFormatted: String? = null
)
