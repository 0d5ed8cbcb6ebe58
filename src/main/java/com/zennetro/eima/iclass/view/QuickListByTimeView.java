/*
 * Declares quick-list-by-time callbacks over IShowDialog: view setup with a seat layout and booked
 * list, sales refresh, printing and purchase confirmation. The two network dialogs default to
 * UtilKt helpers given this view.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOItemEvent;
import com.zennetro.eima.data.TOPrintText;
import com.zennetro.eima.data.TOPurchasedTicket;
import com.zennetro.eima.data.TOSeat;
import com.zennetro.eima.data.TOTicketInfo;
import com.zennetro.eima.data.container.PurchaseTicketRequest;
import com.zennetro.eima.data.container.TOCoachSchedule;

import com.zennetro.eima.util.UtilKt;

import java.util.List;

public interface QuickListByTimeView extends IShowDialog{
    void initView(String coachCode,String departTime,String destination,int seatLayout,List<TOItemEvent> bookedList);

    /**
     * seatNo is a boxed Integer, so null can be passed; implementers that unbox it must allow for
     * that.
     */
    void refreshSalesCount(Integer seatNo , TOPurchasedTicket ticketReceipt ,TOTicketInfo toTicketInfo);

    /**
     * The only method here that returns a value, letting callers ask for printer state.
     */
    boolean isConnectedToPrinter();

    void backToQuickListAllPage();

    void print(List<TOPrintText> tOPurTicketList);

    void showConfirmPurchaseDialog(PurchaseTicketRequest request, TOCoachSchedule coachSchedule, String remark, double totalPaid, TOSeat seatNo);

    default void showInternetErrDialog() { UtilKt.showInternetErrDialog(this); }

    default void showNoInternetErrDialog() { UtilKt.showNoInternetErrDialog(this); }
}
