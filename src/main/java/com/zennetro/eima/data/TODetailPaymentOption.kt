/*
 * Wraps the single Name value Gson reads from JSON, which stays empty when the key is absent.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TODetailPaymentOption {
    @SerializedName("Name")
    var name: String = ""
}
