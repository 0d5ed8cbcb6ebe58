/*
 * Holds one day's commission, payment, seat count and status in a summary report.
 */
package com.zennetro.eima.data

import java.util.Date

class TOSummaryReport {

    var date: Date = Date()
    var commision = 0.0
    var totalPayment = 0.0
    var totalSeat = 0
    var status = 0

    /**
     * Only status 1 gets a label.
     */
    fun statusInString() : String{
        return if (status == 1) "Done" else ""
    }

}
