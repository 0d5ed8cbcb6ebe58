/*
 * Binds the item_check_in_ticket row. bind requires a checkbox, a table and a container view under
 * a ConstraintLayout root, and the resulting binding holds the checkbox, the table and a
 * ConstraintLayout reference. An extra two-argument inflate passes a parent for layout params and
 * never attaches to it.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class ItemCheckInTicketBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox viewCheckbox;

  @NonNull
  public final ConstraintLayout viewItemContainer;

  @NonNull
  public final TableLayout viewTableLayout;

  public ItemCheckInTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox viewCheckbox,
      @NonNull ConstraintLayout viewItemContainer,
      @NonNull TableLayout viewTableLayout) {
    this.rootView = rootView;
    this.viewCheckbox = viewCheckbox;
    this.viewItemContainer = viewItemContainer;
    this.viewTableLayout = viewTableLayout;
  }

  /**
   * Same as the three-argument form with attachToParent false: parent only supplies layout params,
   * and the row is not added to it.
   */
  @NonNull
  public static ItemCheckInTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckInTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check_in_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses nested ifs instead of a labeled block but keeps the same rule: id is updated before each
   * lookup, so the exception names the first view that was not found.
   */
  @NonNull
  public static ItemCheckInTicketBinding bind(@NonNull View root) {
    // id of the view being looked up, reported if it is missing
    int id = R.id.viewCheckbox;
    AppCompatCheckBox viewCheckboxView = ViewBindings.findChildViewById(root, R.id.viewCheckbox);
    if (viewCheckboxView != null) {
      // The root is cast as soon as the checkbox is found, so a root that is not a
      // ConstraintLayout fails with ClassCastException before the remaining lookups run.
      ConstraintLayout rootView = (ConstraintLayout) root;
      id = R.id.viewTableLayout;
      TableLayout viewTableLayout = ViewBindings.findChildViewById(root, R.id.viewTableLayout);
      if (viewTableLayout != null) {
        // viewTableLayoutCont must exist for bind to succeed, but only its presence is checked;
        // the found view is not kept in the binding.
        id = R.id.viewTableLayoutCont;
        ConstraintLayout viewTableLayoutCont = ViewBindings.findChildViewById(root, R.id.viewTableLayoutCont);
        if (viewTableLayoutCont != null) {
          // The root layout is passed for both the rootView and viewItemContainer parameters.
          return new ItemCheckInTicketBinding(rootView, viewCheckboxView, rootView, viewTableLayout);
        }
      }
    }
    // Reached when any of the three lookups returns null; id holds that lookup's ID.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
