/*
 * Holds one passenger reservation row of a manifest, with each property bound by @SerializedName
 * to its JSON key. Every property has a default, so the class has a no-argument constructor, and
 * keys missing from the payload keep 0, 0.0, false, an empty string or null. Implementing
 * Serializable lets the object, and lists of it inside TOManifestGroupByDeparture, go through Java
 * serialization.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TOManifest : Serializable {

    /**
     * Integer ids default to 0, so an absent ReserveID looks the same as a parsed 0.
     */
    @SerializedName("ReserveID")
    var reserveId: Int = 0

    @SerializedName("Status")
    var status: Int = 0

    @SerializedName("PassengerAge")
    var passengerAge: String = ""

    /**
     * This and the down payment, ticket price, surcharge, commission and new price are plain
     * Double amounts with no currency attached; the currency code is held separately in currency.
     */
    @SerializedName("ReserveCost")
    var reserveCost: Double = 0.0

    @SerializedName("InvoiceNumber")
    var invoiceNumber: String = ""

    @SerializedName("CoachTypeName")
    var coachTypeName: String = ""

    @SerializedName("CompanyName")
    var companyName: String = ""

    @SerializedName("Downpayment")
    var downPayment: Double = 0.0

    @SerializedName("PaymentMode")
    var paymentMode: String = ""

    @SerializedName("Source")
    var source: String = ""

    @SerializedName("ToSubPlaceID")
    var toSubPlaceId: Int = 0

    @SerializedName("TicketStatus")
    var ticketStatus: String = ""

    @SerializedName("PaymentType")
    var paymentType: String = ""

    @SerializedName("TicketPrice")
    var ticketPrice: Double = 0.0

    @SerializedName("TransStatus")
    var transStatus: String = ""

    @SerializedName("CustomerPassport")
    var customerPassport: String = ""

    @SerializedName("TicketCode")
    var ticketCode: String = ""

    @SerializedName("BusNo")
    var busNo: String = ""

    /**
     * Dates and times are kept as raw strings, and nothing here parses or checks their format.
     */
    @SerializedName("DepartureDate")
    var departureDate: String = ""

    @SerializedName("CancelledBy")
    var cancelledBy: String = ""

    @SerializedName("Message")
    var message: String = ""

    @SerializedName("PassengerGender")
    var passengerGender: String = ""

    @SerializedName("FromSubPlaceName")
    var fromSubPlaceName: String = ""

    @SerializedName("Currency")
    var currency: String = ""

    @SerializedName("SurchargeAmount")
    var surchargeAmount: Double = 0.0

    @SerializedName("PhysicalTicketNum")
    var physicalTicketNum: String = ""

    @SerializedName("SeatNumber")
    var seatNumber: String = ""

    @SerializedName("PassengerType")
    var passengerType: String = ""

    @SerializedName("CustomerContact")
    var customerContact: String = ""

    @SerializedName("SoldBy")
    var soldBy: String = ""

    @SerializedName("Driver")
    var driver: String = ""

    @SerializedName("DepartureTime")
    var departureTime: String = ""

    @SerializedName("ODNumber")
    var odNumber: String = ""

    @SerializedName("CustomerNRIC")
    var customerNric: String = ""

    @SerializedName("FromSubPlaceID")
    var fromSubPlaceId: Int = 0

    /**
     * The only nullable property: if AgentName is absent it stays null rather than empty, so
     * callers must null-check it, unlike the other strings.
     */
    @SerializedName("AgentName")
    var agentName: String? = null

    /**
     * Bound to the key isCSD, which starts in lowercase, unlike the PascalCase keys of the other
     * properties.
     */
    @SerializedName("isCSD")
    var isCsd: Boolean = false

    @SerializedName("CustomerName")
    var customerName: String = ""

    @SerializedName("ReservationUpdateBy")
    var reservationUpdateBy: String = ""

    @SerializedName("DropOffDescription")
    var dropOffDescription: String = ""

    @SerializedName("Commission")
    var commission: Double = 0.0

    @SerializedName("NewTicketPrice")
    var newTicketPrice: Double = 0.0

    @SerializedName("ToSubPlaceName")
    var toSubPlaceName: String = ""

    @SerializedName("AttendanceStatus")
    var attendanceStatus: String = ""

    @SerializedName("SubAgent")
    var subAgent: String = ""

    @SerializedName("PurchaseDateTime")
    var purchaseDateTime: String = ""

    @SerializedName("SubTransactionID")
    var subTransactionID: Int = 0


}
