/*
 * Inflates the fragment_ticketv2 layout and binds its ScrollView root together with twenty-three
 * children: four AppCompatButtons and nineteen AppCompatTextViews. Every inflate overload ends in
 * bind. bind requires all twenty-three ids, looks them up in the same order as the constructor
 * parameters, and throws a NullPointerException naming the first id it cannot find. The result is
 * a holder of final references; it sets no text, listeners or visibility on any view itself.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class FragmentTicketv2Binding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; both give the view bind received, cast to ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The four button fields are this one, viewBtnCheckRefund, viewPrintTicketBtn and
   * viewPurchaseReserveTicketBtn; every other child field is a text view.
   */
  @NonNull
  public final AppCompatButton viewBtnCancelTicket;

  @NonNull
  public final AppCompatButton viewBtnCheckRefund;

  @NonNull
  public final AppCompatTextView viewCoachCode;

  @NonNull
  public final AppCompatTextView viewCoachType;

  @NonNull
  public final AppCompatTextView viewCustomerContact;

  @NonNull
  public final AppCompatTextView viewCustomerGender;

  @NonNull
  public final AppCompatTextView viewCustomerName;

  @NonNull
  public final AppCompatTextView viewDepartDate;

  @NonNull
  public final AppCompatTextView viewDownPayment;

  @NonNull
  public final AppCompatTextView viewDropOffDescText;

  @NonNull
  public final AppCompatTextView viewFromLocation;

  @NonNull
  public final AppCompatTextView viewInvoiceNo;

  /**
   * This one and viewPaymentModeTicketInfo are separate ids, each looked up and required on its
   * own.
   */
  @NonNull
  public final AppCompatTextView viewPaymentModeTextTicketInfo;

  @NonNull
  public final AppCompatTextView viewPaymentModeTicketInfo;

  @NonNull
  public final AppCompatTextView viewPriceText;

  @NonNull
  public final AppCompatButton viewPrintTicketBtn;

  @NonNull
  public final AppCompatTextView viewPurchaseDate;

  @NonNull
  public final AppCompatButton viewPurchaseReserveTicketBtn;

  @NonNull
  public final AppCompatTextView viewRemainPriceText;

  @NonNull
  public final AppCompatTextView viewSeatNumber;

  @NonNull
  public final AppCompatTextView viewTicketCode;

  /**
   * A separate required view from viewCustomerGender, found under its own id.
   */
  @NonNull
  public final AppCompatTextView viewTitleCustomerGender;

  @NonNull
  public final AppCompatTextView viewToLocation;

  public FragmentTicketv2Binding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton viewBtnCancelTicket,
      @NonNull AppCompatButton viewBtnCheckRefund, @NonNull AppCompatTextView viewCoachCode,
      @NonNull AppCompatTextView viewCoachType,
      @NonNull AppCompatTextView viewCustomerContact,
      @NonNull AppCompatTextView viewCustomerGender,
      @NonNull AppCompatTextView viewCustomerName, @NonNull AppCompatTextView viewDepartDate,
      @NonNull AppCompatTextView viewDownPayment,
      @NonNull AppCompatTextView viewDropOffDescText,
      @NonNull AppCompatTextView viewFromLocation, @NonNull AppCompatTextView viewInvoiceNo,
      @NonNull AppCompatTextView viewPaymentModeTextTicketInfo,
      @NonNull AppCompatTextView viewPaymentModeTicketInfo,
      @NonNull AppCompatTextView viewPriceText,
      @NonNull AppCompatButton viewPrintTicketBtn,
      @NonNull AppCompatTextView viewPurchaseDate,
      @NonNull AppCompatButton viewPurchaseReserveTicketBtn,
      @NonNull AppCompatTextView viewRemainPriceText,
      @NonNull AppCompatTextView viewSeatNumber, @NonNull AppCompatTextView viewTicketCode,
      @NonNull AppCompatTextView viewTitleCustomerGender,
      @NonNull AppCompatTextView viewToLocation) {
    // Plain assignments in declaration order; nothing is validated.
    this.rootView = rootView;
    this.viewBtnCancelTicket = viewBtnCancelTicket;
    this.viewBtnCheckRefund = viewBtnCheckRefund;
    this.viewCoachCode = viewCoachCode;
    this.viewCoachType = viewCoachType;
    this.viewCustomerContact = viewCustomerContact;
    this.viewCustomerGender = viewCustomerGender;
    this.viewCustomerName = viewCustomerName;
    this.viewDepartDate = viewDepartDate;
    this.viewDownPayment = viewDownPayment;
    this.viewDropOffDescText = viewDropOffDescText;
    this.viewFromLocation = viewFromLocation;
    this.viewInvoiceNo = viewInvoiceNo;
    this.viewPaymentModeTextTicketInfo = viewPaymentModeTextTicketInfo;
    this.viewPaymentModeTicketInfo = viewPaymentModeTicketInfo;
    this.viewPriceText = viewPriceText;
    this.viewPrintTicketBtn = viewPrintTicketBtn;
    this.viewPurchaseDate = viewPurchaseDate;
    this.viewPurchaseReserveTicketBtn = viewPurchaseReserveTicketBtn;
    this.viewRemainPriceText = viewRemainPriceText;
    this.viewSeatNumber = viewSeatNumber;
    this.viewTicketCode = viewTicketCode;
    this.viewTitleCustomerGender = viewTitleCustomerGender;
    this.viewToLocation = viewToLocation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root typed as ScrollView so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentTicketv2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new layout root; with true the inflater would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_ticketv2, parent, false);
    // The manual attach needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketv2Binding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // A break from any of the twenty-three checks skips the return below and reaches the throw
    // after the block.
    missingId: {
      id = R.id.viewBtnCancelTicket;
      // findChildViewById searches only below rootView and is generic, so a view under this id
      // that is not an AppCompatButton throws ClassCastException at this assignment.
      AppCompatButton viewBtnCancelTicket = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnCancelTicket == null) {
        break missingId;
      }
      id = R.id.viewBtnCheckRefund;
      AppCompatButton viewBtnCheckRefund = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnCheckRefund == null) {
        break missingId;
      }
      id = R.id.viewCoachCode;
      // Text fields are typed AppCompatTextView, so a view under one of these ids that is not an
      // AppCompatTextView fails the cast at its assignment.
      AppCompatTextView viewCoachCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachCode == null) {
        break missingId;
      }
      id = R.id.viewCoachType;
      AppCompatTextView viewCoachType = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachType == null) {
        break missingId;
      }
      id = R.id.viewCustomerContact;
      AppCompatTextView viewCustomerContact = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerContact == null) {
        break missingId;
      }
      id = R.id.viewCustomerGender;
      AppCompatTextView viewCustomerGender = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerGender == null) {
        break missingId;
      }
      id = R.id.viewCustomerName;
      AppCompatTextView viewCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerName == null) {
        break missingId;
      }
      id = R.id.viewDepartDate;
      AppCompatTextView viewDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDepartDate == null) {
        break missingId;
      }
      id = R.id.viewDownPayment;
      AppCompatTextView viewDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewDownPayment == null) {
        break missingId;
      }
      id = R.id.viewDropOffDescText;
      AppCompatTextView viewDropOffDescText = ViewBindings.findChildViewById(rootView, id);
      if (viewDropOffDescText == null) {
        break missingId;
      }
      id = R.id.viewFromLocation;
      AppCompatTextView viewFromLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewFromLocation == null) {
        break missingId;
      }
      id = R.id.viewInvoiceNo;
      AppCompatTextView viewInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceNo == null) {
        break missingId;
      }
      // Lookup order follows the constructor, so when several views are missing, the earliest in
      // this sequence is the one reported.
      id = R.id.viewPaymentModeTextTicketInfo;
      AppCompatTextView viewPaymentModeTextTicketInfo = ViewBindings.findChildViewById(rootView,
          id);
      if (viewPaymentModeTextTicketInfo == null) {
        break missingId;
      }
      id = R.id.viewPaymentModeTicketInfo;
      AppCompatTextView viewPaymentModeTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentModeTicketInfo == null) {
        break missingId;
      }
      id = R.id.viewPriceText;
      AppCompatTextView viewPriceText = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceText == null) {
        break missingId;
      }
      id = R.id.viewPrintTicketBtn;
      // Button and text lookups are interleaved in alphabetical order of id names, not grouped by
      // type.
      AppCompatButton viewPrintTicketBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewPrintTicketBtn == null) {
        break missingId;
      }
      id = R.id.viewPurchaseDate;
      AppCompatTextView viewPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (viewPurchaseDate == null) {
        break missingId;
      }
      id = R.id.viewPurchaseReserveTicketBtn;
      AppCompatButton viewPurchaseReserveTicketBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewPurchaseReserveTicketBtn == null) {
        break missingId;
      }
      id = R.id.viewRemainPriceText;
      AppCompatTextView viewRemainPriceText = ViewBindings.findChildViewById(rootView, id);
      if (viewRemainPriceText == null) {
        break missingId;
      }
      id = R.id.viewSeatNumber;
      AppCompatTextView viewSeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewSeatNumber == null) {
        break missingId;
      }
      id = R.id.viewTicketCode;
      AppCompatTextView viewTicketCode = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketCode == null) {
        break missingId;
      }
      id = R.id.viewTitleCustomerGender;
      AppCompatTextView viewTitleCustomerGender = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleCustomerGender == null) {
        break missingId;
      }
      id = R.id.viewToLocation;
      AppCompatTextView viewToLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewToLocation == null) {
        break missingId;
      }
      // Reached only when all twenty-three lookups succeed; the ScrollView cast throws
      // ClassCastException if bind was given a view of another type.
      return new FragmentTicketv2Binding((ScrollView) rootView, viewBtnCancelTicket,
          viewBtnCheckRefund, viewCoachCode, viewCoachType, viewCustomerContact, viewCustomerGender,
          viewCustomerName, viewDepartDate, viewDownPayment, viewDropOffDescText, viewFromLocation,
          viewInvoiceNo, viewPaymentModeTextTicketInfo, viewPaymentModeTicketInfo, viewPriceText,
          viewPrintTicketBtn, viewPurchaseDate, viewPurchaseReserveTicketBtn, viewRemainPriceText,
          viewSeatNumber, viewTicketCode, viewTitleCustomerGender, viewToLocation);
    }
    // Resolves the failed id to its resource name for the message, e.g. naming viewToLocation if
    // only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
