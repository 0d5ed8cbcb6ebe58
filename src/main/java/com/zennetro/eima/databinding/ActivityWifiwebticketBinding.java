/*
 * Binds the web ticket layout, resolving a print button and a ticket web view beneath a
 * ConstraintLayout root; bind checks the button first, then the web view, and throws on the first
 * one absent.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds the root, the print button and the ticket web view.
 */
public final class ActivityWifiwebticketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button viewPrintBtn;

  @NonNull
  public final WebView viewTicketWeb;

  /**
   * Keeps whatever views bind passes in; it does not look them up.
   */
  public ActivityWifiwebticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button viewPrintBtn, @NonNull WebView viewTicketWeb) {
    this.rootView = rootView;
    this.viewPrintBtn = viewPrintBtn;
    this.viewTicketWeb = viewTicketWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiwebticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiwebticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens below so the returned
    // view is the layout root, and passing true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_wifiwebticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiwebticketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the web view, so if both are missing the error names viewPrintBtn.
      id = R.id.viewPrintBtn;
      Button viewPrintBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewPrintBtn == null) {
        break missingId;
      }

      id = R.id.viewTicketWeb;
      WebView viewTicketWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketWeb == null) {
        break missingId;
      }

      return new ActivityWifiwebticketBinding((ConstraintLayout) rootView, viewPrintBtn,
          viewTicketWeb);
    }
    // id holds the ID of the failed lookup, which is turned into its resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
