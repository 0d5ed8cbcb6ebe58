package com.zennetro.eima.main.laporanClaim.settlement

import android.os.Bundle
import com.zennetro.eima.R
import com.zennetro.eima.main.BaseActivity

class SettlementActivity : BaseActivity() {
    /**
     * Read lazily from the launching intent, so it is null until first access and also null if the
     * extra is absent.
     */
    val claimDetail by lazy { intent.getSerializableExtra("selectedClaimDetail") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Title comes from the settlement string resource.
        replaceFrameBase(SettlementFragment(), getString(R.string.settlement))
    }
}
