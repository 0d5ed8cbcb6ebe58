package com.zennetro.eima.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one activation-code row: code, status, generate date and device ID labels, plus a copy
 * button.
 */
public final class ItemActivationcodeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView viewActivationCode;

  @NonNull
  public final Button viewCopyCodeBtn;

  @NonNull
  public final TextView viewGenerateDate;

  @NonNull
  public final TextView viewStatus;

  @NonNull
  public final TextView viewdeviceID;

  /**
   * Stores every argument unchanged. The root is kept so the caller can attach or recycle the row.
   */
  public ItemActivationcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewActivationCode, @NonNull Button viewCopyCodeBtn,
      @NonNull TextView viewGenerateDate, @NonNull TextView viewStatus,
      @NonNull TextView viewdeviceID) {
    this.rootView = rootView;
    this.viewActivationCode = viewActivationCode;
    this.viewCopyCodeBtn = viewCopyCodeBtn;
    this.viewGenerateDate = viewGenerateDate;
    this.viewStatus = viewStatus;
    this.viewdeviceID = viewdeviceID;
  }

}
