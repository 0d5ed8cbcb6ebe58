/*
 * Binds the item_quickticket row. bind finds two AppCompatButtons and an AppCompatTextView under a
 * ConstraintLayout root and returns them as final fields. Both inflate overloads lead into the
 * same lookups.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class ItemQuickticketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the button reference is kept; no click listeners are attached here.
   */
  @NonNull
  public final AppCompatButton viewBtnCancel;

  @NonNull
  public final AppCompatButton viewBtnReprint;

  @NonNull
  public final AppCompatTextView viewTvwTitle;

  public ItemQuickticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBtnCancel, @NonNull AppCompatButton viewBtnReprint,
      @NonNull AppCompatTextView viewTvwTitle) {
    this.rootView = rootView;
    this.viewBtnCancel = viewBtnCancel;
    this.viewBtnReprint = viewBtnReprint;
    this.viewTvwTitle = viewTvwTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached keeps the row as the returned root; attachToParent true with a null parent
   * throws at addView.
   */
  @NonNull
  public static ItemQuickticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quickticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cancel, reprint and title in that order. Example: if only viewTvwTitle is absent, both
   * buttons are found and the exception names R.id.viewTvwTitle.
   */
  @NonNull
  public static ItemQuickticketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewBtnCancel;
      AppCompatButton viewBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnCancel == null) {
        break missingId;
      }

      id = R.id.viewBtnReprint;
      AppCompatButton viewBtnReprint = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnReprint == null) {
        break missingId;
      }

      id = R.id.viewTvwTitle;
      AppCompatTextView viewTvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTvwTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a ConstraintLayout.
      return new ItemQuickticketBinding((ConstraintLayout) rootView, viewBtnCancel, viewBtnReprint,
          viewTvwTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
