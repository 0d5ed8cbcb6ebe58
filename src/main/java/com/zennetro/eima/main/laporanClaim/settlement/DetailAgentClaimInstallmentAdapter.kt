/*
 * Shows the installment entries of one agent claim installment record as list rows. The adapter
 * reads each entry by position from the list inside the record passed to its constructor. Its
 * ViewHolder fills the row's date, submitter, formatted amount and remark, and picks a status
 * icon.
 */
package com.zennetro.eima.main.laporanClaim.settlement

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.R
import com.zennetro.eima.util.*
import com.zennetro.eima.data.TOAgentClaimInstallment
import com.zennetro.eima.data.TODetailAgentClaimInstallment
import com.zennetro.eima.databinding.ItemInstallmentPaymentBinding

class DetailAgentClaimInstallmentAdapter (
    private val agentClaimInstallment: TOAgentClaimInstallment
) : RecyclerView.Adapter<DetailAgentClaimInstallmentAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemInstallmentPaymentBinding) : RecyclerView.ViewHolder(binding.root){
        fun bindDataViewHolder(detailAgentClaimInstallment : TODetailAgentClaimInstallment){
            binding.itemInstallmentPaymentTvCurrentDateTime.setText(detailAgentClaimInstallment.approveDate)
            binding.itemInstallmentPaymentTvUserId.setText(detailAgentClaimInstallment.submissionBy)
            binding.itemInstallmentPaymentEtValueOfInstallmentPayment.setText(detailAgentClaimInstallment.installmentAmount.formatCurrency())
            binding.itemInstallmentPaymentEtRemark.setText(detailAgentClaimInstallment.installmentRemark)
            // Only the exact strings "Approved" and "Pending" set an icon. For any other value the
            // ImageView keeps whatever image it already held.
            if(detailAgentClaimInstallment.approveStatus == "Approved"){
                binding.itemInstallmentPaymentImgStatus.setImageResource(R.drawable.ic_approved)
            }else if(detailAgentClaimInstallment.approveStatus == "Pending"){
                binding.itemInstallmentPaymentImgStatus.setImageResource(R.drawable.ic_wait)
            }
        }
    }
    /**
     * Inflates with attachToParent false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            ItemInstallmentPaymentBinding.bind(
                layoutInflater.inflate(
                    R.layout.item_installment_payment,
                    parent,
                    false
                )
            )
        )
    }

    /**
     * Positions and getItemCount both come from the same list, so the index stays within it while
     * that list is unchanged.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindDataViewHolder(agentClaimInstallment.agentClaimInstallment[position])
    }

    override fun getItemCount(): Int {
        return agentClaimInstallment.agentClaimInstallment.size
    }
}
