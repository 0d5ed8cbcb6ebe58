/*
 * Processes the reply to a ticket-code lookup in the same way as CheckInCallback. A non-empty list
 * whose first entry has status 0 either goes to the view's check-in selection or, when there is
 * exactly one ticket and the company is not one of the two listed ids, goes straight to
 * presenter.callCheckInApi. Other outcomes only show an error dialog, with the first ticket's
 * message or the invalid-code text.
 */
package com.zennetro.eima.main.QRCode

import android.content.Context
import com.zennetro.eima.R
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.util.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckInSecondCallback(
    private val context: Context,
    private val presenter: QrCodePresenter
) : Callback<List<TOCodeTicketInfo>> {

    override fun onFailure(call: Call<List<TOCodeTicketInfo>>, t: Throwable) {
        presenter.view?.showErrorDialog("Error", t.message ?: "")
    }

    override fun onResponse(call: Call<List<TOCodeTicketInfo>>, response: Response<List<TOCodeTicketInfo>>) {
        // A 200 reply with no body and a non-200 reply both fall through to the same invalid-code
        // dialog.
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
        // The !! is covered by the non-null check in onResponse.
        if (response.body()!!.isNotEmpty()) {
            // The status of the first entry decides for the whole list.
            if (response.body()!![0].status == 0) {
                // These companies always choose the tickets to check in themselves
                if (getLoginUser(context).companyId == 5877
                    || getLoginUser(context).companyId == 5881
                ) {
                    presenter.view!!.showCheckInSelection(response.body()!!)
                } else {
                    // With two or more tickets the user must choose; one ticket is checked in
                    // without asking.
                    if (response.body()!!.size > 1) {
                        presenter.view!!.showCheckInSelection(response.body()!!)
                    } else {
                        presenter.callCheckInApi(response.body()!!, context)
                    }
                }
            } else {
                // The server's message from the first entry becomes the dialog text.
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
