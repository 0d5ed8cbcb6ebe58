/*
 * One navigation callback taking an invoice number, two ints, the invoice date and the payment
 * status.
 */
package com.zennetro.eima.iclass.view;

public interface PrintSingleTicketView extends IShowDialog {
    void goToPrintPage(String invNo,int action,int itemAt,String invoiceDate,String	paymentStatus);
}
