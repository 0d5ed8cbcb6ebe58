package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOPurchasedTicket;
import com.zennetro.eima.data.TOSeat;
import com.zennetro.eima.data.TOTicketInfo;
import com.zennetro.eima.data.container.PurchaseTicketRequest;
import com.zennetro.eima.data.container.TOCoachSchedule;

import java.util.List;

/**
 * By-time quick sale. The host is queried for its printer connection before printing, and seat
 * sales refresh the count.
 */
public interface QuickListByTimeView extends IShowDialog{
    void initView(String coachCode,String departTime,String destination,int seatLayout,List bookedList);

    void refreshSalesCount(Integer seatNo , TOPurchasedTicket ticketReceipt ,TOTicketInfo toTicketInfo);

    boolean isConnetedToPrinter();

    void backToQuickListAllPage();

    void print(List tOPurTicketList);

    /**
     * The confirm dialog receives the request, the schedule, a remark, the total paid and the
     * seat.
     */
    void showConfirmPurchaseDialog(PurchaseTicketRequest request, TOCoachSchedule coachSchedule, String remark, double totalPaid, TOSeat seatNo);
}
