/*
 * Shows a sold-tickets report whose layout depends on the logged-in user's company id.
 * onCreateView inflates the binding, and onViewCreated picks the title, the note and which of the
 * two report containers is visible. initComponents then fills the visible container, so it needs
 * the binding to exist first. For company 304 the table gets a FamilyNexusAdapter built from
 * EbPara.tempSalesReports, with agent and super-CS totals above it; every other company gets one
 * CustomReportView card per entry copied from EbPara.tempSummaryParentReports. The adapter lays
 * the sales out as a fixed-header grid in which row −1 and column −1 are the frozen headers and
 * group rows sit between data rows.
 */
package com.zennetro.eima.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.custom.CustomReportView
import com.zennetro.eima.data.TOSalesReport
import com.zennetro.eima.data.TOSummaryReport
import com.zennetro.eima.databinding.FragmentSoldreportBinding
import com.zennetro.eima.util.EbPara
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter
import com.zennetro.eima.util.*
import kotlin.math.roundToInt

class SoldReportFragment : AppFragment() {

    /**
     * Set in onCreateView; every method below writes to it, so none of them may run before
     * inflation.
     */
    lateinit var bindingSoldReport: FragmentSoldreportBinding
    /**
     * Copied when the fragment is constructed, so later changes to the shared list are not seen;
     * if a SoldReportPresenter was constructed earlier, the shared list was already cleared and
     * this copy is empty.
     */
    private val summaryParentReports = EbPara.tempSummaryParentReports.toMutableList()
    override fun initComponents() {
        val company = EimaApp.context
        val companyId = getLoginUser(context!!).companyId
        val user = getLoginUser(context!!)
        // Adds one report per summary entry; with an empty snapshot nothing is added.
        summaryParentReports.forEachIndexed{index, toSummaryParentReport ->
            val branchName = when (index) {
                // Only the first entry shows the user's branch address, and every later one shows
                // "-".
                0 -> user.branchAddress
                else -> "-"
            }

            val totalSale = toSummaryParentReport.totalSale
            val totalCommission = toSummaryParentReport.totalCommission
            val totalPaymentSale = toSummaryParentReport.totalPaymentSale
            val appContext = EimaApp.context
            val CompanyId = getLoginUser(context!!).companyId
            // Company 304 builds the table from EbPara.tempSalesReports rather than from this
            // entry, matching the table container that onViewCreated shows for that id; the table
            // is rebuilt once per entry.
            when (CompanyId) {
                304 -> { // this company uses the table report
                    addDataReportTable()
                }
                else -> {
                    // Totals use "%,.0f", which means grouping separators and rounding to a whole
                    // number; for example, 1234567.6 becomes "1,234,568" in an English locale.
                    addNewAgentReport(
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

    override fun initObservation() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        bindingSoldReport =
            FragmentSoldreportBinding.inflate(inflater, container)
        return bindingSoldReport.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing extra counts as false, so the default title stays.
        if (activity!!.intent.getBooleanExtra("ongoingreport", false)) {
            (activity as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.OngoingSales))
            bindingSoldReport.viewTitleText.text = getString(R.string.OngoingSales)
        }

        // company-specific title and note
        val context2 = requireContext()
        val companyId2 = getLoginUser(context2).companyId
        // For company 3798 the typeSales extra switches the title to the online or offline text;
        // any other value or a missing extra leaves the title set above.
        if (companyId2 == 3798) {
            activity?.intent?.getStringExtra("typeSales")?.let {
                if (it == "Online") {
                    bindingSoldReport.viewTitleText.text = getString(R.string.laporan_penjualan_online)
                }
                else if (it == "Offline") {
                    bindingSoldReport.viewTitleText.text = getString(R.string.laporan_penjualan_offline)
                }
            }
        }
        if (companyId2 == 3798) bindingSoldReport.viewNote.visibility = View.VISIBLE
        else bindingSoldReport.viewNote.visibility = View.GONE

        val context3 = requireContext()
        val Cid = getLoginUser(context3).companyId
        // This 304 check must agree with the branch in initComponents, which fills only the
        // matching kind of report; exactly one of the two containers is visible.
        if (Cid == 304) {
            bindingSoldReport.linearLayoutReportNormal.visibility = View.GONE
            bindingSoldReport.linearLayoutReportTable.visibility = View.VISIBLE
        } else {
            bindingSoldReport.linearLayoutReportNormal.visibility = View.VISIBLE
            bindingSoldReport.linearLayoutReportTable.visibility = View.GONE
        }
    }

    /**
     * Coordinates follow the fixed-header table: column −1 is the frozen first column and row −1
     * the frozen header row, so body columns start at 0 and per-column arrays are read at column +
     * 1. Each group (NexusTypes) takes one section row followed by its items.
     */
    inner class FamilyNexusAdapter(context: Context, private val reportList: List<TOSalesReport>) : BaseTableAdapter() {

        /**
         * Both this and widths are set in init; widths holds one dp value per header.
         */
        private var density: Float
        private val widths: IntArray
        /**
         * Groups in display order; init adds exactly one, with an empty name.
         */
        private val familys = mutableListOf<NexusTypes>()
        /**
         * Holds the source reports in the same order as the rows built from them.
         */
        private val rowValueReferences = mutableListOf<TOSalesReport>()

        /**
         * headers[0] is shown in the frozen column −1, so the 10 headers give 9 scrolling columns.
         */
        override fun getColumnCount(): Int {
            return headers.size - 1
        }

        /**
         * Each group adds one section row plus its items; with the single group of n reports the
         * count is n + 1, and row 0 is the section row.
         */
        override fun getRowCount(): Int {
            var rows = 0
            for (f in familys) {
                rows += f.size() + 1
            }
            return rows
        }

        /**
         * This must equal the number of distinct types getItemViewType returns, 0 to 4.
         */
        override fun getViewTypeCount(): Int {
            return 5
        }

        /**
         * The checks run in this order so that a section row is type 4 even in column −1.
         */
        override fun getItemViewType(row: Int, column: Int): Int {
            // 0: top-left header
            // 1: col header
            // 2: body first column
            // 3: body all column
            // 4: family section view
            return if (row == -1 && column == -1) {
                0
            } else if (row == -1) {
                1
            } else if (isFamily(row)) {
                4
            } else if (column == -1) {
                2
            } else {
                3
            }
        }

        override fun getView(row: Int, column: Int, convertView: View?, parent: ViewGroup): View {
            val type = getItemViewType(row, column)
            return when (type) {
                0 -> getFirstHeader(row, column, convertView, parent)
                1 -> getHeader(row, column, convertView, parent)
                2 -> getFirstBody(row, column, convertView, parent)
                3 -> getBody(row, column, convertView, parent)
                4 -> getFamilyView(row, column, convertView, parent)
                else -> throw RuntimeException("wtf?")
            }
        }

        /**
         * widths[0] belongs to column −1; for example, at density 2.0 that column is 160 × 2 = 320
         * px.
         */
        override fun getWidth(column: Int): Int {
            return (widths[column + 1] * density).roundToInt()
        }

        override fun getHeight(row: Int): Int {
            // Header and section rows are 35 dp and item rows 55 dp; at density 1.5 these round to
            // 53 and 83 px.
            val baseHeight = if (row == -1 || isFamily(row)) 35 else 55
            return (baseHeight * density).roundToInt()
        }

        private fun setBackgroundColor(row: Int, view: View) {
            // The stripe alternates by overall row number, section rows included, so the first
            // item, row 1, gets bg_table_color2.
            val bgRes = if (row % 2 == 0)
                R.drawable.bg_table_color1
            else R.drawable.bg_table_color2
            view.setBackgroundResource(bgRes)
        }

        /**
         * Reuses convertView when given, otherwise inflates item_table; it shows data[column + 1]
         * because data[0] belongs to column −1.
         */
        private fun getBody(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_table, parent, false)
            }
            setBackgroundColor(row, view!!)
            val textView = view.findViewById<View>(android.R.id.text1) as TextView
            textView.text = getDevice(row).data[column + 1]
            return view
        }

        /**
         * Used only for the frozen column, where column is −1, so it shows data[0], the formatted
         * departure date.
         */
        private fun getFirstBody(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_table_first, parent, false)
            }
            setBackgroundColor(row, view!!)
            val textView = view.findViewById<View>(android.R.id.text1) as TextView
            textView.text = getDevice(row).data[column + 1]
            return view
        }

