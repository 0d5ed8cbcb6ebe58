/*
 * Inflates or wraps the meal report layout and holds its print button, report body container and
 * title text. Every inflate overload funnels into the three-argument one and then into bind, which
 * finds the three children in order and throws on the first one missing.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class FragmentMealReportBinding implements ViewBinding {
  /**
   * Root of the layout as a ScrollView, returned unchanged by getRoot.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button viewPrintBtn;

  @NonNull
  public final LinearLayout viewReportBody;

  @NonNull
  public final AppCompatTextView viewTitleText;

  public FragmentMealReportBinding(@NonNull ScrollView rootView, @NonNull Button viewPrintBtn,
      @NonNull LinearLayout viewReportBody, @NonNull AppCompatTextView viewTitleText) {
    this.rootView = rootView;
    this.viewPrintBtn = viewPrintBtn;
    this.viewReportBody = viewReportBody;
    this.viewTitleText = viewTitleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the FragmentMealReportBinding.
   * @param inflater the layout inflater
   * @param parent the parent layout
   * @return the binding for the inflated view
   */
  @NonNull
  public static FragmentMealReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentMealReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_meal_report, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealReportBinding bind(@NonNull View root) {
    int id;
    // The order viewPrintBtn, viewReportBody, viewTitleText decides which name the exception
    // reports when more than one view is missing.
    missingId: {
      id = R.id.viewPrintBtn;
      Button viewPrintBtn = (Button) ViewBindings.findChildViewById(root, id);
      if (viewPrintBtn == null) {
        break missingId;
      }

      id = R.id.viewReportBody;
      LinearLayout viewReportBody = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (viewReportBody == null) {
        break missingId;
      }

      id = R.id.viewTitleText;
      AppCompatTextView viewTitleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (viewTitleText == null) {
        break missingId;
      }

      // The ScrollView cast runs last, so a wrong root type surfaces as ClassCastException only
      // when all three children exist.
      return new FragmentMealReportBinding((ScrollView) root, viewPrintBtn, viewReportBody,
          viewTitleText);
    }
    // id still holds the failed lookup, so getResourceName yields its full name in
    // package:type/entry form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
