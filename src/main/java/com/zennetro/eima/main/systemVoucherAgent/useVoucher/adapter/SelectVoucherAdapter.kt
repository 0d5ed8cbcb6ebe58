/*
 * Shows each voucher as a row with its code, its formatted value and a checkbox. It keeps a
 * mutable list of selected voucher agent code ids, passed in by the caller, in step with the
 * checkboxes. The view holder reads that list when it binds a row to set the checkbox, and writes
 * to it on each click. The adapter holds the same list object it was given, so the caller sees
 * every selection without a callback.
 */
package com.zennetro.eima.main.systemVoucherAgent.useVoucher.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.data.TODetailsVoucherCode
import com.zennetro.eima.databinding.ItemSelectVoucherBinding
import com.zennetro.eima.util.*

class SelectVoucherAdapter(
    private val listSelectVoucher: List<TODetailsVoucherCode>,
    private var listSelectedVoucherCode: MutableList<Int>
) : RecyclerView.Adapter<SelectVoucherAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSelectVoucherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listSelectVoucher.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindDataViewHolder(listSelectVoucher[position])
    }

    inner class ViewHolder(val binding: ItemSelectVoucherBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindDataViewHolder(voucherCode: TODetailsVoucherCode) {
            binding.tvTitleVoucher.text = voucherCode.voucherCode
            binding.tvPriceVoucher.text = formatCurrency(voucherCode.value)
            // Shade odd rows
            if (adapterPosition % 2 != 0){
                binding.clItemSelectVoucher.setBackgroundColor(ContextCompat.getColor(EimaApp.context, R.color.colorTripNotAvailable_cid3260))
            }
            // Set from the selected list on every bind, so a recycled row shows the state of the
            // voucher it now holds. For example, with selected ids [5, 9], the row for id 9 is
            // checked and the row for id 7 is not.
            binding.cbSelectVoucher.isChecked =
                listSelectedVoucherCode.contains(voucherCode.voucherAgentCodeId)
            // Set again on each bind so the listener captures this row's current voucher, not the
            // voucher a recycled view held before.
            binding.cbSelectVoucher.setOnClickListener {
                onCheckedClick(this, this@SelectVoucherAdapter, voucherCode, it)
            }
        }

        private fun onCheckedClick(
            viewHolder: ViewHolder,
            selectVoucherAdapter: SelectVoucherAdapter,
            voucherCode: TODetailsVoucherCode,
            view: View
        ) {
            // The checkbox has already toggled when the click fires, so isChecked is the new
            // state. Checking adds the id and unchecking removes its first occurrence. Taking [5]
            // and checking 9 gives [5, 9].
            if (viewHolder.binding.cbSelectVoucher.isChecked) {
                selectVoucherAdapter.listSelectedVoucherCode.add(voucherCode.voucherAgentCodeId)
            }else {
                selectVoucherAdapter.listSelectedVoucherCode.remove(voucherCode.voucherAgentCodeId)
            }
        }
    }
}
