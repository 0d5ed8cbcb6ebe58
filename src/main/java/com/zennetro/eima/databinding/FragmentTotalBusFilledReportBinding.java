package com.zennetro.eima.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Keeps only the branch input and the report button; the ScrollView root is not stored.
 */
public final class FragmentTotalBusFilledReportBinding {
  @NonNull
  public final TextInputLayout viewBranchText;

  @NonNull
  public final AppCompatButton viewSalesReportBtn;

  public FragmentTotalBusFilledReportBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout viewBranchText, @NonNull AppCompatButton viewSalesReportBtn) {
    this.viewBranchText = viewBranchText;
    this.viewSalesReportBtn = viewSalesReportBtn;
  }
}
