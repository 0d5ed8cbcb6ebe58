/*
 * Response envelope whose integer Status and Message come with a list of ForwardToWAData items.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class TOForwardToWAResults {

    @SerializedName("Status")
    var status = -1

    @SerializedName("Message")
    var message = ""

    /**
     * Starts as an empty list when the Data key is absent.
     */
    @SerializedName("Data")
    var data: List<ForwardToWAData> = ArrayList()
}
