/*
 * Shows the claim detail screen by putting a DetailClaimFragment into the base frame under the
 * detail title. selectedClaimDetails is resolved lazily, on first access.
 */
package com.zennetro.eima.main.laporanClaim.detail

import android.os.Bundle

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.main.BaseActivity

import java.io.Serializable

class DetailClaimActivity : BaseActivity() {


    val selectedClaimDetails: Serializable? by lazy(MvpKtActivityLambda0(24, this)) as Lazy<Serializable?>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val detailClaimFragment = DetailClaimFragment()
        replaceFrameBase(detailClaimFragment, getString(R.string.detail_claim))
    }

    companion object {
        /**
         * Returns the Serializable stored under the "selectedClaimDetail" intent extra, or null
         * when the extra is missing.
         */
        @JvmStatic fun lazyValue(x: DetailClaimActivity) = with(x) {
        intent.getSerializableExtra("selectedClaimDetail")
    }
    }
}
