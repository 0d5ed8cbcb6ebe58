package com.zennetro.eima.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the second home screen views; the ConstraintLayout root is not stored.
 */
public final class FragmentJembatanhomesecondBinding {

  @NonNull
  public final AppCompatButton viewCariBtn;

  @NonNull
  public final TextView viewModeTitle;

  @NonNull
  public final AppCompatEditText viewOrderNumber;

  @NonNull
  public final AppCompatButton viewScanQrCodeBtn;

  @NonNull
  public final AppCompatTextView viewWelcomeDate;

  /**
   * Two buttons share a type, search first and scan second, with other views between them.
   */
  public FragmentJembatanhomesecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewCariBtn, @NonNull TextView viewModeTitle,
      @NonNull AppCompatEditText viewOrderNumber, @NonNull AppCompatButton viewScanQrCodeBtn,
      @NonNull AppCompatTextView viewWelcomeDate) {
    this.viewCariBtn = viewCariBtn;
    this.viewModeTitle = viewModeTitle;
    this.viewOrderNumber = viewOrderNumber;
    this.viewScanQrCodeBtn = viewScanQrCodeBtn;
    this.viewWelcomeDate = viewWelcomeDate;
  }

}
