/*
 * Binds the parcel features layout, a ScrollView whose only required child is
 * viewCheckInParcelBtn. inflate always inflates detached, optionally adds the root to a parent,
 * then binds; bind throws if the child is absent.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class FragmentParcelfeaturesBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Typed as AppCompatTextView rather than a button class, so only the TextView API is available
   * without a cast; clicks can still be handled through View.setOnClickListener.
   */
  @NonNull
  public final AppCompatTextView viewCheckInParcelBtn;

  public FragmentParcelfeaturesBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView viewCheckInParcelBtn) {
    this.rootView = rootView;
    this.viewCheckInParcelBtn = viewCheckInParcelBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParcelfeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no LayoutParams built by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParcelfeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_parcelfeatures, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParcelfeaturesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewCheckInParcelBtn;
      AppCompatTextView viewCheckInParcelBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckInParcelBtn == null) {
        break missingId;
      }
      return new FragmentParcelfeaturesBinding((ScrollView) rootView, viewCheckInParcelBtn);
    }
    // With a single lookup, id can only be viewCheckInParcelBtn, so that is the only name this
    // message can carry.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
