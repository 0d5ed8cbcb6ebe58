/*
 * Looks up tickets by ticket code or order number, then either previews the refund or cancels
 * them, and reports each outcome through dialogs on the view. The public entry point,
 * cancelTicket, checks its inputs, shows a progress dialog and enqueues the lookup. On a usable
 * lookup result it passes the whole ticket list to checkRefundAmountAPI when isCheckOnly is true,
 * or to callCancelTicketAPI otherwise. Each of the three Retrofit callbacks sorts its responses
 * the same way: 200 with a body, 200 without a body, any other code, or transport failure. The
 * only shared state is the view held by the MvpKtPresenter base; it is accessed with view?.
 * throughout.
 */
package com.zennetro.eima.main

import android.content.Context

import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOCancelTicketResponse
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.iclass.view.CancelTicketView
import com.zennetro.eima.repo.ApiCall

import java.util.Date

import com.zennetro.eima.util.formatCurrency

import com.zennetro.eima.util.getLoginUser
import com.zennetro.eima.util.showInfoDialog
import com.zennetro.eima.util.showSuccessDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancelTicketPresenter(view: CancelTicketView) :
    MvpKtPresenter<CancelTicketView>(view) {

    /**
     * Sends the cancellation for every ticket in the list. It is called only from
     * handleOkWithBody, after the list has been checked to be non-empty.
     */
    private fun callCancelTicketAPI(
        list: List<TOCodeTicketInfo>,
        context: Context,
        cancelReason: String,
        isFullRefund: Boolean
    ) {
        // One id per ticket, in list order, so a lookup by order number cancels all of its matched
        // tickets in a single request.
        val subTransactionIds = list.map { it.subTransactionId }
        ApiCall.cancelTicket(
            subTransactionIds,
            context.getLoginUser().loginId,
            cancelReason,
            Date(),
            isFullRefund
        ).enqueue(object : Callback<TOCancelTicketResponse> {
            private fun handleSuccess(
                response: Response<TOCancelTicketResponse>,
                presenter: CancelTicketPresenter,
                context: Context
            ) {
                view?.hideProgressDialog()
                // The !! relies on onResponse sending only responses with a non-null body here.
                // Inside run, status, currency, refundedAmount and message are read from the body.
                response.body()!!.run {
                    // Status 0 counts as success. For currency "USD", the refund argument becomes
                    // "USD " followed by refundedAmount.formatCurrency(). This is appended to the
                    // successToCancel text after a space.
                    if (status == 0) {
                        view?.showSuccessDialog(
                            "${context.getString(R.string.successToCancel)} ${
                                context.getString(
                                    R.string.refundAmountIs,
                                    currency + " " + refundedAmount.formatCurrency()
                                )
                            }"
                        ) { it.dismissWithAnimation(false) }
                    } else {
                        // The body is known to be non-null on this path, so the server's message
                        // is the one shown.
                        val message =
                            if (response.body() != null) response.body()!!.message else response.message()
                        view?.showErrorDialog("Error", message!!)
                    }
                }
            }

            // Reached only for HTTP 200 with a null body.
            private fun handleNoBodyError(
                response: Response<TOCancelTicketResponse>,
                presenter: CancelTicketPresenter
            ) {
                // The body is null here, so the message falls back to the HTTP reason phrase from
                // response.message().
                val message =
                    if (response.body() != null) response.body()!!.message else response.message()
                view?.showErrorDialog("Error", message!!)
            }

            // Handles every status code other than 200. Retrofit leaves body() null for non-2xx
            // responses, so the reason phrase is shown.
            private fun handleErrorResponse(
                response: Response<TOCancelTicketResponse>,
                presenter: CancelTicketPresenter
            ) {
                val message =
                    if (response.body() != null) response.body()!!.message else response.message()
                view?.showErrorDialog("Error", message!!)
            }

            // Called for network or conversion failures. A throwable with no message gives an
            // empty error text.
            override fun onFailure(call: Call<TOCancelTicketResponse>, t: Throwable?) {
                view?.showErrorDialog("Error", t?.message ?: "")
            }

            override fun onResponse(
                call: Call<TOCancelTicketResponse>,
                response: Response<TOCancelTicketResponse>?
            ) {
                if (response == null) return;
                val presenter = this@CancelTicketPresenter
                // Branch order matters: the first branch takes 200 with a body, so the second sees
                // only 200 without one. Any other code, including other 2xx codes such as 201,
                // goes to else.
                when {
                    response.code() == 200 && response.body() != null -> {
                        handleSuccess(response, presenter, context)
                    }

                    response.code() == 200 -> {
                        handleNoBodyError(response, presenter)
                    }

                    else -> {
                        handleErrorResponse(response, presenter)
                    }
                }

            }
        })
    }

    /**
     * Mirrors callCancelTicketAPI with the same arguments but calls getRefundAmount, so nothing is
     * cancelled. The reply type is the same TOCancelTicketResponse.
     */
    private fun checkRefundAmountAPI(
        list: List<TOCodeTicketInfo>,
        context: Context,
        cancelReason: String,
        isFullRefund: Boolean
    ) {
        val subTransactionIds = list.map { it.subTransactionId }
        ApiCall.getRefundAmount(
            subTransactionIds,
            context.getLoginUser().loginId,
            cancelReason,
            Date(),
            isFullRefund
        ).enqueue(object : Callback<TOCancelTicketResponse> {
            private fun showRefundAmount(
                response: Response<TOCancelTicketResponse>,
                presenter: CancelTicketPresenter,
                context: Context
            ) {
                view?.hideProgressDialog()
                // As in handleSuccess, the !! is covered by the non-null body check in onResponse.
                response.body()!!.run {
                    if (status == 0) {
                        // Shows only the refund amount, formatted as currency plus the formatted
                        // refundedAmount, with no success text.
                        view?.showInfoDialog(
                            context.getString(
                                R.string.refundAmountIs,
                                currency + " " + refundedAmount.formatCurrency()
                            )
                        )
                    } else {
                        val message =
                            if (response.body() != null) response.body()!!.message else response.message()
                        view?.showErrorDialog("Error", message!!)
                    }
                }
            }

            // Reached for HTTP 200 with a null body, so response.message() supplies the text.
            private fun showResponseError(
                response: Response<TOCancelTicketResponse>,
                presenter: CancelTicketPresenter
            ) {
                val message =
                    if (response.body() != null) response.body()!!.message else response.message()
                view?.showErrorDialog("Error", message!!)
            }

            // Handles codes other than 200, where Retrofit gives a null body and the reason phrase
            // is shown.
            private fun showResponseErrorFallback(
                response: Response<TOCancelTicketResponse>,
                presenter: CancelTicketPresenter
            ) {
                val message =
                    if (response.body() != null) response.body()!!.message else response.message()
                view?.showErrorDialog("Error", message!!)
            }

            override fun onFailure(call: Call<TOCancelTicketResponse>, t: Throwable?) {
                view?.showErrorDialog("Error", t?.message ?: "")
            }

            override fun onResponse(
                call: Call<TOCancelTicketResponse>,
                response: Response<TOCancelTicketResponse>?
            ) {
                if (response == null) return
                val presenter = this@CancelTicketPresenter
                // Same dispatch order as the cancel callback: 200 with a body, then 200 without
                // one, then everything else.
                when {
                    response.code() == 200 && response.body() != null -> {
                        showRefundAmount(response, presenter, context)
                    }

                    response.code() == 200 -> {
                        showResponseError(response, presenter)
                    }

                    else -> {
                        showResponseErrorFallback(response, presenter)
                    }
                }
            }
        })
    }

    /**
     * Entry point from the view. isCheckOnly selects a refund preview (true) or an actual
     * cancellation (false). isFullRefund is passed through unchanged to whichever request follows.
     */
    fun cancelTicket(
        ticketCodeOrOrderNumber: String,
        cancelReason: String,
        context: Context,
        isFullRefund: Boolean,
        isCheckOnly: Boolean
    ) {
        // isEmpty only rejects "", so a reason of "  " passes and is sent as it is.
        if (ticketCodeOrOrderNumber.isEmpty() || cancelReason.isEmpty()) {
            view?.showErrorDialog(R.string.Error, R.string.pleaseEnterTicketCancel)

        } else {
            // Shown before the lookup. The success handlers of the later calls are where it is
            // hidden.
            view?.showProgressDialog(R.string.LOADING)
            // Read once here for companyId and loginId. The follow-up calls read the login user
            // from the context again.
            val loginUser = context.getLoginUser()
            ApiCall.getTicketInfoByTicketCodeOrOrderNumber(
                ticketCodeOrOrderNumber,
                loginUser.companyId,
                loginUser.loginId
            ).enqueue(object : Callback<List<TOCodeTicketInfo>> {
                private fun handleOkWithBody(
                    response: Response<List<TOCodeTicketInfo>>,
                    presenter: CancelTicketPresenter,
                    isCheckOnly: Boolean,
                    context: Context,
                    cancelReason: String,
                    isFullRefund: Boolean
                ) {
                    // Inside apply, this is the returned ticket list, and it is what gets passed
                    // on to the next call.
                    response.body()!!.apply {
                        if (isNotEmpty()) {
                            // Only the first entry's status is checked. If it is -99, that entry's
                            // message is shown and no further request is made.
                            if (this[0].status == -99) {
                                view?.showErrorDialog("Error", this[0].message)
                            } else if (isCheckOnly) {
                                checkRefundAmountAPI(
                                    this,
                                    context,
                                    cancelReason,
                                    isFullRefund
                                )
                            } else {
                                callCancelTicketAPI(
                                    this,
                                    context,
                                    cancelReason,
                                    isFullRefund
                                )
                            }
                        } else {
                            // An empty list from a successful lookup means no ticket matched the
                            // code or order number.
                            view?.showErrorDialog(R.string.Error, R.string.InvalidTicketCode)
                        }

                    }
                }

                private fun handleNoBodyError(
                    response: Response<List<TOCodeTicketInfo>>,
                    presenter: CancelTicketPresenter
                ) {
                    // Reached with a null body, so the HTTP reason phrase is shown.
                    val message =
                        if (response.body() != null) response.body()!![0].message else response.message()
                    view?.showErrorDialog("Error", message!!)
                }

                private fun handleErrorResponse(
                    response: Response<List<TOCodeTicketInfo>>,
                    presenter: CancelTicketPresenter
                ) {
                    // Used for codes other than 200, where the body is null and response.message()
                    // supplies the text.
                    val message =
                        if (response.body() != null) response.body()!![0].message else response.message()
                    view?.showErrorDialog("Error", message!!)
                }

                override fun onFailure(call: Call<List<TOCodeTicketInfo>>, t: Throwable?) {
                    // A throwable with no message yields an empty error text.
                    view?.showErrorDialog("Error", t?.message ?: "")
                }

                override fun onResponse(
                    call: Call<List<TOCodeTicketInfo>>,
                    response: Response<List<TOCodeTicketInfo>>?
                ) {
                    if (response == null) return
                    val presenter = this@CancelTicketPresenter
                    when {
                        // The first branch requires a body, so the second only handles 200 without
                        // one; all other codes fall to else.
                        response.code() == 200 && response.body() != null -> {
                            handleOkWithBody(
                                response,
                                presenter,
                                isCheckOnly,
                                context,
                                cancelReason,
                                isFullRefund
                            )
                        }

                        response.code() == 200 -> {
                            handleNoBodyError(response, presenter)
                        }

                        else -> {
                            handleErrorResponse(response, presenter)
                        }
                    }
                }
            })
        }
    }
}
