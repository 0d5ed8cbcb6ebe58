package com.zennetro.eima.databinding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the trip search screen. It has two galleries, each with its own scroll container: a
 * LinearLayout inside a vertical ScrollView and another inside a HorizontalScrollView.
 */
public final class FragmentSearchBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout viewCttLumutTripGallery;

  @NonNull
  public final ScrollView viewCttLumutTripScroll;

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
   * Every argument must be non-null, and rootView is stored. Both galleries are LinearLayouts, so
   * viewCttLumutTripGallery and viewTripGallery must not be swapped, because the compiler cannot
   * tell them apart.
   */
  public FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout viewCttLumutTripGallery, @NonNull ScrollView viewCttLumutTripScroll,
      @NonNull TextInputLayout viewDepartDateText,
      @NonNull TextInputLayout viewDestinationLocation,
      @NonNull TextInputLayout viewOriginLocation, @NonNull AppCompatButton viewSearchBtn,
      @NonNull AppCompatTextView viewTopTextInfo, @NonNull LinearLayout viewTripGallery,
      @NonNull HorizontalScrollView viewTripScroll) {
    // Each field is set once, and no later assignment can point it at a different view.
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

}
