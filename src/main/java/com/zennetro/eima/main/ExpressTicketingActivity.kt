/*
 * Opens the ticketing fragment in the base frame, with a title chosen by the launch mode.
 */
package com.zennetro.eima.main

import android.os.Bundle

import com.zennetro.eima.R

class ExpressTicketingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mode defaults to 1. Only mode 3 switches to the booking list title, and the fragment
        // stays the same.
        var mode = intent.getIntExtra("mode", 1)
        var title = getString(R.string.searchTrip)
        if (mode == 3) {
            title = getString(R.string.bookingList)
        }
        val frmNew = ExpressTicketingFragment()
        replaceFrameBase(frmNew, title)

    }


}
