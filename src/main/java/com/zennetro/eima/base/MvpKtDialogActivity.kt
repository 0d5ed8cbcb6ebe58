/*
 * Adds SweetAlert dialogs to the MVP activity base, keeping one progress dialog that onCreate
 * builds and later calls reuse. The success, error and two-argument warning methods show a dialog
 * built by the util helpers, then close any open progress dialog, so an answer replaces the
 * loading state. The progress members rely on onCreate having run first.
 */
package com.zennetro.eima.base

import android.content.DialogInterface
import android.os.Bundle

import androidx.annotation.StringRes

import cn.pedant.SweetAlert.SweetAlertDialog

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.util.*

abstract class MvpKtDialogActivity<P> : MvpKtActivity<P>() {

    // Using this before onCreate assigns it throws UninitializedPropertyAccessException, since it
    // is lateinit.
    lateinit var progressDialog: SweetAlertDialog

    // The dialog is shown first and the progress dialog hidden after, so the screen never goes
    // blank between them.
    fun showSuccessDialog(title: String, subTitle: String, confirmClick: (SweetAlertDialog) -> Unit = {}) =
        createSuccessDialog(title = title, subTitle = subTitle, confirmClick = confirmClick).show()
            .also { hideProgressDialog() }

    // Dismissing only while showing makes repeat calls harmless.
    fun hideProgressDialog() {
        if (progressDialog.isShowing) progressDialog.dismiss()
    }

    fun showWarningDialog(
        title: String = "Warning",
        subTitle: String
    ) = createWarningDialog(title = title, subTitle = subTitle, function = {}).show()
        .also { hideProgressDialog() }

    fun showErrorDialog(title: String, subTitle: String) = createErrorDialog(title, subTitle).show()
        .also { hideProgressDialog() }

    // A call with just two strings goes to the overload above, because Kotlin prefers the
    // candidate that needs no default arguments, so this one runs only when a listener is passed.
    fun showErrorDialog(title: String, subTitle: String, listener: DialogInterface.OnDismissListener? = null) =
        createErrorDialog(title = title, subTitle = subTitle, onDismissListener = listener).show()
            .also { hideProgressDialog() }

    fun showErrorDialog(@StringRes title: Int, @StringRes subTitle: Int) =
        showErrorDialog(getString(title), getString(subTitle))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loading = getString(R.string.LOADING)
        progressDialog = createProgressDialog(loading)
    }

    // The same dialog is retitled each time, so the latest message replaces the loading text set
    // in onCreate.
    fun showProgressDialog(msg: Int) {
        progressDialog.titleText = getString(msg)
        progressDialog.show()
    }

    /**
     * Built on this activity, and unlike the other show
     * methods it leaves any progress dialog open.
     */
    fun showInfoDialog(title: String = "", subTitle: String = "") =
        SweetAlertDialog(this).apply {
            titleText = title
            contentText = subTitle
        }.show()

    // Its text comes from the application context, not this activity, and it leaves any progress
    // dialog open.
    fun showInfoDialog(
        @StringRes title: Int = R.string.Information,
        @StringRes subTitle: Int,
        confirmClick: (SweetAlertDialog) -> Unit = {}
    ) =
        SweetAlertDialog(this).apply {
            titleText = EimaApp.context.getString(title)
            contentText = EimaApp.context.getString(subTitle)
            confirmText = EimaApp.context.getString(R.string.confirm)
            setConfirmClickListener {
                confirmClick(it)
            }
            cancelText = EimaApp.context.getString(R.string.cancel)
        }.show()

    fun showSuccessDialog(@StringRes title: Int, @StringRes subTitle: Int) =
        showSuccessDialog(getString(title), getString(subTitle))

    fun showSuccessDialog(
        title: String,
        subTitle: String,
        confirmText: String,
        confirmClick: (SweetAlertDialog) -> Unit = {}
    ) =
        createSuccessDialog(title = title, subTitle = subTitle, confirmText = confirmText, confirmClick = confirmClick)
            .show().also {
                hideProgressDialog()
            }

    // Unlike the overload above, this one leaves the progress dialog open.
    fun showWarningDialog(
        title: String = "",
        subTitle: String = "",
        cancelableOnTouchOutside: Boolean = false,
        confirmText: String = "Ok",
        cancelText: String = "Cancel",
        confirmClick: (SweetAlertDialog) -> Unit,
        cancelClick: (SweetAlertDialog) -> Unit
    ) = createWarningDialog(
        title, subTitle, cancelableOnTouchOutside, confirmText,
        cancelText, confirmClick, cancelClick
    ).show()

}
