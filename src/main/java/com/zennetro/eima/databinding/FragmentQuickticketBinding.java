/*
 * Binds the fragment_quickticket layout to an AppCompatButton and a RecyclerView under a
 * ConstraintLayout root. inflate builds the view tree and bind checks both children by id before
 * the constructor runs, so a returned binding holds neither as null.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class FragmentQuickticketBinding implements ViewBinding {
  /**
   * Public here as well as returned by getRoot, so callers can reach the root either way.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton viewBtnCancelAll;

  @NonNull
  public final RecyclerView viewListTickets;

  /**
   * Takes the root first, then the button, then the list, matching the lookup order in bind. The
   * two views differ in type, so a swap would not compile.
   */
  public FragmentQuickticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBtnCancelAll, @NonNull RecyclerView viewListTickets) {
    this.rootView = rootView;
    this.viewBtnCancelAll = viewBtnCancelAll;
    this.viewListTickets = viewListTickets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so the returned binding
    // always wraps the layout's own root.
    View root = inflater.inflate(R.layout.fragment_quickticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickticketBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception names whichever view was missing. For
    // example, with viewBtnCancelAll present and viewListTickets absent, id ends as
    // R.id.viewListTickets.
    int id;
    missingId: {
      id = R.id.viewBtnCancelAll;
      AppCompatButton viewBtnCancelAll = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnCancelAll == null) {
        break missingId;
      }
      id = R.id.viewListTickets;
      RecyclerView viewListTickets = ViewBindings.findChildViewById(rootView, id);
      if (viewListTickets == null) {
        break missingId;
      }
      return new FragmentQuickticketBinding((ConstraintLayout) rootView, viewBtnCancelAll,
          viewListTickets);
    }
    // Only a break reaches this line; a full set of views returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
