/*
 * Makes the voucher-agent screen's two asynchronous server calls and reports their results to the
 * attached view. Each method shows a loading dialog and builds a call through RemoteRepo against
 * ApiCall's host, sending the timezone offset formatted by format(…, 0). It logs the call through
 * ApiCall.workerService, then enqueues it. A callback hides the dialog and delivers the result
 * only on HTTP 200 with a non-null body; any other response, or a transport failure, goes to
 * showErrorDialog. Every view access is null-safe, so if view is null when a callback runs,
 * nothing is shown.
 */
package com.zennetro.eima.main.systemVoucherAgent

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOLoginUser
import com.zennetro.eima.data.TOMessageStatus
import com.zennetro.eima.data.TORequestExchangeVoucher
import com.zennetro.eima.data.TOVoucherInfo
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.EbPara

import com.zennetro.eima.util.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody


import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SystemVoucherAgentPresenter(view: SystemVoucherAgentView) : MvpKtPresenter<SystemVoucherAgentView?>(view) {
    /**
     * Asks for voucher info for the logged-in user's branch. On success the parsed TOVoucherInfo
     * goes to showVoucherInfo.
     */
    fun getVoucherInfo() {
        val context = EimaApp.context
        val loginUser: TOLoginUser = getLoginUser(getContext())

        view?.showProgressDialog(R.string.LOADING)

        val branchId = loginUser.branchId
        val repo = RemoteRepo.Factory.create()
        val apiHost = ApiCall.getApiHost()
        val companyId = EbPara.companyId
        val call = repo.getVoucherInfo(apiHost, format(getTimezoneOffset(), 0), branchId)

        // Logs the full request URL, taken from the built call, before it is queued.
        ApiCall.workerService.logNewApiEvent("Call getVoucherInfo API", call.request().url.toString())

        call.enqueue(object : Callback<TOVoucherInfo> {

            override fun onResponse(call: Call<TOVoucherInfo>, response: Response<TOVoucherInfo>) {
                // Success needs both status 200 and a converted body; a 200 alone is not enough.
                if (response.code() == 200 && response.body() != null) {
                    view?.hideProgressDialog()
                    view?.showVoucherInfo(response.body()!!)
                } else if (response.code() == 200) {
                    view?.showErrorDialog("Error", response.message())
                } else {
                    view?.showErrorDialog("Error", response.message())
                }
            }

            override fun onFailure(call: Call<TOVoucherInfo>, t: Throwable) {
                // Falls back to the throwable's toString() when it has no message, so the dialog
                // still names the exception.
                view?.showErrorDialog("Error" , t.message ?: t.toString())
                t.printStackTrace()
            }
        })
    }

    /**
     * Sends a voucher exchange request as a JSON body. Success only calls requestSuccess; nothing
     * from the TOMessageStatus body is passed on.
     */
    fun requestExchangeVoucher(requestExchangeVoucher: TORequestExchangeVoucher) {

        view?.showProgressDialog(R.string.LOADING)

        // The keys here are the field names in the JSON body the server receives, so renaming one
        // changes the request.
        val dataToJson = JSONObject()
        dataToJson.put("VoucherAgentId" , requestExchangeVoucher.voucherAgentId)
        dataToJson.put("RequestValue" , requestExchangeVoucher.requestValue)
        dataToJson.put("BankSelected" , requestExchangeVoucher.bankSelected)
        dataToJson.put("Note" , requestExchangeVoucher.note)
        dataToJson.put("LoginID" , requestExchangeVoucher.loginId)
        dataToJson.put("DeviceDateTime" , requestExchangeVoucher.deviceDateTime)

        // The JSON is serialised here for the body and again for the log line below; the media
        // type marks it as UTF-8 JSON.
        val body: RequestBody = dataToJson.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        ApiCall.workerService.logNewApiEvent("Call Request Exchange Voucher Api", dataToJson.toString())
        val repo = RemoteRepo.Factory.create()
        val apiHost = ApiCall.getApiHost()
        val companyId = EbPara.companyId

        repo.requestExchangeVoucher(apiHost, format(getTimezoneOffset(), 0), body)
            .enqueue(object : Callback<TOMessageStatus> {

                override fun onResponse(call: Call<TOMessageStatus>, response: Response<TOMessageStatus>) {
                    if (response.code() == 200 && response.body() != null) {
                        view?.hideProgressDialog()
                        view?.requestSuccess()
                    } else if (response.code() == 200) {
                        view?.showErrorDialog("Error", response.message())
                    } else {
                        view?.showErrorDialog("Error", response.message())
                    }
                }

                override fun onFailure(call: Call<TOMessageStatus>, t: Throwable) {
                    // Unlike getVoucherInfo, a throwable with no message gives an empty dialog
                    // text here.
                    view?.showErrorDialog("Error" , t.message ?: "")
                    t.printStackTrace()
                }
            })
    }
}
