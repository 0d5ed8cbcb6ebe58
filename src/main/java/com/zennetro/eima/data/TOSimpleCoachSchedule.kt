/*
 * Holds one coach schedule entry mapped by Gson from JSON keys, and is Serializable so it can be
 * passed whole.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TOSimpleCoachSchedule : Serializable {
    /**
     * Fields keep their initial values when the JSON lacks the key; only sequenceGuid can stay
     * null.
     */
    @SerializedName("CoachID")
    var coachId: Int = 0

    @SerializedName("SequenceGUID")
    var sequenceGuid: String? = null

    @SerializedName("CoachNumber")
    var coachNumber: String = ""

    @SerializedName("DepartureDateTime")
    var departureDateTime: String = ""

    @SerializedName("PhysicalCoachNumber")
    var physicalCoachNumber: String = ""

    @SerializedName("ScheduleGUID")
    var scheduleGuid: String = ""
}
