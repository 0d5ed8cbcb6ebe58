package com.zennetro.eima.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds one location row. viewRootLocation is a separate RelativeLayout reference from rootView.
 */
public final class ItemLocationBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView viewLocationName;

  @NonNull
  public final RelativeLayout viewRootLocation;

  public ItemLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewLocationName, @NonNull RelativeLayout viewRootLocation) {
    this.rootView = rootView;
    this.viewLocationName = viewLocationName;
    this.viewRootLocation = viewRootLocation;
  }

}
