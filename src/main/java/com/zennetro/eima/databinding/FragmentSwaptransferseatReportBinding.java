/*
 * Inflates the fragment_swaptransferseat_report layout and binds its single TableFixHeaders child
 * under a ConstraintLayout root; bind throws, naming the id, when that child is missing.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.zennetro.eima.R;

/**
 * Holds the report table under a ConstraintLayout root.
 */
public final class FragmentSwaptransferseatReportBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableFixHeaders viewTransferSwapSeatReport;

  public FragmentSwaptransferseatReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableFixHeaders viewTransferSwapSeatReport) {
    this.rootView = rootView;
    this.viewTransferSwapSeatReport = viewTransferSwapSeatReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwaptransferseatReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwaptransferseatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the return value is the layout root; a requested attach follows by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_swaptransferseat_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwaptransferseatReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewTransferSwapSeatReport;
      // The only required view; a view of another type under this id throws ClassCastException at
      // this assignment.
      TableFixHeaders viewTransferSwapSeatReport = ViewBindings.findChildViewById(rootView, id);
      if (viewTransferSwapSeatReport == null) {
        break missingId;
      }
      // The root cast requires bind to receive a ConstraintLayout.
      return new FragmentSwaptransferseatReportBinding((ConstraintLayout) rootView,
          viewTransferSwapSeatReport);
    }
    // Turns the id into its resource name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
