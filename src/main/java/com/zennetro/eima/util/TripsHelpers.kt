/*
 * Small conversions used by the trip screens: currency text to a number, dates to a long localized
 * form, filling text fields, and running code against a presenter's view only while that view is
 * attached.
 */
package com.zennetro.eima.util

import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.zennetro.eima.base.MvpKtPresenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** "1,234.50" -> 1234.5; text without a number gives 0.0. */
fun String.currencyToDouble(): Double = replace(Regex("[^0-9.\\-]"), "").toDoubleOrNull() ?: 0.0

fun Date.formatDate(locale: Locale): String = SimpleDateFormat("dd MMMM yyyy", locale).format(this)

/** autoComplete false fills an AutoCompleteTextView without opening its suggestions. */
fun EditText.setText(text: CharSequence, autoComplete: Boolean) =
    if (this is AutoCompleteTextView) setText(text, autoComplete) else setText(text)

/** Runs [block] on the presenter's view when one is attached. */
fun <V> MvpKtPresenter<V>.view(block: V.() -> Unit) {
    view?.block()
}
