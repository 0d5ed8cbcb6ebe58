/*
 * Lists locations in a RecyclerView, with one row per TOLocation showing its full name, and sends
 * a tapped location to LocationDialogPresenter.onLocationClicked. The rows come from the list
 * given to the constructor, or from the presenter's locations when no list is passed.
 */
package com.zennetro.eima.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtActivityLambda0
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.databinding.ItemLocationBinding

class LocationAdapter(private val presenter: LocationDialogPresenter, private val locationList: List<TOLocation>? = null,
                      private val placeID:Int = 0) : RecyclerView.Adapter<LocationAdapter.ViewHolder>() {

    /**
     * The delegate runs only on first access, and the list it returns is kept for the adapter's
     * life, so showing a different list needs a new adapter.
     */
    private val items: List<TOLocation> by lazy(MvpKtActivityLambda0(9, this)) as Lazy<List<TOLocation>>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = items[position]
        holder.locationTextView.text = location.getFullName()
        // The listener captures this row's location, so a recycled holder gets a fresh listener on
        // each bind and never reports a stale location.
        holder.locationRootView.setOnClickListener { view: View? -> presenter.onLocationClicked(location) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_location, parent, false)
        return ViewHolder(ItemLocationBinding.bind(view))
    }

    class ViewHolder(val binding: ItemLocationBinding) : RecyclerView.ViewHolder(binding.root) {
        val locationTextView: TextView
        val locationRootView: RelativeLayout

        init {
            locationTextView = binding.viewLocationName
            locationRootView = binding.viewRootLocation
        }
    }

    companion object {
        /**
         * Falls back to presenter.locations only when locationList is null, so an empty list
         * passed in stays empty.
         */
        @JvmStatic fun lazyValue(x: LocationAdapter) = with(x) {  locationList ?: presenter.locations }
    }
}
