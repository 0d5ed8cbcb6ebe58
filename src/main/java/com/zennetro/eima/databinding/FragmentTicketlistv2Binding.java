/*
 * Inflates the fragment_ticketlistv2 layout and binds its one RecyclerView child under a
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
 * Keeps the ticket list and its root.
 */
public final class FragmentTicketlistv2Binding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView viewListTickets;

  public FragmentTicketlistv2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewListTickets) {
    this.rootView = rootView;
    this.viewListTickets = viewListTickets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketlistv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketlistv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back; attaching on request needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_ticketlistv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketlistv2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewListTickets;
      // A view of another type under this id throws ClassCastException at this assignment.
      RecyclerView viewListTickets = ViewBindings.findChildViewById(rootView, id);
      if (viewListTickets == null) {
        break missingId;
      }
      // The root cast requires bind to be given a ConstraintLayout.
      return new FragmentTicketlistv2Binding((ConstraintLayout) rootView, viewListTickets);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
