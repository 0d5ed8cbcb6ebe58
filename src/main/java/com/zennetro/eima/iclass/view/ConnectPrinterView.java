package com.zennetro.eima.iclass.view;

/**
 * The printer view shows its own errors.
 */
public interface ConnectPrinterView {
    void showErrorDialog(int msgId);
}
