/*
 * Groups an agent's summary rows with that agent's sale, commission and payment totals.
 */
package com.zennetro.eima.data

class TOSummaryParentReport(
    var summaryReports: List<TOSummaryReport>,
    var agentName: String,
    var totalSale: Double,
    var totalCommission: Double,
    var totalPaymentSale: Double
)
