package com.zennetro.eima.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one voucher conversion history row: order number, code, date and time, price, destination
 * bank and status labels.
 */
public final class ItemHistoryConversionVoucherBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBankTujuanOfVoucher;

  @NonNull
  public final TextView tvCodeOfVoucher;

  @NonNull
  public final TextView tvDateTimeOfVoucher;

  @NonNull
  public final TextView tvNumericalOrder;

  @NonNull
  public final TextView tvPriceOfVoucher;

  @NonNull
  public final TextView tvStatusOfVoucher;

  /**
   * All six views are stored as given. Order number, code and price are all TextViews, so argument
   * order matters.
   */
  public ItemHistoryConversionVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBankTujuanOfVoucher, @NonNull TextView tvCodeOfVoucher,
      @NonNull TextView tvDateTimeOfVoucher, @NonNull TextView tvNumericalOrder,
      @NonNull TextView tvPriceOfVoucher, @NonNull TextView tvStatusOfVoucher) {
    this.rootView = rootView;
    this.tvBankTujuanOfVoucher = tvBankTujuanOfVoucher;
    this.tvCodeOfVoucher = tvCodeOfVoucher;
    this.tvDateTimeOfVoucher = tvDateTimeOfVoucher;
    this.tvNumericalOrder = tvNumericalOrder;
    this.tvPriceOfVoucher = tvPriceOfVoucher;
    this.tvStatusOfVoucher = tvStatusOfVoucher;
  }

}
