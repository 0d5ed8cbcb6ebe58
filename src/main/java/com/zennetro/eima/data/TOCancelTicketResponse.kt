/*
 * Gson target for a ticket cancellation reply: a status code, a message, and the refunded amount
 * with its currency.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOCancelTicketResponse {
    @SerializedName("Currency") var currency : String = ""
    @SerializedName("Message") var message : String = ""
    @SerializedName("RefundedAmount") var refundedAmount : Double = 0.0
    @SerializedName("Status") var status : Int = 0
}
