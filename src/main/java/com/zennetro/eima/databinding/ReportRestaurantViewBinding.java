package com.zennetro.eima.databinding;

import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the restaurant report summary views. No root view is kept.
 */
public final class ReportRestaurantViewBinding {
  @NonNull
  public final AppCompatTextView viewPeriodText;

  @NonNull
  public final TableLayout viewReportTable;

  @NonNull
  public final AppCompatTextView viewRestaurantName;

  @NonNull
  public final AppCompatTextView viewTotalCouponText;

  @NonNull
  public final AppCompatTextView viewTotalMealAmountText;

  /**
   * The table comes first, followed by four same-typed texts whose order must match the
   * parameters.
   */
  public ReportRestaurantViewBinding(@NonNull TableLayout viewReportTable,
      @NonNull AppCompatTextView viewPeriodText, @NonNull AppCompatTextView viewRestaurantName,
      @NonNull AppCompatTextView viewTotalCouponText,
      @NonNull AppCompatTextView viewTotalMealAmountText) {
    this.viewPeriodText = viewPeriodText;
    this.viewReportTable = viewReportTable;
    this.viewRestaurantName = viewRestaurantName;
    this.viewTotalCouponText = viewTotalCouponText;
    this.viewTotalMealAmountText = viewTotalMealAmountText;
  }
}
