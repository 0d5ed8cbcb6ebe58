/*
 * Inflates the fragment_total_bus_filled_report layout and binds a text input layout and a button
 * under a ScrollView root. inflate passes the unattached root to bind, which requires both
 * children and throws, naming the first one missing.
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

/**
 * Keeps the branch input, the report button and the ScrollView root.
 */
public final class FragmentTotalBusFilledReportBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout viewBranchText;

  /**
   * Shares its id name with the button of the summary report form; each binding searches only
   * below its own root.
   */
  @NonNull
  public final AppCompatButton viewSalesReportBtn;

  public FragmentTotalBusFilledReportBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout viewBranchText, @NonNull AppCompatButton viewSalesReportBtn) {
    this.rootView = rootView;
    this.viewBranchText = viewBranchText;
    this.viewSalesReportBtn = viewSalesReportBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalBusFilledReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalBusFilledReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the layout root, which bind needs; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_total_bus_filled_report, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalBusFilledReportBinding bind(@NonNull View rootView) {
    int id;
    // The branch input is looked up first, so if both views are missing the message names
    // viewBranchText.
    missingId: {
      id = R.id.viewBranchText;
      TextInputLayout viewBranchText = ViewBindings.findChildViewById(rootView, id);
      if (viewBranchText == null) {
        break missingId;
      }
      id = R.id.viewSalesReportBtn;
      AppCompatButton viewSalesReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSalesReportBtn == null) {
        break missingId;
      }
      // The ScrollView cast throws ClassCastException if bind got a view of another type.
      return new FragmentTotalBusFilledReportBinding((ScrollView) rootView, viewBranchText,
          viewSalesReportBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
