/*
 * Holds the original schedule and selected seats; the new schedule, new seats, release-date text
 * and reason are assigned afterwards.
 */
package com.zennetro.eima.data.container

data class TransferSeatRequest(
    var oriCoachSchedule: TOCoachSchedule?,
    val selectedOriSeatDataList: List<TransferSeatData>
) {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore this and
     * the three fields below.
     */
    var newCoachSchedule: TOCoachSchedule? = null
    var selectedNewSeatDataList: List<TransferSeatData> = ArrayList()
    var newReleaseDateText: String = ""
    var reason: String = ""

}
