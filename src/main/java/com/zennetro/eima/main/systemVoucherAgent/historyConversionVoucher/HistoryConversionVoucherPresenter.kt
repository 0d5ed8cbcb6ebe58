/*
 * Fetches the voucher exchange history for the logged-in user's branch and hands it to the view.
 * The presenter shows a progress dialog and builds a Retrofit call from the API host, the
 * formatted timezone offset and the user's branch id. It logs the request URL, then enqueues the
 * call so the result arrives later in the callback.
 */
package com.zennetro.eima.main.systemVoucherAgent.historyConversionVoucher

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOExchangeVoucherHistory
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryConversionVoucherPresenter(view: HistoryConversionVoucherView) : MvpKtPresenter<HistoryConversionVoucherView>(
    view) {

    fun getViewExchangeVoucherHistory() {
        val loginUser = getLoginUser(getContext())
        // Shown before the request; only the successful branch below hides it.
        view?.showProgressDialog(R.string.LOADING)

        val call = RemoteRepo.create().getViewExchangeVoucherHistory(
            ApiCall.getApiHost(),
            getTimezoneOffset().format(0),
            loginUser.branchId
        )
        ApiCall.workerService.logNewApiEvent("Call getViewExchangeVoucherHistory API", call.request().url.toString())
        // enqueue runs the request asynchronously; view?. skips every UI call once no view is
        // attached.
        call.enqueue(object : Callback<TOExchangeVoucherHistory> {
            override fun onFailure(call: Call<TOExchangeVoucherHistory>, t: Throwable) {
                // Falls back to the throwable's description when it carries no message.
                view?.showErrorDialog("Error", t.message ?: t.toString())
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<TOExchangeVoucherHistory>,
                response: Response<TOExchangeVoucherHistory>
            ) {
                // A 200 with a body is the only success case; a 200 with a null body and any other
                // status code both show the response message as an error.
                when {
                    response.code() == 200 && response.body() != null -> {
                        view?.hideProgressDialog()
                        view?.showVoucherHistory(response.body()!!)
                    }
                    response.code() == 200 -> {
                        view?.showErrorDialog("Error", response.message())
                    }
                    else -> {
                        view?.showErrorDialog("Error", response.message())
                    }
                }
            }
        })
    }
}
