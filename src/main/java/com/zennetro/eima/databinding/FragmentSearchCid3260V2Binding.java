/*
 * Binds the fragment_search_cid3260_v2 layout to six children of a ConstraintLayout root: two
 * TextViews, two TextInputLayouts, a RecyclerView and a SwipeRefreshLayout. bind looks up each by
 * id in constructor order and stops with a named NullPointerException at the first absent one;
 * otherwise it casts the root and builds the binding. inflate creates the tree detached and defers
 * to bind.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zennetro.eima.R;

/**
 * Holds the express ticketing screen: agent and date texts, the departure place and schedule
 * pickers, and the destination list inside a swipe-to-refresh container.
 */
public final class FragmentSearchCid3260V2Binding implements ViewBinding {
  /**
   * Public field; getRoot returns the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * viewAgentBusCrew and viewDate are both plain TextViews, so they are told apart only by
   * parameter position.
   */
  @NonNull
  public final TextView viewAgentBusCrew;

  /**
   * viewCoachScheduleList and viewDepartLocationList share TextInputLayout, so the same position
   * rule applies to them.
   */
  @NonNull
  public final TextInputLayout viewCoachScheduleList;

  @NonNull
  public final TextView viewDate;

  @NonNull
  public final TextInputLayout viewDepartLocationList;

  /**
   * The RecyclerView and the SwipeRefreshLayout are separate fields found by separate ids; bind
   * does not check how they are placed relative to each other.
   */
  @NonNull
  public final RecyclerView viewDestinationList;

  @NonNull
  public final SwipeRefreshLayout viewSwipeRefresh;

  public FragmentSearchCid3260V2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewAgentBusCrew, @NonNull TextInputLayout viewCoachScheduleList,
      @NonNull TextView viewDate, @NonNull TextInputLayout viewDepartLocationList,
      @NonNull RecyclerView viewDestinationList, @NonNull SwipeRefreshLayout viewSwipeRefresh) {
    // Assigns in parameter order; bind is what keeps these values non-null.
    this.rootView = rootView;
    this.viewAgentBusCrew = viewAgentBusCrew;
    this.viewCoachScheduleList = viewCoachScheduleList;
    this.viewDate = viewDate;
    this.viewDepartLocationList = viewDepartLocationList;
    this.viewDestinationList = viewDestinationList;
    this.viewSwipeRefresh = viewSwipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCid3260V2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCid3260V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate is detached, so the returned view is the layout root, which bind later casts.
    View root = inflater.inflate(R.layout.fragment_search_cid3260_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCid3260V2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, with viewDate absent, viewAgentBusCrew and viewCoachScheduleList pass, and
      // then the break leaves id as R.id.viewDate.
      id = R.id.viewAgentBusCrew;
      TextView viewAgentBusCrew = ViewBindings.findChildViewById(rootView, id);
      if (viewAgentBusCrew == null) {
        break missingId;
      }
      id = R.id.viewCoachScheduleList;
      TextInputLayout viewCoachScheduleList = ViewBindings.findChildViewById(rootView, id);
      if (viewCoachScheduleList == null) {
        break missingId;
      }
      id = R.id.viewDate;
      TextView viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }
      id = R.id.viewDepartLocationList;
      TextInputLayout viewDepartLocationList = ViewBindings.findChildViewById(rootView, id);
      if (viewDepartLocationList == null) {
        break missingId;
      }
      id = R.id.viewDestinationList;
      RecyclerView viewDestinationList = ViewBindings.findChildViewById(rootView, id);
      if (viewDestinationList == null) {
        break missingId;
      }
      id = R.id.viewSwipeRefresh;
      SwipeRefreshLayout viewSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewSwipeRefresh == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout.
      return new FragmentSearchCid3260V2Binding((ConstraintLayout) rootView, viewAgentBusCrew,
          viewCoachScheduleList, viewDate, viewDepartLocationList, viewDestinationList,
          viewSwipeRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
