/*
 * Follows the same flow as SearchTripActivity but adds a separate title for mode 4. The intent's
 * mode extra picks the title and, by ordinal, the SearchTripMode given to the SearchTripFragment
 * shown in the base frame.
 */
package com.zennetro.eima.main

import android.os.Bundle
import com.zennetro.eima.R
import com.zennetro.eima.util.SearchTripMode

class SearchTripBookingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        var mode: SearchTripMode = SearchTripMode.SELL_TICKET
        var title = getString(R.string.searchTrip)
        // 3 = bookings
        //4 = driver details
        val id: Int = intent.getIntExtra("mode", 1)
        // Any other value, including the default 1, keeps the search trip title.
        when (id) {
            3 -> {
                title = getString(R.string.bookingList)
            }
            4 -> {
                title = getString(R.string.manifest_driver)
            }


        }

        val searchTripFragment = SearchTripFragment()
        searchTripFragment.mode = SearchTripMode.values()[id]

        replaceFrameBase(searchTripFragment, title)
    }
}
