/*
 * Opens SalesReportFragment in the base frame, titled with the sales report string.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class SalesReportActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        replaceFrameBase(SalesReportFragment(), getString(R.string.salesReport))
    }
}
