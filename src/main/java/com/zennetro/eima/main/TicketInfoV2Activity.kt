/*
 * Shows TicketInfoV2Fragment inside the base activity's frame, using the searchTicket string
 * resource as its sliding title.
 */
package com.zennetro.eima.main

import android.os.Bundle

import com.zennetro.eima.R

class TicketInfoV2Activity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fr = TicketInfoV2Fragment()
        val slidingTitle = getString(R.string.searchTicket)

        replaceFrameBase(fr, slidingTitle)
    }
}
