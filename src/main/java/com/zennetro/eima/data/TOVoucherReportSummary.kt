/*
 * Serializable, Gson-mapped row of a voucher report; every field, including amounts and dates, is
 * a String defaulting to empty.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TOVoucherReportSummary : Serializable {
    @SerializedName("Agent")
    var agent: String = ""
    @SerializedName("Voucher")
    var voucher: String = ""
    @SerializedName("RequestValue")
    var requestValue: String = ""
    @SerializedName("VoucherBalance")
    var voucherBalance: String = ""
    @SerializedName("Cash")
    var cash: String = ""
    @SerializedName("ApprovedValue")
    var approvedValue: String = ""
    @SerializedName("RemainingCash")
    var remainingCash: String = ""
    @SerializedName("Title")
    var title: String = ""
    /**
     * StartDate, EndDate and DepartureDate are stored as received; no parsing or ordering check
     * happens here, so an end before a start passes through.
     */
    @SerializedName("StartDate")
    var startDate: String = ""
    @SerializedName("EndDate")
    var endDate: String = ""
    @SerializedName("DepartureDate")
    var departureDate: String = ""
    /**
     * Totals are text too, so summing them needs conversion first.
     */
    @SerializedName("TotalDeposited")
    var totalDeposited: String = ""
    @SerializedName("TodayEndSales")
    var todayEndSales: String = ""
    @SerializedName("TodaySales")
    var todaySales: String = ""
}
