/*
 * Handles the reply to one check-in request in a chain that checks in the tickets of ticketInfos
 * one at a time, with currentNumber as the index of the ticket this request was for. When the
 * server reports status 0, it asks the presenter to check in the next index. After the last ticket
 * it reports the whole list to the view as checked in. Any failure, whether a transport error, an
 * empty body, a non-200 code or a non-zero status, shows an error dialog and stops the chain.
 */
package com.zennetro.eima.main.QRCode

import android.content.Context
import com.zennetro.eima.R
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.data.TOMessageStatus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallCheckInApiCallback(
    private val currentNumber: Int,
    private val ticketInfos: List<TOCodeTicketInfo>,
    private val presenter: QrCodePresenter,
    private val context: Context
) : Callback<TOMessageStatus> {

    /**
     * The message joins the CheckInFirst string, formatted with currentNumber, and the throwable's
     * message; orEmpty keeps a null message from printing as "null".
     */
    override fun onFailure(call: Call<TOMessageStatus>, t: Throwable) {
        presenter.view?.showErrorDialog(
            "Error",
            "${context.getString(R.string.CheckInFirst, currentNumber.toString())}. ${t.message.orEmpty()}"
        )
    }

    override fun onResponse(call: Call<TOMessageStatus>, response: Response<TOMessageStatus>) {
        // A 200 reply with a body is examined; a 200 reply with no body and any other code both
        // end in a failure dialog for the current ticket.
        if (response.code() == 200 && response.body() != null) {
            handleBody(response, currentNumber, ticketInfos, presenter, context)
        } else if (response.code() == 200) {
            showFailure(presenter, ticketInfos, currentNumber)
        } else {
            showFailureAlt(presenter, ticketInfos, currentNumber)
        }
    }

    private fun handleBody(
        response: Response<TOMessageStatus>,
        i: Int,
        list: List<TOCodeTicketInfo>,
        presenter: QrCodePresenter,
        context: Context
    ) {
        // The !! holds because onResponse only calls this after checking that the body is
        // non-null.
        if (response.body()!!.status == 0) {
            // Tickets are checked in one at a time; continue with the next one until the last
            if (i < ticketInfos.size - 1) {
                // With three tickets, index 0 moves on to 1, then 1 moves on to 2, and at 2 the
                // test 2 < 2 fails, so success is reported instead.
                presenter.callCheckInApi(list, context, i + 1)
            } else {
                presenter.view?.onSuccessCheckIn(list)
            }
        } else {
            // A non-zero status shows the server's message, tagged with the ticket code at the
            // current index.
            presenter.view?.showErrorDialog("Error",
                "Check in Ticket No.${list[i].ticketCode} : ${response.body()!!.message}"
            )
        }
    }

    private fun showFailure(
        presenter: QrCodePresenter,
        ticketInfos: List<TOCodeTicketInfo>,
        currentNumber: Int
    ) {
        presenter.view?.showErrorDialog(
            "Error",
            "Check in Ticket No.${ticketInfos[currentNumber].ticketCode}: Fail"
        )
    }

    /**
     * The only difference from showFailure is the space before the colon in the message.
     */
    private fun showFailureAlt(
        presenter: QrCodePresenter,
        ticketInfos: List<TOCodeTicketInfo>,
        currentNumber: Int
    ) {
        presenter.view?.showErrorDialog(
            "Error",
            "Check in Ticket No.${ticketInfos[currentNumber].ticketCode} : Fail"
        )
    }
}
