package com.zennetro.eima.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the sales report screen inside a ScrollView root, which this binding keeps as a field.
 */
public final class FragmentSalesreportBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputLayout viewEndSalesText;

  @NonNull
  public final AppCompatButton viewSalesReportBtn;

  @NonNull
  public final TextInputLayout viewSellerSalesText;

  @NonNull
  public final TextInputLayout viewStartSalesText;

  @NonNull
  public final TextInputLayout viewTypeSalesText;

  /**
   * The button comes right after rootView. The four TextInputLayouts then follow in end, seller,
   * start, type order, which does not match start and end sequence. Since they share a type, a
   * swap here still compiles.
   */
  public FragmentSalesreportBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton viewSalesReportBtn, @NonNull TextInputLayout viewEndSalesText,
      @NonNull TextInputLayout viewSellerSalesText, @NonNull TextInputLayout viewStartSalesText,
      @NonNull TextInputLayout viewTypeSalesText) {
    this.rootView = rootView;
    this.viewEndSalesText = viewEndSalesText;
    this.viewSalesReportBtn = viewSalesReportBtn;
    this.viewSellerSalesText = viewSellerSalesText;
    this.viewStartSalesText = viewStartSalesText;
    this.viewTypeSalesText = viewTypeSalesText;
  }

}
