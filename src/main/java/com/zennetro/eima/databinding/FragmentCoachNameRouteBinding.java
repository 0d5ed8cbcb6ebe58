/*
 * Binds the coach name route layout from R.layout.fragment_coach_name_route: a RecyclerView and an
 * edit text below a LinearLayout root. bind looks up the list first, then the search field. It
 * throws a NullPointerException naming the first one absent.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds the coach name route list and its search box under a LinearLayout root.
 */
public final class FragmentCoachNameRouteBinding implements ViewBinding {
  /**
   * Private; returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView viewCoachNameRouteList;

  @NonNull
  public final AppCompatEditText viewSearchTxt;

  /**
   * Takes the list before the search field, matching the lookup order in bind.
   */
  public FragmentCoachNameRouteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView viewCoachNameRouteList, @NonNull AppCompatEditText viewSearchTxt) {
    this.rootView = rootView;
    this.viewCoachNameRouteList = viewCoachNameRouteList;
    this.viewSearchTxt = viewSearchTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachNameRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachNameRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coach_name_route, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachNameRouteBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, for the message thrown after the block.
    int id;
    missingId: {
      id = R.id.viewCoachNameRouteList;
      RecyclerView viewCoachNameRouteList = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachNameRouteList == null) {
        break missingId;
      }
      id = R.id.viewSearchTxt;
      AppCompatEditText viewSearchTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchTxt == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentCoachNameRouteBinding((LinearLayout) rootView, viewCoachNameRouteList,
          viewSearchTxt);
    }
    // If both views are missing, only viewCoachNameRouteList is named, since its lookup runs first
    // and breaks immediately.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
