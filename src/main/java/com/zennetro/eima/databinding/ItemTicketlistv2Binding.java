package com.zennetro.eima.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one ticket-list row inside a card.
 */
public final class ItemTicketlistv2Binding {
  @NonNull
  public final ConstraintLayout rootView;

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
   * Seven of the arguments are TextViews, so the order must match the parameter names exactly or
   * values land in the wrong columns without any error.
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
}
