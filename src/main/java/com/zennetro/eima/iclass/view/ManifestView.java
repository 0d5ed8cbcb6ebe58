package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOCoachCode;
import com.zennetro.eima.data.TOScheduleManifestSummary;

import java.util.List;

/**
 * Manifest screen contract. The get* callbacks deliver lists, the set* callbacks fill edit texts
 * and the open* callbacks show pickers.
 */
public interface ManifestView extends IShowDialog{
    void getSimpleCoachScheduleList(List list);

    void getCoachNameRoute(List list);

    void getListOrigin(List list);

    void getListDestination(List list);

    void setDestinationEditText(String destination);

    void setOriginEditText(String origin);

    void setCoachNameRouteEditText(TOCoachCode tOCoachCode);

    void openOriginDialog(List list);

    void openDestinationDialog(List list);

    /**
     * Delivers report rows together with a report string and a currency format.
     */
    void loadedReports(List list, String report, String currencyFormat);

    void getScheduleManifestWithSummary(TOScheduleManifestSummary data);

    void openCoachNameRouteDialog(List list);
}
