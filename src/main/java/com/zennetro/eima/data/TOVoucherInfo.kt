/*
 * Gson-mapped voucher summary that is Serializable, so a filled instance can go through Java
 * serialization as one object.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TOVoucherInfo : Serializable {
    @SerializedName("Status")
    var status: Int = 0
    @SerializedName("Message")
    var message: String = ""
    @SerializedName("ActivePeriod")
    var activePeriod: String = ""
    /**
     * Amounts such as balance and cash are Strings, so arithmetic needs parsing first.
     */
    @SerializedName("BalanceVoucher")
    var balanceVoucher: String = ""
    @SerializedName("BranchSubPlaceName")
    var branchSubPlaceName: String = ""
    @SerializedName("CashOnHand")
    var cashOnHand: String = ""
    @SerializedName("MinimalChange")
    var minimalChange: String = ""
    @SerializedName("TotalSalesWithinActivePeriod")
    var totalSalesWithinActivePeriod: String = ""
    @SerializedName("VoucherTitle")
    var voucherTitle: String = ""
    /**
     * Defaults to -1 when the key is missing, so a missing key can be told apart from a sent 0.
     */
    @SerializedName("VoucherAgentId")
    var voucherAgentId: Int = -1
    @SerializedName("NumberOfVoucherUsed")
    var numberOfVoucherUsed: Int = 0
    @SerializedName("TunaiTersisa")
    var tunaiTersisa: String = ""
}
