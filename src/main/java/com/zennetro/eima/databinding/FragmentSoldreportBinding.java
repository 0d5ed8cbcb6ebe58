/*
 * Inflates the fragment_soldreport layout and keeps typed references to its ScrollView root and
 * eight child views, so callers need no lookups of their own. Every inflate overload ends in the
 * three-argument form. That form inflates, attaches only on request, and passes the new root to
 * bind. bind looks up ten ids in a fixed order and either builds the holder or throws on the first
 * id it cannot find; two of those views are checked but not kept. No field is reassigned after
 * construction, as every field is final.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;
import com.inqbarna.tablefixheaders.TableFixHeaders;

public final class FragmentSoldreportBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout linearLayoutReportNormal;

  @NonNull
  public final LinearLayout linearLayoutReportTable;

  @NonNull
  public final TextView viewNote;

  @NonNull
  public final TextView viewPenjualanAgent;

  @NonNull
  public final TextView viewPenjualanSuperCS;

  @NonNull
  public final LinearLayout viewReportBody;

  @NonNull
  public final TableFixHeaders viewReportTable;

  @NonNull
  public final AppCompatTextView viewTitleText;

  public FragmentSoldreportBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearLayoutReportNormal,
      @NonNull LinearLayout linearLayoutReportTable, @NonNull TextView viewNote,
      @NonNull TextView viewPenjualanAgent, @NonNull TextView viewPenjualanSuperCS,
      @NonNull LinearLayout viewReportBody, @NonNull TableFixHeaders viewReportTable,
      @NonNull AppCompatTextView viewTitleText) {
    this.rootView = rootView;
    this.linearLayoutReportNormal = linearLayoutReportNormal;
    this.linearLayoutReportTable = linearLayoutReportTable;
    this.viewNote = viewNote;
    this.viewPenjualanAgent = viewPenjualanAgent;
    this.viewPenjualanSuperCS = viewPenjualanSuperCS;
    this.viewReportBody = viewReportBody;
    this.viewReportTable = viewReportTable;
    this.viewTitleText = viewTitleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoldreportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoldreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Uses parent only for layout params and never attaches, the same as the three-argument form
    // with false.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentSoldreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, so the inflater returns the layout
    // root rather than parent, which is what bind must receive; parent still supplies layout
    // params.
    View rootView = inflater.inflate(R.layout.fragment_soldreport, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentSoldreportBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break it names exactly the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.linearLayoutReportNormal;
      // findChildViewById searches the views below rootView, not rootView itself; the explicit
      // cast throws ClassCastException if this id sits on a view of another type.
      LinearLayout linearLayoutReportNormal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutReportNormal == null) {
        break missingId;
      }

      id = R.id.linearLayoutReportTable;
      LinearLayout linearLayoutReportTable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutReportTable == null) {
        break missingId;
      }

      // Required by the layout but not kept in the binding
      id = R.id.viewBookingTableScroll;
      LinearLayout viewBookingTableScroll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBookingTableScroll == null) {
        break missingId;
      }

      // Like viewBookingTableScroll, viewDetail is only checked for presence and then dropped, but
      // its ConstraintLayout cast must still succeed.
      id = R.id.viewDetail;
      ConstraintLayout viewDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      id = R.id.viewNote;
      TextView viewNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewNote == null) {
        break missingId;
      }

      id = R.id.viewPenjualanAgent;
      TextView viewPenjualanAgent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewPenjualanAgent == null) {
        break missingId;
      }

      id = R.id.viewPenjualanSuperCS;
      TextView viewPenjualanSuperCS = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewPenjualanSuperCS == null) {
        break missingId;
      }

      id = R.id.viewReportBody;
      LinearLayout viewReportBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewReportBody == null) {
        break missingId;
      }

      id = R.id.viewReportTable;
      TableFixHeaders viewReportTable = (TableFixHeaders) ViewBindings.findChildViewById(rootView, id);
      if (viewReportTable == null) {
        break missingId;
      }

      id = R.id.viewTitleText;
      AppCompatTextView viewTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTitleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the ScrollView cast means bind accepts only
      // this layout's root type, and any other view fails here with ClassCastException.
      return new FragmentSoldreportBinding((ScrollView) rootView, linearLayoutReportNormal,
          linearLayoutReportTable, viewNote, viewPenjualanAgent, viewPenjualanSuperCS,
          viewReportBody, viewReportTable, viewTitleText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, e.g. one ending
    // in id/viewNote when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
