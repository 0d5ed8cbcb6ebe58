package com.zennetro.eima.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.inqbarna.tablefixheaders.TableFixHeaders;

/**
 * The root layout is accepted but not stored, so this binding gives no way back to the root view.
 */
public final class FragmentSummaryreportpg1Binding {
  @NonNull
  public final TableFixHeaders viewBookingTable;

  @NonNull
  public final TextView viewCoachGroupText;

  @NonNull
  public final TextView viewEndDateText;

  @NonNull
  public final TextView viewStartDateText;

  @NonNull
  public final TextView viewTotalTicketText;

  /**
   * rootView is ignored; only the table and four text views are kept.
   */
  public FragmentSummaryreportpg1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TableFixHeaders viewBookingTable, @NonNull TextView viewCoachGroupText,
      @NonNull TextView viewEndDateText, @NonNull TextView viewStartDateText,
      @NonNull TextView viewTotalTicketText) {
    this.viewBookingTable = viewBookingTable;
    this.viewCoachGroupText = viewCoachGroupText;
    this.viewEndDateText = viewEndDateText;
    this.viewStartDateText = viewStartDateText;
    this.viewTotalTicketText = viewTotalTicketText;
  }
}
