/*
 * Binds the fragment_report layout, whose root is a ScrollView, to twenty-three children. Most are
 * ConstraintLayouts and AppCompatTextViews, plus one plain TextView. inflate produces the view
 * tree and delegates to bind, which looks up every child by id in constructor order and stops at
 * the first absent one with a NullPointerException that names it. Only when all twenty-three are
 * found does bind cast the root and call the constructor, so every public field of a returned
 * binding is set.
 */
package com.zennetro.eima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetro.eima.R;

/**
 * getRoot is typed as ScrollView here, so callers get the scroll container without a cast.
 */
public final class FragmentReportBinding implements ViewBinding {
  /**
   * The ScrollView root, private and exposed only by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * clKlaim and tvLaporan use a different name prefix from the view-prefixed fields but are bound
   * the same way, each by its own id.
   */
  @NonNull
  public final ConstraintLayout clKlaim;

  @NonNull
  public final TextView tvLaporan;

  /**
   * Typed as AppCompatTextView, not as a button, even though the name ends in Btn, so code
   * treating it as a Button would not compile.
   */
  @NonNull
  public final AppCompatTextView viewBillClaimBtn;

  /**
   * Each ConstraintLayout field is bound by its own id. The AppCompatTextView with the same name
   * stem, here viewBranchDailySalesReportText, is a separate field found by a separate lookup, not
   * reached through this one.
   */
  @NonNull
  public final ConstraintLayout viewBranchDailySalesReport;

  @NonNull
  public final AppCompatTextView viewBranchDailySalesReportText;

  /**
   * These three ConstraintLayout fields have no AppCompatTextView partner among the bound views.
   */
  @NonNull
  public final ConstraintLayout viewLaporanForwardToWA;

  @NonNull
  public final ConstraintLayout viewLaporanVoucherReport;

  @NonNull
  public final ConstraintLayout viewManifestCheckInBoarding;

  @NonNull
  public final ConstraintLayout viewOnGoingSales;

  /**
   * Also a text view with a Btn suffix, like viewBillClaimBtn and viewSalesReportBtn.
   */
  @NonNull
  public final AppCompatTextView viewOnGoingSalesBtn;

  @NonNull
  public final ConstraintLayout viewOnlineSales;

  @NonNull
  public final AppCompatTextView viewOnlineSalesText;

  @NonNull
  public final ConstraintLayout viewReserveList;

  @NonNull
  public final AppCompatTextView viewReserveListText;

  /**
   * viewRestaurantReceipt and viewRestaurantReport are both ConstraintLayouts with similar names.
   * They are distinct ids, so swapping them in bind or in the constructor would still compile.
   */
  @NonNull
  public final ConstraintLayout viewRestaurantReceipt;

  @NonNull
  public final ConstraintLayout viewRestaurantReport;

  @NonNull
  public final ConstraintLayout viewSalesReport;

  @NonNull
  public final AppCompatTextView viewSalesReportBtn;

  @NonNull
  public final ConstraintLayout viewSalesSummary;

  @NonNull
  public final AppCompatTextView viewSalesSummaryText;

  @NonNull
  public final ConstraintLayout viewSwapTransferSeatReport;

  @NonNull
  public final ConstraintLayout viewTotalBusFilledReport;

  @NonNull
  public final AppCompatTextView viewTotalBusFilledReportText;

