package com.zennetro.eima.data

/**
 * The validatePhysicalTicket reply carries only Status and Message.
 */
typealias TOValidatePhysicalTkt = TOMessageStatus
