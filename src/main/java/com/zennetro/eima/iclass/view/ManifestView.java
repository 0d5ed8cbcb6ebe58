/*
 * Declares manifest-screen callbacks over IShowDialog. Schedules, coach codes, origins and
 * destinations arrive as lists through void get* methods, set*EditText methods take chosen values,
 * open*Dialog methods take lists to choose from, and reports arrive with their text and currency
 * format.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOCoachCode;
import com.zennetro.eima.data.TOLocation;
import com.zennetro.eima.data.TOSalesReport;
import com.zennetro.eima.data.TOScheduleManifestSummary;
import com.zennetro.eima.data.TOSimpleCoachSchedule;

import java.util.List;

public interface ManifestView extends IShowDialog{
    /**
     * Despite the get prefix these methods return void; they receive data rather than supply it.
     */
    void getSimpleCoachScheduleList(List<TOSimpleCoachSchedule> list);

    void getCoachNameRoute(List<TOCoachCode> list);

    void getListOrigin(List<TOLocation> list);

    void getListDestination(List<TOLocation> list);

    void setDestinationEditText(String destination);

    void setOriginEditText(String origin);

    void setCoachNameRouteEditText(TOCoachCode tOCoachCode);

    void openOriginDialog(List<TOLocation> list);

    void openDestinationDialog(List<TOLocation> list);

    void loadedReports(List<TOSalesReport> list, String report, String currencyFormat);

    void getScheduleManifestWithSummary(TOScheduleManifestSummary data);

    void openCoachNameRouteDialog(List<TOCoachCode> list);
}
