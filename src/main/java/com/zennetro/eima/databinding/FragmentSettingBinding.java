package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the settings screen: language and company country pickers, and two switches.
 */
public final class FragmentSettingBinding {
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
   * switch and the discount price switch still compiles but wires the wrong view. The rootView
   * argument is not stored.
   */
  public FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout viewChooseLanguageTil,
      @NonNull TextInputLayout viewCompanyCountryTil,
      @NonNull SwitchCompat viewSwitchMobileData,
      @NonNull SwitchCompat viewSwitchPrintDiscountPrice) {
    this.viewChooseLanguageTil = viewChooseLanguageTil;
    this.viewCompanyCountryTil = viewCompanyCountryTil;
    this.viewSwitchMobileData = viewSwitchMobileData;
    this.viewSwitchPrintDiscountPrice = viewSwitchPrintDiscountPrice;
  }

}
