/*
 * Shows a list of booking rows in a dialog as a table with a fixed header row and a fixed first
 * column, with the dialog set to 80% of the screen height. The dialog passes its rows to a
 * BookingDetailPresenter, giving it this object as the view, then calls initView; the view methods
 * let the presenter show a progress spinner and error alerts, build the table, and open the ticket
 * info screen. The inner adapter groups the rows by category in first-seen order and turns each
 * row into a string array whose order depends on the mode. It then maps the table's row and column
 * indices, where -1 means the fixed header row or column, onto those groups and arrays. The mode
 * must be set before initTable runs, because the header list and every row array read it when they
 * are built.
 */
package com.zennetro.eima.main

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import cn.pedant.SweetAlert.SweetAlertDialog

import com.zennetro.eima.R
import com.zennetro.eima.data.TOBookingDetail
import com.zennetro.eima.databinding.FragmentBookingdetailBinding
import com.zennetro.eima.iclass.view.BookingDetailView
import com.zennetro.eima.util.BookingDetailMode
import com.zennetro.eima.util.*
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter

import java.io.IOException

/**
 * Rows come in only through the constructor and reach the presenter in onViewCreated, so they must
 * be supplied before the dialog is shown.
 */
class BookingDetailDialog(var bookingDetails: List<TOBookingDetail> = listOf()) : DialogFragment(), BookingDetailView {

    /**
     * binding and progressDialog are set in onCreateView and presenter in onViewCreated; any view
     * method called before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBookingdetailBinding
    lateinit var presenter: BookingDetailPresenter
    lateinit var progressDialog: SweetAlertDialog
    /**
     * Chooses both the header set and the fields copied into each row, and is read only when the
     * adapter is built; changing it after initTable has no effect on the current table.
     */
    var mode: BookingDetailMode = BookingDetailMode.NORMAL

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // A dialog that the system restores has lost the caller's booking rows, so it closes.
        if (savedInstanceState != null) { dismiss(); return null }
        binding = FragmentBookingdetailBinding.inflate(inflater).apply {
            // The progress dialog is created here, before any presenter callback can call
            // showProgressDialog; context!! throws if the fragment is not attached.
            progressDialog = context!!.createProgressDialog(getString(R.string.LOADING))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The rows are assigned before initView so that call can use them.
        presenter = BookingDetailPresenter(this)
        presenter.bookingDetails = bookingDetails
        presenter.initView(context!!)

        // Runs after the dialog exists so that its window can be resized; if there is no dialog or
        // window, the call does nothing.
        setHeightPercent(80)

    }

