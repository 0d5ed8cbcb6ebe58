/*
 * Base activity that screens extend for shared dialog and date-picker helpers. A single progress
 * dialog is created in onCreate and reused, and most of the error, success and warning helpers
 * hide it after showing their own dialog. Subclasses supply initComponents and initObservation,
 * which initialise runs in that order. openDateDialog reads the current text of an EditText to
 * choose the date the picker opens on.
 */
package com.zennetro.eima.base

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import cn.pedant.SweetAlert.SweetAlertDialog

import com.zennetro.eima.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import com.zennetro.eima.util.*

abstract class AppActivity : AppCompatActivity() {

    // Assigned in onCreate, so any show or hide call made before super.onCreate has run throws
    // UninitializedPropertyAccessException.
    lateinit var progressDialog: SweetAlertDialog
    // Safe to call when nothing is showing. An exception from dismiss is printed and not rethrown,
    // so callers go on normally.
    fun hideProgressDialog() {
        if (progressDialog.isShowing) {
            try {
                progressDialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    abstract fun initComponents()
    abstract fun initObservation()
    // Components are set up before observation starts, so observers can rely on views already
    // being initialised. Open so subclasses can change the sequence.
    open fun initialise() {
        initComponents()
        initObservation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = createProgressDialog(getString(R.string.LOADING), this)
    }

    // The text is parsed with a pattern that includes the time only when includeTime is set. If it
    // can't be parsed, for example an empty field, the picker opens on the current date.
    fun openDateDialog(editText: EditText, minToday: Boolean = false, includeTime: Boolean = false) {
        val calendar = Calendar.getInstance()
        val date = Date()

        val d = if (includeTime){
            editText.text.toString().toDate("dd/MM/yyyy hh:mm a")
        }else{
            editText.text.toString().toDate("dd/MM/yyyy")
        }
        if (d != null) {
            calendar.time=d
        }

        // The same calendar seeds both the listener and the picker's initial year, month and day,
        // so both start from the parsed date or from now.
        val out = DatePickerDialog.newInstance(
            DateTextSetListener(includeTime, this, editText, 0, calendar),
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )

        // The minimum is the moment of opening, not midnight.
        if(minToday){
            out.minDate = Calendar.getInstance()
        }
        out.show(this.supportFragmentManager, "Datepickerdialog")
    }



    fun showErrorDialog(title: String, subTitle: String) {
        val dialog = createErrorDialog(this@AppActivity, title, subTitle)
        dialog.show()

        hideProgressDialog()
    }

    fun showInfoDialog(
            title: String = "",
            subTitle: String = ""
    ) {

        val isd = SweetAlertDialog(this)
        isd.titleText = title
        isd.contentText = subTitle
        isd.show()
    }

    // Only the title changes on the shared dialog, so a later call replaces the earlier title.
    fun showProgressDialog(titleId: Int) {
        progressDialog.titleText = getString(titleId)
        progressDialog.show()
    }

    fun showProgressDialog() {
        showProgressDialog(R.string.LOADING)
    }

    // Goes through the trailing-lambda overload, which already hides the progress dialog and
    // dismisses the success dialog on confirm.
    fun showSuccessDialog(title: String, subTitle: String) {
        showSuccessDialog(title, subTitle) { sweetAlertDialog ->
            sweetAlertDialog.dismiss()
        }
        hideProgressDialog()
    }

    fun showSuccessDialog(titleId: Int, subTitleId: Int) {
        showSuccessDialog(getString(titleId), getString(subTitleId)) { sweetAlertDialog ->
            sweetAlertDialog.dismiss()
        }
    }

    fun showErrorDialog(titleId: Int, subTitleId: Int) {
        showErrorDialog(getString(titleId), getString(subTitleId))
    }

    // The confirm callback receives the dialog. The default callback does nothing, so closing the
    // dialog on confirm is up to the caller.
    fun showInfoDialog(titleId: Int = R.string.Information, subTitleId: Int, confirmClick:(SweetAlertDialog)->Unit = {}) {
        val isd = SweetAlertDialog(this)
        isd.titleText = getString(titleId)
        isd.contentText = getString(subTitleId)
        isd.confirmText =  getString(R.string.confirm)
        isd.setConfirmClickListener {
            confirmClick.invoke(it)
        }
        isd.cancelText =  getString(R.string.cancel)
        isd.show()
    }

    fun showSuccessDialog(title: String, subTitle: String, confirmClick:(SweetAlertDialog)->Unit = {}) {
        val dialog = createSuccessDialog(this@AppActivity, title, subTitle, confirmClick)
        dialog.show()

        hideProgressDialog()
    }

    // Confirming only dismisses the warning.
    fun showWarningDialog(title: String = "Warning", subTitle: String) {
        createWarningDialog(this@AppActivity, title, subTitle,confirmClick = {
            it.dismiss()
        }).show()
        hideProgressDialog()
    }

    // The optional listener is handed to createErrorDialog along with the texts.
    fun showErrorDialog(title: String, subTitle: String, listener: DialogInterface.OnDismissListener? = null) {
        val dialog = createErrorDialog(this@AppActivity, title, subTitle, listener)
        dialog.show()

        hideProgressDialog()
    }

    fun showSuccessDialog(title: String, subTitle: String, listener: DialogInterface.OnDismissListener? = null) {
        val dialog = createSuccessDialog(this@AppActivity, title, subTitle, { sweetAlertDialog ->
            sweetAlertDialog.dismiss()
        }, listener)
        dialog.show()
        hideProgressDialog()
    }

    fun showSuccessDialog(subTitle: String) {
        showSuccessDialog("Success", subTitle) { sweetAlertDialog ->
            sweetAlertDialog.dismiss()
        }
        hideProgressDialog()
    }

    fun showSuccessDialog(subTitle: String, listener: DialogInterface.OnDismissListener? = null) {
        val dialog = createSuccessDialog(this@AppActivity, "Success", subTitle, { sweetAlertDialog ->
            sweetAlertDialog.dismiss()
        }, listener)
        dialog.show()
        hideProgressDialog()
    }

    fun showErrorDialog(subTitle: String, listener: DialogInterface.OnDismissListener? = null) {
        // The title is the literal "error", while the overload without a listener uses the
        // localized R.string.error.
        val dialog = createErrorDialog(this@AppActivity, "error", subTitle, listener)
        dialog.show()
        hideProgressDialog()
    }

    fun showErrorDialog(subTitle: String) {


        val dialog = createErrorDialog(this@AppActivity, getString(R.string.error), subTitle)
        dialog.show()
        hideProgressDialog()
    }

    // Unlike the other warning helper, this one leaves the progress dialog as it is. Both
    // callbacks are required and passed straight to createWarningDialog.
    fun showWarningDialog(
            title: String = "",
            subTitle: String = "",
            cancelable: Boolean = false,
            confirmText: String = "Ok",
            cancelText: String = "Cancel",
            confirmClick: (SweetAlertDialog) -> Unit,
            cancelClick: (SweetAlertDialog) -> Unit
    ) {
        createWarningDialog(this, title, subTitle, cancelable, confirmText, cancelText, confirmClick, cancelClick).show()
    }

}
