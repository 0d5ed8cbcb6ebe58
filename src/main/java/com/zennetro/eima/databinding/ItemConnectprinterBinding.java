/*
 * Creates or wraps the printer row. inflate always inflates unattached, adds the row to parent
 * itself when asked, and then hands the root to bind, which checks the button and then the spinner
 * and throws naming the first missing ID.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds the printer row: the bonded-device spinner and the connect button.
 */
public final class ItemConnectprinterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton viewConnectBt;

  @NonNull
  public final AppCompatSpinner viewSelectDevice;

  public ItemConnectprinterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton viewConnectBt, @NonNull AppCompatSpinner viewSelectDevice) {
    this.rootView = rootView;
    this.viewConnectBt = viewConnectBt;
    this.viewSelectDevice = viewSelectDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectprinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the row's own root, which bind needs, while
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_connectprinter, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectprinterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the throw below names the view that was not found.
    missingId: {
      id = R.id.viewConnectBt;
      AppCompatButton viewConnectBt = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectBt == null) {
        break missingId;
      }

      id = R.id.viewSelectDevice;
      AppCompatSpinner viewSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectDevice == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new ItemConnectprinterBinding((LinearLayout) rootView, viewConnectBt,
          viewSelectDevice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
