/*
 * Adds ticket list, print and cancel callbacks to IShowDialog.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOPurchasedTicket;
import com.zennetro.eima.data.TOTicketInfo;

import java.util.List;

public interface QuickTripQuickTicketView extends IShowDialog {

    void refreshList();

    void print(TOPurchasedTicket ticketReceipt, TOTicketInfo toTicketInfo);

    void dialogToCancel(String message, List<Integer> tOCancelledTransactionInfoList);

    /**
     * The first list holds TOPurchasedTicket and the second TOTicketInfo, the same order as
     * print's parameters.
     */
    void initView(List<TOPurchasedTicket> tOTicketInfoList, List<TOTicketInfo> purchasedTicketList);
}
