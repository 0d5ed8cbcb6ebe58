/*
 * Hosts the claim list screen by placing a new ClaimListFragment in the base frame, titled with
 * the claim_list string, on each creation.
 */
package com.zennetro.eima.main.laporanClaim

import android.os.Bundle
import com.zennetro.eima.R
import com.zennetro.eima.main.BaseActivity

class ClaimListActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val claimlistFragment = ClaimListFragment()
        val titleFragment = getString(R.string.claim_list)
        replaceFrameBase(claimlistFragment, titleFragment)
    }
}
