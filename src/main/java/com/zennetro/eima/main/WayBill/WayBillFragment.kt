/*
 * Shows a way bill for the bookings held by the hosting WayBillActivity. It fills trip header
 * fields and builds a bordered passenger table in code, one row per booking. It also fills two
 * lists that count passengers per pick-up and per drop-off place. onViewCreated must copy the
 * bookings into listBooking before setData and the two addPlaceData calls run, because all three
 * read that list and the view binding.
 */
package com.zennetro.eima.main.WayBill

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOBookingDetail
import com.zennetro.eima.data.container.PlaceModel
import com.zennetro.eima.databinding.FragmentWayBillBinding
import com.zennetro.eima.iclass.view.WayBillView
import com.zennetro.eima.main.WayBill.adapter.PlaceAdapter
import com.zennetro.eima.util.*

import java.util.ArrayList

class WayBillFragment : MvpKtDialogFragment<WayBillPresenter>(), WayBillView {
    private lateinit var bindingWayBill: FragmentWayBillBinding
    /**
     * Starts empty and is replaced in onViewCreated; with an empty list, setData adds nothing and
     * each place list shows only its heading row.
     */
    private var listBooking: List<TOBookingDetail> = ArrayList()
    /**
     * Holds one PlaceModel per distinct place name, whose value is that place's passenger count
     * kept as a string.
     */
    private val listPickUp = mutableListOf<PlaceModel>()
    private val listDropOff = mutableListOf<PlaceModel>()
    private lateinit var placeAdapter: PlaceAdapter
    /**
     * Compared only inside this class, to choose which booking field addPlaceData reads and which
     * RecyclerView it fills.
     */
    private val PICK_UP = "PickUp"
    private val DROP_OFF = "DropOff"

    /**
     * Counts bookings per place name in order of first appearance, then puts a heading row first.
     * For example, pick-ups A, B, A give heading, A "2", B "1".
     */
    private fun addPlaceData(list: MutableList<PlaceModel>, subPlace: String) {
        if (listBooking.isNotEmpty()) {
            for (booking in listBooking) {
                // This branch does the same as the not-found branch below, so the first booking
                // simply adds its place with count "1".
                if (list.isEmpty()) {
                    if (subPlace == PICK_UP)
                        list.add(PlaceModel(booking.fromSubPlaceName, "1"))
                    else if (subPlace == DROP_OFF)
                        list.add(PlaceModel(booking.toSubPlaceName, "1"))
                } else {
                    val existingPlace = list.find { place ->
                        if (subPlace == PICK_UP)
                            place.title == booking.fromSubPlaceName
                        else
                            place.title == booking.toSubPlaceName
                    }

                    if (existingPlace == null) {
                        if (subPlace == PICK_UP)
                            list.add(PlaceModel(booking.fromSubPlaceName, "1"))
                        else if (subPlace == DROP_OFF)
                            list.add(PlaceModel(booking.toSubPlaceName, "1"))
                    } else {
                        // The toInt parse works for entries made here, since their values start at
                        // "1" and are only ever replaced with incremented integers.
                        val currentCount: Int =
                            existingPlace.value.toInt().plus(1)
                        existingPlace.value = currentCount.toString()
                    }
                }
            }
        }

        // add first data
        if (subPlace == PICK_UP)
            // The heading goes in after counting, so the find above never matches it. Any subPlace
            // other than PICK_UP gets the drop-off heading and rcvDropOff.
            list.add(0, PlaceModel(getString(R.string.pick_up), getString(R.string.pax)))
        else
            list.add(0, PlaceModel(getString(R.string.drop_off), getString(R.string.pax)))

        // After both calls in onViewCreated, this field holds the drop-off adapter.
        placeAdapter = PlaceAdapter(list)
        val layoutManager = LinearLayoutManager(context)
        if (subPlace == PICK_UP) {
            bindingWayBill.rcvPickUp.layoutManager = layoutManager
            bindingWayBill.rcvPickUp.adapter = placeAdapter
        } else {
            bindingWayBill.rcvDropOff.layoutManager = layoutManager
            bindingWayBill.rcvDropOff.adapter = placeAdapter
        }
    }

