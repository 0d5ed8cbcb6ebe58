package com.zennetro.eima.main

import android.widget.CompoundButton

/**
 * Check-change listener shared across switches; classId picks the handler, and values above 2 take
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
        SeatSelectionFragment.`$r8$lambda$aXZHWM2uDuzT5UN046LlbSqSsbs`(fragment, button, isChecked)
}; 1 -> {
        SeatSelectionFragment.`$r8$lambda$fgb6HoUkBOP_C_u7QkUlvWRVftE`(fragment, button, isChecked)
}; 2 -> {
        SeatSelectionFragment.`$r8$lambda$_PJR9801I8WS9_7m1EzFFeAVxmA`(fragment, button, isChecked)
}; else -> {
        SeatSelectionFragment.`$r8$lambda$T36YctBfM5PuNOF1zasOAxCsyAU`(fragment, button, isChecked)
}; }
  		}
}
