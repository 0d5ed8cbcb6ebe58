/*
 * Holds summary rows for a date range and an optional coach code group.
 */
package com.zennetro.eima.data

import java.util.Date

class TOSummaryReportV2Parent(
    var summaryReports: List<TOSummaryReportV2>,
    val startDate: Date,
    val endDate: Date,
    val coachCodeGroup: TOCoachCodeGroup?
    ) {
    /**
     * Orders rows by coach number, then departure date, then day position, and swaps in a new
     * mutable list.
     */
    fun sortReports() {
        summaryReports = summaryReports.sortedWith(compareBy(
            {it.coachNumber},
            {it.dapartureDate},
            {it.dayPosition}
        )).toMutableList()
    }
    }
