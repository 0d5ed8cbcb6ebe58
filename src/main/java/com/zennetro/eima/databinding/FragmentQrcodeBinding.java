/*
 * Wraps the QR code layout as fourteen typed child references plus a private NestedScrollView
 * root. inflate builds the view tree detached and hands it to bind. bind resolves the fourteen ids
 * in field declaration order and throws, naming the first one missing. A returned binding
 * therefore has every field non-null and of its declared type.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

/**
 * Holds typed references to the QR code screen, including the offline-mode switch and the download
 * and submit rows. The root is a NestedScrollView.
 */
public final class FragmentQrcodeBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton viewCheckIn;

  /**
   * The DP fields are LinearLayout containers, distinct from the viewCheckIn and viewSearchTicket
   * buttons that have similar names.
   */
  @NonNull
  public final LinearLayout viewDPCheckIn;

  @NonNull
  public final LinearLayout viewDPSearchTicket;

  /**
   * The download and submit rows are LinearLayouts, each declared beside a TextView field for its
   * time, viewDownloadTime and viewSubmitTime.
   */
  @NonNull
  public final LinearLayout viewDownloadData;

  @NonNull
  public final TextView viewDownloadTime;

  @NonNull
  public final LinearLayout viewOfflineCheckIn;

  /**
   * This is android.widget.Switch, not an AppCompat or Material switch; listeners use
   * CompoundButton.OnCheckedChangeListener.
   */
  @NonNull
  public final Switch viewOfflineMode;

  /**
   * The three TextInputLayout fields are wrappers; the text lives in each one's getEditText, which
   * returns null if the layout holds no EditText.
   */
  @NonNull
  public final TextInputLayout viewScheduleCompanyText;

  @NonNull
  public final AppCompatButton viewSearchTicket;

  @NonNull
  public final LinearLayout viewSubCompanyGroup;

  @NonNull
  public final TextInputLayout viewSubCompanyText;

  @NonNull
  public final LinearLayout viewSubmitData;

  @NonNull
  public final TextView viewSubmitTime;

  @NonNull
  public final TextInputLayout viewTripNumberText;

  /**
   * Parameters follow field declaration order and bind's lookup order. Several share a type (six
   * LinearLayouts, three TextInputLayouts), so swapped arguments compile and cross the fields
   * silently.
   */
  public FragmentQrcodeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton viewCheckIn, @NonNull LinearLayout viewDPCheckIn,
      @NonNull LinearLayout viewDPSearchTicket, @NonNull LinearLayout viewDownloadData,
      @NonNull TextView viewDownloadTime, @NonNull LinearLayout viewOfflineCheckIn,
      @NonNull Switch viewOfflineMode, @NonNull TextInputLayout viewScheduleCompanyText,
      @NonNull AppCompatButton viewSearchTicket, @NonNull LinearLayout viewSubCompanyGroup,
      @NonNull TextInputLayout viewSubCompanyText, @NonNull LinearLayout viewSubmitData,
      @NonNull TextView viewSubmitTime, @NonNull TextInputLayout viewTripNumberText) {
    this.rootView = rootView;
    this.viewCheckIn = viewCheckIn;
    this.viewDPCheckIn = viewDPCheckIn;
    this.viewDPSearchTicket = viewDPSearchTicket;
    this.viewDownloadData = viewDownloadData;
    this.viewDownloadTime = viewDownloadTime;
    this.viewOfflineCheckIn = viewOfflineCheckIn;
    this.viewOfflineMode = viewOfflineMode;
    this.viewScheduleCompanyText = viewScheduleCompanyText;
    this.viewSearchTicket = viewSearchTicket;
    this.viewSubCompanyGroup = viewSubCompanyGroup;
    this.viewSubCompanyText = viewSubCompanyText;
    this.viewSubmitData = viewSubmitData;
    this.viewSubmitTime = viewSubmitTime;
    this.viewTripNumberText = viewTripNumberText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no LayoutParams built by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the layout root; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // The first null among the fourteen lookups exits this block to the throw, leaving id at the
    // failing resource. For example, with viewOfflineMode and viewTripNumberText both absent, the
    // six lookups before viewOfflineMode succeed and the message names viewOfflineMode.
    missingId: {
      id = R.id.viewCheckIn;
      AppCompatButton viewCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckIn == null) {
        break missingId;
      }
      id = R.id.viewDPCheckIn;
      LinearLayout viewDPCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (viewDPCheckIn == null) {
        break missingId;
      }
      id = R.id.viewDPSearchTicket;
      LinearLayout viewDPSearchTicket = ViewBindings.findChildViewById(rootView, id);
      if (viewDPSearchTicket == null) {
        break missingId;
      }
      id = R.id.viewDownloadData;
      LinearLayout viewDownloadData = ViewBindings.findChildViewById(rootView, id);
      if (viewDownloadData == null) {
        break missingId;
      }
      id = R.id.viewDownloadTime;
      TextView viewDownloadTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDownloadTime == null) {
        break missingId;
      }
      id = R.id.viewOfflineCheckIn;
      LinearLayout viewOfflineCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (viewOfflineCheckIn == null) {
        break missingId;
      }
      id = R.id.viewOfflineMode;
      // Assigned as android.widget.Switch, so if the layout declares a switch class that does not
      // extend it, such as SwitchCompat, this assignment throws ClassCastException.
      Switch viewOfflineMode = ViewBindings.findChildViewById(rootView, id);
      if (viewOfflineMode == null) {
        break missingId;
      }
      id = R.id.viewScheduleCompanyText;
      TextInputLayout viewScheduleCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (viewScheduleCompanyText == null) {
        break missingId;
      }
      id = R.id.viewSearchTicket;
      AppCompatButton viewSearchTicket = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchTicket == null) {
        break missingId;
      }
      id = R.id.viewSubCompanyGroup;
      LinearLayout viewSubCompanyGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewSubCompanyGroup == null) {
        break missingId;
      }
      id = R.id.viewSubCompanyText;
      TextInputLayout viewSubCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (viewSubCompanyText == null) {
        break missingId;
      }
      id = R.id.viewSubmitData;
      LinearLayout viewSubmitData = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitData == null) {
        break missingId;
      }
      id = R.id.viewSubmitTime;
      TextView viewSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitTime == null) {
        break missingId;
      }
      id = R.id.viewTripNumberText;
      TextInputLayout viewTripNumberText = ViewBindings.findChildViewById(rootView, id);
      if (viewTripNumberText == null) {
        break missingId;
      }
      // The NestedScrollView cast runs only after all fourteen children exist.
      return new FragmentQrcodeBinding((NestedScrollView) rootView, viewCheckIn, viewDPCheckIn,
          viewDPSearchTicket, viewDownloadData, viewDownloadTime, viewOfflineCheckIn,
          viewOfflineMode, viewScheduleCompanyText, viewSearchTicket, viewSubCompanyGroup,
          viewSubCompanyText, viewSubmitData, viewSubmitTime, viewTripNumberText);
    }
    // getResourceName turns the int id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
