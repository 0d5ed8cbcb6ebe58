/*
 * Binds R.layout.fragment_jembatanhomesecond: two buttons, an edit text and two text views under a
 * ConstraintLayout root. inflate always ends in bind, which resolves the five children in
 * declaration order. It constructs the binding only if all are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds the second home screen views under a ConstraintLayout root.
 */
public final class FragmentJembatanhomesecondBinding implements ViewBinding {
  /**
   * Private; reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton viewCariBtn;

  /**
   * Declared as plain TextView, so any TextView subclass under this ID is accepted;
   * viewWelcomeDate, by contrast, must be an AppCompatTextView.
   */
  @NonNull
  public final TextView viewModeTitle;

  @NonNull
  public final AppCompatEditText viewOrderNumber;

  @NonNull
  public final AppCompatButton viewScanQrCodeBtn;

  @NonNull
  public final AppCompatTextView viewWelcomeDate;

  /**
   * The parameter order mirrors the field order and the lookup order in bind.
   */
  public FragmentJembatanhomesecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewCariBtn, @NonNull TextView viewModeTitle,
      @NonNull AppCompatEditText viewOrderNumber, @NonNull AppCompatButton viewScanQrCodeBtn,
      @NonNull AppCompatTextView viewWelcomeDate) {
    this.rootView = rootView;
    this.viewCariBtn = viewCariBtn;
    this.viewModeTitle = viewModeTitle;
    this.viewOrderNumber = viewOrderNumber;
    this.viewScanQrCodeBtn = viewScanQrCodeBtn;
    this.viewWelcomeDate = viewWelcomeDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJembatanhomesecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJembatanhomesecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jembatanhomesecond, parent, false);
    // Precondition: parent is non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJembatanhomesecondBinding bind(@NonNull View rootView) {
    // Reassigned before each of the five lookups.
    int id;
    missingId: {
      id = R.id.viewCariBtn;
      AppCompatButton viewCariBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewCariBtn == null) {
        break missingId;
      }
      // The second lookup; it runs only if viewCariBtn was found.
      id = R.id.viewModeTitle;
      TextView viewModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewModeTitle == null) {
        break missingId;
      }
      // Must be an AppCompatEditText; a plain EditText under this ID fails the cast.
      id = R.id.viewOrderNumber;
      AppCompatEditText viewOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderNumber == null) {
        break missingId;
      }
      id = R.id.viewScanQrCodeBtn;
      AppCompatButton viewScanQrCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewScanQrCodeBtn == null) {
        break missingId;
      }
      id = R.id.viewWelcomeDate;
      AppCompatTextView viewWelcomeDate = ViewBindings.findChildViewById(rootView, id);
      if (viewWelcomeDate == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed. The cast requires a ConstraintLayout root.
      return new FragmentJembatanhomesecondBinding((ConstraintLayout) rootView, viewCariBtn,
          viewModeTitle, viewOrderNumber, viewScanQrCodeBtn, viewWelcomeDate);
    }
    // Example: if both the order number field and the scan button are absent, the message names
    // viewOrderNumber, because it is looked up third.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
