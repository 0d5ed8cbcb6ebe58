package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.container.TOCoachSchedule;
import com.zennetro.eima.main.ExpressTicketingAdapter;

import java.util.List;

/**
 * Screen contract for express ticketing; every flow passes the adapter ViewHolder so the result
 * can update that row.
 */
public interface ExpressTicketingView extends IShowDialog {

    void openSeatLayoutDialog(List list, TOCoachSchedule coachSchedule, ExpressTicketingAdapter.ViewHolder holder);

    void openSeatPlanPurchaseConfirmDialog(List list, TOCoachSchedule coachSchedule, ExpressTicketingAdapter.ViewHolder holder);

    void openNoSeatPlanPurchaseConfirmDialog(TOCoachSchedule coachSchedule, ExpressTicketingAdapter.ViewHolder holder);

    /**
     * This overload of the confirm dialog also carries a restaurant list.
     */
    void openSeatPlanPurchaseConfirmDialog(List coach, TOCoachSchedule coachSchedule, List restList, ExpressTicketingAdapter.ViewHolder holder);

    void dismissProgressBar();

    void onCompletedTransaction(String invoiceNo);

    void retrieveRestaurantInfo(List data, TOCoachSchedule coachSchedule, ExpressTicketingAdapter.ViewHolder holder);
}