        /**
         * For a section row the group name appears only in column −1 and every other cell is
         * blank; no stripe background is set.
         */
        private fun getFamilyView(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_table_family, parent, false)
            }
            val family = if (column == -1) getFamily(row).name else ""
            val textView = view!!.findViewById<View>(android.R.id.text1) as TextView
            textView.text = family
            return view
        }

        /**
         * Subtracts each group's span (items plus its section row) until the remainder is zero or
         * below, and landing exactly on zero means the row starts a group. For one group of 3
         * items, row 0 gives true, and row 2 gives 2 − 4 = −2, so false. It expects a row the
         * table has; larger rows can index past familys.
         */
        private fun isFamily(row: Int): Boolean {
            var overallRow = row
            var fi = 0
            while (overallRow > 0) {
                overallRow -= familys[fi].size() + 1
                fi++
            }
            return overallRow == 0
        }

        /**
         * Subtracts while the remainder is not negative, then steps back one group, ending at the
         * group whose span contains row. For sizes [3], row 2 leaves −2 with fi 1, and fi is then
         * moved back to 0.
         */
        private fun getFamily(row: Int): NexusTypes {
            var overallRow = row
            var fi = 0
            while (overallRow >= 0) {
                overallRow -= familys[fi].size() + 1
                fi++
            }
            fi--
            return familys[fi]
        }

        /**
         * Uses the same walk as getFamily, and adding the group size to the negative remainder
         * gives the item index. For a group of 3, row 1 gives 1 − 4 = −3, which is item 0, and row
         * 3 gives −1, which is item 2. It is only for item rows, since a section row would give
         * index −1.
         */
        private fun getDevice(row: Int): Nexus {
            var overallRow = row
            var fi = 0
            while (overallRow >= 0) {
                overallRow -= familys[fi].size() + 1
                fi++
            }
            fi--

            val offset = familys[fi].size()
            return familys[fi].get(overallRow + offset)
        }

        /**
         * Ten titles in the same order as Nexus.data and widths, with headers[0] labelling the
         * frozen column. It is declared above the init block, so it is filled before init runs.
         */
        private val headers = arrayOf(
            getString(R.string.departure_date_CID1359),
            getString(R.string.CoachCode),
            context.getString(R.string.ODNumber),
            getString(R.string.name),
            getString(R.string.contact),
            getString(R.string.seat),
            getString(R.string.berangkat),
            getString(R.string.destination),
            getString(R.string.price),
            getString(R.string.agent)
        );

        /**
         * The top-left cell always shows headers[0].
         */
        private fun getFirstHeader(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_table_header_first, parent, false)
            }
            val tvTemp = view!!.findViewById<TextView>(android.R.id.text1)
            tvTemp.text = headers[0]

            return view
        }

        /**
         * Column c shows headers[c + 1].
         */
        private fun getHeader(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_table_header, parent, false)
            }
            val tvTemp = view!!.findViewById<TextView>(android.R.id.text1)
            tvTemp.text = headers[column + 1]

            return view
        }

        /**
         * One table row as ten display strings, ordered to match headers.
         */
        inner class Nexus(departureDate: String, coachCode: String, orderNumber: String, name: String, contact: String,
                          seat: String, departLocation: String, destination: String, ticketPrice: String, userID: String) {
            val data = arrayOf(departureDate, coachCode, orderNumber, name, contact, seat, departLocation, destination, ticketPrice, userID)
        }

        /**
         * A named group of rows; its name is shown in the group's section row.
         */
        inner class NexusTypes(val name: String) {
            var list: List<Nexus> = emptyList()

            fun size(): Int {
                return list.size
            }

            operator fun get(i: Int): Nexus {
                return list[i]
            }
        }

        /**
         * Builds a single group with an empty name, so one blank section row sits above all sales,
         * which keep the order of reportList.
         */
        init {
            // These are dp values, multiplied by density in getWidth.
            widths = intArrayOf(160 , 150, 100, 120, 140, 90, 130, 150, 150, 150)
            density = context.resources.displayMetrics.density
            val reportTypes = NexusTypes("")
            // Each report becomes one row: the date is formatted with the 12-hour pattern
            // "dd/MM/yyyy hh:mm a", the price goes through formatCurrency, and the other fields
            // are copied as they are.
            val list = reportList.map { report ->
                rowValueReferences.add(report)
                Nexus(
                    departureDate = formatString(report.departureDateTime, "dd/MM/yyyy hh:mm a"),
                    coachCode = report.coachCode,
                    orderNumber = report.odNumber,
                    name = report.customerName,
                    contact = report.customerContact,
                    seat = report.seatNumber,
                    departLocation = report.fromSubPlaceName,
                    destination = report.toSubPlaceName,
                    ticketPrice = formatCurrency(report.ticketPrice),
                    userID = report.soldBy
                )
            }
            reportTypes.list = list
            familys.add(reportTypes)
        }
    }


    /**
     * Each sale counts toward exactly one total: a soldBy that contains "supercs" (case-sensitive)
     * goes to the super-CS total, and every other sale goes to the agent total.
     */
    fun addDataReportTable() {
        val dapatkanData = EbPara.tempSalesReports
        val hasilagen = dapatkanData
            .filter { !it.soldBy.contains("supercs") }
            .sumOf { it.ticketPrice }

        val hasilsupercs = dapatkanData
            .filter { it.soldBy.contains("supercs") }
            .sumOf { it.ticketPrice }
        // For example, agent prices 150000 and 75000.5 show as "225,000.50" in an English locale.
        bindingSoldReport.viewPenjualanAgent.text = "${getString(R.string.penjualan_agent)}: ${String.format("%,.2f", hasilagen)}"
        bindingSoldReport.viewPenjualanSuperCS.text = "${getString(R.string.penjualan_super_cs)}: ${String.format("%,.2f", hasilsupercs)}" // Format hasilsupercs to two decimal places

        // Rows appear in descending departureDateTime order, and the new adapter replaces any
        // earlier one; activity!! throws if the fragment is detached.
        val adapter = FamilyNexusAdapter(activity!!, dapatkanData.sortedByDescending { it.departureDateTime }.toMutableList())
        bindingSoldReport.viewReportTable.adapter = adapter
    }

    /**
     * Builds one CustomReportView card holding header texts, optional rows and a summary table,
     * then appends it to viewReportBody below any earlier cards.
     */
    fun addNewAgentReport(summaryReports: List<TOSummaryReport>, companyId: Int, showSalesDetail: Boolean, period: String, userName: String, branchName: String, sales: String, commissions: String, paymentSales: String) {
        val customReport = CustomReportView(context!!)

        with(customReport) {
            binding.viewReportTable.removeAllViews()
            binding.viewPeriodText.text = period
            binding.viewUserAgentText.text = userName
            binding.viewBranchText.text = branchName

            binding.viewPeriodText.text = period
            binding.viewUserAgentText.text = userName
            binding.viewBranchText.text = branchName
            binding.viewSalesText.text = sales
            binding.viewCommissionsText.text = commissions
            binding.viewPaymentSalesText.text = paymentSales

            // An empty period hides the period row; the card is new, so nothing has to show it
            // again.
            if (period.isEmpty()) binding.viewPeriodRow.visibility = View.GONE
            // The sales, payment-sales and commission rows are shown or hidden together.
            if (showSalesDetail) {
                binding.viewSalesRow.visibility = View.VISIBLE
                binding.viewPaymentSalesRow.visibility = View.VISIBLE
                binding.viewCommissionsRow.visibility = View.VISIBLE
            } else {
                binding.viewSalesRow.visibility = View.GONE
                binding.viewPaymentSalesRow.visibility = View.GONE
                binding.viewCommissionsRow.visibility = View.GONE
            }

            customReport.binding.viewReportTable.removeAllViews()
            with(customReport.binding.viewReportTable) {
                val date = customReport.context.getString(R.string.date)
                val totalSeat = customReport.context.getString(R.string.totalSeat)
                val totalAmount = customReport.context.getString(R.string.totalAmount)
                val status = customReport.context.getString(R.string.status)
                // The first row holds the column titles, built with a null agent and branch and
                // bottom false.
                this.addView(
                    customReport.createSummarySingleRow(null, null, date, totalSeat, totalAmount, status, false)
                )

                // One row per summary, with bottom true only for the last; with three summaries
                // only index 2 gets it, and with none the card has just the title row.
                summaryReports.forEachIndexed { index, report ->
                    customReport.createSummarySingleRow(
                        agentName = userName,
                        branchAddress = branchName,
                        label1 = formatString(report.date, "dd/MM/yyyy"),
                        label2 = report.totalSeat.toString(),
                        label3 = String.format("%,.0f", report.totalPayment),
                        label4 = report.statusInString(),
                        bottom = (index == summaryReports.lastIndex)
                    ).also { view ->
                        addView(view)
                    }
                }

                // Each call adds one more card to the fragment's report body.
                bindingSoldReport.viewReportBody.addView(customReport)
            }
        }
    }

}
