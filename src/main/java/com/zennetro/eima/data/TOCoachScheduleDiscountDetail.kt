/*
 * Gson-mapped discount entry for a coach schedule, holding the discount, the discounted price, the
 * discount type and the IDs of its settings records.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TOCoachScheduleDiscountDetail : Serializable {
    @SerializedName("Discount")
    var discount: Double = 0.0
    @SerializedName("DiscountPrice")
    var discountPrice: Double = 0.0
    /**
     * Both IDs default to -1 when absent, and Gson matches the serialized names, so these must
     * equal the JSON keys exactly.
     */
    @SerializedName("CoachScheduleDiscountSetttingsID")
    var coachScheduleDiscountSettingsID: Int = -1
    @SerializedName("CoachScheduleDiscountSetttingDetailsID")
    var coachScheduleDiscountSettingDetailsID: Int = -1
    @SerializedName("DiscountType")
    var discountType: String = ""
}
