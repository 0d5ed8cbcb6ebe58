/*
 * Shows the waybill screen. onCreate places a WayBillFragment, titled with the way-bill string, in
 * the base frame.
 */
package com.zennetro.eima.main.WayBill

import android.os.Bundle
import java.io.Serializable

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.main.BaseActivity

class WayBillActivity : BaseActivity() {

    val listBooking: Serializable? by lazy(MvpKtActivityLambda0(21, this)) as Lazy<Serializable?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.way_bill)
        replaceFrameBase(WayBillFragment(), title)
    }

    companion object {
        /**
         * Returns the intent's "listBookingDetail" serializable extra, or null when the extra is
         * absent.
         */
        @JvmStatic fun lazyValue(x: WayBillActivity) = with(x) {
        intent.getSerializableExtra("listBookingDetail")
    }
    }
}
