/*
 * Shows SummaryReportPg2Fragment in the base frame on creation, with the sales summary string as
 * its title.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class SummaryReportPg2Activity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        replaceFrameBase(SummaryReportPg2Fragment(), getString(R.string.salesSummary))
    }
}
