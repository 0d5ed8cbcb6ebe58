/*
 * Binds R.layout.fragment_jembatanhomepage: three buttons and one text view under a
 * ConstraintLayout root. bind resolves the four in declaration order and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first ID not found.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds the home page buttons and welcome date.
 */
public final class FragmentJembatanhomepageBinding implements ViewBinding {
  /**
   * Private; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton viewBoardingBtn;

  @NonNull
  public final AppCompatButton viewCheckInBtn;

  @NonNull
  public final AppCompatButton viewFindPNPButton;

  @NonNull
  public final AppCompatTextView viewWelcomeDate;

  /**
   * Three AppCompatButton parameters in a row, in the same order as bind's lookups. Reordering
   * them would still compile.
   */
  public FragmentJembatanhomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBoardingBtn, @NonNull AppCompatButton viewCheckInBtn,
      @NonNull AppCompatButton viewFindPNPButton, @NonNull AppCompatTextView viewWelcomeDate) {
    this.rootView = rootView;
    this.viewBoardingBtn = viewBoardingBtn;
    this.viewCheckInBtn = viewCheckInBtn;
    this.viewFindPNPButton = viewFindPNPButton;
    this.viewWelcomeDate = viewWelcomeDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJembatanhomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Root inflated with no parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJembatanhomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jembatanhomepage, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJembatanhomepageBinding bind(@NonNull View rootView) {
    // Set before each lookup so the thrown message names the failing view.
    int id;
    missingId: {
      id = R.id.viewBoardingBtn;
      AppCompatButton viewBoardingBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBoardingBtn == null) {
        break missingId;
      }
      id = R.id.viewCheckInBtn;
      AppCompatButton viewCheckInBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckInBtn == null) {
        break missingId;
      }
      // The third button; reached only if the first two were found.
      id = R.id.viewFindPNPButton;
      AppCompatButton viewFindPNPButton = ViewBindings.findChildViewById(rootView, id);
      if (viewFindPNPButton == null) {
        break missingId;
      }
      id = R.id.viewWelcomeDate;
      AppCompatTextView viewWelcomeDate = ViewBindings.findChildViewById(rootView, id);
      if (viewWelcomeDate == null) {
        break missingId;
      }
      // Reached only after all four lookups succeed. The cast requires a ConstraintLayout root.
      return new FragmentJembatanhomepageBinding((ConstraintLayout) rootView, viewBoardingBtn,
          viewCheckInBtn, viewFindPNPButton, viewWelcomeDate);
    }
    // If only viewWelcomeDate is absent, three lookups succeed and the fourth breaks, so the
    // message names viewWelcomeDate.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
