/*
 * Extends String with helpers for logging, date math and reformatting, phone number normalization,
 * toasts and Bengali digits, and mirrors them as plain calls on StringHelper. The date helpers
 * parse with fixed patterns and return an empty string on any failure instead of throwing. Phone
 * normalization returns an 11-digit local number or null.
 */
package app.util

import android.util.Log
import android.widget.Toast
import bd.com.robi.myairtellite.application.RobiApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun String.logError(tag: String) { Log.e(tag, this) }

fun String.daysUntil(): String {
    var result = ""

    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    try {
        // The input must start with a yyyy-MM-dd date, and a parse failure leaves the result
        // empty.
        val date1 = dateFormat.parse(this)
        val date2 = dateFormat.parse(dateFormat.format(Date()))
        // Both dates are midnight, so tomorrow's date gives "1" at any time of today. Past dates
        // give negative counts.
        val days = TimeUnit.DAYS.convert(date1.time - date2.time, TimeUnit.MILLISECONDS)
        result = days.toString()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return result
}

/**
 * Accepts an 11-digit number with an allowed operator prefix as it is. Otherwise it drops hyphens
 * and spaces and any 88 or +88 country code, then checks again. For example, "+880 1700-000000"
 * loses its separators, is then 14 characters long and becomes "01700000000".
 */
fun String.normalizePhone(): String? {
    // Return null for empty
    if (isEmpty()) return null
    // Return immediately if valid
    if (length == 11) {
        val head = substring(0, 3)
        if (head == "018" || head == "017" || head == "019" || head == "015" || head == "016" || head == "013") return this
    }

    var str = this

    // Remove hyphens and spaces
    str = str.replace(Regex("-"), "")
    str = str.replace(Regex(" "), "")

    // Strip the country code prefix
    if (str.length == 13) {
        val preFix = str.substring(0, 5)
        if (preFix == "88018" || preFix == "88016" || preFix == "88017" || preFix == "88015" || preFix == "88019" || preFix == "88013")
            str = str.substring(2, str.length)
    }

    if (str.length == 14) {
        val preFix = str.substring(0, 6)
        if (preFix == "+88018" || preFix == "+88016" || preFix == "+88017" || preFix == "+88019" || preFix == "+88015" || preFix == "+88013")
            str = str.substring(3, str.length)
    }

    // Double-check the result
    if (str.length != 11) return null
    val prefix = str.substring(0, 3)
    return when (prefix) {
        "018", "017", "015", "016", "019", "013" -> str
        else -> null
    }
}

fun String.logDebug(tag: String) {}

fun String.traceWithTag(tag: String = "MainApp") {}

fun String.logWarning(tag: String) {}

fun String.logInfo(tag: String) {}

fun String.logVerbose(tag: String) {}

fun String.reformatDate(givenFormat: String, requiredFormat: String): String {
    var result = ""

    val dateFormatOld = SimpleDateFormat(givenFormat, Locale.ENGLISH)
    // The input is read with English month and day names, but the output uses the device's default
    // locale, so a pattern like MMM can come out localized.
    val dateFormatNew = SimpleDateFormat(requiredFormat, Locale.getDefault())
    try {
        val returnedDate = dateFormatOld.parse(this)
        result = dateFormatNew.format(returnedDate)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return result
}

fun String.showToast() {
    Toast.makeText(RobiApp.getInstance(), this, Toast.LENGTH_SHORT).show()
}

fun String.toBengaliDigits(): String {
    var result = ""
    for (char in toCharArray()) {
        // Each ASCII digit is swapped for its Bengali counterpart and every other character is
        // kept, so "12:30" becomes the same text in Bengali digits.
        result += when (char) {
            '0' -> '০'
            '1' -> '১'
            '2' -> '২'
            '3' -> '৩'
            '4' -> '৪'
            '5' -> '৫'
            '6' -> '৬'
            '7' -> '৭'
            '8' -> '৮'
            '9' -> '৯'
            else -> char
        }
    }
    return result
}

/**
 * The helpers above in call form, for the callers that name StringHelper or import its members.
 */
object StringHelper {
    fun logError(msg: String, TAG: String) = msg.logError(TAG)

    fun logDebug(msg: String, TAG: String) = msg.logDebug(TAG)

    fun logInfo(msg: String, TAG: String) = msg.logInfo(TAG)

    fun logWarning(msg: String, TAG: String) = msg.logWarning(TAG)

    fun logVerbose(msg: String, TAG: String) = msg.logVerbose(TAG)

    fun trace(msg: String) = msg.traceWithTag()

    fun traceWithTag(msg: String, TAG: String) = msg.traceWithTag(TAG)

    fun daysUntil(date: String) = date.daysUntil()

    fun normalizePhone(phone: String) = phone.normalizePhone()

    fun reformatDate(date: String, givenFormat: String, requiredFormat: String) =
        date.reformatDate(givenFormat, requiredFormat)

    fun showToast(msg: String) = msg.showToast()

    fun toBengaliDigits(text: String) = text.toBengaliDigits()
}
