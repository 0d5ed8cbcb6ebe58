/*
 * Gathers shared helpers for selling seats: the nationality list and picker, currency and date
 * formatting, age checks per passenger type, automatic seat picking, and the dialog view used when
 * confirming seats. validateAge holds the age rules, and the public age checks differ only in
 * their limits. getAutoSeatIds either returns exactly the requested number of seat ids or throws
 * NoMoreSeatException with how many could be had.
 */
package com.zennetro.eima.util

import android.content.Context
import android.content.DialogInterface
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.SingleChoiceListener
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zennetro.eima.R
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.data.TOCountry
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.exception.NoMoreSeatException
import com.zennetro.eima.main.ManifestFragmentLambda3
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.Locale

/** Countries by ISO code; Indonesia ("id", the domestic choice) first, then the others by name. */
val nationalityList: List<TOCountry> by lazy {
    // Names come from Locale in US English whatever the device language, and codes are lowercased,
    // so lookups must use lowercase codes such as "id". The list is built once, on first read.
    val countries = Locale.getISOCountries().map { TOCountry(Locale("", it).getDisplayCountry(Locale.US), it.lowercase(), 0) }
    // sortedBy is stable and orders the remaining countries by their English name.
    countries.filter { it.countryIsoCode == "id" } + countries.filter { it.countryIsoCode != "id" }.sortedBy { it.countryName }
}

/** Lets the user pick a nationality; [onSelected] gets the list index, country name and ISO code. */
fun showNationalityDialog(isoCode: String, context: Context, onSelected: (Int, String, String) -> Any?) {
    // The names keep nationalityList's order, so a selected index maps straight back to
    // nationalityList.
    val names = ArrayList(nationalityList.map { it.countryName })
    // An isoCode that matches nothing makes indexOfFirst return -1, which is passed on as
    // initialSelection.
    @Suppress("UNCHECKED_CAST")
    MaterialDialog(context).listItemsSingleChoice(
        items = names, initialSelection = nationalityList.indexOfFirst { it.countryIsoCode == isoCode },
        selection = ManifestFragmentLambda3(onSelected, names, 2) as SingleChoiceListener
    ).show()
}

/** The amount rounded to whole units, without separators, e.g. 15000.0 -> "15000". */
fun formatCurrencyNoDot(value: Double): String = String.format(Locale.US, "%.0f", value)

/** The amount in whole rupiah with dots between thousands, e.g. 15000.0 -> "15.000". */
fun formatCurrencyIndonesia(value: Double): String = DecimalFormat("#,##0", DecimalFormatSymbols(Locale("in", "ID"))).format(value)

/**
 * Gives the day first, slash-separated, then the 24-hour time; for example, the 3rd of March at
 * 21:05 shows as "03/03/", the year and " 21:05".
 */
fun Date.getSlashDateTimeString(): String = formatString("dd/MM/yyyy HH:mm")

/**
 * Scales by the user's font size setting as well as screen density, and returns a fractional pixel
 * count.
 */
fun Context.spToPx(sp: Int): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics)

/** The company id chosen with the login code (sp_company). */
val Context.variantCode: Int get() = SpController().getCompanyId(this)

/**
 * The same value as variantCode, read through a new SpController each time.
 */
fun Context.getBrandNo(): Int = variantCode

/**
 * Checks [age] against the passenger type: infants up to [infantUpTo] years, children up to
 * [childUpTo], adults above. [result] gets the error message, empty when the age fits.
 */
private fun validateAge(context: Context, age: Int, type: String, infantUpTo: Int, childUpTo: Int, result: (String) -> Any?): Boolean {
    // type is matched ignoring case, and any other type, even an empty one, is checked as adult.
    // With limits 1 and 11, an infant may be at most 1, a child 2 to 11, and an adult 12 or more;
    // a child of 1 gets the message filled with 2 and 11.
    val message = when (type.lowercase()) {
        "infant" -> if (age > infantUpTo) context.getString(R.string.seat_age_infant, infantUpTo) else ""
        "child" -> if (age <= infantUpTo || age > childUpTo) context.getString(R.string.seat_age_child, infantUpTo + 1, childUpTo) else ""
        else -> if (age <= childUpTo) context.getString(R.string.seat_age_adult, childUpTo + 1) else ""
    }
    // result is called on every path, before the Boolean is returned.
    result(message)
    return message.isEmpty()
}

