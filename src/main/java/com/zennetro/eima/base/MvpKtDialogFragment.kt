/*
 * Abstract fragment base that adds dialog helpers on top of MvpKtFragment: one shared loading
 * dialog, date and time pickers that write formatted text into an EditText, and SweetAlert
 * warning, success, error and info alerts. The loading dialog is built in onCreate, so the show
 * and hide helpers work only after that call. Most success, error and warning helpers also hide
 * the loading dialog once their alert is shown. The pickers parse the EditText's current text to
 * choose the date they open on.
 */
package com.zennetro.eima.base

import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.EditText
import cn.pedant.SweetAlert.SweetAlertDialog
import com.zennetro.eima.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.Date
import com.zennetro.eima.util.*

abstract class MvpKtDialogFragment<P> : MvpKtFragment<P>() {

    // Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
    lateinit var progressDialog: SweetAlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // context!! throws if the fragment has no context at this point.
        progressDialog = createProgressDialog(getString(R.string.LOADING), this.context!!)
    }

    // Writes the picked value into editText as dd/MM/yyyy or dd/MM/yyyy HH:mm. It then passes the
    // zero-based month to myCallback, so day 5 of picker month 2 gives text "05/03/…" but callback
    // (year, 2, 5).
    fun openDateDialog(editText: EditText,
                       minToday: Boolean = false,
                       withTime: Boolean = false,
                       myCallback: (year: Int, month: Int, day: Int) -> Unit) {
        val calendar = Calendar.getInstance()
        val date = Date()
        // Text written here has no AM/PM marker and uses a 24-hour clock, so it is read back
        // with the same 24-hour pattern.
        val date2 = if (withTime) editText.text.toString().toDate("dd/MM/yyyy HH:mm") else
            editText.text.toString().toDate("dd/MM/yyyy")

        // If parsing gives null, for example on empty text, the calendar keeps the current time
        // and the picker opens on now.
        if (date2 != null) {
            calendar.time = date2
        }

        val datePickerDialog = DatePickerDialog.newInstance({ datePicker, year, month, day ->
            if (withTime) {
                // With withTime, nothing is written until the time is also chosen. Cancelling the
                // time picker leaves the text unchanged and skips the callback. The last argument
                // true gives a 24-hour view, matching the HH:mm pattern.
                TimePickerDialog(activity!!, { view, hour, minute ->
                    editText.setText("${day.padStart(2)}/" +
                            "${(month + 1).padStart(2)}/" +
                            "${year.padStart(4)} " +
                            "${hour.padStart(2)}:${minute.padStart(2)}")
                    // Only the date reaches the callback; hour and minute go only into the text.
                    myCallback(year, month, day)
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
            } else {
                // Month from the picker is zero-based, so it is shifted by one before display
                // (e.g. 0 → "01" for January).
                editText.setText("${day.padStart(2)}/" +
                        "${(month + 1).padStart(2)}/" +
                        "${year.padStart(4)}")
                myCallback(year, month, day)
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        // Uses the current instant, so days before today cannot be picked.
        if (minToday) datePickerDialog.setMinDate(Calendar.getInstance())

        // activity!! throws if the fragment is detached when this runs.
        datePickerDialog.show(activity!!.supportFragmentManager, "Datepickerdialog")
    }

    // Same flow as the overload above but without a callback, so callers see the result only
    // through editText.
    fun openDateDialog(editText: EditText, minToday: Boolean = false, withTime: Boolean = false) {
        val calendar = Calendar.getInstance()
        val date = Date()
        val date2 = if (withTime) editText.text.toString().toDate("dd/MM/yyyy HH:mm") else
            editText.text.toString().toDate("dd/MM/yyyy")

        if (date2 != null) {
            calendar.time = date2
        }

        val datePickerDialog = DatePickerDialog.newInstance({ datePicker, year, month, day ->
            if (withTime) {
                TimePickerDialog(activity!!, { view, hour, minute ->
                    editText.setText("${day.padStart(2)}/" +
                            "${(month + 1).padStart(2)}/" +
                            "${year.padStart(4)} " +
                            "${hour.padStart(2)}:${minute.padStart(2)}")
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
            } else {
                editText.setText("${day.padStart(2)}/" +
                        "${(month + 1).padStart(2)}/" +
                        "${year.padStart(4)}")
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        if (minToday) datePickerDialog.setMinDate(Calendar.getInstance())

        datePickerDialog.show(activity!!.supportFragmentManager, "Datepickerdialog")
    }

    // Dismissal runs only while the dialog is showing. Any exception from dismiss is caught and
    // printed, not rethrown.
    fun hideProgressDialog() {
        if (progressDialog.isShowing) {
            try {
                progressDialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Reuses the single dialog: if it is already showing, only the title changes and it is not
    // shown twice.
    fun showProgressDialog(messageRes: Int) {
        progressDialog.titleText = getString(messageRes)

        if (!progressDialog.isShowing) progressDialog.show()
    }

    fun showWarningDialog(title: String = "Warning", subTitle: String) {
        // Without a context no alert appears, but the loading dialog is still hidden.
        context?.let { createWarningDialog(it, title, subTitle).show() }
        hideProgressDialog()
    }

    // Unlike the other helpers, this one leaves the loading dialog as it is; both click handlers
    // must be supplied.
    fun showWarningDialog(title: String = "",
                          subTitle: String = "",
                          showCancelButton: Boolean = false,
                          confirmText: String = "Ok",
                          cancelText: String = "Cancel",
                          confirmClick: (SweetAlertDialog) -> Unit,
                          cancelClick: (SweetAlertDialog) -> Unit) {
        context?.let {
            createWarningDialog(it,
                    title,
                    subTitle,
                    showCancelButton,
                    confirmText,
                    cancelText,
                    confirmClick,
                    cancelClick)
        }?.show()
    }

    // @JvmOverloads lets Java callers omit confirmClick, whose default only dismisses the alert.
    @JvmOverloads
    fun showSuccessDialog(title: String,
                          subTitle: String,
                          confirmClick: (SweetAlertDialog) -> Unit = { btn -> btn.dismiss() }) {

        context?.let { createSuccessDialog(it, title, subTitle, confirmClick = confirmClick).show() }
        hideProgressDialog()
    }

    // Same as above but with custom confirm button text.
    fun showSuccessDialog(title: String,
                          subTitle: String,
                          confirmText: String,
                          confirmClick: (SweetAlertDialog) -> Unit = { btn -> btn.dismiss() }) {

        context?.let { createSuccessDialog(it, title, subTitle, confirmText, confirmClick).show() }
        hideProgressDialog()
    }

    fun showErrorDialog(title: String, subTitle: String) {
        // Does nothing, not even hiding the loading dialog, when there is no activity or it is
        // finishing.
        if (activity?.isFinishing == false) {
            context?.let { createErrorDialog(it, title, subTitle).show() }
            hideProgressDialog()
        }
    }

    fun showInfoDialog(title: String = "", subTitle: String = "") {

        // Shown directly without touching the loading dialog.
        SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .apply {
                    titleText = title
                    contentText = subTitle
                }
                .show()
    }

    fun showInfoDialog(titleRes: Int = R.string.Information,
                       subTitleRes: Int,
                       confirmClick: (SweetAlertDialog) -> Unit = { btn -> btn.dismiss() }) {

        SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .apply {
                    // Each string resolves through context?, so it is null when the fragment has
                    // no context.
                    titleText = context?.getString(titleRes)
                    contentText = context?.getString(subTitleRes)
                    confirmText = context?.getString(R.string.confirm)
                    setConfirmClickListener(confirmClick)
                    cancelText = context?.getString(R.string.cancel)
                }
                .show()
    }

    // Fragment.getString throws IllegalStateException when the fragment is not attached, before
    // any alert is built.
    fun showSuccessDialog(titleRes: Int, subTitleRes: Int) {
        showSuccessDialog(getString(titleRes), getString(subTitleRes))
    }

    // Resolves both resources, then follows the string overload's finishing-activity check.
    fun showErrorDialog(titleRes: Int, subTitleRes: Int) {
        showErrorDialog(getString(titleRes), getString(subTitleRes))
    }
}
