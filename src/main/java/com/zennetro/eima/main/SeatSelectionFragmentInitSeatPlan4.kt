/*
 * Horizontal LinearLayoutManager that turns off user scrolling on both axes and lays out items in
 * one fixed row.
 */
package com.zennetro.eima.main

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class SeatSelectionFragmentInitSeatPlan4(
  context: Context,
) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
  override fun canScrollVertically() : Boolean {
    return false
    }

  override fun canScrollHorizontally() : Boolean {
    return false
    }

}
