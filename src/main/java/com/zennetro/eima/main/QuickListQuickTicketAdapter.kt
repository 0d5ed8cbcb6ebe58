/*
 * Shows one row per purchased ticket in a RecyclerView, with the order number as the title and
 * buttons to reprint or cancel that ticket. Each row is paired with its ticket info by matching
 * the info's invoice number to the ticket's order number. Both button clicks are forwarded to the
 * presenter. The adapter only reads the two lists it is given, so changes to them appear only once
 * the owner notifies it.
 */
package com.zennetro.eima.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.R
import com.zennetro.eima.data.TOPurchasedTicket
import com.zennetro.eima.data.TOTicketInfo
import com.zennetro.eima.databinding.ItemQuickticketBinding

class QuickListQuickTicketAdapter(
        private val _purchasedTickets: List<TOPurchasedTicket>,
        private val _ticketInfos: List<TOTicketInfo>,
        private val presenter: QuickListQuickTicketPresenter,
        private val context: Context)
    : RecyclerView.Adapter<QuickListQuickTicketAdapter.ViewHolder>() {

    /**
     * The count follows the purchased tickets only, so ticket infos with no matching order are
     * never shown.
     */
    override fun getItemCount(): Int {
        return _purchasedTickets.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val displayingTicket = _purchasedTickets[position]
        // A linear search finds the first info whose invoice number equals the order number. When
        // none matches it is null, and that null reaches both click handlers.
        val ticketBuyInfo = _ticketInfos.find { it.invoiceNo == displayingTicket.orderNumber }

        holder.apply {
            titleView.text = displayingTicket.orderNumber
            btnReprint.setOnClickListener { presenter.print(displayingTicket, ticketBuyInfo) }
            btnCancel.setOnClickListener {
                val subTransactionId = ticketBuyInfo?.subTransactionId
                // With no matching info, the presenter receives a null sub-transaction id.
                presenter.requestCancelSingleTicket(context, subTransactionId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemQuickticketBinding.inflate(inflater, parent, false);
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemQuickticketBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleView: AppCompatTextView = binding.viewTvwTitle
        val btnReprint: AppCompatButton = binding.viewBtnReprint
        val btnCancel: AppCompatButton = binding.viewBtnCancel
    }
}
