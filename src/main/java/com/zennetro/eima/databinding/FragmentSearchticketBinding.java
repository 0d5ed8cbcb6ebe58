package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the ticket search screen: an order number field and a search button.
 */
public final class FragmentSearchticketBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout viewOrderNo;

  @NonNull
  public final AppCompatButton viewSearchBtn;

  /**
   * All three arguments must be non-null, and rootView is kept as a field.
   */
  public FragmentSearchticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout viewOrderNo, @NonNull AppCompatButton viewSearchBtn) {
    this.rootView = rootView;
    this.viewOrderNo = viewOrderNo;
    this.viewSearchBtn = viewSearchBtn;
  }

}
