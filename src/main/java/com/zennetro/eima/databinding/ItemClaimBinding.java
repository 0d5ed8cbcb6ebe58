package com.zennetro.eima.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one claim row: the parent container, a title, a value and a count label.
 */
public final class ItemClaimBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView itemClaimTvTitleClaim;

  @NonNull
  public final TextView itemClaimTvValueClaim;

  @NonNull
  public final TextView itemClaimTvValueCountClaim;

  /**
   * clParent is a separate ConstraintLayout from rootView. All arguments are stored as given.
   */
  public ItemClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull TextView itemClaimTvTitleClaim,
      @NonNull TextView itemClaimTvValueClaim, @NonNull TextView itemClaimTvValueCountClaim) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.itemClaimTvTitleClaim = itemClaimTvTitleClaim;
    this.itemClaimTvValueClaim = itemClaimTvValueClaim;
    this.itemClaimTvValueCountClaim = itemClaimTvValueCountClaim;
  }

}
