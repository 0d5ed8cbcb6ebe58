/*
 * Ties the item_ticketlistv2 layout to a ConstraintLayout root, a CardView and seven TextViews.
 * inflate creates the tree unattached, adds it to a parent only when asked, and passes the root to
 * bind. bind finds the eight children by id in field order and gives them to the constructor with
 * the root cast to ConstraintLayout; the first id not found ends the search with a
 * NullPointerException naming it.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class ItemTicketlistv2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only non-text child the binding holds.
   */
  @NonNull
  public final CardView viewCardView;

  @NonNull
  public final TextView viewCoachCode;

  @NonNull
  public final TextView viewCustomerName;

  @NonNull
  public final TextView viewDepartLocation;

  @NonNull
  public final TextView viewDepartTime;

  @NonNull
  public final TextView viewDestinationLocation;

  @NonNull
  public final TextView viewInvoiceNo;

  @NonNull
  public final TextView viewSeatNumber;

  /**
   * Seven TextView parameters follow the card, so two of them swapped still compile and bind the
   * wrong view.
   */
  public ItemTicketlistv2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView viewCardView, @NonNull TextView viewCoachCode,
      @NonNull TextView viewCustomerName, @NonNull TextView viewDepartLocation,
      @NonNull TextView viewDepartTime, @NonNull TextView viewDestinationLocation,
      @NonNull TextView viewInvoiceNo, @NonNull TextView viewSeatNumber) {
    this.rootView = rootView;
    this.viewCardView = viewCardView;
    this.viewCoachCode = viewCoachCode;
    this.viewCustomerName = viewCustomerName;
    this.viewDepartLocation = viewDepartLocation;
    this.viewDepartTime = viewDepartTime;
    this.viewDestinationLocation = viewDestinationLocation;
    this.viewInvoiceNo = viewInvoiceNo;
    this.viewSeatNumber = viewSeatNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketlistv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketlistv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item's root rather than the parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.item_ticketlistv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root holding all eight ids; another root type fails the cast with
   * a ClassCastException.
   */
  @NonNull
  public static ItemTicketlistv2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is looked up first, so it is the view named whenever it is among those missing.
      id = R.id.viewCardView;
      CardView viewCardView = ViewBindings.findChildViewById(rootView, id);
      if (viewCardView == null) {
        break missingId;
      }

      id = R.id.viewCoachCode;
      TextView viewCoachCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachCode == null) {
        break missingId;
      }

      id = R.id.viewCustomerName;
      TextView viewCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerName == null) {
        break missingId;
      }

      id = R.id.viewDepartLocation;
      TextView viewDepartLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewDepartLocation == null) {
        break missingId;
      }

      id = R.id.viewDepartTime;
      TextView viewDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDepartTime == null) {
        break missingId;
      }

      id = R.id.viewDestinationLocation;
      TextView viewDestinationLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewDestinationLocation == null) {
        break missingId;
      }

      id = R.id.viewInvoiceNo;
      TextView viewInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceNo == null) {
        break missingId;
      }

      id = R.id.viewSeatNumber;
      TextView viewSeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewSeatNumber == null) {
        break missingId;
      }

      // Argument order matches both the fields and the lookups above.
      return new ItemTicketlistv2Binding((ConstraintLayout) rootView, viewCardView, viewCoachCode,
          viewCustomerName, viewDepartLocation, viewDepartTime, viewDestinationLocation,
          viewInvoiceNo, viewSeatNumber);
    }
    // Reached only by a break, with id set to the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
