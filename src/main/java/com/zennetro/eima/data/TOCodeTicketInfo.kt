/*
 * Gson-mapped ticket record that combines pricing, fees, status flags, the customer's identity
 * documents, route places and transaction references. It has no behaviour of its own, so a field
 * is only as good as the payload it was filled from. Keys the JSON omits keep their initial
 * values: -1 for most IDs and status codes, 0 for prices and commission, empty strings, null for
 * three optional strings, and the creation time for dates.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

import java.util.Date

class TOCodeTicketInfo {
    /**
     * Commission is an Int, while the prices and the fee are Double.
     */
    @SerializedName("Commission")
    var commission: Int = 0

    @SerializedName("IsManualTicket")
    var isManualTicket: Boolean = false

    @SerializedName("FacilityFee")
    var facilityFee: Double = 0.0

    @SerializedName("IsExternalTicket")
    var isExternalTicket: Boolean = false

    @SerializedName("IsPaidFacilityFee")
    var isPaidFacilityFee: Boolean = false

    @SerializedName("NewTicketPrice")
    var newTicketPrice: Double = 0.0

    /**
     * QRCode, externalTicketID and ticketCode are the only nullable fields, so they stay null
     * rather than empty when absent, and callers must null-check them.
     */
    @SerializedName("QRCode")
    var QRCode: String? = null

    @SerializedName("ExternalTicketID")
    var externalTicketID: String? = null

    /**
     * Status defaults to 0, unlike attendanceStatus and boardingStatus, which use -1, so an absent
     * status can't be told apart from a received 0.
     */
    @SerializedName("Status")
    var status: Int = 0

    @SerializedName("TicketCode")
    var ticketCode: String? = null

    @SerializedName("TicketPrice")
    var ticketPrice: Double = 0.0

    @SerializedName("AttendanceStatus")
    var attendanceStatus: Int = -1

    @SerializedName("BoardingStatus")
    var boardingStatus: Int = -1

    @SerializedName("BusNum")
    var busNum: String = ""

    /**
     * This is a String here, while the schedule item stores its CoachScheduleID as an Int, so
     * comparing the two needs a conversion.
     */
    @SerializedName("CoachScheduleID")
    var coachScheduleID: String = ""

    @SerializedName("CoachCode")
    var coachCode: String = ""

    @SerializedName("CoachType")
    var coachType: String = ""

    @SerializedName("CompanyName")
    var companyName: String = ""

    @SerializedName("Currency")
    var currency: String = ""

    @SerializedName("CustomerContact")
    var customerContact: String = ""

    @SerializedName("CustomerName")
    var customerName: String = ""

    /**
     * Both dates take the construction time when the key is missing, which looks like a real
     * value.
     */
    @SerializedName("DepartureDateTime")
    var departureDateTime: Date = Date()

    @SerializedName("FromSubPlaceName")
    var fromSubPlaceName: String = ""

    @SerializedName("FromSubPlaceNameOTH")
    var fromSubPlaceNameOth: String = ""

    @SerializedName("PurchaseDate")
    var purchaseDate: Date = Date()

    @SerializedName("SeatNumber")
    var seatNumber: String = ""

    @SerializedName("SoldBy")
    var soldby: String = ""

    @SerializedName("SubCompany")
    var subCompany: String = ""

    @SerializedName("SubTransactionID")
    var subTransactionId: Int = -1

    @SerializedName("ToSubPlaceName")
    var toSubPlaceName: String = ""

    @SerializedName("ToSubPlaceNameOTH")
    var toSubPlaceNameOth: String = ""

    @SerializedName("TransactionID")
    var transactionId: Int = -1

    @SerializedName("InvoiceNum")
    var invoiceNum: String = ""

    @SerializedName("DropOffDescription")
    var dropOffDescription: String = ""

    @SerializedName("PickupDescription")
    var pickupDescription: String = ""

    @SerializedName("Message")
    var message: String = ""

    @SerializedName("CustomerNationality")
    var customerNationality: String = ""

    /**
     * This expiry date is kept as raw text, not parsed into a Date like the other dates.
     */
    @SerializedName("CustomerPassengerPassportExpiryDate")
    var CustomerPassengerPassportExpiryDate: String = ""

    @SerializedName("CustomerPassport")
    var customerPassport: String = ""

    @SerializedName("CustomerNRIC")
    var customerNRIC: String = ""

    /**
     * -1 marks a count that was not received, which keeps it apart from a real zero.
     */
    @SerializedName("CrossBorderQRScanCount")
    var crossBorderQRScanCount: Int = -1

    @SerializedName("PassengerType")
    var passengerType: String = ""

    @SerializedName("CoachSeatID")
    var coachSeatID: Int = -1

    @SerializedName("CoachTypeName")
    var coachTypeName: String = ""

    @SerializedName("CompanyID")
    var companyID: Int = -1

    @SerializedName("FromPlaceName")
    var fromPlaceName: String = ""

    @SerializedName("FromSubPlaceID")
    var fromSubPlaceID: Int = -1

    @SerializedName("SoldByName")
    var soldByName: String = ""

    @SerializedName("ToPlaceName")
    var toPlaceName: String = ""

    @SerializedName("ToSubPlaceID")
    var toSubPlaceID: Int = -1

    /**
     * The invoice number used when isManualTicket is set is stored apart from invoiceNum.
     */
    @SerializedName("ManualTicketInvoiceNum")
    var manualTicketInvoiceNum: String = ""

}
