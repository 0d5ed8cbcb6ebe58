/*
 * Holds one bus ticket record for JSON through Gson, with each property bound to its JSON key by
 * @SerializedName. Every property has a default value, so the class has a no-argument constructor,
 * and Gson keeps these defaults for any key missing from the payload.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName
import java.util.Date

class TOTicketInfo {

    var invoiceNo: String = ""

    @SerializedName("BusNum")
    var busNum: String = ""

    @SerializedName("CoachTypeName")
    var coachTypeName: String = ""

    /**
     * Like the other amounts here, this is a Double that stays 0.0 when its key is absent, so a
     * missing value reads the same as a real zero.
     */
    @SerializedName("Commission")
    var commission: Double = 0.0

    @SerializedName("CoachCode")
    var coachCode: String = ""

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

    @SerializedName("CustomerPassport")
    var customerPassport: String = ""

    @SerializedName("CustomerNationality")
    var customerNationality: String = ""

    /**
     * Starts as the time the object was built. How a JSON value becomes a Date depends on the Gson
     * instance doing the parsing, not on this class.
     */
    @SerializedName("DepartureDateTime")
    var departureDateTime: java.util.Date = Date()

    @SerializedName("Discount")
    var discount: Double = 0.0

    /**
     * Defaults to an empty list, so a ticket parsed without a FoodDetails key can be iterated
     * without a null check.
     */
    @SerializedName("FoodDetails")
    var foodDetails: List<TOOrderedFoodDetails> = ArrayList()

    @SerializedName("FromPlaceName")
    var fromPlaceName: String = ""

    @SerializedName("FromSubPlaceID")
    var fromSubPlaceId: Int = 0

    @SerializedName("FromSubPlaceName")
    var fromSubPlaceName: String = ""

    @SerializedName("FromSubPlaceOTH")
    var fromSubPlaceNameOth: String = ""

    @SerializedName("NewTicketPrice")
    var newTicketPrice: Double = 0.0

    @SerializedName("NewTicketPriceWithRielCurrency")
    var newTicketPriceWithRielCurrency: Double = 0.0

    @SerializedName("PortTax")
    var portTax: Double = 0.0

    @SerializedName("PurchaseDate")
    var purchaseDate: java.util.Date= Date()

    @SerializedName("SeatNumber")
    var seatNumber: String = ""

    @SerializedName("SoldBy")
    var soldBy: String = ""

    @SerializedName("SoldByName")
    var soldByName: String = ""

    @SerializedName("Status")
    var status: Int = 0

    @SerializedName("SubCompany")
    var subCompany: String = ""

    @SerializedName("SubTransactionID")
    var subTransactionId: Int = 0

    @SerializedName("Surcharge")
    var surcharge: Double = 0.0

    @SerializedName("ToPlaceName")
    var toPlaceName: String = ""

    @SerializedName("ToSubPlaceID")
    var toSubPlaceId: Int = 0

    @SerializedName("ToSubPlaceName")
    var toSubPlaceName: String = ""

    @SerializedName("ToSubPlaceNameOTH")
    var toSubPlaceNameOth: String = ""

    @SerializedName("DropOffDescription")
    var dropOffDescription: String = ""

    @SerializedName("PickupDescription")
    var pickupDescription: String = ""

    /**
     * This is the only nullable property. It stays null when TicketCode is absent, so callers must
     * handle null here, unlike the String fields, which default to empty.
     */
    @SerializedName("TicketCode")
    var ticketCode: String? = null

    @SerializedName("TicketPrice")
    var ticketPrice: Double = 0.0

    @SerializedName("TransactionID")
    var transactionId: Int = 0

    @SerializedName("Message")
    var message: String = ""

    @SerializedName("SoldByBranchAddress")
    var soldByBranchAddress: String = ""

    @SerializedName("Remark")
    var remark: String = ""

    @SerializedName("DPBoardingCode")
    var dpBoardingCode: String = ""

    @SerializedName("PaymentMode")
    var paymentMode: String = ""

    /**
     * Typed as String, so a caller that needs a number must parse it itself.
     */
    @SerializedName("TransactionCount")
    var transactionCount: String = ""

    @SerializedName("PassengerType")
    var passengerType: String = ""

    @SerializedName("InvoiceCode")
    var invoiceCode: String = ""

    @SerializedName("InvoiceLink")
    var invoiceLink: String = ""

    @SerializedName("InvoiceNum")
    var invoiceNum: String = ""
}
