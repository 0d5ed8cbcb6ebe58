/*
 * Supplies a fixed list of seat plan fragments to a view pager, one page per fragment in list
 * order. Each page is titled with the localized word for deck followed by the deck name from that
 * fragment's presenter.
 */
package com.zennetro.eima.main

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.zennetro.eima.R

import java.util.Locale

class ExpressSeatPlanAdapter(private val context: Context, private val seatPlanFragments:MutableList<ExpressSeatPlanFragment>, fm: FragmentManager): FragmentStatePagerAdapter(fm){
    override fun getCount(): Int {
        return seatPlanFragments.count()
    }

    override fun getItem(position: Int): Fragment {
        return seatPlanFragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        var deck = seatPlanFragments[position].presenter.deckName
        // The match ignores case, so "Upper" or "LOWER" map to localized strings, and any other
        // name is shown as it is.
        deck = if (deck.lowercase(Locale.getDefault()) == "upper"){
            context.getString(R.string.Upper)
        } else if(deck.lowercase(Locale.getDefault()) == "lower") {
            context.getString(R.string.Lower)
        } else {
            deck
        }
        return context.getString(R.string.deck) + " " + deck
    }
}
