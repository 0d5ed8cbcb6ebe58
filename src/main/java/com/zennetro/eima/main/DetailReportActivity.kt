/*
 * Hosts the detail report screen by placing a DetailReportFragment in the base frame, titled with
 * the detail-report string.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class DetailReportActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = DetailReportFragment()
        replaceFrameBase(fragment, getString(R.string.detailReport))
    }
}
