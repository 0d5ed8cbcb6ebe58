/*
 * Describes one seat; as a data class, equality compares all eight constructor properties.
 */
package com.zennetro.eima.data.container

data class TransferSeatData(
    var seatNumber: String?,
    var coachSeatId: Int?,
    var deckId: String?,
    var isCsd: Boolean?,
    var isReserved: Boolean,
    var reservedId: Int,
    var price: Double,
    var coachScheduleId: Int?
)
