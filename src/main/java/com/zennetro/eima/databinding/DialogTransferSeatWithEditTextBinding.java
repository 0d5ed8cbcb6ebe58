package com.zennetro.eima.databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps only rootView; every other view reference passed in is discarded, so callers must find
 * those views again through the root.
 */
public final class DialogTransferSeatWithEditTextBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogTransferSeatWithEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText capacity, @NonNull TextView capacityText, @NonNull TextView imageView11,
      @NonNull TextView imageView16, @NonNull TextView imageView19, @NonNull TextView imageView2,
      @NonNull TextView imageView4, @NonNull TextView imageView7, @NonNull TextView paymentType,
      @NonNull TextView paymentTypeText, @NonNull TextView sellingPrice,
      @NonNull TextView sellingPriceText,
      @NonNull TextView transferseatdialogBranchText, @NonNull TextView transferseatdialogConfirm,
      @NonNull TextView transferseatdialogNewCoachCodeText, @NonNull TextView transferseatdialogNewSeatNoText,
      @NonNull TextView transferseatdialogOrigCoachCodeText, @NonNull TextView transferseatdialogOrigSeatNoText) {
    this.rootView = rootView;
  }
}
