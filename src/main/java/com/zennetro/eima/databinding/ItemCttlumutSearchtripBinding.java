/*
 * Binds the item_cttlumut_searchtrip row under a LinearLayout root. bind finds three
 * AppCompatTextViews in order and throws a NullPointerException naming the first absent ID;
 * otherwise it returns a binding whose final fields point at those views. Both inflate overloads
 * end in bind.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds one search-trip row's date, time and coach number labels.
 */
public final class ItemCttlumutSearchtripBinding implements ViewBinding {
  /**
   * Public, so it is readable directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;


  @NonNull
  public final AppCompatTextView viewDepartDate;

  @NonNull
  public final AppCompatTextView viewDepartTime;

  @NonNull
  public final AppCompatTextView viewPhysicalCoachNumber;

  /**
   * Assigns the arguments in the order bind passes them.
   */
  public ItemCttlumutSearchtripBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView viewDepartDate, @NonNull AppCompatTextView viewDepartTime,
      @NonNull AppCompatTextView viewPhysicalCoachNumber) {
    this.rootView = rootView;
    this.viewDepartDate = viewDepartDate;
    this.viewDepartTime = viewDepartTime;
    this.viewPhysicalCoachNumber = viewPhysicalCoachNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCttlumutSearchtripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached keeps the new row as the tree bind searches; attachToParent true with a
   * null parent throws when addView is called.
   */
  @NonNull
  public static ItemCttlumutSearchtripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cttlumut_searchtrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the date, time and coach-number views in that order. Example: if only viewDepartTime is
   * missing, the date view is found, id becomes R.id.viewDepartTime, and the break leads to the
   * throw naming it.
   */
  @NonNull
  public static ItemCttlumutSearchtripBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw can name the failed lookup.
    int id;
    missingId: {
      id = R.id.viewDepartDate;
      AppCompatTextView viewDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDepartDate == null) {
        break missingId;
      }

      id = R.id.viewDepartTime;
      AppCompatTextView viewDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDepartTime == null) {
        break missingId;
      }

      id = R.id.viewPhysicalCoachNumber;
      AppCompatTextView viewPhysicalCoachNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewPhysicalCoachNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the top view is not a LinearLayout.
      return new ItemCttlumutSearchtripBinding((LinearLayout) rootView, viewDepartDate,
          viewDepartTime, viewPhysicalCoachNumber);
    }
    // Reached only after a break.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
