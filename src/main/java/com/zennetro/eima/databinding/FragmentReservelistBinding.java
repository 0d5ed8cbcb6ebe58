package com.zennetro.eima.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the reserve list search screen: the branch, coach code group, start and end date fields,
 * and a button.
 */
public final class FragmentReservelistBinding {
  @NonNull
  public final TextInputLayout viewBranchText;

  @NonNull
  public final TextInputLayout viewCoachCodeGroupText;

  @NonNull
  public final TextInputLayout viewEndDateText;

  @NonNull
  public final AppCompatButton viewSalesReportBtn;

  @NonNull
  public final TextInputLayout viewStartDateText;

  /**
   * In the parameters the button comes second, ahead of the text fields, while in the fields it
   * comes after viewEndDateText. Callers must follow the parameter order. The ScrollView root is
   * not stored.
   */
  public FragmentReservelistBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton viewSalesReportBtn, @NonNull TextInputLayout viewBranchText,
      @NonNull TextInputLayout viewCoachCodeGroupText, @NonNull TextInputLayout viewEndDateText,
      @NonNull TextInputLayout viewStartDateText) {
    this.viewBranchText = viewBranchText;
    this.viewCoachCodeGroupText = viewCoachCodeGroupText;
    this.viewEndDateText = viewEndDateText;
    this.viewSalesReportBtn = viewSalesReportBtn;
    this.viewStartDateText = viewStartDateText;
  }

}
