/*
 * Holds everything for one ticket purchase as mutable properties with defaults, so a caller can
 * fill it in step by step; it has no logic of its own.
 */
package com.zennetro.eima.data.container

import com.zennetro.eima.data.TORestaurantItem
import java.util.Date

class PurchaseTicketRequest {
    var coachScheduleId: Int = 0
    var isBbd: Boolean = false
    var isGroupTicket: Boolean = false
    var customerName: String = ""
    var customerContact: String = ""
    var customerNRIC: String = ""
    var customerDOB: String = ""
    /**
     * Seat IDs start as an empty list; the declared type is a read-only List, so changing the
     * selection means assigning a new list.
     */
    var selectedCoachSeatId: List<Int> = ArrayList()
    var loginId: String = ""
    var deviceDateTime: String = ""
    var dropOffDescription: String = ""
    var pickupDescription: String = ""
    var gender: String = ""
    var csdCount: Int = 0
    var ticketReference: String = ""
    var counterDiscountReason: String = ""
    var passengerInfoList : List<TOPassengerInfo> = ArrayList()
    var foodList: List<TORestaurantItem>  = emptyList()
    var priceTypeName: String = ""
    var extraTicketCostCSD: Double = 0.0
    var extraTicketCost: Double = 0.0
    var extraCurrency: String = ""
    var extraPriceTypeID: Int = 0
    var extraPriceSettingID: Int = 0
    var extraPriceID: Int = 0
    /**
     * Defaults to Cash unless the caller sets another mode.
     */
    var paymentMode: String = "Cash"
    var surcharge: Double = 0.0
    var counterDiscount: Double = 0.0
    var hasCoachSeat: Boolean = false
    /**
     * Defaults to the moment this object is created, not to any schedule date, so it must be set
     * explicitly.
     */
    var departureDate: Date = Date()
    var subCompanyName: String = ""
    var physicalCoachNumber: String = ""
    var passengerGender: String = ""
    var remark: String = ""
    var informationPlace: String = ""
    /** Down payment per ticket of a reservation. */
    var reservePriceBinding: Double = 0.0
}
