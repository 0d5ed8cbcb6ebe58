/*
 * Inflates the report layout and binds eleven child views: a table, four rows with four matching
 * text views, plus branch and user agent text. bind looks every ID up under the root in field
 * order and throws on the first that is missing, so every row and text is present once the object
 * exists. The constructor only stores them.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds the report table with its rows and text views.
 */
public final class ComReportviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView viewBranchText;

  /**
   * Rows and their text views are held as separate fields, so a caller can act on a whole row,
   * such as its visibility, apart from setting the text.
   */
  @NonNull
  public final TableRow viewCommissionsRow;

  @NonNull
  public final AppCompatTextView viewCommissionsText;

  @NonNull
  public final TableRow viewPaymentSalesRow;

  @NonNull
  public final AppCompatTextView viewPaymentSalesText;

  @NonNull
  public final TableRow viewPeriodRow;

  @NonNull
  public final AppCompatTextView viewPeriodText;

  @NonNull
  public final TableLayout viewReportTable;

  @NonNull
  public final TableRow viewSalesRow;

  @NonNull
  public final AppCompatTextView viewSalesText;

  @NonNull
  public final AppCompatTextView viewUserAgentText;

  /**
   * Parameter order mirrors the field order; swapping two same-typed arguments, such as two
   * TableRow values, would compile but wire the wrong views.
   */
  public ComReportviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView viewBranchText, @NonNull TableRow viewCommissionsRow,
      @NonNull AppCompatTextView viewCommissionsText, @NonNull TableRow viewPaymentSalesRow,
      @NonNull AppCompatTextView viewPaymentSalesText, @NonNull TableRow viewPeriodRow,
      @NonNull AppCompatTextView viewPeriodText, @NonNull TableLayout viewReportTable,
      @NonNull TableRow viewSalesRow, @NonNull AppCompatTextView viewSalesText,
      @NonNull AppCompatTextView viewUserAgentText) {
    this.rootView = rootView;
    this.viewBranchText = viewBranchText;
    this.viewCommissionsRow = viewCommissionsRow;
    this.viewCommissionsText = viewCommissionsText;
    this.viewPaymentSalesRow = viewPaymentSalesRow;
    this.viewPaymentSalesText = viewPaymentSalesText;
    this.viewPeriodRow = viewPeriodRow;
    this.viewPeriodText = viewPeriodText;
    this.viewReportTable = viewReportTable;
    this.viewSalesRow = viewSalesRow;
    this.viewSalesText = viewSalesText;
    this.viewUserAgentText = viewUserAgentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComReportviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComReportviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which bind
    // needs; the addView that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.com_reportview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComReportviewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks to the throw below, with id set to the ID just tried.
    missingId: {
      id = R.id.viewBranchText;
      AppCompatTextView viewBranchText = ViewBindings.findChildViewById(rootView, id);
      if (viewBranchText == null) {
        break missingId;
      }

      // The order is alphabetical by name, so each row is looked up just before its text; if a
      // commissions row and its text are both missing, only the row is reported.
      id = R.id.viewCommissionsRow;
      TableRow viewCommissionsRow = ViewBindings.findChildViewById(rootView, id);
      if (viewCommissionsRow == null) {
        break missingId;
      }

      id = R.id.viewCommissionsText;
      AppCompatTextView viewCommissionsText = ViewBindings.findChildViewById(rootView, id);
      if (viewCommissionsText == null) {
        break missingId;
      }

      id = R.id.viewPaymentSalesRow;
      TableRow viewPaymentSalesRow = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentSalesRow == null) {
        break missingId;
      }

      id = R.id.viewPaymentSalesText;
      AppCompatTextView viewPaymentSalesText = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentSalesText == null) {
        break missingId;
      }

      id = R.id.viewPeriodRow;
      TableRow viewPeriodRow = ViewBindings.findChildViewById(rootView, id);
      if (viewPeriodRow == null) {
        break missingId;
      }

      id = R.id.viewPeriodText;
      AppCompatTextView viewPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (viewPeriodText == null) {
        break missingId;
      }

      // The table is resolved by its own ID like any other view; nothing here confirms that the
      // rows sit inside it.
      id = R.id.viewReportTable;
      TableLayout viewReportTable = ViewBindings.findChildViewById(rootView, id);
      if (viewReportTable == null) {
        break missingId;
      }

      id = R.id.viewSalesRow;
      TableRow viewSalesRow = ViewBindings.findChildViewById(rootView, id);
      if (viewSalesRow == null) {
        break missingId;
      }

      id = R.id.viewSalesText;
      AppCompatTextView viewSalesText = ViewBindings.findChildViewById(rootView, id);
      if (viewSalesText == null) {
        break missingId;
      }

      id = R.id.viewUserAgentText;
      AppCompatTextView viewUserAgentText = ViewBindings.findChildViewById(rootView, id);
      if (viewUserAgentText == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ComReportviewBinding((ConstraintLayout) rootView, viewBranchText,
          viewCommissionsRow, viewCommissionsText, viewPaymentSalesRow, viewPaymentSalesText,
          viewPeriodRow, viewPeriodText, viewReportTable, viewSalesRow, viewSalesText,
          viewUserAgentText);
    }
    // Builds the message from the resource name of id, so the exception points to the exact layout
    // ID that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
