/*
 * Declares seat-selection callbacks over IShowDialog: payment options, seat plan, coach info,
 * booking details, seat block and unblock, seat transfer, purchase and reserved-purchase
 * confirmation, and navigation. Alone among these views it adds a one-argument showWarningDialog
 * default built on IShowDialog's two-argument form.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOBookingDetail;
import com.zennetro.eima.data.TOPaymentOption;
import com.zennetro.eima.data.TOReservedTicketPayment;
import com.zennetro.eima.data.TOSeat;
import com.zennetro.eima.data.container.PurchaseTicketRequest;
import com.zennetro.eima.data.container.TOCoachSchedule;
import com.zennetro.eima.data.container.TransferSeatRequest;

import java.util.Date;
import java.util.List;

public interface SeatSelectionView extends IShowDialog{

    /** A warning titled "Warning". */
    default void showWarningDialog(String msg) {
        showWarningDialog("Warning", msg);
    }

    void setPaymentOptionList(TOPaymentOption paymentOption);

    void initSeatPlan(List<TOSeat> list, boolean isDeviceTablet);

    void renderCoachInfo(String info);

    void onShowBookingDetails(List<TOBookingDetail> bookedSeatList);

    void backToSearchTrip(TransferSeatRequest transferSeatRequest);

    void onCompletedTransaction(String transactionId);

    void goToPrintReserveTicket(String reservationNum, String ticketNo);

    /**
     * Eighteen parameters, among them five doubles and five Strings, so two same-typed arguments
     * swapped still compile; callers must match the declared order exactly.
     */
    void showConfirmPurchaseDialog(PurchaseTicketRequest request, TOCoachSchedule coachSchedule, String remark, double billAmount, TOSeat seatNo, String passengerName, String passengerPhoneNumber, String passengerEmail, int passengerQuantity, double selectedDiscount, double totalFare, String paymentMode, Date ticketExpirationDate, int agentId, double discountAmount, double totalBillAmount, boolean printTicket, boolean saveInformation);

    void blockSeatSuccess(List<TOSeat> seatList);

    void unblockSeatSuccess(List<TOSeat> seatList);

    void showConfirmInitTransferDialog(List<TOSeat> list);

    /**
     * Takes a single int seat number, while blockSeatSuccess and unblockSeatSuccess take lists of
     * TOSeat.
     */
    void showConfirmBlockSeat(int seatNo, PurchaseTicketRequest request, String remark);

    void showAcceptTransferSeat();

    void showConfirmAcceptTransferDialog(TransferSeatRequest request, List<TOSeat> lst);

    void showConfirmUnblockSeat(int seatNo, PurchaseTicketRequest request, String remark);

    /**
     * Nine of the parameters are Strings, totalSales among them, while totalAmount is a double;
     * same-typed positions swap without a compile error.
     */
    void showConfirmPurchaseReservedDialog(List<TOSeat> seatNo, String reservationNo, String invoiceNo, String cashierName, String totalSales, TOReservedTicketPayment reservePayment, String departDate, String reference, String routeName, double totalAmount, String coachCode, String filePath);

    void toggleTopTextInfo(String str);
}
