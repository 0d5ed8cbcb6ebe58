/*
 * Gson target for one express claim entry that combines coach schedule identifiers with a
 * restaurant item's id, name and price. Status and Message sit on each entry rather than on a
 * wrapper, and the JSON key Claimed binds to the isClaimed property.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOClaimRecordExpress {
    @SerializedName("Claimed") var isClaimed : Boolean = false
    @SerializedName("CoachID") var coachId : Int = 0
    @SerializedName("CoachNumber") var coachNumber : String = ""
    @SerializedName("CoachScheduleID") var coachScheduleId : Int = 0
    @SerializedName("ID") var id : Int = 0
    @SerializedName("ItemID") var itemID : Int = 0
    @SerializedName("ItemName") var itemName : String = ""
    @SerializedName("ItemPrice") var itemPrice : Double = 0.0
    @SerializedName("ItemPriceName") var itemPriceName : String = ""
    @SerializedName("Message") var message : String = ""
    @SerializedName("RestaurantID") var restaurantID : Int = 0
    @SerializedName("RestaurantName") var restaurantName : String = ""
    @SerializedName("Status") var status : Int = 0
}
