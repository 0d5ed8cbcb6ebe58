/*
 * Opens a screen that passes ReleasePhysicalTicketFragment and the releasePhysicalTicket caption
 * to replaceFrameBase.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class ReleasePhysicalTicketActivity:BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toFragment= ReleasePhysicalTicketFragment()
        val caption = getString(R.string.releasePhysicalTicket)
        replaceFrameBase(toFragment, caption)
    }
}
