/*
 * Wraps the restaurant scan sub-layout as fifteen typed child references under a private
 * ConstraintLayout root. The inflate overloads build the tree detached and pass it to bind. bind
 * resolves the fifteen ids in field declaration order and throws on the first miss, naming it. The
 * auto and manual modes each have a container and a scan button, and the manual side has its own
 * input fields. The result status, ticket code, ticket info and selected meal views sit in
 * separate fields.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

/**
 * Holds typed references to the restaurant scan sub-screen: the auto and manual scan containers,
 * the manual input fields and the result views. The root is a ConstraintLayout.
 */
public final class FragmentQrcodeRestaurantSubBinding implements ViewBinding {
  /**
   * Private; getRoot is the only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * viewCoachSchedule, viewManualPickupLocation and viewReason are TextInputLayout wrappers, so
   * their text comes through getEditText, which returns null if no EditText is inside.
   */
  @NonNull
  public final TextInputLayout viewCoachSchedule;

  /**
   * Six ConstraintLayout fields hold nested containers, and names such as viewManualInputCont and
   * viewManualScanQrCont differ by only a word; since they share a type, a mix-up still compiles.
   */
  @NonNull
  public final ConstraintLayout viewManualInputCont;

  @NonNull
  public final TextInputLayout viewManualPickupLocation;

  @NonNull
  public final ConstraintLayout viewManualScanQrCont;

  @NonNull
  public final TextView viewMethodTitle;

  @NonNull
  public final TextInputLayout viewReason;

  @NonNull
  public final TextView viewResultStatus;

  @NonNull
  public final TextView viewResultTicketCode;

  @NonNull
  public final ConstraintLayout viewScanDetail;

  /**
   * viewScanModeAutoCont and viewScanModeManualCont are the two mode containers, and
   * viewScanQrCodeAuto and viewScanQrCodeManual are the AppCompatButton fields for the same two
   * modes.
   */
  @NonNull
  public final ConstraintLayout viewScanModeAutoCont;

  @NonNull
  public final ConstraintLayout viewScanModeManualCont;

  @NonNull
  public final AppCompatButton viewScanQrCodeAuto;

  @NonNull
  public final AppCompatButton viewScanQrCodeManual;

  @NonNull
  public final TextView viewSelectedMeal;

  @NonNull
  public final ConstraintLayout viewTicketInfo;

