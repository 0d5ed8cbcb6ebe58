/*
 * Gson-mapped coach schedule entry holding the departure time, the coach, and the origin and
 * destination places, with a helper that builds a one-line label from the time and coach number.
 */
package com.zennetro.eima.data

import android.content.Context
import com.zennetro.eima.util.formatString

import com.google.gson.annotations.SerializedName

import java.util.Date

class TOCoachScheduleItem {
    /**
     * The properties are val, yet Gson assigns them by reflection, and any key that is absent
     * keeps its default of -1 or empty.
     */
    @SerializedName("CoachID")
    val coachId: Int = -1
    @SerializedName("CoachNumber")
    val coachNumber: String = ""
    @SerializedName("CoachScheduleID")
    val coachScheduleId: Int = -1
    /**
     * Defaults to the time the object was created when the JSON has no such key.
     */
    @SerializedName("DepartureDateTime")
    val departureDateTime: Date = Date()
    @SerializedName("FromPlaceID")
    val fromPlaceId: Int = -1
    @SerializedName("FromSubPlaceID")
    val fromSubPlaceId: Int = -1
    @SerializedName("FromSubPlaceName")
    val fromSubPlaceName: String = ""
    @SerializedName("ToPlaceID")
    val toPlaceID: Int = -1
    @SerializedName("ToSubPlaceID")
    val toSubPlaceID: Int = -1
    @SerializedName("ToSubPlaceName")
    val toSubPlaceName: String = ""

    /**
     * Bracketed departure time from formatString with a day/month/year, 12-hour, AM/PM pattern,
     * then a space and coachNumber; context is not read.
     */
    fun getCoachInfo(context: Context) : String{
        return "[${formatString(departureDateTime, "dd/MM/yyyy hh:mm a")}]" +
                " $coachNumber"
    }
}
