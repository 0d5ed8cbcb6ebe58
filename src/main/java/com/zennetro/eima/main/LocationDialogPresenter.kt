/*
 * Filters a master list of locations by search text and hands the result to the view, which also
 * receives clicked locations. Both lists must be assigned before any method runs, or Kotlin throws
 * on first access.
 */
package com.zennetro.eima.main

import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.iclass.view.LocationView

class LocationDialogPresenter(view: LocationView) : MvpKtPresenter<LocationView>(view) {

    /**
     * Working list shown by the view; each search replaces it, while masterLocations stays the
     * unfiltered source. The default choice is its first entry, and nothing happens when it is
     * empty.
     */
    lateinit var locations: MutableList<TOLocation>
    lateinit var masterLocations: List<TOLocation>

    fun onDefaultLocationClicked() {
        if (locations.isNotEmpty()) {
            view?.onLocationClicked(locations[0])
        }
    }

    fun onLocationClicked(location: TOLocation) {
        view?.onLocationClicked(location)
    }

    private fun reInitLocations() {
        locations = masterLocations.toMutableList()
    }

    fun searchPlaces(charSequence: CharSequence) {
        locations.clear()
        // Lowercases and strips leading and trailing characters at or below a space, so "  HaNoi "
        // becomes "hanoi". Whitespace-only input becomes empty and restores the full list.
        val filterLocationText = charSequence.toString().lowercase().trim { it <= ' ' }

        if (filterLocationText.isEmpty()) {
            reInitLocations()
        } else {
            val list = mutableListOf<TOLocation>()
            for (location in masterLocations) {
                if(location.placeName.lowercase().contains(filterLocationText) ||
                        location.subPlaceName.lowercase().contains(filterLocationText)) {
                    list.add(location)
                }

            }
            locations = list.toMutableList()
        }

        if(locations.size > 1){
            locations.sortBy { it.subPlaceName }
        }
        view?.reInitLocationAdapter(locations)
    }

}
