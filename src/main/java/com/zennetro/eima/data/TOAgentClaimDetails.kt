/*
 * Gson model of one claim group: subject, detail list, claim count, total amount, approved
 * instalment total and paid-in-full flag; it is Serializable so it can go into a Bundle.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TOAgentClaimDetails : Serializable {
    @SerializedName("ClaimSubject") var claimSubject : String = ""
    @SerializedName("ClaimDetails") var claimDetails : List<TOClaimDetails> = ArrayList()
    @SerializedName("TotalClaim") var totalClaim : Int = 0
    @SerializedName("TotalClaimAmount") var totalClaimAmount : Double = 0.0
    @SerializedName("TotalApprovedInstalment") var totalApprovedInstalment : Double = 0.0
    @SerializedName("IsPaidFull") var isPaidFull : Boolean = false
}
