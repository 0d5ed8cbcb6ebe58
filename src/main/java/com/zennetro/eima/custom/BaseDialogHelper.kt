/*
 * Base for dialog helpers. A subclass supplies a configured builder, and create() applies
 * cancelable, builds the dialog, stores it and clears the window background.
 */
package com.zennetro.eima.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog

abstract class BaseDialogHelper {

    /**
     * Read only inside create(), so it must be set before that call.
     */
    var cancelable: Boolean = true
    var dialog: AlertDialog? = null


    fun create(): AlertDialog {
        val dialogBuilder = getBuilder().apply {
            setCancelable(cancelable)
        }
        dialog = dialogBuilder.create()

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog!!
    }

    abstract fun getBuilder(): AlertDialog.Builder

}
