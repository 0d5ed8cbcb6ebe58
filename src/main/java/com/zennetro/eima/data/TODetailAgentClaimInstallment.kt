/*
 * Holds one installment of an agent claim, which Gson fills from the JSON keys in the annotations.
 * Serializable lets Java serialization carry the whole object.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TODetailAgentClaimInstallment: Serializable {

    @SerializedName("InstallmentAmount")
    var installmentAmount = 0.0
    @SerializedName("InstallmentId")
    var installmentId = 0
    /**
     * Dates and the approval status stay raw strings as received and are never parsed here; a key
     * missing from the JSON leaves the empty default.
     */
    @SerializedName("ApproveDate")
    var approveDate: String = ""
    @SerializedName("ApproveStatus")
    var approveStatus: String = ""
    @SerializedName("InstallmentRemark")
    var installmentRemark: String = ""
    @SerializedName("SubmissionBy")
    var submissionBy: String = ""
    @SerializedName("SubmissionDate")
    var submissionDate: String = ""
}
