/*
 * Picks which meal screen to host from the intent's "type" extra. A value of 1 opens the receipt;
 * any other value, or a missing extra, opens the report.
 */
package com.zennetro.eima.main

import android.content.Intent
import android.os.Bundle
import com.zennetro.eima.R
import com.zennetro.eima.util.EbPara

class MealReportActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent : Intent? = intent
        val extra : Bundle? = intent?.extras
        // type is null when there is no intent or no extras, and 0 when the key is absent, so both
        // cases fall through to the report.
        val type = if(extra != null && intent !=null) extra.getInt("type",0) else null
        if(type !=null && type==1) {
            val printTicketFragment = MealReceiptFragment()
            val printTextList = EbPara.tempPrintText
            // The shared temporary text is cleared right after being read, so a later launch does
            // not show the same receipt lines again.
            EbPara.tempPrintText = arrayListOf()
            printTicketFragment.setParaPrintText(printTextList)
            val title  = getString(R.string.restaurantReceipt)
            replaceFrameBase(printTicketFragment,title)
        } else {
            val mealReportFragment = MealReportFragment()
            val title  = getString(R.string.restaurantReport)
            replaceFrameBase(mealReportFragment,title)
        }
    }
}
