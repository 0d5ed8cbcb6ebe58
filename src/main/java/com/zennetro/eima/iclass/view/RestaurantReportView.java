/*
 * Adds one no-argument success callback to IShowDialog.
 */
package com.zennetro.eima.iclass.view;

public interface RestaurantReportView extends IShowDialog{

    void onSuccessRetrieveReport();
}
