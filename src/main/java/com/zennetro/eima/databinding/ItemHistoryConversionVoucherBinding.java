/*
 * Binds the item_history_conversion_voucher row. bind finds six TextViews under a ConstraintLayout
 * root, stopping at the first one missing, and returns them as final fields. The class only holds
 * references; the text shown in each view is set by its callers.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class ItemHistoryConversionVoucherBinding implements ViewBinding {
  /**
   * Public, so it is readable directly or through getRoot.
   */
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
   * Stores the arguments in the order bind supplies them.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryConversionVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind gets the row's own root; a null parent with attachToParent
   * true throws at addView.
   */
  @NonNull
  public static ItemHistoryConversionVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_conversion_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. Example: if tvPriceOfVoucher is absent, the bank, code, date-time
   * and numerical-order views are found first, and the message names R.id.tvPriceOfVoucher.
   */
  @NonNull
  public static ItemHistoryConversionVoucherBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.tvBankTujuanOfVoucher;
      TextView tvBankTujuanOfVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvBankTujuanOfVoucher == null) {
        break missingId;
      }

      id = R.id.tvCodeOfVoucher;
      TextView tvCodeOfVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeOfVoucher == null) {
        break missingId;
      }

      id = R.id.tvDateTimeOfVoucher;
      TextView tvDateTimeOfVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeOfVoucher == null) {
        break missingId;
      }

      id = R.id.tvNumericalOrder;
      TextView tvNumericalOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNumericalOrder == null) {
        break missingId;
      }

      id = R.id.tvPriceOfVoucher;
      TextView tvPriceOfVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOfVoucher == null) {
        break missingId;
      }

      id = R.id.tvStatusOfVoucher;
      TextView tvStatusOfVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOfVoucher == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a ConstraintLayout.
      return new ItemHistoryConversionVoucherBinding((ConstraintLayout) rootView,
          tvBankTujuanOfVoucher, tvCodeOfVoucher, tvDateTimeOfVoucher, tvNumericalOrder,
          tvPriceOfVoucher, tvStatusOfVoucher);
    }
    // Only reached when a required view was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
