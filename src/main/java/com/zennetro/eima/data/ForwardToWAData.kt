/*
 * Gson model pairing a LoginID with a Count, which default to empty and zero.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class ForwardToWAData {
    @SerializedName("LoginID")
    var loginID = ""

    @SerializedName("Count")
    var count = 0
}
