package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one quick trip list row with a single title label.
 */
public final class ItemQuicktriplistBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView viewTvwTitle;

  public ItemQuicktriplistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView viewTvwTitle) {
    this.rootView = rootView;
    this.viewTvwTitle = viewTvwTitle;
  }

}
