package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps only the ticket list; the root passed in is not stored.
 */
public final class FragmentTicketlistv2Binding {
  @NonNull
  public final RecyclerView viewListTickets;

  public FragmentTicketlistv2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewListTickets) {
    this.viewListTickets = viewListTickets;
  }
}
