/*
 * Has a single abstract method, so a lambda can implement it; print receives a Context plus the
 * purchased ticket and its info.
 */
package com.zennetro.eima.iclass.view;

import android.content.Context;

import com.zennetro.eima.data.TOPurchasedTicket;
import com.zennetro.eima.data.TOTicketInfo;

public interface QuickListPrintListener {
    void print(Context env, TOPurchasedTicket toPurchasedTicket, TOTicketInfo toTicketInfo);
}
