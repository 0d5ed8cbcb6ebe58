/*
 * Binds the fragment_searchticketv2 layout, rooted at a ScrollView, to nine TextInputLayout fields
 * and one AppCompatButton. bind looks up all ten by id in constructor order and throws with the
 * name of the first id it cannot find; otherwise it casts the root and builds the binding. inflate
 * creates the detached tree and hands it straight to bind.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

public final class FragmentSearchticketv2Binding implements ViewBinding {
  /**
   * Public, and also returned by getRoot.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Nine of the ten views share the TextInputLayout type, so only position separates them;
   * viewSearchTicket is the one AppCompatButton and comes eighth.
   */
  @NonNull
  public final TextInputLayout viewEndDate;

  @NonNull
  public final TextInputLayout viewInvoiceNo;

  @NonNull
  public final TextInputLayout viewPassengerContact;

  /**
   * viewPassengerNRIC comes before viewPassengerName in both the constructor and bind.
   */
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
   * Keep this parameter order identical to the argument list in bind. A swap among the
   * TextInputLayouts still compiles but binds the wrong field.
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchticketv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchticketv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated ScrollView as the return value for bind to cast.
    View root = inflater.inflate(R.layout.fragment_searchticketv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchticketv2Binding bind(@NonNull View rootView) {
    // Id of the lookup in progress; the throw reads it after a break.
    int id;
    missingId: {
      id = R.id.viewEndDate;
      TextInputLayout viewEndDate = ViewBindings.findChildViewById(rootView, id);
      if (viewEndDate == null) {
        break missingId;
      }
      id = R.id.viewInvoiceNo;
      TextInputLayout viewInvoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceNo == null) {
        break missingId;
      }
      id = R.id.viewPassengerContact;
      TextInputLayout viewPassengerContact = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerContact == null) {
        break missingId;
      }
      id = R.id.viewPassengerNRIC;
      TextInputLayout viewPassengerNRIC = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerNRIC == null) {
        break missingId;
      }
      id = R.id.viewPassengerName;
      TextInputLayout viewPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (viewPassengerName == null) {
        break missingId;
      }
      id = R.id.viewPhysicalTicketNo;
      TextInputLayout viewPhysicalTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (viewPhysicalTicketNo == null) {
        break missingId;
      }
      id = R.id.viewReserveCode;
      TextInputLayout viewReserveCode = ViewBindings.findChildViewById(rootView, id);
      if (viewReserveCode == null) {
        break missingId;
      }
      // The only button lookup, placed between viewReserveCode and viewStartDate.
      id = R.id.viewSearchTicket;
      AppCompatButton viewSearchTicket = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchTicket == null) {
        break missingId;
      }
      id = R.id.viewStartDate;
      TextInputLayout viewStartDate = ViewBindings.findChildViewById(rootView, id);
      if (viewStartDate == null) {
        break missingId;
      }
      // The tenth lookup. For example, if only viewTicketCode is absent, nine lookups succeed and
      // the message names R.id.viewTicketCode.
      id = R.id.viewTicketCode;
      TextInputLayout viewTicketCode = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketCode == null) {
        break missingId;
      }
      // The root must be a ScrollView; any other element type throws ClassCastException here.
      return new FragmentSearchticketv2Binding((ScrollView) rootView, viewEndDate, viewInvoiceNo,
          viewPassengerContact, viewPassengerNRIC, viewPassengerName, viewPhysicalTicketNo,
          viewReserveCode, viewSearchTicket, viewStartDate, viewTicketCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
