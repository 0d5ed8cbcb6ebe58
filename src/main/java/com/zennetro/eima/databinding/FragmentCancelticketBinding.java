/*
 * Binds the ticket cancel layout from R.layout.fragment_cancelticket. bind resolves two buttons,
 * two TextInputLayouts and a checkbox below the ConstraintLayout root, in a fixed order. It then
 * builds the binding only if all five exist. inflate always ends in bind, so both entry points
 * share the same lookup and failure path.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

/**
 * Holds the ticket cancel views.
 */
public final class FragmentCancelticketBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Parameter order matches the argument order in bind. Swapping two same-typed parameters, such
   * as the two buttons or the two TextInputLayouts, would still compile but would bind the wrong
   * views.
   */
  public FragmentCancelticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBtnCancelTicket, @NonNull AppCompatButton viewBtnCheckRefund,
      @NonNull TextInputLayout viewCancelReason, @NonNull AppCompatCheckBox viewIsFullRefunded,
      @NonNull TextInputLayout viewOrderNoTicketCode) {
    this.rootView = rootView;
    this.viewBtnCancelTicket = viewBtnCancelTicket;
    this.viewBtnCheckRefund = viewBtnCheckRefund;
    this.viewCancelReason = viewCancelReason;
    this.viewIsFullRefunded = viewIsFullRefunded;
    this.viewOrderNoTicketCode = viewOrderNoTicketCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelticketBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the root's own layout_* attributes then get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cancelticket, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelticketBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup before it runs, so the throw after the block can name the view
    // that was absent.
    int id;
    // A break from any of the five checks skips the return and falls through to the exception.
    missingId: {
      id = R.id.viewBtnCancelTicket;
      AppCompatButton viewBtnCancelTicket = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnCancelTicket == null) {
        break missingId;
      }
      id = R.id.viewBtnCheckRefund;
      AppCompatButton viewBtnCheckRefund = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnCheckRefund == null) {
        break missingId;
      }
      id = R.id.viewCancelReason;
      TextInputLayout viewCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelReason == null) {
        break missingId;
      }
      id = R.id.viewIsFullRefunded;
      // The generic lookup is assigned to AppCompatCheckBox, so a view of another type under this
      // ID fails with ClassCastException.
      AppCompatCheckBox viewIsFullRefunded = ViewBindings.findChildViewById(rootView, id);
      if (viewIsFullRefunded == null) {
        break missingId;
      }
      id = R.id.viewOrderNoTicketCode;
      TextInputLayout viewOrderNoTicketCode = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderNoTicketCode == null) {
        break missingId;
      }
      // Reached only when all five lookups returned non-null.
      return new FragmentCancelticketBinding((ConstraintLayout) rootView, viewBtnCancelTicket,
          viewBtnCheckRefund, viewCancelReason, viewIsFullRefunded, viewOrderNoTicketCode);
    }
    // Only the first missing view is named. For example, if both refund controls are absent, the
    // message names viewBtnCheckRefund, because it is looked up second and the loop of checks
    // stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
