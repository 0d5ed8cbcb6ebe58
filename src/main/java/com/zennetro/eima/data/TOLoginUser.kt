/*
 * Extends BaseResponse with the login result: account flags, organisation ids, identity and token,
 * plus verification fields. Gson fills every annotated field from the JSON key named in its
 * annotation.
 */
package com.zennetro.eima.data

import com.zennetro.eima.data.container.BaseResponse
import com.google.gson.annotations.SerializedName

class TOLoginUser : BaseResponse() {

    @SerializedName("EnableCheckIn")
    var enableCheckin = false

    @SerializedName("EnableOfflineMode")
    var enableOfflineMode = false

    @SerializedName("IsInternalEB")
    var isInternalEB = false

    @SerializedName("Commission")
    var commission = 0.0

    @SerializedName("HasRestaurant")
    var hasRestaurant = false

    @SerializedName("IsCTT")
    var isCTT: Boolean = false

    @SerializedName("Status")
    var status: Int = 0

    /**
     * These two are nullable, so null stays distinguishable from an empty message or a zero status
     * when the keys are missing.
     */
    @SerializedName("VerificationMessage")
    var verificationMessage: String? = null

    @SerializedName("VerificationStatus")
    var verificationStatus: Int? = null

    /**
     * Each id stays -1 and each string stays empty when the response leaves its key out.
     */
    @SerializedName("BranchID")
    var branchId = -1

    @SerializedName("BranchPlaceID")
    var branchPlaceId = -1

    @SerializedName("BranchSubPlaceID")
    var branchSubPlaceId = -1

    @SerializedName("CommTemplateID")
    var commTemplateId = -1

    @SerializedName("CountryID")
    var countryId = -1

    @SerializedName("CompanyID")
    var companyId = -1

    @SerializedName("LoginCode")
    var loginCode = ""

    @SerializedName("LoginID")
    var loginId = ""

    @SerializedName("UserID")
    var userId = -1

    @SerializedName("MainAgentID")
    var mainAgentId = -1

    @SerializedName("Name")
    var name = ""

    @SerializedName("Role")
    var role = ""

    @SerializedName("Token")
    var token = ""

    @SerializedName("Message")
    var message = ""

    @SerializedName("BranchAddress")
    var branchAddress = ""

    @SerializedName("CompanyName")
    var companyName = ""

    /**
     * Has no annotation, so Gson matches it against the key password, taken from the field name.
     */
    var password = ""

    /**
     * Unlike the other keys this one starts in lower case, so the JSON must use exactly
     * verificationCode.
     */
    @SerializedName("verificationCode")
    var verificationCode = ""

    /**
     * Has no annotation, so Gson reads it from the key coachType.
     */
    var coachType = ""
}
