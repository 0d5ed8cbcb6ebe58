/*
 * Gson target for one claim tied to a sub-transaction, Serializable so it can pass through Java
 * serialization. ClaimDate and PaidFullDate stay raw strings, so any date comparison must parse
 * them first.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TOClaimDetails : Serializable{
    @SerializedName("Active") var active : Boolean = false
    @SerializedName("ClaimAmount") var claimAmount : Double = 0.0
    @SerializedName("ClaimBy") var claimBy : String = ""
    @SerializedName("ClaimDate") var claimDate : String = ""
    @SerializedName("ClaimID") var claimID : Int = 0
    @SerializedName("ClaimRemark") var claimRemark : String = ""
    @SerializedName("ClaimType") var claimType : String = ""
    @SerializedName("PaidFullDate") var paidFullDate : String = ""
    @SerializedName("SubTransactionID") var subTransactionID : Int = 0
}
