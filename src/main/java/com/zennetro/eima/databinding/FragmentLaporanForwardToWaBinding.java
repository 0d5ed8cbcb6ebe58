/*
 * Binds the report forwarding form from R.layout.fragment_laporan_forward_to_wa: a submit button
 * and three TextInputLayouts under a ScrollView root. inflate always ends in bind, which resolves
 * the button first and then the three text fields. It builds the binding only if all four are
 * found; otherwise it throws a NullPointerException naming the first missing ID.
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
 * Holds the report forwarding form views under a ScrollView root.
 */
public final class FragmentLaporanForwardToWaBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout frgLaporanForwardToWAViewEndDateText;

  @NonNull
  public final TextInputLayout frgLaporanForwardToWAViewStartDateText;

  @NonNull
  public final AppCompatButton frgLaporanForwardToWAViewSubmitBtn;

  @NonNull
  public final TextInputLayout frgLaporanForwardToWAViewUserText;

  /**
   * The button parameter comes before the three TextInputLayouts, unlike the field order. bind
   * passes its arguments in this positional order.
   */
  public FragmentLaporanForwardToWaBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton frgLaporanForwardToWAViewSubmitBtn,
      @NonNull TextInputLayout frgLaporanForwardToWAViewEndDateText,
      @NonNull TextInputLayout frgLaporanForwardToWAViewStartDateText,
      @NonNull TextInputLayout frgLaporanForwardToWAViewUserText) {
    this.rootView = rootView;
    this.frgLaporanForwardToWAViewEndDateText = frgLaporanForwardToWAViewEndDateText;
    this.frgLaporanForwardToWAViewStartDateText = frgLaporanForwardToWAViewStartDateText;
    this.frgLaporanForwardToWAViewSubmitBtn = frgLaporanForwardToWAViewSubmitBtn;
    this.frgLaporanForwardToWAViewUserText = frgLaporanForwardToWAViewUserText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaporanForwardToWaBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach; the root's layout attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaporanForwardToWaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_laporan_forward_to_wa, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaporanForwardToWaBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, for the message after the block.
    int id;
    missingId: {
      // The submit button is resolved first; if it is absent, none of the text fields are looked
      // up.
      id = R.id.frgLaporanForwardToWAViewSubmitBtn;
      AppCompatButton frgLaporanForwardToWAViewSubmitBtn = ViewBindings.findChildViewById(rootView,
          id);
      if (frgLaporanForwardToWAViewSubmitBtn == null) {
        break missingId;
      }
      // The end date field is looked up before the start date field, matching the constructor's
      // parameter order.
      id = R.id.frgLaporanForwardToWAViewEndDateText;
      TextInputLayout frgLaporanForwardToWAViewEndDateText = ViewBindings.findChildViewById(rootView,
          id);
      if (frgLaporanForwardToWAViewEndDateText == null) {
        break missingId;
      }
      id = R.id.frgLaporanForwardToWAViewStartDateText;
      TextInputLayout frgLaporanForwardToWAViewStartDateText = ViewBindings.findChildViewById(rootView,
          id);
      if (frgLaporanForwardToWAViewStartDateText == null) {
        break missingId;
      }
      id = R.id.frgLaporanForwardToWAViewUserText;
      TextInputLayout frgLaporanForwardToWAViewUserText = ViewBindings.findChildViewById(rootView,
          id);
      if (frgLaporanForwardToWAViewUserText == null) {
        break missingId;
      }
      // Three same-typed TextInputLayout arguments follow the button. Swapping the start and end
      // date here would compile but mix up the two fields.
      return new FragmentLaporanForwardToWaBinding((ScrollView) rootView,
          frgLaporanForwardToWAViewSubmitBtn, frgLaporanForwardToWAViewEndDateText,
          frgLaporanForwardToWAViewStartDateText, frgLaporanForwardToWAViewUserText);
    }
    // Example: if only the user field is missing, three lookups succeed and the message names
    // frgLaporanForwardToWAViewUserText.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
