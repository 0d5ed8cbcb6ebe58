/*
 * Inflates activity_continuous_capture and exposes its root, the stack switch and the barcode
 * scanner view as fields.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zennetro.eima.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityContinuousCaptureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CompoundButton stack;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  /**
   * Private, so instances come only from inflate.
   */
  private ActivityContinuousCaptureBinding(@NonNull LinearLayout rootView, @NonNull CompoundButton stack,
      @NonNull DecoratedBarcodeView barcodeScanner) {
    this.rootView = rootView;
    this.stack = stack;
    this.barcodeScanner = barcodeScanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuousCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the activity attaches the root through setContentView.
    View root = inflater.inflate(R.layout.activity_continuous_capture, null, false);
    // The root is cast to LinearLayout, so a different root type in the layout throws
    // ClassCastException.
    return new ActivityContinuousCaptureBinding((LinearLayout) root, root.findViewById(R.id.stack),
        root.findViewById(R.id.barcodeScanner));
  }
}
