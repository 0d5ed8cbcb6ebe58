package com.zennetro.eima.databinding;

import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds typed references to the QR code screen, including the offline-mode switch and the download
 * and submit rows. The NestedScrollView root is taken by the constructor but not kept.
 */
public final class FragmentQrcodeBinding {
  @NonNull
  public final AppCompatButton viewCheckIn;

  @NonNull
  public final LinearLayout viewDPCheckIn;

  @NonNull
  public final LinearLayout viewDPSearchTicket;

  @NonNull
  public final LinearLayout viewDownloadData;

  @NonNull
  public final TextView viewDownloadTime;

  @NonNull
  public final LinearLayout viewOfflineCheckIn;

  @NonNull
  public final Switch viewOfflineMode;

  @NonNull
  public final TextInputLayout viewScheduleCompanyText;

  @NonNull
  public final AppCompatButton viewSearchTicket;

  @NonNull
  public final LinearLayout viewSubCompanyGroup;

  @NonNull
  public final TextInputLayout viewSubCompanyText;

  @NonNull
  public final LinearLayout viewSubmitData;

  @NonNull
  public final TextView viewSubmitTime;

  @NonNull
  public final TextInputLayout viewTripNumberText;

  /**
   * Fifteen views are assigned one to one. A caller must pass them in exactly this parameter
   * order, because several neighbouring parameters share a type and a swap would still compile.
   */
  public FragmentQrcodeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton viewCheckIn, @NonNull LinearLayout viewDPCheckIn,
      @NonNull LinearLayout viewDPSearchTicket, @NonNull LinearLayout viewDownloadData,
      @NonNull TextView viewDownloadTime, @NonNull LinearLayout viewOfflineCheckIn,
      @NonNull Switch viewOfflineMode, @NonNull TextInputLayout viewScheduleCompanyText,
      @NonNull AppCompatButton viewSearchTicket, @NonNull LinearLayout viewSubCompanyGroup,
      @NonNull TextInputLayout viewSubCompanyText, @NonNull LinearLayout viewSubmitData,
      @NonNull TextView viewSubmitTime, @NonNull TextInputLayout viewTripNumberText) {
    this.viewCheckIn = viewCheckIn;
    this.viewDPCheckIn = viewDPCheckIn;
    this.viewDPSearchTicket = viewDPSearchTicket;
    this.viewDownloadData = viewDownloadData;
    this.viewDownloadTime = viewDownloadTime;
    this.viewOfflineCheckIn = viewOfflineCheckIn;
    this.viewOfflineMode = viewOfflineMode;
    this.viewScheduleCompanyText = viewScheduleCompanyText;
    this.viewSearchTicket = viewSearchTicket;
    this.viewSubCompanyGroup = viewSubCompanyGroup;
    this.viewSubCompanyText = viewSubCompanyText;
    this.viewSubmitData = viewSubmitData;
    this.viewSubmitTime = viewSubmitTime;
    this.viewTripNumberText = viewTripNumberText;
  }

}
