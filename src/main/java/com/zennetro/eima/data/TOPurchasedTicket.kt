/*
 * Result of a ticket purchase read from JSON: a status and message, plus transaction, seat and
 * order identifiers.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOPurchasedTicket {
    /**
     * Keys missing from the JSON keep these defaults.
     */
    @SerializedName("Status")
    var status: Int = 0
    @SerializedName("TransactionID")
    var transactionId: Int = 0
    @SerializedName("CoachSeatID")
    var coachSeatId: String = ""
    @SerializedName("Message")
    var message: String = ""
    @SerializedName("OrderNumber")
    var orderNumber: String = ""
}
