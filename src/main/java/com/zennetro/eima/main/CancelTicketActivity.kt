/*
 * Opens CancelTicketFragment in the base frame, titled with the cancel ticket string.
 */
package com.zennetro.eima.main

import android.os.Bundle

import com.zennetro.eima.R

class CancelTicketActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(CancelTicketFragment(),getString(R.string.cancelTicket))
    }
}
