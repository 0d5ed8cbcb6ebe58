package com.zennetro.eima.databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

/**
 * Holds only the report body container; the ScrollView root is not stored.
 */
public final class FragmentDetailLaporanForwardToWaBinding {

  @NonNull
  public final LinearLayout frgDetailLaporanForwardToWAViewReportBody;

  public FragmentDetailLaporanForwardToWaBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout frgDetailLaporanForwardToWAViewReportBody) {
    this.frgDetailLaporanForwardToWAViewReportBody = frgDetailLaporanForwardToWAViewReportBody;
  }

}
