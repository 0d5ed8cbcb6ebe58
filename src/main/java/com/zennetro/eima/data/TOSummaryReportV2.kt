/*
 * Holds one schedule's route, departure and seat counts for a report, filled by Gson from the JSON
 * keys the annotations name.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

import java.util.Date

class TOSummaryReportV2 {
    @SerializedName("DayPosition")
    var dayPosition = 0

    @SerializedName("CoachNumber")
    var coachNumber = ""

    @SerializedName("ScheduleGUID")
    var scheduleGuid = ""

    @SerializedName("FromPlace")
    var fromPlace = ""

    @SerializedName("ToPlace")
    var toPlace = ""

    /**
     * Gson fills this only when the JSON key is spelled DapartureDate; otherwise it keeps the time
     * the object was built.
     */
    @SerializedName("DapartureDate")
    var dapartureDate = Date()

    /**
     * Seat counts start at -1 and keep it when the key is absent, so a missing count reads as -1,
     * not 0.
     */
    @SerializedName("SeatPurchased")
    var seatPurchased = -1

    @SerializedName("SeatEmpty")
    var seatEmpty = -1

    @SerializedName("SeatReserved")
    var seatReserved = -1

    @SerializedName("SeatMerchant")
    var seatMerchant = -1

    @SerializedName("SeatBlocked")
    var seatBlocked = -1

    @SerializedName("SeatHangus")
    var seatHangus = -1

    @SerializedName("SeatTotal")
    var seatTotal = -1

    @SerializedName("SequenceGUID")
    var sequenceGUID = ""

}
