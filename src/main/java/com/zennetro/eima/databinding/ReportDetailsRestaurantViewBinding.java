/*
 * Ties the report_details_restaurant_view layout to a ConstraintLayout root, one TableLayout and
 * four AppCompatTextViews. inflate creates the tree unattached, adds it to a parent only on
 * request, and hands the root to bind, which finds the five children by id and reports the first
 * missing one through a NullPointerException. It uses the same viewReportTable,
 * viewTotalCouponText and viewTotalMealAmountText ids as the report_restaurant_view layout.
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
 * Holds the restaurant report-detail views; the table is passed first after the root.
 */
public final class ReportDetailsRestaurantViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView viewCoachName;

  @NonNull
  public final AppCompatTextView viewDepartDateText;

  /**
   * The binding only holds the table; it adds no rows to it.
   */
  @NonNull
  public final TableLayout viewReportTable;

  @NonNull
  public final AppCompatTextView viewTotalCouponText;

  @NonNull
  public final AppCompatTextView viewTotalMealAmountText;

  /**
   * The table comes first after the root in the constructor even though the fields list it third;
   * the four texts share one type, so order matters.
   */
  public ReportDetailsRestaurantViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableLayout viewReportTable, @NonNull AppCompatTextView viewCoachName,
      @NonNull AppCompatTextView viewDepartDateText, @NonNull AppCompatTextView viewTotalCouponText,
      @NonNull AppCompatTextView viewTotalMealAmountText) {
    this.rootView = rootView;
    this.viewCoachName = viewCoachName;
    this.viewDepartDateText = viewDepartDateText;
    this.viewReportTable = viewReportTable;
    this.viewTotalCouponText = viewTotalCouponText;
    this.viewTotalMealAmountText = viewTotalMealAmountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDetailsRestaurantViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDetailsRestaurantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the report's own root, which bind casts.
    View root = inflater.inflate(R.layout.report_details_restaurant_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root holding all five ids; another root type fails the cast with a
   * ClassCastException.
   */
  @NonNull
  public static ReportDetailsRestaurantViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the constructor order, so the table is the view named whenever it is
      // missing.
      id = R.id.viewReportTable;
      TableLayout viewReportTable = ViewBindings.findChildViewById(rootView, id);
      if (viewReportTable == null) {
        break missingId;
      }

      id = R.id.viewCoachName;
      AppCompatTextView viewCoachName = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachName == null) {
        break missingId;
      }

      id = R.id.viewDepartDateText;
      AppCompatTextView viewDepartDateText = ViewBindings.findChildViewById(rootView, id);
      if (viewDepartDateText == null) {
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

      return new ReportDetailsRestaurantViewBinding((ConstraintLayout) rootView, viewReportTable,
          viewCoachName, viewDepartDateText, viewTotalCouponText, viewTotalMealAmountText);
    }
    // Reached only through a break, with id still holding the missing view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
