/*
 * Hosts a single LaporanVoucherType1ReportFragment in the base activity's frame, titled with the
 * laporan_voucher_type_1 string when the activity is created.
 */
package com.zennetro.eima.main.laporanVoucher.report

import android.os.Bundle

import com.zennetro.eima.R
import com.zennetro.eima.main.BaseActivity

class LaporanVoucherType1ReportActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = LaporanVoucherType1ReportFragment()
        replaceFrameBase(fragment, getString(R.string.laporan_voucher_type_1))
    }
}
