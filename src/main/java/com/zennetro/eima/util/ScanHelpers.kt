/*
 * Supports ticket scanning and check-in. Online, doCheckIn sends one check-in request for the
 * ticket at currentNumber and hands TOOrderSummaryCheckInCallback everything needed for the next
 * one, so an order is worked through one network round trip per ticket. Offline, findTicket runs a
 * synchronous Realm transaction with the bounds of today, and the transaction writes the user
 * message back through a shared reference. postResponse sorts Retrofit responses into body, empty
 * and error branches.
 */
package com.zennetro.eima.util

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zennetro.eima.custom.ContinuousCaptureActivity
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.data.TOSeatCallback
import com.zennetro.eima.extension.TOOrderSummary
import com.zennetro.eima.extension.TOOrderSummaryCheckInCallback
import com.zennetro.eima.main.SeatSelectionFragmentLambda62
import com.zennetro.eima.realmdb.Database
import com.zennetro.eima.realmdb.TicketInfo
import com.zennetro.eima.realmdb.TicketListTransaction
import com.zennetro.eima.realmdb.TicketScan
import com.zennetro.eima.repo.ApiCall
import io.realm.Realm
import java.util.Calendar
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Response

/** The digital-pass key is not part of this source, so no pass decodes: the answer is always null. */
fun decrypt(text: String): String? = null

/**
 * postValue may be called from any thread, so a background task can report a failure; message is a
 * string resource id.
 */
fun postLoadError(context: Context, message: Int, status: MutableLiveData<ProcessState>) =
    status.postValue(ProcessState.error(context.getString(message)))

/** Runs [onBody] for a 200 with a body, [onEmpty] for a 200 without one and [onError] for any other code. */
fun postResponse(response: Response<*>, onBody: () -> Unit, onEmpty: () -> Unit, onError: () -> Unit) = when {
    // Order matters: a 200 with a body is matched first, so the bare 200 branch only sees a null
    // body. For example, a 200 carrying an empty list still has a body and goes to onBody, while a
    // 204 goes to onError.
    response.code() == 200 && response.body() != null -> onBody()
    response.code() == 200 -> onEmpty()
    else -> onError()
}

/** Checks in ticket [currentNumber] of the summary; its callback goes on with the next one. */
fun TOOrderSummary.doCheckIn(
    activity: ContinuousCaptureActivity, currentNumber: Int, hasCTT: Boolean, scheduleCompanyID: Int,
    tripNo: String, subCompanyName: String, onResponse: TOSeatCallback
) {
    // ticketInfos must hold TOCodeTicketInfo elements; the unchecked cast only fails when an
    // element is read.
    @Suppress("UNCHECKED_CAST")
    val tickets = ticketInfos as List<TOCodeTicketInfo>
    // An index at or past the end of the list throws IndexOutOfBoundsException.
    val ticket = tickets[currentNumber]
    val user = getLoginUser(activity)
    // The departure time is sent as text to the minute, year first, with a space before the
    // 24-hour time.
    val departure = ticket.departureDateTime.formatString("yyyy-MM-dd HH:mm")
    // The CTT call also carries both company ids and the manual ticket fields, which the plain
    // call omits. Both calls send a null externalTicketID as an empty string.
    val call = if (hasCTT) ApiCall.checkInCTT(ticket.subTransactionId, user.loginId, user.companyId, scheduleCompanyID,
        ticket.externalTicketID ?: "", ticket.isExternalTicket, tripNo, subCompanyName, departure, ticket.isManualTicket,
        ticket.manualTicketInvoiceNum)
    else ApiCall.checkIn(ticket.subTransactionId, user.loginId, ticket.externalTicketID ?: "", tripNo, subCompanyName,
        ticket.isExternalTicket, departure)
    // enqueue returns at once, and the result arrives on the callback. The callback gets the
    // index, the list, this summary and every argument of this call, so it can go on with the same
    // settings.
    @Suppress("UNCHECKED_CAST")
    (call as Call<Any>).enqueue(TOOrderSummaryCheckInCallback(currentNumber, tickets, this, activity, hasCTT,
        scheduleCompanyID, tripNo, subCompanyName, onResponse))
}

@JvmName("doCheckInOf")
fun doCheckIn(
    summary: TOOrderSummary, activity: ContinuousCaptureActivity, currentNumber: Int, hasCTT: Boolean,
    scheduleCompanyID: Int, tripNo: String, subCompanyName: String, onResponse: TOSeatCallback
) = summary.doCheckIn(activity, currentNumber, hasCTT, scheduleCompanyID, tripNo, subCompanyName, onResponse)

/**
 * The transaction is only built here. It runs when the caller passes it to a Realm
 * executeTransaction call.
 */
fun markSubmitted(submitList: List<TicketScan>): Realm.Transaction = TicketListTransaction(submitList, 1)

/** Copies the fields the offline check-in reads into the stored ticket. */
fun TOCodeTicketInfo.setTicketInfo(tic: TicketInfo) {
    // Only these ten fields are kept. ticketCode is stored as text, and any field the offline
    // check-in starts to read needs a line here.
    tic.subTransactionID = subTransactionId
    tic.coachCode = coachCode
    tic.customerName = customerName
    tic.seatNumber = seatNumber
    tic.ticketCode = ticketCode.toString()
    tic.departureDateTime = departureDateTime
    tic.BoardingStatus = boardingStatus
    tic.CrossBorderQRScanCount = crossBorderQRScanCount
    tic.CompanyID = companyID
    tic.transactionID = transactionId
}

/** Checks a downloaded ticket departing today in offline and returns the message for the user. */
fun findTicket(context: Context, ticketCode: String): String {
    // now keeps the current moment, while today is cut to midnight in the device's default time
    // zone. plusDay(1) then gives the next midnight; for example, at 14:30 the pair is 00:00 of
    // this day and 00:00 of the next.
    val now = Calendar.getInstance()
    val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time
    // The ObjectRef lets the transaction lambda hand back its message. executeTransaction runs
    // synchronously, so the element is set by the time it is read, and this must run on the thread
    // that opened Database.realmDB.
    val message = Ref.ObjectRef<String>()
    Database.realmDB.executeTransaction(SeatSelectionFragmentLambda62(today, today.plusDay(1), ticketCode, context, now, message))
    return message.element
}
