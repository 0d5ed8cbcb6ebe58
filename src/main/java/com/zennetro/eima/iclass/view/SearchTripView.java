/*
 * Declares search-trip callbacks over IShowDialog: schedule results, origin and destination lists
 * and pickers, text setters, and navigation to seat, waybill, voucher, manifest, booking detail
 * and QR pages. The two network dialogs default to UtilKt helpers given this view.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOBookingDetail;
import com.zennetro.eima.data.TOLocation;
import com.zennetro.eima.data.container.TOCoachSchedule;
import com.zennetro.eima.data.container.TransferSeatRequest;

import com.zennetro.eima.util.UtilKt;

import java.util.List;

public interface SearchTripView extends IShowDialog{
    void populateCoachSchedules(List<TOCoachSchedule> data);

    void getListOrigin(List<TOLocation> data);

    void getListDestination(List<TOLocation> data);

    void openOriginDialog(List<TOLocation> data);

    void openDestinationDialog(List<TOLocation> data);

    void setOriginEditText(String text);

    void setDestinationEditText(String text);

    void goToSeatPage(TransferSeatRequest data);

    void goToWayBill(List<TOBookingDetail> lst);

    void goToVoucherScreen(TOCoachSchedule tOCoachSchedule);

    /**
     * Takes the dialog id as a String and the mode as an int; the interface sets no range for
     * mode.
     */
    void goToPrintManifestPage(String dialogID, int mode);

    void goToBookingDetailPage(List<TOBookingDetail> lst);

    void toggleTopTextInfo(String str);

    void initPickUpLocation(String location);

    void goToQRCodePage(int coachScheduleId);

    /**
     * Implementers may override these defaults; otherwise the UtilKt helper of the same name
     * receives this view.
     */
    default void showInternetErrDialog() { UtilKt.showInternetErrDialog(this); }

    default void showNoInternetErrDialog() { UtilKt.showNoInternetErrDialog(this); }
}
