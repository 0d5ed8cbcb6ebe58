/*
 * Plain holder that Gson fills from one ticket record, mapping each capitalised JSON key to a
 * camel-case property through SerializedName. Gson calls the class's no-argument constructor, so
 * any key missing from the payload keeps its initializer: empty string, zero or false. Nothing
 * here parses or checks values; dates, codes and amounts arrive exactly as the server sent them.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOTicketInfoV2 {
    /**
     * Status codes are kept as raw Int; a missing key reads as 0, the same as an explicit 0.
     */
    @SerializedName("AttendanceStatus")
    var attendanceStatus: Int = 0
    @SerializedName("BusNum")
    var busNum: String = ""
    @SerializedName("CoachCode")
    var coachCode: String = ""
    @SerializedName("CoachScheduleID")
    var coachScheduleID: Int = 0
    @SerializedName("CoachSeatID")
    var coachSeatID: Int = 0
    @SerializedName("CoachType")
    var coachType: String = ""
    /**
     * Money amounts here use Double, unlike the voucher classes, where amounts are Strings.
     */
    @SerializedName("Commission")
    var commission: Double = 0.0
    @SerializedName("CompanyName")
    var companyName: String = ""
    @SerializedName("Currency")
    var currency: String = ""
    @SerializedName("CustomerContact")
    var customerContact: String = ""
    @SerializedName("CustomerName")
    var customerName: String = ""
    @SerializedName("CustomerNRIC")
    var customerNRIC: String = ""
    /**
     * Kept as text; any date parsing happens outside this class.
     */
    @SerializedName("DepartureDateTime")
    var departureDateTime: String = ""
    @SerializedName("DropOffDescription")
    var dropOffDescription: String = ""
    /**
     * The JSON key is spelled Downpayment with a lower-case p while the property is downPayment;
     * SerializedName bridges the two.
     */
    @SerializedName("Downpayment")
    var downPayment: Double = 0.0
    @SerializedName("PickupDescription")
    var pickupDescription: String = ""
    @SerializedName("FromSubPlaceName")
    var fromSubPlaceName: String = ""
    @SerializedName("FromSubPlaceNameOTH")
    var fromSubPlaceNameOTH: String = ""
    @SerializedName("InvoiceNum")
    var invoiceNum: String = ""
    @SerializedName("IsGroupTicket")
    var isGroupTicket: Boolean = false
    @SerializedName("Message")
    var message: String = ""
    @SerializedName("NewTicketPrice")
    var newTicketPrice: Double = 0.0
    @SerializedName("PurchaseDate")
    var purchaseDate: String = ""
    @SerializedName("SeatNumber")
    var seatNumber: String = ""
    @SerializedName("SoldBy")
    var soldBy: String = ""
    @SerializedName("Status")
    var status: Int = 0
    @SerializedName("SubCompany")
    var subCompany: String = ""
    @SerializedName("SubTransactionID")
    var subTransactionID: Int = 0
    @SerializedName("TicketCode")
    var ticketCode: String = ""
    @SerializedName("ToSubPlaceName")
    var toSubPlaceName: String = ""
    @SerializedName("ToSubPlaceNameOTH")
    var toSubPlaceNameOTH: String = ""
    @SerializedName("TransactionID")
    var transactionID: Int = 0
    @SerializedName("TicketReference")
    var ticketReference: String = ""
    @SerializedName("TicketPrice")
    var ticketPrice: Double = 0.0
    @SerializedName("PassengerGender")
    var passengerGender: String = ""
    @SerializedName("PaymentMode")
    var paymentMode: String = ""
}
