/*
 * Pairs a coach group ID with its name, both required at construction.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOCoachCodeGroup(
    @SerializedName("CoachGroupID")
    var coachGroupId: Int,
    @SerializedName("CoachGroupName")
    var coachGroupName: String
) {

}
