/*
 * Hosts SettlementFragment in the base frame under the settlement title. It also exposes the
 * selected claim detail, which is resolved lazily on first access rather than in onCreate.
 */
package com.zennetro.eima.main.laporanClaim.settlement

import android.os.Bundle
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.main.BaseActivity
import java.io.Serializable

class SettlementActivity : BaseActivity() {
    val claimDetail: Serializable? by lazy(MvpKtActivityLambda0(25, this)) as Lazy<Serializable?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(SettlementFragment(), getString(R.string.settlement))
    }

    companion object {
        /**
         * Returns null when the intent carries no "selectedClaimDetail" extra.
         */
        @JvmStatic fun lazyValue(x: SettlementActivity) = x.intent.getSerializableExtra("selectedClaimDetail")
    }
}
