/*
 * Binds the fragment_restaurant_report_search layout to an AppCompatButton and three
 * TextInputLayout fields under a ConstraintLayout root. bind looks up the button first, then the
 * fields, and passes them to a constructor that takes the button ahead of the root. inflate
 * creates the tree and defers to bind, so the result never holds a null view.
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

public final class FragmentRestaurantReportSearchBinding implements ViewBinding {
  /**
   * Private, and exposed only as the getRoot return value.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout viewEndDate;

  @NonNull
  public final TextInputLayout viewRestaurantList;

  @NonNull
  public final AppCompatButton viewSearchBtn;

  @NonNull
  public final TextInputLayout viewStartDate;

  /**
   * Unlike the other bindings, the search button is the first parameter and rootView the second.
   * Callers must keep this order.
   */
  public FragmentRestaurantReportSearchBinding(@NonNull AppCompatButton viewSearchBtn,
      @NonNull ConstraintLayout rootView, @NonNull TextInputLayout viewEndDate,
      @NonNull TextInputLayout viewRestaurantList, @NonNull TextInputLayout viewStartDate) {
    // The field assignments follow declaration order, not parameter order, but each field still
    // gets its own argument.
    this.rootView = rootView;
    this.viewEndDate = viewEndDate;
    this.viewRestaurantList = viewRestaurantList;
    this.viewSearchBtn = viewSearchBtn;
    this.viewStartDate = viewStartDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantReportSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantReportSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is left to the explicit addView step, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_restaurant_report_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantReportSearchBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id for the message thrown after the block.
    int id;
    missingId: {
      id = R.id.viewSearchBtn;
      AppCompatButton viewSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBtn == null) {
        break missingId;
      }
      // viewEndDate and viewStartDate are both TextInputLayouts, so swapping their ids here still
      // compiles but binds each field to the other's view.
      id = R.id.viewEndDate;
      TextInputLayout viewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (viewEndDate == null) {
        break missingId;
      }
      id = R.id.viewRestaurantList;
      TextInputLayout viewRestaurantList = ViewBindings.findChildViewById(rootView, id);
      if (viewRestaurantList == null) {
        break missingId;
      }
      id = R.id.viewStartDate;
      TextInputLayout viewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (viewStartDate == null) {
        break missingId;
      }
      // The argument order mirrors the constructor: the button first, then the cast root, which
      // must be a ConstraintLayout.
      return new FragmentRestaurantReportSearchBinding(viewSearchBtn, (ConstraintLayout) rootView,
          viewEndDate, viewRestaurantList, viewStartDate);
    }
    // Only a failed lookup reaches this line, and id then names the view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
