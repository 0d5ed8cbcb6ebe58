/*
 * Holds a seat feature's prices as Gson fills them and turns a base price into the final normal or
 * CSD fare. Each lambda reads the fields only when it is called, so later field changes affect the
 * result.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOSeatFeaturePrice {
    @SerializedName("SeatFeatureID")
    var seatFeatureId: String? = null

    @SerializedName("SeatFeatureCode")
    var seatFeatureCode: String? = null

    @SerializedName("SeatFeatureDesc")
    var seatFeatureDesc: String? = null

    @SerializedName("TicketCost")
    var ticketCost: Double? = null

    @SerializedName("TicketCostAddon")
    var ticketCostAddon: Double? = null

    @SerializedName("TicketCostCSD")
    var ticketCostCsd: Double? = null

    @SerializedName("TicketCostCSDAddon")
    var ticketCostCsdAddOn: Double? = null

    // Uses the fixed ticket cost when set, otherwise the add-on cost on top of the given base price
    var finalPrice: (Double) -> Double =  {
        if (ticketCost == null || ticketCost == 0.0){
            (ticketCostAddon ?: 0.0) + it
        }
        else {
            ticketCost?: 0.0
        }
    }

    /**
     * Same rule for the CSD fare: with base 50.0, a cost of 0.0 or null and an add-on of 5.0, it
     * gives 55.0; with a cost of 40.0, it gives 40.0 whatever the base.
     */
    var finalPriceCsd: (Double) -> Double =  {
        if (ticketCostCsd == null || ticketCostCsd == 0.0){
            (ticketCostCsdAddOn ?: 0.0) + it
        }
        else {
            ticketCostCsd?: 0.0
        }
    }
}
