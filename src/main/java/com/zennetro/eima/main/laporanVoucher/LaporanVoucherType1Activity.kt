/*
 * Shows LaporanVoucherType1Fragment inside the base activity's frame, titled with the
 * laporan_voucher_type_1 string.
 */
package com.zennetro.eima.main.laporanVoucher

import android.os.Bundle
import com.zennetro.eima.R
import com.zennetro.eima.main.BaseActivity

class LaporanVoucherType1Activity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(LaporanVoucherType1Fragment(), getString(R.string.laporan_voucher_type_1))
    }
}
