package com.zennetro.eima.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the voucher conversion history list and its date-time text; the root is not kept.
 */
public final class FragmentHistoryConversionVoucherBinding {

  @NonNull
  public final RecyclerView frgHistoryConversionVoucherRcvVoucher;

  @NonNull
  public final TextView frgHistoryConversionVoucherTvDateTime;

  /**
   * List comes before the text view, matching field order.
   */
  public FragmentHistoryConversionVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView frgHistoryConversionVoucherRcvVoucher,
      @NonNull TextView frgHistoryConversionVoucherTvDateTime) {
    this.frgHistoryConversionVoucherRcvVoucher = frgHistoryConversionVoucherRcvVoucher;
    this.frgHistoryConversionVoucherTvDateTime = frgHistoryConversionVoucherTvDateTime;
  }

}