    fun DialogFragment.setHeightPercent(percentage: Int) {
        // Uses the system display metrics, so the size comes from the whole screen rather than
        // from this fragment's container.
        val dm = Resources.getSystem().displayMetrics
        val rect = dm.run {
            Rect(0, 0, widthPixels, heightPixels)
        }
        // For example, a screen 2000 px high with percentage 80 gives 2000 * 0.8 = 1600 px; the
        // width always fills the parent.
        val percentHeight = rect.height() * (percentage.toFloat() / 100)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, percentHeight.toInt())
    }

    override fun goToDetailPage() {
        // activity!! throws if the dialog is no longer attached; the extra marks this dialog as
        // the screen that opened the ticket info page.
        internalStartActivity(this@BookingDetailDialog.activity!!, TicketInfoV2Activity::class.java, "origin" to "booking-detail")
    }

    override fun initTable(bookingDetails: List<TOBookingDetail>) {
        // A new adapter replaces any earlier one, so calling this again rebuilds the whole table
        // from the given list.
        val nexusAdapter = FamilyNexusAdapter(this@BookingDetailDialog.activity!!, bookingDetails)
        binding.viewBookingTable.adapter = nexusAdapter
    }

    override fun hideProgressDialog() {
        // The dismiss call is guarded and any exception it throws is only logged, so a window that
        // is already gone cannot crash the caller.
        if (progressDialog.isShowing)
            try {

                progressDialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    override fun showErrorDialog(title: String, subTitle: String) {
        // With no context, no alert is shown, but the progress spinner is still hidden.
        context?.createErrorDialog(title, subTitle)?.show()
        hideProgressDialog()
    }

    override fun showInfoDialog(title: String, subTitle: String) {

    }

    override fun showSuccessDialog(title: String, subTitle: String, confirmClick: (SweetAlertDialog) -> Unit) {

    }

    fun showSuccessDialog(title: String, subTitle: String, confirmText: String, confirmClick: (SweetAlertDialog) -> Unit) {

    }

    override fun showSuccessDialog(titleId: Int, subTitleId: Int) {

    }

    override fun showWarningDialog(title: String, subTitle: String) {

    }

    override fun showWarningDialog(title: String, subTitle: String, cancelable: Boolean, confirmText: String, cancelText: String, confirmClick: (SweetAlertDialog) -> Unit, cancelClick: (SweetAlertDialog) -> Unit) {

    }

    override fun showProgressDialog(messageId: Int) {
        // The title is updated on every call, but show runs only when the dialog is hidden, so
        // repeated calls change the text without opening a second dialog.
        progressDialog.setTitleText(getString(messageId))
        if (!progressDialog.isShowing) progressDialog.show()
    }

    override fun showErrorDialog(titleId: Int, subTitleId: Int) {
        showErrorDialog(getString(titleId), getString(subTitleId))
    }

    override fun showInfoDialog(titleId: Int, subTitleId: Int, confirmClick: (SweetAlertDialog) -> Unit) {

    }

    /**
     * Adapter for the fixed-header table library; the header row is row -1 and the first column is
     * column -1, and everything else is indexed from 0.
     */
    inner class FamilyNexusAdapter(context: Context, bookingDetails: List<TOBookingDetail>) : BaseTableAdapter() {

        private val bookingDetails: List<TOBookingDetail>
        private val familys: MutableList<NexusTypes>
        /**
         * Holds each booking in row order, with a null appended after each category's rows.
         */
        private val rowValueReferences: MutableList<TOBookingDetail?>

        /**
         * Header order must match the array order in Nexus.data, because the cell at column c
         * shows data[c + 1] under headers[c + 1].
         */
        private val headers: Array<String> = when (mode) {

            BookingDetailMode.NORMAL -> arrayOf(getString(R.string.seat), getString(R.string.orderNumber2), context.getString(R.string.reserveCode), getString(R.string.name), getString(R.string.contact), getString(R.string.price), getString(R.string.purchaseDate), getString(R.string.agent))
            BookingDetailMode.EXCURSION -> arrayOf(getString(R.string.seat), getString(R.string.orderNumber2), getString(R.string.name), getString(R.string.contact), getString(R.string.NRIC), getString(R.string.fromPlace), getString(R.string.toPlace), getString(R.string.agent))
            BookingDetailMode.INTERCITY -> arrayOf(getString(R.string.seat), getString(R.string.fromPlace), getString(R.string.toPlace))
        }

        /**
         * Widths are in dp, with index 0 for the fixed first column, and are scaled to pixels by
         * density in getWidth.
         */
        private val widths = intArrayOf(50, 130, 130, 120, 140, 160, 140, 140)


        /**
         * Pixels per dp, read from the context's display metrics in init.
         */
        private var density: Float = 0.toFloat()

        init {
            this.bookingDetails = bookingDetails
            familys = ArrayList()
            rowValueReferences = ArrayList()

            this.density = context.getResources().getDisplayMetrics().density
            // Group the bookings by category, keeping their original order
            val map = LinkedHashMap<String, MutableList<TOBookingDetail>>()
            // A LinkedHashMap keeps categories in the order they first appear; rows with the same
            // category are merged even if they are not next to each other in the input.
            bookingDetails.forEach {
                var list = map[it.category];
                if (list == null) {
                    list = ArrayList()
                    map.put(it.category, list)
                }
                list.add(it);
            }

            map.forEach { (spName, lsBooking) ->

                val family = NexusTypes(spName)
                family.list = lsBooking.map {
                    rowValueReferences.add(it);
                    when (mode) {
                        // Online sales show a blank order number; the price text comes from the
                        // presenter rather than from the row.
                        BookingDetailMode.NORMAL -> Nexus(it.seatNumber, if (it.isOnlineSale) "" else it.invoiceNumber, it.reserveId.toString(), it.customerName, it.customerContact, presenter.getBookingDetailPrice(it), it.purchaseDate, it.soldBy)
                        BookingDetailMode.EXCURSION ->
                            Nexus(it.seatNumber, if (it.isOnlineSale) "" else it.invoiceNumber, name = it.customerName, contact = it.customerContact,
                                    nric = it.customerNRIC,
                                    fromPlace = it.fromSubPlaceName, toPlace = it.toSubPlaceName, agent = it.soldBy)
                        BookingDetailMode.INTERCITY -> Nexus(it.seatNumber, fromPlace = it.fromSubPlaceName, toPlace = it.toSubPlaceName)
                        else -> throw IOException()
                    }
                };

                rowValueReferences.add(null);
                familys.add(family)
            }
        }

        /**
         * Counts only booking rows, so for categories of 3 and 2 rows the table has 5 body rows.
         */
        override fun getRowCount(): Int {
            var rows = 0;
            familys.forEach {
                rows += it.size()
            }
            return rows;
        }

        override fun getColumnCount(): Int {
            // The first header belongs to the fixed column -1, so NORMAL mode reports 7 scrollable
            // columns and INTERCITY reports 2.
            return headers.size - 1
        }

        override fun getWidth(column: Int): Int {
            // Shifted by one so that column -1 uses widths[0]; at density 2, column 0 is 130 * 2 =
            // 260 px wide.
            return Math.round(widths[column + 1] * density)
        }

        override fun getHeight(row: Int): Int {
            val isFamily = row == -1 || isFamily(row)
            // At density 3, the header row is 35 * 3 = 105 px and a body row is 55 * 3 = 165 px.
            val dip = if (isFamily) 35 else 55
            return Math.round(dip * density)
        }

        private fun isFamily(row: Int): Boolean {
            var currentRow = row

            var i = 0
            while (currentRow > 0) {
                currentRow -= familys[i].size() + 1
                i++
            }
            // Family rows are never reported as such
            return false
        }

        override fun getItemViewType(row: Int, column: Int): Int {
            // Type 0 is the top-left corner, 1 a header cell, 4 a category row, 2 a fixed
            // first-column cell and 3 a scrollable body cell.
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

        override fun getViewTypeCount(): Int {
            // Must equal the number of distinct values getItemViewType returns (0 to 4) so that
            // recycled views are matched by type.
            return 5
        }

        override fun getView(row: Int, column: Int, convertView: View?, parent: ViewGroup): View? {
            val type = getItemViewType(row, column)

            when (type) {
                0 -> return getFirstHeader(row, column, convertView, parent)
                1 -> return getHeader(row, column, convertView, parent)
                2 -> return getFirstBody(row, column, convertView, parent)
                3 -> return getBody(row, column, convertView, parent)
                4 -> return getFamilyView(row, column, convertView, parent)
                else -> throw RuntimeException("wtf?")
            }
        }

        private fun getFirstHeader(row: Int, column: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView

            if (convertView == null) {
                // A recycled convertView of the same type is reused as is; only its text is
                // replaced.
                convertView = layoutInflater.inflate(R.layout.item_table_header_first, parent, false)
            }

            val tv = convertView?.findViewById<View>(android.R.id.text1) as TextView
            tv.text = headers[0]
            return convertView
        }

        private fun getHeader(row: Int, column: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView

            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_table_header, parent, false)
            }

            val tv = convertView?.findViewById<View>(android.R.id.text1) as TextView
            // Header text is shifted by one, because headers[0] is shown in the fixed corner cell.
            tv.text = headers[column + 1]
            return convertView
        }

        private fun getFamilyView(row: Int, column: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView

            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_table_family, parent, false)
            }

            // Only the fixed first column shows the category name; the scrollable cells of that
            // row stay blank.
            val text = if (column == -1) getFamily(row).name else ""
            val tv = convertView?.findViewById<View>(android.R.id.text1) as TextView
            tv.text = text
            return convertView
        }

        private fun getFamily(row: Int): NexusTypes {
            var currentRow = row
            var i = 0
            while (currentRow >= 0) {
                currentRow -= familys[i].size()
                i++
            }
            return familys[i]
        }

        private fun getFirstBody(row: Int, column: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_table_first, parent, false)
            }

            // Alternating backgrounds are chosen by row parity across the whole table, not within
            // each category.
            convertView?.setBackgroundResource(if (row % 2 == 0) R.drawable.bg_table_color1 else R.drawable.bg_table_color2)

            val tv = convertView?.findViewById<View>(android.R.id.text1) as TextView
            val device = getDevice(row)
            // Column -1 shows data[0], the seat number.
            tv.text = device.data[column + 1]
            return convertView
        }

        private fun getBody(row: Int, column: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_table, parent, false)
            }

            convertView?.setBackgroundResource(if (row % 2 == 0) R.drawable.bg_table_color1 else R.drawable.bg_table_color2)

            val tv = convertView?.findViewById<View>(android.R.id.text1) as TextView
            val device = getDevice(row)
            tv.text = device.data[column + 1]
            return convertView
        }

        // Finds the family holding the row, then the entry within it
        private fun getDevice(row: Int): Nexus {
            // With categories of 3 and 2 rows and row 4, the loop goes 4-3=1 and then 1-2=-1 and
            // stops with i=2, so it returns familys[1][-1+2], the second entry of the second
            // category.
            var currentRow = row
            var i = 0
            while (currentRow >= 0) {
                currentRow -= familys[i].size()
                i++
            }
            return familys[i - 1][currentRow + familys[i - 1].size()]
        }

        inner class Nexus(seat: String, invoiceNo: String = "", reserveCode: String = "",
                          name: String = "", contact: String = "", price: String = "",
                          purchaseDate: String = "", agent: String = "",
                          fromPlace: String = "", toPlace: String = "", nric: String = "") {

            /**
             * Each array has as many entries as the header list for the same mode and in the same
             * order, which lets getBody index both by column + 1.
             */
            internal val data: Array<String> = when (mode) {
                BookingDetailMode.NORMAL -> arrayOf(seat, invoiceNo, reserveCode, name, contact, price, purchaseDate, agent)
                BookingDetailMode.EXCURSION -> arrayOf(seat, invoiceNo, name, contact, nric, fromPlace, toPlace, agent)
                BookingDetailMode.INTERCITY -> arrayOf(seat, fromPlace, toPlace)
                else -> throw IOException()
            }

        }

        /**
         * One category with its rows; get and size let callers write familys[i][j] and
         * familys[i].size().
         */
        inner class NexusTypes(val name: String) {
            var list: List<Nexus> = emptyList()

            operator fun get(i: Int): Nexus {
                return list[i]
            }

            fun size(): Int {
                return list.size
            }
        }

    }

}
