/*
 * Shows a searchable dialog of locations and returns the one the user picks. newInstance sorts the
 * given list by subPlaceName and gives LocationDialogPresenter two separate copies. Typed search
 * text goes to presenter.searchPlaces, and Enter asks the presenter for the default location. The
 * LocationView callbacks reInitLocationAdapter and onLocationClicked rebuild the list or finish
 * the pick. The chosen location goes to onCompleteListener, and then the dialog closes.
 */
package com.zennetro.eima.main

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtActualDialogFragment
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.databinding.FragmentLocationBinding
import com.zennetro.eima.iclass.view.LocationView
import com.zennetro.eima.util.*

class LocationDialogFragment : MvpKtActualDialogFragment<LocationDialogPresenter>(), LocationView {
    // Set only by newInstance and not saved with the fragment, which is why onCreateView closes a
    // restored dialog.
    var onCompleteListener: OnCompleteListener? = null
    private lateinit var binding: FragmentLocationBinding
    private var locationAdapter: LocationAdapter? = null
    private var groupLocationAdapter: GroupLocationAdapter? = null

    // The getter builds a new watcher on each read, and it is read once, in onViewCreated. Every
    // text change, including clearing the field, forwards the current text to searchPlaces.
    private val placeTxtWatcher: TextWatcher
        private get() = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                presenter.searchPlaces(s)
            }

            override fun afterTextChanged(s: Editable) {}
        }


    override fun createPresenter(): LocationDialogPresenter {
        return LocationDialogPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // A dialog that the system restores has lost the locations and listener that newInstance
        // set, so it closes.
        if (savedInstanceState != null) { dismiss(); return null }
        val view: View = inflater.inflate(R.layout.fragment_location, container, false)
        binding = FragmentLocationBinding.bind(view)
        return view
    }

    override fun onLocationClicked(loc: TOLocation) {
        onCompleteListener?.onLocationSelected(loc)
        // The listener is told first, and then the dialog closes. dialog!! throws if the fragment
        // is not being shown as a dialog.
        dialog!!.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = EimaApp.context
        val loggedInUser = getLoginUser(requireContext())

        // Users whose companyId is 917 get a GroupLocationAdapter, and all others get a
        // LocationAdapter built with no list of its own.
        if (loggedInUser.companyId == 917) {
            groupLocationAdapter = GroupLocationAdapter(presenter)
            binding.viewLocationList.adapter = groupLocationAdapter
        } else {
            locationAdapter = LocationAdapter(presenter)
            binding.viewLocationList.adapter = locationAdapter
        }

        val linearlayoutManager = LinearLayoutManager(context)
        binding.viewLocationList.layoutManager = linearlayoutManager
        binding.viewSearchTxt.addTextChangedListener(placeTxtWatcher)
        // On key-down of Enter, the presenter picks the default location. Returning false lets the
        // EditText still handle the key.
        binding.viewSearchTxt.setOnKeyListener { v, keyCode, keyEvent ->

            if(keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER){
                presenter.onDefaultLocationClicked()
            }

            false
        }
    }

    // Sets a new adapter instead of notifying the old one, because LocationAdapter resolves its
    // items only once. The same companyId check as in onViewCreated picks the adapter type.
    override fun reInitLocationAdapter(locations: List<TOLocation>) {
        if (getLoginUser(requireContext()).companyId == 917) {
            groupLocationAdapter = GroupLocationAdapter(presenter)
            binding.viewLocationList.adapter = groupLocationAdapter
        } else {
            locationAdapter = LocationAdapter(presenter)
            binding.viewLocationList.adapter = locationAdapter
        }
    }

    interface OnCompleteListener {
        fun onLocationSelected(loc: TOLocation)
    }

    companion object {
        fun newInstance(onCompleteListener: OnCompleteListener, locations: MutableList<TOLocation>): LocationDialogFragment {
            val locationDialogFragment = LocationDialogFragment()
            locationDialogFragment.onCompleteListener = onCompleteListener

            if (locations.size > 1) {
                // sortBy reorders the caller's own list in place, and lists of zero or one item
                // are left as they are.
                locations.sortBy { it.subPlaceName }
            }

            // Each toMutableList call makes its own list, so locations and masterLocations can
            // change without affecting each other or the caller's list.
            locationDialogFragment.presenter.locations = locations.toMutableList()
            locationDialogFragment.presenter.masterLocations = locations.toMutableList()
            return locationDialogFragment
        }
    }
}
