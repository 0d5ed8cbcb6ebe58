/*
 * Adds booking-detail table and navigation callbacks to IShowDialog; the two network dialogs
 * default to UtilKt helpers that receive this view.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOBookingDetail;
import com.zennetro.eima.util.UtilKt;

import java.util.List;

public interface BookingDetailView extends IShowDialog{
    void initTable(List<TOBookingDetail> models);

    void goToDetailPage();

    default void showInternetErrDialog() { UtilKt.showInternetErrDialog(this); }

    default void showNoInternetErrDialog() { UtilKt.showNoInternetErrDialog(this); }
}
