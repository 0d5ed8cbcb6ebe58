/*
 * Binds the fragment_setting layout to two TextInputLayout fields and two SwitchCompat toggles
 * under a ConstraintLayout root. bind resolves the four views by id in constructor order and
 * throws with the id's name at the first absent one; otherwise it casts the root and builds the
 * binding. inflate creates the tree and delegates to bind.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Private, so it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout viewChooseLanguageTil;

  @NonNull
  public final TextInputLayout viewCompanyCountryTil;

  @NonNull
  public final SwitchCompat viewSwitchMobileData;

  @NonNull
  public final SwitchCompat viewSwitchPrintDiscountPrice;

  /**
   * The two TextInputLayouts and the two SwitchCompats each share a type. Swapping the mobile data
   * switch and the discount price switch still compiles but wires the wrong view.
   */
  public FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout viewChooseLanguageTil,
      @NonNull TextInputLayout viewCompanyCountryTil,
      @NonNull SwitchCompat viewSwitchMobileData,
      @NonNull SwitchCompat viewSwitchPrintDiscountPrice) {
    // Straight assignments; the null checks that back @NonNull happen in bind.
    this.rootView = rootView;
    this.viewChooseLanguageTil = viewChooseLanguageTil;
    this.viewCompanyCountryTil = viewCompanyCountryTil;
    this.viewSwitchMobileData = viewSwitchMobileData;
    this.viewSwitchPrintDiscountPrice = viewSwitchPrintDiscountPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the ConstraintLayout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Last looked-up id, used only by the throw.
    int id;
    missingId: {
      id = R.id.viewChooseLanguageTil;
      TextInputLayout viewChooseLanguageTil = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseLanguageTil == null) {
        break missingId;
      }
      id = R.id.viewCompanyCountryTil;
      TextInputLayout viewCompanyCountryTil = ViewBindings.findChildViewById(rootView, id);
      if (viewCompanyCountryTil == null) {
        break missingId;
      }
      // For example, if viewSwitchMobileData is absent, both TextInputLayouts pass and the
      // exception names R.id.viewSwitchMobileData; viewSwitchPrintDiscountPrice is never searched.
      id = R.id.viewSwitchMobileData;
      SwitchCompat viewSwitchMobileData = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchMobileData == null) {
        break missingId;
      }
      id = R.id.viewSwitchPrintDiscountPrice;
      SwitchCompat viewSwitchPrintDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchPrintDiscountPrice == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout for the cast.
      return new FragmentSettingBinding((ConstraintLayout) rootView, viewChooseLanguageTil,
          viewCompanyCountryTil, viewSwitchMobileData, viewSwitchPrintDiscountPrice);
    }
    // Reached only after a break, so the id in the message is the one whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
