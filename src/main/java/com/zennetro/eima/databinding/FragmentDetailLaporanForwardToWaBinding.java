/*
 * Binds R.layout.fragment_detail_laporan_forward_to_wa, keeping one LinearLayout container found
 * below the ScrollView root. bind throws a NullPointerException naming that ID if the container is
 * absent.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * Holds only the report body container and the ScrollView root.
 */
public final class FragmentDetailLaporanForwardToWaBinding implements ViewBinding {
  /**
   * Private; reached through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The class stores only a reference; any children placed in this container are added elsewhere.
   */
  @NonNull
  public final LinearLayout frgDetailLaporanForwardToWAViewReportBody;

  /**
   * Stores both references without checking them.
   */
  public FragmentDetailLaporanForwardToWaBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout frgDetailLaporanForwardToWAViewReportBody) {
    this.rootView = rootView;
    this.frgDetailLaporanForwardToWAViewReportBody = frgDetailLaporanForwardToWAViewReportBody;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailLaporanForwardToWaBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is inflated with no parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailLaporanForwardToWaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_laporan_forward_to_wa, parent, false);
    // Precondition: parent is non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailLaporanForwardToWaBinding bind(@NonNull View rootView) {
    // Only one lookup, so the exception can only name the container's ID.
    int id;
    missingId: {
      id = R.id.frgDetailLaporanForwardToWAViewReportBody;
      LinearLayout frgDetailLaporanForwardToWAViewReportBody = ViewBindings.findChildViewById(rootView,
          id);
      if (frgDetailLaporanForwardToWAViewReportBody == null) {
        break missingId;
      }
      // The root cast fails if the layout's top element is not a ScrollView.
      return new FragmentDetailLaporanForwardToWaBinding((ScrollView) rootView,
          frgDetailLaporanForwardToWAViewReportBody);
    }
    // Reached only when the container lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
