/*
 * Balance and down payment for a reserved ticket in the given currency, added to TOMessageStatus.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOReservedTicketPayment : TOMessageStatus() {
    @SerializedName("Balance")
    var balance: Double = 0.0
    @SerializedName("Currency")
    var currency: String = ""
    @SerializedName("Downpayment")
    var downpayment: Double = 0.0
}
