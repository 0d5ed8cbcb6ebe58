/*
 * Binds the ticket print layout: a printer connection view, an image view, a text view, and
 * forward, print and PDF buttons. bind looks up eight ids but stores six fields, and the binding
 * fails if any of the eight is missing. Both inflate overloads lead to the three-argument one,
 * which inflates detached and then binds.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;
import com.zennetro.eima.custom.ConnectPrinterLayout;

public final class FragmentPrintticketBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * A ConnectPrinterLayout from the app's custom package; bind casts to it, so in the layout the
   * id must sit on that class.
   */
  @NonNull
  public final ConnectPrinterLayout viewConnectPrinter;

  @NonNull
  public final AppCompatButton viewForwardTicketBtn;

  @NonNull
  public final ImageView viewImagePrint;

  @NonNull
  public final AppCompatButton viewPrintBtn;

  @NonNull
  public final TextView viewPrintText;

  @NonNull
  public final AppCompatButton viewPrintToPDFBtn;

  public FragmentPrintticketBinding(@NonNull ScrollView rootView,
      @NonNull ConnectPrinterLayout viewConnectPrinter,
      @NonNull AppCompatButton viewForwardTicketBtn, @NonNull ImageView viewImagePrint,
      @NonNull AppCompatButton viewPrintBtn, @NonNull TextView viewPrintText,
      @NonNull AppCompatButton viewPrintToPDFBtn) {
    this.rootView = rootView;
    this.viewConnectPrinter = viewConnectPrinter;
    this.viewForwardTicketBtn = viewForwardTicketBtn;
    this.viewImagePrint = viewImagePrint;
    this.viewPrintBtn = viewPrintBtn;
    this.viewPrintText = viewPrintText;
    this.viewPrintToPDFBtn = viewPrintToPDFBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintticketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no LayoutParams built by a container reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Same as the three-argument form with false: the parent only shapes LayoutParams, and the
    // view is not added to it.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentPrintticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached here so the inflater returns the layout root; attaching happens below
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_printticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintticketBinding bind(@NonNull View root) {
    int id;
    // Eight lookups run in order, and the first null exits the block with id naming it. If
    // viewForwardTicketWABusinessBtn is missing while the rest exist, binding still fails and the
    // message carries that name.
    missingId: {
      id = R.id.viewConnectPrinter;
      ConnectPrinterLayout viewConnectPrinter = (ConnectPrinterLayout) ViewBindings.findChildViewById(root, id);
      if (viewConnectPrinter == null) {
        break missingId;
      }

      id = R.id.viewForwardTicketBtn;
      AppCompatButton viewForwardTicketBtn = (AppCompatButton) ViewBindings.findChildViewById(root, id);
      if (viewForwardTicketBtn == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding
      id = R.id.viewForwardTicketWABusinessBtn;
      AppCompatButton viewForwardTicketWABusinessBtn = (AppCompatButton) ViewBindings.findChildViewById(root, id);
      if (viewForwardTicketWABusinessBtn == null) {
        break missingId;
      }

      id = R.id.viewImagePrint;
      ImageView viewImagePrint = (ImageView) ViewBindings.findChildViewById(root, id);
      if (viewImagePrint == null) {
        break missingId;
      }

      id = R.id.viewPrintBtn;
      AppCompatButton viewPrintBtn = (AppCompatButton) ViewBindings.findChildViewById(root, id);
      if (viewPrintBtn == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding
      id = R.id.viewPrintGroup;
      LinearLayout viewPrintGroup = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (viewPrintGroup == null) {
        break missingId;
      }

      id = R.id.viewPrintText;
      TextView viewPrintText = (TextView) ViewBindings.findChildViewById(root, id);
      if (viewPrintText == null) {
        break missingId;
      }

      id = R.id.viewPrintToPDFBtn;
      AppCompatButton viewPrintToPDFBtn = (AppCompatButton) ViewBindings.findChildViewById(root, id);
      if (viewPrintToPDFBtn == null) {
        break missingId;
      }

      // The ScrollView cast runs after all eight checks, so a wrong root type throws
      // ClassCastException only when every child exists.
      return new FragmentPrintticketBinding((ScrollView) root, viewConnectPrinter,
          viewForwardTicketBtn, viewImagePrint, viewPrintBtn, viewPrintText, viewPrintToPDFBtn);
    }
    // The resource name of the failed id goes into the message, for example
    // package:id/viewPrintText.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
