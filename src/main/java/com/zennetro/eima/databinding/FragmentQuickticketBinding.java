package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the quick ticket screen's root layout, its cancel all button and its ticket list.
 */
public final class FragmentQuickticketBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton viewBtnCancelAll;

  @NonNull
  public final RecyclerView viewListTickets;

  /**
   * Every argument must be non-null. All three are stored, so rootView can be read back from this
   * binding.
   */
  public FragmentQuickticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBtnCancelAll, @NonNull RecyclerView viewListTickets) {
    this.rootView = rootView;
    this.viewBtnCancelAll = viewBtnCancelAll;
    this.viewListTickets = viewListTickets;
  }

}
