/*
 * Reply wrapper carrying a status, a message and coach identifiers, plus a Record list of
 * TOClaimData entries that Gson fills. The list defaults to an empty mutable list when the key is
 * absent.
 */
package com.zennetro.eima.data

import com.zennetro.eima.data.container.TOClaimData
import com.google.gson.annotations.SerializedName

class TOClaimRecord {
    @SerializedName("CoachScheduleID") var coachScheduleId : Int = 0
    @SerializedName("CoachID") var coachId : Int = 0
    @SerializedName("isSpecialSeat") var isSpecialSeat : Boolean = false
    @SerializedName("Status") var status : Int = 0
    @SerializedName("Message") var message : String = ""
    @SerializedName("CoachNumber") var coachNumber : String = ""
    @SerializedName("Record") var record : MutableList<TOClaimData> = mutableListOf()
}
