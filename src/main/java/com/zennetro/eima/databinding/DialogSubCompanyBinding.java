/*
 * Binds the sub-company dialog: a LinearLayout root holding a search text field and a RecyclerView
 * list, both looked up by ID in bind, which throws on the first one missing.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class DialogSubCompanyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound as a bare RecyclerView; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rcvSubCompany;

  @NonNull
  public final AppCompatEditText viewSearchTxt;

  public DialogSubCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvSubCompany, @NonNull AppCompatEditText viewSearchTxt) {
    this.rootView = rootView;
    this.rcvSubCompany = rcvSubCompany;
    this.viewSearchTxt = viewSearchTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; attachment, if requested, follows
    // through addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.dialog_sub_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked before the search field, and that order decides which ID is reported
      // when both are absent.
      id = R.id.rcvSubCompany;
      RecyclerView rcvSubCompany = ViewBindings.findChildViewById(rootView, id);
      if (rcvSubCompany == null) {
        break missingId;
      }

      id = R.id.viewSearchTxt;
      AppCompatEditText viewSearchTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchTxt == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new DialogSubCompanyBinding((LinearLayout) rootView, rcvSubCompany, viewSearchTxt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
