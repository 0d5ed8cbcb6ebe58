/*
 * Payment option reply; status stays -1 and the option list stays empty when their keys are
 * absent.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOPaymentOption {
    @SerializedName("Status")
    var status: Int = -1

    @SerializedName("Message")
    var message: String = ""

    @SerializedName("PaymentOption")
    var paymentOption: MutableList<TODetailPaymentOption> =
        ArrayList()
}
