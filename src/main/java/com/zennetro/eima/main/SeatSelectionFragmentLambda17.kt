/*
 * Dialog show listener holding the same purchase values as the confirm click listener, except the
 * dialog, which it receives only when the dialog appears. It then passes everything to
 * SeatSelectionFragment.setupPurchaseConfirmButton, so the button is wired against a dialog that
 * is already shown.
 */
package com.zennetro.eima.main

import android.content.DialogInterface
import android.widget.CheckBox
import com.zennetro.eima.data.container.PurchaseTicketRequest
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

class SeatSelectionFragmentLambda17(
  		private val flag: Boolean,
  		private val `layout`: TextInputLayout,
  		private val fragment: SeatSelectionFragment,
  		private val box: CheckBox,
  		private val amount: Double,
  		private val amount1: Double,
  		private val `layout1`: TextInputLayout,
  		private val calendar: Calendar,
  		private val calendar1: Calendar,
  		private val request: PurchaseTicketRequest,
  		private val number: Int,
  ) : DialogInterface.OnShowListener {
  	override fun onShow(dialogInterface: DialogInterface) {
    SeatSelectionFragment.setupPurchaseConfirmButton(flag, layout,
        fragment, box, amount, amount1, layout1, calendar, calendar1, request,
        number, dialogInterface)
  	}
}
