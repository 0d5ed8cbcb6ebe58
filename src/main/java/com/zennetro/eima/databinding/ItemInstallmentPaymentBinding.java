package com.zennetro.eima.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one installment payment row. The date-time and user ID views are edit texts despite their
 * Tv prefix.
 */
public final class ItemInstallmentPaymentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText itemInstallmentPaymentEtRemark;

  @NonNull
  public final AppCompatEditText itemInstallmentPaymentEtValueOfInstallmentPayment;

  @NonNull
  public final ImageView itemInstallmentPaymentImgStatus;

  @NonNull
  public final AppCompatEditText itemInstallmentPaymentTvCurrentDateTime;

  @NonNull
  public final AppCompatEditText itemInstallmentPaymentTvUserId;

  /**
   * Four arguments share the AppCompatEditText type, so a swapped argument would compile
   * unnoticed. Keep this order matched to the assignments below.
   */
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

}
