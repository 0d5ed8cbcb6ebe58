/*
 * Binds the fragment_reservelist layout, rooted at a ScrollView, to four TextInputLayout fields
 * and one AppCompatButton. bind looks up the button first and then the four fields, following the
 * constructor's parameter order rather than the field declaration order, and throws with the name
 * of the first id it cannot find. inflate only creates the tree and defers to bind.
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

public final class FragmentReservelistBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout viewBranchText;

  @NonNull
  public final TextInputLayout viewCoachCodeGroupText;

  @NonNull
  public final TextInputLayout viewEndDateText;

  /**
   * Typed AppCompatButton here, while the report binding has a field of the same name typed
   * AppCompatTextView. Each binding class declares its own types for its own layout.
   */
  @NonNull
  public final AppCompatButton viewSalesReportBtn;

  @NonNull
  public final TextInputLayout viewStartDateText;

  /**
   * In the parameters the button comes second, ahead of the text fields, while in the fields it
   * comes after viewEndDateText. Callers must follow the parameter order.
   */
  public FragmentReservelistBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton viewSalesReportBtn, @NonNull TextInputLayout viewBranchText,
      @NonNull TextInputLayout viewCoachCodeGroupText, @NonNull TextInputLayout viewEndDateText,
      @NonNull TextInputLayout viewStartDateText) {
    // The assignment order differs from the parameter order, but each field receives its own
    // argument, so the difference has no effect.
    this.rootView = rootView;
    this.viewBranchText = viewBranchText;
    this.viewCoachCodeGroupText = viewCoachCodeGroupText;
    this.viewEndDateText = viewEndDateText;
    this.viewSalesReportBtn = viewSalesReportBtn;
    this.viewStartDateText = viewStartDateText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching is the separate addView step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reservelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservelistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button comes first, as in the constructor. For example, if viewEndDateText is absent,
      // the button and the first two fields pass, and the exception names R.id.viewEndDateText.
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
      id = R.id.viewCoachCodeGroupText;
      TextInputLayout viewCoachCodeGroupText = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachCodeGroupText == null) {
        break missingId;
      }
      id = R.id.viewEndDateText;
      TextInputLayout viewEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (viewEndDateText == null) {
        break missingId;
      }
      id = R.id.viewStartDateText;
      TextInputLayout viewStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (viewStartDateText == null) {
        break missingId;
      }
      // Casting to ScrollView requires the layout root to be one; otherwise ClassCastException is
      // thrown.
      return new FragmentReservelistBinding((ScrollView) rootView, viewSalesReportBtn,
          viewBranchText, viewCoachCodeGroupText, viewEndDateText, viewStartDateText);
    }
    // Reached only through a break, with id still set to the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
