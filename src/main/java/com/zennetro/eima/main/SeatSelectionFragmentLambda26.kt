package com.zennetro.eima.main

import android.view.View

/**
 * Single click listener for many views; classId chooses the handler, and every value above 12
 * reaches the last branch.
 */
class SeatSelectionFragmentLambda26(
  		private val classId: Int,
  		private val fragment: SeatSelectionFragment,
  ) : View.OnClickListener {
  	override fun onClick(view : View) {
      when (classId) {
          // Adding a case means choosing an unused number, because 13 and up already fall through
          // to the else branch.
          0 -> SeatSelectionFragment.`$r8$lambda$m1hgj2sMRpoNELpOIju_74_8iaM`(fragment, view)
          1 -> SeatSelectionFragment.`$r8$lambda$S_Md1ZT7MIBfuh2ymOO_m3Y6o1w`(fragment, view)
          2 -> SeatSelectionFragment.`$r8$lambda$VHLp2qoamvSbUfnJcj4VSOGJv9E`(fragment, view)
          3 -> SeatSelectionFragment.`$r8$lambda$aOxsJW4_LdYUmt9yaDaeG0bX2pk`(fragment, view)
          4 -> SeatSelectionFragment.`$r8$lambda$NJKgf6GqeNgrjqsWeD25L5FNxjM`(fragment, view)
          5 -> SeatSelectionFragment.`$r8$lambda$deJ_CIOkoPHyVl0jKdik6302sME`(fragment, view)
          6 -> SeatSelectionFragment.`$r8$lambda$ak2C5x7EmJcQJ_5U43mQqyE8hmc`(fragment, view)
          7 -> SeatSelectionFragment.`$r8$lambda$X2xfEKoBQ9hjciq8oe8o9ytjv04`(fragment, view)
          8 -> SeatSelectionFragment.`$r8$lambda$IMw9VopYMiXwcaeaXTjEMufRIx8`(fragment, view)
          9 -> SeatSelectionFragment.`$r8$lambda$nkSKc4o1svb8wxN5leugZUpKWLg`(fragment, view)
          10 -> SeatSelectionFragment.`$r8$lambda$dr3UsqKHzHij75_9fWP1fdlTlrU`(fragment, view)
          11 -> SeatSelectionFragment.`$r8$lambda$kN758DCMuQm_0XkN2gB_ybUeomI`(fragment, view)
          12 -> SeatSelectionFragment.`$r8$lambda$5Sp88zV9uqFaeVjGrsnOnCXs9V8`(fragment, view)
          else -> SeatSelectionFragment.`$r8$lambda$6ODh84LFV6uXG7Zwx3q90qKPM5w`(fragment, view)
      }
  	}

}
