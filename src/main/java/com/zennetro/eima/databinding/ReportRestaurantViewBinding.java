/*
 * Ties the report_restaurant_view layout to a ConstraintLayout root, one TableLayout and four
 * AppCompatTextViews. inflate creates the tree unattached, adds it to a parent only when asked,
 * and passes the root to bind, which finds the five children by id and throws a
 * NullPointerException naming the first one missing. Its ids match report_details_restaurant_view
 * except that viewPeriodText and viewRestaurantName take the places of viewCoachName and
 * viewDepartDateText.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds the restaurant report summary views.
 */
public final class ReportRestaurantViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView viewPeriodText;

  /**
   * Held as a TableLayout; the binding puts no rows into it.
   */
  @NonNull
  public final TableLayout viewReportTable;

  @NonNull
  public final AppCompatTextView viewRestaurantName;

  @NonNull
  public final AppCompatTextView viewTotalCouponText;

  @NonNull
  public final AppCompatTextView viewTotalMealAmountText;

  /**
   * The table comes first after the root, followed by four same-typed texts whose order must match
   * the parameters.
   */
  public ReportRestaurantViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableLayout viewReportTable, @NonNull AppCompatTextView viewPeriodText,
      @NonNull AppCompatTextView viewRestaurantName, @NonNull AppCompatTextView viewTotalCouponText,
      @NonNull AppCompatTextView viewTotalMealAmountText) {
    this.rootView = rootView;
    this.viewPeriodText = viewPeriodText;
    this.viewReportTable = viewReportTable;
    this.viewRestaurantName = viewRestaurantName;
    this.viewTotalCouponText = viewTotalCouponText;
    this.viewTotalMealAmountText = viewTotalMealAmountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportRestaurantViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportRestaurantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the report's root, not the parent.
    View root = inflater.inflate(R.layout.report_restaurant_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root holding all five ids; any other root type fails the cast with
   * a ClassCastException.
   */
  @NonNull
  public static ReportRestaurantViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The table is looked up first, matching its place in the constructor, so it is the view
      // named whenever it is missing.
      id = R.id.viewReportTable;
      TableLayout viewReportTable = ViewBindings.findChildViewById(rootView, id);
      if (viewReportTable == null) {
        break missingId;
      }

      id = R.id.viewPeriodText;
      AppCompatTextView viewPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (viewPeriodText == null) {
        break missingId;
      }

      id = R.id.viewRestaurantName;
      AppCompatTextView viewRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (viewRestaurantName == null) {
        break missingId;
      }

      id = R.id.viewTotalCouponText;
      AppCompatTextView viewTotalCouponText = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalCouponText == null) {
        break missingId;
      }

      id = R.id.viewTotalMealAmountText;
      AppCompatTextView viewTotalMealAmountText = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalMealAmountText == null) {
        break missingId;
      }

      return new ReportRestaurantViewBinding((ConstraintLayout) rootView, viewReportTable,
          viewPeriodText, viewRestaurantName, viewTotalCouponText, viewTotalMealAmountText);
    }
    // id still holds the value set before the failed lookup, so the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
