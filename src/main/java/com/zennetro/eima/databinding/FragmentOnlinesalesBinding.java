/*
 * Wraps the online sales layout, whose four input layouts (branch, operator, start date, end date)
 * and report button are found and type-checked by bind. inflate builds the tree detached,
 * optionally adds it to a parent, then calls bind. bind returns a binding only when all five ids
 * resolve; otherwise it throws, naming the first one missing.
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
 * Holds typed references to the online sales screen's inputs and report button. The root is a
 * ScrollView.
 */
public final class FragmentOnlinesalesBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the way to reach it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout viewBranchText;

  @NonNull
  public final TextInputLayout viewEndDateText;

  @NonNull
  public final TextInputLayout viewOperatorText;

  @NonNull
  public final AppCompatButton viewSalesReportBtn;

  @NonNull
  public final TextInputLayout viewStartDateText;

  /**
   * The button comes second here, although the fields declare it fourth. bind passes its arguments
   * in this order, and any direct caller must too. Four of the parameters share the
   * TextInputLayout type, so a shuffle would still compile.
   */
  public FragmentOnlinesalesBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton viewSalesReportBtn,
      @NonNull TextInputLayout viewBranchText,
      @NonNull TextInputLayout viewEndDateText,
      @NonNull TextInputLayout viewOperatorText,
      @NonNull TextInputLayout viewStartDateText) {
    this.rootView = rootView;
    this.viewBranchText = viewBranchText;
    this.viewEndDateText = viewEndDateText;
    this.viewOperatorText = viewOperatorText;
    this.viewSalesReportBtn = viewSalesReportBtn;
    this.viewStartDateText = viewStartDateText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlinesalesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlinesalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind gets the layout root rather than the parent; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_onlinesales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlinesalesBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order button, branch, end date, operator, start date, and the first
    // null exits the block with id still naming it. If branch and start date are both missing, the
    // message names viewBranchText.
    missingId: {
      id = R.id.viewSalesReportBtn;
      AppCompatButton viewSalesReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSalesReportBtn == null) {
        break missingId;
      }
      id = R.id.viewBranchText;
      TextInputLayout viewBranchText = ViewBindings.findChildViewById(rootView, id);
      if (viewBranchText == null) {
        break missingId;
      }
      id = R.id.viewEndDateText;
      TextInputLayout viewEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (viewEndDateText == null) {
        break missingId;
      }
      id = R.id.viewOperatorText;
      TextInputLayout viewOperatorText = ViewBindings.findChildViewById(rootView, id);
      if (viewOperatorText == null) {
        break missingId;
      }
      id = R.id.viewStartDateText;
      TextInputLayout viewStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (viewStartDateText == null) {
        break missingId;
      }
      // The ScrollView cast happens only after all five children have resolved.
      return new FragmentOnlinesalesBinding((ScrollView) rootView, viewSalesReportBtn,
          viewBranchText, viewEndDateText, viewOperatorText, viewStartDateText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
