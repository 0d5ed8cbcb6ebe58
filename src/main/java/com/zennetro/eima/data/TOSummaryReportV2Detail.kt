/*
 * Holds one fare and route row of a schedule summary, with seat counts by status, mapped by Gson
 * from JSON.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOSummaryReportV2Detail {
    @SerializedName("TicketCost")
    var ticketCost = 0.0

    @SerializedName("FromPlace")
    var fromPlace = ""

    @SerializedName("FromSubPlace")
    var fromSubPlace = ""

    /**
     * The key is Toplace with a lower-case p, unlike FromPlace.
     */
    @SerializedName("Toplace")
    var toPlace = ""

    @SerializedName("ToSubPlace")
    var toSubPlace = ""

    /**
     * Counts start at -1 and keep it when the key is absent.
     */
    @SerializedName("SeatPurchased")
    var seatPurchased = -1

    @SerializedName("SeatReserved")
    var seatReserved = -1

    @SerializedName("SeatBlocked")
    var seatBlocked = -1

    @SerializedName("SeatHangus")
    var seatHangus = -1
}
