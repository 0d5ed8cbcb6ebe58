/*
 * Binds the login screen layout: inflate builds it and bind resolves ten child views by ID,
 * failing fast on the first one missing. A broken layout therefore surfaces when the binding is
 * built rather than later as a null. The resulting object holds typed, final references to the
 * input fields, buttons, links, logo and version text, and getRoot hands back the scroll view for
 * the caller to display.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * A TextInputLayout wrapper; the typed text is read through its getEditText rather than through
   * a separate field here.
   */
  @NonNull
  public final TextInputLayout viewActivationCode;

  @NonNull
  public final AppCompatButton viewBtnLogin;

  @NonNull
  public final AppCompatButton viewChangeAccountLogin;

  @NonNull
  public final AppCompatTextView viewChangeCcBtn;

  @NonNull
  public final AppCompatTextView viewGoToRequestCode;

  @NonNull
  public final TextInputLayout viewLoginId;

  @NonNull
  public final TextInputLayout viewLoginPassword;

  @NonNull
  public final ImageView viewLogo;

  @NonNull
  public final TextView viewTextWelcome;

  @NonNull
  public final TextView viewVersionNo;

  /**
   * Public so bind can build the object, but it performs no checks of its own; the non-null
   * guarantee comes from bind.
   */
  public ActivityLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout viewActivationCode, @NonNull AppCompatButton viewBtnLogin,
      @NonNull AppCompatButton viewChangeAccountLogin, @NonNull AppCompatTextView viewChangeCcBtn,
      @NonNull AppCompatTextView viewGoToRequestCode, @NonNull TextInputLayout viewLoginId,
      @NonNull TextInputLayout viewLoginPassword, @NonNull ImageView viewLogo,
      @NonNull TextView viewTextWelcome, @NonNull TextView viewVersionNo) {
    this.rootView = rootView;
    this.viewActivationCode = viewActivationCode;
    this.viewBtnLogin = viewBtnLogin;
    this.viewChangeAccountLogin = viewChangeAccountLogin;
    this.viewChangeCcBtn = viewChangeCcBtn;
    this.viewGoToRequestCode = viewGoToRequestCode;
    this.viewLoginId = viewLoginId;
    this.viewLoginPassword = viewLoginPassword;
    this.viewLogo = viewLogo;
    this.viewTextWelcome = viewTextWelcome;
    this.viewVersionNo = viewVersionNo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the layout root itself, using the parent only for
    // layout parameters, then adds it explicitly when asked; passing true with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the throw after it can read the last ID tried.
    int id;
    missingId: {
      // Lookups run in a fixed order; if several views are absent, only the first in this order is
      // reported.
      id = R.id.viewActivationCode;
      TextInputLayout viewActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (viewActivationCode == null) {
        break missingId;
      }

      id = R.id.viewBtnLogin;
      AppCompatButton viewBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnLogin == null) {
        break missingId;
      }

      id = R.id.viewChangeAccountLogin;
      AppCompatButton viewChangeAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeAccountLogin == null) {
        break missingId;
      }

      id = R.id.viewChangeCcBtn;
      AppCompatTextView viewChangeCcBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeCcBtn == null) {
        break missingId;
      }

      id = R.id.viewGoToRequestCode;
      AppCompatTextView viewGoToRequestCode = ViewBindings.findChildViewById(rootView, id);
      if (viewGoToRequestCode == null) {
        break missingId;
      }

      id = R.id.viewLoginId;
      TextInputLayout viewLoginId = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginId == null) {
        break missingId;
      }

      id = R.id.viewLoginPassword;
      TextInputLayout viewLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginPassword == null) {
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

      // Casting to NestedScrollView fails with ClassCastException if the layout's root is some
      // other type.
      return new ActivityLoginBinding((NestedScrollView) rootView, viewActivationCode, viewBtnLogin,
          viewChangeAccountLogin, viewChangeCcBtn, viewGoToRequestCode, viewLoginId,
          viewLoginPassword, viewLogo, viewTextWelcome, viewVersionNo);
    }
    // Turns the numeric ID into its resource name, in package:id/name form, so the message points
    // at the layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
