/*
 * Inflates the fragment_swaptransferseat layout and binds its ScrollView root, one button and
 * three text input layouts. The inflate overloads feed bind, which finds the four children in a
 * fixed order and throws, naming the first one missing.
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
 * Holds the swap and transfer seat report form under a ScrollView root.
 */
public final class FragmentSwaptransferseatBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout viewBranchText;

  @NonNull
  public final TextInputLayout viewEndDateText;

  @NonNull
  public final TextInputLayout viewStartDateText;

  @NonNull
  public final AppCompatButton viewSwapTransferReportBtn;

  /**
   * Takes the button first, as bind finds it first, then the three inputs; the field assignments
   * below follow another order, with no effect.
   */
  public FragmentSwaptransferseatBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton viewSwapTransferReportBtn,
      @NonNull TextInputLayout viewBranchText,
      @NonNull TextInputLayout viewEndDateText,
      @NonNull TextInputLayout viewStartDateText) {
    this.rootView = rootView;
    this.viewBranchText = viewBranchText;
    this.viewEndDateText = viewEndDateText;
    this.viewStartDateText = viewStartDateText;
    this.viewSwapTransferReportBtn = viewSwapTransferReportBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwaptransferseatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwaptransferseatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root that bind needs; parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.fragment_swaptransferseat, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwaptransferseatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewSwapTransferReportBtn;
      // Because the lookup is generic, a view of a different type under this id throws
      // ClassCastException at this assignment.
      AppCompatButton viewSwapTransferReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSwapTransferReportBtn == null) {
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
      id = R.id.viewStartDateText;
      TextInputLayout viewStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (viewStartDateText == null) {
        break missingId;
      }
      // The ScrollView cast fails with ClassCastException if bind was handed a view that is not
      // this layout's root type.
      return new FragmentSwaptransferseatBinding((ScrollView) rootView, viewSwapTransferReportBtn,
          viewBranchText, viewEndDateText, viewStartDateText);
    }
    // id still holds the id whose lookup failed, converted to its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
