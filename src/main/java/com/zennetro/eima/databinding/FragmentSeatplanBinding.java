/*
 * Binds the fragment_seatplan layout, rooted at a NestedScrollView, to a single TableLayout found
 * by id. inflate builds the tree, and bind either returns the binding or throws with the name of
 * the missing id.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class FragmentSeatplanBinding implements ViewBinding {
  /**
   * Public, and also returned by getRoot as a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TableLayout viewSeatPlanTable;

  public FragmentSeatplanBinding(@NonNull NestedScrollView rootView,
      @NonNull TableLayout viewSeatPlanTable) {
    this.rootView = rootView;
    this.viewSeatPlanTable = viewSeatPlanTable;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeatplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the NestedScrollView itself; the optional attach comes
    // next.
    View root = inflater.inflate(R.layout.fragment_seatplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatplanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup: if viewSeatPlanTable is missing, the constructor is skipped and the throw
      // is reached.
      id = R.id.viewSeatPlanTable;
      TableLayout viewSeatPlanTable = ViewBindings.findChildViewById(rootView, id);
      if (viewSeatPlanTable == null) {
        break missingId;
      }
      // Casts the root to NestedScrollView, so the layout's root element must be one.
      return new FragmentSeatplanBinding((NestedScrollView) rootView, viewSeatPlanTable);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
