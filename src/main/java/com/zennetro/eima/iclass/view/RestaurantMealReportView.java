/*
 * Receives meal report rows with four String totals, a report number to print, and a
 * detail-retrieved callback.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOMealReportData;

import java.util.List;

public interface RestaurantMealReportView extends IShowDialog{
    void addMealReport(List<TOMealReportData> list, String fare, String booking, String sales, String refund);

    void goToPrintPage(String reportNo);

    void onSuccessRetrieveReportDetail();
}
