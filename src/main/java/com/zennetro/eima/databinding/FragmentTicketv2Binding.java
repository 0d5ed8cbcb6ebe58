package com.zennetro.eima.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stores the root ScrollView with twenty-three children: eighteen text views and five buttons.
 */
public final class FragmentTicketv2Binding {
  @NonNull
  public final ScrollView rootView;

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

  @NonNull
  public final AppCompatTextView viewTitleCustomerGender;

  @NonNull
  public final AppCompatTextView viewToLocation;

  /**
   * Many parameters share the AppCompatTextView type, so a change in order compiles without error
   * and puts values in the wrong labels. Keep calls in this exact sequence.
   */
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
    // Each field is set exactly once, from the parameter of the same name; because the fields are
    // final, they cannot be reassigned later.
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
}
