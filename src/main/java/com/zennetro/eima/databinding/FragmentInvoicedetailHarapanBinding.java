/*
 * Binds R.layout.fragment_invoicedetail_harapan: thirteen AppCompatTextViews below a ScrollView
 * root. inflate builds the tree and always ends in bind. bind resolves the thirteen children one
 * by one in declaration order and builds the binding only when all are found. The first missing ID
 * stops the lookups and is reported in a NullPointerException, so no field of a returned binding
 * is null.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * All fields are final and assigned only in the constructor.
 */
public final class FragmentInvoicedetailHarapanBinding implements ViewBinding {

  /**
   * Public, so it can be read directly besides through getRoot.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * First of thirteen views bind resolves; all share the AppCompatTextView type.
   */
  @NonNull
  public final AppCompatTextView viewCoachCode;

  @NonNull
  public final AppCompatTextView viewCoachType;

  /**
   * The field order is alphabetical and matches both the constructor parameters and the lookup
   * order in bind.
   */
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
   * Thirteen same-typed parameters: a swapped argument in bind would compile and silently show
   * data in the wrong view, so keep the order in step with the field list.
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicedetailHarapanBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent for its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicedetailHarapanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoicedetail_harapan, parent, false);
    // Precondition: parent is non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicedetailHarapanBinding bind(@NonNull View rootView) {
    // Reassigned before each of the thirteen lookups.
    int id;
    // Any failed lookup breaks out here, skipping the constructor and reaching the throw.
    missingId: {
      id = R.id.viewCoachCode;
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
      id = R.id.viewPriceHText;
      AppCompatTextView viewPriceHText = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceHText == null) {
        break missingId;
      }
      id = R.id.viewPurchaseDate;
      AppCompatTextView viewPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (viewPurchaseDate == null) {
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
      // The last lookup; reaching it means all twelve earlier views were found.
      id = R.id.viewToLocation;
      AppCompatTextView viewToLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewToLocation == null) {
        break missingId;
      }
      // The cast requires the layout's top element to be a ScrollView.
      return new FragmentInvoicedetailHarapanBinding((ScrollView) rootView, viewCoachCode,
          viewCoachType, viewCustomerContact, viewCustomerName, viewDepartDate, viewDropOffDescText,
          viewFromLocation, viewInvoiceNo, viewPriceHText, viewPurchaseDate, viewSeatNumber,
          viewTicketCode, viewToLocation);
    }
    // Example: if only viewSeatNumber is absent, ten lookups succeed and the eleventh breaks, so
    // the message names viewSeatNumber and viewTicketCode and viewToLocation are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
