package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the buttons and text fields of the physical ticket release screen.
 */
public final class FragmentReleasephysicalticketBinding {
  @NonNull
  public final AppCompatButton viewBtnDisablePhysical;

  @NonNull
  public final AppCompatButton viewBtnReleasePhysical;

  @NonNull
  public final AppCompatButton viewBtnReplacePhysical;

  @NonNull
  public final TextInputLayout viewNewPhysicalTicketNo;

  @NonNull
  public final TextInputLayout viewPhysicalTicketNo;

  @NonNull
  public final TextInputLayout viewReason;

  /**
   * The three buttons come before the three text fields. Since several arguments share a type,
   * swapping two of them still compiles but wires the wrong view. The rootView argument is not
   * stored.
   */
  public FragmentReleasephysicalticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBtnDisablePhysical,
      @NonNull AppCompatButton viewBtnReleasePhysical,
      @NonNull AppCompatButton viewBtnReplacePhysical,
      @NonNull TextInputLayout viewNewPhysicalTicketNo,
      @NonNull TextInputLayout viewPhysicalTicketNo, @NonNull TextInputLayout viewReason) {
    // Each field is assigned once. This binding offers no way to swap a view for another later.
    this.viewBtnDisablePhysical = viewBtnDisablePhysical;
    this.viewBtnReleasePhysical = viewBtnReleasePhysical;
    this.viewBtnReplacePhysical = viewBtnReplacePhysical;
    this.viewNewPhysicalTicketNo = viewNewPhysicalTicketNo;
    this.viewPhysicalTicketNo = viewPhysicalTicketNo;
    this.viewReason = viewReason;
  }

}
