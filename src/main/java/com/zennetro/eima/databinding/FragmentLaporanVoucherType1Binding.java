/*
 * Binds the voucher report date range form from R.layout.fragment_laporan_voucher_type1: a submit
 * button and two TextInputLayouts under a ScrollView root. bind resolves the button first, then
 * the end and start date fields. It throws a NullPointerException naming the first ID it cannot
 * find.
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

/**
 * Holds the voucher report date range form under a ScrollView root.
 */
public final class FragmentLaporanVoucherType1Binding implements ViewBinding {
  /**
   * Private; reached through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout frgLaporanVoucherType1ViewEndDateText;

  @NonNull
  public final TextInputLayout frgLaporanVoucherType1ViewStartDateText;

  @NonNull
  public final AppCompatButton frgLaporanVoucherType1ViewSubmitBtn;

  /**
   * The button is taken before the two date fields, matching the call in bind rather than the
   * field order.
   */
  public FragmentLaporanVoucherType1Binding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton frgLaporanVoucherType1ViewSubmitBtn,
      @NonNull TextInputLayout frgLaporanVoucherType1ViewEndDateText,
      @NonNull TextInputLayout frgLaporanVoucherType1ViewStartDateText) {
    this.rootView = rootView;
    this.frgLaporanVoucherType1ViewEndDateText = frgLaporanVoucherType1ViewEndDateText;
    this.frgLaporanVoucherType1ViewStartDateText = frgLaporanVoucherType1ViewStartDateText;
    this.frgLaporanVoucherType1ViewSubmitBtn = frgLaporanVoucherType1ViewSubmitBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaporanVoucherType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Root inflated without a parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaporanVoucherType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_laporan_voucher_type1, parent, false);
    // Precondition: parent is non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaporanVoucherType1Binding bind(@NonNull View rootView) {
    // Set before each lookup so the failing view can be named.
    int id;
    missingId: {
      // A missing button ends bind here; the date fields are not looked up.
      id = R.id.frgLaporanVoucherType1ViewSubmitBtn;
      AppCompatButton frgLaporanVoucherType1ViewSubmitBtn = ViewBindings.findChildViewById(rootView,
          id);
      if (frgLaporanVoucherType1ViewSubmitBtn == null) {
        break missingId;
      }
      id = R.id.frgLaporanVoucherType1ViewEndDateText;
      TextInputLayout frgLaporanVoucherType1ViewEndDateText = ViewBindings.findChildViewById(rootView,
          id);
      if (frgLaporanVoucherType1ViewEndDateText == null) {
        break missingId;
      }
      id = R.id.frgLaporanVoucherType1ViewStartDateText;
      TextInputLayout frgLaporanVoucherType1ViewStartDateText = ViewBindings.findChildViewById(rootView,
          id);
      if (frgLaporanVoucherType1ViewStartDateText == null) {
        break missingId;
      }
      // The two date fields share a type, so swapping them in this call would compile but bind
      // each to the other's view.
      return new FragmentLaporanVoucherType1Binding((ScrollView) rootView,
          frgLaporanVoucherType1ViewSubmitBtn, frgLaporanVoucherType1ViewEndDateText,
          frgLaporanVoucherType1ViewStartDateText);
    }
    // If both date fields are absent, only the end date field is named, because it is checked
    // second.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
