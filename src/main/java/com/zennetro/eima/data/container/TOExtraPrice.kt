/*
 * Holds one extra price entry of a coach schedule, filled by Gson from the annotated JSON keys,
 * and builds a short display label.
 */
package com.zennetro.eima.data.container

import com.google.gson.annotations.SerializedName

/**
 * Extra price for coach schedule object
 */
class TOExtraPrice {

    @SerializedName("ExtraPriceID")
    var extraPriceID = 0

    @SerializedName("ExtraPriceSettingID")
    var extraPriceSettingID = 0

    @SerializedName("ExtraPriceTypeID")
    var extraPriceTypeID = 0

    @SerializedName("TicketCost")
    var ticketCost = 0.0

    @SerializedName("TicketCostCSD")
    var ticketCostCSD = 0.0

    @SerializedName("Currency")
    var currency= ""

    @SerializedName("ExtraPriceTypeName")
    var name=""

    /**
     * Puts no space between currency and cost: name Meal, currency USD and cost 5.0 give "Meal
     * (USD5.0)".
     */
    fun displayInfo(): String {
        return "$name ($currency$ticketCost)"
    }
}
