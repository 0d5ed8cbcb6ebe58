/*
 * Dialog button listener for block, unblock and transfer confirmations. Based on classId, the
 * single captured value is cast to a PurchaseTicketRequest for 0 and 1, or to a List<TOSeat>
 * otherwise.
 */
package com.zennetro.eima.main

import android.content.DialogInterface
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.data.container.PurchaseTicketRequest

class SeatSelectionFragmentLambda36(
  		private val fragment: SeatSelectionFragment,
  		private val value: Any?,
  		private val classId: Int,
  ) : DialogInterface.OnClickListener {
  override fun onClick(dialogInterface : DialogInterface?, which : Int) {
      // A value of the wrong type fails its cast when the button is clicked, not when the listener
      // is built.
      when (classId) {
          0 -> SeatSelectionFragment.confirmBlockSeat(fragment, value as PurchaseTicketRequest, dialogInterface, which)
          1 -> SeatSelectionFragment.unblockSeatConfirmClick(fragment, value as PurchaseTicketRequest, dialogInterface, which)
          else -> SeatSelectionFragment.confirmInitTransfer(fragment, value as List<TOSeat>, dialogInterface, which)
      }
  }

}
