/*
 * Ties the item_select_voucher layout to a ConstraintLayout root, a CheckBox, a nested
 * ConstraintLayout and two TextViews. inflate creates the tree unattached, adds it to the parent
 * only when asked, and passes it to bind, which finds the four children by id in field order and
 * builds the binding; the first missing id is reported in a NullPointerException.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class ItemSelectVoucherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectVoucher;

  /**
   * A second ConstraintLayout found by its own id, held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout clItemSelectVoucher;

  @NonNull
  public final TextView tvPriceVoucher;

  @NonNull
  public final TextView tvTitleVoucher;

  public ItemSelectVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectVoucher, @NonNull ConstraintLayout clItemSelectVoucher,
      @NonNull TextView tvPriceVoucher, @NonNull TextView tvTitleVoucher) {
    this.rootView = rootView;
    this.cbSelectVoucher = cbSelectVoucher;
    this.clItemSelectVoucher = clItemSelectVoucher;
    this.tvPriceVoucher = tvPriceVoucher;
    this.tvTitleVoucher = tvTitleVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item itself; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_select_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root holding all four ids; any other root type fails the cast with
   * a ClassCastException.
   */
  @NonNull
  public static ItemSelectVoucherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check box is looked up first, so it is the one named when it is missing, whatever else
      // is absent.
      id = R.id.cbSelectVoucher;
      CheckBox cbSelectVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectVoucher == null) {
        break missingId;
      }

      id = R.id.clItemSelectVoucher;
      ConstraintLayout clItemSelectVoucher = ViewBindings.findChildViewById(rootView, id);
      if (clItemSelectVoucher == null) {
        break missingId;
      }

      id = R.id.tvPriceVoucher;
      TextView tvPriceVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceVoucher == null) {
        break missingId;
      }

      id = R.id.tvTitleVoucher;
      TextView tvTitleVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVoucher == null) {
        break missingId;
      }

      return new ItemSelectVoucherBinding((ConstraintLayout) rootView, cbSelectVoucher,
          clItemSelectVoucher, tvPriceVoucher, tvTitleVoucher);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
