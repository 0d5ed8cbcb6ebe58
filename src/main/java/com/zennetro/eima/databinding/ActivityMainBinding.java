/*
 * Binds the main drawer screen: the root doubles as the DrawerLayout, the app bar is an included
 * layout bound by its own binding class, and the navigation view is looked up by ID.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.zennetro.eima.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * A nested binding rather than a plain view, so the app bar's children are reached through it.
   */
  public final AppBarMainBinding barmain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView viewNav;

  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding barmain,
      DrawerLayout drawerLayout, @NonNull NavigationView viewNav) {
    this.rootView = rootView;
    this.barmain = barmain;
    this.drawerLayout = drawerLayout;
    this.viewNav = viewNav;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barmain;
      // The include is found as a plain View first and only then handed to AppBarMainBinding.bind.
      View barmain = ViewBindings.findChildViewById(rootView, id);
      if (barmain == null) {
        break missingId;
      }
      AppBarMainBinding binding_barmain = AppBarMainBinding.bind(barmain);

      // No lookup here: the drawer is the root itself, so drawerLayout and rootView end up as the
      // same object and need no ID check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.viewNav;
      NavigationView viewNav = ViewBindings.findChildViewById(rootView, id);
      if (viewNav == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_barmain, drawerLayout,
          viewNav);
    }
    // Only barmain and viewNav can reach this throw, since those are the only IDs looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
