/*
 * Builds a voucher report table in code rather than from a layout. onCreateView creates an empty
 * TableLayout inside scroll views, and initComponents fills it from the list held on EbPara, so
 * initComponents must run after onCreateView has set table. Every row is plain text cells, so each
 * column is as wide as its widest text.
 */
package com.zennetro.eima.main.laporanVoucher.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatTextView
import com.zennetro.eima.R
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.data.TOVoucherReportSummary
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.dpToPx

/**
 * Shows the voucher report summary stored in EbPara.tempVoucherReportSummaryList as a table, one
 * row per entry, under the title and period of the first entry.
 */
class LaporanVoucherType1ReportFragment : AppFragment() {
    private lateinit var table: TableLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        table = TableLayout(requireContext()).apply { 16.dpToPx(context).let { setPadding(it, it, it, it) } }
        // The horizontal scroll view sits inside the vertical one, so a table wider and taller
        // than the screen can scroll both ways.
        return ScrollView(requireContext()).apply { addView(HorizontalScrollView(context).apply { addView(table) }) }
    }

    override fun initComponents() {
        // filterIsInstance drops entries of any other type. If nothing is left, only the header
        // row is shown, with no title or period.
        val reports = EbPara.tempVoucherReportSummaryList.filterIsInstance<TOVoucherReportSummary>()
        reports.firstOrNull()?.let {
            addRow(it.title)
            addRow("${it.startDate} - ${it.endDate}")
        }
        // The header has eleven labels in the same order as the eleven values of each data row
        // below. The two lists must change together, or values end up under the wrong labels.
        addRow(getString(R.string.agent), getString(R.string.rpt_voucher), getString(R.string.departDate), getString(R.string.rpt_request_value),
            getString(R.string.lbl_voucher_balance), getString(R.string.lbl_cash), getString(R.string.rpt_approved_value), getString(R.string.lbl_cash_remaining),
            getString(R.string.rpt_total_deposited), getString(R.string.rpt_today_sales), getString(R.string.rpt_today_end_sales))
        reports.forEach {
            addRow(it.agent, it.voucher, it.departureDate, it.requestValue, it.voucherBalance, it.cash, it.approvedValue, it.remainingCash,
                it.totalDeposited, it.todaySales, it.todayEndSales)
        }
    }

    override fun initObservation() {
    }

    /**
     * Each string becomes one padded cell in argument order, so the nth argument lands in column n
     * of the table.
     */
    private fun addRow(vararg cells: String) {
        table.addView(TableRow(context).apply {
            cells.forEach { text ->
                addView(AppCompatTextView(context).apply {
                    this.text = text
                    8.dpToPx(context).let { setPadding(it, it, it, it) }
                })
            }
        })
    }
}
