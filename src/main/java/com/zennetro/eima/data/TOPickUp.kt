/*
 * Pickup location and passenger count, each mapped by Gson to its capitalised JSON key.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TOPickUp : Serializable {
    @SerializedName("PickupLocation")
    var pickUpLocation: String = ""
    @SerializedName("NumberOfPassenger")
    var numberOfPassenger: Int = 0
}
