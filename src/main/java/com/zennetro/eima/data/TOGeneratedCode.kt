/*
 * Adds a Code string to the status and message fields inherited from TOMessageStatus.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOGeneratedCode: TOMessageStatus() {

    @SerializedName("Code")
    var code = ""
}
