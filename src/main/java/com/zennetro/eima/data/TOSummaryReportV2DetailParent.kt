/*
 * Pairs one schedule summary with its coach group name and its detail rows.
 */
package com.zennetro.eima.data

class TOSummaryReportV2DetailParent (
    val summaryReports: TOSummaryReportV2,
    val coachGroupName: String,
    val summaryReportV2Details: List<TOSummaryReportV2Detail>
    )
