/*
 * Opens the report screen, titled as a claim report when the logged-in user's company id is 304,
 * otherwise as a plain report.
 */
package com.zennetro.eima.main

import android.os.Bundle

import com.zennetro.eima.R

import com.zennetro.eima.util.getLoginUser

class ReportActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val title = if (applicationContext.getLoginUser().companyId == 304) getString(R.string.report_claim) else getString(R.string.report)
        super.onCreate(savedInstanceState)
        replaceFrameBase(ReportFragmentV2(), title)
    }
}
