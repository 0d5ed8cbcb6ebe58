package com.zennetro.eima.util

/** Trip types of the sales summary; the name is shown and sent as is. */
enum class TripType { ALL, DEPARTURE, RETURN }
