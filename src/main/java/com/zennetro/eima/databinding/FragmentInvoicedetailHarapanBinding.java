package com.zennetro.eima.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the alternate invoice detail views and keeps the ScrollView root.
 */
public final class FragmentInvoicedetailHarapanBinding {

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatTextView viewCoachCode;

  @NonNull
  public final AppCompatTextView viewCoachType;

  @NonNull
  public final AppCompatTextView viewCustomerContact;

  @NonNull
  public final AppCompatTextView viewCustomerName;

  @NonNull
  public final AppCompatTextView viewDepartDate;

  @NonNull
  public final AppCompatTextView viewDropOffDescText;

  @NonNull
  public final AppCompatTextView viewFromLocation;

  @NonNull
  public final AppCompatTextView viewInvoiceNo;

  @NonNull
  public final AppCompatTextView viewPriceHText;

  @NonNull
  public final AppCompatTextView viewPurchaseDate;

  @NonNull
  public final AppCompatTextView viewSeatNumber;

  @NonNull
  public final AppCompatTextView viewTicketCode;

  @NonNull
  public final AppCompatTextView viewToLocation;

  /**
   * All thirteen text parameters share one type and run in alphabetical order; a misplaced
   * argument compiles and shows data in the wrong field.
   */
  public FragmentInvoicedetailHarapanBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView viewCoachCode, @NonNull AppCompatTextView viewCoachType,
      @NonNull AppCompatTextView viewCustomerContact, @NonNull AppCompatTextView viewCustomerName,
      @NonNull AppCompatTextView viewDepartDate, @NonNull AppCompatTextView viewDropOffDescText,
      @NonNull AppCompatTextView viewFromLocation, @NonNull AppCompatTextView viewInvoiceNo,
      @NonNull AppCompatTextView viewPriceHText, @NonNull AppCompatTextView viewPurchaseDate,
      @NonNull AppCompatTextView viewSeatNumber, @NonNull AppCompatTextView viewTicketCode,
      @NonNull AppCompatTextView viewToLocation) {
    this.rootView = rootView;
    this.viewCoachCode = viewCoachCode;
    this.viewCoachType = viewCoachType;
    this.viewCustomerContact = viewCustomerContact;
    this.viewCustomerName = viewCustomerName;
    this.viewDepartDate = viewDepartDate;
    this.viewDropOffDescText = viewDropOffDescText;
    this.viewFromLocation = viewFromLocation;
    this.viewInvoiceNo = viewInvoiceNo;
    this.viewPriceHText = viewPriceHText;
    this.viewPurchaseDate = viewPurchaseDate;
    this.viewSeatNumber = viewSeatNumber;
    this.viewTicketCode = viewTicketCode;
    this.viewToLocation = viewToLocation;
  }

}