/**
 * Uses limits of infants up to 1, children 2 to 11, and adults from 12.
 */
fun Context.ageValidation(age: Int, passengerType: String, validateAgeLimitResult: (String) -> Any?): Boolean =
    validateAge(this, age, passengerType, 1, 11, validateAgeLimitResult)

@JvmName("ageValidationFor")
fun ageValidation(context: Context, age: Int, passengerType: String, validateAgeLimitResult: (String) -> Any?): Boolean =
    context.ageValidation(age, passengerType, validateAgeLimitResult)

/** Company 3066 counts children from 3 to 9 years. */
fun ageValidationForBelibis(context: Context, age: Int, passengerType: String, validateAgeLimitResult: (String) -> Any?): Boolean =
    validateAge(context, age, passengerType, 2, 9, validateAgeLimitResult)

/** Picks [count] free seats of [seats] in the order the seat plan lists them. */
fun getAutoSeatIds(schedule: TOCoachSchedule, context: Context, count: Int, seats: List<TOSeat>): List<Int> {
    // A seat is free when it is available and not blocked; filter keeps the plan's order.
    val free = seats.filter { it.isAvailable && !it.isBlocked }
    // Fails when too few seats are free or when the schedule's availability lies between 0 and
    // count minus 1. For example, count 3, five free seats and availability 2 throw with minOf(5,
    // 2) = 2; a negative availability never triggers the second test.
    if (free.size < count || schedule.availability in 0 until count) {
        throw NoMoreSeatException(context.getString(R.string.seat_no_more, minOf(free.size, schedule.availability)))
    }
    // A count of 0 returns an empty list, and a negative count throws from take.
    return free.take(count).map { it.coachSeatId }
}

/** An AlertDialog builder showing [view]; a button whose text res is 0 is left out. */
fun createCustomViewAlertBuilder(
    activity: AppCompatActivity, title: String, view: View,
    positiveResId: Int, positiveListener: DialogInterface.OnClickListener?,
    negativeResId: Int, negativeListener: DialogInterface.OnClickListener?,
    onDismissListener: DialogInterface.OnDismissListener?
): AlertDialog.Builder = AlertDialog.Builder(activity).setTitle(title).setView(view).setOnDismissListener(onDismissListener).apply {
    // Buttons are left out by passing 0. There is never a neutral button, and the builder comes
    // back unshown, so the caller may add more before showing it.
    if (positiveResId != 0) setPositiveButton(positiveResId, positiveListener)
    if (negativeResId != 0) setNegativeButton(negativeResId, negativeListener)
}

/** The [rows] as a table, above a release date field (viewReleaseDateText) shown when [withReleaseDate]. */
fun createCustomDialogView(activity: AppCompatActivity, rows: List<TableRow>, withReleaseDate: Boolean): View =
    LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(16.dpToPx(activity), 8.dpToPx(activity), 16.dpToPx(activity), 0)
        // The second column stretches and shrinks, so long values wrap within the dialog width.
        addView(TableLayout(activity).apply {
            setColumnStretchable(1, true)
            setColumnShrinkable(1, true)
            // Each row is added as is, so a row that already has a parent throws
            // IllegalStateException; every dialog needs fresh rows.
            rows.forEach { addView(it) }
        })
        addView(TextInputLayout(activity).apply {
            // No reference to the field is returned, so callers reach the entered date through
            // this id.
            id = R.id.viewReleaseDateText
            hint = activity.getString(R.string.ReleaseDateTime)
            addView(TextInputEditText(context))
            // GONE, not INVISIBLE, so a hidden field takes up no space.
            visibility = if (withReleaseDate) View.VISIBLE else View.GONE
        })
    }

/**
 * The dialog is shown at once, with no dismiss listener; requireContext throws if the fragment is
 * not attached.
 */
fun Fragment.showErrorMsgDialog(title: String, message: String) {
    requireContext().createErrorDialog(title, message).show()
}
