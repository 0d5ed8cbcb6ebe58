package com.zennetro.eima.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the extended ticket search form: date range, invoice, passenger and ticket code fields,
 * plus the search button.
 */
public final class FragmentSearchticketv2Binding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputLayout viewEndDate;

  @NonNull
  public final TextInputLayout viewInvoiceNo;

  @NonNull
  public final TextInputLayout viewPassengerContact;

  @NonNull
  public final TextInputLayout viewPassengerNRIC;

  @NonNull
  public final TextInputLayout viewPassengerName;

  @NonNull
  public final TextInputLayout viewPhysicalTicketNo;

  @NonNull
  public final TextInputLayout viewReserveCode;

  @NonNull
  public final AppCompatButton viewSearchTicket;

  @NonNull
  public final TextInputLayout viewStartDate;

  @NonNull
  public final TextInputLayout viewTicketCode;

  /**
   * Nine of the ten view arguments are TextInputLayouts, so only the button's position is
   * type-checked. Callers must keep the exact order, or criteria fields get crossed without any
   * compile error. The ScrollView root is stored.
   */
  public FragmentSearchticketv2Binding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout viewEndDate, @NonNull TextInputLayout viewInvoiceNo,
      @NonNull TextInputLayout viewPassengerContact, @NonNull TextInputLayout viewPassengerNRIC,
      @NonNull TextInputLayout viewPassengerName,
      @NonNull TextInputLayout viewPhysicalTicketNo, @NonNull TextInputLayout viewReserveCode,
      @NonNull AppCompatButton viewSearchTicket, @NonNull TextInputLayout viewStartDate,
      @NonNull TextInputLayout viewTicketCode) {
    this.rootView = rootView;
    this.viewEndDate = viewEndDate;
    this.viewInvoiceNo = viewInvoiceNo;
    this.viewPassengerContact = viewPassengerContact;
    this.viewPassengerNRIC = viewPassengerNRIC;
    this.viewPassengerName = viewPassengerName;
    this.viewPhysicalTicketNo = viewPhysicalTicketNo;
    this.viewReserveCode = viewReserveCode;
    this.viewSearchTicket = viewSearchTicket;
    this.viewStartDate = viewStartDate;
    this.viewTicketCode = viewTicketCode;
  }

}
