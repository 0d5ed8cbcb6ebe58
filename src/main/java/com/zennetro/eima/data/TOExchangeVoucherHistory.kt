/*
 * Response envelope whose integer Status and Message come with a list of TOHistory entries.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class TOExchangeVoucherHistory {

    @SerializedName("Status")
    var status = -1

    @SerializedName("Message")
    var message = ""

    /**
     * Starts as an empty list, so callers can iterate it without a null check when History is
     * absent.
     */
    @SerializedName("History")
    var history: MutableList<TOHistory> = ArrayList()
}
