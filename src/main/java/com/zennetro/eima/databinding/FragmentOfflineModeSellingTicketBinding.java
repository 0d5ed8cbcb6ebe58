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
 * Holds typed references to the offline ticket-selling screen. The constructor takes a
 * ConstraintLayout root but keeps no field for it. Only the nine child views are reachable from
 * this binding.
 */
public final class FragmentOfflineModeSellingTicketBinding {
  @NonNull
  public final LinearLayout frgOfflineModeSellingTicketViewCttLumutTripGallery;

  @NonNull
  public final ScrollView frgOfflineModeSellingTicketViewCttLumutTripScroll;

  @NonNull
  public final TextInputLayout frgOfflineModeSellingTicketViewDepartDateText;

  @NonNull
  public final TextInputLayout frgOfflineModeSellingTicketViewDestinationLocation;

  @NonNull
  public final TextInputLayout frgOfflineModeSellingTicketViewOriginLocation;

  @NonNull
  public final AppCompatButton frgOfflineModeSellingTicketViewSearchBtn;

  @NonNull
  public final AppCompatTextView frgOfflineModeSellingTicketViewTopTextInfo;

  @NonNull
  public final LinearLayout frgOfflineModeSellingTicketViewTripGallery;

  @NonNull
  public final HorizontalScrollView frgOfflineModeSellingTicketViewTripScroll;

  /**
   * Arguments are stored in the same order they are declared. There is no null check beyond the
   * annotations, so a caller passing null here only fails later, on use.
   */
  public FragmentOfflineModeSellingTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frgOfflineModeSellingTicketViewCttLumutTripGallery,
      @NonNull ScrollView frgOfflineModeSellingTicketViewCttLumutTripScroll,
      @NonNull TextInputLayout frgOfflineModeSellingTicketViewDepartDateText,
      @NonNull TextInputLayout frgOfflineModeSellingTicketViewDestinationLocation,
      @NonNull TextInputLayout frgOfflineModeSellingTicketViewOriginLocation,
      @NonNull AppCompatButton frgOfflineModeSellingTicketViewSearchBtn,
      @NonNull AppCompatTextView frgOfflineModeSellingTicketViewTopTextInfo,
      @NonNull LinearLayout frgOfflineModeSellingTicketViewTripGallery,
      @NonNull HorizontalScrollView frgOfflineModeSellingTicketViewTripScroll) {
    this.frgOfflineModeSellingTicketViewCttLumutTripGallery = frgOfflineModeSellingTicketViewCttLumutTripGallery;
    this.frgOfflineModeSellingTicketViewCttLumutTripScroll = frgOfflineModeSellingTicketViewCttLumutTripScroll;
    this.frgOfflineModeSellingTicketViewDepartDateText = frgOfflineModeSellingTicketViewDepartDateText;
    this.frgOfflineModeSellingTicketViewDestinationLocation = frgOfflineModeSellingTicketViewDestinationLocation;
    this.frgOfflineModeSellingTicketViewOriginLocation = frgOfflineModeSellingTicketViewOriginLocation;
    this.frgOfflineModeSellingTicketViewSearchBtn = frgOfflineModeSellingTicketViewSearchBtn;
    this.frgOfflineModeSellingTicketViewTopTextInfo = frgOfflineModeSellingTicketViewTopTextInfo;
    this.frgOfflineModeSellingTicketViewTripGallery = frgOfflineModeSellingTicketViewTripGallery;
    this.frgOfflineModeSellingTicketViewTripScroll = frgOfflineModeSellingTicketViewTripScroll;
  }

}
