package com.zennetro.eima.main

import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog

/**
 * One class serves several three-argument callbacks; classId picks the target, and each branch
 * casts the arguments to its own types.
 */
class SeatSelectionFragmentLambda22(
  		private val classId: Int,
  		private val fragment: SeatSelectionFragment,
  ) : (Any?, Any?, Any?) -> Any? {
  override fun invoke(p1 : Any?, p2 : Any?, p3 : Any?): Any? {
  		return when (classId) {
        // A wrong classId makes these casts throw ClassCastException at call time, not at
        // construction.
        0 -> SeatSelectionFragment.`$r8$lambda$ybBoIgKuVr5raVsz2_lbZlKUiT4`(fragment, p1 as Int, p2 as String?, p3 as String?)
        2 -> SeatSelectionFragment.`$r8$lambda$q8dtCrby6x2M4eSVuAGq5kddSTc`(fragment, p1 as MaterialDialog?, p2 as Int, p3 as String?)
        3 -> SeatSelectionFragment.`$r8$lambda$6_ltkx38fTXxwsQnidKUrvZrM60`(fragment, p1 as Int, p2 as Int, p3 as Int)
        else -> SeatSelectionFragment.`$r8$lambda$MsyW9mCfHMye0CzVjpar4My6lJc`(fragment, p1 as MaterialDialog?, p2 as Int, p3 as String?)
  		}
  }

	/**
	 * Fragment-result callback sharing this instance; it ignores classId.
	 */
	fun onFragmentResult(bundle : Bundle) {
    SeatSelectionFragment.`$r8$lambda$wA3iikamsCv452NES4q5p7293TU`(fragment, bundle)
	}

}
