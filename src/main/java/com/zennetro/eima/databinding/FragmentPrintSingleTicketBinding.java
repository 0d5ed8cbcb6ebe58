package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the root and the RecyclerView that lists single tickets.
 */
public final class FragmentPrintSingleTicketBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView viewSingleTicketList;

  public FragmentPrintSingleTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewSingleTicketList) {
    this.rootView = rootView;
    this.viewSingleTicketList = viewSingleTicketList;
  }

}
