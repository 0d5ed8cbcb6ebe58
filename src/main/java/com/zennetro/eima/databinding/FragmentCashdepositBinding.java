/*
 * Binds the cash deposit layout, whose root is a ScrollView, and three text views below it.
 * inflate builds the tree from R.layout.fragment_cashdeposit and hands it to bind. bind looks up
 * each view by ID in declaration order and throws a NullPointerException with the first missing
 * ID's name.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds the cash deposit text views under a ScrollView root.
 */
public final class FragmentCashdepositBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView viewBalanceText;

  @NonNull
  public final AppCompatTextView viewCreditLimitText;

  @NonNull
  public final AppCompatTextView viewCurrencyText;

  /**
   * The three text views are passed in the same order bind resolves them.
   */
  public FragmentCashdepositBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView viewBalanceText, @NonNull AppCompatTextView viewCreditLimitText,
      @NonNull AppCompatTextView viewCurrencyText) {
    this.rootView = rootView;
    this.viewBalanceText = viewBalanceText;
    this.viewCreditLimitText = viewCreditLimitText;
    this.viewCurrencyText = viewCurrencyText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashdepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent used for its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashdepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cashdeposit, parent, false);
    // Only reached with a non-null parent if attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashdepositBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID, which the exception below reports when a lookup fails.
    int id;
    missingId: {
      id = R.id.viewBalanceText;
      AppCompatTextView viewBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (viewBalanceText == null) {
        break missingId;
      }
      id = R.id.viewCreditLimitText;
      AppCompatTextView viewCreditLimitText = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditLimitText == null) {
        break missingId;
      }
      id = R.id.viewCurrencyText;
      AppCompatTextView viewCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrencyText == null) {
        break missingId;
      }
      // Reached only after all three lookups succeed. The root cast throws ClassCastException if
      // the layout's top element is not a ScrollView.
      return new FragmentCashdepositBinding((ScrollView) rootView, viewBalanceText,
          viewCreditLimitText, viewCurrencyText);
    }
    // Builds the message from the resource name of the last ID assigned before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
