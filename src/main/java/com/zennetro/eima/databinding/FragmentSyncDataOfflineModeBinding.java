/*
 * Inflates the fragment_sync_data_offline_mode layout and binds three buttons and two text input
 * layouts under a ConstraintLayout root. Each inflate overload ends in bind. bind requires all
 * five children, looks them up in alphabetical order of their id names, and throws, naming the
 * first one it cannot find.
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

public final class FragmentSyncDataOfflineModeBinding implements ViewBinding {
  /**
   * Public, unlike the private roots of the other ConstraintLayout bindings here, and also
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton frgSyncDataOfflineModeViewClearDataBtn;

  @NonNull
  public final TextInputLayout frgSyncDataOfflineModeViewEndDate;

  @NonNull
  public final AppCompatButton frgSyncDataOfflineModeViewPushBtn;

  @NonNull
  public final TextInputLayout frgSyncDataOfflineModeViewStartDate;

  @NonNull
  public final AppCompatButton frgSyncDataOfflineModeViewSyncDataBtn;

  /**
   * Parameters follow bind's lookup order, which is alphabetical by field name; each is stored as
   * given.
   */
  public FragmentSyncDataOfflineModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton frgSyncDataOfflineModeViewClearDataBtn,
      @NonNull TextInputLayout frgSyncDataOfflineModeViewEndDate,
      @NonNull AppCompatButton frgSyncDataOfflineModeViewPushBtn,
      @NonNull TextInputLayout frgSyncDataOfflineModeViewStartDate,
      @NonNull AppCompatButton frgSyncDataOfflineModeViewSyncDataBtn) {
    this.rootView = rootView;
    this.frgSyncDataOfflineModeViewClearDataBtn = frgSyncDataOfflineModeViewClearDataBtn;
    this.frgSyncDataOfflineModeViewEndDate = frgSyncDataOfflineModeViewEndDate;
    this.frgSyncDataOfflineModeViewPushBtn = frgSyncDataOfflineModeViewPushBtn;
    this.frgSyncDataOfflineModeViewStartDate = frgSyncDataOfflineModeViewStartDate;
    this.frgSyncDataOfflineModeViewSyncDataBtn = frgSyncDataOfflineModeViewSyncDataBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncDataOfflineModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncDataOfflineModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the new root; parent, if present, only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_sync_data_offline_mode, parent, false);
    // When attaching, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncDataOfflineModeBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips the return and lands on the throw below, with id naming
    // the lookup that failed.
    missingId: {
      id = R.id.frgSyncDataOfflineModeViewClearDataBtn;
      // findChildViewById checks views below rootView only; a view under this id that is not an
      // AppCompatButton throws ClassCastException here.
      AppCompatButton frgSyncDataOfflineModeViewClearDataBtn = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSyncDataOfflineModeViewClearDataBtn == null) {
        break missingId;
      }
      id = R.id.frgSyncDataOfflineModeViewEndDate;
      TextInputLayout frgSyncDataOfflineModeViewEndDate = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSyncDataOfflineModeViewEndDate == null) {
        break missingId;
      }
      id = R.id.frgSyncDataOfflineModeViewPushBtn;
      AppCompatButton frgSyncDataOfflineModeViewPushBtn = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSyncDataOfflineModeViewPushBtn == null) {
        break missingId;
      }
      id = R.id.frgSyncDataOfflineModeViewStartDate;
      TextInputLayout frgSyncDataOfflineModeViewStartDate = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSyncDataOfflineModeViewStartDate == null) {
        break missingId;
      }
      id = R.id.frgSyncDataOfflineModeViewSyncDataBtn;
      AppCompatButton frgSyncDataOfflineModeViewSyncDataBtn = ViewBindings.findChildViewById(rootView,
          id);
      if (frgSyncDataOfflineModeViewSyncDataBtn == null) {
        break missingId;
      }
      // Reached only after all five lookups found a view; the cast fails unless rootView is a
      // ConstraintLayout.
      return new FragmentSyncDataOfflineModeBinding((ConstraintLayout) rootView,
          frgSyncDataOfflineModeViewClearDataBtn, frgSyncDataOfflineModeViewEndDate,
          frgSyncDataOfflineModeViewPushBtn, frgSyncDataOfflineModeViewStartDate,
          frgSyncDataOfflineModeViewSyncDataBtn);
    }
    // The resource name makes the message readable, e.g. naming frgSyncDataOfflineModeViewPushBtn
    // if that button is absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
