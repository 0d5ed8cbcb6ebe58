package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.inqbarna.tablefixheaders.TableFixHeaders;

/**
 * Only the table is kept; the ConstraintLayout root is accepted and discarded.
 */
public final class FragmentSwaptransferseatReportBinding {
  @NonNull
  public final TableFixHeaders viewTransferSwapSeatReport;

  public FragmentSwaptransferseatReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableFixHeaders viewTransferSwapSeatReport) {
    this.viewTransferSwapSeatReport = viewTransferSwapSeatReport;
  }
}
