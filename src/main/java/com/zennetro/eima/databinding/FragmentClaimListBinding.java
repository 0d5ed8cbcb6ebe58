/*
 * Binds the claim list layout from R.layout.fragment_claim_list, keeping its one RecyclerView with
 * the ConstraintLayout root. bind throws a NullPointerException naming the ID if the RecyclerView
 * is not found.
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
 * Holds only the claim RecyclerView and the root.
 */
public final class FragmentClaimListBinding implements ViewBinding {
  /**
   * Private; reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvClaimList;

  public FragmentClaimListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvClaimList) {
    this.rootView = rootView;
    this.rcvClaimList = rcvClaimList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimListBinding inflate(@NonNull LayoutInflater inflater) {
    // Root stays detached and has no parent for its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClaimListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_claim_list, parent, false);
    // Precondition: parent is non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimListBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only ever be R.id.rcvClaimList when the exception is thrown.
    int id;
    missingId: {
      id = R.id.rcvClaimList;
      RecyclerView rcvClaimList = ViewBindings.findChildViewById(rootView, id);
      if (rcvClaimList == null) {
        break missingId;
      }
      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentClaimListBinding((ConstraintLayout) rootView, rcvClaimList);
    }
    // Thrown only if the RecyclerView lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
