/*
 * Turns a list of agent claim summaries into RecyclerView rows. Each row shows the subject, the
 * total amount in rupiah and the claim count, with a green border if the claim is fully paid and a
 * red border otherwise. onCreateViewHolder inflates the row and onBindViewHolder passes the item
 * at that position to the holder. Tapping a row sends its position and item to the callback.
 */
package com.zennetro.eima.main.laporanClaim.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zennetro.eima.R
import com.zennetro.eima.util.*
import com.zennetro.eima.data.TOAgentClaimDetails
import com.zennetro.eima.databinding.ItemClaimBinding

class ClaimListAdapter(
    private val claimList: List<TOAgentClaimDetails>,
    private var selectedClaimDetail: (position: Int, TOAgentClaimDetails) -> Unit
) : RecyclerView.Adapter<ClaimListAdapter.ViewHolder>() {


    inner class ViewHolder(val binding: ItemClaimBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindDataViwHolder (data: TOAgentClaimDetails){

            with(binding){
                itemClaimTvTitleClaim.text = data.claimSubject

                // Adds up claimAmount over all claimDetails, so amounts of 10000 and 5000 show as
                // formatCurrency(15000), and an empty list shows 0.
                itemClaimTvValueClaim.text = "Rp. ${formatCurrency(data.claimDetails.sumOf { it.claimAmount })}"

                itemClaimTvValueCountClaim.text = "${data.totalClaim} Jenis Klaim"


                if(data.isPaidFull){
                    clParent.setBackgroundResource(R.drawable.bg_white_border_green_1dp)
                } else {
                    clParent.setBackgroundResource(R.drawable.bg_white_border_red_1dp)
                }

                clParent.setOnClickListener {
                    // adapterPosition is read when the row is tapped, not when it is bound, so the
                    // callback gets the holder's current position.
                    selectedClaimDetail.invoke(adapterPosition, data)

                }
            }

        }
    }

    override fun getItemCount(): Int {
        return claimList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindDataViwHolder(claimList[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches rows itself.
        val binding = ItemClaimBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

}
