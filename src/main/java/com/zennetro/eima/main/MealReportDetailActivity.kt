/*
 * Hosts the meal report detail fragment under the restaurant report title, reading nothing from
 * the intent.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R

class MealReportDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = MealReportDetailFragment()
        val title  = getString(R.string.restaurantReport)
        replaceFrameBase(fragment,title)
    }
}
