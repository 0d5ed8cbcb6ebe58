/*
 * Shared helpers: the application context and the logged-in user held by SpController, the
 * language configuration stored in preferences, date and number formatting with fixed patterns,
 * JSON request bodies for OkHttp, and intents for starting activities. Most functions come as a
 * Kotlin extension plus a top-level @JvmName twin that forwards to it, so Java and Kotlin callers
 * reach the same code. Nothing here keeps state of its own. The user and the language are read
 * from preferences on every call, so a value stored elsewhere shows on the next call.
 */
package com.zennetro.eima.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.data.TOLoginUser
import androidx.core.os.bundleOf
import com.zennetro.eima.iclass.view.IShowDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The application context. */
fun getContext(): Context = EimaApp.context

/** The logged-in user as stored in the eb_android preferences (a blank user when none is). */
fun getLoginUser(context: Context): TOLoginUser = SpController().getLoginUser(context)

/**
 * The context defaults to the receiver, so a bare context.getLoginUser() reads through that same
 * context.
 */
@JvmName("getLoginUserOf")
fun Context.getLoginUser(context: Context = this): TOLoginUser = SpController().getLoginUser(context)

@get:JvmName("loginUserOf")
val Context.loginUser: TOLoginUser get() = getLoginUser(this)

/**
 * Always stores through the application context, so callers need not pass one.
 */
fun setLoginUserPersist(loginUser: TOLoginUser) = SpController().storeLoginInfo(loginUser, getContext())

/** The token the backend issued to the logged-in user, sent as the Authorization header. */
fun Context.authToken(): String = getLoginUser(this).token

fun Context.companyId(): Int = getLoginUser(this).companyId

/** The configuration with the language chosen in Settings ("en" or "km"), the device's when none is. */
fun getDefaultLangConfig(): Configuration {
    val context = getContext()
    // A missing or empty value means no language was chosen, and the device's default locale is
    // kept.
    val language = SpController._getSharedPref(context).getString("language_selected", "")
    // Copies the current resources configuration so only its locale changes. The caller decides
    // where to apply the result.
    return Configuration(context.resources.configuration).apply {
        setLocale(if (language.isNullOrEmpty()) Locale.getDefault() else Locale(language))
    }
}

/**
 * Locale.US keeps digits and month names the same whatever the device language, so printed and
 * sent dates have a single form.
 */
fun Date.formatString(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(this)

@JvmName("formatDate")
fun formatString(date: Date, pattern: String): String = date.formatString(pattern)

/** Parses with the pattern; null when the text does not match it. */
fun String.toDate(pattern: String): Date? = try {
    // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of rolling them
    // into the next year. Any parse exception becomes null.
    SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(this)
} catch (e: Exception) {
    null
}

/** The day after the date. */
fun Date.addDays(): Date = plusDay(1)

@JvmName("addDaysTo")
fun addDays(date: Date): Date = date.addDays()

/**
 * Calendar adds whole calendar days in the device time zone, so the time of day is kept across
 * daylight-saving changes. A negative count goes back in time.
 */
fun Date.plusDay(days: Int): Date = Calendar.getInstance().apply {
    time = this@plusDay
    add(Calendar.DAY_OF_MONTH, days)
}.time

@JvmName("plusDayTo")
fun plusDay(date: Date, days: Int): Date = date.plusDay(days)

/** The device's offset from UTC in hours, e.g. 8.0 for UTC+8. */
fun getTimezoneOffset(): Double = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0

/**
 * Rounds to the given number of decimals with a dot separator; for example, 3.14159.format(2)
 * gives "3.14".
 */
fun Double.format(digits: Int): String = String.format(Locale.US, "%.${digits}f", this)

@JvmName("formatNumber")
fun format(value: Double, digits: Int): String = value.format(digits)

/**
 * Always two decimals with comma grouping; for example, 1234.5 gives "1,234.50". DecimalFormat
 * built from a pattern takes its symbols from the default locale.
 */
fun Number.formatCurrency(): String = DecimalFormat("#,##0.00").format(this)

@JvmName("formatCurrencyOf")
fun formatCurrency(value: Number): String = value.formatCurrency()

/**
 * Adding 0.5 before truncating rounds to the nearest pixel; for example, 3 dp at density 1.5 gives
 * 4.5 + 0.5 = 5.0, which is 5 px.
 */
fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dpToPxOf")
fun dpToPx(dp: Int, context: Context): Int = dp.dpToPx(context)

/**
 * Sends the object's compact JSON text with a UTF-8 JSON content type.
 */
fun JSONObject.toJsonRequestBody(): RequestBody = toString().toRequestBody("application/json; charset=utf-8".toMediaType())

/** Replaces the characters that cannot stand in a URL path segment. */
fun replaceInvalidUrlChar(text: String): String = text.replace(Regex("[/\\\\?#%&+]"), "-")

/** One list holding the elements of all the given lists, in order. */
fun concatenate(vararg lists: List<*>): ArrayList<Any?> = ArrayList<Any?>().apply { lists.forEach { addAll(it) } }

fun showInternetErrDialog(view: IShowDialog) = view.showErrorDialog(R.string.Error, R.string.load_fail)

fun showNoInternetErrDialog(view: IShowDialog) = view.showErrorDialog(R.string.Error, R.string.connectAgain)

/** The number padded with leading zeros to the length, e.g. 5.padStart(2) is "05". */
fun Int.padStart(length: Int): String = toString().padStart(length, '0')

/** An intent for the class with the pairs as extras. */
fun Context.createIntent(cls: Class<*>, vararg params: Pair<String, Any?>): Intent = Intent(this, cls).putExtras(bundleOf(*params))

@JvmName("createIntentFor")
fun createIntent(context: Context, cls: Class<*>, vararg params: Pair<String, Any?>): Intent = context.createIntent(cls, *params)

/**
 * Extras go through bundleOf, which throws on a value type that a Bundle cannot hold.
 */
fun Context.internalStartActivity(cls: Class<out Activity>, vararg params: Pair<String, Any?>) = startActivity(createIntent(cls, *params))

@JvmName("internalStartActivityFor")
fun internalStartActivity(context: Context, cls: Class<out Activity>, vararg params: Pair<String, Any?>) =
    context.internalStartActivity(cls, *params)

/**
 * For callers that already hold an array; it is spread into the vararg form, so it behaves the
 * same as the other overloads.
 */
@JvmName("internalStartActivityWith")
fun internalStartActivity(context: Context, cls: Class<out Activity>, params: Array<out Pair<String, Any?>>) =
    context.internalStartActivity(cls, *params)
