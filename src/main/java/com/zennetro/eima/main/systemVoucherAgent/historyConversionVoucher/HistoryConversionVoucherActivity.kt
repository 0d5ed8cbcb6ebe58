/*
 * Opens the voucher exchange history screen by creating a HistoryConversionVoucherFragment and
 * passing it, with its string-resource title, to replaceFrameBase.
 */
package com.zennetro.eima.main.systemVoucherAgent.historyConversionVoucher

import android.os.Bundle

import com.zennetro.eima.R
import com.zennetro.eima.main.BaseActivity

class HistoryConversionVoucherActivity : BaseActivity()  {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragment = HistoryConversionVoucherFragment()
        val title = getString(R.string.histori_penukaran_voucher)

        replaceFrameBase(fragment,title)
    }
}
