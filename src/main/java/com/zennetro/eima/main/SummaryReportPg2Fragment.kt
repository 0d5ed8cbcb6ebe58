/*
 * Shows page two of a summary report: seat-count labels for one coach departure above a table with
 * a fixed header row and first column, listing each route leg's places, ticket price and seat
 * counts. initComponents reads the report shared through EbPara. When the report is present, it
 * passes the report's detail list to FamilyNexusAdapter and fills the labels. Otherwise it
 * installs an adapter over an empty list. The adapter groups rows into families, each led by a
 * title row, and maps every table row back to its family and entry by walking the family sizes.
 */
package com.zennetro.eima.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zennetro.eima.R
import com.zennetro.eima.util.*
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.data.TOSummaryReportV2Detail
import com.zennetro.eima.data.TOSummaryReportV2DetailParent
import com.zennetro.eima.databinding.FragmentSummaryreportpg2Binding
import com.zennetro.eima.util.EbPara
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter

import kotlin.math.max

class SummaryReportPg2Fragment: AppFragment() {
    /**
     * Assigned in onCreateView; initComponents reads it, so running initComponents first would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var bindingSummaryReportPg2: FragmentSummaryreportpg2Binding

    /* ================================INITIALIZE================================ */

    @SuppressLint("SetTextI18n")
    override fun initComponents() {
        val companyId = EbPara.companyId
        val tempSummaryParentReportsV2Detail: TOSummaryReportV2DetailParent? = EbPara.tempSummaryParentReportsV2Detail


        // With no stored report, the labels are left untouched and the empty list still yields one
        // family, so the table shows a single blank title row.
        if (tempSummaryParentReportsV2Detail != null) {
            // getActivity()!! throws if the fragment is detached when this runs. Each label below
            // is a localized caption, a colon, then the matching field of summaryReports.
            bindingSummaryReportPg2.viewBookingTable.adapter = FamilyNexusAdapter(
                    getActivity()!!,
                    tempSummaryParentReportsV2Detail.summaryReportV2Details)
            //coachCode
            bindingSummaryReportPg2.viewCoachCode.text = context?.getString(R.string.coachCode) +": " + tempSummaryParentReportsV2Detail.summaryReports.coachNumber
            //departDate
            bindingSummaryReportPg2.viewDepartDate.text = context?.getString(R.string.departDate) +": " + tempSummaryParentReportsV2Detail.summaryReports.dapartureDate.formatString("dd-MM-yyyy")
            //coachgroup
            bindingSummaryReportPg2.viewCoachGroupText.text = context?.getString(R.string.coachCodeGroup) +": " + tempSummaryParentReportsV2Detail.coachGroupName
            //seatPurchased
            bindingSummaryReportPg2.viewBookedSeat.text = context?.getString(R.string.seatPurchased) +": " + tempSummaryParentReportsV2Detail.summaryReports.seatPurchased
            //reservedSeat
            bindingSummaryReportPg2.viewReservedSeat.text = context?.getString(R.string.seatReserved) +": " + tempSummaryParentReportsV2Detail.summaryReports.seatReserved
            //EmptySeat
            bindingSummaryReportPg2.viewEmptySeat.text = context?.getString(R.string.seatEmpty) +": " + tempSummaryParentReportsV2Detail.summaryReports.seatEmpty
            //hangusSeat
            bindingSummaryReportPg2.viewHangusSeat.text = context?.getString(R.string.seatHangus) +": " + tempSummaryParentReportsV2Detail.summaryReports.seatHangus
            //blockedSeat
            bindingSummaryReportPg2.viewBlockedSeat.text = context?.getString(R.string.seatBlocked) +": " + tempSummaryParentReportsV2Detail.summaryReports.seatBlocked
            //TotalSeat
            bindingSummaryReportPg2.viewTotalSeat.text = context?.getString(R.string.seatTotal) +": " + tempSummaryParentReportsV2Detail.summaryReports.seatTotal

        } else {
            bindingSummaryReportPg2.viewBookingTable.adapter = FamilyNexusAdapter(
                    getActivity()!!,
                    listOf<TOSummaryReportV2Detail>())
        }
    }

    override fun initObservation() {
    }

