/*
 * Draws a deck's seat plan as a grid of table rows and repaints single seats when their selection
 * changes. The presenter is built by createPresenter. Once the view exists, the presenter is asked
 * to build the plan, and it calls back populateSeatsTable with seats sorted by row, then column.
 * Each seat cell is inflated from a layout, filled by populateSingleSeat and stored in hashMap
 * under its seat number. A later setSeatLogoColor can then find the same cell and rerun
 * setSeatSelectedColor without rebuilding the table. Taps on a seat logo go to the presenter,
 * which flips the selection and calls setSeatLogoColor back.
 */
package com.zennetro.eima.main

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtFragment
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.databinding.DialogExpressSeatPlanBinding
import com.zennetro.eima.iclass.view.SeatPlanView
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.*

class ExpressSeatPlanFragment : MvpKtFragment<ExpressSeatPlanPresenter>(), SeatPlanView {

    lateinit var binding: DialogExpressSeatPlanBinding
    // Maps each seat number to its inflated cell. It is filled by populateSingleSeat, cleared at
    // each table build and read by setSeatLogoColor. When two seats share a number, only the later
    // cell stays here.
    var hashMap = HashMap<String, View>()

    // Makes one centred, full-width row; the caller adds it to the table.
    private fun populateSeatRow(): TableRow {
        val newRow = TableRow(context)
        newRow.gravity = Gravity.CENTER
        val rowLayoutParam = TableRow.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        newRow.layoutParams = rowLayoutParam

        return newRow
    }

    // Inflates one cell without attaching it, because the caller adds it to the row. A null seat
    // gives an invisible cell that still takes up its width.
    private fun populateSingleSeat(
        tableRow: TableRow,
        seat: TOSeat?,
    ): View {

        val rootView =
            layoutInflater.inflate(
                com.zennetro.eima.R.layout.item_seatplan,
                tableRow,
                false,
            )
        val tv = rootView.findViewById<TextView>(com.zennetro.eima.R.id.viewSeatNumber)

        val imageViewSeatLogo: ImageView =
            rootView.findViewById<ImageView>(com.zennetro.eima.R.id.viewSeatLogo)
        val imgGender = rootView.findViewById<ImageView>(com.zennetro.eima.R.id.viewSeatGender)
        val seatFeatureCode = rootView.findViewById<TextView>(R.id.viewSeatFeatureCode)
        if (seat == null) {
            // empty placeholder cell keeps the column spacing
            rootView.visibility = View.INVISIBLE
        } else {
            tv.text = seat.seatNumber
            tv.setTextColor(Color.BLACK)

            // Only the first feature price's code is shown; with no prices the label is removed
            // from the layout.
            if (seat.seatFeaturePrices.isNullOrEmpty()) {
                seatFeatureCode.visibility = View.GONE
            } else {
                seatFeatureCode.visibility = View.VISIBLE
                seatFeatureCode.text = seat.seatFeaturePrices!![0].seatFeatureCode
            }
            setSeatSelectedColor(seat, imageViewSeatLogo, tv, imgGender)

            // Seats that can't be selected get no click listener, so tapping them does nothing.
            if (seat.canSelect) {
                imageViewSeatLogo.setOnClickListener {
                    presenter.toggleSeatLogo(seat)
                }
            }
            hashMap[seat.seatNumber] = rootView
        }

        return rootView
    }

    private fun setSeatSelectedColor(
        seat: TOSeat,
        imageViewSeatLogo: ImageView,
        tv: TextView,
        imgGender: ImageView,
    ) {
        // The seat's own icon is set first and replaced only while the seat is selected, so a
        // repaint after deselecting brings the normal icon back.
        imageViewSeatLogo.setImageDrawable(
            ContextCompat.getDrawable(
                context!!,
                seat.seatIcon,
            )
        )
        if (seat.isSelected) {
            imageViewSeatLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_seat_selected
                )
            )
        }
        // Gender markers appear only when the logged-in user's company id is in
        // EbPara.cidRequireGender; otherwise the marker is hidden.
        if (EbPara.cidRequireGender.contains(
                context!!.loginUser
                    .companyId
            )
        ) {
            // The value is compared in lowercase, so "F" and "f" both give the female marker; any
            // other value hides the marker.
            val gender = seat.customerGender.lowercase()
            if (gender == "f") {
                imgGender.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!, R.drawable.female
                    )
                )
                // Adds a 5 dp bottom margin under the seat number while a gender marker is shown.
                imgGender.visibility = View.VISIBLE
                (tv.layoutParams as RelativeLayout.LayoutParams).setMargins(
                    0, 0, 0, 5.dpToPx(
                        context!!
                    )
                )
            } else if (gender == "m") {
                imgGender.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!, R.drawable.male
                    )
                )
                imgGender.visibility = View.VISIBLE
                (tv.layoutParams as RelativeLayout.LayoutParams).setMargins(
                    0, 0, 0, 5.dpToPx(
                        context!!
                    )
                )
            } else {
                imgGender.visibility = View.GONE
            }
        } else {
            imgGender.visibility = View.GONE
        }
    }

    override fun createPresenter(): ExpressSeatPlanPresenter {
        return ExpressSeatPlanPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogExpressSeatPlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The plan is built here, after the binding exists, because populateSeatsTable writes into
        // binding.viewSeatPlanTable.
        presenter.populateSeatPlan()
    }

    override fun populateSeatsTable(seats: MutableList<TOSeat>, maxX: Int, maxY: Int) {

        // Drops the cells of any earlier build so setSeatLogoColor can't reach old views.
        hashMap.clear()
        val table = binding.viewSeatPlanTable

        val rows = mutableListOf<TableRow>()

        // Makes one row for each y from 1 to maxY, so seat.y is 1-based and is read as rows[seat.y
        // - 1]. A y outside 1..maxY throws IndexOutOfBoundsException.
        for (y in 1..maxY) {
            val newRow = populateSeatRow()
            rows.add(newRow)
            table.addView(newRow)
        }


        var lastX = 0
        seats.forEach { seat ->
            if (seat.seatNumber == "6C") {
                // debug hook
            }
            val row = rows[seat.y - 1]
            // Seats arrive sorted by y then x, so an empty row means a new row has started and
            // the gap count restarts from column 0.
            if (row.childCount == 0) {
                lastX = 0
            }
            // fill the gap up to this seat's column with empty cells
            for (i in 1..seat.x - 1 - lastX) {
                // With lastX 2 and seat.x 5 the range is 1..2, giving two placeholders for columns
                // 3 and 4. If seat.x is not past lastX, the range is empty and no gap is added.
                row.addView(populateSingleSeat(row, null))
            }
            row.addView(populateSingleSeat(row, seat))

            // Records this column so the next seat in the same row only fills the gap after it.
            lastX = seat.x
        }
    }

    // Repaints one cell found by its seat number; a seat with no stored cell is ignored.
    override fun setSeatLogoColor(seat: TOSeat) {
        val rootView = hashMap[seat.seatNumber]
        if (rootView != null) {
            val tv = rootView.findViewById<TextView>(com.zennetro.eima.R.id.viewSeatNumber)
            val imageViewSeatLogo: ImageView =
                rootView.findViewById<ImageView>(com.zennetro.eima.R.id.viewSeatLogo)
            val imgGender = rootView.findViewById<ImageView>(com.zennetro.eima.R.id.viewSeatGender)
            setSeatSelectedColor(seat, imageViewSeatLogo, tv, imgGender)
        }
    }
}
