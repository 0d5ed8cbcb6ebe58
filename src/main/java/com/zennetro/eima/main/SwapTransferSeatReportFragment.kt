/*
 * Shows a seat swap and transfer report as a scrollable table with a fixed header row and a fixed
 * first column. The fragment inflates its layout and binding in onCreateView. initComponents then
 * takes the report list held in EbPara.tempTransferSeatReportParents, sorts it by swap time and
 * hands it to the inner adapter. The adapter turns each report into a row of fourteen display
 * strings and puts them all into one section. It answers the table library's questions about
 * sizes, view types and cell views from that section. Row -1 and column -1 are the fixed header
 * row and first column, so every column index is shifted by one into the arrays.
 */
package com.zennetro.eima.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zennetro.eima.R
import com.zennetro.eima.util.*
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.data.TOTransferSeatReport
import com.zennetro.eima.databinding.FragmentSwaptransferseatReportBinding
import com.zennetro.eima.util.EbPara
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter
import kotlin.math.roundToInt

//SwapTransferSeatReport
class SwapTransferSeatReportFragment : AppFragment() {

    /**
     * Set in onCreateView; because it is lateinit, initComponents throws if it runs before that
     * assignment.
     */
    private lateinit var bindingSwapTransferSeatReport: FragmentSwaptransferseatReportBinding

    override fun initComponents() {
        // The report holder must be set before this fragment initialises, or the non-null
        // assertion throws a NullPointerException.
        val swapTransferSeatReportParents = EbPara.tempTransferSeatReportParents!!
        // sortedBy puts null keys first, so reports without a swap time head the table; the sorted
        // copy leaves the holder's list unchanged.
        var listFamilyReport = swapTransferSeatReportParents.transferSeatReport.sortedBy { it.transferedSwapedDateTime }.toMutableList()

        // set the adapter
        val mAdapter = FamilyNexusAdapter(activity!!, listFamilyReport)
        // Attaching the adapter is what makes the table query the row count, the sizes and the
        // cells below.
        bindingSwapTransferSeatReport.viewTransferSwapSeatReport.adapter = mAdapter

        var i = 0
        var data = ""
        listFamilyReport.forEach{ v ->
            run {
                data += "<tr class=\"" + (if (i % 1 == 0)
                    "pn_odd"
                else
                    "pn_even") + "\"><td style>" +
                        (if (v.transferedSwapedDateTime != null) v.transferedSwapedDateTime!!.formatString("dd/MM/yyyy hh:mm a") else "") + "</td><td style>" + v.ODNumber + "</td><td style>" +
                        (if (v.transferedSwapedBy != null) v.transferedSwapedBy else "") + "</td><td style>" +
                        (if (v.ori_SeatNumber != null) v.ori_SeatNumber else "") + "</td><td style>" +
                        (if (v.ori_DepartureDateTime != null) v.ori_DepartureDateTime!!.formatString("dd/MM/yyyy hh:mm a") else "") + "</td><td style>" +
                        (if (v.ori_FromSubPlaceName != null) v.ori_FromSubPlaceName else "") + "</td><td style>" +
                        (if (v.ori_ToSubPlaceName != null) v.ori_ToSubPlaceName else "") + "</td><td style>" +
                        (if (v.ori_TicketPrice != null) v.ori_TicketPrice else 0.toDouble()) + "</td><td style>" +
                        v.ori_CoachCode + "</td><td style>" +
                        (if (v.new_SeatNumber != null) v.new_SeatNumber else "") + "</td><td style>" +
                        (if (v.new_DepartureDateTime != null) v.new_DepartureDateTime!!.formatString("dd/MM/yyyy hh:mm a") else "") + "</td><td style>" +
                        (if (v.new_TicketPrice != null) v.new_TicketPrice else 0.toDouble()) + "</td><td style>" +
                        v.new_CoachCode + "</td><td style>" +
                        (if (v.topUp != null) v.topUp else 0.toDouble()) + "</td>"
            }
            i++
        }
    }

