/*
 * Declares QR and ticket-verification callbacks over IShowDialog, one of which also takes a
 * QrCodeFragment.MODE.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOCodeTicketInfo;
import com.zennetro.eima.data.TOScheduleCompany;
import com.zennetro.eima.data.TOSubCompany;
import com.zennetro.eima.main.QRCode.QrCodeFragment;

import java.util.List;

public interface QrCodeView extends IShowDialog {
    void onSuccessGetSubCompanies(List<TOSubCompany> listSubCompanies);

    void onSuccessVerifyTicket(List<TOCodeTicketInfo> list);

    void onSuccessCheckIn(List<TOCodeTicketInfo> list);

    void onSuccessVerifyTicketByMode(List<TOCodeTicketInfo> list,QrCodeFragment.MODE mode);

    void onSuccessGetScheduleCompanies(List<TOScheduleCompany> list);

    void showCheckInSelection(List<TOCodeTicketInfo> list);

    /**
     * Several sibling views default these two to UtilKt helpers, but here both stay abstract, so
     * every implementer must write them.
     */
    void showInternetErrDialog();

    void showNoInternetErrDialog();
}
