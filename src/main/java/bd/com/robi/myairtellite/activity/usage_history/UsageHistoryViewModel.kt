/*
 * Fetches the usage history on each call to fetchUsageHistory and turns it into display rows for
 * four categories. The Retrofit callback passes a 200 body to handleResponse, which converts the
 * voice, SMS, data and other records in that order. Each category becomes a list of
 * UsageHistoryAdapterModel strings posted to its own LiveData. errorFlag is set on a non-200 code,
 * a missing body, a network failure or an exception during conversion, and completion is set true
 * after every outcome. Observers can therefore stop loading when completion fires and then check
 * errorFlag.
 */
package bd.com.robi.myairtellite.activity.usage_history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import bd.com.robi.myairtellite.R
import app.util.AppState
import app.util.StringHelper.logVerbose
import app.util.StringHelper.logWarning
import app.util.reformatDate
import app.util.toBengaliDigits
import bd.com.robi.myairtellite.application.RobiApp
import bd.com.robi.myairtellite.model.usage_history.Data
import bd.com.robi.myairtellite.model.usage_history.Other
import bd.com.robi.myairtellite.model.usage_history.Sms
import bd.com.robi.myairtellite.model.usage_history.UsageHistoryAdapterModel
import bd.com.robi.myairtellite.model.usage_history.UsageHistoryDetails
import bd.com.robi.myairtellite.model.usage_history.Voice
import bd.com.robi.myairtellite.network_utils.APIInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.text.DecimalFormat

class UsageHistoryViewModel : ViewModel() {
    /**
     * Each LiveData is created lazily and starts with no value, so observers receive nothing until
     * the matching add method or the callback sets it.
     */
    val voiceHistory by lazy { MutableLiveData<List<UsageHistoryAdapterModel>>() }
    val smsHistory by lazy { MutableLiveData<List<UsageHistoryAdapterModel>>() }
    val dataHistory by lazy { MutableLiveData<List<UsageHistoryAdapterModel>>() }
    val otherHistory by lazy { MutableLiveData<List<UsageHistoryAdapterModel>>() }
    val errorFlag by lazy { MutableLiveData<Boolean>() }
    val completion by lazy { MutableLiveData<Boolean>() }

    fun fetchUsageHistory(apiService: APIInterface) {
        logVerbose("getUserHistoryDetails() called", "UsageHistoryVM")

        apiService.getCallDataSmsHistory()
            .enqueue(object : Callback<UsageHistoryDetails> {
                override fun onResponse(call: Call<UsageHistoryDetails>, response: Response<UsageHistoryDetails>) {
                    // Only 200 counts as success; any other code, including other 2xx codes, is
                    // treated as an error.
                    if (response.code() == 200) {
                        // handleResponse returns Unit, so the run block runs only when the body is
                        // null, not after a successful conversion.
                        response.body()?.let(::handleResponse) ?: run {
                            errorFlag.value = true
                        }
                    } else {
                        errorFlag.value = true
                    }

                    // Reached after both branches. An exception inside handleResponse is caught
                    // there, so completion still follows it.
                    completion.value = true
                }

                // Network or parsing failures arrive here without a response; both flags are set
                // so observers stop waiting.
                override fun onFailure(call: Call<UsageHistoryDetails>, t: Throwable) {
                    errorFlag.value = true
                    completion.value = true
                }
            })
    }

    /**
     * Conversion stops at the first exception: lists already posted keep their values, later
     * categories are not set for this response, and errorFlag becomes true. A null embedded object
     * makes every add method receive null and post an empty list.
     */
    private fun handleResponse(usageHistoryDetails: UsageHistoryDetails) {
        try {
            logWarning("handleResponse()", "UsageHistoryVM")
            addVoiceItems(usageHistoryDetails.embedded?.voice)
            addSmsItems(usageHistoryDetails.embedded?.sms)
            addDataItems(usageHistoryDetails.embedded?.data)
            addOtherItems(usageHistoryDetails.embedded?.others)

        } catch (e: Exception) {
            errorFlag.value = true
            e.printStackTrace()
        }

    }

    /**
     * Builds the voice rows in the order received and posts them in one assignment, replacing any
     * earlier list; a null input posts an empty list.
     */
    private fun addVoiceItems(historyList: List<Voice>?) {
        val list = mutableListOf<UsageHistoryAdapterModel>()

        historyList?.forEach {
            // The date text carries a trailing " | " separator, giving "dd MMM | " ahead of the
            // time. A missing call time gives no date.
            val dateToShow = it.callTime
                ?.reformatDate(SERVER_DATE_FORMAT_WITH_TIME, "dd MMM")
                ?.plus(" | ")

            val timeToShow = it.callTime
                ?.reformatDate(SERVER_DATE_FORMAT_WITH_TIME, "hh:mm aaa")

            // strip the leading country code
            var phoneNumber = it.linkedMsisdn?.let { msisdn ->
                if (msisdn.startsWith("88", true)) msisdn.removePrefix("88") else msisdn
            } ?: ""

            // By this point one leading 88 has been dropped (removePrefix removes it only once)
            // and a null number has become an empty string; the Bengali digit conversion runs only
            // when the language code is bn.
            if (AppState.languageCode == BN) {
                phoneNumber = phoneNumber.toBengaliDigits()
            }

            // "#0.##" keeps at most two decimals and drops trailing zeros: 12.5 gives "৳12.5",
            // 3.456 gives "৳3.46", 10.0 gives "৳10" and 0.5 gives "৳0.5". A null amount makes
            // format throw, which ends processing in handleResponse.
            val amount = "৳".plus(DecimalFormat("#0.##").format(it.amountCharged?.toDouble()))

            // The duration is built for every category, but the adapter shows it only on CALL
            // rows.
            val duration = formatDuration(it.quantity)


            list.add(
                UsageHistoryAdapterModel(
                    historyDate = dateToShow,
                    historyTime = timeToShow,
                    msisdn = phoneNumber,
                    amount = amount,
                    duration = duration,
                    mode = "CALL"
                )
            )
        }

        voiceHistory.value = list
    }

