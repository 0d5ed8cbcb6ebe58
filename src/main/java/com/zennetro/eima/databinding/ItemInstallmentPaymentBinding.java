/*
 * Binds the item_installment_payment row. bind finds four AppCompatEditTexts and an ImageView
 * under a ConstraintLayout root and returns them in final fields. Two of the edit fields carry Tv
 * in their IDs but are typed and looked up as AppCompatEditText. Changing those views to plain
 * TextView in the layout would therefore make bind throw ClassCastException.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class ItemInstallmentPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText itemInstallmentPaymentEtRemark;

  @NonNull
  public final AppCompatEditText itemInstallmentPaymentEtValueOfInstallmentPayment;

  /**
   * Only the view is held; no drawable or status image is set by this class.
   */
  @NonNull
  public final ImageView itemInstallmentPaymentImgStatus;

  /**
   * Typed as AppCompatEditText despite the Tv in its name; the lookup's assignment casts to that
   * type.
   */
  @NonNull
  public final AppCompatEditText itemInstallmentPaymentTvCurrentDateTime;

  @NonNull
  public final AppCompatEditText itemInstallmentPaymentTvUserId;

  public ItemInstallmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText itemInstallmentPaymentEtRemark,
      @NonNull AppCompatEditText itemInstallmentPaymentEtValueOfInstallmentPayment,
      @NonNull ImageView itemInstallmentPaymentImgStatus,
      @NonNull AppCompatEditText itemInstallmentPaymentTvCurrentDateTime,
      @NonNull AppCompatEditText itemInstallmentPaymentTvUserId) {
    this.rootView = rootView;
    this.itemInstallmentPaymentEtRemark = itemInstallmentPaymentEtRemark;
    this.itemInstallmentPaymentEtValueOfInstallmentPayment = itemInstallmentPaymentEtValueOfInstallmentPayment;
    this.itemInstallmentPaymentImgStatus = itemInstallmentPaymentImgStatus;
    this.itemInstallmentPaymentTvCurrentDateTime = itemInstallmentPaymentTvCurrentDateTime;
    this.itemInstallmentPaymentTvUserId = itemInstallmentPaymentTvUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached keeps the new row as the root that bind searches; attachToParent true with
   * a null parent throws at addView.
   */
  @NonNull
  public static ItemInstallmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_installment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent child. Example: if itemInstallmentPaymentImgStatus is missing, the
   * remark and payment-value fields are found first, and the exception names the image view's ID.
   */
  @NonNull
  public static ItemInstallmentPaymentBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the throw can report which lookup failed.
    int id;
    missingId: {
      id = R.id.itemInstallmentPaymentEtRemark;
      AppCompatEditText itemInstallmentPaymentEtRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentPaymentEtRemark == null) {
        break missingId;
      }

      id = R.id.itemInstallmentPaymentEtValueOfInstallmentPayment;
      AppCompatEditText itemInstallmentPaymentEtValueOfInstallmentPayment = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentPaymentEtValueOfInstallmentPayment == null) {
        break missingId;
      }

      id = R.id.itemInstallmentPaymentImgStatus;
      ImageView itemInstallmentPaymentImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentPaymentImgStatus == null) {
        break missingId;
      }

      id = R.id.itemInstallmentPaymentTvCurrentDateTime;
      AppCompatEditText itemInstallmentPaymentTvCurrentDateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentPaymentTvCurrentDateTime == null) {
        break missingId;
      }

      id = R.id.itemInstallmentPaymentTvUserId;
      AppCompatEditText itemInstallmentPaymentTvUserId = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentPaymentTvUserId == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the top view is not a ConstraintLayout.
      return new ItemInstallmentPaymentBinding((ConstraintLayout) rootView,
          itemInstallmentPaymentEtRemark, itemInstallmentPaymentEtValueOfInstallmentPayment,
          itemInstallmentPaymentImgStatus, itemInstallmentPaymentTvCurrentDateTime,
          itemInstallmentPaymentTvUserId);
    }
    // Reached only through a break.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
