/*
 * Binds the fragment_salesreport layout, rooted at a ScrollView, to an AppCompatButton and four
 * TextInputLayout fields. bind looks up the button first and then the fields, following the
 * constructor parameters, and only a full set of five produces a binding. Any absent id ends in an
 * exception that names it.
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

public final class FragmentSalesreportBinding implements ViewBinding {
  /**
   * Public here, and also returned by getRoot.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputLayout viewEndSalesText;

  @NonNull
  public final AppCompatButton viewSalesReportBtn;

  @NonNull
  public final TextInputLayout viewSellerSalesText;

  @NonNull
  public final TextInputLayout viewStartSalesText;

  @NonNull
  public final TextInputLayout viewTypeSalesText;

  /**
   * The four TextInputLayout parameters share a type, so keep viewEndSalesText,
   * viewSellerSalesText, viewStartSalesText and viewTypeSalesText in this order, which is the
   * order bind passes them.
   */
  public FragmentSalesreportBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton viewSalesReportBtn, @NonNull TextInputLayout viewEndSalesText,
      @NonNull TextInputLayout viewSellerSalesText, @NonNull TextInputLayout viewStartSalesText,
      @NonNull TextInputLayout viewTypeSalesText) {
    this.rootView = rootView;
    this.viewEndSalesText = viewEndSalesText;
    this.viewSalesReportBtn = viewSalesReportBtn;
    this.viewSellerSalesText = viewSellerSalesText;
    this.viewStartSalesText = viewStartSalesText;
    this.viewTypeSalesText = viewTypeSalesText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the addView step handles it, which keeps the ScrollView as
    // the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_salesreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesreportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if viewSellerSalesText is absent, the button and viewEndSalesText are found,
      // and then the break leaves id as R.id.viewSellerSalesText.
      id = R.id.viewSalesReportBtn;
      AppCompatButton viewSalesReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSalesReportBtn == null) {
        break missingId;
      }
      id = R.id.viewEndSalesText;
      TextInputLayout viewEndSalesText = ViewBindings.findChildViewById(rootView, id);
      if (viewEndSalesText == null) {
        break missingId;
      }
      id = R.id.viewSellerSalesText;
      TextInputLayout viewSellerSalesText = ViewBindings.findChildViewById(rootView, id);
      if (viewSellerSalesText == null) {
        break missingId;
      }
      id = R.id.viewStartSalesText;
      TextInputLayout viewStartSalesText = ViewBindings.findChildViewById(rootView, id);
      if (viewStartSalesText == null) {
        break missingId;
      }
      id = R.id.viewTypeSalesText;
      TextInputLayout viewTypeSalesText = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeSalesText == null) {
        break missingId;
      }
      // The ScrollView cast throws ClassCastException if the layout root is of any other type.
      return new FragmentSalesreportBinding((ScrollView) rootView, viewSalesReportBtn,
          viewEndSalesText, viewSellerSalesText, viewStartSalesText, viewTypeSalesText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
