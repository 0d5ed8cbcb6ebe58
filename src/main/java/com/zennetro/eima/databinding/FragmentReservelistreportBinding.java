package com.zennetro.eima.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.inqbarna.tablefixheaders.TableFixHeaders;

/**
 * Holds the reserve list report table and the two total payment text views.
 */
public final class FragmentReservelistreportBinding {
  @NonNull
  public final TableFixHeaders viewReserveList;

  @NonNull
  public final TextView viewTotalDownPayment;

  @NonNull
  public final TextView viewTotalRemainPayment;

  /**
   * The root is a ConstraintLayout and is not stored. The two TextViews share a type, so the down
   * payment view must come before the remaining payment view.
   */
  public FragmentReservelistreportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableFixHeaders viewReserveList, @NonNull TextView viewTotalDownPayment,
      @NonNull TextView viewTotalRemainPayment) {
    this.viewReserveList = viewReserveList;
    this.viewTotalDownPayment = viewTotalDownPayment;
    this.viewTotalRemainPayment = viewTotalRemainPayment;
  }

}
