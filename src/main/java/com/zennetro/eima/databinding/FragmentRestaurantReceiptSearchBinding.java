/*
 * Binds the fragment_restaurant_receipt_search layout to two TextInputLayout fields and an
 * AppCompatButton under a ConstraintLayout root. bind finds all three by id in constructor order
 * and throws with the name of the first missing one, while inflate only builds the tree and
 * delegates to it.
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

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

public final class FragmentRestaurantReceiptSearchBinding implements ViewBinding {
  /**
   * Public, so callers can use it directly as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout viewCoachCodeList;

  @NonNull
  public final TextInputLayout viewRestaurantList;

  @NonNull
  public final AppCompatButton viewSearchBtn;

  /**
   * The two TextInputLayouts share a type, so viewCoachCodeList must come before
   * viewRestaurantList, or the wrong view is wired with no compile error.
   */
  public FragmentRestaurantReceiptSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout viewCoachCodeList, @NonNull TextInputLayout viewRestaurantList,
      @NonNull AppCompatButton viewSearchBtn) {
    this.rootView = rootView;
    this.viewCoachCodeList = viewCoachCodeList;
    this.viewRestaurantList = viewRestaurantList;
    this.viewSearchBtn = viewSearchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantReceiptSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantReceiptSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; addView below does the attaching, so the result stays
    // the inflated root.
    View root = inflater.inflate(R.layout.fragment_restaurant_receipt_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantReceiptSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, with viewRestaurantList absent, this lookup passes, the next one breaks, and
      // viewSearchBtn is never looked up.
      id = R.id.viewCoachCodeList;
      TextInputLayout viewCoachCodeList = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachCodeList == null) {
        break missingId;
      }
      id = R.id.viewRestaurantList;
      TextInputLayout viewRestaurantList = ViewBindings.findChildViewById(rootView, id);
      if (viewRestaurantList == null) {
        break missingId;
      }
      id = R.id.viewSearchBtn;
      AppCompatButton viewSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBtn == null) {
        break missingId;
      }
      // Requires the layout's root element to be a ConstraintLayout.
      return new FragmentRestaurantReceiptSearchBinding((ConstraintLayout) rootView,
          viewCoachCodeList, viewRestaurantList, viewSearchBtn);
    }
    // Reached only when a lookup broke out of the block; the message names that lookup's id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
