/*
 * Turns a successful list response from a ticket lookup into a message and a success flag for
 * onResponse. An empty list fails with the not-found text, and a first ticket with a non-zero
 * status fails with that ticket's own message; later tickets are never checked. Otherwise the
 * first ticket takes the scanned code held in osInfo, and the summary gets that ticket's invoice
 * number and the whole list. Success is then reported with an empty message.
 */
package com.zennetro.eima.main

import com.zennetro.eima.R
import com.zennetro.eima.custom.ContinuousCaptureActivity
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.extension.TOOrderSummary
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * A ticket lookup answered with a list: the found tickets fill the summary held by onResponse,
 * which is then told the lookup succeeded. classId 2 is the digital-pass lookup.
 */
class TicketLookupListHandler(
    private val response: Response<Any>,
    private val osInfo: Ref.ObjectRef<String>,
    private val onResponse: ManifestFragmentLambda3,
    private val context: ContinuousCaptureActivity,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val tickets = response.body() as List<TOCodeTicketInfo>
        if (tickets.isEmpty()) {
            val hint = if (classId == 2) ". DigitalPass QRCode invalid or Company info is not correct." else ""
            onResponse(context.getString(R.string.TicketNotFound) + hint, false)
        } else if (tickets[0].status != 0) {
            onResponse(tickets[0].message, false)
        } else {
            tickets[0].QRCode = osInfo.element
            val summary = onResponse.second as TOOrderSummary
            summary.invoiceNumber = tickets[0].invoiceNum
            summary.ticketInfos = tickets
            onResponse("", true)
        }
    }
}
