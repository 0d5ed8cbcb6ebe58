/*
 * Opens the offline-mode data sync screen by creating a SyncDataOfflineModeFragment and passing
 * it, with its string-resource title, to replaceFrameBase.
 */
package com.zennetro.eima.main.syncDataOfflineMode

import android.os.Bundle

import com.zennetro.eima.R
import com.zennetro.eima.main.BaseActivity

class SyncDataOfflineModeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment = SyncDataOfflineModeFragment()
        val title = getString(R.string.sync_data_offline_mode)
        replaceFrameBase(fragment,title)
    }
}
