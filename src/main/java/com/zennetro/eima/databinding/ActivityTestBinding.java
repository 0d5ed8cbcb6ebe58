package com.zennetro.eima.databinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps only the web view; the rootView argument is accepted but not stored.
 */
public final class ActivityTestBinding {
  @NonNull
  public final WebView viewTestWeb;

  public ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull WebView viewTestWeb) {
    this.viewTestWeb = viewTestWeb;
  }
}
