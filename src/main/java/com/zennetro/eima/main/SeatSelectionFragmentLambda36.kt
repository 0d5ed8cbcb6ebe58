package com.zennetro.eima.main

import android.content.DialogInterface
import com.zennetro.eima.data.container.PurchaseTicketRequest

/**
 * value is typed Any? because its real type depends on classId: a purchase request for 0 and 1, a
 * list otherwise.
 */
class SeatSelectionFragmentLambda36(
  		private val fragment: SeatSelectionFragment,
  		private val value: Any?,
  		private val classId: Int,
  ) : DialogInterface.OnClickListener {
  override fun onClick(dialogInterface : DialogInterface?, which : Int) {
      when (classId) {
          // A mismatched value type fails here as ClassCastException, not when the listener is
          // created.
          0 -> SeatSelectionFragment.`$r8$lambda$G65Qm2tbPWDnvyGkvGYsj58OVos`(fragment, value as PurchaseTicketRequest?, dialogInterface, which)
          1 -> SeatSelectionFragment.`$r8$lambda$RX1hL0SKinGNh8lfDZkadTjLngM`(fragment, value as PurchaseTicketRequest?, dialogInterface, which)
          else -> SeatSelectionFragment.`$r8$lambda$C6sUifDLEc60qHUarzmvKkBwhPA`(fragment, value as List<*>?, dialogInterface, which)
      }
  }

}
