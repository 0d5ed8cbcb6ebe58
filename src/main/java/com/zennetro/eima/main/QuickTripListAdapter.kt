/*
 * Binds a list of item events to rows, and each row shows the item's text, runs the item's click
 * handler when tapped and carries an icon at its end side chosen from propertyFirst.
 */
package com.zennetro.eima.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zennetro.eima.R
import com.zennetro.eima.data.TOItemEvent
import com.zennetro.eima.databinding.ItemQuicktriplistBinding

class QuickTripListAdapter(
        private val _context: Context,
        private val _items: List< TOItemEvent >
) : RecyclerView.Adapter< QuickTripListAdapter.ViewHolder >() {

	class ViewHolder(val binding: ItemQuicktriplistBinding) : RecyclerView.ViewHolder(binding.rootView) {
		val titleView: AppCompatTextView = binding.viewTvwTitle
	}

	override fun getItemCount(): Int {
		return this._items.size
	}

	override fun onBindViewHolder( viewHolder: ViewHolder, i: Int) {

		val item = this._items[ i ]
		viewHolder.titleView?.text = item.text
		viewHolder.titleView?.setOnClickListener {
			item.onClickEvent( ) }

		// A value of 1 maps to the success icon, 2 to the error icon, and any other value to no
		// icon.
		val drawable = when ( item.propertyFirst ) {

			1 -> {
				ContextCompat.getDrawable(_context, R.drawable.success)
			}

			2 -> {
				ContextCompat.getDrawable(_context, R.drawable.error)
			}

			else -> {
				null
			}
		}
		// Setting the end drawable on every bind, null included, clears any icon left over from
		// the item this holder showed before.
		viewHolder.titleView?.setCompoundDrawablesRelativeWithIntrinsicBounds( null,  null,  drawable,  null)
	}

	override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
		val layoutInflater = LayoutInflater.from(viewGroup.context)
		val parent = layoutInflater.inflate(R.layout.item_quicktriplist, viewGroup, false)
		val id = R.id.viewTvwTitle
		// The binding is assembled by hand, so a missing title view throws with its resource name
		// instead of failing later.
		val viewTvwTitle = ViewBindings.findChildViewById<AppCompatTextView>(parent, id)
		if (viewTvwTitle == null) {
			val name = parent.resources.getResourceName(id)
			throw NullPointerException("Missing required view with ID: $name")
		}
		val binding = ItemQuicktriplistBinding(
				parent as ConstraintLayout, viewTvwTitle)

		return ViewHolder(binding)
	}

}
