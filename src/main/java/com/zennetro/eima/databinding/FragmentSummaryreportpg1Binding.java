/*
 * Inflates the fragment_summaryreportpg1 layout and binds one TableFixHeaders table and four
 * TextViews below a ConstraintLayout root. The inflate overloads end in bind, which looks up the
 * five ids in a fixed order and either returns the holder or throws for the first one missing.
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
 * Holds the table and four text views of the first summary report page, under a ConstraintLayout
 * root.
 */
public final class FragmentSummaryreportpg1Binding implements ViewBinding {
  /**
   * Private, unlike the root fields of the ScrollView bindings with public roots, so callers reach
   * it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableFixHeaders viewBookingTable;

  @NonNull
  public final TextView viewCoachGroupText;

  /**
   * The id names viewEndDateText and viewStartDateText also appear in the swap and transfer seat
   * form, where they are TextInputLayouts; here they are TextViews, since each binding types a
   * field after its own layout.
   */
  @NonNull
  public final TextView viewEndDateText;

  @NonNull
  public final TextView viewStartDateText;

  @NonNull
  public final TextView viewTotalTicketText;

  /**
   * All six arguments are kept.
   */
  public FragmentSummaryreportpg1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TableFixHeaders viewBookingTable, @NonNull TextView viewCoachGroupText,
      @NonNull TextView viewEndDateText, @NonNull TextView viewStartDateText,
      @NonNull TextView viewTotalTicketText) {
    this.rootView = rootView;
    this.viewBookingTable = viewBookingTable;
    this.viewCoachGroupText = viewCoachGroupText;
    this.viewEndDateText = viewEndDateText;
    this.viewStartDateText = viewStartDateText;
    this.viewTotalTicketText = viewTotalTicketText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryreportpg1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryreportpg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching, if asked, is
    // done next by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_summaryreportpg1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryreportpg1Binding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so on a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.viewBookingTable;
      TableFixHeaders viewBookingTable = ViewBindings.findChildViewById(rootView, id);
      if (viewBookingTable == null) {
        break missingId;
      }
      id = R.id.viewCoachGroupText;
      TextView viewCoachGroupText = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachGroupText == null) {
        break missingId;
      }
      id = R.id.viewEndDateText;
      TextView viewEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (viewEndDateText == null) {
        break missingId;
      }
      id = R.id.viewStartDateText;
      TextView viewStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (viewStartDateText == null) {
        break missingId;
      }
      id = R.id.viewTotalTicketText;
      TextView viewTotalTicketText = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalTicketText == null) {
        break missingId;
      }
      // The ConstraintLayout cast throws ClassCastException if bind was given some other kind of
      // view.
      return new FragmentSummaryreportpg1Binding((ConstraintLayout) rootView, viewBookingTable,
          viewCoachGroupText, viewEndDateText, viewStartDateText, viewTotalTicketText);
    }
    // Resolves the numeric id to its resource name for the message; throwing NullPointerException
    // makes a layout mismatch fail at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