    /**
     * Builds one three-cell row (seat, passenger info, check-in) with column weights 1:3:1, so the
     * middle cell gets three fifths of the row width. isLastCell picks the second set of border
     * drawables for every cell.
     */
    private fun createDetailPassengerSingleRow(
        seat: String,
        passengerInfo: String,
        checked: String,
        isLastCell: Boolean = false
    ): TableRow {
        // create table row
        val row = TableRow(context)

        // create an array of TextView to insert into the row
        val textViews = arrayOf(
            AppCompatTextView(context!!),
            AppCompatTextView(context!!),
            AppCompatTextView(context!!)
        )

        // columns content
        textViews[0].text = seat
        textViews[1].text = passengerInfo
        textViews[2].text = checked

        textViews[0].setTextColor(Color.BLACK)
        textViews[1].setTextColor(Color.BLACK)
        textViews[2].setTextColor(Color.BLACK)

        // take textView size to scaled pixel
        textViews[0].textSize = 16f
        textViews[1].textSize = 16f
        textViews[2].textSize = 16f

        row.setBaselineAligned(false)

        textViews[0].background =
            if(!isLastCell)
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.cell_border_0dp_right_bottom
                )
            else
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.cell_border_0dp_right
                )

        textViews[1].background =
            if (!isLastCell)
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.cell_border_0dp_left_right_bottom
                )
            else
                ContextCompat.getDrawable(context!!, R.drawable.cell_border_0dp_left_right)

        textViews[2].background =
            if (!isLastCell)
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.cell_border_0dp_left_bottom
                )
            else
                ContextCompat.getDrawable(context!!, R.drawable.cell_border_0dp_left)

        // A 4dp padding on each side, converted to pixels for the current screen density by
        // dpToPx.
        val itemPaddingLeft = 4.dpToPx(context!!)
        val itemPaddingTop = 4.dpToPx(context!!)
        val itemPaddingRight = 4.dpToPx(context!!)
        val itemPaddingBottom = 4.dpToPx(context!!)

        textViews[0].setPadding(itemPaddingLeft, itemPaddingTop, itemPaddingRight, itemPaddingBottom)
        textViews[1].setPadding(itemPaddingLeft, itemPaddingTop, itemPaddingRight, itemPaddingBottom)
        textViews[2].setPadding(itemPaddingLeft, itemPaddingTop, itemPaddingRight, itemPaddingBottom)

        // cell widths by weight
        val layoutParams1: TableRow.LayoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1.0f)
        val layoutParams2: TableRow.LayoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 2.0f)
        val layoutParams3: TableRow.LayoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 3.0f)
        val layoutParams4: TableRow.LayoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 4.0f)

        textViews[0].layoutParams = layoutParams1
        textViews[1].layoutParams = layoutParams3
        textViews[2].layoutParams = layoutParams1

        // add textViews into row
        for (i in textViews.indices) {
            row.addView((textViews[i]))
        }

        return row
    }

    @SuppressLint("SetTextI18n")
    private fun setData() {
        if (listBooking.isNotEmpty()) {
            for (booking in listBooking) {
                bindingWayBill.tvValueBusNo.text = booking.busNo
                bindingWayBill.tvValueDepartureFrom.text = booking.fromSubPlaceName
                // formatString renders the same departureDateTime twice, once with a date pattern
                // and once with a time pattern.
                bindingWayBill.tvValueDepartureDate.text = formatString(booking.departureDateTime, "yyyy-MM-dd")
                bindingWayBill.tvValueDepartureTime.text = formatString(booking.departureDateTime, "HH:mm")
                bindingWayBill.tvValueCompany.text = booking.companyName
                bindingWayBill.tvValueDriver.text = booking.driver
            }

            val lastIndex = listBooking.size - 1

            // create first row of detail passenger
            var detailRow = createDetailPassengerSingleRow(getString(R.string.seat), getString(R.string.pax_detail), getString(R.string.check_in))
            bindingWayBill.viewDetailPassengerTable.addView(detailRow)

            // create booking detail cell
            for ((index, booking) in listBooking.withIndex()) {
                detailRow = createDetailPassengerSingleRow(
                    booking.seatNumber,
                    "${booking.customerName}\n${booking.customerContact}\n[${booking.fromSubPlaceName}] to [${booking.toSubPlaceName}]",
                    if (booking.attendanceStatus.lowercase() == "checked") "Y" else "N",
                    isLastCell = index == lastIndex
                )
                bindingWayBill.viewDetailPassengerTable.addView(detailRow)
            }
        }
    }

    override fun createPresenter(): WayBillPresenter {
        return WayBillPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root, and its host adds it to the
        // container.
        super.onCreateView(inflater, container, savedInstanceState)
        bindingWayBill = FragmentWayBillBinding.inflate(inflater, container, false)

        return bindingWayBill.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is not a WayBillActivity. The fields must be set here,
        // before setData and addPlaceData, because both read listBooking.
        listBooking = (activity as WayBillActivity).listBooking as MutableList<TOBookingDetail>
        setData()
        addPlaceData(listPickUp, PICK_UP)
        addPlaceData(listDropOff, DROP_OFF)
    }
}
