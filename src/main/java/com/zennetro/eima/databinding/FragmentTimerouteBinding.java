/*
 * Inflates the fragment_timeroute layout and binds its one RecyclerView child under a
 * ConstraintLayout root; bind throws, naming the id, when the list is missing.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds the sub-place list and its root.
 */
public final class FragmentTimerouteBinding implements ViewBinding {
  /**
   * Private; callers get it from getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the list view only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView viewListSubPlace;

  public FragmentTimerouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewListSubPlace) {
    this.rootView = rootView;
    this.viewListSubPlace = viewListSubPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimerouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; a requested attach then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_timeroute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewListSubPlace;
      // A view of another type under this id throws ClassCastException at this assignment.
      RecyclerView viewListSubPlace = ViewBindings.findChildViewById(rootView, id);
      if (viewListSubPlace == null) {
        break missingId;
      }
      // The cast requires bind's argument to be a ConstraintLayout.
      return new FragmentTimerouteBinding((ConstraintLayout) rootView, viewListSubPlace);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
