/*
 * Binds the parcel check-in layout: a mode title, a receipt number edit field and two buttons,
 * viewCariBtn and viewScanQrCodeBtn. inflate creates the tree detached and calls bind, which finds
 * the four children in order. On the first missing child it throws a NullPointerException naming
 * it, so a returned binding never has a null field.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds typed references to the parcel check-in screen. Its root is a ConstraintLayout.
 */
public final class FragmentParcelcheckinBinding implements ViewBinding {
  /**
   * Private; reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton viewCariBtn;

  @NonNull
  public final TextView viewModeTitle;

  /**
   * An AppCompatEditText itself, not a TextInputLayout wrapper, so its text is read straight from
   * this field.
   */
  @NonNull
  public final AppCompatEditText viewReceiptNumber;

  @NonNull
  public final AppCompatButton viewScanQrCodeBtn;

  public FragmentParcelcheckinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewCariBtn, @NonNull TextView viewModeTitle,
      @NonNull AppCompatEditText viewReceiptNumber, @NonNull AppCompatButton viewScanQrCodeBtn) {
    this.rootView = rootView;
    this.viewCariBtn = viewCariBtn;
    this.viewModeTitle = viewModeTitle;
    this.viewReceiptNumber = viewReceiptNumber;
    this.viewScanQrCodeBtn = viewScanQrCodeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParcelcheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParcelcheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root; addView then attaches it when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_parcelcheckin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParcelcheckinBinding bind(@NonNull View rootView) {
    int id;
    // The check order is viewCariBtn, viewModeTitle, viewReceiptNumber, viewScanQrCodeBtn; when
    // several are missing, the earliest in this order is the one reported.
    missingId: {
      id = R.id.viewCariBtn;
      AppCompatButton viewCariBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewCariBtn == null) {
        break missingId;
      }
      id = R.id.viewModeTitle;
      TextView viewModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewModeTitle == null) {
        break missingId;
      }
      id = R.id.viewReceiptNumber;
      AppCompatEditText viewReceiptNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewReceiptNumber == null) {
        break missingId;
      }
      id = R.id.viewScanQrCodeBtn;
      AppCompatButton viewScanQrCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewScanQrCodeBtn == null) {
        break missingId;
      }
      // The ConstraintLayout cast runs only after all four children are found.
      return new FragmentParcelcheckinBinding((ConstraintLayout) rootView, viewCariBtn,
          viewModeTitle, viewReceiptNumber, viewScanQrCodeBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
