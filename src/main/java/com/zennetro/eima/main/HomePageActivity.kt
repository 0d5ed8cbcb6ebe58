/*
 * On creation, the activity shows a JembatanNusantaraHomeFragment through replaceFrameBase,
 * passing the homePage string resource.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class HomePageActivity : BaseActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val frag: JembatanNusantaraHomeFragment = JembatanNusantaraHomeFragment()

        replaceFrameBase(frag, getString(R.string.homePage))
    }
}
