/*
 * Hosts a new JembatanNusantaraHomeSecondFragment in the base activity's frame, titled with the
 * homePage string resource.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class JembatanNusantaraHomeSecondActivity : BaseActivity()  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        replaceFrameBase(JembatanNusantaraHomeSecondFragment(), getString(R.string.homePage))
    }
}
