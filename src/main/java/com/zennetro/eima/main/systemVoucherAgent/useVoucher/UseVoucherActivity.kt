/*
 * Hosts UseVoucherFragment in the base frame under the voucher manifest title and exposes a lazily
 * created coachSchedule value.
 */
package com.zennetro.eima.main.systemVoucherAgent.useVoucher

import android.os.Bundle
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.main.BaseActivity
import java.io.Serializable

class UseVoucherActivity : BaseActivity() {

    /**
     * Created on first access, not when the activity is constructed.
     */
    val coachSchedule: Serializable? by lazy(MvpKtActivityLambda0(29, this)) as Lazy<Serializable?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(
            UseVoucherFragment(),
            getString(R.string.voucher_manifest)
        )
    }

    companion object {
        @JvmStatic fun lazyValue(x: UseVoucherActivity) = with(x) {
        // Reads the "coachSchedule" extra from the activity's intent; it is null when the intent
        // carries no such extra.
        intent.getSerializableExtra("coachSchedule")
        }
    }
}
