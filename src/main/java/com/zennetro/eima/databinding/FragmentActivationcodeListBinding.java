/*
 * Binds the activation code list layout: a RecyclerView of codes, an empty-result text, a generate
 * button and three TextInputLayout selectors for date, login ID and role. bind looks up all six
 * under the ConstraintLayout root and throws, naming the first one absent, so a built object never
 * holds a null view.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

public final class FragmentActivationcodeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView viewActivationCodeList;

  /**
   * Held beside the list, so a caller can switch between the list and this empty-result text; both
   * are always present once bound.
   */
  @NonNull
  public final TextView viewActivationEmptyResult;

  @NonNull
  public final AppCompatButton viewGenerateCodeBtn;

  /**
   * The three selectors are TextInputLayout wrappers; their text is read through each layout's
   * getEditText, not through a separate field.
   */
  @NonNull
  public final TextInputLayout viewSelectGenerateDate;

  @NonNull
  public final TextInputLayout viewSelectLoginID;

  @NonNull
  public final TextInputLayout viewSelectRole;

  /**
   * Stores the views supplied by bind in the same order as the fields; it checks none of them.
   */
  public FragmentActivationcodeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewActivationCodeList, @NonNull TextView viewActivationEmptyResult,
      @NonNull AppCompatButton viewGenerateCodeBtn,
      @NonNull TextInputLayout viewSelectGenerateDate, @NonNull TextInputLayout viewSelectLoginID,
      @NonNull TextInputLayout viewSelectRole) {
    this.rootView = rootView;
    this.viewActivationCodeList = viewActivationCodeList;
    this.viewActivationEmptyResult = viewActivationEmptyResult;
    this.viewGenerateCodeBtn = viewGenerateCodeBtn;
    this.viewSelectGenerateDate = viewSelectGenerateDate;
    this.viewSelectLoginID = viewSelectLoginID;
    this.viewSelectRole = viewSelectRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivationcodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationcodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the layout root that bind expects; addView then
    // attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activationcode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationcodeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in field order and stop at the first miss, leaving id pointing at that view for
      // the message below.
      id = R.id.viewActivationCodeList;
      RecyclerView viewActivationCodeList = ViewBindings.findChildViewById(rootView, id);
      if (viewActivationCodeList == null) {
        break missingId;
      }
      id = R.id.viewActivationEmptyResult;
      TextView viewActivationEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (viewActivationEmptyResult == null) {
        break missingId;
      }
      id = R.id.viewGenerateCodeBtn;
      AppCompatButton viewGenerateCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewGenerateCodeBtn == null) {
        break missingId;
      }
      id = R.id.viewSelectGenerateDate;
      TextInputLayout viewSelectGenerateDate = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectGenerateDate == null) {
        break missingId;
      }
      id = R.id.viewSelectLoginID;
      TextInputLayout viewSelectLoginID = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectLoginID == null) {
        break missingId;
      }
      id = R.id.viewSelectRole;
      TextInputLayout viewSelectRole = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectRole == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentActivationcodeListBinding((ConstraintLayout) rootView,
          viewActivationCodeList, viewActivationEmptyResult, viewGenerateCodeBtn,
          viewSelectGenerateDate, viewSelectLoginID, viewSelectRole);
    }
    // Resolves id to its resource name, so the exception identifies the missing layout entry by
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
