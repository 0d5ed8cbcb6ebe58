/*
 * Inflates the dialog layout and resolves eighteen child views by ID in bind, failing on the first
 * one missing. Each value text view is paired by name with a tvTitle text view, eight pairs in
 * all, and the one editable reason field has its own title. inflate only creates the view tree;
 * bind does every check, and the constructor stores whatever it receives.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds the transfer-seat dialog: the from and to trip details with their titles, and the reason
 * field.
 */
public final class DialogTransferSeatWithEditTextBinding implements ViewBinding {
  /**
   * The root is kept as its own field and also returned by getRoot for the caller to show.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The one editable view in the dialog; every other field is a TextView.
   */
  @NonNull
  public final EditText etReason;

  /**
   * Value views like this one have a tvTitle counterpart with the same suffix, for example
   * tvDepartTime and tvTitleDepartTime.
   */
  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvDepartTimeTransfer;

  @NonNull
  public final TextView tvFromCoach;

  @NonNull
  public final TextView tvFromSeat;

  @NonNull
  public final TextView tvNewPriceTransfer;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvTitleDepartTime;

  @NonNull
  public final TextView tvTitleDepartTimeTransfer;

  @NonNull
  public final TextView tvTitleFromCoach;

  @NonNull
  public final TextView tvTitleFromSeat;

  @NonNull
  public final TextView tvTitleNewPriceTransfer;

  @NonNull
  public final TextView tvTitleOriginalPrice;

  @NonNull
  public final TextView tvTitleReason;

  @NonNull
  public final TextView tvTitleToCoachTransfer;

  @NonNull
  public final TextView tvTitleToSeatTransfer;

  @NonNull
  public final TextView tvToCoachTransfer;

  @NonNull
  public final TextView tvToSeatTransfer;

  /**
   * Eighteen arguments follow the root, seventeen of them TextView; because they share a type, a
   * swapped pair compiles and only shows up as wrong text on screen, so the order must match the
   * fields.
   */
  public DialogTransferSeatWithEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etReason, @NonNull TextView tvDepartTime,
      @NonNull TextView tvDepartTimeTransfer, @NonNull TextView tvFromCoach,
      @NonNull TextView tvFromSeat, @NonNull TextView tvNewPriceTransfer,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvTitleDepartTime,
      @NonNull TextView tvTitleDepartTimeTransfer, @NonNull TextView tvTitleFromCoach,
      @NonNull TextView tvTitleFromSeat, @NonNull TextView tvTitleNewPriceTransfer,
      @NonNull TextView tvTitleOriginalPrice, @NonNull TextView tvTitleReason,
      @NonNull TextView tvTitleToCoachTransfer, @NonNull TextView tvTitleToSeatTransfer,
      @NonNull TextView tvToCoachTransfer, @NonNull TextView tvToSeatTransfer) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.tvDepartTime = tvDepartTime;
    this.tvDepartTimeTransfer = tvDepartTimeTransfer;
    this.tvFromCoach = tvFromCoach;
    this.tvFromSeat = tvFromSeat;
    this.tvNewPriceTransfer = tvNewPriceTransfer;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTitleDepartTime = tvTitleDepartTime;
    this.tvTitleDepartTimeTransfer = tvTitleDepartTimeTransfer;
    this.tvTitleFromCoach = tvTitleFromCoach;
    this.tvTitleFromSeat = tvTitleFromSeat;
    this.tvTitleNewPriceTransfer = tvTitleNewPriceTransfer;
    this.tvTitleOriginalPrice = tvTitleOriginalPrice;
    this.tvTitleReason = tvTitleReason;
    this.tvTitleToCoachTransfer = tvTitleToCoachTransfer;
    this.tvTitleToSeatTransfer = tvTitleToSeatTransfer;
    this.tvToCoachTransfer = tvToCoachTransfer;
    this.tvToSeatTransfer = tvToSeatTransfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferSeatWithEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout parameters rather than a
    // container's.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferSeatWithEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here lets inflate return the dialog's own root; attaching is then done by addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_transfer_seat_with_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferSeatWithEditTextBinding bind(@NonNull View rootView) {
    // Declared before the label so the code after the block can read which lookup failed.
    int id;
    missingId: {
      // Lookups run alphabetically by ID name, so when several are missing the message names the
      // first in that order, with etReason ahead of any tv ID.
      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tvDepartTime;
      TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tvDepartTimeTransfer;
      TextView tvDepartTimeTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTimeTransfer == null) {
        break missingId;
      }

      id = R.id.tvFromCoach;
      TextView tvFromCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCoach == null) {
        break missingId;
      }

      id = R.id.tvFromSeat;
      TextView tvFromSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvFromSeat == null) {
        break missingId;
      }

      id = R.id.tvNewPriceTransfer;
      TextView tvNewPriceTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPriceTransfer == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // From here the seven title lookups run together, so each value view and its title are
      // checked far apart; the two tvTo value views come after all the titles.
      id = R.id.tvTitleDepartTime;
      TextView tvTitleDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDepartTime == null) {
        break missingId;
      }

      id = R.id.tvTitleDepartTimeTransfer;
      TextView tvTitleDepartTimeTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDepartTimeTransfer == null) {
        break missingId;
      }

      id = R.id.tvTitleFromCoach;
      TextView tvTitleFromCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFromCoach == null) {
        break missingId;
      }

      id = R.id.tvTitleFromSeat;
      TextView tvTitleFromSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFromSeat == null) {
        break missingId;
      }

      id = R.id.tvTitleNewPriceTransfer;
      TextView tvTitleNewPriceTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNewPriceTransfer == null) {
        break missingId;
      }

      id = R.id.tvTitleOriginalPrice;
      TextView tvTitleOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOriginalPrice == null) {
        break missingId;
      }

      // The reason title is checked on its own, separately from the reason field, which was
      // checked first.
      id = R.id.tvTitleReason;
      TextView tvTitleReason = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReason == null) {
        break missingId;
      }

      id = R.id.tvTitleToCoachTransfer;
      TextView tvTitleToCoachTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToCoachTransfer == null) {
        break missingId;
      }

      id = R.id.tvTitleToSeatTransfer;
      TextView tvTitleToSeatTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToSeatTransfer == null) {
        break missingId;
      }

      id = R.id.tvToCoachTransfer;
      TextView tvToCoachTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvToCoachTransfer == null) {
        break missingId;
      }

      // Last check; a layout missing only this view still fails the whole bind, since no view here
      // is optional.
      id = R.id.tvToSeatTransfer;
      TextView tvToSeatTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvToSeatTransfer == null) {
        break missingId;
      }

      // Reached only once all eighteen lookups have found their views; the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new DialogTransferSeatWithEditTextBinding((ConstraintLayout) rootView, etReason,
          tvDepartTime, tvDepartTimeTransfer, tvFromCoach, tvFromSeat, tvNewPriceTransfer,
          tvOriginalPrice, tvTitleDepartTime, tvTitleDepartTimeTransfer, tvTitleFromCoach,
          tvTitleFromSeat, tvTitleNewPriceTransfer, tvTitleOriginalPrice, tvTitleReason,
          tvTitleToCoachTransfer, tvTitleToSeatTransfer, tvToCoachTransfer, tvToSeatTransfer);
    }
    // Reports the resource name of the last ID tried: for example, the tvTitleReason entry if only
    // that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
