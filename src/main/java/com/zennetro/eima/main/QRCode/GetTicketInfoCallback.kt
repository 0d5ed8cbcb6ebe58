/*
 * Handles the server's answer when a single ticket code is verified. A valid reply gets the
 * scanned code written into its first element and goes to the view's onSuccessVerifyTicket. Other
 * outcomes show an error dialog. No path here touches the progress dialog.
 */
package com.zennetro.eima.main.QRCode

import com.zennetro.eima.R
import com.zennetro.eima.data.TOCodeTicketInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetTicketInfoCallback(
    private val ticketCode: String,
    val presenter: QrCodePresenter
) : Callback<List<TOCodeTicketInfo>> {

    override fun onFailure(call: Call<List<TOCodeTicketInfo>>, e: Throwable?) {
        // A throwable with a null message produces a dialog with an empty text.
        presenter.view?.showErrorDialog("Error", e?.message ?: "")
    }

    /**
     * Code 200 with a null body is reported as an invalid ticket code. Any other non-200 code is
     * reported as ticket not found.
     */
    override fun onResponse(call: Call<List<TOCodeTicketInfo>>, response: Response<List<TOCodeTicketInfo>>?) {
        if (response != null) {
            if (response.code() == 200 && response.body() != null) {
                handleSuccessResponse(response, ticketCode, presenter)
            } else if (response.code() == 200) {
                handleInvalidCode(presenter)
            } else {
                handleNotFound(presenter)
            }
        }
    }

    private fun handleSuccessResponse(
        response: Response<List<TOCodeTicketInfo>>,
        ticketCode: String,
        presenter: QrCodePresenter
    ) {
        // An empty list is reported with the same TicketNotFound text as a non-200 reply.
        if (response.body()!!.isNotEmpty()) {
            if (response.body()!![0].status == 0) {
                // Only the first element gets the scanned code as its QRCode; any further elements
                // keep theirs.
                response.body()!![0].QRCode = ticketCode
                presenter.view?.onSuccessVerifyTicket(response.body()!!)
            } else {
                presenter.view?.showErrorDialog("Error", response.body()!![0].message)
            }
        } else {
            presenter.view?.showErrorDialog(R.string.Error, R.string.TicketNotFound)
        }
    }

    private fun handleInvalidCode(presenter: QrCodePresenter) {
        presenter.view?.showErrorDialog(R.string.Error, R.string.InvalidTicketCode)
    }

    private fun handleNotFound(presenter: QrCodePresenter) {
        presenter.view?.showErrorDialog(R.string.Error, R.string.TicketNotFound)
    }
}
