/*
 * One callback receiving a single TOSalesReport; no dialog methods.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOSalesReport;

public interface InvoiceDetailView {
    void setInfoTable(TOSalesReport tOSalesReport);
}
