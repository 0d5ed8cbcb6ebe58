/*
 * Describes a sellable restaurant item as Gson maps it, plus selectedQty, which has no
 * SerializedName, so Gson matches it by its field name. Items made through instance carry only
 * price, price type and name data, and leave the restaurant, scan method and coach fields at their
 * defaults.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TORestaurantItem {

    @SerializedName("ItemID")
    var itemId: Int = 0

    @SerializedName("Price")
    var price: Double = 0.0

    @SerializedName("PriceTypeID")
    var priceTypeId: Int = 0

    @SerializedName("RestaurantID")
    var restaurantId: Int = 0

    @SerializedName("RestaurantSellItemID")
    var restaurantSellItemId: Int = 0

    @SerializedName("ScanMethodID")
    var scanMethodId: Int = 0

    @SerializedName("CoachCodeItemID")
    var coachCodeItemId: Int = -1

    @SerializedName("CoachID")
    var coachId: Int = -1

    @SerializedName("CoachNumber")
    var coachNumber: String = ""

    @SerializedName("ItemName")
    var itemName: String = ""

    @SerializedName("PriceTypeName")
    var priceTypeName: String = ""

    @SerializedName("ScanMethodName")
    var scanMethodName = ""

    @SerializedName("RestaurantName")
    var restaurantName = ""

    var selectedQty: Int = 0

    /**
     * Returns only the coach number, so it is empty text until a coach number is set.
     */
    val displayInfo: String get() {
        return coachNumber
    }

    companion object {
        fun instance(price: Double, priceTypeId:Int, priceTypeName:String, sellItemId:Int, itemName:String): TORestaurantItem {
            val item = TORestaurantItem()
            item.price = price
            item.priceTypeId = priceTypeId
            item.priceTypeName = priceTypeName
            // The sell item id goes into itemId, while restaurantSellItemId stays at 0.
            item.itemId = sellItemId
            item.itemName = itemName
            return item
        }
    }
}
