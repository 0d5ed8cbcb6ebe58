/*
 * Binds the report layout from R.layout.fragment_jembatan_report: three buttons, a
 * TextInputLayout, a LinearLayout and a HorizontalScrollView under a ConstraintLayout root.
 * inflate always ends in bind, which resolves the six children in a fixed order. It builds the
 * binding only if all exist, and otherwise throws naming the first missing ID.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

/**
 * Fields are final, so each binding refers to one view tree for its lifetime.
 */
public final class FragmentJembatanReportBinding implements ViewBinding {

  /**
   * Public; readable directly or through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * First lookup in bind; if it is absent, the other five are skipped.
   */
  @NonNull
  public final AppCompatButton viewBtnGenerateBoarding;

  @NonNull
  public final AppCompatButton viewBtnGenerateCheckIn;

  @NonNull
  public final TextInputLayout viewDepartDateText;

  /**
   * The third button. It is declared after the TextInputLayout and is looked up in that same
   * position.
   */
  @NonNull
  public final AppCompatButton viewSearchBtn;

  /**
   * Looked up by its own ID, independently of viewTripScroll; the binding does not check how the
   * two are nested.
   */
  @NonNull
  public final LinearLayout viewTripGallery;

  /**
   * The last lookup; its presence means every other view was found.
   */
  @NonNull
  public final HorizontalScrollView viewTripScroll;

  /**
   * Three AppCompatButton parameters are interleaved with other types. A swap between two buttons
   * in bind would still compile.
   */
  public FragmentJembatanReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBtnGenerateBoarding,
      @NonNull AppCompatButton viewBtnGenerateCheckIn,
      @NonNull TextInputLayout viewDepartDateText, @NonNull AppCompatButton viewSearchBtn,
      @NonNull LinearLayout viewTripGallery, @NonNull HorizontalScrollView viewTripScroll) {
    this.rootView = rootView;
    this.viewBtnGenerateBoarding = viewBtnGenerateBoarding;
    this.viewBtnGenerateCheckIn = viewBtnGenerateCheckIn;
    this.viewDepartDateText = viewDepartDateText;
    this.viewSearchBtn = viewSearchBtn;
    this.viewTripGallery = viewTripGallery;
    this.viewTripScroll = viewTripScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJembatanReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJembatanReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jembatan_report, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJembatanReportBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID for the exception after the block.
    int id;
    missingId: {
      id = R.id.viewBtnGenerateBoarding;
      AppCompatButton viewBtnGenerateBoarding = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnGenerateBoarding == null) {
        break missingId;
      }
      id = R.id.viewBtnGenerateCheckIn;
      AppCompatButton viewBtnGenerateCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnGenerateCheckIn == null) {
        break missingId;
      }
      id = R.id.viewDepartDateText;
      TextInputLayout viewDepartDateText = ViewBindings.findChildViewById(rootView, id);
      if (viewDepartDateText == null) {
        break missingId;
      }
      id = R.id.viewSearchBtn;
      AppCompatButton viewSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBtn == null) {
        break missingId;
      }
      // A LinearLayout is required here; a view of another type under this ID fails the cast.
      id = R.id.viewTripGallery;
      LinearLayout viewTripGallery = ViewBindings.findChildViewById(rootView, id);
      if (viewTripGallery == null) {
        break missingId;
      }
      // A HorizontalScrollView is required; another type fails with ClassCastException.
      id = R.id.viewTripScroll;
      HorizontalScrollView viewTripScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewTripScroll == null) {
        break missingId;
      }
      // Reached only after all six lookups succeed. The root must be a ConstraintLayout.
      return new FragmentJembatanReportBinding((ConstraintLayout) rootView, viewBtnGenerateBoarding,
          viewBtnGenerateCheckIn, viewDepartDateText, viewSearchBtn, viewTripGallery,
          viewTripScroll);
    }
    // Example: with both the search button and the trip scroll missing, the message names
    // viewSearchBtn, since it is looked up fourth.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
