/*
 * Meal report reply with a status, a message and a record list; the start, end and restaurant
 * fields have no key annotation and default to construction time, 0 and empty.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName
import java.util.Date

class TOMealReport {
    @SerializedName("Status")
    val status: Int = -1
    @SerializedName("Message")
    val message: String = ""
    var startDate: Date = Date()
    var endDate: Date = Date()
    var restaurantId: Int = 0
    var restaurantName: String = ""
    @SerializedName("Record")
    val record: MutableList<TOMealReportData> = ArrayList()
}
