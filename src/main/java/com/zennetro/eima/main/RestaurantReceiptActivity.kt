/*
 * Hosts a RestaurantReceiptFragment in the base frame, titled with the restaurant receipt string
 * on creation.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class RestaurantReceiptActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val frag = RestaurantReceiptFragment()
        replaceFrameBase(frag, getString(R.string.restaurantReceipt))
    }
}
