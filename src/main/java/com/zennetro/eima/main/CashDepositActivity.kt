/*
 * Hosts CashDepositFragment. It copies the launching intent's "cashDeposit" string extra into the
 * fragment's arguments, then shows the fragment through replaceFrameBase under the cashDeposit
 * title.
 */
package com.zennetro.eima.main

import android.os.Bundle

import com.zennetro.eima.R

class CashDepositActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = CashDepositFragment().apply {
            arguments = Bundle().apply {
                putString(
                    "cashDeposit", intent.extras!!.getString("cashDeposit", "")
                )
            }
        }
        replaceFrameBase(fragment, getString(R.string.cashDeposit))
    }
}
