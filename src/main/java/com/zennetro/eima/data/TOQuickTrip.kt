/*
 * Pairs a list of coach schedules with a display title for one trip between a departure and a
 * return place.
 */
package com.zennetro.eima.data

import com.zennetro.eima.data.container.TOCoachSchedule

class TOQuickTrip(
    private val coachCode: String,
    private val departPlaceId: Int,
    private val departPlaceName: String,
    private val returnPlaceId: Int,
    private val returnPlaceName: String,
    private val seat: Int,
    private val seatText: String,
    val coachSchedules: List<TOCoachSchedule>
) {

    /**
     * Computed on each read from private fields; code "A1", seat 2, seatText "seats" gives "A1 - 2
     * seats".
     */
    val title: String get() {
        return "$coachCode - $seat $seatText"
    }
}
