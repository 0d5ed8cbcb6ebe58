/*
 * Records one voucher exchange request: who made it, when, which bank was selected and the value
 * requested.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOHistory {

    @SerializedName("RequestDate")
    var requestDate = ""

    @SerializedName("RequestBy")
    var requestBy = ""

    @SerializedName("BankSelected")
    var bankSelected = ""

    @SerializedName("VoucherAgentRequestId")
    var voucherAgentRequestId = -1

    @SerializedName("VoucherCode")
    var voucherCode = ""

    /**
     * Unlike the integer Status of the envelope TOExchangeVoucherHistory, Status here arrives as
     * text.
     */
    @SerializedName("RequestValue")
    var requestValue = 0.0

    @SerializedName("Status")
    var status = ""
}
