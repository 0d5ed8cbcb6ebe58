/*
 * Hosts an OfflineModeSellingTicketFragment in the base activity's frame, titled with the
 * offline_mode_selling_ticket string on creation.
 */
package com.zennetro.eima.main.offlineModeSellingTicket

import android.os.Bundle

import com.zennetro.eima.R
import com.zennetro.eima.main.BaseActivity

class OfflineModeSellingTicketActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = OfflineModeSellingTicketFragment()
        replaceFrameBase(fragment, getString(R.string.offline_mode_selling_ticket))
    }

}
