package com.zennetro.eima.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds every entry of the report menu. Most entries come as a ConstraintLayout container, and
 * some have a matching text or button view.
 */
public final class FragmentReportBinding {
  @NonNull
  public final ConstraintLayout clKlaim;

  @NonNull
  public final TextView tvLaporan;

  @NonNull
  public final AppCompatTextView viewBillClaimBtn;

  @NonNull
  public final ConstraintLayout viewBranchDailySalesReport;

  @NonNull
  public final AppCompatTextView viewBranchDailySalesReportText;

  @NonNull
  public final ConstraintLayout viewLaporanForwardToWA;

  @NonNull
  public final ConstraintLayout viewLaporanVoucherReport;

  @NonNull
  public final ConstraintLayout viewManifestCheckInBoarding;

  @NonNull
  public final ConstraintLayout viewOnGoingSales;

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
   * The root here is a ScrollView, not a ConstraintLayout as in several other bindings. The
   * rootView argument is not stored. There are twenty-three view arguments after rootView, many of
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
    // Fields are assigned in the same order as the parameters. Add a new view to the fields, the
    // parameter list and this block together, or the final field will not compile.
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

}
