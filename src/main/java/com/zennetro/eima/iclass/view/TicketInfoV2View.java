/*
 * Callbacks a ticket-info screen implements, so a caller can show TOTicketInfoV2 entries, open
 * purchase, cancel or print flows, go back to search, and show internet error dialogs.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOTicketInfoV2;

import java.util.List;

public interface TicketInfoV2View extends IShowDialog {

    /**
     * locationIndex is a boxed Integer, so a caller may pass null.
     */
    void initInfo(List<TOTicketInfoV2> ticketInfoV2List, Integer locationIndex);

    void openPurchaseReservedTicket(TOTicketInfoV2 ticketInfoV2);

    void openCancelTicketDialog(String orderNo, List<TOTicketInfoV2> bookingDetailArrayList, int type);

    void goToPrintPage(String orderNo);

    void backToSearchTicketPage();
    void goToPrintReserveTicket(String ticketCode, String reserveDate);

    void showInternetErrDialog();

    void showNoInternetErrDialog();

}