    override fun initObservation() {
    }

    /**
     * The parent's returned view is ignored; the layout inflated here is both bound and returned,
     * so the binding points at the view tree that is shown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_swaptransferseat_report, container, false)
        rootView.apply {
            bindingSwapTransferSeatReport =
                    FragmentSwaptransferseatReportBinding.bind(rootView)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Adapts the report list to the table library. Row -1 and column -1 are the fixed header row
     * and first column, row 0 is the section row, and rows 1 to n are the n reports in sorted
     * order.
     */
    inner class FamilyNexusAdapter(context: Context, private val transferSeatReport: List<TOTransferSeatReport>) : BaseTableAdapter() {
        /**
         * Converts one report's fields into the display strings of a table row; the three money
         * values pass through formatCurrency and the rest are stored as given.
         */
        inner class Nexus(
            transferedSwapedDateTime: String,
            ODNumber: String,
            transferedSwapedBy: String,
            ori_SeatNumber: String,
            ori_DepartureDateTime: String,
            ori_FromSubPlaceName: String,
            ori_ToSubPlaceName: String,
            ori_TicketPrice: Double,
            ori_CoachCode: String,
            new_SeatNumber: String,
            new_DepartureDateTime: String,
            new_TicketPrice: Double,
            new_CoachCode: String,
            surcharge: Double
        ) {
            /**
             * Fourteen entries in the same order as headers, read as data[column + 1], so entry 0
             * fills the fixed first column.
             */
            internal val data: Array<String>

            init {
                data = arrayOf(
                    transferedSwapedDateTime, ODNumber,
                    transferedSwapedBy, ori_SeatNumber, ori_DepartureDateTime,
                    ori_FromSubPlaceName, ori_ToSubPlaceName, ori_TicketPrice.formatCurrency(),
                    ori_CoachCode, new_SeatNumber, new_DepartureDateTime,
                    new_TicketPrice.formatCurrency(), new_CoachCode, surcharge.formatCurrency()
                )
            }

        }

        /**
         * One section of rows; name is the text shown in the first cell of the section's own row.
         */
        inner class NexusTypes(val name: String) {
            var list: List<Nexus> = emptyList()

            fun get(position: Int): Nexus {
                return list[position]
            }

            fun size(): Int {
                return list.size
            }

        }

        /**
         * Header texts in column order. They come from the fragment's getString, which reads
         * resources, so the adapter can only be built while the fragment is attached to a context.
         */
        private val headers: Array<String>
        private val widths: IntArray
        /**
         * Screen density taken from the context in init, used to turn dp widths and heights into
         * pixels.
         */
        private var density: Float = 0.toFloat()
        /**
         * Sections in display order; each takes one section row plus one row per item, and the
         * row-walking helpers below depend on that layout.
         */
        private val familys = ArrayList<NexusTypes>()
        private val rowValueReferences = ArrayList<TOTransferSeatReport>()

        // A row is a family row when it lands exactly on a section start
        private fun isFamily(row: Int): Boolean {
            // With one section of 3 items, row 0 skips the loop and is a section row, while row 2
            // becomes 2 - 4 = -2 and is not.
            var position = row
            var mSectionIndexer = 0
            while (position > 0) {
                position -= familys[mSectionIndexer].size() + 1
                mSectionIndexer++
            }
            return position == 0
        }

        init {
            headers = arrayOf(
                    getString(R.string.SwapSeatDate),
                    getString(R.string.ODNumber),
                    getString(R.string.Staff),
                    getString(R.string.OriSeatNum),
                    getString(R.string.OriDate),

                    getString(R.string.OriFromPlace),
                    getString(R.string.OriToPlace),
                    getString(R.string.OriPrice),
                    getString(R.string.OriCoachNumber),

                    getString(R.string.NewSeatNume),
                    getString(R.string.NewDate),
                    getString(R.string.NewPrice),
                    getString(R.string.NewCoachNumber),
                    getString(R.string.Surcharge)
            )
            // Dp widths per column, with index 0 for the fixed first column; at density 2.0 that
            // column is 160 × 2 = 320 px wide.
            widths = intArrayOf(160, 100, 100, 60, 160, 130, 130, 120, 150, 60, 160, 120, 150, 120)
            density = context.resources.displayMetrics.density

            // Builds a single section with an empty name; its list starts empty, is filled through
            // a mutable copy and is assigned back at the end.
            val nexusTypes = NexusTypes("")
            val nexus = nexusTypes.list.toMutableList()
            transferSeatReport.forEach { item ->
                rowValueReferences.add(item)
                // Null fields become empty strings or 0.0 so every Nexus argument is non-null, and
                // all three date columns use the same "dd/MM/yyyy hh:mm a" pattern.
                nexus.add(
                        Nexus(
                                if (item.transferedSwapedDateTime != null) item.transferedSwapedDateTime!!.formatString("dd/MM/yyyy hh:mm a") else "",

                                item.ODNumber.toString(),
                                item.transferedSwapedBy ?: "",
                                item.ori_SeatNumber ?: "",
                                if (item.ori_DepartureDateTime != null) item.ori_DepartureDateTime!!.formatString("dd/MM/yyyy hh:mm a") else "",
                                item.ori_FromSubPlaceName ?: "",
                                item.ori_ToSubPlaceName ?: "",
                                if (item.ori_TicketPrice != null) item.ori_TicketPrice!! else 0.toDouble(),
                                item.ori_CoachCode.toString(),
                                item.new_SeatNumber ?: "",
                                if (item.new_DepartureDateTime != null) item.new_DepartureDateTime!!.formatString("dd/MM/yyyy hh:mm a") else "",
                                if (item.new_TicketPrice != null) item.new_TicketPrice!! else 0.toDouble(),
                                item.new_CoachCode.toString(),
                                if (item.surcharge != null) item.surcharge!! else 0.toDouble()
                        )
                )
            }
            nexusTypes.list = nexus

            // Only this one section is added, so n reports give a table of n + 1 rows.
            familys.add(nexusTypes)
        }

        /**
         * The header row (-1) and section rows get 35 dp, report rows 55 dp; at density 2.0 that
         * rounds to 70 px and 110 px.
         */
        override fun getHeight(itemPosition: Int): Int {
            return (if (itemPosition != -1 && !isFamily(itemPosition))
                density * 55
            else
                density * 35
                    ).roundToInt()
        }

        override fun getWidth(itemPosition: Int): Int {
            // The library passes -1 for the fixed first column, so the +1 shift maps it to
            // widths[0] and the last scrolling column, 12, to widths[13].
            return Math.round(widths[itemPosition + 1] * density)
        }

        /**
         * Type codes are 0 for the top-left corner, 1 for the header row, 4 for any cell of a
         * section row, 2 for the fixed first column of a report row and 3 for other report cells.
         * The section test comes before the column test, so a section row's first cell is 4, not
         * 2.
         */
        override fun getItemViewType(row: Int, column: Int): Int {

            if (row == -1 && column == -1) {
                return 0
            }

            if (row == -1) {
                return 1
            }

            if (isFamily(row)) {
                return 4
            }

            // Label
            return if (column == -1) {
                2

                // Body
            } else 3

        }

        /**
         * Must cover the five codes 0 to 4 that getItemViewType returns.
         */
        override fun getViewTypeCount(): Int {
            return 5
        }

        override fun getRowCount(): Int {
            // Each section adds its item count plus one for its own row; one section of 3 reports
            // gives 4.
            var count = 0
            familys.forEach {
                count += it.list.size + 1
            }
            return count
        }

        override fun getColumnCount(): Int {
            // Fourteen headers minus the one shown in fixed column -1 leaves 13 scrolling columns,
            // 0 to 12.
            return headers.size - 1
        }

        override fun getView(row: Int, column: Int, convertView: View?, parent: ViewGroup): View? {
            // Dispatches on the view type so each kind of cell gets its own layout.
            when (getItemViewType(row, column)) {
                0 -> return getFirstHeader(row, column, convertView, parent)
                1 -> return getHeader(row, column, convertView, parent)
                2 -> return getFirstBody(row, column, convertView, parent)
                3 -> return getBody(row, column, convertView, parent)
                4 -> return getFamilyView(row, column, convertView, parent)
                else -> throw RuntimeException("wtf?")
            }
        }

        /**
         * Maps a table row to its item by subtracting whole sections until the row drops below
         * zero, then stepping back one section. With one section of 3 items, row 2 gives 2 - 4 =
         * -2; the index steps back to 0, and get(-2 + 3) returns item 1, that is, the row minus
         * one.
         */
        private fun getDevice(position: Int): Nexus {
            var mSectionSize = position
            var mSectionIndexer = 0

            while (mSectionSize >= 0) {
                mSectionSize -= familys[mSectionIndexer].size() + 1
                mSectionIndexer++
            }

            // The loop has already moved past the section that holds the row, so the index steps
            // back to it.
            mSectionIndexer--
            return familys[mSectionIndexer].get(mSectionSize + familys[mSectionIndexer].size())

        }

        /**
         * Walks the sections the same way as getDevice but returns the section itself, whose name
         * labels the section row.
         */
        private fun getFamily(position: Int): NexusTypes {
            var mSectionSize = position
            var mSectionIndexer = 0

            while (mSectionSize >= 0) {
                mSectionSize -= familys[mSectionIndexer].size() + 1
                mSectionIndexer++
            }

            mSectionIndexer--
            return familys[mSectionIndexer]
        }

        /**
         * Inflates a header cell only when there is no view to reuse, then shows headers[column +
         * 1], so column 0 reads headers[1].
         */
        private fun getHeader(row: Int, column: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView

            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_table_header, parent, false)
            }
            (convertView!!.findViewById<View>(android.R.id.text1) as TextView).text = headers[column + 1]
            return convertView
        }

        /**
         * Reached only for the top-left corner, where column is -1, so it shows headers[0] above
         * the fixed column.
         */
        private fun getFirstHeader(row: Int, column: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView

            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_table_header_first, parent, false)
            }
            (convertView!!.findViewById<View>(android.R.id.text1) as TextView).text = headers[column + 1]
            return convertView
        }

        /**
         * Even rows get the first background and odd rows the second. Since row 0 is the section
         * row, the first report row (row 1) takes the second one. getDevice(row) yields item row -
         * 1, whose entry 0 fills this fixed column.
         */
        private fun getFirstBody(row: Int, column: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView

            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_table_first, parent, false)
            }
            if (row % 2 == 0) {
                convertView?.setBackgroundResource(R.drawable.bg_table_color1)
            } else {
                convertView?.setBackgroundResource(R.drawable.bg_table_color2)
            }
            (convertView!!.findViewById<View>(android.R.id.text1) as TextView).text = getDevice(row).data[column + 1]

            return convertView
        }

        /**
         * Works like getFirstBody but with the scrolling cell layout; column c shows data[c + 1],
         * so column 0 shows the OD number.
         */
        private fun getBody(row: Int, column: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView

            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_table, parent, false)
            }
            if (row % 2 == 0) {
                convertView?.setBackgroundResource(R.drawable.bg_table_color1)
            } else {
                convertView?.setBackgroundResource(R.drawable.bg_table_color2)
            }
            (convertView!!.findViewById<View>(android.R.id.text1) as TextView).text = getDevice(row).data[column + 1]
            return convertView
        }

        /**
         * Only the fixed first cell of a section row shows the section name, and every other cell
         * in that row is blank. The single section built in init has an empty name.
         */
        private fun getFamilyView(row: Int, column: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_table_family, parent, false)
            }

            val text = if (column == -1) getFamily(row).name else ""
            (convertView!!.findViewById<View>(android.R.id.text1) as TextView).text = text

            return convertView
        }
    }
}
