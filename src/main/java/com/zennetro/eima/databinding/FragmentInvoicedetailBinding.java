/*
 * Binds the invoice detail layout from R.layout.fragment_invoicedetail: one ImageView and ten
 * AppCompatTextViews below a ScrollView root. inflate always ends in bind, which resolves the
 * eleven children in declaration order. bind builds the binding only if every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first missing ID and performs no further
 * lookups.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Every field is final and set once by the constructor, so a binding's view references never
 * change after bind.
 */
public final class FragmentInvoicedetailBinding implements ViewBinding {

  /**
   * Public here, so it can be read directly as well as through getRoot.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The only ImageView here, and the first view bind resolves.
   */
  @NonNull
  public final ImageView imgQrCode;

  /**
   * From here on, ten AppCompatTextViews are resolved in alphabetical declaration order, which is
   * also the constructor's parameter order.
   */
  @NonNull
  public final AppCompatTextView viewAgentText;

  @NonNull
  public final AppCompatTextView viewDateText;

  @NonNull
  public final AppCompatTextView viewFromText;

  @NonNull
  public final AppCompatTextView viewHpText;

  @NonNull
  public final AppCompatTextView viewInvoiceText;

  @NonNull
  public final AppCompatTextView viewNameText;

  @NonNull
  public final AppCompatTextView viewPriceText;

  @NonNull
  public final AppCompatTextView viewSeatText;

  @NonNull
  public final AppCompatTextView viewTimeText;

  @NonNull
  public final AppCompatTextView viewToText;

  /**
   * Ten parameters share the AppCompatTextView type. A reordering here or in the call in bind
   * would still compile but would bind labels to the wrong views.
   */
  public FragmentInvoicedetailBinding(@NonNull ScrollView rootView, @NonNull ImageView imgQrCode,
      @NonNull AppCompatTextView viewAgentText, @NonNull AppCompatTextView viewDateText,
      @NonNull AppCompatTextView viewFromText, @NonNull AppCompatTextView viewHpText,
      @NonNull AppCompatTextView viewInvoiceText, @NonNull AppCompatTextView viewNameText,
      @NonNull AppCompatTextView viewPriceText, @NonNull AppCompatTextView viewSeatText,
      @NonNull AppCompatTextView viewTimeText, @NonNull AppCompatTextView viewToText) {
    this.rootView = rootView;
    this.imgQrCode = imgQrCode;
    this.viewAgentText = viewAgentText;
    this.viewDateText = viewDateText;
    this.viewFromText = viewFromText;
    this.viewHpText = viewHpText;
    this.viewInvoiceText = viewInvoiceText;
    this.viewNameText = viewNameText;
    this.viewPriceText = viewPriceText;
    this.viewSeatText = viewSeatText;
    this.viewTimeText = viewTimeText;
    this.viewToText = viewToText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicedetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoicedetail, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicedetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the exception after the block names the absent
    // view.
    int id;
    missingId: {
      // If the ImageView is missing, bind stops immediately and none of the text views are looked
      // up.
      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }
      id = R.id.viewAgentText;
      AppCompatTextView viewAgentText = ViewBindings.findChildViewById(rootView, id);
      if (viewAgentText == null) {
        break missingId;
      }
      id = R.id.viewDateText;
      AppCompatTextView viewDateText = ViewBindings.findChildViewById(rootView, id);
      if (viewDateText == null) {
        break missingId;
      }
      id = R.id.viewFromText;
      AppCompatTextView viewFromText = ViewBindings.findChildViewById(rootView, id);
      if (viewFromText == null) {
        break missingId;
      }
      id = R.id.viewHpText;
      AppCompatTextView viewHpText = ViewBindings.findChildViewById(rootView, id);
      if (viewHpText == null) {
        break missingId;
      }
      id = R.id.viewInvoiceText;
      AppCompatTextView viewInvoiceText = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceText == null) {
        break missingId;
      }
      id = R.id.viewNameText;
      AppCompatTextView viewNameText = ViewBindings.findChildViewById(rootView, id);
      if (viewNameText == null) {
        break missingId;
      }
      id = R.id.viewPriceText;
      AppCompatTextView viewPriceText = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceText == null) {
        break missingId;
      }
      id = R.id.viewSeatText;
      AppCompatTextView viewSeatText = ViewBindings.findChildViewById(rootView, id);
      if (viewSeatText == null) {
        break missingId;
      }
      id = R.id.viewTimeText;
      AppCompatTextView viewTimeText = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeText == null) {
        break missingId;
      }
      id = R.id.viewToText;
      AppCompatTextView viewToText = ViewBindings.findChildViewById(rootView, id);
      if (viewToText == null) {
        break missingId;
      }
      // Reached only after all eleven lookups return non-null. The root cast requires a
      // ScrollView.
      return new FragmentInvoicedetailBinding((ScrollView) rootView, imgQrCode, viewAgentText,
          viewDateText, viewFromText, viewHpText, viewInvoiceText, viewNameText, viewPriceText,
          viewSeatText, viewTimeText, viewToText);
    }
    // Example: with viewPriceText and viewToText both missing, the first seven lookups succeed and
    // the eighth breaks, so the message names viewPriceText.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
