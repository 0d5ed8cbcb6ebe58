/*
 * Serves a fixed list of page fragments to a ViewPager by position and gives titles to the first
 * two positions.
 */
package com.zennetro.eima.main

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zennetro.eima.R

class QuickListByTimePagerAdapter(private val mContext: Context, fm: FragmentManager, private val fragments: List<Fragment>)
    : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // The same instance from the list is returned for each position.
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Only positions 0 and 1 have titles; any further page gets a null title.
        return when (position) {
            0 -> mContext.getString(R.string.selectRouteToPrint)
            1 -> mContext.getString(R.string.checkTicket)
            else -> null
        }
    }
}
