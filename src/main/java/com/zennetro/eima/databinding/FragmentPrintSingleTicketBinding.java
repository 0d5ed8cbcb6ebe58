/*
 * Binds the single-ticket print layout, a ConstraintLayout whose only required child is a
 * RecyclerView. inflate works detached, optionally attaches, and passes the root to bind, which
 * throws if the list is missing.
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

public final class FragmentPrintSingleTicketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A RecyclerView shows nothing until it has both an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView viewSingleTicketList;

  public FragmentPrintSingleTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewSingleTicketList) {
    this.rootView = rootView;
    this.viewSingleTicketList = viewSingleTicketList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintSingleTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintSingleTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached so that bind receives the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_print_single_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintSingleTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewSingleTicketList;
      RecyclerView viewSingleTicketList = ViewBindings.findChildViewById(rootView, id);
      if (viewSingleTicketList == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after the list lookup succeeds.
      return new FragmentPrintSingleTicketBinding((ConstraintLayout) rootView,
          viewSingleTicketList);
    }
    // With one lookup, the message can only name viewSingleTicketList.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
