package com.zennetro.eima.main.WayBill

import android.os.Bundle

import com.zennetro.eima.R
import com.zennetro.eima.main.BaseActivity

class WayBillActivity : BaseActivity() {

    /**
     * Read once, on first access. It is null if the starting intent lacks "listBookingDetail".
     */
    val listBooking by lazy {
        intent.getSerializableExtra("listBookingDetail")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.way_bill)
        // The screen content is WayBillFragment, shown under the way_bill title.
        replaceFrameBase(WayBillFragment(), title)
    }
}
