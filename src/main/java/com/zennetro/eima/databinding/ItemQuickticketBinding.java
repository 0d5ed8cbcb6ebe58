package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one quick-ticket row: a title with cancel and reprint buttons.
 */
public final class ItemQuickticketBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton viewBtnCancel;

  @NonNull
  public final AppCompatButton viewBtnReprint;

  @NonNull
  public final AppCompatTextView viewTvwTitle;

  /**
   * Both buttons share a type, so swapping the cancel and reprint arguments would compile.
   */
  public ItemQuickticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBtnCancel, @NonNull AppCompatButton viewBtnReprint,
      @NonNull AppCompatTextView viewTvwTitle) {
    this.rootView = rootView;
    this.viewBtnCancel = viewBtnCancel;
    this.viewBtnReprint = viewBtnReprint;
    this.viewTvwTitle = viewTvwTitle;
  }

}
