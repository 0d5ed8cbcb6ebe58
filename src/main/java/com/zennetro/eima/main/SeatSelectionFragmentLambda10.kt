/*
 * Click listener that holds twelve purchase values, including the open dialog. On each click it
 * passes them, with the clicked view, to SeatSelectionFragment.onPurchaseConfirmClick. The
 * Boolean, Double and Int values are fixed when the listener is built, while the Calendars, the
 * request and the views are held by reference.
 */
package com.zennetro.eima.main

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import com.zennetro.eima.data.container.PurchaseTicketRequest
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

class SeatSelectionFragmentLambda10(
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
  		private val dialogInterface: DialogInterface,
  ) : View.OnClickListener {
  	override fun onClick(view: View) {
    // The argument order must match onPurchaseConfirmClick's parameter list, and the clicked view
    // goes last.
    SeatSelectionFragment.onPurchaseConfirmClick(flag,
        layout, fragment, box, amount, amount1, layout1, calendar, calendar1,
        request, number, dialogInterface, view)
  	}
}
