/*
 * One reserved seat as read from JSON, with route, customer, agent and fee fields. Every fee and
 * date is a String, so any arithmetic or date comparison needs parsing first. Keys absent from the
 * JSON leave the empty or zero defaults in place.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOReserveSeat {
    @SerializedName("DepartureDate")
    var departureDate: String = ""
    @SerializedName("CustomerContact")
    var customerContact: String = ""
    @SerializedName("RemainingFee")
    var remainingFee: String = ""
    @SerializedName("ReleaseDateTime")
    var releaseDateTime: String = ""
    @SerializedName("CustomerName")
    var customerName: String = ""
    @SerializedName("FromPlace")
    var fromPlace: String = ""
    @SerializedName("AgentName")
    var agentName: String = ""
    @SerializedName("FromSubPlace")
    var fromSubPlace: String = ""
    @SerializedName("BookingFee")
    var bookingFee: String = ""
    @SerializedName("ToPlace")
    var toPlace: String = ""
    /**
     * The only numeric field in this class.
     */
    @SerializedName("ReserveID")
    var reserveId: Int = 0
    /**
     * Mapped from the key SeatNo, which differs from the property name.
     */
    @SerializedName("SeatNo")
    var seatNumber: String = ""
    @SerializedName("ToSubPlace")
    var toSubPlace: String = ""
    @SerializedName("PassengerGender")
    var passengerGender: String = ""
    @SerializedName("PaymentMode")
    var paymentMode: String = ""
}
