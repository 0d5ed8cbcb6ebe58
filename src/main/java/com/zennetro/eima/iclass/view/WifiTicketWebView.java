/*
 * Adds to IShowDialog a single call that creates a web page print.
 */
package com.zennetro.eima.iclass.view;

public interface WifiTicketWebView extends IShowDialog {
    void createWebPagePrint();
}
