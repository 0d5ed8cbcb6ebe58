package com.zennetro.eima.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds typed references to the online sales screen's inputs and report button. The ScrollView
 * root is taken by the constructor but not kept.
 */
public final class FragmentOnlinesalesBinding {
  @NonNull
  public final TextInputLayout viewBranchText;

  @NonNull
  public final TextInputLayout viewEndDateText;

  @NonNull
  public final TextInputLayout viewOperatorText;

  @NonNull
  public final AppCompatButton viewSalesReportBtn;

  @NonNull
  public final TextInputLayout viewStartDateText;

  /**
   * The parameter order differs from the field order: the button comes second. Callers must match
   * this signature and not the field list.
   */
  public FragmentOnlinesalesBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton viewSalesReportBtn,
      @NonNull TextInputLayout viewBranchText,
      @NonNull TextInputLayout viewEndDateText,
      @NonNull TextInputLayout viewOperatorText,
      @NonNull TextInputLayout viewStartDateText) {
    this.viewBranchText = viewBranchText;
    this.viewEndDateText = viewEndDateText;
    this.viewOperatorText = viewOperatorText;
    this.viewSalesReportBtn = viewSalesReportBtn;
    this.viewStartDateText = viewStartDateText;
  }

}