    private fun addDataItems(historyList: List<Data>?) {
        val list = mutableListOf<UsageHistoryAdapterModel>()

        historyList?.forEach {
            val dateToShow = it.callTime
                ?.reformatDate(SERVER_DATE_FORMAT_WITH_TIME, "dd MMM")
                ?.plus(" | ")

            val timeToShow = it.callTime
                ?.reformatDate(SERVER_DATE_FORMAT_WITH_TIME, "hh:mm aaa")

            // Data rows keep linkedMsisdn exactly as received, possibly null, with no country-code
            // stripping or Bengali digit conversion, unlike voice and SMS rows.
            val phoneNumber = it.linkedMsisdn

            val amount = "৳".plus(DecimalFormat("#0.##").format(it.amountCharged?.toDouble()))

            val duration = formatDuration(it.quantity)

            list.add(
                UsageHistoryAdapterModel(
                    historyDate = dateToShow,
                    historyTime = timeToShow,
                    msisdn = phoneNumber,
                    amount = amount,
                    duration = duration,
                    mode = "DATA"
                )
            )
        }

        dataHistory.value = list
    }

    /**
     * Same conversion as the data rows, tagged OTHER and posted to otherHistory.
     */
    private fun addOtherItems(historyList: List<Other>?) {
        val list = mutableListOf<UsageHistoryAdapterModel>()

        historyList?.forEach {
            val dateToShow = it.callTime
                ?.reformatDate(SERVER_DATE_FORMAT_WITH_TIME, "dd MMM")
                ?.plus(" | ")

            val timeToShow = it.callTime
                ?.reformatDate(SERVER_DATE_FORMAT_WITH_TIME, "hh:mm aaa")

            val phoneNumber = it.linkedMsisdn

            val amount = "৳".plus(DecimalFormat("#0.##").format(it.amountCharged?.toDouble()))

            val duration = formatDuration(it.quantity)

            list.add(
                UsageHistoryAdapterModel(
                    historyDate = dateToShow,
                    historyTime = timeToShow,
                    msisdn = phoneNumber,
                    amount = amount,
                    duration = duration,
                    mode = "OTHER"
                )
            )
        }

        otherHistory.value = list
    }

    /**
     * Mirrors addVoiceItems, including the number cleanup, but tags rows SMS so the adapter hides
     * the call icon and duration.
     */
    private fun addSmsItems(historyList: List<Sms>?) {
        val list = mutableListOf<UsageHistoryAdapterModel>()

        historyList?.forEach {
            val dateToShow = it.callTime
                ?.reformatDate(SERVER_DATE_FORMAT_WITH_TIME, "dd MMM")
                ?.plus(" | ")

            val timeToShow = it.callTime
                ?.reformatDate(SERVER_DATE_FORMAT_WITH_TIME, "hh:mm aaa")

            // strip the leading country code
            var phoneNumber = it.linkedMsisdn?.let { msisdn ->
                if (msisdn.startsWith("88", true)) msisdn.removePrefix("88") else msisdn
            } ?: ""

            if (AppState.languageCode == BN) {
                phoneNumber = phoneNumber.toBengaliDigits()
            }

            val amount = "৳".plus(DecimalFormat("#0.##").format(it.amountCharged?.toDouble()))

            val duration = formatDuration(it.quantity)

            list.add(
                UsageHistoryAdapterModel(
                    historyDate = dateToShow,
                    historyTime = timeToShow,
                    msisdn = phoneNumber,
                    amount = amount,
                    duration = duration,
                    mode = "SMS"
                )
            )
        }

        smsHistory.value = list
    }

    /**
     * Treats the text as a whole number of seconds. A null value becomes 0, and text that is not
     * an integer, such as 12.5, makes toInt throw NumberFormatException, which handleResponse
     * catches.
     */
    private fun formatDuration(durationSeconds: String?): String {
        val seconds = durationSeconds ?: "0"
        val secondsString = RobiApp.getInstance().getString(R.string.text_second)
        val minutesString = RobiApp.getInstance().getString(R.string.text_minute)

        // Under a minute gives only seconds, so 45 gives "45" followed by the second label;
        // negative values also land here.
        return if (seconds.toInt() < 60) {
            if (AppState.languageCode == BN) {
                "${seconds.toBengaliDigits()} $secondsString"
            } else {
                "$seconds $secondsString"
            }
        } else {
            // For 125 seconds, integer division gives 2 minutes and the remainder 5 seconds, shown
            // as "2 <minute label> 5 <second label>"; 120 still shows a 0 seconds part.
            val minutes = seconds.toInt() / 60
            val remainingSeconds = seconds.toInt() % 60

            if (AppState.languageCode == BN) {
                "${minutes.toString().toBengaliDigits()} $minutesString ${remainingSeconds.toString()
                    .toBengaliDigits()} $secondsString"
            } else {
                "$minutes $minutesString $remainingSeconds $secondsString"
            }
        }
    }

    companion object {
        /**
         * Pattern that callTime text is parsed with; hh is the 12-hour hour and aaa the AM/PM
         * marker, matching the hh:mm aaa output used for row times.
         */
        private const val SERVER_DATE_FORMAT_WITH_TIME = "dd MMMM yyyy hh:mm:ss aaa"
        /**
         * Compared with AppState.languageCode to choose Bengali digits for numbers and durations.
         */
        private const val BN = "bn"
    }
}
