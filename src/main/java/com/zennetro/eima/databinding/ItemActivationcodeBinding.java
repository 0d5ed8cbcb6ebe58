/*
 * Binds one row of the item_activationcode layout. bind looks up four TextViews and a Button under
 * a ConstraintLayout root and returns them as final fields, and both inflate overloads end in
 * bind. Unlike the fragment bindings, rootView is public here, so callers can read it directly as
 * well as through getRoot.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class ItemActivationcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView viewActivationCode;

  /**
   * Only the button reference is held; no click listener is attached by this class.
   */
  @NonNull
  public final Button viewCopyCodeBtn;

  @NonNull
  public final TextView viewGenerateDate;

  @NonNull
  public final TextView viewStatus;

  @NonNull
  public final TextView viewdeviceID;

  /**
   * Stores the arguments unchanged; the non-null annotations are not enforced at run time.
   */
  public ItemActivationcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewActivationCode, @NonNull Button viewCopyCodeBtn,
      @NonNull TextView viewGenerateDate, @NonNull TextView viewStatus,
      @NonNull TextView viewdeviceID) {
    this.rootView = rootView;
    this.viewActivationCode = viewActivationCode;
    this.viewCopyCodeBtn = viewCopyCodeBtn;
    this.viewGenerateDate = viewGenerateDate;
    this.viewStatus = viewStatus;
    this.viewdeviceID = viewdeviceID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivationcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached keeps the new row as the returned root. If attachToParent is true and
   * parent is null, the addView call throws.
   */
  @NonNull
  public static ItemActivationcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activationcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. Example: if viewStatus is missing,
   * three lookups succeed, id ends as R.id.viewStatus, and that name is reported.
   */
  @NonNull
  public static ItemActivationcodeBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw can read the last ID tried.
    int id;
    missingId: {
      id = R.id.viewActivationCode;
      TextView viewActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (viewActivationCode == null) {
        break missingId;
      }

      id = R.id.viewCopyCodeBtn;
      Button viewCopyCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewCopyCodeBtn == null) {
        break missingId;
      }

      id = R.id.viewGenerateDate;
      TextView viewGenerateDate = ViewBindings.findChildViewById(rootView, id);
      if (viewGenerateDate == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      TextView viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.viewdeviceID;
      TextView viewdeviceID = ViewBindings.findChildViewById(rootView, id);
      if (viewdeviceID == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row's top view is not a ConstraintLayout.
      return new ItemActivationcodeBinding((ConstraintLayout) rootView, viewActivationCode,
          viewCopyCodeBtn, viewGenerateDate, viewStatus, viewdeviceID);
    }
    // Runs only after a break, when one lookup found nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
