/*
 * Builds SweetAlertDialog progress, error, success and warning dialogs without showing them, so
 * the caller must call show. The Context extensions do the work, and the top-level overloads take
 * the context as an argument and forward to them. Their @JvmName annotations stop clashes where an
 * extension's compiled form, which also takes the Context first, has the same parameters, as with
 * createErrorDialog. In every variant the default confirm action simply dismisses the dialog.
 */
package com.zennetro.eima.util

import android.content.Context
import android.content.DialogInterface
import cn.pedant.SweetAlert.SweetAlertDialog

/** The loading dialog: a spinner with the message, closed only by code. */
fun Context.createProgressDialog(message: String): SweetAlertDialog =
    SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE).apply {
        titleText = message
        setCancelable(false)
    }

/**
 * Takes the message first and the context second, for callers that hold the context as an
 * argument.
 */
@JvmName("createProgressDialogFor")
fun createProgressDialog(message: String, context: Context): SweetAlertDialog = context.createProgressDialog(message)

fun Context.createErrorDialog(
    title: String?,
    subTitle: String?,
    onDismissListener: DialogInterface.OnDismissListener? = null
): SweetAlertDialog = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).apply {
    titleText = title
    contentText = subTitle
    // Only a dismiss listener is set; no confirm action is given here.
    setOnDismissListener(onDismissListener)
}

@JvmName("createErrorDialogFor")
fun createErrorDialog(
    context: Context,
    title: String?,
    subTitle: String?,
    onDismissListener: DialogInterface.OnDismissListener? = null
): SweetAlertDialog = context.createErrorDialog(title, subTitle, onDismissListener)

/**
 * A null confirmText keeps the label the dialog already has. The default confirmClick dismisses
 * the dialog, so a replacement that should close it must call dismiss itself.
 */
fun Context.createSuccessDialog(
    title: String?,
    subTitle: String?,
    confirmText: String? = null,
    confirmClick: (SweetAlertDialog) -> Unit = { it.dismiss() },
    onDismissListener: DialogInterface.OnDismissListener? = null
): SweetAlertDialog = SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).apply {
    titleText = title
    contentText = subTitle
    if (confirmText != null) this.confirmText = confirmText
    // The lambda adapts the Kotlin function to the library's click listener interface.
    setConfirmClickListener { confirmClick(it) }
    setOnDismissListener(onDismissListener)
}

/**
 * Forwards with a null confirmText, so the confirm label stays unchanged.
 */
@JvmName("createSuccessDialogFor")
fun createSuccessDialog(
    context: Context,
    title: String?,
    subTitle: String?,
    confirmClick: (SweetAlertDialog) -> Unit = { it.dismiss() },
    onDismissListener: DialogInterface.OnDismissListener? = null
): SweetAlertDialog = context.createSuccessDialog(title, subTitle, null, confirmClick, onDismissListener)

/**
 * Takes a confirm label but no dismiss listener, and has its own JVM name because its first five
 * parameter types match the previous overload.
 */
@JvmName("createSuccessDialogWithConfirmText")
fun createSuccessDialog(
    context: Context,
    title: String?,
    subTitle: String?,
    confirmText: String?,
    confirmClick: (SweetAlertDialog) -> Unit = { it.dismiss() }
): SweetAlertDialog = context.createSuccessDialog(title, subTitle, confirmText, confirmClick)

/** A warning with one confirm button. */
fun Context.createWarningDialog(
    title: String?,
    subTitle: String?,
    function: (SweetAlertDialog) -> Unit = { it.dismiss() }
): SweetAlertDialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).apply {
    titleText = title
    contentText = subTitle
    // Confirm is the only action here, because no cancel button is turned on.
    setConfirmClickListener { function(it) }
}

/** A warning asking to confirm or cancel; cancelable lets a touch outside close it. */
fun Context.createWarningDialog(
    title: String?,
    subTitle: String?,
    cancelable: Boolean,
    confirmText: String,
    cancelText: String,
    confirmClick: (SweetAlertDialog) -> Unit,
    cancelClick: (SweetAlertDialog) -> Unit
): SweetAlertDialog = createWarningDialog(title, subTitle, confirmClick).apply {
    // Built on the single-button warning, so confirmClick is already wired; this adds the cancel
    // side and the outside-touch rule.
    setCanceledOnTouchOutside(cancelable)
    this.confirmText = confirmText
    this.cancelText = cancelText
    // The cancel button is turned on explicitly here; the single-button variant never calls
    // showCancelButton.
    showCancelButton(true)
    setCancelClickListener { cancelClick(it) }
}

/**
 * A null cancelClick picks the single-button warning and leaves cancelText unused, while any
 * cancelClick, even a no-op, adds the cancel button. By default a touch outside does not close the
 * dialog, and the labels are "Ok" and "Cancel".
 */
@JvmName("createWarningDialogFor")
fun createWarningDialog(
    context: Context,
    title: String?,
    subTitle: String?,
    cancelable: Boolean = false,
    confirmText: String = "Ok",
    cancelText: String = "Cancel",
    confirmClick: (SweetAlertDialog) -> Unit = { it.dismiss() },
    cancelClick: ((SweetAlertDialog) -> Unit)? = null
): SweetAlertDialog = if (cancelClick == null) {
    // The single-button extension takes neither the outside-touch flag nor a confirm label, so
    // both are applied here.
    context.createWarningDialog(title, subTitle, confirmClick).apply {
        setCanceledOnTouchOutside(cancelable)
        this.confirmText = confirmText
    }
} else context.createWarningDialog(title, subTitle, cancelable, confirmText, cancelText, confirmClick, cancelClick)
