package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Only the sub-place list is kept; the root is dropped.
 */
public final class FragmentTimerouteBinding {
  @NonNull
  public final RecyclerView viewListSubPlace;

  public FragmentTimerouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewListSubPlace) {
    this.viewListSubPlace = viewListSubPlace;
  }
}