  /**
   * The root here is a ScrollView, not a ConstraintLayout as in several other bindings. There are twenty-three view arguments after rootView, many of
   * the same type. Keep their order in step with any caller, because a swap between two
   * ConstraintLayouts or two AppCompatTextViews still compiles.
   */
  public FragmentReportBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clKlaim,
      @NonNull TextView tvLaporan, @NonNull AppCompatTextView viewBillClaimBtn,
      @NonNull ConstraintLayout viewBranchDailySalesReport,
      @NonNull AppCompatTextView viewBranchDailySalesReportText,
      @NonNull ConstraintLayout viewLaporanForwardToWA,
      @NonNull ConstraintLayout viewLaporanVoucherReport,
      @NonNull ConstraintLayout viewManifestCheckInBoarding,
      @NonNull ConstraintLayout viewOnGoingSales,
      @NonNull AppCompatTextView viewOnGoingSalesBtn, @NonNull ConstraintLayout viewOnlineSales,
      @NonNull AppCompatTextView viewOnlineSalesText, @NonNull ConstraintLayout viewReserveList,
      @NonNull AppCompatTextView viewReserveListText,
      @NonNull ConstraintLayout viewRestaurantReceipt,
      @NonNull ConstraintLayout viewRestaurantReport, @NonNull ConstraintLayout viewSalesReport,
      @NonNull AppCompatTextView viewSalesReportBtn, @NonNull ConstraintLayout viewSalesSummary,
      @NonNull AppCompatTextView viewSalesSummaryText,
      @NonNull ConstraintLayout viewSwapTransferSeatReport,
      @NonNull ConstraintLayout viewTotalBusFilledReport,
      @NonNull AppCompatTextView viewTotalBusFilledReportText) {
    // Assigns all twenty-four references in parameter order with no checks. A direct caller that
    // bypasses bind is responsible for passing non-null views.
    this.rootView = rootView;
    this.clKlaim = clKlaim;
    this.tvLaporan = tvLaporan;
    this.viewBillClaimBtn = viewBillClaimBtn;
    this.viewBranchDailySalesReport = viewBranchDailySalesReport;
    this.viewBranchDailySalesReportText = viewBranchDailySalesReportText;
    this.viewLaporanForwardToWA = viewLaporanForwardToWA;
    this.viewLaporanVoucherReport = viewLaporanVoucherReport;
    this.viewManifestCheckInBoarding = viewManifestCheckInBoarding;
    this.viewOnGoingSales = viewOnGoingSales;
    this.viewOnGoingSalesBtn = viewOnGoingSalesBtn;
    this.viewOnlineSales = viewOnlineSales;
    this.viewOnlineSalesText = viewOnlineSalesText;
    this.viewReserveList = viewReserveList;
    this.viewReserveListText = viewReserveListText;
    this.viewRestaurantReceipt = viewRestaurantReceipt;
    this.viewRestaurantReport = viewRestaurantReport;
    this.viewSalesReport = viewSalesReport;
    this.viewSalesReportBtn = viewSalesReportBtn;
    this.viewSalesSummary = viewSalesSummary;
    this.viewSalesSummaryText = viewSalesSummaryText;
    this.viewSwapTransferSeatReport = viewSwapTransferSeatReport;
    this.viewTotalBusFilledReport = viewTotalBusFilledReport;
    this.viewTotalBusFilledReportText = viewTotalBusFilledReportText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the layout's own ScrollView. Forwarding
    // attachToParent instead would return parent, and the cast in bind would then fail.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; across twenty-three lookups, it is what identifies
    // the one that failed.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order from clKlaim to
      // viewTotalBusFilledReportText. Keep both in step when adding or removing a view.
      id = R.id.clKlaim;
      ConstraintLayout clKlaim = ViewBindings.findChildViewById(rootView, id);
      if (clKlaim == null) {
        break missingId;
      }
      // Typed as plain TextView. An AppCompatTextView under this id also satisfies the assignment,
      // since it subclasses TextView.
      id = R.id.tvLaporan;
      TextView tvLaporan = ViewBindings.findChildViewById(rootView, id);
      if (tvLaporan == null) {
        break missingId;
      }
      id = R.id.viewBillClaimBtn;
      AppCompatTextView viewBillClaimBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBillClaimBtn == null) {
        break missingId;
      }
      id = R.id.viewBranchDailySalesReport;
      ConstraintLayout viewBranchDailySalesReport = ViewBindings.findChildViewById(rootView, id);
      if (viewBranchDailySalesReport == null) {
        break missingId;
      }
      id = R.id.viewBranchDailySalesReportText;
      AppCompatTextView viewBranchDailySalesReportText = ViewBindings.findChildViewById(rootView,
          id);
      if (viewBranchDailySalesReportText == null) {
        break missingId;
      }
      id = R.id.viewLaporanForwardToWA;
      ConstraintLayout viewLaporanForwardToWA = ViewBindings.findChildViewById(rootView, id);
      if (viewLaporanForwardToWA == null) {
        break missingId;
      }
      id = R.id.viewLaporanVoucherReport;
      ConstraintLayout viewLaporanVoucherReport = ViewBindings.findChildViewById(rootView, id);
      if (viewLaporanVoucherReport == null) {
        break missingId;
      }
      id = R.id.viewManifestCheckInBoarding;
      ConstraintLayout viewManifestCheckInBoarding = ViewBindings.findChildViewById(rootView, id);
      if (viewManifestCheckInBoarding == null) {
        break missingId;
      }
      id = R.id.viewOnGoingSales;
      ConstraintLayout viewOnGoingSales = ViewBindings.findChildViewById(rootView, id);
      if (viewOnGoingSales == null) {
        break missingId;
      }
      id = R.id.viewOnGoingSalesBtn;
      AppCompatTextView viewOnGoingSalesBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewOnGoingSalesBtn == null) {
        break missingId;
      }
      id = R.id.viewOnlineSales;
      ConstraintLayout viewOnlineSales = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineSales == null) {
        break missingId;
      }
      id = R.id.viewOnlineSalesText;
      AppCompatTextView viewOnlineSalesText = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineSalesText == null) {
        break missingId;
      }
      id = R.id.viewReserveList;
      ConstraintLayout viewReserveList = ViewBindings.findChildViewById(rootView, id);
      if (viewReserveList == null) {
        break missingId;
      }
      id = R.id.viewReserveListText;
      AppCompatTextView viewReserveListText = ViewBindings.findChildViewById(rootView, id);
      if (viewReserveListText == null) {
        break missingId;
      }
      id = R.id.viewRestaurantReceipt;
      ConstraintLayout viewRestaurantReceipt = ViewBindings.findChildViewById(rootView, id);
      if (viewRestaurantReceipt == null) {
        break missingId;
      }
      id = R.id.viewRestaurantReport;
      ConstraintLayout viewRestaurantReport = ViewBindings.findChildViewById(rootView, id);
      if (viewRestaurantReport == null) {
        break missingId;
      }
      id = R.id.viewSalesReport;
      ConstraintLayout viewSalesReport = ViewBindings.findChildViewById(rootView, id);
      if (viewSalesReport == null) {
        break missingId;
      }
      id = R.id.viewSalesReportBtn;
      AppCompatTextView viewSalesReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSalesReportBtn == null) {
        break missingId;
      }
      id = R.id.viewSalesSummary;
      ConstraintLayout viewSalesSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewSalesSummary == null) {
        break missingId;
      }
      id = R.id.viewSalesSummaryText;
      AppCompatTextView viewSalesSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (viewSalesSummaryText == null) {
        break missingId;
      }
      // For example, if only viewSwapTransferSeatReport is absent, twenty lookups succeed, the
      // break leaves id as R.id.viewSwapTransferSeatReport, and the last two lookups never run.
      id = R.id.viewSwapTransferSeatReport;
      ConstraintLayout viewSwapTransferSeatReport = ViewBindings.findChildViewById(rootView, id);
      if (viewSwapTransferSeatReport == null) {
        break missingId;
      }
      id = R.id.viewTotalBusFilledReport;
      ConstraintLayout viewTotalBusFilledReport = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalBusFilledReport == null) {
        break missingId;
      }
      id = R.id.viewTotalBusFilledReportText;
      AppCompatTextView viewTotalBusFilledReportText = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalBusFilledReportText == null) {
        break missingId;
      }
      // The cast to ScrollView must match the layout's root element type; a mismatch throws
      // ClassCastException before any binding exists.
      return new FragmentReportBinding((ScrollView) rootView, clKlaim, tvLaporan, viewBillClaimBtn,
          viewBranchDailySalesReport, viewBranchDailySalesReportText, viewLaporanForwardToWA,
          viewLaporanVoucherReport, viewManifestCheckInBoarding, viewOnGoingSales,
          viewOnGoingSalesBtn, viewOnlineSales, viewOnlineSalesText, viewReserveList,
          viewReserveListText, viewRestaurantReceipt, viewRestaurantReport, viewSalesReport,
          viewSalesReportBtn, viewSalesSummary, viewSalesSummaryText, viewSwapTransferSeatReport,
          viewTotalBusFilledReport, viewTotalBusFilledReportText);
    }
    // Reached only after a break from the block; a successful run returns above.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
