package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds only the claim RecyclerView; the root is dropped.
 */
public final class FragmentClaimListBinding {

  @NonNull
  public final RecyclerView rcvClaimList;

  public FragmentClaimListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvClaimList) {
    this.rcvClaimList = rcvClaimList;
  }

}
