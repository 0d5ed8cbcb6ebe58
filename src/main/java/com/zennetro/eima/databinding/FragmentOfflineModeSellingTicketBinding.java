/*
 * Wraps the offline ticket-selling layout in an object with nine typed child references. These are
 * three text input layouts for origin, destination and departure date, a search button, a top info
 * text, two LinearLayout galleries and two scroll containers. inflate creates the view tree
 * detached, optionally adds it to a parent, and hands it to bind. bind resolves the nine ids one
 * by one and returns a binding only when all of them resolve. The root stays private behind
 * getRoot, while the child fields are public and final.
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

/**
 * Holds typed references to the offline ticket-selling screen. Its root is a
 * ConstraintLayout.
 */
public final class FragmentOfflineModeSellingTicketBinding implements ViewBinding {
  /**
   * Private, unlike the public child fields, so outside code reaches the root only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a LinearLayout; because bind's lookup is typed, changing this view to another type in
   * the layout fails with ClassCastException inside bind rather than later.
   */
  @NonNull
  public final LinearLayout frgOfflineModeSellingTicketViewCttLumutTripGallery;

  /**
   * A vertical ScrollView, whereas the other trip scroll field is a HorizontalScrollView, so code
   * that scrolls either one must use the matching axis.
   */
  @NonNull
  public final ScrollView frgOfflineModeSellingTicketViewCttLumutTripScroll;

  /**
   * The three TextInputLayout fields hold the wrappers, not the edit fields; text is read through
   * getEditText on each, which returns null if the layout holds no EditText.
   */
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

  /**
   * A HorizontalScrollView, so its content scrolls sideways, unlike the CttLumutTrip scroll.
   */
  @NonNull
  public final HorizontalScrollView frgOfflineModeSellingTicketViewTripScroll;

  /**
   * Parameter order matches the field declaration order and the order in which bind checks ids,
   * which keeps the long positional call in bind aligned. Swapping two arguments of the same type,
   * such as the origin and destination layouts, would still compile and silently cross the fields.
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
    this.rootView = rootView;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineModeSellingTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container supplies LayoutParams to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineModeSellingTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so the inflater returns the layout's own root for bind; when
    // attaching is requested it happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_offline_mode_selling_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineModeSellingTicketBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in declaration order; the first null jumps past the return to the throw,
    // with id left at the failing resource. If only the search button were missing, the first five
    // lookups would succeed and the message would name frgOfflineModeSellingTicketViewSearchBtn.
    missingId: {
      id = R.id.frgOfflineModeSellingTicketViewCttLumutTripGallery;
      LinearLayout frgOfflineModeSellingTicketViewCttLumutTripGallery = ViewBindings.findChildViewById(rootView,
          id);
      if (frgOfflineModeSellingTicketViewCttLumutTripGallery == null) {
        break missingId;
      }
      id = R.id.frgOfflineModeSellingTicketViewCttLumutTripScroll;
      ScrollView frgOfflineModeSellingTicketViewCttLumutTripScroll = ViewBindings.findChildViewById(rootView,
          id);
      if (frgOfflineModeSellingTicketViewCttLumutTripScroll == null) {
        break missingId;
      }
      id = R.id.frgOfflineModeSellingTicketViewDepartDateText;
      TextInputLayout frgOfflineModeSellingTicketViewDepartDateText = ViewBindings.findChildViewById(rootView,
          id);
      if (frgOfflineModeSellingTicketViewDepartDateText == null) {
        break missingId;
      }
      id = R.id.frgOfflineModeSellingTicketViewDestinationLocation;
      TextInputLayout frgOfflineModeSellingTicketViewDestinationLocation = ViewBindings.findChildViewById(rootView,
          id);
      if (frgOfflineModeSellingTicketViewDestinationLocation == null) {
        break missingId;
      }
      id = R.id.frgOfflineModeSellingTicketViewOriginLocation;
      TextInputLayout frgOfflineModeSellingTicketViewOriginLocation = ViewBindings.findChildViewById(rootView,
          id);
      if (frgOfflineModeSellingTicketViewOriginLocation == null) {
        break missingId;
      }
      id = R.id.frgOfflineModeSellingTicketViewSearchBtn;
      AppCompatButton frgOfflineModeSellingTicketViewSearchBtn = ViewBindings.findChildViewById(rootView,
          id);
      if (frgOfflineModeSellingTicketViewSearchBtn == null) {
        break missingId;
      }
      id = R.id.frgOfflineModeSellingTicketViewTopTextInfo;
      AppCompatTextView frgOfflineModeSellingTicketViewTopTextInfo = ViewBindings.findChildViewById(rootView,
          id);
      if (frgOfflineModeSellingTicketViewTopTextInfo == null) {
        break missingId;
      }
      id = R.id.frgOfflineModeSellingTicketViewTripGallery;
      LinearLayout frgOfflineModeSellingTicketViewTripGallery = ViewBindings.findChildViewById(rootView,
          id);
      if (frgOfflineModeSellingTicketViewTripGallery == null) {
        break missingId;
      }
      id = R.id.frgOfflineModeSellingTicketViewTripScroll;
      HorizontalScrollView frgOfflineModeSellingTicketViewTripScroll = ViewBindings.findChildViewById(rootView,
          id);
      if (frgOfflineModeSellingTicketViewTripScroll == null) {
        break missingId;
      }
      // The ConstraintLayout cast comes after the child checks, so a wrong root type throws
      // ClassCastException only when every child was found.
      return new FragmentOfflineModeSellingTicketBinding((ConstraintLayout) rootView,
          frgOfflineModeSellingTicketViewCttLumutTripGallery,
          frgOfflineModeSellingTicketViewCttLumutTripScroll,
          frgOfflineModeSellingTicketViewDepartDateText,
          frgOfflineModeSellingTicketViewDestinationLocation,
          frgOfflineModeSellingTicketViewOriginLocation, frgOfflineModeSellingTicketViewSearchBtn,
          frgOfflineModeSellingTicketViewTopTextInfo, frgOfflineModeSellingTicketViewTripGallery,
          frgOfflineModeSellingTicketViewTripScroll);
    }
    // getResourceName turns the int id into its full resource name, so the message shows an id
    // name rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
