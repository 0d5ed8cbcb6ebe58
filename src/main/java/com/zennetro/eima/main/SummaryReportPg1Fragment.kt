/*
 * Shows a table of summary report rows together with their date range, coach group and total
 * tickets sold, and opens a detail screen when a body cell is tapped. initComponents reads the
 * parent report from EbPara.tempSummaryParentReportsV2 and builds FamilyNexusAdapter from its
 * rows. The adapter records each source row in rowValueReferences so that a tapped table row can
 * be mapped back to its report. onItemClick then calls getSummaryReportDetail, which fetches the
 * details asynchronously, stores them in EbPara.tempSummaryParentReportsV2Detail and starts
 * SummaryReportPg2Activity.
 */
package com.zennetro.eima.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.util.*
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.data.TOSummaryReportV2
import com.zennetro.eima.data.TOSummaryReportV2Detail
import com.zennetro.eima.data.TOSummaryReportV2DetailParent
import com.zennetro.eima.databinding.FragmentSummaryreportpg1Binding
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.EbPara
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.max

class SummaryReportPg1Fragment : AppFragment() {

    /**
     * This is assigned in onCreateView and read in initComponents, so initComponents must run
     * after the view is created, because reading a lateinit field before assignment throws.
     */
    private lateinit var bindingSummaryReportPg1: FragmentSummaryreportpg1Binding

    override fun onCreateView(inflater: LayoutInflater, itemParent: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, itemParent, savedInstanceState)

        /** Inflate the layout for this fragment.
         */
        val rootView = inflater.inflate(R.layout.fragment_summaryreportpg1, itemParent, false)

        bindingSummaryReportPg1 = FragmentSummaryreportpg1Binding.bind(rootView)

