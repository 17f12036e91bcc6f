/*
 * Describes one offer or promotion item from the "_embedded" lists; every field is nullable, so
 * Gson leaves any missing JSON key as null.
 */
package bd.com.robi.myairtellite.model.offer_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Promotion : Serializable {
    @Expose
    @SerializedName("action_code")
    var actionCode: String? = null
    @Expose
    @SerializedName("campaign")
    var campaign: String? = null
    @Expose
    @SerializedName("name")
    var name: String? = null
    @Expose
    @SerializedName("offer_id")
    var offerId: String? = null
    @Expose
    @SerializedName("offer_message")
    var offerMessage: String? = null
    /**
     * Price and recharge amount arrive as strings, so a caller must parse them before doing any
     * arithmetic.
     */
    @Expose
    @SerializedName("price")
    var price: String? = null
    @Expose
    @SerializedName("recharge_amount")
    var rechargeAmount: String? = null
    /**
     * Unlike the price fields, recurrence is a nullable Int, so a missing key stays null rather
     * than becoming 0.
     */
    @Expose
    @SerializedName("recurrence")
    var recurrence: Int? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("subscriber_text")
    var subscriberText: String? = null

    @Expose
    @SerializedName("ticket_id")
    var ticketId: String? = null
    @Expose
    @SerializedName("ussd")
    var ussd: String? = null
    @Expose
    @SerializedName("validity")
    var validity: String? = null

    companion object {
        const val serialVersionUID = 1735460855068690482L
    }
}
