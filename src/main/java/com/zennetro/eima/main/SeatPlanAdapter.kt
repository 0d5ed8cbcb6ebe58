/*
 * Serves a fixed list of seat plan fragments as pager pages in list order, titling each page from
 * its presenter's deck name.
 */
package com.zennetro.eima.main

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.zennetro.eima.R

class SeatPlanAdapter(private val seatPlanFragments: List<SeatPlanFragment>, fragmentManager: FragmentManager,private val context: Context):
    FragmentStatePagerAdapter(fragmentManager) {
    override fun getCount(): Int {
        return seatPlanFragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the existing instance from the list instead of creating a new fragment.
        return seatPlanFragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        var pageTitle : String = seatPlanFragments[position].presenter.deckName
        // The match ignores case, so "UPPER" also maps to the localized string; any other deck
        // name, such as "Middle", is shown unchanged.
        if(pageTitle.lowercase() == "upper"){
            pageTitle = context.getString(R.string.Upper)
        }
        else if(pageTitle.lowercase() == "lower"){
            pageTitle = context.getString(R.string.Lower)
        }

        return pageTitle
    }


}
