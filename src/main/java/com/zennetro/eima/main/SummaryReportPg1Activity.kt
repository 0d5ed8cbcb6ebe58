/*
 * Hosts SummaryReportPg1Fragment under the sales summary title, opened after a non-empty report
 * loads.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class SummaryReportPg1Activity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(
            SummaryReportPg1Fragment(),
            getString(R.string.salesSummary)
        )
    }
}
