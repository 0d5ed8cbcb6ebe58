/*
 * Shows the report screen by inflating the fragment_report layout into the container the host
 * supplies, and exposes loadedReport so callers can pass summary reports, a start and end date,
 * and a branch-loading flag.
 */
package com.zennetro.eima.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennetro.eima.R
import com.zennetro.eima.base.BaseKtFragment
import com.zennetro.eima.data.TOSummaryParentReport
import java.util.Date

class ReportFragment : BaseKtFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the inflated view to the fragment machinery, which adds
        // it to the container itself.
        return inflater.inflate(R.layout.fragment_report, container, false)
    }

    fun loadedReport(
        summaryParentReports: List<TOSummaryParentReport>,
        startDate: Date,
        endDate: Date,
        loadByBranchSf: Boolean
    ) {

    }

}
