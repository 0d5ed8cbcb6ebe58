package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import kotlinx.coroutines.internal.Symbol;

/**
 * drawerLayout may be null, unlike the other members, so callers must check it before use.
 */
public final class ActivityMainBinding {
  @NonNull
  public final DrawerLayout rootView;

  public final Symbol barmain;

  @Nullable
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView viewNav;

  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull Symbol barmain,
      DrawerLayout drawerLayout, @NonNull NavigationView viewNav) {
    this.rootView = rootView;
    this.barmain = barmain;
    this.drawerLayout = drawerLayout;
    this.viewNav = viewNav;
  }
}
