/*
 * Handles the reply to a ticket-code lookup, which returns a list of tickets. The first ticket's
 * status decides the outcome. With status 0, the view lets the user pick tickets when the
 * logged-in user's company is one of two listed ids or when more than one ticket came back; a
 * single ticket goes straight to presenter.callCheckInApi. Empty bodies, missing bodies and
 * non-200 codes all show the invalid-ticket-code dialog.
 */
package com.zennetro.eima.main.QRCode

import android.content.Context
import com.zennetro.eima.R
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.util.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckInCallback(
    private val context: Context,
    private val presenter: QrCodePresenter
) : Callback<List<TOCodeTicketInfo>> {

    override fun onFailure(call: Call<List<TOCodeTicketInfo>>, t: Throwable) {
        presenter.view?.showErrorDialog("Error", t.message ?: "")
    }

    override fun onResponse(call: Call<List<TOCodeTicketInfo>>, response: Response<List<TOCodeTicketInfo>>) {
        // Only a 200 reply with a body reaches handleBody; every other case ends in the same
        // invalid-code dialog.
        if (response.code() == 200 && response.body() != null) {
            handleBody(response, context, presenter)
        } else if (response.code() == 200) {
            showInvalid(presenter)
        } else {
            showInvalidAlt(presenter)
        }
    }

    private fun handleBody(
        response: Response<List<TOCodeTicketInfo>>,
        context: Context,
        presenter: QrCodePresenter
    ) {
        // An empty list means the code matched nothing, so it is reported as an invalid ticket
        // code.
        if (response.body()!!.size > 0) {
            // Only the first element's status is checked, and it stands for the whole list.
            if (response.body()!![0].status == 0) {
                // These companies always choose the tickets to check in themselves
                if (getLoginUser(context).companyId == 5877
                    || getLoginUser(context).companyId == 5881
                ) {
                    presenter.view!!.showCheckInSelection(response.body()!!)
                } else {
                    // For other companies, a single ticket needs no choice and is checked in
                    // directly.
                    if (response.body()!!.size > 1) {
                        presenter.view!!.showCheckInSelection(response.body()!!)
                    } else {
                        presenter.callCheckInApi(response.body()!!, context)
                    }
                }
            } else {
                // On a non-zero status, the first element's message is shown as the error text.
                presenter.view?.showErrorDialog("Error", response.body()!![0].message)
            }
        } else {
            presenter.view?.showErrorDialog(R.string.Error, R.string.InvalidTicketCode)
        }
    }

    private fun showInvalid(presenter: QrCodePresenter) {
        presenter.view?.showErrorDialog(R.string.Error, R.string.InvalidTicketCode)
    }

    private fun showInvalidAlt(presenter: QrCodePresenter) {
        presenter.view?.showErrorDialog(R.string.Error, R.string.InvalidTicketCode)
    }
}
