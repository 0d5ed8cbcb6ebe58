/*
 * Inflates the fragment_summaryreport layout and holds its ScrollView root, one button and four
 * text input layouts. inflate creates the view tree unattached, attaches it by hand when asked,
 * and passes the root to bind. bind requires all five children and throws, naming the first one it
 * cannot find.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

public final class FragmentSummaryreportBinding implements ViewBinding {
  /**
   * Public and the same object that getRoot returns.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputLayout viewCoachCodeGroupText;

  @NonNull
  public final TextInputLayout viewEndSalesText;

  @NonNull
  public final AppCompatButton viewSalesReportBtn;

  @NonNull
  public final TextInputLayout viewStartSalesText;

  @NonNull
  public final TextInputLayout viewTripTypeGroupText;

  /**
   * Parameters come in the order bind looks views up, with the button first, which differs from
   * the field order; assignment is by name, so the order has no effect inside.
   */
  public FragmentSummaryreportBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton viewSalesReportBtn,
      @NonNull TextInputLayout viewCoachCodeGroupText,
      @NonNull TextInputLayout viewEndSalesText,
      @NonNull TextInputLayout viewStartSalesText,
      @NonNull TextInputLayout viewTripTypeGroupText) {
    this.rootView = rootView;
    this.viewCoachCodeGroupText = viewCoachCodeGroupText;
    this.viewEndSalesText = viewEndSalesText;
    this.viewSalesReportBtn = viewSalesReportBtn;
    this.viewStartSalesText = viewStartSalesText;
    this.viewTripTypeGroupText = viewTripTypeGroupText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the call returns the new root, not parent; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_summaryreport, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryreportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewSalesReportBtn;
      // findChildViewById is generic, so the type check happens at this assignment: a view of
      // another type under this id throws ClassCastException here.
      AppCompatButton viewSalesReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSalesReportBtn == null) {
        break missingId;
      }
      id = R.id.viewCoachCodeGroupText;
      TextInputLayout viewCoachCodeGroupText = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachCodeGroupText == null) {
        break missingId;
      }
      id = R.id.viewEndSalesText;
      TextInputLayout viewEndSalesText = ViewBindings.findChildViewById(rootView, id);
      if (viewEndSalesText == null) {
        break missingId;
      }
      id = R.id.viewStartSalesText;
      TextInputLayout viewStartSalesText = ViewBindings.findChildViewById(rootView, id);
      if (viewStartSalesText == null) {
        break missingId;
      }
      id = R.id.viewTripTypeGroupText;
      TextInputLayout viewTripTypeGroupText = ViewBindings.findChildViewById(rootView, id);
      if (viewTripTypeGroupText == null) {
        break missingId;
      }
      // Reached only after all five lookups succeed; casting rootView fails with
      // ClassCastException unless the view passed to bind is a ScrollView.
      return new FragmentSummaryreportBinding((ScrollView) rootView, viewSalesReportBtn,
          viewCoachCodeGroupText, viewEndSalesText, viewStartSalesText, viewTripTypeGroupText);
    }
    // id still holds the failed lookup's id, which getResourceName turns into its resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
