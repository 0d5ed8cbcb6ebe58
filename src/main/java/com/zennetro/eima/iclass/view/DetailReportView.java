/*
 * Two report callbacks with no dialogs; addNewAgentReport takes fare, booking and sales as
 * Strings.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOSalesReport;
import java.util.List;

public interface DetailReportView {
    void clearRootView();

    void addNewAgentReport(List<TOSalesReport> list, String ticketFare, String booking, String sales);
}
