package com.zennetro.eima.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.inqbarna.tablefixheaders.TableFixHeaders;

/**
 * Holds the seat-count text views and the booking table; the root passed in is not kept, so
 * callers need their own reference to it.
 */
public final class FragmentSummaryreportpg2Binding {
  @NonNull
  public final TextView viewBlockedSeat;

  @NonNull
  public final TextView viewBookedSeat;

  @NonNull
  public final TableFixHeaders viewBookingTable;

  @NonNull
  public final TextView viewCoachCode;

  @NonNull
  public final TextView viewCoachGroupText;

  @NonNull
  public final TextView viewDepartDate;

  @NonNull
  public final TextView viewEmptySeat;

  @NonNull
  public final TextView viewHangusSeat;

  @NonNull
  public final TextView viewReservedSeat;

  @NonNull
  public final TextView viewTotalSeat;

  /**
   * Argument order follows this signature; passing two TextViews in swapped order compiles but
   * sends text to the wrong field.
   */
  public FragmentSummaryreportpg2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewBlockedSeat, @NonNull TextView viewBookedSeat,
      @NonNull TableFixHeaders viewBookingTable, @NonNull TextView viewCoachCode,
      @NonNull TextView viewCoachGroupText, @NonNull TextView viewDepartDate,
      @NonNull TextView viewEmptySeat, @NonNull TextView viewHangusSeat,
      @NonNull TextView viewReservedSeat, @NonNull TextView viewTotalSeat) {
    this.viewBlockedSeat = viewBlockedSeat;
    this.viewBookedSeat = viewBookedSeat;
    this.viewBookingTable = viewBookingTable;
    this.viewCoachCode = viewCoachCode;
    this.viewCoachGroupText = viewCoachGroupText;
    this.viewDepartDate = viewDepartDate;
    this.viewEmptySeat = viewEmptySeat;
    this.viewHangusSeat = viewHangusSeat;
    this.viewReservedSeat = viewReservedSeat;
    this.viewTotalSeat = viewTotalSeat;
  }
}
