/*
 * Presenter for a ticket detail screen: it takes a ticket list and an optional reservation id
 * handed over through EbPara, passes them to the view, and runs Retrofit calls to quote a refund,
 * cancel tickets, fetch a reserved booking for printing, or pay for a reserved booking. Each API
 * method first shows a progress dialog and then enqueues its call asynchronously. The callbacks
 * check for HTTP 200, a non-null body and status 0 before driving the view's navigation or
 * dialogs, and show an error dialog otherwise. Several methods read ticketInfoV2s[0] as the
 * representative ticket, so the handed-over list must not be empty when they run.
 */
package com.zennetro.eima.main

import android.content.Context

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOCancelTicketResponse
import com.zennetro.eima.data.TOPrintText
import com.zennetro.eima.data.TOPurchasedTicket
import com.zennetro.eima.data.TOReserveSeatBody
import com.zennetro.eima.data.TOTicketInfoV2
import com.zennetro.eima.iclass.view.IShowDialog
import com.zennetro.eima.iclass.view.TicketInfoV2View
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.*

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TicketInfoV2Presenter(view: TicketInfoV2View) :
    MvpKtPresenter<TicketInfoV2View>(view) {

    // Values are handed over once through EbPara and cleared after being taken.
    private val ticketInfoV2s: List<TOTicketInfoV2> by lazy { EbPara.tempTicketInfoV2s.also { EbPara.tempTicketInfoV2s = arrayListOf() } }
    /**
     * Whichever member reads this first captures EbPara.tempReserveId and clears it. If EbPara was
     * not set before that first read, null is kept for the presenter's whole lifetime.
     */
    private val reserveId: Int? by lazy { EbPara.tempReserveId.also { EbPara.tempReserveId = null } }

    fun initView() {
        // This call forces both lazy reads, so the EbPara handover is consumed here if nothing has
        // read it earlier.
        view?.initInfo(ticketInfoV2s, reserveId)
    }

    fun goToPrint() {
        // Only the first ticket's invoice number is used, so an empty list throws
        // IndexOutOfBoundsException here.
        view?.goToPrintPage(ticketInfoV2s[0].invoiceNum)
    }

    fun openPurchaseReservedDialog() {
        view?.openPurchaseReservedTicket(ticketInfoV2s[0])
    }

    fun checkRefundOrCancel(quotaTicketInt: Int, context: Context) {
        // The presenter makes no refund-or-cancel decision itself: the agent's role, the full
        // ticket list and the quota count all go to the view, which decides.
        val agent = EimaApp.getLoginUser(context)
        view?.openCancelTicketDialog(agent.role, ticketInfoV2s, quotaTicketInt)
    }

    /**
     * The ticketInfoV2s parameter shadows the property, so the caller can quote a refund for just
     * a subset of the tickets.
     */
    fun checkRefundAmountAPI(ticketInfoV2s: List<TOTicketInfoV2>, context: Context, reason: String, isRefund: Boolean) {
        (view as? IShowDialog)?.showProgressDialog(R.string.LOADING)

        // The server identifies tickets by subTransactionID, so a list like [101, 102] is sent for
        // two tickets.
        val ticketIds = ArrayList<Int>(ticketInfoV2s.size)
        for (node in ticketInfoV2s) {
            ticketIds.add(node.subTransactionID)
        }
        // The current device time is sent with the request.
        val currDate = Date()
        val agent = EimaApp.getLoginUser(context).loginId

        ApiCall.getRefundAmount(ticketIds, agent, reason, currDate, isRefund).enqueue(object : Callback<TOCancelTicketResponse> {
            override fun onResponse(call: Call<TOCancelTicketResponse>, response: Response<TOCancelTicketResponse>?) {
                response?.let {
                    if (response.code() == 200 && response.body() != null) {
                        (view as? IShowDialog)?.hideProgressDialog()
                        // Status 0 means the quote succeeded, and the refund is shown as the
                        // currency followed by the formatted amount, for example "MYR 12.50".
                        if (response.body()!!.status == 0) {
                            view?.let {
                                it.showInfoDialog(
                                        context.getString(R.string.refundAmountIs, "${response.body()!!.currency} ${formatCurrency(response.body()!!.refundedAmount)}")
                                )
                            }
                        } else {
                            (view as? IShowDialog)?.showErrorDialog("Error", response.body()?.message ?: response.message())
                        }
                    } else if (response.code() == 200) {
                        (view as? IShowDialog)?.showErrorDialog("Error", response.body()?.message ?: response.message())
                    } else {
                        (view as? IShowDialog)?.showErrorDialog("Error", response.body()?.message ?: response.message())
                    }
                }
            }

            // This runs on a network or conversion failure. If the throwable carries no message,
            // the error dialog gets an empty string.
            override fun onFailure(call: Call<TOCancelTicketResponse>?, error: Throwable?) {
                (view as? IShowDialog)?.showErrorDialog("Error", error?.message ?: "")
            }
        })
    }

    /**
     * Builds the same request as checkRefundAmountAPI but commits the cancellation instead of only
     * quoting it.
     */
    fun callCancelTicketAPI(ticketInfoV2s: List<TOTicketInfoV2>, context: Context, reason: String, isRefund: Boolean) {
        (view as? IShowDialog)?.showProgressDialog(R.string.LOADING)

        val ticketIds = ArrayList<Int>(ticketInfoV2s.size)
        for (node in ticketInfoV2s) {
            ticketIds.add(node.subTransactionID)
        }
        val currDate = Date()
        val agent = EimaApp.getLoginUser(context).loginId

        ApiCall.cancelTicket(ticketIds, agent, reason, currDate, isRefund).enqueue(object : Callback<TOCancelTicketResponse> {
            override fun onResponse(call: Call<TOCancelTicketResponse>, response: Response<TOCancelTicketResponse>?) {
                response?.let {
                    if (response.code() == 200 && response.body() != null) {
                        (view as? IShowDialog)?.hideProgressDialog()
                        if (response.body()!!.status == 0) {
                            view?.let {
                                // The success dialog combines the cancel confirmation with the
                                // refunded amount. Its confirm action dismisses the dialog and
                                // then returns to the search page.
                                it.showSuccessDialog(context.getString(R.string.successToCancel) + " " + context.getString(R.string.refundAmountIs, "${response.body()!!.currency} ${formatCurrency(response.body()!!.refundedAmount)}")) {
                                    it.dismissWithAnimation(false)
                                    view?.backToSearchTicketPage()
                                }
                            }
                        } else {
                            (view as? IShowDialog)?.showErrorDialog("Error", response.body()?.message ?: response.message())
                        }
                    } else if (response.code() == 200) {
                        (view as? IShowDialog)?.showErrorDialog("Error", response.body()?.message ?: response.message())
                    } else {
                        (view as? IShowDialog)?.showErrorDialog("Error", response.body()?.message ?: response.message())
                    }
                }
            }

            override fun onFailure(call: Call<TOCancelTicketResponse>?, error: Throwable?) {
                (view as? IShowDialog)?.showErrorDialog("Error", error?.message ?: "")
            }
        })
    }

    fun getReservedTicket(context: Context) {
        (view as? IShowDialog)?.showProgressDialog(R.string.LOADING)
        // The local timezone offset is passed formatted by format(getTimezoneOffset(), 0). A null
        // reserveId is sent as 0.
        val reservedTicketCall = RemoteRepo.Factory.create().getReservedTicket(EimaApp.getAuthToken(), ApiCall.apiHost,
                format(getTimezoneOffset(), 0), reserveId ?: 0)
        // The request URL is logged before enqueueing, so the log entry exists even if the call
        // later fails.
        ApiCall.workerService.logNewApiEvent("Call getReservedTicket API", reservedTicketCall.request().url.toString())
        reservedTicketCall
            .enqueue(object : Callback<TOReserveSeatBody> {
                override fun onResponse(call: Call<TOReserveSeatBody>, response: Response<TOReserveSeatBody>?) {
                    response?.let {
                        if (response.code() == 200 && response.body() != null) {
                            // A status of 0 is not enough on its own; at least one detail row is
                            // required before anything is printed.
                            if (response.body()!!.status == 0 && response.body()!!.details.size > 0) {
                                val toPrintList = ArrayList<TOPrintText>()
                                // A login whose companyId is 1359 gets its lines from
                                // toPrintListForPOYoandaPrima, and every other company uses
                                // toPrintList. Both are given the same details, coach code and fee
                                // totals.
                                if (EimaApp.getLoginUser(context).companyId == 1359) {
                                    toPrintList.addAll(toPrintListForPOYoandaPrima(response.body()!!.details, context, ticketInfoV2s[0].coachCode, response.body()!!.totalBookingFee, response.body()!!.totalRemainingFee))
                                } else {
                                    toPrintList.addAll(toPrintList(response.body()!!.details, context, ticketInfoV2s[0].coachCode, response.body()!!.totalBookingFee, response.body()!!.totalRemainingFee))
                                }
                                // The print lines are handed to the print screen through EbPara in
                                // the same way this presenter receives its own input, so they must
                                // be set before navigating.
                                EbPara.tempPrintText = toPrintList

                                // The customer name and contact on the printout come from the
                                // first ticket in the list.
                                view?.goToPrintReserveTicket(ticketInfoV2s[0].customerName, ticketInfoV2s[0].customerContact)
                                view?.hideProgressDialog()
                            } else {
                                (view as? IShowDialog)?.showErrorDialog("Error", response.body()!!.message)
                            }
                        } else if (response.code() == 200) {
                            (view as? IShowDialog)?.showErrorDialog("Error", response.body()?.message ?: response.message())
                        } else {
                            (view as? IShowDialog)?.showErrorDialog("Error", response.body()?.message ?: response.message())
                        }
                    }
                }

                override fun onFailure(call: Call<TOReserveSeatBody>?, error: Throwable?) {
                    (view as? IShowDialog)?.showErrorDialog("Error", error?.message ?: "")
                }
            })
    }

    fun purchaseReservedTicketAPI(pickupDescription: String, dropOffDescription: String, customerName: String, customerContact: String,
                                  ticketRef: String, customerGender: String, context: Context, customerNRIC: String, paymentMode: String) {
        (view as? IShowDialog)?.showProgressDialog(R.string.LOADING)

        // Purchase uses coachSeatID rather than subTransactionID. The ids are joined with commas,
        // so [12, 15] becomes "12,15".
        val ticketId = ArrayList<Int>(ticketInfoV2s.size)
        for (node in ticketInfoV2s) {
            ticketId.add(node.coachSeatID)
        }
        val invoiceId = ""
        val agent = EimaApp.getLoginUser(context)

        // All seats are booked against the first ticket's coachScheduleID, which assumes every
        // ticket in the list belongs to that one schedule.
        ApiCall.purchaseReserveTicket(ticketId.joinToString(","), ticketInfoV2s[0].coachScheduleID,
                agent.loginId, Date(), customerName, customerContact, pickupDescription, dropOffDescription, ticketRef, customerGender, 0.0, invoiceId, customerNRIC, paymentMode)
            .enqueue(object : Callback<TOPurchasedTicket> {
                // The progress dialog is hidden as soon as any response arrives, before the status
                // is inspected.
                override fun onResponse(call: Call<TOPurchasedTicket>, response: Response<TOPurchasedTicket>?) {
                    (view as? IShowDialog)?.hideProgressDialog()
                    response?.let {
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body()!!.status == 0) {
                                // The order number returned by the server, not the original
                                // invoice number, decides which record the print page opens.
                                view?.goToPrintPage(response.body()!!.orderNumber)

                                // hide progress dialog.
                                (view as? IShowDialog)?.hideProgressDialog()
                            } else {
                                (view as? IShowDialog)?.showErrorDialog("Error", response.message())
                            }
                        } else if (response.code() == 200) {
                            (view as? IShowDialog)?.showErrorDialog("Error", response.body()?.message ?: response.message())
                        } else {
                            (view as? IShowDialog)?.showErrorDialog("Error", response.body()?.message ?: response.message())
                        }
                    }
                }

                // The error dialog text is the throwable's message, or an empty string when it has
                // none.
                override fun onFailure(call: Call<TOPurchasedTicket>?, error: Throwable?) {
                    (view as? IShowDialog)?.showErrorDialog("Error", error?.message ?: "")
                }
            })
    }
}
