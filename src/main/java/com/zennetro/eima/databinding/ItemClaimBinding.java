/*
 * Binds the item_claim row. bind finds a nested ConstraintLayout and three TextViews under a
 * ConstraintLayout root, and the binding exposes them as final fields. The inflate overloads and
 * bind form one path, so a layout missing any child fails the same way from either entry point.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class ItemClaimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A container found by ID beneath the root; findChildViewById never matches the root itself, so
   * this is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView itemClaimTvTitleClaim;

  @NonNull
  public final TextView itemClaimTvValueClaim;

  @NonNull
  public final TextView itemClaimTvValueCountClaim;

  /**
   * Assigns the arguments as given, with no checks.
   */
  public ItemClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull TextView itemClaimTvTitleClaim,
      @NonNull TextView itemClaimTvValueClaim, @NonNull TextView itemClaimTvValueCountClaim) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.itemClaimTvTitleClaim = itemClaimTvTitleClaim;
    this.itemClaimTvValueClaim = itemClaimTvValueClaim;
    this.itemClaimTvValueCountClaim = itemClaimTvValueCountClaim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then attaches by hand, so bind always receives the row's own root.
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent child. Example: if itemClaimTvValueClaim is missing, clParent
   * and the title view are found, id is left at R.id.itemClaimTvValueClaim, and that resource name
   * goes into the exception.
   */
  @NonNull
  public static ItemClaimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.itemClaimTvTitleClaim;
      TextView itemClaimTvTitleClaim = ViewBindings.findChildViewById(rootView, id);
      if (itemClaimTvTitleClaim == null) {
        break missingId;
      }

      id = R.id.itemClaimTvValueClaim;
      TextView itemClaimTvValueClaim = ViewBindings.findChildViewById(rootView, id);
      if (itemClaimTvValueClaim == null) {
        break missingId;
      }

      id = R.id.itemClaimTvValueCountClaim;
      TextView itemClaimTvValueCountClaim = ViewBindings.findChildViewById(rootView, id);
      if (itemClaimTvValueCountClaim == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's top view is not a ConstraintLayout.
      return new ItemClaimBinding((ConstraintLayout) rootView, clParent, itemClaimTvTitleClaim,
          itemClaimTvValueClaim, itemClaimTvValueCountClaim);
    }
    // Only reached through a break out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
