/*
 * Reservation response: per-seat details and fee totals held as strings, added to what
 * TOMessageStatus declares.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOReserveSeatBody : TOMessageStatus() {
    @SerializedName("TotalBookingFee")
    var totalBookingFee: String = ""
    /**
     * Starts empty, so it can be iterated when the key is absent.
     */
    @SerializedName("Details")
    var details: List<TOReserveSeat> = emptyList()
    @SerializedName("TotalRemainingFee")
    var totalRemainingFee: String = ""
}
