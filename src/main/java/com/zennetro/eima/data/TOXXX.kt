/*
 * Holds one ticket's details as mutable properties that Gson fills from JSON; annotated properties
 * read capitalized keys, the others read keys spelled like the property, and absent keys keep the
 * empty or zero defaults.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOXXX {
    @SerializedName("BusNum")
    var busNum: String = ""
    @SerializedName("CoachCode")
    var coachCode: String = ""
    @SerializedName("CompanyName")
    var companyName: String = ""
    @SerializedName("CustomerContact")
    var customerContact: String = ""
    var departureDateTime = ""
    var fromSubPlaceName = ""
    var fromSubPlaceNameOth = ""
    var seatNumber = ""
    var toSubPlaceName = ""
    var toSubPlaceNameOth = ""

    var ticketCode = ""
    var transactionId = 0.00
    var customerName = ""
    var soldBy = ""
    /**
     * Numeric, whereas ticketPrice below is kept as text.
     */
    var newTicketPrice = 0.0
    var subTransactionId = ""
    var subCompany = ""
    var ticketPrice = ""
    @SerializedName("Currency")
    var currency = ""

}
