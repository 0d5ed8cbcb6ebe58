/*
 * Builds a bus seat map as a grid of table rows, one cell per seat, and lets the user select seats
 * by tapping them. On view creation the presenter is asked to populate the plan, and
 * populateSeatsTable lays the seats out row by row, padding skipped columns with invisible cells.
 * Each seat cell is remembered by seat number in hashMap so that setSeatLogoColor can repaint it
 * when the presenter toggles its selection. Taps go to the presenter, are undone when they exceed
 * the parent SeatSelectionFragment's seat limit, and are reported to the parent through a fragment
 * result.
 */
package com.zennetro.eima.main

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.content.ContextCompat
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtFragment
import com.zennetro.eima.data.TOSeat
import com.zennetro.eima.databinding.FragmentSeatplanBinding
import com.zennetro.eima.iclass.view.SeatPlanView
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.createWarningDialog
import com.zennetro.eima.util.dpToPx
import com.zennetro.eima.util.getLoginUser

class SeatPlanFragment: MvpKtFragment<SeatPlanPresenter>(), SeatPlanView{

    /**
     * Seat number to inflated cell view. Cleared at the start of populateSeatsTable, filled by
     * populateSingleSeat and read by setSeatLogoColor; if two seats share a number, only the later
     * cell can be repainted.
     */
    var hashMap = hashMapOf<String, View>()

    /**
     * Assigned in onCreateView, so populateSeatsTable must not run before that.
     */
    lateinit var bindingSeatPlan: FragmentSeatplanBinding

