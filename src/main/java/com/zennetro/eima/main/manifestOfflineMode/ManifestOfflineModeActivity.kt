/*
 * Shows a ManifestOfflineModeFragment in the base activity's frame when created, titled with the
 * manifest_offline_mode string.
 */
package com.zennetro.eima.main.manifestOfflineMode

import android.os.Bundle

import com.zennetro.eima.R
import com.zennetro.eima.main.BaseActivity

class ManifestOfflineModeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = ManifestOfflineModeFragment()
        replaceFrameBase(fragment, getString(R.string.manifest_offline_mode))
    }
}
