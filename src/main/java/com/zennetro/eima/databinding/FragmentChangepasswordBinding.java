package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the password change views; the ConstraintLayout root is not kept.
 */
public final class FragmentChangepasswordBinding {

  @NonNull
  public final AppCompatButton viewConfirmChange;

  @NonNull
  public final TextInputLayout viewConfirmNewPassTil;

  @NonNull
  public final TextInputLayout viewNewPasswordTil;

  @NonNull
  public final TextInputLayout viewOldPasswordTil;

  /**
   * The button comes before the root here, unlike the other bindings; the three text layouts share
   * a type, so order matters.
   */
  public FragmentChangepasswordBinding(@NonNull AppCompatButton viewConfirmChange,
      @NonNull ConstraintLayout rootView, @NonNull TextInputLayout viewConfirmNewPassTil,
      @NonNull TextInputLayout viewNewPasswordTil, @NonNull TextInputLayout viewOldPasswordTil) {
    this.viewConfirmChange = viewConfirmChange;
    this.viewConfirmNewPassTil = viewConfirmNewPassTil;
    this.viewNewPasswordTil = viewNewPasswordTil;
    this.viewOldPasswordTil = viewOldPasswordTil;
  }

}
