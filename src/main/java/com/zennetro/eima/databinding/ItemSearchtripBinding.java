/*
 * Ties the item_searchtrip layout to typed view fields. inflate builds the tree from
 * R.layout.item_searchtrip without attaching it, adds it to a parent only when asked, and passes
 * the root to bind. bind finds each of the fourteen child views by id, in the same order as the
 * fields, and gives them to the constructor together with the root cast to LinearLayout. The first
 * id that is not found ends the search with a NullPointerException naming that id's resource, so
 * bind never returns a binding with a missing view.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds the views of one search-trip row. Every field is final and assigned once in the
 * constructor.
 */
public final class ItemSearchtripBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView fields below, so only TextView methods
   * are available on it without a cast.
   */
  @NonNull
  public final TextView tvScheduleHighlight;

  @NonNull
  public final TextView tvScheduleHighlightDouble;

  @NonNull
  public final AppCompatTextView viewDepartDate;

  @NonNull
  public final AppCompatTextView viewDepartTime;

  /**
   * Declared as a plain View, so the binding exposes no text methods for it; bind only checks that
   * a view with this id exists.
   */
  @NonNull
  public final View viewLinePlateNumber;

  @NonNull
  public final View viewLineTransferNote;

  @NonNull
  public final AppCompatTextView viewPlateNumber;

  @NonNull
  public final AppCompatTextView viewPriceBig;

  @NonNull
  public final AppCompatTextView viewPriceDisc;

  @NonNull
  public final AppCompatTextView viewPriceSmall;

  @NonNull
  public final AppCompatTextView viewRoute;

  @NonNull
  public final AppCompatTextView viewSeatAvailable;

  @NonNull
  public final AppCompatTextView viewSubCompany;

  @NonNull
  public final AppCompatTextView viewTransferNote;

  /**
   * Parameter order follows the field list; after the root the two highlight views come first and
   * several arguments share a type, so swapping positions compiles but wires the wrong view.
   */
  public ItemSearchtripBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvScheduleHighlight, @NonNull TextView tvScheduleHighlightDouble,
      @NonNull AppCompatTextView viewDepartDate, @NonNull AppCompatTextView viewDepartTime,
      @NonNull View viewLinePlateNumber, @NonNull View viewLineTransferNote,
      @NonNull AppCompatTextView viewPlateNumber, @NonNull AppCompatTextView viewPriceBig,
      @NonNull AppCompatTextView viewPriceDisc, @NonNull AppCompatTextView viewPriceSmall,
      @NonNull AppCompatTextView viewRoute, @NonNull AppCompatTextView viewSeatAvailable,
      @NonNull AppCompatTextView viewSubCompany, @NonNull AppCompatTextView viewTransferNote) {
    this.rootView = rootView;
    this.tvScheduleHighlight = tvScheduleHighlight;
    this.tvScheduleHighlightDouble = tvScheduleHighlightDouble;
    this.viewDepartDate = viewDepartDate;
    this.viewDepartTime = viewDepartTime;
    this.viewLinePlateNumber = viewLinePlateNumber;
    this.viewLineTransferNote = viewLineTransferNote;
    this.viewPlateNumber = viewPlateNumber;
    this.viewPriceBig = viewPriceBig;
    this.viewPriceDisc = viewPriceDisc;
    this.viewPriceSmall = viewPriceSmall;
    this.viewRoute = viewRoute;
    this.viewSeatAvailable = viewSeatAvailable;
    this.viewSubCompany = viewSubCompany;
    this.viewTransferNote = viewTransferNote;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, which bind got by casting the view it
   * was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build the root's layout params from, and
   * nothing is attached.
   */
  @NonNull
  public static ItemSearchtripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, because the view is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ItemSearchtripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the item's own root rather than
    // the parent, so bind receives the LinearLayout itself; the parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.item_searchtrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing id throws after the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout holding every required id; any other root type
   * fails the final cast with a ClassCastException.
   */
  @NonNull
  public static ItemSearchtripBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names exactly the view that was not found.
    int id;
    // The labeled block gives every failed lookup one exit: a break jumps to the throw below, and
    // only the path where all fourteen lookups succeed reaches the return.
    missingId: {
      id = R.id.tvScheduleHighlight;
      TextView tvScheduleHighlight = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null, so if both highlight views are missing the exception names
      // tvScheduleHighlight only.
      if (tvScheduleHighlight == null) {
        break missingId;
      }

      id = R.id.tvScheduleHighlightDouble;
      TextView tvScheduleHighlightDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleHighlightDouble == null) {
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

      id = R.id.viewLinePlateNumber;
      View viewLinePlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePlateNumber == null) {
        break missingId;
      }

      id = R.id.viewLineTransferNote;
      View viewLineTransferNote = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTransferNote == null) {
        break missingId;
      }

      id = R.id.viewPlateNumber;
      AppCompatTextView viewPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewPlateNumber == null) {
        break missingId;
      }

      id = R.id.viewPriceBig;
      AppCompatTextView viewPriceBig = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceBig == null) {
        break missingId;
      }

      id = R.id.viewPriceDisc;
      AppCompatTextView viewPriceDisc = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceDisc == null) {
        break missingId;
      }

      id = R.id.viewPriceSmall;
      AppCompatTextView viewPriceSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceSmall == null) {
        break missingId;
      }

      id = R.id.viewRoute;
      AppCompatTextView viewRoute = ViewBindings.findChildViewById(rootView, id);
      if (viewRoute == null) {
        break missingId;
      }

      id = R.id.viewSeatAvailable;
      AppCompatTextView viewSeatAvailable = ViewBindings.findChildViewById(rootView, id);
      if (viewSeatAvailable == null) {
        break missingId;
      }

      id = R.id.viewSubCompany;
      AppCompatTextView viewSubCompany = ViewBindings.findChildViewById(rootView, id);
      if (viewSubCompany == null) {
        break missingId;
      }

      id = R.id.viewTransferNote;
      AppCompatTextView viewTransferNote = ViewBindings.findChildViewById(rootView, id);
      if (viewTransferNote == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; this cast is the only check on the
      // root's type.
      return new ItemSearchtripBinding((LinearLayout) rootView, tvScheduleHighlight,
          tvScheduleHighlightDouble, viewDepartDate, viewDepartTime, viewLinePlateNumber,
          viewLineTransferNote, viewPlateNumber, viewPriceBig, viewPriceDisc, viewPriceSmall,
          viewRoute, viewSeatAvailable, viewSubCompany, viewTransferNote);
    }
    // The message ends with the name getResourceName gives the missing id, in package:type/entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
