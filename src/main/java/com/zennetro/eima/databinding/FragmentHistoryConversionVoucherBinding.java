/*
 * Binds the voucher conversion history layout from R.layout.fragment_history_conversion_voucher: a
 * RecyclerView and a TextView under a ConstraintLayout root. bind finds the list first, then the
 * text. It throws a NullPointerException naming the first ID missing.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds the voucher conversion history list and its date-time text.
 */
public final class FragmentHistoryConversionVoucherBinding implements ViewBinding {
  /**
   * Private; reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView frgHistoryConversionVoucherRcvVoucher;

  @NonNull
  public final TextView frgHistoryConversionVoucherTvDateTime;

  /**
   * The list comes before the text, matching the argument order in bind.
   */
  public FragmentHistoryConversionVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView frgHistoryConversionVoucherRcvVoucher,
      @NonNull TextView frgHistoryConversionVoucherTvDateTime) {
    this.rootView = rootView;
    this.frgHistoryConversionVoucherRcvVoucher = frgHistoryConversionVoucherRcvVoucher;
    this.frgHistoryConversionVoucherTvDateTime = frgHistoryConversionVoucherTvDateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryConversionVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root's layout attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryConversionVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_conversion_voucher, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryConversionVoucherBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the throw names the failed one.
    int id;
    missingId: {
      // A missing list stops bind here, so the text lookup is skipped.
      id = R.id.frgHistoryConversionVoucherRcvVoucher;
      RecyclerView frgHistoryConversionVoucherRcvVoucher = ViewBindings.findChildViewById(rootView,
          id);
      if (frgHistoryConversionVoucherRcvVoucher == null) {
        break missingId;
      }
      id = R.id.frgHistoryConversionVoucherTvDateTime;
      TextView frgHistoryConversionVoucherTvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (frgHistoryConversionVoucherTvDateTime == null) {
        break missingId;
      }
      // Reached only when both lookups succeed. The cast requires a ConstraintLayout root.
      return new FragmentHistoryConversionVoucherBinding((ConstraintLayout) rootView,
          frgHistoryConversionVoucherRcvVoucher, frgHistoryConversionVoucherTvDateTime);
    }
    // If only the date-time text is missing, the message names
    // frgHistoryConversionVoucherTvDateTime after the list lookup has already succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
