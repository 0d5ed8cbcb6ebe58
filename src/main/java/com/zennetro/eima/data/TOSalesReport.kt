/*
 * Carries one ticket sale line of a sales report as Gson reads it from JSON, with customer, route,
 * seat, price, payment and agent details. Implementing Serializable lets the whole object travel
 * through Java serialization as one value. The class holds fields only and has no logic.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

class TOSalesReport : Serializable {

    /**
     * agentName and ticketCode are the only nullable fields, so they stay null when their keys are
     * absent, while the other string fields default to empty text.
     */
    @SerializedName("AgentName")
    var agentName: String? = null

    @SerializedName("AttendanceStatus")
    var attendanceStatus = ""

    @SerializedName("Currency")
    var currency = ""

    @SerializedName("Commission")
    var commission: Double = 0.0

    @SerializedName("CoachCode")
    var coachCode: String = ""

    @SerializedName("CoachType")
    var coachType: String = ""

    @SerializedName("CustomerContact")
    var customerContact = ""

    @SerializedName("CustomerName")
    var customerName = ""

    /**
     * When the key is missing, both date fields fall back to the moment the object was constructed
     * rather than to an empty value.
     */
    @SerializedName("DepartureDateTime")
    var departureDateTime: Date = Date()

    @SerializedName("DropOffDescription")
    var dropOffDescription = ""

    @SerializedName("FromSubPlaceName")
    var fromSubPlaceName = ""

    @SerializedName("InvoiceNumber")
    var invoiceNumber = ""

    @SerializedName("Message")
    var message = ""

    @SerializedName("NewTicketPrice")
    var newTicketPrice: Double = 0.0

    @SerializedName("ODNumber")
    var odNumber = ""

    @SerializedName("PaymentMode")
    var paymentMode = ""

    @SerializedName("PaymentType")
    var paymentType = ""

    @SerializedName("PickupDescription")
    var pickupDescription = ""

    @SerializedName("PurchaseDateTime")
    var purchaseDateTime: Date = Date()

    @SerializedName("SeatNumber")
    var seatNumber = ""

    @SerializedName("SoldBy")
    var soldBy = ""

    @SerializedName("Source")
    var source = ""

    @SerializedName("Status")
    var status: Int = 0

    @SerializedName("SubAgent")
    var subAgent = ""

    @SerializedName("SubTransactionID")
    var subTransactionId: Int = 0

    @SerializedName("TicketCode")
    var ticketCode: String? = null

    @SerializedName("TicketPrice")
    var ticketPrice: Double = 0.0

    @SerializedName("ToSubPlaceName")
    var toSubPlaceName = ""

    @SerializedName("TransStatus")
    var transStatus = ""

    /**
     * Unlike the other keys this one begins in lower case, and Gson matches names exactly, so the
     * JSON must spell it isCSD.
     */
    @SerializedName("isCSD")
    var isCsd = false
}