    private fun populateSeatRow(): TableRow{
        return TableRow(context).apply {
            gravity = Gravity.CENTER
            layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Inflates one cell without attaching it, so the caller adds it to the row. A null seat yields
     * an invisible cell that still takes up space and keeps later columns aligned.
     */
    private fun populateSingleSeat(row: TableRow, seat: TOSeat?): View{

        val itemView = layoutInflater.inflate(R.layout.item_seatplan, row, false)
        val viewSeatNumber = itemView.findViewById<TextView>(R.id.viewSeatNumber)
        val viewSeatLogo = itemView.findViewById<ImageView>(R.id.viewSeatLogo)
        val viewSeatGender = itemView.findViewById<ImageView>(R.id.viewSeatGender)
        val viewSeatFeatureCode = itemView.findViewById<TextView>(R.id.viewSeatFeatureCode)

        if (seat != null) {
            // A non-empty gender adds a suffix for certain companyId values: "Male" gives the
            // first letter and any other value gives the second, so seat "3A" with "Male" under
            // companyId 1359 shows "3A/P".
            if (seat.passengerGender.isNotEmpty() && EimaApp.context.getLoginUser(requireContext()).companyId == 1359){

                viewSeatNumber.text = if(seat.passengerGender == "Male")
                    "${seat.seatNumber}/P"
                else
                    "${seat.seatNumber}/W"

            }else if (seat.passengerGender.isNotEmpty() && (EimaApp.context.getLoginUser(requireContext()).companyId == 917 || EimaApp.context.getLoginUser(requireContext()).companyId == 6055)){
                viewSeatNumber.text = if(seat.passengerGender == "Male")
                    "${seat.seatNumber}/L"
                else
                    "${seat.seatNumber}/P"
            }else {
                viewSeatNumber.text = seat.seatNumber
            }

            viewSeatNumber.setTextColor(Color.BLACK)

            // Only the first feature price's code is shown.
            if(!seat.seatFeaturePrices.isNullOrEmpty()){
                viewSeatFeatureCode.visibility = View.VISIBLE
                val seatFeaturePriceList = seat.seatFeaturePrices!!
                viewSeatFeatureCode.text = seatFeaturePriceList[0].seatFeatureCode
            }else{
                viewSeatFeatureCode.visibility = View.GONE
            }

            setSeatSelectedColor(seat, viewSeatLogo, viewSeatNumber, viewSeatGender)

            // Seats that cannot be selected are still drawn but get no click listener.
            if (seat.canSelect){

                viewSeatLogo.setOnClickListener {

                    // The cast fails if this fragment is not hosted inside a
                    // SeatSelectionFragment.
                    val parentFragment = parentFragment as SeatSelectionFragment
                    val maxTotalSeat = parentFragment.maxTotalSeat

                    // Toggle first, then check the count: with a limit of 2 and two seats already
                    // selected, a third tap gives 3 > 2, so a second toggle undoes it and a
                    // warning is shown.
                    presenter.toggleSeatLogo(seat)

                    // over the allowed seat count: revert the toggle and warn
                    if(presenter.selectedSeats.size > maxTotalSeat) {
                        presenter.toggleSeatLogo(seat)

                        requireContext().createWarningDialog("Warning","Only allow select $maxTotalSeat seats per booking.") { dialog ->
                            dialog.dismiss()
                        }.show()
                    }

                    // Sent even after an undo, carrying seat.isSelected as it stands at this
                    // point.
                    val seatData = bundleOf(
                        "currentSeatID" to seat.coachSeatId,
                        "currentSeatNumber" to seat.seatNumber,
                        "currentDeckName" to seat.deckName,
                        "currentSeatSelected" to seat.isSelected
                    )

                    // One result per tap, delivered under the key "requestKey".
                    parentFragmentManager.setFragmentResult("requestKey", seatData)

                }
            }

            hashMap[seat.seatNumber] = itemView

        }else{
            itemView.visibility = View.INVISIBLE
        }

        return itemView
    }

    /**
     * Repaints a single cell found by seat number. Seats with no stored cell are skipped.
     */
    override fun setSeatLogoColor(seat: TOSeat) {

        val view = hashMap[seat.seatNumber]
        view?.let {
            val viewSeatNumber = it.findViewById<TextView>(R.id.viewSeatNumber)
            val viewSeatLogo = it.findViewById<ImageView>(R.id.viewSeatLogo)
            val viewSeatGender = it.findViewById<ImageView>(R.id.viewSeatGender)
            setSeatSelectedColor(seat, viewSeatLogo, viewSeatNumber, viewSeatGender)
        }
    }

    /**
     * The seat's own icon is drawn first and replaced by the selected icon when needed. The gender
     * badge appears only for companies listed in EbPara.cidRequireGender, with "f" or "m" matched
     * case-insensitively. The number text then gets a 5dp bottom margin.
     */
    private fun setSeatSelectedColor(seat: TOSeat, viewSeatLogo: ImageView, viewSeatNumber: TextView, viewSeatGender: ImageView) {
        viewSeatLogo.setImageDrawable(
            ContextCompat.getDrawable(
                context!!,
                seat.seatIcon
            )
        )

        if (seat.isSelected) {
            viewSeatLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_seat_selected
                )
            )
        }
        if (EbPara.cidRequireGender.contains(EimaApp.context.getLoginUser(context!!).companyId)) {
            when (seat.customerGender.lowercase()) {
                "f" -> {
                    viewSeatGender.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.female
                        )
                    )
                    viewSeatGender.visibility = View.VISIBLE
                    val layoutParams = viewSeatNumber.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.setMargins(0, 0, 0, dpToPx(5, context!!))
                }

                "m" -> {
                    viewSeatGender.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.male
                        )
                    )
                    viewSeatGender.visibility = View.VISIBLE
                    val layoutParams = viewSeatNumber.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.setMargins(0, 0, 0, dpToPx(5, context!!))
                }

                else -> {
                    viewSeatGender.visibility = View.GONE
                }
            }
        } else{
            viewSeatGender.visibility = View.GONE
        }
    }

    /**
     * Seats use 1-based coordinates: y selects the row and x the column. A y outside 1..rowCount
     * throws when the row list is indexed.
     */
    override fun populateSeatsTable(seats: List<TOSeat>, colCount: Int, rowCount: Int) {
        hashMap.clear()

        // parent view
        val table = bindingSeatPlan.viewSeatPlanTable

        val rowViews = arrayListOf<TableRow>()
        // create each row view
        for (r in 1..rowCount){
            val rowView = populateSeatRow()
            rowViews.add(rowView)
            table.addView(rowView)
        }

        var previousSeatXPosition = 0

        for (seat in seats){
            if (seat.seatNumber == "6C") {
            }
            val row = rowViews[seat.y - 1]

            // Seats must arrive sorted by row, then by column, within each row. An empty row means
            // a new row has started, so gap counting restarts from column 0.
            if (row.childCount == 0)  {
                previousSeatXPosition = 0
            }

            // Gaps are counted from the previous column in the same row. If the previous x is 2
            // and this x is 5, placeholders fill columns 3 and 4. A gap of zero or less gives an
            // empty range, so no placeholder is added.
            val gapCount = seat.x - 1 - previousSeatXPosition

            for (i in 1..gapCount){
                row.addView(populateSingleSeat(row, null))
            }

            row.addView(populateSingleSeat(row, seat))

            // Remembered so that the next seat in this row can work out its gap.
            previousSeatXPosition = seat.x

        }
    }

    /**
     * The presenter is given this fragment as its SeatPlanView.
     */
    override fun createPresenter() = SeatPlanPresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without attaching, because the fragment manager adds the returned root view.
        val view = inflater.inflate(R.layout.fragment_seatplan, container, false)

        bindingSeatPlan = FragmentSeatplanBinding.bind(view)


        return bindingSeatPlan.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Runs after the binding exists, so populating the table can use bindingSeatPlan safely.
        presenter.populateSeatPlan()

    }


}
