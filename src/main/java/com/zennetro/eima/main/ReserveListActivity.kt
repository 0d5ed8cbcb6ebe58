/*
 * Hosts a ReserveListFragment in the base frame, titled with the reserveList string.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class ReserveListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        replaceFrameBase(ReserveListFragment(), getString(R.string.reserveList))
    }
}
