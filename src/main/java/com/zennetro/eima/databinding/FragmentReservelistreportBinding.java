/*
 * Binds the fragment_reservelistreport layout to a TableFixHeaders view and two TextViews under a
 * ConstraintLayout root. inflate creates the tree, and bind finds the three views by id in
 * constructor order, returning a binding only when all are present and otherwise throwing with the
 * missing id's name.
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

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.zennetro.eima.R;

public final class FragmentReservelistreportBinding implements ViewBinding {
  /**
   * Private, so it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TableFixHeaders view from an imported library. bind checks only that a view exists under
   * this id and can be assigned to this type.
   */
  @NonNull
  public final TableFixHeaders viewReserveList;

  @NonNull
  public final TextView viewTotalDownPayment;

  @NonNull
  public final TextView viewTotalRemainPayment;

  /**
   * The root is a ConstraintLayout. The two TextViews share a type, so the down
   * payment view must come before the remaining payment view.
   */
  public FragmentReservelistreportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableFixHeaders viewReserveList, @NonNull TextView viewTotalDownPayment,
      @NonNull TextView viewTotalRemainPayment) {
    this.rootView = rootView;
    this.viewReserveList = viewReserveList;
    this.viewTotalDownPayment = viewTotalDownPayment;
    this.viewTotalRemainPayment = viewTotalRemainPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservelistreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservelistreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand if asked, so bind always works on the layout root.
    View root = inflater.inflate(R.layout.fragment_reservelistreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservelistreportBinding bind(@NonNull View rootView) {
    // Remembers the id being searched so the failure message can name it.
    int id;
    missingId: {
      id = R.id.viewReserveList;
      TableFixHeaders viewReserveList = ViewBindings.findChildViewById(rootView, id);
      if (viewReserveList == null) {
        break missingId;
      }
      // If viewTotalDownPayment is absent, the table lookup passes, this one breaks, and
      // viewTotalRemainPayment is never searched.
      id = R.id.viewTotalDownPayment;
      TextView viewTotalDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalDownPayment == null) {
        break missingId;
      }
      id = R.id.viewTotalRemainPayment;
      TextView viewTotalRemainPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalRemainPayment == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root.
      return new FragmentReservelistreportBinding((ConstraintLayout) rootView, viewReserveList,
          viewTotalDownPayment, viewTotalRemainPayment);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
