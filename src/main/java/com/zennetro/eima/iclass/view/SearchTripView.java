package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.container.TOCoachSchedule;
import com.zennetro.eima.data.container.TransferSeatRequest;

import java.util.List;

/**
 * Trip search screen contract. Origin and destination follow a get, open, set sequence, and the
 * other callbacks navigate to seat, waybill, voucher, manifest and booking pages.
 */
public interface SearchTripView extends IShowDialog{
    void populateCoachSchedules(List data);

    void getListOrigin(List data);

    void getListDestination(List data);

    void openOriginDialog(List data);

    void openDestinationDialog(List data);

    void setOriginEditText(String text);

    void setDestinationEditText(String text);

    void goToSeatPage(TransferSeatRequest data);

    void goToWayBill(List lst);

    void goToVoucherScreen(TOCoachSchedule tOCoachSchedule);

    /**
     * The manifest page takes a dialog id and an int mode.
     */
    void goToPrintManifestPage(String dialogID, int mode);

    void goToBookingDetailPage(List lst);

    void toggleTopTextInfo(String str);
}