    /* ================================OVERRIDE================================ */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View = inflater.inflate(R.layout.fragment_summaryreportpg2, container, false)
        // The view is inflated without attaching it to container, and the binding wraps that same
        // view, so its fields refer to the returned hierarchy.
        val binding = FragmentSummaryreportpg2Binding.bind(view)
        bindingSummaryReportPg2 = binding
        return view
    }

    /* ================================CLASS================================ */

    inner class FamilyNexusAdapter(context: Context, private val summaryReportsV2: List<TOSummaryReportV2Detail>) : BaseTableAdapter() {

        /**
         * Families in display order; init adds exactly one, unnamed, holding every report detail,
         * and every row lookup walks this list.
         */
        private val familys: MutableList<NexusTypes> = ArrayList()
        /**
         * View types returned by getItemViewType; getViewTypeCount reports 5 to match these five
         * values.
         */
        private val TYPE_FIRST_HEADER = 0
        private val TYPE_HEADER = 1
        private val TYPE_FIRST_BODY = 2
        private val TYPE_BODY = 3
        private val TYPE_FAMILY = 4
        /**
         * Column labels indexed by column + 1: index 0 is the empty corner cell for column -1, and
         * the rest follow the order of Nexus.data, so both arrays must stay aligned.
         */
        private val headers = arrayOf("", getString(R.string.fromPlace), getString(R.string.fromSubPlace), context.getString(R.string.toPlace), getString(R.string.toSubPlace), getString(R.string.ticketPrice), getString(R.string.seatPurchased), getString(R.string.seatReserved), getString(R.string.seatBlocked), getString(R.string.seatHangus))
        /**
         * Widths in dp, also indexed by column + 1; the first column gets 1 dp since its cells
         * only hold the empty data[0].
         */
        private val widths = intArrayOf(1, 150, 150, 150, 150, 100, 80, 80, 80, 80)
        /**
         * Filled in init in the same order as summaryReportsV2.
         */
        private val rowValueReferences = ArrayList<TOSummaryReportV2Detail>()

        /**
         * Set in init; getHeight and getWidth multiply dp values by it, e.g. 55 dp at density 2.0
         * gives 110 px.
         */
        private var density = 0f
        /**
         * Data cell for columns 0 and up; rows alternate between two backgrounds by parity, and
         * the text is data[column + 1] of the entry getDevice resolves for this row.
         */
        private fun getBody(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View? {
            var convertView = convertView
            if (convertView == null) convertView = layoutInflater.inflate(R.layout.item_table, parent, false)
            convertView!!.setBackgroundResource(
                    if (row % 2 == 0) R.drawable.bg_table_color1 else R.drawable.bg_table_color2)
            val textView = convertView.findViewById<View>(android.R.id.text1) as TextView
            textView.text = getDevice(row).data[column + 1]
            convertView.setOnClickListener{val rowValue = rowValueReferences[max(row-1, 0)]
            }
            return convertView
        }

        /**
         * Each family takes size() + 1 rows, its title row then its entries, so whole families are
         * subtracted until row goes negative, and row + size() of the last family passed is the
         * entry index. With one family of 3 entries, row 2 gives 2 - 4 = -2 and index -2 + 3 = 1,
         * the second entry. A title row would give index -1, so getView only sends non-family rows
         * here.
         */
        private fun getDevice(row: Int): Nexus {
            var row = row
            var i = 0
            while (row >= 0) {
                row -= familys[i].size() + 1
                i++
            }
            return familys[i - 1][row + familys[i - 1].size()]
        }

        /**
         * Same walk as getDevice, but returns the family containing the row, used to title family
         * rows.
         */
        private fun getFamily(row: Int): NexusTypes {
            var row = row
            var i = 0
            while (row >= 0) {
                row -= familys[i].size() + 1

                i++
            }

            return familys[i - 1]
        }

        /**
         * Only column -1 shows the family name, and other columns stay blank; with the single
         * unnamed family, the whole row is blank.
         */
        private fun getFamilyView(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View? {
            var convertView = convertView
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_table_family, parent, false)
            }
            val txt = if (column == -1) getFamily(row).name else ""
            val textView = convertView!!.findViewById<View>(android.R.id.text1) as TextView
            textView.text = txt
            return convertView
        }

        /**
         * First-column cell of a data row; at column -1 it shows data[0], which is always empty,
         * with the same alternating background as getBody.
         */
        private fun getFirstBody(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View? {
            var convertView = convertView
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_table_first, parent, false)
            }
            convertView!!.setBackgroundResource(if (row % 2 == 0) R.drawable.bg_table_color1 else R.drawable.bg_table_color2)
            val textView = convertView.findViewById<View>(android.R.id.text1) as TextView
            textView.text = getDevice(row).data[column + 1]
            return convertView
        }

        /**
         * Top-left corner cell for row -1 and column -1, showing headers[0].
         */
        private fun getFirstHeader(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View? {
            var convertView = convertView
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_table_header_first, parent, false)
            }
            val textView = convertView!!.findViewById<View>(android.R.id.text1) as TextView
            textView.text = headers[0]
            return convertView
        }

        /**
         * Header row cell; column c shows headers[c + 1].
         */
        private fun getHeader(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View? {
            var convertView = convertView
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_table_header, parent, false)
            }
            val textView = convertView!!.findViewById<View>(android.R.id.text1) as TextView
            textView.text = headers[column + 1]
            return convertView
        }

        /**
         * Subtracting whole families while row > 0 ends exactly on 0 only at a family's title row.
         * With one family of 3 entries, row 0 stays 0 (true), while row 2 becomes 2 - 4 = -2
         * (false).
         */
        private fun isFamily(row: Int): Boolean {
            var row = row
            var i = 0
            while (row > 0) {
                row -= familys[i].size() + 1
                i++
            }
            return row == 0
        }

        /**
         * Nine data columns; the corner label headers[0] belongs to column -1 and is not counted.
         */
        override fun getColumnCount(): Int {
            return headers.size - 1
        }

        /**
         * Header row (-1) and family rows are 35 dp, data rows 55 dp, converted to pixels with
         * density.
         */
        override fun getHeight(row: Int): Int {
            var height = 35
            if (row != -1 && !isFamily(row)) height = 55
            return Math.round(height * density)
        }

        /**
         * Row -1 is the fixed header row and column -1 the fixed first column; the family check
         * comes before the column check, so a title row's first cell is also TYPE_FAMILY.
         */
        override fun getItemViewType(row: Int, column: Int): Int {
            if (row == -1 && column == -1) return TYPE_FIRST_HEADER
            if (row == -1) return TYPE_HEADER
            if (isFamily(row)) return TYPE_FAMILY
            return if (column == -1) TYPE_FIRST_BODY else TYPE_BODY
        }

        /**
         * Each family adds one title row plus one per entry, so n details give n + 1 rows, and an
         * empty list still gives 1.
         */
        override fun getRowCount(): Int {
            var count = 0
            for (types in familys) {
                count += types.list.size + 1
            }
            return count
        }

        /**
         * The else branch is unreachable, because getItemViewType only returns the five TYPE
         * values.
         */
        override fun getView(row: Int, column: Int, convertView: View?, parent: ViewGroup): View? {
            return when (getItemViewType(row, column)) {
                TYPE_FIRST_HEADER -> getFirstHeader(row, column, convertView, parent)
                TYPE_HEADER -> getHeader(row, column, convertView, parent)
                TYPE_FIRST_BODY -> getFirstBody(row, column, convertView, parent)
                TYPE_BODY -> getBody(row, column, convertView, parent)
                TYPE_FAMILY -> getFamilyView(row, column, convertView, parent)
                else -> throw RuntimeException("wtf?")
            }
        }

        /**
         * Column c uses widths[c + 1], so column -1 maps to the 1 dp first entry.
         */
        override fun getWidth(column: Int): Int {
            return Math.round(widths[column + 1] * density)
        }

        override fun getViewTypeCount(): Int {
            return 5
        }

        /**
         * Converts each detail into a Nexus of display strings, with the ticket cost formatted as
         * currency and seat counts as text. It records each detail in rowValueReferences in the
         * same order and stores all rows under one family with an empty name.
         */
        init {
            density = context.resources.displayMetrics.density
            var familyNexusTypes = NexusTypes("")
            var partLists = summaryReportsV2.map {
                rowValueReferences.add(it)
                Nexus(it.fromPlace,
                        it.fromSubPlace,
                        it.toPlace,
                        it.toSubPlace,
                        it.ticketCost.formatCurrency(),
                        it.seatPurchased.toString(),
                        it.seatReserved.toString(),
                        it.seatBlocked.toString(),
                        it.seatHangus.toString())
            }
            familyNexusTypes.list = partLists
            familys.add(familyNexusTypes)
        }
        inner class Nexus(fromPlace: String,
                          fromSubPlace: String,
                          toPlace: String,
                          toSubPlace: String,
                          ticketCst: String,
                          seatPurchased: String,
                          seatReserved: String,
                          seatBlocked: String,
                          seatHangus: String) {
            internal val data: Array<String>

            init {
                // data[0] is left empty so that index column + 1 lines up with headers; the nine
                // values follow the header order.
                data = arrayOf("", fromPlace, fromSubPlace, toPlace, toSubPlace, ticketCst, seatPurchased, seatReserved, seatBlocked, seatHangus)

            }
        }

        /**
         * A named group of rows; the name fills its title row, and get and size give positional
         * access to list.
         */
        inner class NexusTypes(val name: String) {
            var list: List<Nexus>

            operator fun get(position: Int): Nexus {
                return list[position]
            }

            fun size(): Int {
                return list.size
            }

            /**
             * Starts empty, so a family without entries still counts as one title row.
             */
            init {
                list = emptyList()

            }

        }
    }
}
