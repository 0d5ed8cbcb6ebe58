/*
 * Lists sub-companies by name in a RecyclerView. Each row is a text view, and tapping it calls
 * onClick with the row position and its TOSubCompany.
 */
package com.zennetro.eima.main.QRCode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.data.TOSubCompany
import com.zennetro.eima.databinding.ItemSubCompanyBinding

class SubCompanyAdapter(private val listSubCompany: List<TOSubCompany>, val onClick: (position : Int, item : TOSubCompany) -> Unit): RecyclerView.Adapter<SubCompanyAdapter.ViewHolder>() {

    override fun getItemCount() = listSubCompany.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subcompany = listSubCompany[position]
        holder.bindDataViewHolder(subcompany)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder {
        return ViewHolder(
            ItemSubCompanyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The listener is set again on every bind. adapterPosition is read when the tap happens, not
     * when the row is bound.
     */
    inner class ViewHolder(val binding : ItemSubCompanyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindDataViewHolder(item : TOSubCompany) {
            binding.tvNameSubCompany.text = item.companyName
            binding.tvNameSubCompany.setOnClickListener { onClick(adapterPosition, item) }
        }
    }
}
