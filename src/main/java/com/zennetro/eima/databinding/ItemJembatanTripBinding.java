package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds one trip row's coach name, coach number, departure date and departure time. There is no
 * root field.
 */
public final class ItemJembatanTripBinding {

  @NonNull
  public final AppCompatTextView viewCoachName;

  @NonNull
  public final AppCompatTextView viewCoachNumber;

  @NonNull
  public final AppCompatTextView viewDepartDate;

  @NonNull
  public final AppCompatTextView viewDepartTime;

  /**
   * All four arguments have the same type. The order here decides which label each field refers
   * to.
   */
  public ItemJembatanTripBinding(@NonNull AppCompatTextView viewCoachName,
      @NonNull AppCompatTextView viewCoachNumber, @NonNull AppCompatTextView viewDepartDate,
      @NonNull AppCompatTextView viewDepartTime) {
    this.viewCoachName = viewCoachName;
    this.viewCoachNumber = viewCoachNumber;
    this.viewDepartDate = viewDepartDate;
    this.viewDepartTime = viewDepartTime;
  }

}
