/*
 * On creation, the activity loads an InvoiceDetailFragment through replaceFrameBase, passing the
 * Invoice string resource.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class InvoiceDetailActivity : BaseActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val invoice: InvoiceDetailFragment = InvoiceDetailFragment()
        replaceFrameBase(invoice, getString(R.string.Invoice))
    }
}
