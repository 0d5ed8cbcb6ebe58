package com.zennetro.eima.databinding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the report views and keeps the ConstraintLayout root; trip buttons go in the gallery
 * inside the horizontal scroll.
 */
public final class FragmentJembatanReportBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton viewBtnGenerateBoarding;

  @NonNull
  public final AppCompatButton viewBtnGenerateCheckIn;

  @NonNull
  public final TextInputLayout viewDepartDateText;

  @NonNull
  public final AppCompatButton viewSearchBtn;

  @NonNull
  public final LinearLayout viewTripGallery;

  @NonNull
  public final HorizontalScrollView viewTripScroll;

  /**
   * Three AppCompatButton parameters share a type, so the boarding, check-in and search order must
   * be kept.
   */
  public FragmentJembatanReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBtnGenerateBoarding,
      @NonNull AppCompatButton viewBtnGenerateCheckIn,
      @NonNull TextInputLayout viewDepartDateText, @NonNull AppCompatButton viewSearchBtn,
      @NonNull LinearLayout viewTripGallery, @NonNull HorizontalScrollView viewTripScroll) {
    this.rootView = rootView;
    this.viewBtnGenerateBoarding = viewBtnGenerateBoarding;
    this.viewBtnGenerateCheckIn = viewBtnGenerateCheckIn;
    this.viewDepartDateText = viewDepartDateText;
    this.viewSearchBtn = viewSearchBtn;
    this.viewTripGallery = viewTripGallery;
    this.viewTripScroll = viewTripScroll;
  }

}
