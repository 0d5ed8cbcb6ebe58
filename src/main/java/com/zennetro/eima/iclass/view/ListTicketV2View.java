package com.zennetro.eima.iclass.view;

import java.util.List;

/**
 * Lists tickets and moves to the ticket-info page.
 */
public interface ListTicketV2View extends IShowDialog{
    void initList(List lst);

    void moveToTicketInfoPage();
}
