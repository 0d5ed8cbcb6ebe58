package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennetro.eima.R;
import com.inqbarna.tablefixheaders.TableFixHeaders;

import kotlin.collections.CollectionsKt__CollectionsKt;

/**
 * Holds typed references to the online sales report screen. It is built through inflate, which
 * requires both child views to be present.
 */
public final class FragmentOnlinesalesreportBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TableFixHeaders viewOnlineSalesReport;

  @NonNull
  public final AppCompatButton viewPrintBtn;

  public FragmentOnlinesalesreportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableFixHeaders viewOnlineSalesReport, @NonNull AppCompatButton viewPrintBtn) {
    this.rootView = rootView;
    this.viewOnlineSalesReport = viewOnlineSalesReport;
    this.viewPrintBtn = viewPrintBtn;
  }

  /**
   * Inflates the FragmentOnlinesalesreportBinding.
   * @param inflater the layout inflater
   * @param parent the parent layout
   * @return the binding for the inflated view
   */
  @NonNull
  public static FragmentOnlinesalesreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is inflated without attaching it to the parent. Attaching it is left to the
    // caller.
    View root = inflater.inflate(R.layout.fragment_onlinesalesreport, parent, false);
    int id;
    // Views are checked in a fixed order. The first one that is absent ends the block, and its id
    // is reported.
    missingId: {
      id = R.id.viewOnlineSalesReport;
      TableFixHeaders viewOnlineSalesReport = (TableFixHeaders) CollectionsKt__CollectionsKt.findChildViewById(root, id);
      if (viewOnlineSalesReport == null) {
        break missingId;
      }

      id = R.id.viewPrintBtn;
      AppCompatButton viewPrintBtn = (AppCompatButton) CollectionsKt__CollectionsKt.findChildViewById(root, id);
      if (viewPrintBtn == null) {
        break missingId;
      }

      // The cast requires fragment_onlinesalesreport to have a ConstraintLayout at its root.
      return new FragmentOnlinesalesreportBinding((ConstraintLayout) root, viewOnlineSalesReport,
          viewPrintBtn);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
