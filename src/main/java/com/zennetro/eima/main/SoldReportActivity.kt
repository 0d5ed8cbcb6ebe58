/*
 * Shows the sales report screen. It sets the orientation from the logged-in user's company, then
 * adds a SoldReportFragment titled with the sales report string.
 */
package com.zennetro.eima.main

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.data.TOSalesReport
import com.google.gson.Gson
import com.zennetro.eima.util.*

class SoldReportActivity : BaseActivity() {

    var reportList: MutableList<TOSalesReport> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        val context: Context = EimaApp.context
        val loginUser = getLoginUser(this)
        // Company 304 gets landscape and every other company gets portrait, requested before the
        // base onCreate runs.
        when (loginUser.companyId) {
            304 -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)

        replaceFrameBase(SoldReportFragment(),  getString(R.string.salesReport))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        val dataList = intent?.getStringExtra("dataList")

        // On restore, the list is rebuilt from the intent's "dataList" JSON array, not from the
        // saved bundle.
        reportList = Gson().fromJson(dataList, Array<TOSalesReport>::class.java).toMutableList()

    }

}
