package com.zennetro.eima.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the views of one location row, including the name and price texts.
 */
public final class ListSearchtripCid3260Binding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout listItemLocationContainer;

  @NonNull
  public final TextView listItemLocationName;

  @NonNull
  public final TextView listItemLocationPrice;

  /**
   * The root and container are both LinearLayouts, and name and price are both TextViews, so
   * swapped arguments still compile.
   */
  public ListSearchtripCid3260Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listItemLocationContainer, @NonNull TextView listItemLocationName,
      @NonNull TextView listItemLocationPrice) {
    this.rootView = rootView;
    this.listItemLocationContainer = listItemLocationContainer;
    this.listItemLocationName = listItemLocationName;
    this.listItemLocationPrice = listItemLocationPrice;
  }
}
