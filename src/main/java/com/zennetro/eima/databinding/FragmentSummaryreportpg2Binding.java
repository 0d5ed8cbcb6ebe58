/*
 * Inflates the fragment_summaryreportpg2 layout and binds ten child views under a ConstraintLayout
 * root: nine TextViews and one TableFixHeaders table. inflate builds the tree unattached, adds it
 * to parent only on request, and passes its root to bind. bind looks the ten ids up in the same
 * alphabetical order as the constructor parameters and throws on the first one absent.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.zennetro.eima.R;

/**
 * Holds the seat-count text views and the booking table under a ConstraintLayout root.
 */
public final class FragmentSummaryreportpg2Binding implements ViewBinding {
  /**
   * Private; reachable only through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewBlockedSeat;

  @NonNull
  public final TextView viewBookedSeat;

  /**
   * Shares its id name with the table of the first summary page; because bind searches only below
   * the root it is given, each binding finds the table inside its own root.
   */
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
   * Ten views plus the root, all stored unchecked; bind is the path that guarantees each is
   * non-null.
   */
  public FragmentSummaryreportpg2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewBlockedSeat, @NonNull TextView viewBookedSeat,
      @NonNull TableFixHeaders viewBookingTable, @NonNull TextView viewCoachCode,
      @NonNull TextView viewCoachGroupText, @NonNull TextView viewDepartDate,
      @NonNull TextView viewEmptySeat, @NonNull TextView viewHangusSeat,
      @NonNull TextView viewReservedSeat, @NonNull TextView viewTotalSeat) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryreportpg2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryreportpg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the new root itself; parent, when given, is used here
    // only for layout params.
    View root = inflater.inflate(R.layout.fragment_summaryreportpg2, parent, false);
    // Attaching requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryreportpg2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after any break it still names the view that was not found,
    // for the message.
    int id;
    missingId: {
      id = R.id.viewBlockedSeat;
      // Generic lookup: if the id sits on a view that is not a TextView, the ClassCastException
      // surfaces at this assignment.
      TextView viewBlockedSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewBlockedSeat == null) {
        break missingId;
      }
      id = R.id.viewBookedSeat;
      TextView viewBookedSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewBookedSeat == null) {
        break missingId;
      }
      id = R.id.viewBookingTable;
      TableFixHeaders viewBookingTable = ViewBindings.findChildViewById(rootView, id);
      if (viewBookingTable == null) {
        break missingId;
      }
      id = R.id.viewCoachCode;
      TextView viewCoachCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachCode == null) {
        break missingId;
      }
      id = R.id.viewCoachGroupText;
      TextView viewCoachGroupText = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachGroupText == null) {
        break missingId;
      }
      id = R.id.viewDepartDate;
      TextView viewDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDepartDate == null) {
        break missingId;
      }
      id = R.id.viewEmptySeat;
      TextView viewEmptySeat = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptySeat == null) {
        break missingId;
      }
      id = R.id.viewHangusSeat;
      TextView viewHangusSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewHangusSeat == null) {
        break missingId;
      }
      id = R.id.viewReservedSeat;
      TextView viewReservedSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewReservedSeat == null) {
        break missingId;
      }
      id = R.id.viewTotalSeat;
      TextView viewTotalSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalSeat == null) {
        break missingId;
      }
      // Reached only when all ten lookups found a view; the root cast fails unless bind received a
      // ConstraintLayout.
      return new FragmentSummaryreportpg2Binding((ConstraintLayout) rootView, viewBlockedSeat,
          viewBookedSeat, viewBookingTable, viewCoachCode, viewCoachGroupText, viewDepartDate,
          viewEmptySeat, viewHangusSeat, viewReservedSeat, viewTotalSeat);
    }
    // Builds the message from the resource name of the failed id, so a layout without
    // viewTotalSeat, for example, is reported by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
