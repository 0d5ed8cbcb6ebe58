/*
 * Handles the Retrofit result of a seat-transfer acceptance request for SeatSelectionPresenter and
 * turns each outcome into a dialog on the presenter's view. onResponse sorts the reply into three
 * cases: a 200 with a body, a 200 with no body, or any other status. Only a 200 with a body whose
 * status is 0 shows the success dialog, and that dialog's action dismisses it and returns to trip
 * search. Every view call goes through presenter.view?, so nothing is shown when the view is null,
 * and a null response does nothing at all.
 */
package com.zennetro.eima.main

import android.content.Context
import cn.pedant.SweetAlert.SweetAlertDialog
import com.zennetro.eima.R
import com.zennetro.eima.data.TOTransferSeat
import com.zennetro.eima.util.formatCurrency
import com.zennetro.eima.util.showSuccessDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AcceptTransferSeatCallback(
    private val presenter: SeatSelectionPresenter,
    private val context: Context
) : Callback<TOTransferSeat> {

    override fun onResponse(call: Call<TOTransferSeat>, response: Response<TOTransferSeat>?) {
        response?.let {
            when {
                // The body check has to come first so that the next branch catches only a 200
                // whose body is null.
                it.code() == 200 && it.body() != null -> handleSuccessResponse(it, presenter, context)
                it.code() == 200 -> handleBodyError(presenter, it)
                else -> handleHttpError(presenter, it)
            }
        }
    }

    private fun handleSuccessResponse(response: Response<TOTransferSeat>, presenter: SeatSelectionPresenter, context: Context) {
        // A status of 0 in the body means success; any other value shows the server's message
        // instead.
        if (response.body()!!.status == 0) {
            presenter.view?.showSuccessDialog(
                context.getString(R.string.successToTransfer, "${response.body()!!.currency ?: ""} ${response.body()!!.topUpAmount.formatCurrency()}"),
                { dismissAndBack(presenter, it) }
            )
            presenter.view?.hideProgressDialog()
        } else {
            if (response.body() != null) {
                presenter.view?.showErrorDialog("Error", response.body()!!.message)
            } else {
                presenter.view?.showErrorDialog("Error", response.message())
            }
        }
    }

    /**
     * This is passed to the success dialog as its action, so leaving trip selection happens only
     * after the user confirms.
     */
    private fun dismissAndBack(presenter: SeatSelectionPresenter, dialog: SweetAlertDialog) {
        dialog.dismiss()
        presenter.view?.backToSearchTrip(null)
    }

    private fun handleBodyError(presenter: SeatSelectionPresenter, response: Response<TOTransferSeat>) {
        presenter.view?.showErrorDialog("Error", response.message())
    }

    private fun handleHttpError(presenter: SeatSelectionPresenter, response: Response<TOTransferSeat>) {
        presenter.view?.showErrorDialog("Error", response.message())
    }

    /**
     * Transport or conversion failures end here rather than in onResponse.
     */
    override fun onFailure(call: Call<TOTransferSeat>, t: Throwable) {
        // Falls back to the Throwable's description if it carries no message.
        presenter.view?.showErrorDialog("Error", t.message ?: t.toString())
    }
}
