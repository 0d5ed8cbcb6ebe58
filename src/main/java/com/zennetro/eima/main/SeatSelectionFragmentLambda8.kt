package com.zennetro.eima.main

import android.widget.CompoundButton

/**
 * Check-change listener shared across switches; classId picks the handler, and values above 1 take
 * the last one.
 */
class SeatSelectionFragmentLambda8(
  		private val classId: Int,
  		private val fragment: SeatSelectionFragment,
  ) : CompoundButton.OnCheckedChangeListener {
  		override fun onCheckedChanged(button : CompoundButton, isChecked : Boolean) {
  			when (classId) {
        0 -> {
        // The button is passed through so one handler can tell which control changed.
        SeatSelectionFragment.onFreeSeatBdbChecked(fragment, button, isChecked)
}; 1 -> {
        SeatSelectionFragment.onMultiSeatBdbChecked(fragment, button, isChecked)
}; else -> {
        SeatSelectionFragment.onGroupTicketChecked(fragment, button, isChecked)
}; }
  		}
}
