package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

/**
 * Gson model with five string fields, all empty by default, read from and written to the JSON keys
 * in their annotations.
 */
class TOActivation {
    @SerializedName("LoginID")
    var loginID = ""

    @SerializedName("Code")
    var code = ""

    @SerializedName("Status")
    var status = ""

    @SerializedName("GenerateDate")
    var generateDate = ""

    @SerializedName("DeviceID")
    var deviceID = ""
}
