/*
 * Six trip search purposes sent by position, from 0 to 5; new constants belong at the end.
 */
package com.zennetro.eima.util

/**
 * Passed by ordinal as the "mode" extra of SearchTripActivity and SearchTripBookingActivity:
 * 1 (the default) sells, 3 lists a trip's bookings, 4 shows its driver manifest.
 */
enum class SearchTripMode {
    SELL_TICKET, BOOKING_TICKET, PRINT_MANIFEST, BOOKING_DETAILS, PRINT_DRIVER_MANIFEST, PRINT_WAYBILL
}
