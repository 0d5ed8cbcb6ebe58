/*
 * OTA list reply; status stays -1 and the list stays empty when their keys are absent.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOOTA {
    @SerializedName("Status")
    var status: Int = -1
    @SerializedName("Message")
    var message: String = ""
    @SerializedName("OTAList")
    var otaList: MutableList<TODetailOTA> = ArrayList()
}