        return rootView
    }

    private fun getSummaryReportDetail(summaryReportsV2: TOSummaryReportV2) {
        showProgressDialog()
        val bsApi = RemoteRepo.Factory.create()
        // A null or empty scheduleGuid falls back to sequenceGUID, so a row with scheduleGuid ""
        // and sequenceGUID "S1" requests "S1"; the call throws if the chosen value is null.
        val scheduleGuid: String = if (summaryReportsV2.scheduleGuid.isNullOrEmpty()) summaryReportsV2.sequenceGUID!! else summaryReportsV2.scheduleGuid!!

        val tempToken = EimaApp.context.authToken()
        val tempApiHost = ApiCall.getApiHost()
        val tempCompanyGuid = EbPara.companyId

        // The request runs asynchronously, and only the callback below reacts to the result, so
        // nothing after this line waits for the details.
        bsApi.getSalesSummaryDetails(tempToken, tempApiHost, format(getTimezoneOffset(), 0), scheduleGuid).enqueue(object : Callback<List<TOSummaryReportV2Detail>> {
            override fun onResponse(call: Call<List<TOSummaryReportV2Detail>>, response: Response<List<TOSummaryReportV2Detail>>?) {
                if (response != null) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            val myCompanyGUID = EbPara.companyId
                            val tempSummaryReportsV2 = EbPara.tempSummaryParentReportsV2
                            hideProgressDialog()
                            // The response can arrive after the fragment is detached, and
                            // getString needs an attached context, so the method stops here in
                            // that case.
                            if (!isAdded) return

                            // The coach group comes from the parent report in EbPara, not from the
                            // tapped row, and a missing group shows the localized "All" text.
                            val coachGroup: String = if (tempSummaryReportsV2?.coachCodeGroup == null) {
                                getString(R.string.All)
                            } else {
                                tempSummaryReportsV2.coachCodeGroup.coachGroupName
                            }

                            // The detail parent is stored in EbPara before the activity starts, so
                            // SummaryReportPg2Activity is launched only after the data is in
                            // place.
                            EbPara.tempSummaryParentReportsV2Detail = TOSummaryReportV2DetailParent(summaryReportsV2, coachGroup, response.body()!!)

                            activity?.let { internalStartActivity(it, SummaryReportPg2Activity::class.java) }
                        } else {
                            showErrorDialog(response.message())
                        }
                    } else {
                        showErrorDialog(response.message())
                    }
                }
            }

            override fun onFailure(call: Call<List<TOSummaryReportV2Detail>>, throwable: Throwable) {
                // A throwable without a message falls back to its string form.
                showErrorDialog(throwable.message ?: throwable.toString())
            }
        })}

    override fun initObservation() {}

    @SuppressLint("SetTextI18n")
    override fun initComponents() {
        // region Table
        val builder1 = StringBuilder()
        var tableAdapter1: FamilyNexusAdapter?

        val tempSummaryReportsV2 = EbPara.tempSummaryParentReportsV2

        // With no parent report, an empty adapter still gives the table its header row, and the
        // four summary texts stay unchanged.
        if (tempSummaryReportsV2 != null) {
            tableAdapter1 = FamilyNexusAdapter(activity!!, tempSummaryReportsV2.summaryReports)
            bindingSummaryReportPg1.viewBookingTable.setAdapter(tableAdapter1)

            // One builder is reused for all four "label: value" texts, and setLength(0) clears it
            // between texts so they do not run together.
            builder1.append(context?.getString(R.string.fromDate)).append(": ").append(formatString(tempSummaryReportsV2.startDate, "dd-MM-yyyy"))
            bindingSummaryReportPg1.viewStartDateText.text = builder1.toString()
            builder1.setLength(0)
            builder1.append(context?.getString(R.string.toDate)).append(": ").append(formatString(tempSummaryReportsV2.endDate, "dd-MM-yyyy"))
            bindingSummaryReportPg1.viewEndDateText.text = builder1.toString()
            builder1.setLength(0)
            builder1.append(context?.getString(R.string.coachCodeGroup)).append(": ").append(if (tempSummaryReportsV2.coachCodeGroup == null) getString(R.string.All) else tempSummaryReportsV2.coachCodeGroup.coachGroupName)
            bindingSummaryReportPg1.viewCoachGroupText.text = builder1.toString()
            builder1.setLength(0)
            var seatPurchased = 0
            // The total is the sum of seatPurchased over every row, for example rows with 3, 0 and
            // 5 give 8.
            tempSummaryReportsV2.summaryReports.forEach { seatPurchased += it.seatPurchased }
            builder1.append(context?.getString(R.string.totalTicketSold)).append(": ").append(seatPurchased)
            bindingSummaryReportPg1.viewTotalTicketText.text = builder1.toString()
            builder1.setLength(0)
        } else {
            tableAdapter1 = FamilyNexusAdapter(activity!!, ArrayList())
            bindingSummaryReportPg1.viewBookingTable.setAdapter(tableAdapter1)
        }
        // endregion
    }

    /**
     * Feeds the fixed-header table, where row and column -1 are the fixed header row and first
     * column. All reports go into a single unnamed family, so table row 0 is the family row and
     * rows 1 to n are the reports.
     */
    internal inner class FamilyNexusAdapter(context: Context, private val summaryReportsV2: List<TOSummaryReportV2>) : BaseTableAdapter() {
        private val headers: Array<String>
        private val widths: IntArray
        private val familys: ArrayList<NexusTypes>
        /**
         * Runs parallel to the family list, so table row r maps to index r - 1.
         */
        val rowValueReferences = ArrayList<TOSummaryReportV2> ()

        private var density: Float

        init {
            familys = ArrayList()
            // headers and widths each have nine entries in the same order as Nexus.data, and index
            // 0 belongs to the fixed first column at column -1.
            headers = arrayOf("No.", getString(R.string.bus), getString(R.string.departDate), context.getString(R.string.seatPurchased), getString(R.string.seatEmpty), getString(R.string.seatReserved), getString(R.string.seatBlocked), getString(R.string.seatTotal), "Days Position")
            widths = intArrayOf(40, 180, 150, 80, 80, 80, 80, 80, 100)

            density = context.resources.displayMetrics.density

            val nt = NexusTypes("")
            nt.list = summaryReportsV2.map{ summaryReportsV2Item ->
                rowValueReferences.add(summaryReportsV2Item)

                // A dayPosition of 3 gives "Hari 3", and 0 or a negative value leaves the cell
                // blank.
                val dayPosition : String = if(summaryReportsV2Item.dayPosition > 0) "Hari " + summaryReportsV2Item.dayPosition else ""

                // The "No." value is the list size right after the add, so numbering starts at 1.
                Nexus(rowValueReferences.size.toString(), summaryReportsV2Item.coachNumber, formatString(summaryReportsV2Item.dapartureDate, "dd-MM-yyyy"), summaryReportsV2Item.seatPurchased.toString(), summaryReportsV2Item.seatEmpty.toString(),
                    summaryReportsV2Item.seatReserved.toString(),
                    summaryReportsV2Item.seatBlocked.toString(),
                    summaryReportsV2Item.seatTotal.toString(), dayPosition)
            }
            familys.add(nt)
        }

        internal inner class Nexus(index: String, coachCode: String, departDate: String, seatPurchased: String, seatEmpty: String, seatReserved: String, seatBlocked: String, seatTotal: String, daysPosition: String) {
            internal val data: Array<String>

            init {
                this.data = arrayOf(index, coachCode, departDate, seatPurchased, seatEmpty, seatReserved, seatBlocked, seatTotal, daysPosition)
            }
        }

        /**
         * A named group of rows, and each group takes one extra table row for its family header.
         */
        internal inner class NexusTypes(val name: String) {
            var list: List<Nexus> = emptyList()

            operator fun get(index: Int): Nexus {
                return list[index]
            }

            fun size(): Int {
                return list.size
            }
        }

        override fun getColumnCount(): Int {
            // The first header entry belongs to column -1, so nine headers give eight scrollable
            // columns.
            return headers.size - 1
        }

        override fun getRowCount(): Int {
            // Each family adds its rows plus one header row, so three reports give 4 rows.
            return familys.sumBy { it.size() + 1 }
        }

        override fun getWidth(column: Int): Int {
            // Column -1 reads widths[0], which is 40dp, or 80px at density 2.0.
            return Math.round(widths[column + 1] * density)
        }

        override fun getHeight(row: Int): Int {
            // The header row and family rows are 35dp tall and data rows are 55dp, each scaled by
            // density and rounded to pixels.
            return Math.round((if (row == -1 || isFamily(row)) 35 else 55) * density)
        }

        override fun getView(row: Int, column: Int, convertView: View?, parent: ViewGroup): View {
            val itemType = getItemViewType(row, column)

            return when (itemType) {
                0 -> getFirstHeader(row, column, convertView, parent)
                1 -> getHeader(row, column, convertView, parent)
                2 -> getFirstBody(row, column, convertView, parent)
                3 -> getBody(row, column, convertView, parent)
                4 -> getFamilyView(row, column, convertView, parent)
                else -> throw RuntimeException("wtf?")
            }
        }

        /**
         * This must match the five distinct values returned by getItemViewType, 0 to 4.
         */
        override fun getViewTypeCount(): Int {
            return 5
        }

        /**
         * The checks run in order: the corner cell first, then the header row, then family rows
         * (including their first column), then the first column of data rows, and all remaining
         * cells are body cells.
         */
        override fun getItemViewType(row: Int, column: Int): Int {
            return when {
                row == -1 && column == -1 -> 0
                row == -1 -> 1
                isFamily(row) -> 4
                column == -1 -> 2
                else -> 3
            }
        }

        private fun getFirstHeader(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View {
            val view = convertView ?: layoutInflater.inflate(R.layout.item_table_header_first, parent, false)
            val tv = view.findViewById<TextView>(android.R.id.text1)
            tv.text = headers[column + 1]
            return view
        }

        private fun getHeader(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View {
            val view = convertView ?: layoutInflater.inflate(R.layout.item_table_header, parent, false)
            val tv = view.findViewById<TextView>(android.R.id.text1)
            tv.text = headers[column + 1]
            return view
        }

        private fun getFirstBody(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View {
            val view = convertView ?: layoutInflater.inflate(R.layout.item_table_first, parent, false)
            // Backgrounds alternate on row parity, so row 1 and row 2 use different drawables.
            view.setBackgroundResource(if (row % 2 == 0) R.drawable.bg_table_color1 else R.drawable.bg_table_color2)
            val tv = view.findViewById<TextView>(android.R.id.text1)
            tv.text = getDevice(row).data[column + 1]
            return view
        }

        private fun getBody(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View {
            val view = convertView ?: layoutInflater.inflate(R.layout.item_table, parent, false)
            view.setBackgroundResource(if (row % 2 == 0) R.drawable.bg_table_color1 else R.drawable.bg_table_color2)
            val tv = view.findViewById<TextView>(android.R.id.text1)
            tv.text = getDevice(row).data[column + 1]

            // Row 0 is the family header, so data rows start at 1
            view.setOnClickListener(FreeSeatPlanAdapterExternalSyntheticLambda22(this@FamilyNexusAdapter, row, this@SummaryReportPg1Fragment, 2))

            return view
        }

        private fun getFamilyView(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View = convertView ?: layoutInflater.inflate(R.layout.item_table_family, parent, false)
            val tv = view.findViewById<TextView>(android.R.id.text1)
            // Only the fixed first column shows the family name, and other cells of that row stay
            // blank; here the name is "".
            tv.text = if (column == -1) getFamily(row).name else ""
            return view
        }

        /**
         * Walks the family blocks, subtracting each block's size plus one until the row falls
         * inside a block; with one family of 3, row 2 gives 2 - 1 - 3 = -2, which selects family
         * 0.
         */
        private fun getFamily(row: Int): NexusTypes {
            var mRow = row
            for (i in familys.indices) {
                if (mRow - 1 - familys[i].size() < 0) {
                    return familys[i]
                } else {
                    mRow -= familys[i].size() + 1
                }
            }
            return familys[familys.size - 1]
        }

        /**
         * Uses the same walk as getFamily and subtracts one for the family header, so with one
         * family of 3, row 3 returns item index 2.
         */
        private fun getDevice(row: Int): Nexus {
            var r = row
            for (i in familys.indices) {
                if (r - 1 - familys[i].size() < 0) {
                    return familys[i][r - 1]
                }
                r -= familys[i].size() + 1
            }
            return familys[familys.size - 1][r + familys[familys.size - 1].size() - 1]
        }

        // A row is a family header when it lands exactly on a family boundary
        private fun isFamily(row: Int): Boolean {
            // With one family of 3, row 0 skips the loop and is a family row, while row 2 ends at
            // 2 - 4 = -2 and is not.
            var r = row
            var i = 0
            while (r > 0) {
                r -= familys[i].size() + 1
                i++
            }
            return r == 0
        }
    }

    companion object {
        @JvmStatic
        internal fun onItemClick(adapter: FamilyNexusAdapter, row: Int, fragment: SummaryReportPg1Fragment, it: View) = with(adapter) {
                // Table row 1 maps to index 0, and max keeps row 0 (the family row) from producing
                // index -1 by clamping it to 0.
                val summaryReportsV2Item = rowValueReferences[max(row - 1, 0)]
                if(summaryReportsV2Item != null){
                    fragment.getSummaryReportDetail(summaryReportsV2Item)
                }
        }
    }
}
