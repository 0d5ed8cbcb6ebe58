/*
 * Serves a fixed list of scan tabs to a ViewPager. The page count, each fragment and each title
 * all come from the same list, so positions always line up.
 */
package com.zennetro.eima.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zennetro.eima.data.container.TORestaurantScanTab

class RestaurantScanPager (fm: FragmentManager, private val page: MutableList<TORestaurantScanTab>): FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        return page.size
    }

    override fun getItem(position: Int): Fragment {
        return page[position].fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return page[position].title
    }
}
