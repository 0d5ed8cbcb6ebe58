/*
 * Three booking detail modes sent by position; reordering them changes every ordinal.
 */
package com.zennetro.eima.util

/**
 * Passed by ordinal as the "viewMode" extra of BookingDetailActivity; 1 is the normal list.
 */
enum class BookingDetailMode {
    EXCURSION, NORMAL, INTERCITY
}
