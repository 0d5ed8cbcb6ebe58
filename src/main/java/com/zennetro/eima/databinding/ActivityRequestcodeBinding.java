package com.zennetro.eima.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the request code screen's views; unlike the login binding it has no inflate method, so
 * instances come only from this constructor.
 */
public final class ActivityRequestcodeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton viewBtnRequestCode;

  @NonNull
  public final AppCompatTextView viewChangeCcBtn;

  @NonNull
  public final AppCompatTextView viewGoToLogin;

  @NonNull
  public final TextInputLayout viewLoginId;

  @NonNull
  public final ImageView viewLogo;

  @NonNull
  public final TextView viewTextWelcome;

  @NonNull
  public final TextView viewVersionNo;

  public ActivityRequestcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBtnRequestCode, @NonNull AppCompatTextView viewChangeCcBtn,
      @NonNull AppCompatTextView viewGoToLogin, @NonNull TextInputLayout viewLoginId,
      @NonNull ImageView viewLogo, @NonNull TextView viewTextWelcome, @NonNull TextView viewVersionNo) {
    // Assigns each view reference once. The fields are final, so the binding cannot be repointed
    // later.
    this.rootView = rootView;
    this.viewBtnRequestCode = viewBtnRequestCode;
    this.viewChangeCcBtn = viewChangeCcBtn;
    this.viewGoToLogin = viewGoToLogin;
    this.viewLoginId = viewLoginId;
    this.viewLogo = viewLogo;
    this.viewTextWelcome = viewTextWelcome;
    this.viewVersionNo = viewVersionNo;
  }
}
