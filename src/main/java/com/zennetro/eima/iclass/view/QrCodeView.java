package com.zennetro.eima.iclass.view;

import com.zennetro.eima.main.QRCode.QrCodeFragment;

import java.util.List;

/**
 * QR screen callbacks. verify-by-mode also carries the QrCodeFragment mode.
 */
public interface QrCodeView extends IShowDialog {
    void onSuccessGetSubCompanies(List listSubCompanies);

    void onSuccessVerifyTicket(List list);

    void onSuccessCheckIn(List list);

    void onSuccessVerifyTicketByMode(List list,QrCodeFragment.MODE mode);

    void onSuccessGetScheduleCompanies(List list);

    void showCheckInSelection(List list);
}
