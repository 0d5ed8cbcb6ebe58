/*
 * Horizontal LinearLayoutManager that reports both axes as unscrollable, so the user cannot drag
 * the RecyclerView that uses it.
 */
package com.zennetro.eima.main

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class SeatSelectionFragmentInitSeatPlan2(
  context: Context,
) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
  override fun canScrollVertically() : Boolean {
    return false
    }

  override fun canScrollHorizontally() : Boolean {
    return false
    }

}
