/*
 * Inflates or wraps the offline passenger-manifest layout and exposes its six required child views
 * as typed final fields. Both inflate overloads end in bind, which looks up the children in a
 * fixed order and either builds the binding or throws. An instance therefore exists only once
 * every view has been found. Callers then reach the views through the fields and the ScrollView
 * through getRoot.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

public final class FragmentManifestOfflineModeBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, held as a ScrollView; getRoot returns it unchanged.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clPassengerManifest;

  @NonNull
  public final TextInputLayout viewDateText;

  @NonNull
  public final TextInputLayout viewOriginLocation;

  @NonNull
  public final ConstraintLayout viewPrintGroup;

  @NonNull
  public final AppCompatButton viewPrintToPDFBtn;

  @NonNull
  public final AppCompatButton viewSearchBtn;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees each
   * one is non-null and of the right type.
   */
  public FragmentManifestOfflineModeBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clPassengerManifest, @NonNull TextInputLayout viewDateText,
      @NonNull TextInputLayout viewOriginLocation, @NonNull ConstraintLayout viewPrintGroup,
      @NonNull AppCompatButton viewPrintToPDFBtn, @NonNull AppCompatButton viewSearchBtn) {
    this.rootView = rootView;
    this.clPassengerManifest = clPassengerManifest;
    this.viewDateText = viewDateText;
    this.viewOriginLocation = viewOriginLocation;
    this.viewPrintGroup = viewPrintGroup;
    this.viewPrintToPDFBtn = viewPrintToPDFBtn;
    this.viewSearchBtn = viewSearchBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManifestOfflineModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManifestOfflineModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_manifest_offline_mode, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManifestOfflineModeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, and id still holds the id
    // that failed, so the message names the first missing view in check order. For example, if
    // viewDateText and viewSearchBtn are both absent, the message names viewDateText.
    missingId: {
      id = R.id.clPassengerManifest;
      ConstraintLayout clPassengerManifest = ViewBindings.findChildViewById(rootView, id);
      if (clPassengerManifest == null) {
        break missingId;
      }
      id = R.id.viewDateText;
      TextInputLayout viewDateText = ViewBindings.findChildViewById(rootView, id);
      if (viewDateText == null) {
        break missingId;
      }
      id = R.id.viewOriginLocation;
      TextInputLayout viewOriginLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewOriginLocation == null) {
        break missingId;
      }
      id = R.id.viewPrintGroup;
      ConstraintLayout viewPrintGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewPrintGroup == null) {
        break missingId;
      }
      id = R.id.viewPrintToPDFBtn;
      AppCompatButton viewPrintToPDFBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewPrintToPDFBtn == null) {
        break missingId;
      }
      id = R.id.viewSearchBtn;
      AppCompatButton viewSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBtn == null) {
        break missingId;
      }
      // The root cast runs only after every child has been found, so a root that is not a
      // ScrollView fails here with ClassCastException.
      return new FragmentManifestOfflineModeBinding((ScrollView) rootView, clPassengerManifest,
          viewDateText, viewOriginLocation, viewPrintGroup, viewPrintToPDFBtn, viewSearchBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
