/*
 * Shows a list of item events in a RecyclerView, inflating the layout and building its binding by
 * hand. The caller must set itemEvents before the view is created, because onViewCreated hands
 * that list straight to the adapter.
 */
package com.zennetro.eima.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zennetro.eima.R
import com.zennetro.eima.data.TOItemEvent
import com.zennetro.eima.databinding.FragmentTimerouteBinding

class QuickListTimeRouteFragment : Fragment() {

	private lateinit var bindingQuickListTimeRoute: FragmentTimerouteBinding

	private lateinit var quickListAdapter: QuickTripListAdapter
	lateinit var itemEvents: List<TOItemEvent>

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {

		super.onCreateView(inflater, container, savedInstanceState)

		// attachToRoot is false because the fragment returns the view and the framework attaches
		// it to the container.
		val parent = inflater.inflate(R.layout.fragment_timeroute, container, false)
		val id = R.id.viewListSubPlace
		val viewListSubPlace = ViewBindings.findChildViewById<RecyclerView>(parent, id)
		// Fails at once with the resource name when the layout lacks the list, rather than failing
		// later on a null view.
		if (viewListSubPlace == null) {
			val name = parent.resources.getResourceName(id)
			throw NullPointerException("Missing required view with ID: $name")
		}
		bindingQuickListTimeRoute = FragmentTimerouteBinding(
				parent as ConstraintLayout, viewListSubPlace)

		return parent
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		super.onViewCreated(view, savedInstanceState)

		// context is non-null at this point because the fragment is attached while its view is
		// being set up.
		quickListAdapter = QuickTripListAdapter(context!!, itemEvents)

		val manager = LinearLayoutManager(getContext())
		bindingQuickListTimeRoute.viewListSubPlace.layoutManager = manager
		bindingQuickListTimeRoute.viewListSubPlace.adapter = quickListAdapter
	}

}
