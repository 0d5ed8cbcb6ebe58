package com.zennetro.eima.data

/**
 * Receives a check-in result: the message to show and whether it succeeded.
 */
typealias TOSeatCallback = (String, Boolean) -> Unit
