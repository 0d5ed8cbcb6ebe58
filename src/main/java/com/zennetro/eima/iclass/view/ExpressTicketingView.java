/*
 * Declares express-ticketing callbacks over IShowDialog: seat-layout and purchase-confirm dialogs,
 * progress bar control, restaurant lookup and transaction completion. Each seat or purchase
 * callback carries a TOCoachSchedule together with an ExpressTicketingAdapter.ViewHolder. The two
 * network dialogs default to UtilKt helpers given this view.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TORestaurantItem;
import com.zennetro.eima.data.TOSeat;
import com.zennetro.eima.data.container.TOCoachSchedule;
import com.zennetro.eima.main.ExpressTicketingAdapter;

import com.zennetro.eima.util.UtilKt;

import java.util.List;

public interface ExpressTicketingView extends IShowDialog {

    void openSeatLayoutDialog(List<TOSeat> list, TOCoachSchedule coachSchedule, ExpressTicketingAdapter.ViewHolder holder);

    void openSeatPlanPurchaseConfirmDialog(List<TOSeat> list, TOCoachSchedule coachSchedule, ExpressTicketingAdapter.ViewHolder holder);

    void openNoSeatPlanPurchaseConfirmDialog(TOCoachSchedule coachSchedule, ExpressTicketingAdapter.ViewHolder holder);

    /**
     * Overloads the three-parameter form above by adding a List<TORestaurantItem> before the
     * holder; Java picks between them by argument count, so implementers must write both.
     */
    void openSeatPlanPurchaseConfirmDialog(List<TOSeat> coach, TOCoachSchedule coachSchedule, List<TORestaurantItem> restList, ExpressTicketingAdapter.ViewHolder holder);

    void showProgressBar();

    void dismissProgressBar();

    void onCompletedTransaction(String invoiceNo);

    void retrieveRestaurantInfo(List<TOSeat> data, TOCoachSchedule coachSchedule, ExpressTicketingAdapter.ViewHolder holder);

    default void showInternetErrDialog() { UtilKt.showInternetErrDialog(this); }

    default void showNoInternetErrDialog() { UtilKt.showNoInternetErrDialog(this); }
}
