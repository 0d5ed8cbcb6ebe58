/*
 * Opens the detail view of the forward-to-WA report by placing DetailLaporanForwardToWAFragment in
 * the base frame under the detail title.
 */
package com.zennetro.eima.main.laporanForwardToWA.detail

import android.os.Bundle
import com.zennetro.eima.R
import com.zennetro.eima.main.BaseActivity

class DetailLaporanForwardToWAActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(DetailLaporanForwardToWAFragment(), getString(R.string.detailReport))
    }
}
