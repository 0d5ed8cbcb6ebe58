/*
 * Opens the base activity with OnlineSalesFragment in its frame, titled with the onlineSales
 * string.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class OnlineSalesActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFrameBase(OnlineSalesFragment(), getString(R.string.onlineSales))
    }
}
