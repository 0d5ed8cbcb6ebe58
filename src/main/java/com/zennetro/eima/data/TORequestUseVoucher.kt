/*
 * Voucher codes plus schedule and branch IDs; the Int IDs start at -1 until set.
 */
package com.zennetro.eima.data

class TORequestUseVoucher {
    var voucherCode: List<Int> = arrayListOf()
    var loginID: String = ""
    var coachScheduleID: Int = -1
    var scheduleGUID: String = ""
    var branchID: Int = -1
}
