/*
 * Adds one navigation callback, goToListTicketPage, to IShowDialog.
 */
package com.zennetro.eima.iclass.view;

public interface SearchTicketV2View extends IShowDialog{
    void goToListTicketPage();
}
