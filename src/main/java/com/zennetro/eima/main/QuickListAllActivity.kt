/*
 * Hosts QuickListAllFragment in the base activity's frame, titled with the quick trip search
 * string.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class QuickListAllActivity : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(QuickListAllFragment(), getString(R.string.searchTripQuick))
    }
}
