/*
 * Shows SettingFragment in the base activity's frame, titled with the settings string.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class SettingActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(SettingFragment(),getString(R.string.settings))
    }
}
