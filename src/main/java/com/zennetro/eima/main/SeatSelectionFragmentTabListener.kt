/*
 * Tab listener that scrolls the passenger pager to the selected tab's position, keeping the list
 * in line with the tabs. Reselecting or leaving a tab does nothing.
 */
package com.zennetro.eima.main

import com.google.android.material.tabs.TabLayout

class SeatSelectionFragmentTabListener(
  private val fragment: SeatSelectionFragment,
  ) : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
  override fun onTabReselected(tab: TabLayout.Tab?) {
  }
  override fun onTabUnselected(tab: TabLayout.Tab?) {
  }
  override fun onTabSelected(tab: TabLayout.Tab?) {
      val result = tab?.position
      result?.run {
          // A null tab skips the scroll. If the pager has no layout manager yet, the !! throws.
          fragment.bindingSeatSelection.viewPassengerPager.layoutManager!!.scrollToPosition(
              this
          )
      }
  }
}
