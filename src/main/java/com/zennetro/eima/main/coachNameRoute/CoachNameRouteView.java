/*
 * Two-method view contract: refill the list of coach codes, and handle a click on one code.
 */
package com.zennetro.eima.main.coachNameRoute;

import com.zennetro.eima.data.TOCoachCode;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CoachNameRouteView {
    void reInitCoachNameRoute(@NotNull final List<TOCoachCode> coachCodeList);
    void onClickCoachNameRoute(TOCoachCode coachCode);
}
