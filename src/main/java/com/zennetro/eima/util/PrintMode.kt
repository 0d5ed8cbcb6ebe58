/*
 * Three print modes sent by position; reordering them changes every ordinal.
 */
package com.zennetro.eima.util

/**
 * Passed by ordinal under the enum's simple name (PrintTicketActivity reads it; 2 opens the
 * reservation print).
 */
enum class PrintMode {
    PURCHASE, REPRINT, RESERVE
}
