package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Unlike several sibling bindings, this one keeps its root in rootView.
 */
public final class FragmentSyncDataOfflineModeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton frgSyncDataOfflineModeViewClearDataBtn;

  @NonNull
  public final TextInputLayout frgSyncDataOfflineModeViewEndDate;

  @NonNull
  public final AppCompatButton frgSyncDataOfflineModeViewPushBtn;

  @NonNull
  public final TextInputLayout frgSyncDataOfflineModeViewStartDate;

  @NonNull
  public final AppCompatButton frgSyncDataOfflineModeViewSyncDataBtn;

  /**
   * Three buttons and two date inputs alternate in the parameter list. Because they share types, a
   * swap within the same type compiles silently, so argument order matters.
   */
  public FragmentSyncDataOfflineModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton frgSyncDataOfflineModeViewClearDataBtn,
      @NonNull TextInputLayout frgSyncDataOfflineModeViewEndDate,
      @NonNull AppCompatButton frgSyncDataOfflineModeViewPushBtn,
      @NonNull TextInputLayout frgSyncDataOfflineModeViewStartDate,
      @NonNull AppCompatButton frgSyncDataOfflineModeViewSyncDataBtn) {
    this.rootView = rootView;
    this.frgSyncDataOfflineModeViewClearDataBtn = frgSyncDataOfflineModeViewClearDataBtn;
    this.frgSyncDataOfflineModeViewEndDate = frgSyncDataOfflineModeViewEndDate;
    this.frgSyncDataOfflineModeViewPushBtn = frgSyncDataOfflineModeViewPushBtn;
    this.frgSyncDataOfflineModeViewStartDate = frgSyncDataOfflineModeViewStartDate;
    this.frgSyncDataOfflineModeViewSyncDataBtn = frgSyncDataOfflineModeViewSyncDataBtn;
  }
}
