package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds one search-trip row's date, time and coach number labels. There is no root field, so the
 * caller must keep the row's root view.
 */
public final class ItemCttlumutSearchtripBinding {

  @NonNull
  public final AppCompatTextView viewDepartDate;

  @NonNull
  public final AppCompatTextView viewDepartTime;

  @NonNull
  public final AppCompatTextView viewPhysicalCoachNumber;

  public ItemCttlumutSearchtripBinding(@NonNull AppCompatTextView viewDepartDate,
      @NonNull AppCompatTextView viewDepartTime,
      @NonNull AppCompatTextView viewPhysicalCoachNumber) {
    this.viewDepartDate = viewDepartDate;
    this.viewDepartTime = viewDepartTime;
    this.viewPhysicalCoachNumber = viewPhysicalCoachNumber;
  }

}
