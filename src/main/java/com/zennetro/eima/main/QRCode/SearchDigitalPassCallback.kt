/*
 * Handles the server's answer to a DigitalPass lookup, either a ticket search or a check-in. The
 * ticket code is held in a Ref.ObjectRef, so its element is read when the response arrives. That
 * means a value assigned after this callback was built is the one used. A valid reply is forwarded
 * with its mode to onSuccessVerifyTicketByMode, and failures show error dialogs.
 */
package com.zennetro.eima.main.QRCode

import android.content.Context
import com.zennetro.eima.R
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.main.QRCode.QrCodeFragment.MODE
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchDigitalPassCallback(
    private val ticketCode: Ref.ObjectRef<String>,
    private val mode: MODE,
    val presenter: QrCodePresenter,
    private val context: Context
) : Callback<List<TOCodeTicketInfo>> {

    override fun onFailure(call: Call<List<TOCodeTicketInfo>>, e: Throwable?) {
        presenter.view?.showErrorDialog("Error", e?.message ?: "")
    }

    /**
     * Code 200 with a body goes to handleSuccessResponse. Code 200 without a body goes to
     * handleNoDataBody, and other codes go to handleNotFound; a null response calls nothing.
     */
    override fun onResponse(call: Call<List<TOCodeTicketInfo>>, response: Response<List<TOCodeTicketInfo>>?) {
        if (response != null) {
            if (response.code() == 200 && response.body() != null) {
                handleSuccessResponse(response, ticketCode, mode, presenter, context)
            } else if (response.code() == 200) {
                handleNoDataBody(presenter, response)
            } else {
                handleNotFound(presenter, context)
            }
        }
    }

    private fun handleSuccessResponse(
        response: Response<List<TOCodeTicketInfo>>,
        ticketCode: Ref.ObjectRef<String>,
        mode: MODE,
        presenter: QrCodePresenter,
        context: Context
    ) {
        if (response.body()!!.isNotEmpty()) {
            if (response.body()!![0].status == 0) {
                // element is read here, at response time, not at construction.
                response.body()!![0].QRCode = ticketCode.element
                val info = response.body()!!

                // Only the two DigitalPass modes reach the view. For any other mode a successful
                // reply ends with no view call at all.
                when (mode) {
                    MODE.DP_SEARCH_TICKET, MODE.DP_CHECK_IN -> {
                        presenter.view?.onSuccessVerifyTicketByMode(info, mode)
                    }
                    else -> {}
                }
            } else {
                presenter.view?.showErrorDialog("Error", response.body()!![0].message)
            }
        } else {
            // An empty list shows the same combined not-found text that handleNotFound shows for
            // non-200 codes.
            presenter.view?.showErrorDialog(
                "Error",
                context.getString(R.string.TicketNotFound) + ". DigitalPass QRCode invalid or Company info is not correct. Please check and try again."
            )
        }
    }

    private fun handleNoDataBody(
        presenter: QrCodePresenter,
        response: Response<List<TOCodeTicketInfo>>
    ) {
        // Body is empty here; fall back to the HTTP status message
        presenter.view?.showErrorDialog("Error", response.body()?.firstOrNull()?.message ?: response.message())
    }

    private fun handleNotFound(
        presenter: QrCodePresenter,
        context: Context
    ) {
        // The server's body is not consulted for non-200 codes; the text is always the fixed
        // not-found message.
        presenter.view?.showErrorDialog("Error", context.getString(R.string.TicketNotFound) + ". DigitalPass QRCode invalid or Company info is not correct. Please check and try again.")
    }
}
