package com.zennetro.eima.databinding;

import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * Holds the seat plan TableLayout inside a NestedScrollView root.
 */
public final class FragmentSeatplanBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TableLayout viewSeatPlanTable;

  /**
   * Both arguments must be non-null, and both are kept as fields.
   */
  public FragmentSeatplanBinding(@NonNull NestedScrollView rootView,
      @NonNull TableLayout viewSeatPlanTable) {
    this.rootView = rootView;
    this.viewSeatPlanTable = viewSeatPlanTable;
  }

}
