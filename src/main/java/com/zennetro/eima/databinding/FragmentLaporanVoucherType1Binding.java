package com.zennetro.eima.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the voucher report date range form; the ScrollView root is not kept.
 */
public final class FragmentLaporanVoucherType1Binding {

  @NonNull
  public final TextInputLayout frgLaporanVoucherType1ViewEndDateText;

  @NonNull
  public final TextInputLayout frgLaporanVoucherType1ViewStartDateText;

  @NonNull
  public final AppCompatButton frgLaporanVoucherType1ViewSubmitBtn;

  /**
   * The button comes first; the end date precedes the start date, and both share a type.
   */
  public FragmentLaporanVoucherType1Binding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton frgLaporanVoucherType1ViewSubmitBtn,
      @NonNull TextInputLayout frgLaporanVoucherType1ViewEndDateText,
      @NonNull TextInputLayout frgLaporanVoucherType1ViewStartDateText) {
    this.frgLaporanVoucherType1ViewEndDateText = frgLaporanVoucherType1ViewEndDateText;
    this.frgLaporanVoucherType1ViewStartDateText = frgLaporanVoucherType1ViewStartDateText;
    this.frgLaporanVoucherType1ViewSubmitBtn = frgLaporanVoucherType1ViewSubmitBtn;
  }

}
