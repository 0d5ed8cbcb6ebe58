/*
 * Shows booking records as a scrolling table with a fixed header row and a fixed first column,
 * grouping rows by each booking's category. Once the view exists, the fragment passes the context
 * and bookingDetails to its presenter. The initTable callback then builds a FamilyNexusAdapter
 * from whatever list it receives. The adapter picks column headers by mode and login company,
 * builds one Nexus row per booking inside one NexusTypes group per category, and maps each flat
 * table row number back to a group header or a booking. rowValueReferences lets a tapped row find
 * its booking so the presenter can search that ticket.
 */
package com.zennetro.eima.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOBookingDetail
import com.zennetro.eima.databinding.FragmentBookingdetailBinding
import com.zennetro.eima.iclass.view.BookingDetailView
import com.zennetro.eima.util.BookingDetailMode
import com.zennetro.eima.util.*
import com.zennetro.eima.util.EbPara
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter

import kotlin.math.max

/**
 * Implements BookingDetailView: the presenter does the data work and calls back here to build the
 * table, show error dialogs or open the detail page.
 */
class BookingDetailFragment : MvpKtDialogFragment<BookingDetailPresenter>(), BookingDetailView {

    private lateinit var binding: FragmentBookingdetailBinding

    // 透過LayoutInflater，來把Layout檔轉成View物件並且回傳
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated with no parent container; the binding is kept so initTable can reach
        // viewBookingTable later.
        binding = FragmentBookingdetailBinding.inflate(inflater)

