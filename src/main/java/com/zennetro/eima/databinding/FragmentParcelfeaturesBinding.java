package com.zennetro.eima.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the root ScrollView and one child. Despite its name, viewCheckInParcelBtn is typed as a
 * text view, not a button.
 */
public final class FragmentParcelfeaturesBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatTextView viewCheckInParcelBtn;

  public FragmentParcelfeaturesBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView viewCheckInParcelBtn) {
    this.rootView = rootView;
    this.viewCheckInParcelBtn = viewCheckInParcelBtn;
  }

}
