/*
 * Turns a list of coach schedules into destination rows for a RecyclerView and colors each row by
 * whether a coach leaves the current sub-place for it. destinationDataHandler sets the route order
 * and groups each destination's schedules by departure sub-place. setCurrentLocation then marks
 * each destination available or not and sets its price. onBindViewHolder draws those flags and
 * sends a tap on an available row to the view or the presenter. updateList must rebuild the data
 * before it re-applies the location.
 */
package com.zennetro.eima.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.R
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.data.container.TODestination
import com.zennetro.eima.databinding.ListSearchtripCid3260Binding
import com.zennetro.eima.iclass.view.ExpressTicketingView
import com.zennetro.eima.util.*
import java.lang.ref.WeakReference

class ExpressTicketingAdapter(
    private val context: Context, private val sequenceGuid: Int, private var coachSchedules: List<TOCoachSchedule>, private val presenter: ExpressTicketingPresenter, private val view: ExpressTicketingView) : RecyclerView.Adapter<ExpressTicketingAdapter.ViewHolder>()
{
    /**
     * Stays 0 until destinationDataHandler reads the first schedule's fromSubPlaceId, and stays 0
     * if the list is empty.
     */
    private var departSubPlaceId = 0;
    private var contextRef = WeakReference(this.context)

    /**
     * Route order: the departure sub-place first, then each distinct sub-place reached directly
     * from it, in schedule order.
     */
    private val subPlaceList = mutableListOf<Int>()
    /**
     * Sub-places from the route start through the current one, inclusive; for route [5, 7, 9] and
     * current 7 it is [5, 7].
     */
    private var inActiveSubPlaceList = listOf<Int>()
    /**
     * Rows in subPlaceList order, skipping any sub-place that no schedule arrives at.
     */
    private val destinationList = mutableListOf<TODestination>()
    /**
     * Property initializers run before init, so this is still 0 here; init assigns it again after
     * the data is built.
     */
    private var curSubPlaceId = departSubPlaceId
    class ViewHolder(val binding: ListSearchtripCid3260Binding) : RecyclerView.ViewHolder(binding.root)
    {
        val container: LinearLayout = binding.listItemLocationContainer
        val destinationName: TextView = binding.listItemLocationName
        val destinationPrice: TextView = binding.listItemLocationPrice
    }

    /**
     * The order matters: departSubPlaceId is only known after destinationDataHandler, so
     * curSubPlaceId is copied from it afterwards.
     */
    init {
        destinationDataHandler()
        curSubPlaceId = departSubPlaceId
    }

    // Builds the ordered destination list: destinations reachable from the first departure
    // sub-place, each holding its schedules keyed by the departure sub-place id.
    private fun destinationDataHandler()
    {
        if (this.coachSchedules.isNotEmpty())
        {
            subPlaceList.clear()
            this.departSubPlaceId = this.coachSchedules[0].fromSubPlaceId
            subPlaceList.add(this.departSubPlaceId)
            for (coachSched in this.coachSchedules)
            {
                // Schedules 5→7, 5→9 and 7→9 give subPlaceList [5, 7, 9]; 7→9 adds nothing because
                // it does not leave 5.
                if (coachSched.fromSubPlaceId == departSubPlaceId && !subPlaceList.contains(coachSched.toSubPlaceId))
                    subPlaceList.add(coachSched.toSubPlaceId)
            }

            val destinationHashmap = hashMapOf<String, TODestination>()
            for (coachSched in this.coachSchedules)
            {
                // The first schedule seen for a destination fixes its name, cost and currency.
                if (!destinationHashmap.containsKey(coachSched.toSubPlaceId.toString()))
                    destinationHashmap[coachSched.toSubPlaceId.toString()] = TODestination(coachSched.toSubPlaceId, coachSched.toSubPlaceName, coachSched.ticketCost, coachSched.currency)

                // Keyed by departure id, so a later schedule with the same from and to ids
                // replaces an earlier one.
                destinationHashmap[coachSched.toSubPlaceId.toString()]!!.coachSchedules[coachSched.fromSubPlaceId.toString()] = coachSched
            }

            this.destinationList.clear()
            for (subPlaceId in subPlaceList)
            {
                if (destinationHashmap.containsKey(subPlaceId.toString()))
                    destinationList.add(destinationHashmap[subPlaceId.toString()]!!)
            }
        }
    }

    override fun getItemCount() = destinationList.size

    fun setCurrentLocation(curSubPlaceId: Int)
    {
        // 0 means no location: nothing changes and no redraw is requested.
        if (curSubPlaceId == 0)
            return

        // An unknown sub-place is not taken, so curSubPlaceId stays the one the availability was
        // set for.
        if (subPlaceList.contains(curSubPlaceId))
        {
            this.curSubPlaceId = curSubPlaceId
            var endPosition = subPlaceList.indexOf(curSubPlaceId)
            // IntRange is inclusive at both ends, so the current sub-place is part of the slice.
            inActiveSubPlaceList = subPlaceList.slice(IntRange(0, endPosition)).toMutableList()

            // A destination is available only if a schedule departs from the current sub-place
            for (dest in destinationList)
            {
                if (dest.coachSchedules.containsKey(curSubPlaceId.toString()))
                {
                    val coachSched = dest.coachSchedules[curSubPlaceId.toString()]!!

                    dest.availability = true
                    dest.price = coachSched.ticketCost
                    dest.currency = coachSched.currency
                }
                else
                {
                    dest.availability = false
                    // The currency is left as it was, so an unavailable row still shows its old
                    // currency with a price of 0.
                    dest.price = 0.00
                }
            }
        }

        // Runs even for an unknown sub-place, so the list redraws with the old state.
        this.notifyDataSetChanged()
    }

    fun updateList(coachSchedules: List<TOCoachSchedule>, newCurSubPlaceId: Int)
    {
        this.coachSchedules = coachSchedules
        this.destinationDataHandler()
        setCurrentLocation(newCurSubPlaceId)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val destination = destinationList[position]

        holder.destinationName.text = destination.toSubPlaceName
        // Shows the currency, then the formatted price, in parentheses.
        holder.destinationPrice.text = "(" + destination.currency + " " + formatCurrency(destination.price) + ")"

        // Set on every bind because recycled holders keep the color of their last row.
        holder.container.setBackgroundColor(
            when(destination.availability)
            {
                true -> ContextCompat.getColor(this.contextRef.get()!!, R.color.colorTripAvailable_cid3260)
                else -> ContextCompat.getColor(this.contextRef.get()!!, R.color.colorTripNotAvailable_cid3260)
            }
        )

        holder.container.setOnClickListener {
            if (destination.availability) {
                // The selected color is not stored, so the next bind paints the row with its
                // availability color again.
                holder.container.setBackgroundColor(ContextCompat.getColor(this.contextRef.get()!!, R.color.colorTripSelected_cid3260))
                // availability is true only when a schedule departs from curSubPlaceId, and both
                // are set together in setCurrentLocation, so this lookup finds one.
                val coachSchedule = destination.coachSchedules[this.curSubPlaceId.toString()]!!

                // An unlimited or zero-seat schedule has no seat plan, so it goes straight to a
                // purchase dialog; otherwise the presenter loads the seat list. Both calls receive
                // the holder.
                if (coachSchedule.unlimitedSeat == 1 || coachSchedule.totalSeat == 0)
                    this.view.openNoSeatPlanPurchaseConfirmDialog(coachSchedule, holder)
                else
                    this.presenter.getCoachScheduleSeatList(coachSchedule, holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_searchtrip_cid3260, parent, false)
        return ViewHolder(
            ListSearchtripCid3260Binding.bind(view)
        )
    }

}
