package com.zennetro.eima.iclass.view;

import java.util.List;

/**
 * Does not extend IShowDialog; clearRootView precedes adding new reports.
 */
public interface DetailReportView {
    void clearRootView();

    void addNewAgentReport(List list, String ticketFare, String booking, String sales);
}
