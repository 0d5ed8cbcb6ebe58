package com.zennetro.eima.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the activation code list with its empty-result text, generate button and the three filter
 * inputs for date, login id and role.
 */
public final class FragmentActivationcodeListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView viewActivationCodeList;

  @NonNull
  public final TextView viewActivationEmptyResult;

  @NonNull
  public final AppCompatButton viewGenerateCodeBtn;

  @NonNull
  public final TextInputLayout viewSelectGenerateDate;

  @NonNull
  public final TextInputLayout viewSelectLoginID;

  @NonNull
  public final TextInputLayout viewSelectRole;

  public FragmentActivationcodeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewActivationCodeList, @NonNull TextView viewActivationEmptyResult,
      @NonNull AppCompatButton viewGenerateCodeBtn,
      @NonNull TextInputLayout viewSelectGenerateDate, @NonNull TextInputLayout viewSelectLoginID,
      @NonNull TextInputLayout viewSelectRole) {
    // The empty-result view and the list are separate references; nothing here toggles which of
    // them is shown.
    this.rootView = rootView;
    this.viewActivationCodeList = viewActivationCodeList;
    this.viewActivationEmptyResult = viewActivationEmptyResult;
    this.viewGenerateCodeBtn = viewGenerateCodeBtn;
    this.viewSelectGenerateDate = viewSelectGenerateDate;
    this.viewSelectLoginID = viewSelectLoginID;
    this.viewSelectRole = viewSelectRole;
  }
}
