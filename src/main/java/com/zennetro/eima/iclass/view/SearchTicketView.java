/*
 * Adds ticket lookup, print text and wifi printing callbacks to IShowDialog.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOPrintText;
import com.zennetro.eima.data.TOTicketInfo;

import java.util.List;

public interface SearchTicketView extends IShowDialog{
    void getTicketInfo(List<TOTicketInfo> data);

    void setTicketText(List<TOPrintText> data);

    void getTicketCode(String data);

    void setToWifiPrint(int flag);

    /**
     * Takes the ticket list with a separate List<Integer> of keys.
     */
    void initWifiPrinterList(List<TOTicketInfo> data, List<Integer> keysCompat);

    void togglePreDefineTicketMode(String data);
}
