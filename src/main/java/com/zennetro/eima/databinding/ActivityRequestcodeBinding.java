/*
 * Inflates the request-code layout and resolves its seven child views by ID into final fields,
 * throwing on the first that cannot be found. inflate only creates the tree; bind does all lookups
 * and builds the object, and the constructor just stores what it is given.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

/**
 * Holds the request code screen's views.
 */
public final class ActivityRequestcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton viewBtnRequestCode;

  @NonNull
  public final AppCompatTextView viewChangeCcBtn;

  @NonNull
  public final AppCompatTextView viewGoToLogin;

  @NonNull
  public final TextInputLayout viewLoginId;

  @NonNull
  public final ImageView viewLogo;

  @NonNull
  public final TextView viewTextWelcome;

  @NonNull
  public final TextView viewVersionNo;

  /**
   * Takes views already resolved by bind; it does not search for or validate them itself.
   */
  public ActivityRequestcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBtnRequestCode, @NonNull AppCompatTextView viewChangeCcBtn,
      @NonNull AppCompatTextView viewGoToLogin, @NonNull TextInputLayout viewLoginId,
      @NonNull ImageView viewLogo, @NonNull TextView viewTextWelcome, @NonNull TextView viewVersionNo) {
    this.rootView = rootView;
    this.viewBtnRequestCode = viewBtnRequestCode;
    this.viewChangeCcBtn = viewChangeCcBtn;
    this.viewGoToLogin = viewGoToLogin;
    this.viewLoginId = viewLoginId;
    this.viewLogo = viewLogo;
    this.viewTextWelcome = viewTextWelcome;
    this.viewVersionNo = viewVersionNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent; the
    // optional addView below then does the attaching, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_requestcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestcodeBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the constructor and falls through to the throw,
    // with id still holding the ID that failed.
    missingId: {
      // Checks follow the field order, so a layout missing both the button and the logo reports
      // the button.
      id = R.id.viewBtnRequestCode;
      AppCompatButton viewBtnRequestCode = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnRequestCode == null) {
        break missingId;
      }

      id = R.id.viewChangeCcBtn;
      AppCompatTextView viewChangeCcBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeCcBtn == null) {
        break missingId;
      }

      id = R.id.viewGoToLogin;
      AppCompatTextView viewGoToLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewGoToLogin == null) {
        break missingId;
      }

      id = R.id.viewLoginId;
      TextInputLayout viewLoginId = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginId == null) {
        break missingId;
      }

      id = R.id.viewLogo;
      ImageView viewLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewLogo == null) {
        break missingId;
      }

      id = R.id.viewTextWelcome;
      TextView viewTextWelcome = ViewBindings.findChildViewById(rootView, id);
      if (viewTextWelcome == null) {
        break missingId;
      }

      id = R.id.viewVersionNo;
      TextView viewVersionNo = ViewBindings.findChildViewById(rootView, id);
      if (viewVersionNo == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast requires a ConstraintLayout
      // root.
      return new ActivityRequestcodeBinding((ConstraintLayout) rootView, viewBtnRequestCode,
          viewChangeCcBtn, viewGoToLogin, viewLoginId, viewLogo, viewTextWelcome, viewVersionNo);
    }
    // The message carries the resource name of the missing ID, not its number: for example, the
    // name registered for viewGoToLogin if that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
