package com.zennetro.eima.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds typed references to the parcel check-in screen. The ConstraintLayout root is accepted by
 * the constructor but not stored.
 */
public final class FragmentParcelcheckinBinding {
  @NonNull
  public final AppCompatButton viewCariBtn;

  @NonNull
  public final TextView viewModeTitle;

  @NonNull
  public final AppCompatEditText viewReceiptNumber;

  @NonNull
  public final AppCompatButton viewScanQrCodeBtn;

  public FragmentParcelcheckinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewCariBtn, @NonNull TextView viewModeTitle,
      @NonNull AppCompatEditText viewReceiptNumber, @NonNull AppCompatButton viewScanQrCodeBtn) {
    this.viewCariBtn = viewCariBtn;
    this.viewModeTitle = viewModeTitle;
    this.viewReceiptNumber = viewReceiptNumber;
    this.viewScanQrCodeBtn = viewScanQrCodeBtn;
  }

}
