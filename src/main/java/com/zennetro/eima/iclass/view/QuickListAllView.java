/*
 * Route list and navigation callbacks; goToByTimePage passes a TOQuickTrip with a java.util.Date.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOQuickTrip;

import java.util.Date;
import java.util.List;

public interface QuickListAllView extends IShowDialog {

    void initView(String coachCode, String departTime, String destination);

    void goToByTimePage(TOQuickTrip tOQuickTrip, Date date);

    void setRouteList(List<String> tOLocationList);
}
