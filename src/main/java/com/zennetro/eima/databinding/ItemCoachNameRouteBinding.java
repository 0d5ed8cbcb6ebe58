package com.zennetro.eima.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds one coach name and route row inside a RelativeLayout.
 */
public final class ItemCoachNameRouteBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView viewCoachNameRoute;

  @NonNull
  public final RelativeLayout viewRootCoachNameRoute;

  /**
   * viewRootCoachNameRoute is a separate RelativeLayout reference from rootView. Both are stored.
   */
  public ItemCoachNameRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewCoachNameRoute, @NonNull RelativeLayout viewRootCoachNameRoute) {
    this.rootView = rootView;
    this.viewCoachNameRoute = viewCoachNameRoute;
    this.viewRootCoachNameRoute = viewRootCoachNameRoute;
  }

}
