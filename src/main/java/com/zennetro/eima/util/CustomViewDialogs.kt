/*
 * Builds and shows AlertDialogs around arbitrary content. Every public showCustomViewAlertDialog
 * overload forwards to showDialog. showDialog turns the content into a View through contentView
 * and adds only the buttons whose string resource is non-zero. The overloads differ only in which
 * buttons they expose and in their defaults: a positive OK button unless told otherwise, and a
 * negative or neutral button only when a resource is passed. The dialog is shown at once and not
 * returned, so callers cannot dismiss it from code.
 */
package com.zennetro.eima.util

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TableRow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.zennetro.eima.R

/** [content] is a View, a ViewBinding, or a list of TableRows laid out in a scrolling table. */
private fun contentView(activity: Activity, content: Any): View = when (content) {
    is View -> content
    is ViewBinding -> content.root
    else -> ScrollView(activity).apply {
        // Content that is neither a View, a ViewBinding nor a List throws ClassCastException
        // below, as does any list element that is not a TableRow.
        addView(TableLayout(activity).apply {
            // The second column both stretches and shrinks, so long values wrap within the dialog
            // instead of widening the table.
            setColumnStretchable(1, true)
            setColumnShrinkable(1, true)
            (content as List<*>).forEach { addView(it as TableRow) }
        })
    }
}

/** Shows an AlertDialog with [content]; a button whose text res is 0 is left out. */
private fun showDialog(
    activity: Activity, title: String, content: Any,
    positiveResId: Int, positiveAction: DialogInterface.OnClickListener?,
    negativeResId: Int = 0, negativeAction: DialogInterface.OnClickListener? = null,
    neutralResId: Int = 0, neutralAction: DialogInterface.OnClickListener? = null,
    onDismissListener: DialogInterface.OnDismissListener? = null
) {
    val builder = AlertDialog.Builder(activity).setTitle(title).setView(contentView(activity, content))
    // A resource id of 0 means no button. A non-zero id with a null listener still shows a button,
    // and a click on it just closes the dialog.
    if (positiveResId != 0) builder.setPositiveButton(positiveResId, positiveAction)
    if (negativeResId != 0) builder.setNegativeButton(negativeResId, negativeAction)
    if (neutralResId != 0) builder.setNeutralButton(neutralResId, neutralAction)
    builder.setOnDismissListener(onDismissListener).show()
}

/**
 * By default the dialog has one OK button that closes it and no negative button.
 */
fun showCustomViewAlertDialog(
    activity: AppCompatActivity, title: String, customView: Any,
    negativeButtonResId: Int = 0, negativeListener: DialogInterface.OnClickListener? = null,
    positiveButtonResId: Int = R.string.ok, positiveListener: DialogInterface.OnClickListener? = null
) = showDialog(activity, title, customView, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener)

/**
 * contentView wraps the rows in a scrolling table, and only a closing OK button is added.
 */
fun showCustomViewAlertDialog(activity: AppCompatActivity, title: String, rows: List<TableRow>) =
    showDialog(activity, title, rows, R.string.ok, null)

/** [okBtnStringRes]/[okAction] make the positive button, [cancelBtnStringRes]/[cancelAction] the negative one. */
fun showCustomViewAlertDialog(
    activity: AppCompatActivity, title: String, view: Any, okBtnStringRes: Int,
    okAction: DialogInterface.OnClickListener?, cancelAction: DialogInterface.OnClickListener? = null,
    cancelBtnStringRes: Int = R.string.cancel
) = showDialog(activity, title, view, okBtnStringRes, okAction, if (cancelAction == null) 0 else cancelBtnStringRes, cancelAction)

/**
 * Offers a neutral button, shown only when neutralBtnText is non-zero, in place of the negative
 * one, plus an optional dismiss listener.
 */
fun AppCompatActivity.showCustomViewAlertDialog(
    title: String, view: Any, neutralBtnText: Int = 0, neutralOnclickListener: DialogInterface.OnClickListener? = null,
    positiveBtnText: Int = R.string.ok, positiveOnClickListener: DialogInterface.OnClickListener? = null,
    onDismissListener: DialogInterface.OnDismissListener? = null
) = showDialog(this, title, view, positiveBtnText, positiveOnClickListener, neutralResId = neutralBtnText,
    neutralAction = neutralOnclickListener, onDismissListener = onDismissListener)

@JvmName("showCustomViewAlertDialogOn")
fun AppCompatActivity.showCustomViewAlertDialog(
    title: String, customView: Any, negativeResId: Int, negativeAction: DialogInterface.OnClickListener?,
    positiveResId: Int, positiveAction: DialogInterface.OnClickListener?
) = showDialog(this, title, customView, positiveResId, positiveAction, negativeResId, negativeAction)
