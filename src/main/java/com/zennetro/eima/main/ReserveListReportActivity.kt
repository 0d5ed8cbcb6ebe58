/*
 * Hosts a ReserveListReportFragment in the base frame, using the same reserveList title as the
 * reserve list screen.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class ReserveListReportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        replaceFrameBase(ReserveListReportFragment(), getString(R.string.reserveList))
    }
}
