/*
 * Hosts one QrCodeFragment: onCreate runs the base setup first, then builds the fragment and
 * passes it to replaceFrameBase with the qrcode string resource.
 */
package com.zennetro.eima.main.QRCode

import android.content.Intent
import android.os.Bundle
import com.zennetro.eima.R
import com.zennetro.eima.main.BaseActivity

class QrCodeActivity : BaseActivity() {
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
    }

    // region life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val qrCodeFragment = QrCodeFragment()

        replaceFrameBase(qrCodeFragment, getString(R.string.qrcode))
    }
}
