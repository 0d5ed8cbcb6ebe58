/*
 * Opens a PrintTicketFragment set up from the intent's print mode and passenger name and contact,
 * plus the pending print text kept in EbPara.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.PrintMode

class PrintTicketActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra holds the enum ordinal; when it is missing, 0 selects the first constant, and
        // an out-of-range value throws.
        val printMode = PrintMode.values()[intent.getIntExtra(PrintMode::class.simpleName, 0)]
        val title = when (printMode) {
            PrintMode.RESERVE -> getString(R.string.printReservedTicket)
            else -> ""
        }

        val printTicketFragment = PrintTicketFragment()
        printTicketFragment.setParaPrintText(EbPara.tempPrintText, intent.getStringExtra("PAX_NAME") ?: "", intent.getStringExtra("PAX_CONTACT") ?: "")
        // Replaced with an empty list once handed over, so the next screen does not pick up this
        // text.
        EbPara.tempPrintText = arrayListOf()
        replaceFrameBase(printTicketFragment, title!!)
    }
}
