/*
 * Holds a drop-off location and a passenger count, and is Serializable so Java serialization can
 * carry it.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TODropOff : Serializable {
    @SerializedName("NumberOfPassenger")
    var numberOfPassenger: Int = 0
    @SerializedName("DropOffLocation")
    var dropOffLocation: String = ""
}
