package com.zennetro.eima.iclass.view;

import java.util.List;

/**
 * Ticket search; the Wi-Fi print setting is passed as an int flag.
 */
public interface SearchTicketView extends IShowDialog{
    void getTicketInfo(List data);

    void setTicketText(List data);

    void getTicketCode(String data);

    void setToWifiPrint(int flag);

    /**
     * Takes the printer list and its keys as separate lists.
     */
    void initWifiPrinterList(List data, List keysCompat);

    void togglePreDefineTicketMode(String data);
}
