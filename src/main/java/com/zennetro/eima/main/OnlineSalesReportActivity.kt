/*
 * Opens the base activity with OnlineSalesReportFragment in its frame, also titled with the
 * onlineSales string.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class OnlineSalesReportActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(OnlineSalesReportFragment(), getString(R.string.onlineSales))
    }
}
