package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the ticket cancel views; rootView is accepted but not stored, so callers keep their own
 * reference.
 */
public final class FragmentCancelticketBinding {

  @NonNull
  public final AppCompatButton viewBtnCancelTicket;

  @NonNull
  public final AppCompatButton viewBtnCheckRefund;

  @NonNull
  public final TextInputLayout viewCancelReason;

  @NonNull
  public final AppCompatCheckBox viewIsFullRefunded;

  @NonNull
  public final TextInputLayout viewOrderNoTicketCode;

  /**
   * Both buttons come first, then reason, refund checkbox and order or ticket code, matching field
   * order.
   */
  public FragmentCancelticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBtnCancelTicket, @NonNull AppCompatButton viewBtnCheckRefund,
      @NonNull TextInputLayout viewCancelReason, @NonNull AppCompatCheckBox viewIsFullRefunded,
      @NonNull TextInputLayout viewOrderNoTicketCode) {
    this.viewBtnCancelTicket = viewBtnCancelTicket;
    this.viewBtnCheckRefund = viewBtnCheckRefund;
    this.viewCancelReason = viewCancelReason;
    this.viewIsFullRefunded = viewIsFullRefunded;
    this.viewOrderNoTicketCode = viewOrderNoTicketCode;
  }

}