        return binding.rootView
    }

    /**
     * Must be assigned before the view is created, because onViewCreated passes it to the
     * presenter; the empty default gives a table with no groups.
     */
    var bookingDetails: List<TOBookingDetail> = mutableListOf()
    /**
     * Read by the adapter's init and by every Nexus constructor, so it must be set before the
     * adapter is built; changing it later leaves the existing headers and cells in the old layout.
     */
    var mode: BookingDetailMode = BookingDetailMode.NORMAL

    // 在View已被建立後，根據bookingDetails去initView
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // context!! throws if the fragment is already detached at this point.
        presenter.initView(context!!, bookingDetails)
    }

    override fun createPresenter(): BookingDetailPresenter {
        return BookingDetailPresenter(this)
    }

    override fun initTable(bookingDetails: List<TOBookingDetail>) {
        // Built from the list the presenter supplies, not from the bookingDetails field;
        // activity!! requires the fragment to be attached.
        val family = FamilyNexusAdapter(activity!!, bookingDetails)
        binding.viewBookingTable.adapter = family
    }

    override fun showInternetErrDialog() {
        com.zennetro.eima.util.showInternetErrDialog(this)
    }

    override fun showNoInternetErrDialog() {
        com.zennetro.eima.util.showNoInternetErrDialog(this)
    }

    override fun goToDetailPage() {
        // Opens the ticket info screen, passing the pair "origin" to "booking-detail" to
        // createIntent.
        startActivity(createIntent(activity!!, TicketInfoV2Activity::class.java, Pair("origin", "booking-detail")))
    }

    /**
     * Row -1 is the column header row and column -1 is the frozen first column. headers[0] and
     * data[0] fill that column, so every other column index is shifted by one. Every row lookup
     * walks familys in order, so familys and rowValueReferences must not change after init.
     */
    inner class FamilyNexusAdapter internal constructor(context: Context, bookingDetailList : List<TOBookingDetail>) : BaseTableAdapter() {

        /**
         * Column titles in display order; their length and order must match Nexus.data for the
         * same mode and company, since both are read with the same column + 1 index.
         */
        private val headers : Array<String>
        private val familys : MutableList<NexusTypes>
        /**
         * Unscaled widths indexed by column + 1, chosen by login company only, not by mode.
         */
        private val widths : IntArray
        /**
         * Turns the width and height constants into pixels, e.g. width 120 at density 2.0 gives
         * 240 px.
         */
        private var density : Float
        /**
         * Parallel to the table rows: each group adds its bookings in order, then one null, so
         * index row - 1 lands on the booking shown at that row.
         */
        internal val rowValueReferences = mutableListOf<TOBookingDetail?>()
        private val bookingDetails = bookingDetailList

        init{
            familys = mutableListOf()

            // Within INTERCITY, membership in EbPara.addPickUpDropOffManifest is tested before the
            // company switch, so a listed company gets the eight-column pick-up/drop-off layout
            // even if its id also appears in the switch.
            headers = when(mode){
                BookingDetailMode.NORMAL -> arrayOf(
                    getString(R.string.seat),
                    getString(R.string.orderNumber2),
                    context.getString(R.string.reserveCode),
                    getString(R.string.name),
                    getString(R.string.contact),
                    getString(R.string.price),
                    getString(R.string.purchaseDate),
                    getString(R.string.agent)
                )
                BookingDetailMode.INTERCITY -> {
                    // Nexus repeats this same company lookup so headers and cells take the same
                    // branch.
                    val companyId = EimaApp.context.getLoginUser(context).companyId

                    if (EbPara.addPickUpDropOffManifest.contains(companyId)) {
                        arrayOf(
                                getString(R.string.seat),
                                getString(R.string.orderNumber2),
                                getString(R.string.name),
                                getString(R.string.contact),
                                getString(R.string.NRIC),
                                getString(R.string.pick_up_address),
                                getString(R.string.drop_of_address),
                                getString(R.string.agent)
                        )
                    }else {
                        when (companyId) {
                            1359,
                            917 -> {
                                // Twelve columns; amount appears twice, first beside the down
                                // payment and payment mode, then for the remaining amount computed
                                // below.
                                arrayOf(
                                    getString(R.string.seat),
                                    getString(R.string.orderNumber2),
                                    getString(R.string.name),
                                    getString(R.string.contact),
                                    getString(R.string.gender),
                                    getString(R.string.amount),
                                    getString(R.string.payment_mode),
                                    getString(R.string.amount),
                                    getString(R.string.NRIC),
                                    getString(R.string.pick_up_address),
                                    getString(R.string.drop_of_address),
                                    getString(R.string.agent)
                                )
                            }
                            6055 -> {
                                // The 1359/917 layout plus an information column before agent,
                                // thirteen columns.
                                arrayOf(
                                    getString(R.string.seat),
                                    getString(R.string.orderNumber2),
                                    getString(R.string.name),
                                    getString(R.string.contact),
                                    getString(R.string.gender),
                                    getString(R.string.amount),
                                    getString(R.string.payment_mode),
                                    getString(R.string.amount),
                                    getString(R.string.NRIC),
                                    getString(R.string.pick_up_address),
                                    getString(R.string.drop_of_address),
                                    getString(R.string.information),
                                    getString(R.string.agent)
                                )
                            }
                            else -> {
                                // The default intercity layout shows from and to sub place names
                                // instead of pick-up and drop-off addresses.
                                arrayOf(
                                    getString(R.string.seat),
                                    getString(R.string.orderNumber2),
                                    getString(R.string.name),
                                    getString(R.string.contact),
                                    getString(R.string.NRIC),
                                    getString(R.string.fromPlace),
                                    getString(R.string.toPlace),
                                    getString(R.string.agent)
                                )
                            }
                        }
                    }
                }
                BookingDetailMode.EXCURSION -> {
                    // Same eight columns as the default intercity layout.
                    arrayOf(
                        getString(R.string.seat),
                        getString(R.string.orderNumber2),
                        getString(R.string.name),
                        getString(R.string.contact),
                        getString(R.string.NRIC),
                        getString(R.string.fromPlace),
                        getString(R.string.toPlace),
                        getString(R.string.agent)
                    )
                }
            }

            // requireContext() throws if the fragment is not attached while the adapter is built.
            widths = when (EimaApp.context.getLoginUser(requireContext()).companyId) {
                // Fourteen entries here, fifteen for 6055 and eight otherwise; getWidth reads
                // widths[column + 1].
                1359, 917 -> intArrayOf(120, 120, 120, 120, 120, 120, 120, 120, 120, 120, 140, 160, 140, 140)
                6055 -> intArrayOf(120, 120, 120, 120, 120, 120, 120, 120, 120, 120, 140, 160, 140, 140, 140)
                else -> intArrayOf(120, 120, 120, 120, 140, 160, 140, 140)
            }

            density = context.resources.displayMetrics.density

            //--------------------------------產生資料--------------------------------------//
            // groupBy convert
            val map = bookingDetails.groupBy{
                // groupBy keeps keys in order of first appearance, so groups appear in the order
                // their first booking appears in the list, and bookings keep their list order
                // inside a group.
                it.category
            }

            // Reset for each booking, so a booking with an empty ticketPrice shows 0.0. Example:
            // price 100.0 with downPayment 30.0 gives 70.0.
            var deadline : Double = 0.0
            // Each pass builds one group, then appends the null separator to rowValueReferences so
            // it stays aligned with the group header rows.
            for ((key, values) in map) {

                val n = NexusTypes(key)

                // map runs eagerly, so rowValueReferences receives each booking once, in the same
                // order as this group's Nexus list.
                n.list = values.map{ it ->

                    deadline = 0.0
                    if (it.ticketPrice.isNotEmpty()) {
                        // Only INTERCITY rows use this remaining amount; NORMAL and EXCURSION rows
                        // compute it but never show it.
                        deadline = it.ticketPriceValue - it.downPayment
                    }

                    // Appended in the same order as the rows are built, which onItemClick relies
                    // on.
                    rowValueReferences.add(it)

                    when(mode){
                        // Online sales show an empty invoice number; the price text comes from the
                        // presenter.
                        BookingDetailMode.NORMAL ->
                            Nexus(
                                seat = it.seatNumber,
                                invoiceNo = if(it.isOnlineSale) "" else it.invoiceNumber,
                                reserveCode = it.reserveId.toString(),
                                name = it.customerName,
                                contact = it.customerContact,
                                price = presenter.getBookingDetailPrice(it),
                                purchaseDate = it.purchaseDate,
                                agent = it.soldBy
                            )

                        BookingDetailMode.INTERCITY -> {
                            val companyId = EimaApp.context.getLoginUser(context).companyId
                            val soldBy = it.soldBy
                            // Fills every optional field, and Nexus.data keeps only those the
                            // company's layout shows. For company 917, pick-up and drop-off show
                            // the sub place names; for others they show the descriptions, with
                            // null shown as empty.
                            Nexus(
                                seat = it.seatNumber,
                                invoiceNo = if(it.isOnlineSale) "" else it.invoiceNumber,
                                name = it.customerName,
                                contact = it.customerContact,
                                nric = it.customerNRIC,
                                agent = soldBy,
                                fromPlace = it.fromSubPlaceName,
                                toPlace = it.toSubPlaceName,
                                pickUpAddress = if (companyId == 917) it.fromSubPlaceName else it.pickupDescription ?: "",
                                dropOffAddress = if (companyId == 917) it.toSubPlaceName else it.dropOffDescription
                                        ?: "",
                                gender = it.passengerGender ?: "",
                                amountDownPayment = formatCurrency(it.downPayment),
                                paymentModeDownPayment = it.paymentMode ?: "",
                                amount = formatCurrency(deadline),
                                informationPlace = it.internalRemark ?: ""
                            )
                        }
                            BookingDetailMode.EXCURSION -> {
                                // Excursion rows leave price, addresses, gender and amounts at
                                // their empty defaults.
                                Nexus(
                                    seat = it.seatNumber,
                                    invoiceNo = if(it.isOnlineSale) "" else it.invoiceNumber,
                                    name = it.customerName,
                                    contact = it.customerContact,
                                    nric = it.customerNRIC,
                                    agent = it.soldBy,
                                    fromPlace = it.fromSubPlaceName,
                                    toPlace = it.toSubPlaceName
                                )
                            }
                    }
                }

                // This null stands in the slot that the following group's header row maps to in
                // onItemClick.
                rowValueReferences.add(null)
                // Groups are added in the same order as their slots in rowValueReferences.
                familys.add(n)
            }

            //--------------------------------產生資料完--------------------------------------//
        }



        //有幾個 Table (Cols)
        override fun getColumnCount(): Int {
            // One less because headers[0] sits in the frozen column -1, which is not counted;
            // eight headers give seven scrolling columns.
            return headers.size - 1
        }

        /**
         * Each group's bookings plus its header row; group sizes [2, 3] give 7 rows.
         */
        override fun getRowCount(): Int {
            var result = 0
            for (f in familys) {
                result += f.size() + 1
            }
            return result
        }

        override fun getHeight(row: Int): Int {
            // Column header and group header rows are 35 units tall and booking rows 55, all
            // scaled by density.
            return Math.round((if (row == -1 || isFamily(row)) 35 else 55) * density)
        }


        override fun getWidth(column: Int): Int {
            // Shifted by one so column -1 uses widths[0], the frozen column.
            return Math.round(widths[column + 1] * density)
        }

        /**
         * Order matters: row -1 must be handled before isFamily, which would index familys[-1] and
         * throw for it. Group header rows return 4 for every column, including -1, so they also
         * cover the frozen column.
         */
        override fun getItemViewType(row: Int, column: Int): Int {
            if (row == -1 && column == -1)
                return 0 // header first
            else if (row == -1)
                return 1 //header
            else if (isFamily(row))
                return 4 // 將表首帶入
            else if (column == -1)
                return 2 // first
            else
                return 3 // body
        }

        override fun getViewTypeCount(): Int {
            // Matches the values 0 to 4 returned above, so the table hands back recycled views
            // only for the same kind of cell.
            return 5
        }

        override fun getView(row: Int, column: Int, convertView: View?, parent: ViewGroup): View {
            when (getItemViewType(row, column)) {
                0 -> return getFirstHeader(row, column, convertView, parent)
                1 -> return getHeader(row, column, convertView, parent)
                2 -> return getFirstBody(row, column, convertView, parent)
                3 -> return getBody(row, column, convertView, parent)
                4 -> return getFamilyView(row, column, convertView, parent)
                else -> throw RuntimeException("wtf?")
            }
        }


        //表首View的設定
        private fun getHeader(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View {
            // A recycled convertView is reused as is, relying on the view type to match this
            // layout.
            var view = convertView
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_table_header, parent, false)
            }

            val tv: TextView = view!!.findViewById(android.R.id.text1)
            tv.text = headers[column + 1]
            return view
        }

        //表首第一個格View的設定
        private fun getFirstHeader(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_table_header_first, parent, false)
            }

            val text: TextView = view!!.findViewById(android.R.id.text1)
            // Title of the frozen first column, the seat header in every layout.
            text.text = headers[0]
            return view
        }

        //表格本體設定
        private fun getBody(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView

            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_table, parent, false)
            }

            // Alternates by absolute row number, which also counts group header rows.
            view!!
                .setBackgroundResource(
                    if (row % 2 == 0)
                        R.drawable.bg_table_color1
                    else
                        R.drawable.bg_table_color2
                )

            val tx: TextView = view.findViewById(android.R.id.text1)
            // getDevice maps the flat row to its booking; column + 1 skips the seat, which is
            // drawn in the frozen column.
            tx.text = getDevice(row).data[column + 1]

            if(EimaApp.context.getLoginUser(context!!).companyId != 304)
                // Set only for companies other than 304, given this adapter, the row, this
                // fragment and 1.
                view.setOnClickListener(FreeSeatPlanAdapterExternalSyntheticLambda22(this@FamilyNexusAdapter, row, this@BookingDetailFragment, 1))

            return view
        }

        //表首最前View的設定
        private fun getFirstBody(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_table_first, parent, false)
            }

            view!!.setBackgroundResource(
                if (row % 2 == 0)
                    R.drawable.bg_table_color1
                else
                    R.drawable.bg_table_color2
            )

            val tx: TextView = view.findViewById(android.R.id.text1)
            // Column is -1 here, so this reads data[0], the seat.
            tx.text = getDevice(row).data[column + 1]

            return view
        }


        //顯示類別表首
        private fun getFamilyView(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_table_family, parent, false)
            }
            val tx = view!!.findViewById<TextView>(android.R.id.text1)
            // The group name, which is the booking category, shows only in the frozen column; the
            // other cells of a group header row stay blank.
            tx.text = if(column == -1) getFamily(row).name else ""

            return view
        }

        //判斷當前資料是不是表首還是本體
        private fun isFamily(row: Int): Boolean {
            // Adds each group's size plus one until count passes row, then subtracts the last
            // group's span to reach that group's header row. Sizes [2, 3], row 4: count goes 3,
            // then 7, stops at l = 1, drops back to 3, and 3 != 4, so row 4 is a booking. Row must
            // be below getRowCount(), or the walk runs past familys and throws.
            var count = 0
            var l = -1

            // each family takes its items plus one header row
            while (count <= row) {
                count += familys[++l].size() + 1
            }

            count -= familys[l].size() + 1

            return count == row
        }

        private fun getFamily(row: Int): NexusTypes {
            // Same walk as isFamily, returning the group that owns the row.
            var count = 0
            var l = -1

            while (count <= row) {
                count += familys[++l].size() + 1
            }

            count -= familys[l].size() + 1

            return familys[l]
        }

        private fun getDevice(row: Int): Nexus {
            var count = 0
            var l = -1

            while (count <= row) {
                count += familys[++l].size() + 1
            }

            // count is now the group's header row; with sizes [2, 3] and row 4, count is 3 and the
            // result is familys[1][0].
            count -= familys[l].size() + 1

            // skip the family header row
            return familys[l][row - count - 1]
        }

        //資料結構設定
        inner class Nexus(
            seat: String,
            invoiceNo:String,
            reserveCode: String = "",
            name: String,
            contact: String,
            price: String = "",
            purchaseDate: String = "",
            agent: String,
            fromPlace: String = "",
            toPlace: String = "",
            nric: String = "",
            pickUpAddress: String = "",
            dropOffAddress: String = "",
            gender: String = "",
            amountDownPayment: String = "",
            paymentModeDownPayment: String = "",
            amount: String = "",
            informationPlace: String = ""
        ) {
            /**
             * Cell texts in column order, chosen by the same branches as the adapter's headers,
             * with data[0] always the seat; computed once, when the row is constructed.
             */
            internal val data: Array<String> = when(mode) {
                BookingDetailMode.NORMAL -> arrayOf(
                    seat,
                    invoiceNo,
                    reserveCode,
                    name,
                    contact,
                    price,
                    purchaseDate,
                    agent
                )
                BookingDetailMode.INTERCITY -> {

                    // context!! throws if the fragment is detached while rows are built.
                    val companyId = EimaApp.context.getLoginUser(context!!).companyId

                    if (EbPara.addPickUpDropOffManifest.contains(companyId)) {
                        arrayOf(
                                seat,
                                invoiceNo,
                                name,
                                contact,
                                nric,
                                pickUpAddress,
                                dropOffAddress,
                                agent
                        )
                    }else {
                        when(companyId) {
                            1359,
                            917 -> {
                                arrayOf(
                                    seat,
                                    invoiceNo,
                                    name,
                                    contact,
                                    gender,
                                    amountDownPayment,
                                    paymentModeDownPayment,
                                    amount,
                                    nric,
                                    pickUpAddress,
                                    dropOffAddress,
                                    agent
                                )
                            }
                            6055 -> {
                                arrayOf(
                                    seat,
                                    invoiceNo,
                                    name,
                                    contact,
                                    gender,
                                    amountDownPayment,
                                    paymentModeDownPayment,
                                    amount,
                                    nric,
                                    pickUpAddress,
                                    dropOffAddress,
                                    informationPlace,
                                    agent
                                )
                            }
                            else -> {
                                arrayOf(
                                    seat,
                                    invoiceNo,
                                    name,
                                    contact,
                                    nric,
                                    fromPlace,
                                    toPlace,
                                    agent
                                )
                            }
                        }
                    }
                }
                BookingDetailMode.EXCURSION -> {
                    arrayOf(
                        seat,
                        invoiceNo,
                        name,
                        contact,
                        nric,
                        fromPlace,
                        toPlace,
                        agent
                    )
                }
            }
        }

        /**
         * One category group: name is the groupBy key shown in its header row, and list is
         * assigned once during adapter init.
         */
        inner class NexusTypes(val name: String) {
            var list: List<Nexus>

            init {
                list = emptyList()
            }

            fun size(): Int {
                return list.size
            }

            operator fun get(index: Int): Nexus {
                return list[index]
            }
        }
    }

    companion object {
        @JvmStatic
        fun onItemClick(adapter: FamilyNexusAdapter, row: Int, fragment: BookingDetailFragment, it: View){
            // Row numbers include group header rows, and row - 1 matches rowValueReferences. A
            // later group's header row lands on a null and is ignored; row 0 is clamped to index
            // 0, the first booking.
            val value = adapter.rowValueReferences[max(row-1, 0)] // 類別+1
            // A ticket code takes priority over reserveId; if neither is set, or the slot is null,
            // nothing happens.
            value?.let { booking ->
                if (booking.ticketCode.isNotEmpty()) {
                    // context!! throws if the fragment is detached when the click arrives.
                    fragment.presenter.searchTicketV2(fragment.context!!, bookingNo = booking.ticketCode)
                } else if (booking.reserveId != 0) {
                    fragment.presenter.searchTicketV2(fragment.context!!, reserveId = booking.reserveId)
                }
            }
        }
    }
}
