/*
 * Time-set callback that writes a full date and time into an EditText. The day, month and year
 * come in through the constructor, and hour and minute come from the picker. classId 0 to 3 each
 * write "dd/MM/yyyy HH:mm" in 24-hour form.
 */
package com.zennetro.eima.base

import android.app.TimePickerDialog
import android.widget.EditText
import android.widget.TimePicker
import com.zennetro.eima.main.FreeSeatPlanAdapter
import com.zennetro.eima.util.padStart

class DateTimeTextListener(private val text: EditText, private val day:Int, private val month:Int, private val year:Int, private val classId: Int) : TimePickerDialog.OnTimeSetListener
{
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Any other classId hands the raw values to FreeSeatPlanAdapter.onDateTimeSet, so that
        // path gets the month still zero-based, plus the picker view.
        when(classId) {
            // month+1 turns the zero-based month into a calendar month, so day 5 in March 2024 at 9:07
            // becomes "05/03/2024 09:07".
            0 -> text.setText("${day.padStart(2)}/${(month+1).padStart(2)}/${year.padStart(4)} ${hourOfDay.padStart(2)}:${minute.padStart(2)}")
            1 -> text.setText("${day.padStart(2)}/${(month+1).padStart(2)}/${year.padStart(4)} ${hourOfDay.padStart(2)}:${minute.padStart(2)}")
            2 -> text.setText("${day.padStart(2)}/${(month+1).padStart(2)}/${year.padStart(4)} ${hourOfDay.padStart(2)}:${minute.padStart(2)}")
            3 -> text.setText("${day.padStart(2)}/${(month+1).padStart(2)}/${year.padStart(4)} ${hourOfDay.padStart(2)}:${minute.padStart(2)}")
            else -> FreeSeatPlanAdapter.onDateTimeSet(text, day, month, year, view, hourOfDay, minute)
        }
    }

}
