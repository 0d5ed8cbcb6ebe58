package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennetro.eima.custom.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the tab strip and the NonSwipeableViewPager for the restaurant method screen.
 */
public final class FragmentQrcodeRestaurantBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout viewRestoMethodTabs;

  @NonNull
  public final NonSwipeableViewPager viewRestoMethodViewPager;

  public FragmentQrcodeRestaurantBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout viewRestoMethodTabs,
      @NonNull NonSwipeableViewPager viewRestoMethodViewPager) {
    this.rootView = rootView;
    this.viewRestoMethodTabs = viewRestoMethodTabs;
    this.viewRestoMethodViewPager = viewRestoMethodViewPager;
  }

}
