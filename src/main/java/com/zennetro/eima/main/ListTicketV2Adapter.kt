/*
 * Shows one list row per ticket group, each group a pair of a key and its tickets. A row takes the
 * coach, customer, depart and destination places, departure time and invoice from the group's
 * first ticket, and lists the seat numbers of every ticket in the group. Tapping a row's card
 * hands a mutable copy of that group's tickets to the presenter, which sets up the move to the
 * ticket detail screen.
 */
package com.zennetro.eima.main

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zennetro.eima.data.TOTicketInfoV2
import com.zennetro.eima.databinding.ItemTicketlistv2Binding

class ListTicketV2Adapter(
    private val _ticketInfoGroups: List<Pair<String, List<TOTicketInfoV2>>>,
    private val presenter: ListTicketV2Presenter
) : RecyclerView.Adapter<ListTicketV2Adapter.ViewHolder>() {
    override fun getItemCount() = _ticketInfoGroups.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An empty group yields null here, so every text field below except the seat view is set
        // to null, and the seat text becomes an empty string.
        val ticketInfo = if (_ticketInfoGroups[position].second.isEmpty()) {
            null
        } else {
            _ticketInfoGroups[position].second[0]
        }

        // Seats are joined with commas and no spaces, so seats A1 and A2 give "A1,A2".
        val seatNumbers = _ticketInfoGroups[position].second.joinToString(separator = ",") {
            it.seatNumber
        }

        holder.coachCodeView.text = ticketInfo?.coachCode
        holder.customerNameView.text = ticketInfo?.customerName
        holder.departLocationView.text = ticketInfo?.fromSubPlaceName
        holder.destinationLocationView.text = ticketInfo?.toSubPlaceName
        holder.departTimeView.text = ticketInfo?.departureDateTime
        holder.invoiceNoView.text = ticketInfo?.invoiceNum
        holder.seatNumberView.text = seatNumbers

        // The listener keeps the position from this bind and sends a new mutable list, so the list
        // handed on is not the adapter's own group list.
        holder.cardView.setOnClickListener {
            presenter.moveToTicketInfo(_ticketInfoGroups[position].second.toMutableList())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTicketlistv2Binding.inflate(
                LayoutInflater
                    .from(parent.context),
                parent,
                false
            )
        )
    }

    class ViewHolder(
        val binding: ItemTicketlistv2Binding
    ) : RecyclerView.ViewHolder(binding.root) {
        val coachCodeView = binding.viewCoachCode
        val customerNameView = binding.viewCustomerName
        val departLocationView = binding.viewDepartLocation
        val departTimeView = binding.viewDepartTime
        val destinationLocationView = binding.viewDestinationLocation
        val invoiceNoView = binding.viewInvoiceNo
        val seatNumberView = binding.viewSeatNumber

        val cardView = binding.viewCardView
    }
}
