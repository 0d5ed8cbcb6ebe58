package com.zennetro.eima.databinding;

import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the report table with its rows and text views; no root view is kept.
 */
public final class ComReportviewBinding {
  @NonNull
  public final AppCompatTextView viewBranchText;

  @NonNull
  public final TableRow viewCommissionsRow;

  @NonNull
  public final AppCompatTextView viewCommissionsText;

  @NonNull
  public final TableRow viewPaymentSalesRow;

  @NonNull
  public final AppCompatTextView viewPaymentSalesText;

  @NonNull
  public final TableRow viewPeriodRow;

  @NonNull
  public final AppCompatTextView viewPeriodText;

  @NonNull
  public final TableLayout viewReportTable;

  @NonNull
  public final TableRow viewSalesRow;

  @NonNull
  public final AppCompatTextView viewSalesText;

  @NonNull
  public final AppCompatTextView viewUserAgentText;

  public ComReportviewBinding(@NonNull AppCompatTextView viewBranchText,
      @NonNull TableRow viewCommissionsRow, @NonNull AppCompatTextView viewCommissionsText,
      @NonNull TableRow viewPaymentSalesRow, @NonNull AppCompatTextView viewPaymentSalesText,
      @NonNull TableRow viewPeriodRow, @NonNull AppCompatTextView viewPeriodText,
      @NonNull TableLayout viewReportTable, @NonNull TableRow viewSalesRow,
      @NonNull AppCompatTextView viewSalesText, @NonNull AppCompatTextView viewUserAgentText) {
    this.viewBranchText = viewBranchText;
    this.viewCommissionsRow = viewCommissionsRow;
    this.viewCommissionsText = viewCommissionsText;
    this.viewPaymentSalesRow = viewPaymentSalesRow;
    this.viewPaymentSalesText = viewPaymentSalesText;
    this.viewPeriodRow = viewPeriodRow;
    this.viewPeriodText = viewPeriodText;
    this.viewReportTable = viewReportTable;
    this.viewSalesRow = viewSalesRow;
    this.viewSalesText = viewSalesText;
    this.viewUserAgentText = viewUserAgentText;
  }
}
