package com.zennetro.eima.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds typed references to the views of the offline manifest screen. Every field is final and
 * non-null, so it is set once in the constructor and never reassigned.
 */
public final class FragmentManifestOfflineModeBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clPassengerManifest;

  @NonNull
  public final TextInputLayout viewDateText;

  @NonNull
  public final TextInputLayout viewOriginLocation;

  @NonNull
  public final ConstraintLayout viewPrintGroup;

  @NonNull
  public final AppCompatButton viewPrintToPDFBtn;

  @NonNull
  public final AppCompatButton viewSearchBtn;

  /**
   * Arguments are stored as given, with no lookup or check. Callers must pass the views that
   * belong to the same inflated layout.
   */
  public FragmentManifestOfflineModeBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clPassengerManifest, @NonNull TextInputLayout viewDateText,
      @NonNull TextInputLayout viewOriginLocation, @NonNull ConstraintLayout viewPrintGroup,
      @NonNull AppCompatButton viewPrintToPDFBtn, @NonNull AppCompatButton viewSearchBtn) {
    this.rootView = rootView;
    this.clPassengerManifest = clPassengerManifest;
    this.viewDateText = viewDateText;
    this.viewOriginLocation = viewOriginLocation;
    this.viewPrintGroup = viewPrintGroup;
    this.viewPrintToPDFBtn = viewPrintToPDFBtn;
    this.viewSearchBtn = viewSearchBtn;
  }

}
