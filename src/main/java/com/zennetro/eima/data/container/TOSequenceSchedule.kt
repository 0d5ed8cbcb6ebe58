/*
 * Ties sequence, schedule and coach identifiers to a departure time, and holds mutable lists of
 * coach schedules and sub-places.
 */
package com.zennetro.eima.data.container

import com.zennetro.eima.data.TOSubPlace
import java.util.Date

class TOSequenceSchedule(
    val sequenceGuid: String = "",
    val scheduleGuid: String = "",
    val coachNumber: String = "",
    var departureTime: Date
) {
    var coachScheduleList: MutableList<TOCoachSchedule> = ArrayList()
    var subPlaceList: MutableList<TOSubPlace> = ArrayList()
}
