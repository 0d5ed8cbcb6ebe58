package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class QuickListByTimeActivity : BaseActivity() {
    /**
     * Hosts the quick trip by time page inside the base frame.
     */
    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        // load the quick trip by time fragment
        replaceFrameBase(QuickListByTimeFragment(), getString(R.string.searchTripQuick))
    }
}
