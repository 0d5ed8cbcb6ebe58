package com.zennetro.eima.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a titled group row with a nested location list.
 */
public final class ItemGroupLocationBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemGroupLocationRcvLocation;

  @NonNull
  public final TextView itemGroupLocationTvTitle;

  /**
   * The nested RecyclerView still needs its own adapter and layout manager from the caller.
   */
  public ItemGroupLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemGroupLocationRcvLocation,
      @NonNull TextView itemGroupLocationTvTitle) {
    this.rootView = rootView;
    this.itemGroupLocationRcvLocation = itemGroupLocationRcvLocation;
    this.itemGroupLocationTvTitle = itemGroupLocationTvTitle;
  }

}
