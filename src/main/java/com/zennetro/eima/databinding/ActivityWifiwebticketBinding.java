package com.zennetro.eima.databinding;

import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps the print button and the ticket web view; the rootView argument is dropped.
 */
public final class ActivityWifiwebticketBinding {
  @NonNull
  public final Button viewPrintBtn;

  @NonNull
  public final WebView viewTicketWeb;

  public ActivityWifiwebticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button viewPrintBtn, @NonNull WebView viewTicketWeb) {
    this.viewPrintBtn = viewPrintBtn;
    this.viewTicketWeb = viewTicketWeb;
  }
}
