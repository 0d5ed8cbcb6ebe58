/*
 * Wraps the online sales report layout, a ConstraintLayout holding a TableFixHeaders table and a
 * print button. The inflate overloads narrow to the three-argument form, which inflates detached
 * and passes the root to bind. bind requires both children and throws on the first one it cannot
 * find.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;
import com.inqbarna.tablefixheaders.TableFixHeaders;

public final class FragmentOnlinesalesreportBinding implements ViewBinding {
  /**
   * Public root reference, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as TableFixHeaders, so the lookup in bind fails with ClassCastException if the id points
   * to another view type.
   */
  @NonNull
  public final TableFixHeaders viewOnlineSalesReport;

  @NonNull
  public final AppCompatButton viewPrintBtn;

  public FragmentOnlinesalesreportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableFixHeaders viewOnlineSalesReport, @NonNull AppCompatButton viewPrintBtn) {
    this.rootView = rootView;
    this.viewOnlineSalesReport = viewOnlineSalesReport;
    this.viewPrintBtn = viewPrintBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlinesalesreportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root has no LayoutParams built by a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the FragmentOnlinesalesreportBinding.
   * @param inflater the layout inflater
   * @param parent the parent layout
   * @return the binding for the inflated view
   */
  @NonNull
  public static FragmentOnlinesalesreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentOnlinesalesreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it to the parent. Attaching it is left to
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_onlinesalesreport, parent, false);
    // addView on a null parent throws, so a true attachToParent needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlinesalesreportBinding bind(@NonNull View root) {
    int id;
    // The table is checked before the button, so if both are missing the message names
    // viewOnlineSalesReport.
    missingId: {
      id = R.id.viewOnlineSalesReport;
      TableFixHeaders viewOnlineSalesReport = (TableFixHeaders) ViewBindings.findChildViewById(root, id);
      if (viewOnlineSalesReport == null) {
        break missingId;
      }

      id = R.id.viewPrintBtn;
      AppCompatButton viewPrintBtn = (AppCompatButton) ViewBindings.findChildViewById(root, id);
      if (viewPrintBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are confirmed.
      return new FragmentOnlinesalesreportBinding((ConstraintLayout) root, viewOnlineSalesReport,
          viewPrintBtn);
    }
    // id still holds the failed lookup, giving a resource name of the form
    // package:id/viewPrintBtn.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
