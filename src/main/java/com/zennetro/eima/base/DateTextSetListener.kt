/*
 * Writes the date chosen in a material date dialog into one EditText. When a time is wanted, the
 * picked day stays in the closure of a platform time dialog, and the field is written only after
 * that dialog is confirmed, so cancelling it leaves the field unchanged.
 */
package com.zennetro.eima.base

import android.app.TimePickerDialog
import android.content.Context
import android.widget.EditText
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.zennetro.eima.util.padStart
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The date picker listener of openDateDialog in AppActivity (classId 0, host the activity) and AppFragment (classId 1,
 * host the fragment): with includeTime a time picker follows and the field gets "dd/MM/yyyy hh:mm a", else
 * "yyyy-MM-dd". calendar gives the time picker's first hour and minute.
 */
class DateTextSetListener(
    private val includeTime: Boolean,
    private val host: Any,
    private val editText: EditText,
    private val classId: Int,
    private val calendar: Calendar = Calendar.getInstance()
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // A fragment host lends its activity as the dialog's Context, and requireActivity throws
        // if the fragment is detached; any other classId casts host itself to Context, which
        // throws ClassCastException for a host that is not a Context.
        val context: Context = if (classId == 1) (host as AppFragment).requireActivity() else host as Context
        if (includeTime){
            // The final true opens the dialog in 24-hour view, while the text written below uses
            // the 12-hour pattern.
            TimePickerDialog(
                context,
                { _, hourOfTheDay, minute ->
                    val myCalendar = Calendar.getInstance()
                    // Calendar months are zero-based, like monthOfYear from the picker, so
                    // it is passed through unchanged.
                    myCalendar.set(year, monthOfYear, dayOfMonth, hourOfTheDay, minute)
                    editText.setText(String.format("%02d/%02d/%04d", dayOfMonth, monthOfYear + 1, year))
                    // This call sets the final text and replaces the value set just above.
                    // "hh" with "a" gives a 12-hour time, for example 14:05 shows as
                    // "02:05 PM".
                    editText.setText(SimpleDateFormat("dd/MM/yyyy hh:mm a").format(myCalendar.time))

                },
                calendar[Calendar.HOUR_OF_DAY],
                calendar[Calendar.MINUTE], true)
                .show()
        }else{
            // Shadows the parameter so that ++ can be applied to it.
            var monthOfYear = monthOfYear
            // The picker's month is zero-based, so it is incremented before formatting.
            // For example, January (0) on day 5 of 2024 becomes year 2024, month 1, day 5
            // in year-month-day order.
            editText.setText("${year.padStart(4)}-${(++monthOfYear).padStart(2)}-${dayOfMonth.padStart(2)}")
        }

    }
}
