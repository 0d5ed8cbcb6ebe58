/*
 * Acts as a three-argument callback and as a fragment result listener for SeatSelectionFragment.
 * As a callback, classId picks the handler and the arguments are cast to that handler's types. As
 * a result listener it always calls onSeatResult, whatever classId is.
 */
package com.zennetro.eima.main

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.afollestad.materialdialogs.MaterialDialog

class SeatSelectionFragmentLambda22(
  		private val classId: Int,
  		private val fragment: SeatSelectionFragment,
  ) : (Any?, Any?, Any?) -> Any?, FragmentResultListener {
  override fun invoke(p1 : Any?, p2 : Any?, p3 : Any?): Any? {
  		// Only 0 and 3 have their own branches, so any other id, such as 1 or 2, goes to
  		// onPassengerCountSelected. Arguments of the wrong type throw ClassCastException.
  		return when (classId) {
        0 -> SeatSelectionFragment.onNationalitySelected(fragment, p1 as Int, p2 as String, p3 as String)
        3 -> SeatSelectionFragment.onDateSelected(fragment, p1 as Int, p2 as Int, p3 as Int)
        else -> SeatSelectionFragment.onPassengerCountSelected(fragment, p1 as MaterialDialog?, p2 as Int, p3 as String?)
  		}
  }

	override fun onFragmentResult(requestKey: String, bundle : Bundle) {
    SeatSelectionFragment.onSeatResult(fragment, requestKey, bundle)
	}

}
