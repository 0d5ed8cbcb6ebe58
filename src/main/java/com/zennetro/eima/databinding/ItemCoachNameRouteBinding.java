/*
 * Binds the item_coach_name_route row. bind finds a TextView and a RelativeLayout beneath a
 * RelativeLayout root and keeps both, together with the root, in final fields. Both inflate
 * overloads lead into bind.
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

public final class ItemCoachNameRouteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView viewCoachNameRoute;

  /**
   * Found by searching below the root, so it is always a descendant and never the root itself,
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout viewRootCoachNameRoute;

  public ItemCoachNameRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewCoachNameRoute, @NonNull RelativeLayout viewRootCoachNameRoute) {
    this.rootView = rootView;
    this.viewCoachNameRoute = viewCoachNameRoute;
    this.viewRootCoachNameRoute = viewRootCoachNameRoute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachNameRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated detached and then added manually; a true attachToParent with a null parent
   * throws at addView.
   */
  @NonNull
  public static ItemCoachNameRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coach_name_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the text view first and then the inner layout. If the text view is missing, the
   * exception names R.id.viewCoachNameRoute without the second lookup being tried.
   */
  @NonNull
  public static ItemCoachNameRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewCoachNameRoute;
      TextView viewCoachNameRoute = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachNameRoute == null) {
        break missingId;
      }

      id = R.id.viewRootCoachNameRoute;
      RelativeLayout viewRootCoachNameRoute = ViewBindings.findChildViewById(rootView, id);
      if (viewRootCoachNameRoute == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a RelativeLayout.
      return new ItemCoachNameRouteBinding((RelativeLayout) rootView, viewCoachNameRoute,
          viewRootCoachNameRoute);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
