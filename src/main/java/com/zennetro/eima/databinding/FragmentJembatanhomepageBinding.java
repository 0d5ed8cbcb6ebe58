package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the home page buttons and welcome date; the root is not stored.
 */
public final class FragmentJembatanhomepageBinding {

  @NonNull
  public final AppCompatButton viewBoardingBtn;

  @NonNull
  public final AppCompatButton viewCheckInBtn;

  @NonNull
  public final AppCompatButton viewFindPNPButton;

  @NonNull
  public final AppCompatTextView viewWelcomeDate;

  /**
   * Three buttons of one type come in the order boarding, check-in, find.
   */
  public FragmentJembatanhomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBoardingBtn, @NonNull AppCompatButton viewCheckInBtn,
      @NonNull AppCompatButton viewFindPNPButton, @NonNull AppCompatTextView viewWelcomeDate) {
    this.viewBoardingBtn = viewBoardingBtn;
    this.viewCheckInBtn = viewCheckInBtn;
    this.viewFindPNPButton = viewFindPNPButton;
    this.viewWelcomeDate = viewWelcomeDate;
  }

}
