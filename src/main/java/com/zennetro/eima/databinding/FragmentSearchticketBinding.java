/*
 * Binds the fragment_searchticket layout to one TextInputLayout and one AppCompatButton under a
 * ConstraintLayout root; inflate builds the tree and bind checks both ids before creating the
 * binding.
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

public final class FragmentSearchticketBinding implements ViewBinding {
  /**
   * Public, and also returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout viewOrderNo;

  @NonNull
  public final AppCompatButton viewSearchBtn;

  /**
   * The two views differ in type, so swapping them here would not compile.
   */
  public FragmentSearchticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout viewOrderNo, @NonNull AppCompatButton viewSearchBtn) {
    this.rootView = rootView;
    this.viewOrderNo = viewOrderNo;
    this.viewSearchBtn = viewSearchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, if requested, is the explicit addView that follows, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_searchticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchticketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If viewOrderNo is absent, the method throws naming it, and viewSearchBtn is never looked
      // up.
      id = R.id.viewOrderNo;
      TextInputLayout viewOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderNo == null) {
        break missingId;
      }
      id = R.id.viewSearchBtn;
      AppCompatButton viewSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBtn == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast.
      return new FragmentSearchticketBinding((ConstraintLayout) rootView, viewOrderNo,
          viewSearchBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
