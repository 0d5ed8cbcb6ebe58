/*
 * Hosts a new JembatanNusantaraReportFragment in the base activity's frame, titled with the report
 * string resource.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class JembatanNusantaraReportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        replaceFrameBase(JembatanNusantaraReportFragment(), getString(R.string.report))
    }
}
