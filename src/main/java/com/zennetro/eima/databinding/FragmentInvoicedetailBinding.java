package com.zennetro.eima.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the invoice detail views and, unlike most bindings here, keeps the ScrollView root.
 */
public final class FragmentInvoicedetailBinding {

  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView imgQrCode;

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
   * Ten AppCompatTextView parameters share one type, so argument order must follow the field order
   * exactly or text lands in the wrong view.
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

}
