/*
 * Builds an event-log entry from five constructor strings, then lets the caller set the user
 * afterwards.
 */
package com.zennetro.eima.data

import java.util.Date

data class TOLogEventRequest(val type: String,
                             val page: String,
                             val name: String,
                             val description: String,
                             val remark: String) {

    /**
     * Declared in the body, so the generated equals, hashCode and toString ignore user and
     * dateTime; dateTime holds the moment of construction unless reassigned.
     */
    var user = ""
    var dateTime = Date()
}
