/*
 * A RecyclerView adapter that shows one row per group of locations. Each row has a title and a
 * nested list of that group's locations, driven by a LocationAdapter. _items is evaluated once, on
 * first access, and the cached value is reused after that.
 */
package com.zennetro.eima.main

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.EimaApp
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.databinding.ItemGroupLocationBinding

class GroupLocationAdapter(
    private val _presenter: LocationDialogPresenter
) : RecyclerView.Adapter<GroupLocationAdapter.ViewHolder>() {
    // Locations grouped by place name, in first-seen order
    private val _items: List<Pair<String, List<TOLocation>>> by lazy(MvpKtActivityLambda0(7, this)) as Lazy<List<Pair<String, List<TOLocation>>>>

    /**
     * Each bind creates a fresh LocationAdapter over a mutable copy of the group's list, so
     * changes made through it do not alter _items.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = _items.get(position)
        holder.tvTitle.setText(item.first)
        val rcv: RecyclerView = holder.rcvLocation
        rcv.setAdapter(
            LocationAdapter(
                _presenter,
                item.second.toMutableList()
            )
        )

        // Apply LinearLayoutManager as default
        rcv.setLayoutManager(LinearLayoutManager(EimaApp.context))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemGroupLocationBinding =
            ItemGroupLocationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return _items.size
    }

    class ViewHolder(binding: ItemGroupLocationBinding) : RecyclerView.ViewHolder(
        binding.getRoot()
    ) {
        val binding: ItemGroupLocationBinding

        val tvTitle: TextView
        val rcvLocation: RecyclerView

        init {
            this.binding = binding
            this.tvTitle = binding.itemGroupLocationTvTitle
            this.rcvLocation = binding.itemGroupLocationRcvLocation
        }
    }

    companion object {
        /**
         * Groups the presenter's locations by placeName into one pair per distinct name. For
         * example, names A, B, A give two pairs: A with two locations, then B with one.
         */
        @JvmStatic fun lazyValue(x: GroupLocationAdapter) = with(x) {
        _presenter.locations.groupBy { it.placeName }.toList()
    }
    }
}
