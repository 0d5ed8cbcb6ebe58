/*
 * Binds the item_jembatan_trip row under a LinearLayout root. bind finds four AppCompatTextViews
 * in order and throws a NullPointerException naming the first one absent; otherwise it returns a
 * binding holding them together with the root.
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
 * Holds one trip row's coach name, coach number, departure date and departure time.
 */
public final class ItemJembatanTripBinding implements ViewBinding {
  /**
   * Public, so it is readable directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;


  @NonNull
  public final AppCompatTextView viewCoachName;

  @NonNull
  public final AppCompatTextView viewCoachNumber;

  @NonNull
  public final AppCompatTextView viewDepartDate;

  @NonNull
  public final AppCompatTextView viewDepartTime;

  /**
   * Assigns the arguments in the order bind passes them; the non-null annotations are not checked
   * here.
   */
  public ItemJembatanTripBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView viewCoachName, @NonNull AppCompatTextView viewCoachNumber,
      @NonNull AppCompatTextView viewDepartDate, @NonNull AppCompatTextView viewDepartTime) {
    this.rootView = rootView;
    this.viewCoachName = viewCoachName;
    this.viewCoachNumber = viewCoachNumber;
    this.viewDepartDate = viewDepartDate;
    this.viewDepartTime = viewDepartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJembatanTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the row to parent only when asked; that path needs a non-null
   * parent.
   */
  @NonNull
  public static ItemJembatanTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jembatan_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks name, number, date and time in that order. Example: if viewDepartDate is missing, the
   * two coach views are found, id becomes R.id.viewDepartDate, and that name is reported.
   */
  @NonNull
  public static ItemJembatanTripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewCoachName;
      AppCompatTextView viewCoachName = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachName == null) {
        break missingId;
      }

      id = R.id.viewCoachNumber;
      AppCompatTextView viewCoachNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachNumber == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException unless the top view is a LinearLayout.
      return new ItemJembatanTripBinding((LinearLayout) rootView, viewCoachName, viewCoachNumber,
          viewDepartDate, viewDepartTime);
    }
    // Runs only after a break.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
