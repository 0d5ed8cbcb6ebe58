/*
 * Opens SwapTransferSeatReportFragment in the base frame, using the SwapTransferSeatReport string
 * as its title.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class SwapTransferSeatReportActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val reportSeatReport = SwapTransferSeatReportFragment()
        val label = getString(R.string.SwapTransferSeatReport)
        replaceFrameBase(reportSeatReport, label)
    }
}
