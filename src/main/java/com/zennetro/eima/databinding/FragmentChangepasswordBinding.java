/*
 * Binds the password change layout from R.layout.fragment_changepassword: one confirm button and
 * three TextInputLayouts under a ConstraintLayout root. inflate always ends in bind, which
 * resolves the four views in a fixed order. It constructs the binding only when all are present;
 * otherwise it throws naming the first ID it did not find.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

/**
 * Holds the password change views under a ConstraintLayout root.
 */
public final class FragmentChangepasswordBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton viewConfirmChange;

  @NonNull
  public final TextInputLayout viewConfirmNewPassTil;

  @NonNull
  public final TextInputLayout viewNewPasswordTil;

  @NonNull
  public final TextInputLayout viewOldPasswordTil;

  /**
   * Unlike the other constructors, this one takes the confirm button before rootView. bind passes
   * its arguments in this order, so reordering the parameters needs a matching change there.
   */
  public FragmentChangepasswordBinding(@NonNull AppCompatButton viewConfirmChange,
      @NonNull ConstraintLayout rootView, @NonNull TextInputLayout viewConfirmNewPassTil,
      @NonNull TextInputLayout viewNewPasswordTil, @NonNull TextInputLayout viewOldPasswordTil) {
    this.rootView = rootView;
    this.viewConfirmChange = viewConfirmChange;
    this.viewConfirmNewPassTil = viewConfirmNewPassTil;
    this.viewNewPasswordTil = viewNewPasswordTil;
    this.viewOldPasswordTil = viewOldPasswordTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach; layout parameters on the root are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_changepassword, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangepasswordBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the throw after the block names the absent view.
    int id;
    missingId: {
      // The button is resolved first; if it is missing, the three TextInputLayout lookups never
      // run.
      id = R.id.viewConfirmChange;
      AppCompatButton viewConfirmChange = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmChange == null) {
        break missingId;
      }
      id = R.id.viewConfirmNewPassTil;
      TextInputLayout viewConfirmNewPassTil = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmNewPassTil == null) {
        break missingId;
      }
      id = R.id.viewNewPasswordTil;
      TextInputLayout viewNewPasswordTil = ViewBindings.findChildViewById(rootView, id);
      if (viewNewPasswordTil == null) {
        break missingId;
      }
      id = R.id.viewOldPasswordTil;
      TextInputLayout viewOldPasswordTil = ViewBindings.findChildViewById(rootView, id);
      if (viewOldPasswordTil == null) {
        break missingId;
      }
      // Note the argument order: the button first, then the cast root, then the three
      // TextInputLayouts.
      return new FragmentChangepasswordBinding(viewConfirmChange, (ConstraintLayout) rootView,
          viewConfirmNewPassTil, viewNewPasswordTil, viewOldPasswordTil);
    }
    // Example: with only viewNewPasswordTil absent, the first two lookups succeed and the third
    // breaks, so the message names viewNewPasswordTil.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
