/*
 * Binds the item_group_location row. bind finds a RecyclerView and a title TextView under a
 * LinearLayout root, and the binding keeps both with the root in final fields. Nothing here
 * configures the nested list.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

public final class ItemGroupLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * No adapter or layout manager is set on this list by the binding.
   */
  @NonNull
  public final RecyclerView itemGroupLocationRcvLocation;

  @NonNull
  public final TextView itemGroupLocationTvTitle;

  public ItemGroupLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemGroupLocationRcvLocation,
      @NonNull TextView itemGroupLocationTvTitle) {
    this.rootView = rootView;
    this.itemGroupLocationRcvLocation = itemGroupLocationRcvLocation;
    this.itemGroupLocationTvTitle = itemGroupLocationTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated detached and then attached manually when requested; attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ItemGroupLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the list first and then the title. If the list is missing, the exception names
   * R.id.itemGroupLocationRcvLocation and the title lookup never runs.
   */
  @NonNull
  public static ItemGroupLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemGroupLocationRcvLocation;
      RecyclerView itemGroupLocationRcvLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupLocationRcvLocation == null) {
        break missingId;
      }

      id = R.id.itemGroupLocationTvTitle;
      TextView itemGroupLocationTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupLocationTvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the top view is a LinearLayout.
      return new ItemGroupLocationBinding((LinearLayout) rootView, itemGroupLocationRcvLocation,
          itemGroupLocationTvTitle);
    }
    // Reached only after a break.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
