package com.zennetro.eima.databinding;

import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the way-bill screen: pick-up and drop-off lists, trip value labels and a passenger table.
 */
public final class FragmentWayBillBinding {

  @NonNull
  public final RecyclerView rcvDropOff;

  @NonNull
  public final RecyclerView rcvPickUp;

  @NonNull
  public final TextView tvValueBusNo;

  @NonNull
  public final TextView tvValueCompany;

  @NonNull
  public final TextView tvValueDepartureDate;

  @NonNull
  public final TextView tvValueDepartureFrom;

  @NonNull
  public final TextView tvValueDepartureTime;

  @NonNull
  public final TextView tvValueDriver;

  @NonNull
  public final TableLayout viewDetailPassengerTable;

  /**
   * The scroll view root is taken but not stored. Keep the argument order in step with the field
   * assignments below.
   */
  public FragmentWayBillBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rcvDropOff,
      @NonNull RecyclerView rcvPickUp,
      @NonNull TextView tvValueBusNo,
      @NonNull TextView tvValueCompany,
      @NonNull TextView tvValueDepartureDate,
      @NonNull TextView tvValueDepartureFrom,
      @NonNull TextView tvValueDepartureTime,
      @NonNull TextView tvValueDriver,
      @NonNull TableLayout viewDetailPassengerTable) {
    this.rcvDropOff = rcvDropOff;
    this.rcvPickUp = rcvPickUp;
    this.tvValueBusNo = tvValueBusNo;
    this.tvValueCompany = tvValueCompany;
    this.tvValueDepartureDate = tvValueDepartureDate;
    this.tvValueDepartureFrom = tvValueDepartureFrom;
    this.tvValueDepartureTime = tvValueDepartureTime;
    this.tvValueDriver = tvValueDriver;
    this.viewDetailPassengerTable = viewDetailPassengerTable;
  }

}
