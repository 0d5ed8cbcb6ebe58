/*
 * Takes a snapshot of the shared summary list on construction and empties the shared list.
 * initView then walks the snapshot and asks the fragment for one table (company 304) or one agent
 * card per entry. It uses the same branch-name and number formatting as
 * SoldReportFragment.initComponents.
 */
package com.zennetro.eima.main

import android.content.Context
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.iclass.view.SoldReportView
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.*
import java.util.Date

class SoldReportPresenter(view: SoldReportView, val startDate: Date?, val endDate: Date?) : MvpKtPresenter<SoldReportView>(view) {
    /**
     * This is declared above init, so the copy is taken before the clear; anything that copies
     * EbPara.tempSummaryParentReports after this presenter is built gets an empty list.
     */
    private val summaryParentReports = EbPara.tempSummaryParentReports.toMutableList()
    init {
        EbPara.tempSummaryParentReports.clear()
    }
    fun initView(context: Context, isOngoingReport: Boolean) {
        val company = EimaApp.context
        val companyId = getLoginUser(context).companyId
        // startDate must be non-null; endDate is needed only when isOngoingReport is false, and
        // otherwise the end label takes its place.
        val start = formatString(startDate!!, "dd/MM/yyyy")
        val end = if (isOngoingReport) context.getString(R.string.end) else formatString(endDate!!, "dd/MM/yyyy")
        val user = getLoginUser(context)

        summaryParentReports.forEachIndexed{ index, toSummaryParentReport ->
            val branchName = when (index) {
                0 -> user.branchAddress
                else -> "-"
            }

            val totalSale = toSummaryParentReport.totalSale
            val totalCommission = toSummaryParentReport.totalCommission
            val totalPaymentSale = toSummaryParentReport.totalPaymentSale

            val appContext = EimaApp.context
            val CompanyId = getLoginUser(context).companyId
            // The cast to SoldReportFragment? throws for a non-null view of another type and skips
            // the call when the view is null.
            when (CompanyId) {
                304 -> { // this company uses the table report
                    (view as SoldReportFragment?)?.addDataReportTable()
                }
                else -> {
                    (view as SoldReportFragment?)?.addNewAgentReport(
                        summaryReports = toSummaryParentReport.summaryReports,
                        companyId = companyId,
                        showSalesDetail = true,
                        period = "",
                        userName = toSummaryParentReport.agentName,
                        branchName = branchName,
                        sales = String.format("%,.0f", totalSale),
                        commissions = String.format("%,.0f", totalCommission),
                        paymentSales = String.format("%,.0f", totalPaymentSale)
                    )
                }
            }
        }
    }
}
