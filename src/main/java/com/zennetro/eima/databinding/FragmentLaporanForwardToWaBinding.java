package com.zennetro.eima.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the report forwarding form views; the ScrollView root is dropped.
 */
public final class FragmentLaporanForwardToWaBinding {

  @NonNull
  public final TextInputLayout frgLaporanForwardToWAViewEndDateText;

  @NonNull
  public final TextInputLayout frgLaporanForwardToWAViewStartDateText;

  @NonNull
  public final AppCompatButton frgLaporanForwardToWAViewSubmitBtn;

  @NonNull
  public final TextInputLayout frgLaporanForwardToWAViewUserText;

  /**
   * The submit button comes first, then end, start and user text layouts; the three share a type,
   * so end and start can be swapped silently.
   */
  public FragmentLaporanForwardToWaBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton frgLaporanForwardToWAViewSubmitBtn,
      @NonNull TextInputLayout frgLaporanForwardToWAViewEndDateText,
      @NonNull TextInputLayout frgLaporanForwardToWAViewStartDateText,
      @NonNull TextInputLayout frgLaporanForwardToWAViewUserText) {
    this.frgLaporanForwardToWAViewEndDateText = frgLaporanForwardToWAViewEndDateText;
    this.frgLaporanForwardToWAViewStartDateText = frgLaporanForwardToWAViewStartDateText;
    this.frgLaporanForwardToWAViewSubmitBtn = frgLaporanForwardToWAViewSubmitBtn;
    this.frgLaporanForwardToWAViewUserText = frgLaporanForwardToWAViewUserText;
  }

}
