/*
 * Base fragment that builds one shared loading dialog in onCreate and runs subclass setup once its
 * view exists, plus helpers for date picking and alert dialogs. Because onCreate runs before
 * onViewCreated, progressDialog already exists when initComponents and initObservation run, so
 * subclasses may show it there. The success, error and two-argument warning helpers show their
 * dialog and then dismiss the loading dialog. The info helpers and the callback-taking warning
 * helper leave it as it is. Most helpers reach the activity or context through safe calls, so
 * nothing is shown once the fragment is detached.
 */
package com.zennetro.eima.base

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import cn.pedant.SweetAlert.SweetAlertDialog
import com.zennetro.eima.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.Date
import com.zennetro.eima.util.*

@Suppress("UNCHECKED_CAST")
abstract class AppFragment : Fragment() {
    // Created in onCreate and reused by every show and hide call; touching it before onCreate
    // throws because it is lateinit.
    lateinit var progressDialog: SweetAlertDialog
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialise()
    }

    // Open so a subclass can add steps, but initComponents must still run before initObservation,
    // since observers usually bind to views set up there.
    open fun initialise() {
        initComponents()
        initObservation()
    }

    abstract fun initComponents()
    abstract fun initObservation()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = activity!!.createProgressDialog(getString(R.string.LOADING))
    }

    // Seeds the picker from the field's current text, read as "dd/MM/yyyy hh:mm a" when delivery
    // is true and "dd/MM/yyyy" otherwise; for example, "05/03/2024" opens on year 2024, Calendar
    // month index 2, day 5.
    fun openDateDialog(editText: EditText, minDateToday: Boolean = false, delivery: Boolean = false) {
        val c = Calendar.getInstance()
        var mDate = Date()
        val date = if(delivery) {
            editText.text.toString().toDate("dd/MM/yyyy hh:mm a")
        }else{
            editText.text.toString().toDate("dd/MM/yyyy")
        }
        // Empty or unparsable text gives null, and the picker then opens on today.
        if (date != null) {
            c.time = date
        }


        val dpd =
            DatePickerDialog.newInstance(DateTextSetListener(delivery, this, editText, 1), c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])

        // Only today onward can be chosen, measured from the moment the dialog is built.
        if (minDateToday) {
            dpd.minDate = Calendar.getInstance()
        }

        dpd.show(activity!!.supportFragmentManager, "Datepickerdialog")
    }
    fun showProgressDialog() {
        showProgressDialog(R.string.LOADING)
    }

    // The title is set before show so that a dialog reused after another call shows the new text.
    fun showProgressDialog(res: Int) {
        progressDialog.titleText = getString(res)
        progressDialog.apply {
            show()
        }
    }

    fun hideProgressDialog() {
        // Dismiss errors are printed and ignored, so callers can hide the dialog without guarding
        // against it.
        if (progressDialog.isShowing) {
            try {
                progressDialog.apply {
                    dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showSuccessDialog(subTitle: String) {
        showSuccessDialog("Success", subTitle) { dialog ->
            dialog.cancel()
        }
        hideProgressDialog()
    }

    fun showSuccessDialog(title: String, subTitle: String) {
        showSuccessDialog(title, subTitle) { dialog ->
            dialog.cancel()
        }
        hideProgressDialog()
    }

    fun showErrorDialog(subTitle: String) {
        activity?.createErrorDialog(getString(R.string.error), subTitle)?.show()
        hideProgressDialog()
    }

    fun showErrorDialog(title: String, subTitle: String) {
        activity?.createErrorDialog(title, subTitle)?.show()
        hideProgressDialog()
    }

    fun showErrorDialog(title: Int, subTitle: Int) {
        showErrorDialog(getString(title), getString(subTitle))
    }

    fun showSuccessDialog(title: Int, subTitle: Int) {
        showSuccessDialog(getString(title), getString(subTitle)) { dialog ->
            dialog.cancel()
        }
    }

    fun showWarningDialog(title: String="Warning", subTitle: String) {
        activity?.createWarningDialog(title, subTitle) { dialog ->
            dialog.cancel()
        }?.show()
        hideProgressDialog()
    }

    // The confirm button runs confirmClick, which by default just cancels; with no context every
    // text becomes null.
    fun showInfoDialog(title: Int = R.string.Information, subTitle: Int, confirmClick: (SweetAlertDialog) -> Unit = { dialog -> dialog.cancel() }) {
        val dialog = SweetAlertDialog(context)
            .setTitleText(context?.getString(title))
            .setContentText(context?.getString(subTitle))
            .setConfirmText(context?.getString(R.string.confirm))
            .setConfirmClickListener { sDialog -> confirmClick.invoke(sDialog) }
            .setCancelText(context?.getString(R.string.cancel))

        dialog.show()

    }
    fun showInfoDialog(title: String = "", subTitle: String = ""){
        val dialog = SweetAlertDialog(context)
            .setTitleText(title)
            .setContentText(subTitle)

        dialog.show()

    }
    fun showWarningDialog(
        title: String = "",
        subTitle: String = "",
        cancelable : Boolean = false,
        confirmText: String = "Ok",
        cancelText: String = "Cancel",
        confirmClick: (sDialog: SweetAlertDialog) -> Unit,
        cancelClick: (sDialog: SweetAlertDialog) -> Unit
    ) {
        // Uses context rather than activity; when the fragment is detached x is null and no dialog
        // appears.
        val x = context?.createWarningDialog(
            title,
            subTitle,
            cancelable,
            confirmText,
            cancelText,
            confirmClick,
            cancelClick
        )
        x?.show()
    }
    fun showSuccessDialog(title: String, subTitle: String, confirmClick: (sDialog: SweetAlertDialog) -> Unit = { dialog -> dialog.cancel() }) {
        activity?.createSuccessDialog(title, subTitle, null, confirmClick)?.show()
        hideProgressDialog()
    }



}
