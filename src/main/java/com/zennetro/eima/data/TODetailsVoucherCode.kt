/*
 * Describes one voucher code and its value as Gson maps it from JSON.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TODetailsVoucherCode {

    /**
     * Both ids stay -1 unless the JSON supplies them, so -1 cannot occur as a real id value.
     */
    @SerializedName("VoucherAgentRequestId")
    var voucherAgentRequestId = -1

    @SerializedName("VoucherAgentCodeId")
    var voucherAgentCodeId = -1

    @SerializedName("VoucherDetails")
    var voucherDetails = ""

    @SerializedName("VoucherCode")
    var voucherCode = ""

    @SerializedName("Value")
    var value = 0.0

}
