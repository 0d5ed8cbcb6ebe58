package com.zennetro.eima.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Has no rootView field; the ScrollView given to the constructor is dropped.
 */
public final class FragmentSwaptransferseatBinding {
  @NonNull
  public final TextInputLayout viewBranchText;

  @NonNull
  public final TextInputLayout viewEndDateText;

  @NonNull
  public final TextInputLayout viewStartDateText;

  @NonNull
  public final AppCompatButton viewSwapTransferReportBtn;

  /**
   * The button comes before the three text inputs here, even though the field declarations put it
   * last.
   */
  public FragmentSwaptransferseatBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton viewSwapTransferReportBtn,
      @NonNull TextInputLayout viewBranchText,
      @NonNull TextInputLayout viewEndDateText,
      @NonNull TextInputLayout viewStartDateText) {
    this.viewBranchText = viewBranchText;
    this.viewEndDateText = viewEndDateText;
    this.viewStartDateText = viewStartDateText;
    this.viewSwapTransferReportBtn = viewSwapTransferReportBtn;
  }
}
