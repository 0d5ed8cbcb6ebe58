/*
 * Opens BranchDailySalesFragment in the base frame, titled with the branch daily sales report
 * string.
 */
package com.zennetro.eima.main

import android.os.Bundle

import com.zennetro.eima.R

class BranchDailySalesActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(BranchDailySalesFragment(),getString(R.string.branchDailySalesReport))
    }
}
