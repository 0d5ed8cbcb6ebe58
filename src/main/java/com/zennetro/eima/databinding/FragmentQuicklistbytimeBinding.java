package com.zennetro.eima.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.zennetro.eima.custom.ConnectPrinterLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the quick list by time screen, one final field per view, each set once in the
 * constructor.
 */
public final class FragmentQuicklistbytimeBinding {
  @NonNull
  public final AppCompatButton viewBtnCloseTicket;

  @NonNull
  public final ConnectPrinterLayout viewConnectPrinter;

  @NonNull
  public final AppCompatTextView viewDateText;

  @NonNull
  public final ViewPager viewPagerBottom;

  @NonNull
  public final AppCompatTextView viewRouteText;

  @NonNull
  public final AppCompatTextView viewSalesCountText;

  @NonNull
  public final TabLayout viewTabLayout;

  @NonNull
  public final AppCompatTextView viewUserAgentText;

  /**
   * Callers must pass a non-null view for every parameter. The rootView argument is not stored,
   * and this class has no field for it.
   */
  public FragmentQuicklistbytimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewBtnCloseTicket,
      @NonNull ConnectPrinterLayout viewConnectPrinter, @NonNull AppCompatTextView viewDateText,
      @NonNull ViewPager viewPagerBottom, @NonNull AppCompatTextView viewRouteText,
      @NonNull AppCompatTextView viewSalesCountText, @NonNull TabLayout viewTabLayout,
      @NonNull AppCompatTextView viewUserAgentText) {
    // The fields are final and set only here, so the binding always points at the views it was
    // built with.
    this.viewBtnCloseTicket = viewBtnCloseTicket;
    this.viewConnectPrinter = viewConnectPrinter;
    this.viewDateText = viewDateText;
    this.viewPagerBottom = viewPagerBottom;
    this.viewRouteText = viewRouteText;
    this.viewSalesCountText = viewSalesCountText;
    this.viewTabLayout = viewTabLayout;
    this.viewUserAgentText = viewUserAgentText;
  }

}
