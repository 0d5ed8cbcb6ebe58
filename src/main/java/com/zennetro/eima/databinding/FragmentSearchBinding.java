/*
 * Binds the fragment_search layout to nine children of a ConstraintLayout root: three
 * TextInputLayout inputs, an AppCompatButton, an AppCompatTextView, two LinearLayouts, a
 * ScrollView and a HorizontalScrollView. bind resolves each by id in constructor order and throws
 * with the id's name at the first absent view. inflate only creates the tree, so every binding
 * comes out of bind with all nine fields set.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Public, as well as returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * viewCttLumutTripGallery and viewTripGallery are both LinearLayouts and are told apart only by
   * their ids, so a swap in bind or in the constructor still compiles.
   */
  @NonNull
  public final LinearLayout viewCttLumutTripGallery;

  /**
   * A vertical ScrollView, while viewTripScroll below is a HorizontalScrollView. Neither type
   * extends the other, so the compiler rejects a swap between them.
   */
  @NonNull
  public final ScrollView viewCttLumutTripScroll;

  /**
   * viewDepartDateText, viewDestinationLocation and viewOriginLocation share one type and are
   * passed in that order.
   */
  @NonNull
  public final TextInputLayout viewDepartDateText;

  @NonNull
  public final TextInputLayout viewDestinationLocation;

  @NonNull
  public final TextInputLayout viewOriginLocation;

  @NonNull
  public final AppCompatButton viewSearchBtn;

  @NonNull
  public final AppCompatTextView viewTopTextInfo;

  @NonNull
  public final LinearLayout viewTripGallery;

  @NonNull
  public final HorizontalScrollView viewTripScroll;

  /**
   * Ten arguments in the order bind supplies them; the LinearLayouts and TextInputLayouts, which
   * share types, depend on position alone.
   */
  public FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout viewCttLumutTripGallery, @NonNull ScrollView viewCttLumutTripScroll,
      @NonNull TextInputLayout viewDepartDateText,
      @NonNull TextInputLayout viewDestinationLocation,
      @NonNull TextInputLayout viewOriginLocation, @NonNull AppCompatButton viewSearchBtn,
      @NonNull AppCompatTextView viewTopTextInfo, @NonNull LinearLayout viewTripGallery,
      @NonNull HorizontalScrollView viewTripScroll) {
    this.rootView = rootView;
    this.viewCttLumutTripGallery = viewCttLumutTripGallery;
    this.viewCttLumutTripScroll = viewCttLumutTripScroll;
    this.viewDepartDateText = viewDepartDateText;
    this.viewDestinationLocation = viewDestinationLocation;
    this.viewOriginLocation = viewOriginLocation;
    this.viewSearchBtn = viewSearchBtn;
    this.viewTopTextInfo = viewTopTextInfo;
    this.viewTripGallery = viewTripGallery;
    this.viewTripScroll = viewTripScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind then casts; the optional
    // attach is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Id of the lookup under way, read by the throw when a break leaves the block.
    int id;
    missingId: {
      id = R.id.viewCttLumutTripGallery;
      LinearLayout viewCttLumutTripGallery = ViewBindings.findChildViewById(rootView, id);
      if (viewCttLumutTripGallery == null) {
        break missingId;
      }
      id = R.id.viewCttLumutTripScroll;
      ScrollView viewCttLumutTripScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewCttLumutTripScroll == null) {
        break missingId;
      }
      id = R.id.viewDepartDateText;
      TextInputLayout viewDepartDateText = ViewBindings.findChildViewById(rootView, id);
      if (viewDepartDateText == null) {
        break missingId;
      }
      id = R.id.viewDestinationLocation;
      TextInputLayout viewDestinationLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewDestinationLocation == null) {
        break missingId;
      }
      id = R.id.viewOriginLocation;
      TextInputLayout viewOriginLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewOriginLocation == null) {
        break missingId;
      }
      id = R.id.viewSearchBtn;
      AppCompatButton viewSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBtn == null) {
        break missingId;
      }
      id = R.id.viewTopTextInfo;
      AppCompatTextView viewTopTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewTopTextInfo == null) {
        break missingId;
      }
      id = R.id.viewTripGallery;
      LinearLayout viewTripGallery = ViewBindings.findChildViewById(rootView, id);
      if (viewTripGallery == null) {
        break missingId;
      }
      // The last of nine lookups. For example, if only this view is absent, the eight before it
      // pass and the message names R.id.viewTripScroll.
      id = R.id.viewTripScroll;
      HorizontalScrollView viewTripScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewTripScroll == null) {
        break missingId;
      }
      // Requires the root element to be a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, viewCttLumutTripGallery,
          viewCttLumutTripScroll, viewDepartDateText, viewDestinationLocation, viewOriginLocation,
          viewSearchBtn, viewTopTextInfo, viewTripGallery, viewTripScroll);
    }
    // Reached only on a break, so a successful bind never builds this message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
