/*
 * Adds one no-argument callback, setToWifiPrinterMode, to IShowDialog.
 */
package com.zennetro.eima.iclass.view;

public interface PrintTicketView extends IShowDialog{
    void setToWifiPrinterMode();
}
