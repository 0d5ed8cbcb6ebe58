package com.zennetro.eima.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the views of one search-trip row. Unlike the other bindings here it keeps no root view, so
 * callers must get the row's root from elsewhere. Every field is final and assigned once in the
 * constructor.
 */
public final class ItemSearchtripBinding {
  @NonNull
  public final TextView tvScheduleHighlight;

  @NonNull
  public final TextView tvScheduleHighlightDouble;

  @NonNull
  public final AppCompatTextView viewDepartDate;

  @NonNull
  public final AppCompatTextView viewDepartTime;

  @NonNull
  public final View viewLinePlateNumber;

  @NonNull
  public final View viewLineTransferNote;

  @NonNull
  public final AppCompatTextView viewPlateNumber;

  @NonNull
  public final AppCompatTextView viewPriceBig;

  @NonNull
  public final AppCompatTextView viewPriceDisc;

  @NonNull
  public final AppCompatTextView viewPriceSmall;

  @NonNull
  public final AppCompatTextView viewRoute;

  @NonNull
  public final AppCompatTextView viewSeatAvailable;

  @NonNull
  public final AppCompatTextView viewSubCompany;

  @NonNull
  public final AppCompatTextView viewTransferNote;

  /**
   * Parameter order follows the field list; the two highlight views come first and several
   * arguments share a type, so swapping positions compiles but wires the wrong view.
   */
  public ItemSearchtripBinding(@NonNull TextView tvScheduleHighlight,
      @NonNull TextView tvScheduleHighlightDouble, @NonNull AppCompatTextView viewDepartDate,
      @NonNull AppCompatTextView viewDepartTime, @NonNull View viewLinePlateNumber,
      @NonNull View viewLineTransferNote, @NonNull AppCompatTextView viewPlateNumber,
      @NonNull AppCompatTextView viewPriceBig, @NonNull AppCompatTextView viewPriceDisc,
      @NonNull AppCompatTextView viewPriceSmall, @NonNull AppCompatTextView viewRoute,
      @NonNull AppCompatTextView viewSeatAvailable, @NonNull AppCompatTextView viewSubCompany,
      @NonNull AppCompatTextView viewTransferNote) {
    this.tvScheduleHighlight = tvScheduleHighlight;
    this.tvScheduleHighlightDouble = tvScheduleHighlightDouble;
    this.viewDepartDate = viewDepartDate;
    this.viewDepartTime = viewDepartTime;
    this.viewLinePlateNumber = viewLinePlateNumber;
    this.viewLineTransferNote = viewLineTransferNote;
    this.viewPlateNumber = viewPlateNumber;
    this.viewPriceBig = viewPriceBig;
    this.viewPriceDisc = viewPriceDisc;
    this.viewPriceSmall = viewPriceSmall;
    this.viewRoute = viewRoute;
    this.viewSeatAvailable = viewSeatAvailable;
    this.viewSubCompany = viewSubCompany;
    this.viewTransferNote = viewTransferNote;
  }
}
