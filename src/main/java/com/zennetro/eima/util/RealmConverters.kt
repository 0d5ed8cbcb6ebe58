/*
 * Copies seven fields of an extra price into a new unmanaged Realm object. Nothing is stored until
 * the caller writes the result inside a Realm transaction, and a field added to either class needs
 * a line here.
 */
package com.zennetro.eima.util

import com.zennetro.eima.data.container.TOExtraPrice
import com.zennetro.eima.realmdb.ExtraPrice

/** Copies an extra price into its stored Realm form. */
fun convertTOExtraPriceToExtraPrice(extraPrice: TOExtraPrice): ExtraPrice {
    val realmExtraPrice = ExtraPrice()
    realmExtraPrice.extraPriceID = extraPrice.extraPriceID
    realmExtraPrice.extraPriceSettingID = extraPrice.extraPriceSettingID
    realmExtraPrice.extraPriceTypeID = extraPrice.extraPriceTypeID
    realmExtraPrice.name = extraPrice.name
    realmExtraPrice.currency = extraPrice.currency
    realmExtraPrice.ticketCost = extraPrice.ticketCost
    realmExtraPrice.ticketCostCSD = extraPrice.ticketCostCSD
    return realmExtraPrice
}
