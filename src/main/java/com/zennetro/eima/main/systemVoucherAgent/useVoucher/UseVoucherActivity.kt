package com.zennetro.eima.main.systemVoucherAgent.useVoucher

import android.os.Bundle
import com.zennetro.eima.R
import com.zennetro.eima.main.BaseActivity
import java.io.Serializable

class UseVoucherActivity : BaseActivity() {

    /**
     * Read from the launching intent on first access; null when the extra is absent.
     */
    val coachSchedule: Serializable? by lazy {
        intent.getSerializableExtra("coachSchedule")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(
            UseVoucherFragment(),
            getString(R.string.voucher_manifest)
        )
    }

}
