/*
 * Holds one booking record filled by Gson from JSON, where each annotated property takes its value
 * from the key named in its @SerializedName. Every property starts with a non-null default (empty
 * string, zero, false or the current time), so a key missing from the payload leaves that default
 * in place. Because the class is Serializable, a whole instance can be passed through Java
 * serialization once Gson has built it.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Gson builds instances through this no-argument constructor, which is why the property defaults
 * below take effect for keys the payload omits.
 */
class TOBookingDetail : Serializable {
    @SerializedName("AttendanceStatus") var attendanceStatus : String = ""
    /**
     * Commission arrives as text, like ticketPrice and newTicketPrice below, so arithmetic on it
     * needs parsing first.
     */
    @SerializedName("Commission") var commission : String = ""
    @SerializedName("CoachScheduleID") var coachScheduleId : Int = 0
    @SerializedName("CoachSeatID") var coachSeatId : Int = 0
    @SerializedName("Currency") var currency : String = ""
    @SerializedName("CustomerContact") var customerContact : String = ""
    @SerializedName("CustomerName") var customerName : String = ""
    /**
     * This is one of only two money fields read as a number; the other is ticketPriceValue.
     */
    @SerializedName("Downpayment") var downPayment : Double = 0.0
    @SerializedName("FromSubPlaceID") var fromSubPlaceId : Int = 0
    @SerializedName("FromSubPlaceName") var fromSubPlaceName : String = ""
    @SerializedName("FromSubPlaceNameOTH") var fromSubPlaceNameOTH : String = ""
    @SerializedName("InvoiceNumber") var invoiceNumber : String = ""
    @SerializedName("ODNumber") var oDNumber : String = ""
    /**
     * The purchase time stays a raw string, while departureDateTime below is parsed into a Date.
     */
    @SerializedName("PurchaseDate") var purchaseDate : String = ""
    @SerializedName("ReserveID") var reserveId : Int = 0
    @SerializedName("SeatNumber") var seatNumber : String = ""
    @SerializedName("SoldBy") var soldBy : String = ""
    @SerializedName("TicketCode") var ticketCode : String = ""
    @SerializedName("TicketPrice") var ticketPrice : String = ""
    @SerializedName("NewTicketPrice") var newTicketPrice : String = ""
    @SerializedName("TicketPriceValue") var ticketPriceValue : Double = 0.0
    @SerializedName("ToSubPlaceID") var toSubPlaceId : Int = 0
    @SerializedName("ToSubPlaceName") var toSubPlaceName : String = ""
    @SerializedName("ToSubPlaceNameOTH") var toSubPlaceNameOTH : String = ""
    @SerializedName("TransactionID") var transactionId : Int = 0
    @SerializedName("TransStatus") var transStatus : String = ""
    /**
     * For these Boolean flags, the JSON keys keep their lowercase "is" prefix exactly as written
     * here.
     */
    @SerializedName("isBlocked") var isBlocked : Boolean = false
    @SerializedName("isBDB") var isBDB : Boolean = false
    @SerializedName("isCSD") var isCSD : Boolean = false
    @SerializedName("isCounterSale") var isCounterSale : Boolean = false
    @SerializedName("isMerchantReserved") var isMerchantReserved : Boolean = false
    @SerializedName("isOnlineSale") var isOnlineSale : Boolean = false
    @SerializedName("isSequenceBlocked") var isSequenceBlocked : Boolean = false
    @SerializedName("PickupDescription") var pickupDescription : String = ""
    @SerializedName("DropOffDescription") var dropOffDescription : String = ""
    @SerializedName("CustomerNRIC") var customerNRIC : String = ""
    var category : String = ""
    @SerializedName("SubTransactionID") var subTransactionID : Int = 0
    @SerializedName("BusNo") var busNo : String = ""
    /**
     * The type is inferred as java.util.Date; when the key is absent, the value is the time the
     * object was created. When the key is present, parsing follows the Gson instance's date
     * format.
     */
    @SerializedName("DepartureDateTime") var departureDateTime  = Date()
    @SerializedName("CompanyName") var companyName : String = ""
    @SerializedName("Driver") var driver : String = ""
    @SerializedName("PassengerGender") var passengerGender : String = ""
    @SerializedName("PaymentMode") var paymentMode : String = ""
    @SerializedName("DownpaymentPaymentMode") var downpaymentPaymentMode : String = ""
    @SerializedName("PassengerType") var passengerType : String = ""
    @SerializedName("PassengerAge") var passengerAge : String = ""
    @SerializedName("InternalRemark") var internalRemark : String = ""
}
