/*
 * On creation, passes a new SummaryReportFragment and the sales-summary title to replaceFrameBase.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class SummaryReportActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(SummaryReportFragment(), getString(R.string.salesSummary))
    }
}
