package com.zennetro.eima.databinding;

import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the restaurant report-detail views. No root view is kept; the table is passed first.
 */
public final class ReportDetailsRestaurantViewBinding {
  @NonNull
  public final AppCompatTextView viewCoachName;

  @NonNull
  public final AppCompatTextView viewDepartDateText;

  @NonNull
  public final TableLayout viewReportTable;

  @NonNull
  public final AppCompatTextView viewTotalCouponText;

  @NonNull
  public final AppCompatTextView viewTotalMealAmountText;

  /**
   * The table comes first in the constructor even though the fields list it third; the four texts
   * share one type, so order matters.
   */
  public ReportDetailsRestaurantViewBinding(@NonNull TableLayout viewReportTable,
      @NonNull AppCompatTextView viewCoachName, @NonNull AppCompatTextView viewDepartDateText,
      @NonNull AppCompatTextView viewTotalCouponText,
      @NonNull AppCompatTextView viewTotalMealAmountText) {
    this.viewCoachName = viewCoachName;
    this.viewDepartDateText = viewDepartDateText;
    this.viewReportTable = viewReportTable;
    this.viewTotalCouponText = viewTotalCouponText;
    this.viewTotalMealAmountText = viewTotalMealAmountText;
  }
}
