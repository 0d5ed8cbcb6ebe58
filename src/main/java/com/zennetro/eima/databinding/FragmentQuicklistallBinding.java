/*
 * Wraps the departure list layout: date and time texts, a user agent text, a route spinner, a
 * refresh button and a RecyclerView. inflate builds the tree detached and calls bind, which finds
 * the six children in declaration order. bind throws on the first missing one, so a returned
 * binding has no null field.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds typed references to the departure list screen. The root is a ConstraintLayout.
 */
public final class FragmentQuicklistallBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * viewDateText, viewTimeText and viewUserAgentText are all AppCompatTextView, so a mix-up among
   * them still compiles.
   */
  @NonNull
  public final AppCompatTextView viewDateText;

  /**
   * A RecyclerView shows no items until it has both an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView viewListDepartTime;

  @NonNull
  public final AppCompatButton viewRefreshBtn;

  /**
   * An AppCompatSpinner takes its entries from an adapter and reports selection changes through
   * setOnItemSelectedListener.
   */
  @NonNull
  public final AppCompatSpinner viewSpinnerRoute;

  @NonNull
  public final AppCompatTextView viewTimeText;

  @NonNull
  public final AppCompatTextView viewUserAgentText;

  /**
   * Parameter order follows the fields and bind's lookup order; keep them aligned when adding a
   * view, since the three text views share a type.
   */
  public FragmentQuicklistallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView viewDateText, @NonNull RecyclerView viewListDepartTime,
      @NonNull AppCompatButton viewRefreshBtn, @NonNull AppCompatSpinner viewSpinnerRoute,
      @NonNull AppCompatTextView viewTimeText, @NonNull AppCompatTextView viewUserAgentText) {
    this.rootView = rootView;
    this.viewDateText = viewDateText;
    this.viewListDepartTime = viewListDepartTime;
    this.viewRefreshBtn = viewRefreshBtn;
    this.viewSpinnerRoute = viewSpinnerRoute;
    this.viewTimeText = viewTimeText;
    this.viewUserAgentText = viewUserAgentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuicklistallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no LayoutParams built by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuicklistallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_quicklistall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuicklistallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order date, list, refresh, spinner, time, user agent; if the spinner and
    // the time text are both missing, the message names viewSpinnerRoute.
    missingId: {
      id = R.id.viewDateText;
      AppCompatTextView viewDateText = ViewBindings.findChildViewById(rootView, id);
      if (viewDateText == null) {
        break missingId;
      }
      id = R.id.viewListDepartTime;
      RecyclerView viewListDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (viewListDepartTime == null) {
        break missingId;
      }
      id = R.id.viewRefreshBtn;
      AppCompatButton viewRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewRefreshBtn == null) {
        break missingId;
      }
      id = R.id.viewSpinnerRoute;
      AppCompatSpinner viewSpinnerRoute = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinnerRoute == null) {
        break missingId;
      }
      id = R.id.viewTimeText;
      AppCompatTextView viewTimeText = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeText == null) {
        break missingId;
      }
      id = R.id.viewUserAgentText;
      AppCompatTextView viewUserAgentText = ViewBindings.findChildViewById(rootView, id);
      if (viewUserAgentText == null) {
        break missingId;
      }
      // The ConstraintLayout cast runs only after all six children exist.
      return new FragmentQuicklistallBinding((ConstraintLayout) rootView, viewDateText,
          viewListDepartTime, viewRefreshBtn, viewSpinnerRoute, viewTimeText, viewUserAgentText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
