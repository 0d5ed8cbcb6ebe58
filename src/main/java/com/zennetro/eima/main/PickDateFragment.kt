/*
 * Shows a date picker and then, after a day is set, a 24-hour time picker opened on the same
 * Calendar. The listener gets the combined moment only after both dialogs are confirmed. If either
 * dialog is cancelled, or no listener is set, nothing is delivered.
 */
package com.zennetro.eima.main

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

/** Picks a date, then a time (24-hour), and hands the result to the date-set listener. */
class PickDateFragment : DialogFragment() {
    private var dateSetListener: ((Date) -> Unit)? = null
    /**
     * Starts at the current moment, so both pickers open on now. Seconds and milliseconds are
     * never set, so the result keeps those of the fragment's creation.
     */
    private val calendar = Calendar.getInstance()

    fun setDateSetListener(listener: (Date) -> Unit) {
        dateSetListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = DatePickerDialog(requireContext(), { _, year, month, day ->
        calendar.set(year, month, day)
        TimePickerDialog(requireContext(), { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            dateSetListener?.invoke(calendar.time)
        }, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], true).show()
    }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
}
