/*
 * Seat table callbacks taking seats with row and column counts; no dialogs.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOSeat;

import java.util.List;

public interface SeatPlanView {
    void populateSeatsTable(List<TOSeat> data, int seatRow, int seatColumn);

    void setSeatLogoColor(TOSeat data);
}
