package com.zennetro.eima.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one voucher row.
 */
public final class ItemSelectVoucherBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectVoucher;

  @NonNull
  public final ConstraintLayout clItemSelectVoucher;

  @NonNull
  public final TextView tvPriceVoucher;

  @NonNull
  public final TextView tvTitleVoucher;

  /**
   * Four of the five arguments are two ConstraintLayouts and two TextViews, so positional swaps
   * compile silently.
   */
  public ItemSelectVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectVoucher, @NonNull ConstraintLayout clItemSelectVoucher,
      @NonNull TextView tvPriceVoucher, @NonNull TextView tvTitleVoucher) {
    this.rootView = rootView;
    this.cbSelectVoucher = cbSelectVoucher;
    this.clItemSelectVoucher = clItemSelectVoucher;
    this.tvPriceVoucher = tvPriceVoucher;
    this.tvTitleVoucher = tvTitleVoucher;
  }
}
