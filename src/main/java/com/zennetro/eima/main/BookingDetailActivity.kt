/*
 * Opens the booking detail screen. It reads viewMode and bookingDetails from the launching intent,
 * picks a title from viewMode and hosts a BookingDetailFragment set up with that mode and list.
 */
package com.zennetro.eima.main

import android.os.Bundle

import com.zennetro.eima.R
import com.zennetro.eima.data.TOBookingDetail
import com.zennetro.eima.util.BookingDetailMode

class BookingDetailActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bookingDetail = intent
        var mode = BookingDetailMode.NORMAL
        val viewMode = bookingDetail.getIntExtra("viewMode", 0)

        var titleResId = getString(R.string.bookingList)

        // A viewMode of 0 gets the booking list title and 1 gets the driver manifest title; any
        // other value keeps the default booking list title.
        if(viewMode == 0)
        {
            titleResId = getString(R.string.bookingList);
        }
        else if (viewMode == 1)
        {
                titleResId = getString(R.string.manifest_driver);
        }


        val fragment = BookingDetailFragment()
        // viewMode is used as an index into the enum's declaration order, so 1 picks the second
        // constant, and a value outside the enum's range throws here.
        mode = BookingDetailMode.values()[viewMode]
        fragment.mode = mode
        fragment.bookingDetails = intent.getSerializableExtra("bookingDetails") as MutableList<TOBookingDetail>
        replaceFrameBase(fragment, titleResId)
    }
}
