/*
 * Open base for a status and message; status stays -1 unless Status is parsed.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

open class TOMessageStatus {
    @SerializedName("Status")
    var status: Int = -1
    @SerializedName("Message")
    var message: String = ""
}
