/*
 * One restaurant's response: its ID, name, status, message and items under the Data key.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TORestaurantData {
    @SerializedName("RestaurantID")
    var restaurantId: Int = 0
    @SerializedName("Status")
    var status: Int = 0
    /**
     * Declared mutable, so callers can change the items in place.
     */
    @SerializedName("Data")
    var data: MutableList<TORestaurantItem> = arrayListOf()
    @SerializedName("RestaurantName")
    var restaurantName: String = ""
    @SerializedName("Message")
    var message: String = ""
}
