/*
 * Runs the print flow in two asynchronous steps. validatePhysicalTicket checks the typed number
 * with the server, and only a non-negative status leads to getWifiHtmlTicket. That call builds a
 * ticket URL, downloads the HTML and passes it to the view's goToPrintPage. The progress dialog is
 * opened before validation and hidden here only after the HTML arrives; failures show an error
 * dialog instead. The view is reached through null-safe calls, so nothing is shown once it is
 * gone.
 */
package com.zennetro.eima.main

import android.content.Context
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOMessageStatus
import com.zennetro.eima.iclass.view.PrintSingleTicketView
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.format
import com.zennetro.eima.util.formatString
import com.zennetro.eima.util.getLoginUser
import com.zennetro.eima.util.getTimezoneOffset
import java.util.Date
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrintSingleTicketPresenter(view: PrintSingleTicketView): MvpKtPresenter<PrintSingleTicketView>(view) {

    fun validatePhysicalTicket(physicalTicketNo: String, transId: Int, subTransId: Int, invoiceNum: String, context: Context) {
        // Only a zero-length string is rejected; a number made only of spaces is still sent.
        if (physicalTicketNo.isEmpty()) {
            view?.showErrorDialog(R.string.Error, R.string.fillInPhysicalTicket)
            return
        }
        view?.showProgressDialog(R.string.LOADING)
        val loginUser = context.getLoginUser()
        // Validation is scoped to the login user's company and branch.
        val call: Call<TOMessageStatus> = ApiCall.validatePhysicalTicket(physicalTicketNo, loginUser.companyId, loginUser.branchId)
        call.enqueue(object : Callback<TOMessageStatus?> {
            override fun onFailure(call: Call<TOMessageStatus?>, t: Throwable?) {
                view?.showErrorDialog("Error", t?.message ?: "")
            }
            override fun onResponse(call: Call<TOMessageStatus?>, responses: Response<TOMessageStatus?>?) {
                responses?.let {
                    if (it.code() == 200 && it.body() != null) {
                        val messageStatus = it.body()
                        when {
                            // Zero or any positive status counts as valid; a negative status shows
                            // the server's message.
                            messageStatus!!.status >= 0 -> {
                                getWifiHtmlTicket(physicalTicketNo, transId, subTransId, invoiceNum, context)
                            }
                            else -> {
                                view?.showErrorDialog("Error", it.body()!!.message)
                            }
                        }
                    } else if (it.code() == 200) {
                        view?.showErrorDialog("Error", it.message() ?: "")
                    } else {
                        view?.showErrorDialog("Error", it.message() ?: "")
                    }
                }
            }
        })
    }

    fun getWifiHtmlTicket(physicalTicketNo: String, transId: Int, subTransId: Int, invoiceNum: String, context: Context) {
        val loginUser = context.getLoginUser()
        val currentDate = Date()

        // Day-month-year with a 12-hour clock and an AM/PM marker.
        val reportDate = currentDate.formatString("dd-MM-yyyy hh:mm:ss aaa")
        // The base URL depends on whether EbPara.companyId is in indoFerryIds; the same test below
        // selects the matching host name sent with the request.
        val url = "${if (EbPara.indoFerryIds.contains(EbPara.companyId)) {
            "https://ticketing-a.example/"
        } else {
            "https://ticketing-b.example/"
        }}operator/ticket304.aspx?INV=$transId&CID=${loginUser.companyId}&LID=${loginUser.loginId}&STID=$subTransId&dt=$reportDate"
        val call: Call<ResponseBody> = RemoteRepo.Factory.create().getWifiTicket(
                url,
                if (EbPara.indoFerryIds.contains(EbPara.companyId)) {
                    "ticketing-a.example"
                } else {
                    "ticketing-b.example"
                },
                getTimezoneOffset().format(0))

        // The full request URL is logged before the call is queued.
        ApiCall.workerService.logNewApiEvent("Call getWifiTicket API", call.request().url.toString())
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable?) {
                view?.showErrorDialog("Error", t?.message ?: "")
            }
            override fun onResponse(call: Call<ResponseBody?>, responses: Response<ResponseBody?>?) {
                if (responses != null) { 
                    if (responses.code() == 200 && responses.body() != null) {
                        view?.hideProgressDialog()
                        // string() reads the whole body into memory and consumes it, so it can be
                        // read only once.
                        val html = responses.body()!!.string()
                        view?.goToPrintPage(html, transId, subTransId, invoiceNum, physicalTicketNo)
                    } else if (responses.code() == 200) {  
                        view?.showErrorDialog("Error", responses.message() ?: "")
                    } else {  
                        view?.showErrorDialog("Error", responses.message() ?: "")
                    }}
            }
        })

    }

}
