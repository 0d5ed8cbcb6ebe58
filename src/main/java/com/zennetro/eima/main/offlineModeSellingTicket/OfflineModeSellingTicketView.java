/*
 * Contract for an offline ticket-selling screen. A caller fills the origin and destination fields
 * from chosen TOLocation entries, opens location pickers, and lists coach schedules. It can then
 * move the user to the seat, manifest print, QR code or booking detail pages. The screen also
 * shows a success dialog and a message at the top, and by default shows the two internet error
 * dialogs through UtilKt.
 */
package com.zennetro.eima.main.offlineModeSellingTicket;

import com.zennetro.eima.data.TOBookingDetail;
import com.zennetro.eima.data.TOLocation;
import com.zennetro.eima.data.container.TOCoachSchedule;
import com.zennetro.eima.data.container.TransferSeatRequest;
import com.zennetro.eima.iclass.view.IShowDialog;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zennetro.eima.util.UtilKt;

import org.jetbrains.annotations.NotNull;

public interface OfflineModeSellingTicketView extends IShowDialog {
    void setOriginEditText(@NotNull final String edt, @NotNull final TOLocation selectedLoc);

    void setDestinationEditText(@NotNull final String edt, @NotNull final TOLocation selectedLoc);

    void initPickUpLocation(@NotNull final String pick);

    /**
     * transferSeatRequest carries no not-null annotation, unlike most parameters here.
     */
    void goToSeatPage(final TransferSeatRequest transferSeatRequest);

    void goToPrintManifestPage(@NotNull final String id, final int rowId);

    void goToQRCodePage(final int rowId);

    void openOriginDialog(@NotNull final List<TOLocation> locations);

    void openDestinationDialog(@NotNull final List<TOLocation> locations);

    void populateCoachSchedules(@NotNull final List<TOCoachSchedule> coachSchedules);

    default void showNoInternetErrDialog() { UtilKt.showNoInternetErrDialog(this); }

    default void showInternetErrDialog() { UtilKt.showInternetErrDialog(this); }

    /**
     * onConfirm receives the dialog and returns Unit, so a Java lambda must end with return
     * Unit.INSTANCE.
     */
    void showSuccessDialog(String title, String message, String buttonText, Function1<? super SweetAlertDialog, Unit> onConfirm);

    void toggleTopTextInfo(@NotNull final String msg);

    void goToBookingDetailPage(@NotNull final List<TOBookingDetail> bookingDetails);

    /**
     * Default bodies for the error dialogs. They forward the view, cast to IShowDialog, to the
     * matching util functions.
     */
    final class DefaultImpls {
        /**
         * Static equivalent of the default method, taking the view as an explicit argument.
         */
        public static void showInternetErrDialog(@NotNull final OfflineModeSellingTicketView offlineModeSellingTicketView) {
            UtilKt.showInternetErrDialog((IShowDialog) offlineModeSellingTicketView);
        }

        public static void showNoInternetErrDialog(@NotNull final OfflineModeSellingTicketView offlineModeSellingTicketView) {
            UtilKt.showNoInternetErrDialog((IShowDialog) offlineModeSellingTicketView);
        }
    }

}
