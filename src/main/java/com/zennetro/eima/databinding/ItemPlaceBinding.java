package com.zennetro.eima.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds one place row: pick-up name and passenger count labels.
 */
public final class ItemPlaceBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPax;

  @NonNull
  public final TextView tvPickUp;

  public ItemPlaceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPax,
      @NonNull TextView tvPickUp) {
    this.rootView = rootView;
    this.tvPax = tvPax;
    this.tvPickUp = tvPickUp;
  }

}
