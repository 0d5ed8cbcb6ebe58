package com.zennetro.eima.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds typed references to the restaurant scan sub-screen: the auto and manual scan containers,
 * the manual input fields and the result views. The ConstraintLayout root is accepted but not
 * stored.
 */
public final class FragmentQrcodeRestaurantSubBinding {
  @NonNull
  public final TextInputLayout viewCoachSchedule;

  @NonNull
  public final ConstraintLayout viewManualInputCont;

  @NonNull
  public final TextInputLayout viewManualPickupLocation;

  @NonNull
  public final ConstraintLayout viewManualScanQrCont;

  @NonNull
  public final TextView viewMethodTitle;

  @NonNull
  public final TextInputLayout viewReason;

  @NonNull
  public final TextView viewResultStatus;

  @NonNull
  public final TextView viewResultTicketCode;

  @NonNull
  public final ConstraintLayout viewScanDetail;

  @NonNull
  public final ConstraintLayout viewScanModeAutoCont;

  @NonNull
  public final ConstraintLayout viewScanModeManualCont;

  @NonNull
  public final AppCompatButton viewScanQrCodeAuto;

  @NonNull
  public final AppCompatButton viewScanQrCodeManual;

  @NonNull
  public final TextView viewSelectedMeal;

  @NonNull
  public final ConstraintLayout viewTicketInfo;

  /**
   * Many parameters share the types ConstraintLayout, TextView and TextInputLayout. Swapping two
   * of the same type compiles silently, so the order must match the field list.
   */
  public FragmentQrcodeRestaurantSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout viewCoachSchedule,
      @NonNull ConstraintLayout viewManualInputCont,
      @NonNull TextInputLayout viewManualPickupLocation,
      @NonNull ConstraintLayout viewManualScanQrCont, @NonNull TextView viewMethodTitle,
      @NonNull TextInputLayout viewReason, @NonNull TextView viewResultStatus,
      @NonNull TextView viewResultTicketCode, @NonNull ConstraintLayout viewScanDetail,
      @NonNull ConstraintLayout viewScanModeAutoCont,
      @NonNull ConstraintLayout viewScanModeManualCont,
      @NonNull AppCompatButton viewScanQrCodeAuto, @NonNull AppCompatButton viewScanQrCodeManual,
      @NonNull TextView viewSelectedMeal, @NonNull ConstraintLayout viewTicketInfo) {
    this.viewCoachSchedule = viewCoachSchedule;
    this.viewManualInputCont = viewManualInputCont;
    this.viewManualPickupLocation = viewManualPickupLocation;
    this.viewManualScanQrCont = viewManualScanQrCont;
    this.viewMethodTitle = viewMethodTitle;
    this.viewReason = viewReason;
    this.viewResultStatus = viewResultStatus;
    this.viewResultTicketCode = viewResultTicketCode;
    this.viewScanDetail = viewScanDetail;
    this.viewScanModeAutoCont = viewScanModeAutoCont;
    this.viewScanModeManualCont = viewScanModeManualCont;
    this.viewScanQrCodeAuto = viewScanQrCodeAuto;
    this.viewScanQrCodeManual = viewScanQrCodeManual;
    this.viewSelectedMeal = viewSelectedMeal;
    this.viewTicketInfo = viewTicketInfo;
  }

}
