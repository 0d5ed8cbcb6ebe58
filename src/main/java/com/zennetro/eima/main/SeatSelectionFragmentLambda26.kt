/*
 * One click listener class serves many buttons. The classId fixed at construction chooses which
 * static SeatSelectionFragment handler receives the fragment and the clicked view.
 */
package com.zennetro.eima.main

import android.view.View

class SeatSelectionFragmentLambda26(
  		private val classId: Int,
  		private val fragment: SeatSelectionFragment,
  ) : View.OnClickListener {
  	override fun onClick(view : View) {
      // Ids 0 through 12 each map to one handler. Any other value, such as 13 or -1, falls through
      // to onSeatPriceLegendClick, so a new handler needs its own branch before else.
      when (classId) {
          0 -> SeatSelectionFragment.onFreeSeatConfirmClick(fragment, view)
          1 -> SeatSelectionFragment.onFreeSeatPurchaseClick(fragment, view)
          2 -> SeatSelectionFragment.onLegendClick(fragment, view)
          3 -> SeatSelectionFragment.onBookingListClick(fragment, view)
          4 -> SeatSelectionFragment.onBlockSeatClick(fragment, view)
          5 -> SeatSelectionFragment.onUnblockSeatClick(fragment, view)
          6 -> SeatSelectionFragment.onPurchaseAllClick(fragment, view)
          7 -> SeatSelectionFragment.onReserveClick(fragment, view)
          8 -> SeatSelectionFragment.onReserveSubmitClick(fragment, view)
          9 -> SeatSelectionFragment.onTransferClick(fragment, view)
          10 -> SeatSelectionFragment.onNationalityClick(fragment, view)
          11 -> SeatSelectionFragment.onDobClick(fragment, view)
          12 -> SeatSelectionFragment.onSeatCountClick(fragment, view)
          else -> SeatSelectionFragment.onSeatPriceLegendClick(fragment, view)
      }
  	}

}
