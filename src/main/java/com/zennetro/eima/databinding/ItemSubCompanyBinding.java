package com.zennetro.eima.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the root and name view of one sub-company row.
 */
public final class ItemSubCompanyBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNameSubCompany;

  public ItemSubCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNameSubCompany) {
    this.rootView = rootView;
    this.tvNameSubCompany = tvNameSubCompany;
  }
}
