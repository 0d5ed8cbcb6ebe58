package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the restaurant receipt search screen: a coach code list, a restaurant list and a search
 * button.
 */
public final class FragmentRestaurantReceiptSearchBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout viewCoachCodeList;

  @NonNull
  public final TextInputLayout viewRestaurantList;

  @NonNull
  public final AppCompatButton viewSearchBtn;

  /**
   * All arguments must be non-null. Here rootView is stored, unlike in some sibling bindings. The
   * two TextInputLayouts must come in coach code, then restaurant order.
   */
  public FragmentRestaurantReceiptSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout viewCoachCodeList, @NonNull TextInputLayout viewRestaurantList,
      @NonNull AppCompatButton viewSearchBtn) {
    this.rootView = rootView;
    this.viewCoachCodeList = viewCoachCodeList;
    this.viewRestaurantList = viewRestaurantList;
    this.viewSearchBtn = viewSearchBtn;
  }

}
