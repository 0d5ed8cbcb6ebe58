/*
 * Mutable fields gathered for a voucher exchange request.
 */
package com.zennetro.eima.data

class TORequestExchangeVoucher {
    var requestValue: Long = 0
    /**
     * Starts at -1 rather than 0 until assigned.
     */
    var voucherAgentId: Int = -1
    var bankSelected: String = ""
    var note: String = ""
    var loginId: String = ""
    var deviceDateTime: String = ""
}
