/*
 * Shows SearchTripFragment in the base frame, taking the title and the fragment's mode from the
 * integer mode extra of the starting intent.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R
import com.zennetro.eima.util.SearchTripMode

class SearchTripActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        var title = getString(R.string.searchTrip)
        // 3 = bookings
        val mode: Int = intent.getIntExtra("mode", 1)
        when (mode) {
            3 -> {
                title = getString(R.string.bookingList)
            }
        }

        val searchTripFragment = SearchTripFragment()
        // The extra defaults to 1 and is used as an ordinal, so it must be a valid index into
        // SearchTripMode.values().
        searchTripFragment.mode = SearchTripMode.values()[mode]
        replaceFrameBase(searchTripFragment, title)
    }
}
