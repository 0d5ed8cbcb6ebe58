package com.zennetro.eima.databinding;

import android.widget.TableLayout;

import androidx.annotation.NonNull;

public final class DialogExpressSeatPlanBinding {
  @NonNull
  public final TableLayout viewSeatPlanTable;

  /**
   * Keeps only the seat plan table.
   */
  public DialogExpressSeatPlanBinding(@NonNull TableLayout viewSeatPlanTable) {
    this.viewSeatPlanTable = viewSeatPlanTable;
  }
}
