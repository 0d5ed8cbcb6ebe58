/*
 * Opens the forward-to-WA usage report screen by placing LaporanForwardToWAFragment in the base
 * frame with its report title.
 */
package com.zennetro.eima.main.laporanForwardToWA

import android.os.Bundle
import com.zennetro.eima.R
import com.zennetro.eima.main.BaseActivity

class LaporanForwardToWAActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(LaporanForwardToWAFragment(), getString(R.string.laporan_penggunaan_forward_to_wa))
    }
}
