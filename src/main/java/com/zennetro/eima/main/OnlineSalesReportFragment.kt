/*
 * Turns the online sales list into a fixed-header table whose first column, the departure date,
 * stays fixed. Table column -1 is that date, so every other column index is shifted by one into
 * the row arrays and headers.
 */
package com.zennetro.eima.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zennetro.eima.R
import com.zennetro.eima.base.AppFragment
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.data.TOOnlineSale
import com.zennetro.eima.databinding.FragmentOnlinesalesreportBinding
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.formatCurrency
import com.zennetro.eima.util.formatString
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter
import kotlin.math.roundToInt

/**
 * Shows the online sales stored in EbPara.tempOnlineSalesParent as a table, latest departures
 * first.
 */
class OnlineSalesReportFragment : AppFragment() {
    private lateinit var bindingOnlineSalesReport: FragmentOnlinesalesreportBinding
    /**
     * Cached after first access for the life of the fragment.
     */
    private val onlineSales: List<TOOnlineSale> by lazy(MvpKtActivityLambda0(11, this)) as Lazy<List<TOOnlineSale>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        bindingOnlineSalesReport = FragmentOnlinesalesreportBinding.inflate(inflater, container, false)
        return bindingOnlineSalesReport.root
    }

    override fun initComponents() {
        bindingOnlineSalesReport.viewOnlineSalesReport.adapter = OnlineSalesTableAdapter()
    }

    override fun initObservation() {
    }

    /** Row -1 holds the headers and column -1 the departure date. */
    inner class OnlineSalesTableAdapter : BaseTableAdapter() {
        private val headers = arrayOf(getString(R.string.departDate), getString(R.string.CoachCode), getString(R.string.ODNumber),
            getString(R.string.name), getString(R.string.contact), getString(R.string.seat), getString(R.string.berangkat),
            getString(R.string.destination), getString(R.string.price), getString(R.string.agent))
        /**
         * Null departure times sort last: departures at 10:00, none and 12:00 come out as 12:00,
         * 10:00, then the undated one with an empty date cell.
         */
        private val rows = onlineSales.sortedByDescending { it.departureDateTime }.map {
            // Missing fields become empty strings and a missing price is formatted as 0.0, so no
            // cell shows null.
            arrayOf(it.departureDateTime?.formatString("dd/MM/yyyy hh:mm a") ?: "", it.coachCode ?: "", it.odNumber ?: "",
                it.customerName ?: "", it.customerContact ?: "", it.seatNumber ?: "", it.fromSubPlaceName ?: "",
                it.toSubPlaceName ?: "", formatCurrency(it.ticketPrice ?: 0.0), it.soldBy ?: "")
        }
        private val density = resources.displayMetrics.density

        override fun getRowCount() = rows.size

        /**
         * One fewer than the headers, because the date is drawn in column -1.
         */
        override fun getColumnCount() = headers.size - 1

        override fun getViewTypeCount() = 4

        /**
         * The header corner is 0, the header row 1, the date column 2 and the body 3, matching the
         * order of CELL_LAYOUTS.
         */
        override fun getItemViewType(row: Int, column: Int) = (if (row == -1) 0 else 2) + (if (column == -1) 0 else 1)

        override fun getWidth(column: Int) = (150 * density).roundToInt()

        /**
         * At density 1.5, the header row is 53 px (52.5 rounded) and data rows are 83 px; every
         * column is 150 dp, which is 225 px.
         */
        override fun getHeight(row: Int) = ((if (row == -1) 35 else 55) * density).roundToInt()

        override fun getView(row: Int, column: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: layoutInflater.inflate(CELL_LAYOUTS[getItemViewType(row, column)], parent, false)
            // Even and odd rows alternate two backgrounds; column + 1 below maps column -1 to the
            // date at index 0 and column 0 to the coach code.
            if (row != -1) view.setBackgroundResource(if (row % 2 == 0) R.drawable.bg_table_color1 else R.drawable.bg_table_color2)
            (view.findViewById<View>(android.R.id.text1) as TextView).text = if (row == -1) headers[column + 1] else rows[row][column + 1]
            return view
        }
    }

    companion object {
        private val CELL_LAYOUTS = intArrayOf(R.layout.item_table_header_first, R.layout.item_table_header, R.layout.item_table_first, R.layout.item_table)

        /**
         * Empty when no parent object is stored or its list is null.
         */
        @JvmStatic fun lazyValue(x: OnlineSalesReportFragment): List<TOOnlineSale> = EbPara.tempOnlineSalesParent?.onlineSales ?: emptyList()
    }
}
