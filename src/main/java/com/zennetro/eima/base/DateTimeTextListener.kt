package com.zennetro.eima.base

import android.app.TimePickerDialog
import android.widget.EditText
import android.widget.TimePicker
import com.zennetro.eima.main.FreeSeatPlanAdapter

/**
 * day, month and year come from a date picker. month is zero-based.
 */
class DateTimeTextListener(private val text: EditText, private val day:Int, private val month:Int, private val year:Int, private val classId: Int) : TimePickerDialog.OnTimeSetListener
{
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        when(classId) {
            // month+1 turns the zero-based month into a calendar month. padStart pads with spaces,
            // not zeros, so day 5 in March 2024 at 9:07 becomes " 5/ 3/2024  9: 7".
            0 -> text.setText("${day.toString().padStart(2)}/${(month+1).toString().padStart(2)}/${year.toString().padStart(4)} ${hourOfDay.toString().padStart(2)}:${minute.toString().padStart(2)}")
            1 -> text.setText("${day.toString().padStart(2)}/${(month+1).toString().padStart(2)}/${year.toString().padStart(4)} ${hourOfDay.toString().padStart(2)}:${minute.toString().padStart(2)}")
            2 -> text.setText("${day.toString().padStart(2)}/${(month+1).toString().padStart(2)}/${year.toString().padStart(4)} ${hourOfDay.toString().padStart(2)}:${minute.toString().padStart(2)}")
            3 -> text.setText("${day.toString().padStart(2)}/${(month+1).toString().padStart(2)}/${year.toString().padStart(4)} ${hourOfDay.toString().padStart(2)}:${minute.toString().padStart(2)}")
            else -> FreeSeatPlanAdapter.onDateTimeSet(text, day, month, year, view, hourOfDay, minute)
        }
    }

}