  /**
   * Parameters follow field declaration order and bind's lookup order. With six ConstraintLayouts,
   * four TextViews and three TextInputLayouts, swapped arguments compile and silently cross
   * fields, so bind is the path that keeps them aligned.
   */
  public FragmentQrcodeRestaurantSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout viewCoachSchedule,
      @NonNull ConstraintLayout viewManualInputCont,
      @NonNull TextInputLayout viewManualPickupLocation,
      @NonNull ConstraintLayout viewManualScanQrCont, @NonNull TextView viewMethodTitle,
      @NonNull TextInputLayout viewReason, @NonNull TextView viewResultStatus,
      @NonNull TextView viewResultTicketCode, @NonNull ConstraintLayout viewScanDetail,
      @NonNull ConstraintLayout viewScanModeAutoCont,
      @NonNull ConstraintLayout viewScanModeManualCont,
      @NonNull AppCompatButton viewScanQrCodeAuto, @NonNull AppCompatButton viewScanQrCodeManual,
      @NonNull TextView viewSelectedMeal, @NonNull ConstraintLayout viewTicketInfo) {
    this.rootView = rootView;
    this.viewCoachSchedule = viewCoachSchedule;
    this.viewManualInputCont = viewManualInputCont;
    this.viewManualPickupLocation = viewManualPickupLocation;
    this.viewManualScanQrCont = viewManualScanQrCont;
    this.viewMethodTitle = viewMethodTitle;
    this.viewReason = viewReason;
    this.viewResultStatus = viewResultStatus;
    this.viewResultTicketCode = viewResultTicketCode;
    this.viewScanDetail = viewScanDetail;
    this.viewScanModeAutoCont = viewScanModeAutoCont;
    this.viewScanModeManualCont = viewScanModeManualCont;
    this.viewScanQrCodeAuto = viewScanQrCodeAuto;
    this.viewScanQrCodeManual = viewScanQrCodeManual;
    this.viewSelectedMeal = viewSelectedMeal;
    this.viewTicketInfo = viewTicketInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeRestaurantSubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root receives no LayoutParams built by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeRestaurantSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the layout root that bind expects; attaching
    // through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qrcode_restaurant_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeRestaurantSubBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fifteen lookups can exit this block, and id is updated before every lookup, so
    // the throw names the one that failed. For example, if viewReason, the sixth id, is missing,
    // five lookups succeed and the message names viewReason even if later views are also missing.
    missingId: {
      id = R.id.viewCoachSchedule;
      TextInputLayout viewCoachSchedule = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachSchedule == null) {
        break missingId;
      }
      id = R.id.viewManualInputCont;
      ConstraintLayout viewManualInputCont = ViewBindings.findChildViewById(rootView, id);
      if (viewManualInputCont == null) {
        break missingId;
      }
      id = R.id.viewManualPickupLocation;
      TextInputLayout viewManualPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewManualPickupLocation == null) {
        break missingId;
      }
      id = R.id.viewManualScanQrCont;
      ConstraintLayout viewManualScanQrCont = ViewBindings.findChildViewById(rootView, id);
      if (viewManualScanQrCont == null) {
        break missingId;
      }
      id = R.id.viewMethodTitle;
      TextView viewMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewMethodTitle == null) {
        break missingId;
      }
      id = R.id.viewReason;
      TextInputLayout viewReason = ViewBindings.findChildViewById(rootView, id);
      if (viewReason == null) {
        break missingId;
      }
      id = R.id.viewResultStatus;
      TextView viewResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewResultStatus == null) {
        break missingId;
      }
      id = R.id.viewResultTicketCode;
      TextView viewResultTicketCode = ViewBindings.findChildViewById(rootView, id);
      if (viewResultTicketCode == null) {
        break missingId;
      }
      id = R.id.viewScanDetail;
      ConstraintLayout viewScanDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewScanDetail == null) {
        break missingId;
      }
      id = R.id.viewScanModeAutoCont;
      ConstraintLayout viewScanModeAutoCont = ViewBindings.findChildViewById(rootView, id);
      if (viewScanModeAutoCont == null) {
        break missingId;
      }
      id = R.id.viewScanModeManualCont;
      ConstraintLayout viewScanModeManualCont = ViewBindings.findChildViewById(rootView, id);
      if (viewScanModeManualCont == null) {
        break missingId;
      }
      id = R.id.viewScanQrCodeAuto;
      // The auto and manual buttons are looked up separately and both are required, so any layout
      // bound here must contain both, even one that shows only one mode.
      AppCompatButton viewScanQrCodeAuto = ViewBindings.findChildViewById(rootView, id);
      if (viewScanQrCodeAuto == null) {
        break missingId;
      }
      id = R.id.viewScanQrCodeManual;
      AppCompatButton viewScanQrCodeManual = ViewBindings.findChildViewById(rootView, id);
      if (viewScanQrCodeManual == null) {
        break missingId;
      }
      id = R.id.viewSelectedMeal;
      TextView viewSelectedMeal = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedMeal == null) {
        break missingId;
      }
      id = R.id.viewTicketInfo;
      ConstraintLayout viewTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketInfo == null) {
        break missingId;
      }
      // The ConstraintLayout cast runs only once all fifteen children are found, so a wrong root
      // type shows up here as ClassCastException.
      return new FragmentQrcodeRestaurantSubBinding((ConstraintLayout) rootView, viewCoachSchedule,
          viewManualInputCont, viewManualPickupLocation, viewManualScanQrCont, viewMethodTitle,
          viewReason, viewResultStatus, viewResultTicketCode, viewScanDetail, viewScanModeAutoCont,
          viewScanModeManualCont, viewScanQrCodeAuto, viewScanQrCodeManual, viewSelectedMeal,
          viewTicketInfo);
    }
    // getResourceName makes the message carry the id's name, for example package:id/viewReason,
    // rather than its integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
