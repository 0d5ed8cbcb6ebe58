/*
 * Shows a fixed list of PlaceModel entries as two-cell table rows in a RecyclerView, with the
 * title in the left cell and the value in the right. Each holder inflates item_place, and each
 * bind passes whether the row is the final one so the holder can close the table with
 * bottom-border drawables.
 */
package com.zennetro.eima.main.WayBill.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.data.container.PlaceModel
import com.zennetro.eima.databinding.ItemPlaceBinding

class PlaceAdapter constructor(
        private val listData: List<PlaceModel>
) : RecyclerView.Adapter<PlaceAdapter.ViewHolder>() {

    override fun getItemCount(): Int  = listData.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The last-row flag is derived from the position, so with 4 items only position 3 gets the
        // bottom-border drawables.
        viewHolder.bindDataViewHolder(listData[position], position == itemCount-1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_place, parent, false)
        val binding  = ItemPlaceBinding.bind(itemView)
        return ViewHolder(binding)
    }

    class ViewHolder constructor(
            val binding: ItemPlaceBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bindDataViewHolder(model: PlaceModel, isLastItem: Boolean) {
            binding.tvPickUp.text = model.title
            binding.tvPax.text    = model.value
            // Both branches set both backgrounds because a recycled holder may still carry the
            // drawables from its previous row.
            if(!isLastItem){
                binding.tvPickUp.background = ContextCompat.getDrawable(EimaApp.context, R.drawable.cell_border_left)
                binding.tvPax.background    = ContextCompat.getDrawable(EimaApp.context, R.drawable.cell_border_right)
            }else{
                binding.tvPickUp.background = ContextCompat.getDrawable(EimaApp.context, R.drawable.cell_border_bleft)
                binding.tvPax.background    = ContextCompat.getDrawable(EimaApp.context, R.drawable.cell_border_bright)
            }
        }
    }
}
