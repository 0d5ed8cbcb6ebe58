/*
 * Gson-mapped record of one coach's ID, type ID and name; it is Serializable, and keys missing
 * from the JSON leave 0 or an empty name.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TOCoachCode : Serializable {
    @SerializedName("CoachID")
    var coachId: Int = 0
    @SerializedName("CoachTypeID")
    var coachTypeId: Int = 0
    @SerializedName("CoachName")
    var coachName: String = ""
}
