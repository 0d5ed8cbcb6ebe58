/*
 * Binds the restaurant QR layout, a ConstraintLayout holding a TabLayout and a
 * NonSwipeableViewPager. inflate creates the tree detached, optionally adds it to a parent, and
 * calls bind. bind requires both children and checks the tabs first.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;
import com.zennetro.eima.custom.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentQrcodeRestaurantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Material TabLayout; nothing in this binding links it to the pager, so that link has to be
   * made by the code using the binding, for example through setupWithViewPager.
   */
  @NonNull
  public final TabLayout viewRestoMethodTabs;

  /**
   * Typed as the app's NonSwipeableViewPager, so bind's lookup throws ClassCastException if the id
   * sits on any other class.
   */
  @NonNull
  public final NonSwipeableViewPager viewRestoMethodViewPager;

  public FragmentQrcodeRestaurantBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout viewRestoMethodTabs,
      @NonNull NonSwipeableViewPager viewRestoMethodViewPager) {
    this.rootView = rootView;
    this.viewRestoMethodTabs = viewRestoMethodTabs;
    this.viewRestoMethodViewPager = viewRestoMethodViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no LayoutParams built by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qrcode_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeRestaurantBinding bind(@NonNull View rootView) {
    int id;
    // The tabs are checked before the pager, so if both are missing the message names
    // viewRestoMethodTabs.
    missingId: {
      id = R.id.viewRestoMethodTabs;
      TabLayout viewRestoMethodTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewRestoMethodTabs == null) {
        break missingId;
      }
      id = R.id.viewRestoMethodViewPager;
      NonSwipeableViewPager viewRestoMethodViewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewRestoMethodViewPager == null) {
        break missingId;
      }
      return new FragmentQrcodeRestaurantBinding((ConstraintLayout) rootView, viewRestoMethodTabs,
          viewRestoMethodViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
