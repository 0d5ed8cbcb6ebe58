/*
 * Adds one no-argument success callback to IShowDialog.
 */
package com.zennetro.eima.iclass.view;

public interface RestaurantReceiptView extends IShowDialog {

    void onSuccessRetrieveReceipt();
}
