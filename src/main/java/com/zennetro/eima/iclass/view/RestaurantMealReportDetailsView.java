/*
 * Receives meal report detail rows with fare, booking, sales and refund as Strings, and a report
 * number to print.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOMealReportDetailData;

import java.util.List;

public interface RestaurantMealReportDetailsView extends IShowDialog {
    void addMealReportDetail(List<TOMealReportDetailData> list, String fare, String booking, String sales, String refund);

    void goToPrintPage(String reportNo);
}
