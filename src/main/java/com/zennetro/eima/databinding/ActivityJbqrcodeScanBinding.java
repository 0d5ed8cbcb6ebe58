/*
 * Inflates or attaches to the QR scan layout and looks up its views by ID, keeping typed
 * references so callers avoid findViewById. inflate builds the view tree and hands it to bind,
 * which checks each required ID in turn and throws, naming the first one absent.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Binding for the QR scan screen. Only the scanner and the first detail text are exposed, yet
 * bind also requires the detail container and the title.
 */
public final class ActivityJbqrcodeScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView viewBarcodeScanner;

  @NonNull
  public final AppCompatTextView viewScanDetailText1;

  /**
   * Stores views that bind has already found; calling it directly skips the presence checks, so
   * the arguments must be the matching non-null views.
   */
  public ActivityJbqrcodeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView viewBarcodeScanner,
      @NonNull AppCompatTextView viewScanDetailText1) {
    this.rootView = rootView;
    this.viewBarcodeScanner = viewBarcodeScanner;
    this.viewScanDetailText1 = viewScanDetailText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJbqrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJbqrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that inflate returns the layout's own root,
    // which bind needs; the view is then added by hand, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_jbqrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJbqrcodeScanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this labelled block, id names
    // the view that was not found.
    missingId: {
      id = R.id.viewBarcodeScanner;
      DecoratedBarcodeView viewBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBarcodeScanner == null) {
        break missingId;
      }

      id = R.id.viewScanDetail;
      ConstraintLayout viewScanDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewScanDetail == null) {
        break missingId;
      }

      id = R.id.viewScanDetailText1;
      AppCompatTextView viewScanDetailText1 = ViewBindings.findChildViewById(rootView, id);
      if (viewScanDetailText1 == null) {
        break missingId;
      }

      id = R.id.viewScanTitle;
      AppCompatTextView viewScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewScanTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityJbqrcodeScanBinding((ConstraintLayout) rootView, viewBarcodeScanner,
          viewScanDetailText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
