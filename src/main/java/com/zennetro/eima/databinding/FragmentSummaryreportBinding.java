package com.zennetro.eima.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Bundles the views of the summary report input screen; rootView is kept so the caller can return
 * it as the fragment's content.
 */
public final class FragmentSummaryreportBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputLayout viewCoachCodeGroupText;

  @NonNull
  public final TextInputLayout viewEndSalesText;

  @NonNull
  public final AppCompatButton viewSalesReportBtn;

  @NonNull
  public final TextInputLayout viewStartSalesText;

  @NonNull
  public final TextInputLayout viewTripTypeGroupText;

  /**
   * The order of the parameters differs from the order of the fields: the button comes second.
   * Callers must pass arguments by this signature.
   */
  public FragmentSummaryreportBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton viewSalesReportBtn,
      @NonNull TextInputLayout viewCoachCodeGroupText,
      @NonNull TextInputLayout viewEndSalesText,
      @NonNull TextInputLayout viewStartSalesText,
      @NonNull TextInputLayout viewTripTypeGroupText) {
    this.rootView = rootView;
    this.viewCoachCodeGroupText = viewCoachCodeGroupText;
    this.viewEndSalesText = viewEndSalesText;
    this.viewSalesReportBtn = viewSalesReportBtn;
    this.viewStartSalesText = viewStartSalesText;
    this.viewTripTypeGroupText = viewTripTypeGroupText;
  }
}
