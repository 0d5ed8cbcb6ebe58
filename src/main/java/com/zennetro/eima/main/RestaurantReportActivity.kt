/*
 * Shows RestaurantReportFragment through replaceFrameBase, passing the restaurantReport string
 * with it.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class RestaurantReportActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    replaceFrameBase(RestaurantReportFragment(), getString(R.string.restaurantReport))
  }
}
