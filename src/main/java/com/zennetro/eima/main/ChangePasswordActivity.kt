/*
 * Hosts the password-change form by placing a ChangePasswordFragment in the base frame, titled
 * with the change-password string.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class ChangePasswordActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = ChangePasswordFragment()
        replaceFrameBase(fragment, getString(R.string.changePassword))
    }
}
