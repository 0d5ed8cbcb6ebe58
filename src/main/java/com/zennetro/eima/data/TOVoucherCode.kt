/*
 * Gson-mapped reply with a list of TODetailsVoucherCode; status defaults to -1, not 0, when
 * absent.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOVoucherCode {
    @SerializedName("Status")
    var status: Int = -1
    @SerializedName("Message")
    var message: String = ""
    @SerializedName("VoucherCode")
    var voucherCode: MutableList<TODetailsVoucherCode> = ArrayList()
}
