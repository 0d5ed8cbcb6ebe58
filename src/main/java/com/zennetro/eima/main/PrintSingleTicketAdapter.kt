/*
 * Shows one row per ticket with its seat number, a field for a physical ticket number and a print
 * button, and decides per row whether printing is enabled. That decision uses the print selection,
 * the login user's sub place and the SuperAdmin role. A tap on an enabled button sends the typed
 * number and the ticket's ids to the presenter's validatePhysicalTicket. Each ViewHolder keeps the
 * title colours and button background it had at inflation, so an enabled row can undo the grey
 * styling left on a recycled holder.
 */
package com.zennetro.eima.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.R
import com.zennetro.eima.data.TOTicketInfo
import com.zennetro.eima.databinding.ItemSingleticketBinding
import com.zennetro.eima.util.getLoginUser

class PrintSingleTicketAdapter(private val _ticketInfos: List<TOTicketInfo>,
                               private val activity: FragmentActivity,
                               private val presenter: PrintSingleTicketPresenter,
                               private val subTransToPrint: List<Int>) : RecyclerView.Adapter<PrintSingleTicketAdapter.ViewHolder>() {
    /**
     * Read once when the adapter is built, so a later change to the login user is not seen by this
     * adapter.
     */
    private val loginUser = activity.getLoginUser()

    override fun getItemCount(): Int {
        return _ticketInfos.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ticketInfo = _ticketInfos[position]
        holder.titleView.text = ticketInfo.seatNumber
        // Exact, case-sensitive string match on the role.
        val isSuperAdmin = loginUser.role == "SuperAdmin"
        // Tickets outside the print selection or from another sub place are greyed out unless the user is SuperAdmin
        if (subTransToPrint.isEmpty() || subTransToPrint.contains(ticketInfo.subTransactionId)) {
            // Reached when the selection is empty, where every ticket counts as selected, or when
            // it holds this sub transaction.
            if (loginUser.branchSubPlaceId != ticketInfo.fromSubPlaceId && !isSuperAdmin) {
                // Disabled rows keep no click listener on the print button. A recycled holder may
                // still carry an earlier listener, so this branch clears it.
                holder.btnPrint.setOnClickListener(null)
                holder.titleView.setTextColor(ContextCompat.getColor(activity, R.color.colorLightGray))
                holder.physicalTicketView.visibility = View.GONE
                holder.btnPrint.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorLightGray))
            } else {
                holder.titleView.setTextColor(holder.defaultTitleColors)
                holder.physicalTicketView.visibility = View.VISIBLE
                // A new drawable is built from the saved constant state so this button does not
                // share a drawable instance with others; if no background was captured, the button
                // gets none.
                holder.btnPrint.background = holder.defaultPrintBackground?.newDrawable()
                holder.btnPrint.setOnClickListener {
                    // The field is read when the button is tapped, not at bind time, so the number
                    // typed after binding is the one sent.
                    presenter.validatePhysicalTicket(holder.physicalTicketView.text.toString(),
                            ticketInfo.transactionId,
                            ticketInfo.subTransactionId,
                            ticketInfo.invoiceNo,
                            activity)
                }
            }
        } else {
            // The ticket is outside a non-empty selection.
            if (!isSuperAdmin) {
                holder.titleView.setTextColor(ContextCompat.getColor(activity, R.color.colorLightGray))
                holder.physicalTicketView.visibility = View.GONE
                holder.btnPrint.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorLightGray))
            } else {
                holder.btnPrint.setOnClickListener {
                    presenter.validatePhysicalTicket(holder.physicalTicketView.text.toString(),
                            ticketInfo.transactionId,
                            ticketInfo.subTransactionId,
                            ticketInfo.invoiceNo,
                            activity)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_singleticket, parent, false)
        return ViewHolder(ItemSingleticketBinding.bind(view))
    }

    class ViewHolder (val binding: ItemSingleticketBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleView: AppCompatTextView = binding.viewTvwTitle
        val physicalTicketView: AppCompatEditText = binding.viewPhysicalTicketNo
        val btnPrint: AppCompatButton = binding.viewBtnPrint
        /**
         * Captured from the freshly inflated row, before any bind can grey it out.
         */
        val defaultTitleColors = titleView.textColors
        val defaultPrintBackground = btnPrint.background?.constantState
    }
}
