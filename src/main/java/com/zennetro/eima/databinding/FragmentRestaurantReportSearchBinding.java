package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the restaurant report search screen: start and end date fields, a restaurant list and a
 * search button.
 */
public final class FragmentRestaurantReportSearchBinding {
  @NonNull
  public final TextInputLayout viewEndDate;

  @NonNull
  public final TextInputLayout viewRestaurantList;

  @NonNull
  public final AppCompatButton viewSearchBtn;

  @NonNull
  public final TextInputLayout viewStartDate;

  /**
   * Unlike the other bindings, the search button is the first parameter and rootView the second.
   * Callers must keep this order. The rootView argument is not stored.
   */
  public FragmentRestaurantReportSearchBinding(@NonNull AppCompatButton viewSearchBtn,
      @NonNull ConstraintLayout rootView, @NonNull TextInputLayout viewEndDate,
      @NonNull TextInputLayout viewRestaurantList, @NonNull TextInputLayout viewStartDate) {
    this.viewEndDate = viewEndDate;
    this.viewRestaurantList = viewRestaurantList;
    this.viewSearchBtn = viewSearchBtn;
    this.viewStartDate = viewStartDate;
  }

}
