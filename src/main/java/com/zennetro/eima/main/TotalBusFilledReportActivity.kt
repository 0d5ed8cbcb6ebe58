/*
 * Shows TotalBusFilledReportFragment inside the base activity's frame, using the
 * totalBusFilledReport string resource as its sliding title.
 */
package com.zennetro.eima.main

import android.os.Bundle

import com.zennetro.eima.R

class TotalBusFilledReportActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fr = TotalBusFilledReportFragment()
        val slidingTitle = getString(R.string.totalBusFilledReport)

        replaceFrameBase(fr, slidingTitle)
    }
}
