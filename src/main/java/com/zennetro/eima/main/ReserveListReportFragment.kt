/*
 * Shows a reservation report: totals of down and remaining payments over the list held in EbPara,
 * and a fixed-header table of those reservations sorted by departure, newest first. initComponents
 * builds FamilyNexusAdapter, which turns each TOReserveList into a Nexus row of display strings
 * inside a single group; the table asks the adapter for counts, sizes and cell views, and the
 * adapter picks each cell's kind from its row and column index. Tapping a body cell calls
 * openReservation, which searches that reservation's tickets, stores them in EbPara and starts the
 * detail activity.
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
import com.zennetro.eima.data.TOReserveList
import com.zennetro.eima.data.TOTicketInfoV2
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.databinding.FragmentReservelistreportBinding
import com.zennetro.eima.util.EbPara
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter
import kotlin.math.max
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReserveListReportFragment : AppFragment() {

    /**
     * Rows are flat: row -1 is the header row, and each group takes one title row followed by one
     * row per item, so with one group of n items rows 0..n exist and row k shows item k-1. Column
     * -1 is the fixed first column and columns 0..8 scroll.
     */
    inner class FamilyNexusAdapter(context: Context, private val reserveList: List<TOReserveList>) : BaseTableAdapter() {

        /**
         * Only init adds to this list, and it adds one group, so every group lookup below lands on
         * index 0.
         */
        private val familys = mutableListOf<NexusTypes>()

        /**
         * Labels follow the same order as Nexus.data; index 0 labels the fixed column, so column c
         * reads headers[c + 1].
         */
        private val headers: Array<String> = arrayOf(
                getString(R.string.departDate),
                getString(R.string.CoachCode),
                context.getString(R.string.reserveCode),
                getString(R.string.name),
                getString(R.string.contact),
                getString(R.string.seat),
                getString(R.string.destination),
                getString(R.string.downPayment),
                getString(R.string.remainFees),
                getString(R.string.agent))

        /**
         * Widths in dp, one per header and also indexed by column + 1; getWidth scales them by
         * screen density into pixels.
         */
        private val widths = intArrayOf(160, 150, 100, 120, 140, 90, 130, 150, 150, 150)
        private val height = 55
        private var density = context.resources.displayMetrics.density
        /**
         * Filled in the same order as the group's list, so a row index can be mapped back to the
         * TOReserveList it shows.
         */
        private val rowValueReferences = mutableListOf<TOReserveList>()

        init {
            val preliminaryList = NexusTypes("")
            // Null text fields become empty strings and null payments 0.0, so every cell has a
            // value; arguments follow Nexus's constructor order, which differs from the column
            // order of its data array.
            preliminaryList.list = reserveList.map {
                rowValueReferences.add(it)
                Nexus(
                        it.seatNumber ?: "",
                        it.name ?: "",
                        it.reserveId.toString(),
                        it.contact ?: "",
                        it.departureDateTime?.formatString("dd/MM/yyyy hh:mm a") ?: "",
                        it.toSubPlaceName ?: "",
                        it.updateUser ?: "",
                        it.downPayment ?: 0.toDouble(),
                        it.remainingPayment ?: 0.toDouble(),
                        it.coachNumber ?: "")
            }
            familys.add(preliminaryList)
        }

        /**
         * Nine scrolling columns; the first header belongs to the fixed column -1.
         */
        override fun getColumnCount(): Int = headers.size - 1

        /**
         * Order matters: the family test runs before the column -1 test, so the whole title row,
         * fixed cell included, uses the family layout. The numbers must match the branches in
         * getView and stay below getViewTypeCount.
         */
        override fun getItemViewType(row: Int, column: Int): Int {
            return when {
                row == -1 && column == -1 -> 0     // HH
                row == -1 -> 1                     // HB
                isFamily(row) -> 4                 // BH
                column == -1 -> 2                  // B
                else -> 3
            }
        }

        /**
         * Steps past whole groups (title plus items) while the index is positive; it lands exactly
         * on 0 only at a group's title row. With one group of 5: row 0 gives true, row 3 gives 3 -
         * 6 = -3, false.
         */
        private fun isFamily(position: Int): Boolean {
            var pos = position
            var i = 0
            while (pos > 0) {
                pos -= familys[i++].size() + 1
            }
            return pos == 0
        }

        /**
         * Each group adds one title row plus its items, so 12 reservations give 13 rows.
         */
        override fun getRowCount(): Int {
            var count = 0
            for (family in familys) {
                count += family.size() + 1
            }
            return count
        }

        override fun getHeight(row: Int): Int {
            // Header and title rows are 20 dp shorter; at density 2.0 that is 70 px against 110
            // px.
            val h = if (row == -1 || isFamily(row)) height - 20 else height
            return Math.round(h * density)
        }

        /**
         * Column -1 maps to widths[0], so the fixed column is 160 dp.
         */
        override fun getWidth(column: Int) = Math.round(widths[column + 1] * density)

        override fun getView(row: Int, column: Int, contentView: View?, parentView: ViewGroup): View? {
            return when (getItemViewType(row, column)) {
                0 -> getFirstHeader(row, column, contentView, parentView)
                1 -> getHeader(row, column, contentView, parentView)
                2 -> getFirstBody(row, column, contentView, parentView)
                3 -> getBody(row, column, contentView, parentView)
                4 -> getFamilyView(row, column, contentView, parentView)
                else -> throw RuntimeException("wtf?")
            }
        }

        override fun getViewTypeCount() = 5

        private fun getFirstHeader(row: Int, column: Int, contextView: View?, parentView: ViewGroup?): View? {
            var view = contextView
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_table_header_first, parentView, false)
            }
            (view?.findViewById<View>(android.R.id.text1) as TextView).text = headers[0]
            return view
        }

        private fun getHeader(row: Int, column: Int, contextView: View?, parentView: ViewGroup?): View? {
            var view = contextView
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_table_header, parentView, false)
            }
            (view?.findViewById<View>(android.R.id.text1) as TextView).text = headers[column + 1]
            return view
        }

        private fun getFamilyView(row: Int, column: Int, contextView: View?, parentView: ViewGroup?): View? {
            var view = contextView
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_table_family, parentView, false)
            }
            var text = ""
            if (column == -1) {
                // Only the fixed cell shows the group name; the other cells of the title row stay
                // blank, and the group built in init has an empty name.
                text = getFamily(row).name
            }
            (view?.findViewById<View>(android.R.id.text1) as TextView).text = text
            return view
        }

        /**
         * Unlike isFamily, the loop also runs when pos is 0, so it always consumes the group
         * holding the row and i - 1 is that group. Row 0 with 5 items: 0 - 6 = -6, i = 1, group 0.
         */
        private fun getFamily(position: Int): NexusTypes {
            var pos = position
            var i = 0
            while (pos >= 0) {
                pos -= familys[i++].size() + 1
            }
            return familys[i - 1]
        }

        private fun getFirstBody(row: Int, column: Int, contextView: View?, parentView: ViewGroup?): View? {
            var view = contextView
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_table_first, parentView, false)
            }
            // Background alternates by row parity so neighbouring rows differ; column -1 shows
            // data[0], the departure date.
            view?.setBackgroundResource(if (row % 2 == 0) R.drawable.bg_table_color1 else R.drawable.bg_table_color2)
            (view?.findViewById<View>(android.R.id.text1) as TextView).text = getDevice(row).data[column + 1]
            // Row 0 is the family row, so data rows start at 1
            view?.setOnClickListener { openReservation(rowValueReferences[max(row - 1, 0)]) }
            return view
        }

        private fun getBody(row: Int, column: Int, contextView: View?, parentView: ViewGroup?): View? {
            var view = contextView
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_table, parentView, false)
            }
            // Same as getFirstBody with the scrolling-cell layout; column c shows data[c + 1], so
            // column 0 shows the coach code.
            view?.setBackgroundResource(if (row % 2 == 0) R.drawable.bg_table_color1 else R.drawable.bg_table_color2)
            (view?.findViewById<View>(android.R.id.text1) as TextView).text = getDevice(row).data[column + 1]
            // Row 0 is the family row, so data rows start at 1
            view?.setOnClickListener { openReservation(rowValueReferences[max(row - 1, 0)]) }
            return view
        }

        // Maps a flat row index to the item inside its family
        private fun getDevice(position: Int): Nexus {
            var pos = position
            var i = 0
            while (pos >= 0) {
                val family = familys[i++]
                pos -= family.size() + 1
            }
            // After the loop pos is negative, the row's offset from the end of its group; adding
            // the group size gives the item index. Row 3 with 5 items: pos = 3 - 6 = -3, index -3
            // + 5 = 2, the third item, the same one rowValueReferences[row - 1] holds.
            return familys[i - 1][pos + familys[i - 1].size()]
        }

        /**
         * Keeps one reservation as display strings rearranged into header order, so data[i] sits
         * under headers[i]; both payments are turned into text here by formatCurrency.
         */
        internal inner class Nexus(seat: String, name: String, reserveCode: String, contact: String, departureDate: String, destination: String, agent: String, downPayment: Double, remainingPayment: Double, coachCode: String) {

            internal val data: Array<String>

            init {
                data = arrayOf(departureDate, coachCode, reserveCode, name, contact, seat, destination, downPayment.formatCurrency(), remainingPayment.formatCurrency(), agent)
            }
        }

        /**
         * A titled group of rows; size() and get() are what the row-index walks above read.
         */
        internal inner class NexusTypes(val name: String) {

            var list: List<Nexus> = emptyList()

            operator fun get(i: Int) = list[i]

            fun size() = list.size
        }

    }

    /****************************************
     ************* Variables ****************
     ***************************************/
    private lateinit var bindingReserveListReport: FragmentReservelistreportBinding


    /****************************************
     ************* Functions ****************
     ***************************************/
    fun goToDetailPage() {
        startActivity(activity!!.createIntent(TicketInfoV2Activity::class.java))
    }

    /** Looks the reservation's tickets up and opens them on the detail page, which reads them from EbPara. */
    fun openReservation(reserve: TOReserveList) {
        showProgressDialog()
        val loginUser = requireContext().getLoginUser()
        // Every role except companyadmin and superadmin, compared in lower case, searches as an
        // agent.
        val isAgent = loginUser.role.lowercase() != "companyadmin" && loginUser.role.lowercase() != "superadmin"
        // Only the login id, the reservation id and the agent flag are given; every other filter
        // is passed as null.
        ApiCall.searchTicketV2(loginUser.loginId, null, null, reserve.reserveId, null, null, null, null, null, isAgent, null)
            .enqueue(object : Callback<List<TOTicketInfoV2>> {
                override fun onFailure(call: Call<List<TOTicketInfoV2>>, t: Throwable) {
                    // Shows an empty message when the throwable carries none.
                    showErrorDialog(t.message ?: "")
                }

                override fun onResponse(call: Call<List<TOTicketInfoV2>>, response: Response<List<TOTicketInfoV2>>) {
                    val tickets = response.body()
                    // Success needs HTTP 200, at least one ticket, and status 0 on the first
                    // ticket; the statuses of later tickets are not checked.
                    if (response.code() == 200 && !tickets.isNullOrEmpty() && tickets[0].status == 0) {
                        // Both values are set before goToDetailPage starts the activity, so they
                        // are in place when it opens.
                        EbPara.tempTicketInfoV2s = tickets
                        EbPara.tempReserveId = reserve.reserveId
                        hideProgressDialog()
                        goToDetailPage()
                    } else {
                        // The error text prefers the first ticket's own message and falls back to
                        // the HTTP status message.
                        showErrorDialog(tickets?.firstOrNull()?.message ?: response.message())
                    }
                }
            })
    }


    /****************************************
     ********** Abstract functions **********
     ***************************************/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun initComponents() {
        // EbPara.tempReserveListParent must be set before this screen loads; the !! below throws
        // otherwise.
        val reserveListTemp = EbPara.tempReserveListParent

        val reserveList = reserveListTemp!!.reservedList

        // Null payments count as zero in both totals.
        var totalDownPayment = 0.0
        reserveList.forEach {
            totalDownPayment += it.downPayment ?: 0.0
        }

        bindingReserveListReport.viewTotalDownPayment!!.text = getString(R.string.TotalDownPayment) + ": " + totalDownPayment.formatCurrency()

        var totalRemainingPayment = 0.0
        reserveList.forEach {
            totalRemainingPayment += it.remainingPayment ?: 0.0
        }

        bindingReserveListReport.viewTotalRemainPayment!!.text = getString(R.string.TotalRemainingPayment) + ": " + totalRemainingPayment.formatCurrency()

        // The stdlib comparator ranks a null date below any date, so descending order puts
        // reservations without a date last.
        val sortedList = reserveList.sortedByDescending { it.departureDateTime }
        // activity!! requires the fragment to be attached when this runs.
        val tableAdapter = FamilyNexusAdapter(activity!!, sortedList.toMutableList())
        bindingReserveListReport.viewReserveList!!.adapter = tableAdapter
    }

    override fun initObservation() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_reservelistreport, container, false)
        val binding = FragmentReservelistreportBinding.bind(rootView)
        // initComponents writes through this lateinit binding, so it must run only after this
        // assignment.
        bindingReserveListReport = binding
        return binding.root
    }
}
