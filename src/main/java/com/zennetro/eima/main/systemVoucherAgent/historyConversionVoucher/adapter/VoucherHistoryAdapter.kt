/*
 * Displays voucher history entries in a RecyclerView. Two lists are read in parallel by position,
 * so each row shows the history item and the order label at the same index. onCreateViewHolder
 * inflates the item binding, and onBindViewHolder passes both values to the holder, which fills
 * the text fields and tints pending rows.
 */
package com.zennetro.eima.main.systemVoucherAgent.historyConversionVoucher.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.R
import com.zennetro.eima.data.TOHistory
import com.zennetro.eima.databinding.ItemHistoryConversionVoucherBinding
import com.zennetro.eima.util.*

class VoucherHistoryAdapter(
    private val listVoucherHistory: List<TOHistory>,
    private val listNumberOrder: List<String>
) : RecyclerView.Adapter<VoucherHistoryAdapter.ViewHolder>() {

    // The count comes only from the history list, so listNumberOrder must hold at least as many
    // entries or binding throws IndexOutOfBoundsException.
    override fun getItemCount(): Int {
        return listVoucherHistory.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindDataViewHolder(listVoucherHistory[position], listNumberOrder[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHistoryConversionVoucherBinding.inflate(
                LayoutInflater.from(parent.context),parent,false
            )
        )
    }

    class ViewHolder(val binding: ItemHistoryConversionVoucherBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Matched by exact string equality, so a status such as "pending" is not tinted.
         */
        private val statusPending: String = "Pending"

        fun bindDataViewHolder(voucherHistory: TOHistory, numberOrder: String) {
            binding.let {
                it.tvNumericalOrder.text = numberOrder
                it.tvStatusOfVoucher.text = voucherHistory.status
                it.tvDateTimeOfVoucher.text = voucherHistory.requestDate
                it.tvBankTujuanOfVoucher.text = voucherHistory.bankSelected
                // requestValue goes through the formatCurrency extension before display.
                it.tvPriceOfVoucher.text = voucherHistory.requestValue.formatCurrency()
                it.tvCodeOfVoucher.text = voucherHistory.voucherCode
                // Only pending rows get a colour here; status and date are tinted, and the other
                // fields keep the layout colour.
                if (voucherHistory.status == statusPending){
                    it.tvStatusOfVoucher.setTextColor(ContextCompat.getColor(getContext() ,R.color.color_status_pending))
                    it.tvDateTimeOfVoucher.setTextColor(ContextCompat.getColor(getContext() ,R.color.color_status_pending))
                }
            }
        }
    }
}
