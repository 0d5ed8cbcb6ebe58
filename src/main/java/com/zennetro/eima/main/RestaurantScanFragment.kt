/*
 * Builds a two-tab pager holding an auto and a manual RestaurantScanSubFragment, and binds the tab
 * strip to it. onCreateView inflates the binding, and onViewCreated then calls initTabs, which
 * needs that binding to exist.
 */
package com.zennetro.eima.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zennetro.eima.R
import com.zennetro.eima.data.container.TORestaurantScanTab
import com.zennetro.eima.databinding.FragmentQrcodeRestaurantBinding
import com.zennetro.eima.main.RestaurantScanSubFragment.TYPE

class RestaurantScanFragment : Fragment() {
    lateinit var binding: FragmentQrcodeRestaurantBinding
    private lateinit var adapter: RestaurantScanPager

    private fun getTabList(): MutableList<TORestaurantScanTab> {
        val list: MutableList<TORestaurantScanTab> = ArrayList()
        list.add(TORestaurantScanTab(1, resources.getString(R.string.auto), RestaurantScanSubFragment(TYPE.AUTO)))
        list.add(TORestaurantScanTab(2, resources.getString(R.string.manual), RestaurantScanSubFragment(TYPE.MANUAL)))
        return list
    }

    private fun initTabs() {
        val list: MutableList<TORestaurantScanTab> = getTabList()
        // childFragmentManager is used because the pages are nested inside this fragment.
        adapter = RestaurantScanPager(childFragmentManager, list)
        binding.viewRestoMethodViewPager.adapter = adapter
        // setupWithViewPager rebuilds the tabs from the adapter, one per page, so tab i
        // corresponds to list[i]. The loop then sets each tab's text from that same entry.
        binding.viewRestoMethodTabs.setupWithViewPager(binding.viewRestoMethodViewPager)
        for (i in 0 until binding.viewRestoMethodTabs.tabCount) {
            // getTabAt returns null for an index that has no tab, hence the check.
            if (binding.viewRestoMethodTabs.getTabAt(i) != null) {
                binding.viewRestoMethodTabs.getTabAt(i)!!.text = list[i].title
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentQrcodeRestaurantBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTabs()
    }
}
