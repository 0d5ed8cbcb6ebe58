/*
 * As a Realm transaction, it loads the offline manifest through ManifestOfflineModePresenter,
 * using the captured string, ints and presenter. As a three-argument callback, it passes its
 * captured list, layout, fragment and dialog, plus the call's dialog, index and text, to
 * onPassengerTypeSelected.
 */
package com.zennetro.eima.main

import com.afollestad.materialdialogs.MaterialDialog
import com.zennetro.eima.main.manifestOfflineMode.ManifestOfflineModePresenter
import com.google.android.material.textfield.TextInputLayout
import io.realm.Realm
import java.io.Serializable
import java.util.ArrayList

// Shared by two callers; the meaning of the captured values depends on which entry point is used.
class SeatSelectionFragmentLambda6(
  private val serializable: Serializable?,
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  ) : (Any?, Any?, Any?) -> Any?, Realm.Transaction {
  override fun execute(realm : Realm) {
  		// On this path serializable must be a String, and first and third must be Int. Any other
  		// type throws ClassCastException.
  		val presenter = second as ManifestOfflineModePresenter?
  		ManifestOfflineModePresenter.loadOfflineManifest(serializable as String?, first as Int?, presenter, third as Int?, realm)
  }

  override fun invoke(p1 : Any?, p2 : Any?, p3 : Any?): Any? {
  		// p2 is cast to a non-null Int, so a null index fails here.
  		return SeatSelectionFragment.onPassengerTypeSelected(serializable as ArrayList<*>?, first as TextInputLayout?, second as SeatSelectionFragment?, third as MaterialDialog?, p1 as MaterialDialog?, p2 as Int, p3 as String?)
  }

}
