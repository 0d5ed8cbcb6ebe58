/*
 * Same fields as TOPickUp plus a drop-off location; Gson reads and writes each property under its
 * annotated JSON key.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TOPickUpDropOff : Serializable {
    @SerializedName("PickupLocation")
    var pickUpLocation: String = ""
    @SerializedName("DropOffLocation")
    var dropOffLocation: String = ""
    @SerializedName("NumberOfPassenger")
    var numberOfPassenger: Int = 0
}
