/*
 * Shows the seat selection screen by placing a SeatSelectionFragment titled with
 * R.string.selectSeat, and keeps the BDB checkbox state.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class SeatSelectionActivity : BaseActivity() {
    /** The multi-seat BDB choice made on the seat screen. */
    var bdbChecked = false
        private set

    /**
     * This is the only way other classes can change bdbChecked, since its setter is private.
     */
    fun setCheckBoxBDB(isChecked: Boolean) {
        bdbChecked = isChecked
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(SeatSelectionFragment(), getString(R.string.selectSeat))
    }
}
