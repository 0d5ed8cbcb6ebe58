/*
 * Binds the item_location row. bind finds a TextView and a RelativeLayout under a RelativeLayout
 * root and stores them with the root in final fields, failing on the first absent child.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView viewLocationName;

  /**
   * Found below the root, so it is a descendant and never the same view as rootView.
   */
  @NonNull
  public final RelativeLayout viewRootLocation;

  public ItemLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewLocationName, @NonNull RelativeLayout viewRootLocation) {
    this.rootView = rootView;
    this.viewLocationName = viewLocationName;
    this.viewRootLocation = viewRootLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated detached and then attached manually when requested; attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the name first and then the inner layout. If the name view is missing, the exception
   * names R.id.viewLocationName.
   */
  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewLocationName;
      TextView viewLocationName = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationName == null) {
        break missingId;
      }

      id = R.id.viewRootLocation;
      RelativeLayout viewRootLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewRootLocation == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the top view is not a RelativeLayout.
      return new ItemLocationBinding((RelativeLayout) rootView, viewLocationName, viewRootLocation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
