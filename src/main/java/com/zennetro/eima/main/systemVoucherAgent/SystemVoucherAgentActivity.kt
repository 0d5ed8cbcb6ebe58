/*
 * Opens the voucher agent screen by creating a SystemVoucherAgentFragment and passing it, with the
 * voucher_agent string title, to replaceFrameBase.
 */
package com.zennetro.eima.main.systemVoucherAgent

import android.os.Bundle

import com.zennetro.eima.R
import com.zennetro.eima.main.BaseActivity

class SystemVoucherAgentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment = SystemVoucherAgentFragment()
        val title = getString(R.string.voucher_agent)
        replaceFrameBase(fragment,title)
    }
}
