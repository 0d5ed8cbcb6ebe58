/*
 * Sends release, disable and replace requests for a physical ticket to the backend and reports
 * each outcome through the view. Each public method checks its required text inputs and shows a
 * progress dialog. It then builds a JSON body from the logged-in user's login, company and branch
 * ids plus the ticket fields. Finally it enqueues a Retrofit call whose callback shows a success
 * or error dialog. All three methods send the same body shape, auth token, api host and
 * timezone-offset argument, and differ only in the endpoint, the log label and which ticket fields
 * are filled. Input checks run before the progress dialog, so an invalid form returns without
 * starting a request.
 */
package com.zennetro.eima.main

import android.content.Context

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.data.TOMessageStatus
import com.zennetro.eima.iclass.view.ReleasePhysicalTicketView
import com.zennetro.eima.repo.ApiCall.Companion.apiHost
import com.zennetro.eima.repo.ApiCall.Companion.workerService
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.service.WorkerService
import com.zennetro.eima.util.authToken

import com.zennetro.eima.util.format
import com.zennetro.eima.util.getTimezoneOffset

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import com.zennetro.eima.util.getLoginUser
import com.zennetro.eima.util.showSuccessDialog

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Logs the named API call and gives the backend service that makes it. */
private fun WorkerService.call(apiName: String): RemoteRepo = RemoteRepo.create().also { logNewApiEvent(apiName, "") }

/**
 * Every dialog call goes through the nullable view, so when view is null the validation and
 * response dialogs are skipped.
 */
class ReleasePhysicalTicketPresenter(view: ReleasePhysicalTicketView) : MvpKtPresenter<ReleasePhysicalTicketView>(view) {
    /**
     * Release path: only the ticket number is required, and an empty reason is still sent; the
     * endpoint called is deletePhysicalTicket.
     */
    fun releasePhysicalTicket(physicalTicketNo: String, reason: String, context: Context) {
        if (physicalTicketNo.isEmpty()) {
            view?.showErrorDialog(R.string.Error, R.string.fillInPhysicalTicket)
            return
        }
        view?.showProgressDialog(R.string.LOADING)
        val applicationContext = EimaApp.context
        // User ids come from the passed context, while the auth token below is read from the
        // application-wide EimaApp.context.
        val loginUser = context.getLoginUser()
        val loginId = loginUser.loginId
        val companyId = loginUser.companyId
        val branchId = loginUser.branchId
        val params = JSONObject()
        // If a put throws, the stack trace is printed and the request still goes out with only the
        // keys added before it.
        try {
            params.put("LoginID", loginId)
            params.put("CompanyID", companyId)
            params.put("BranchID", branchId)
            params.put("PhysicalTicketNo", physicalTicketNo)
            params.put("OriPhysicalTicketNo", "")
            params.put("NewPhysicalTicketNo", "")
            params.put("Reason", reason)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        val parameter = params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // call() logs the label before creating the repo; enqueue runs the request asynchronously
        // and delivers the result to the callback below.
        workerService.call("Call deletePhysicalTicket API").deletePhysicalTicket(EimaApp.context.authToken(), apiHost, getTimezoneOffset().format(0), parameter)
            .enqueue(object : Callback<TOMessageStatus> {
                // Network or conversion failure: shows the throwable's message, or an empty
                // message when it is null.
                override fun onFailure(call: Call<TOMessageStatus>, t: Throwable?) {
                    view?.showErrorDialog("Error" , t?.message ?: "")
                }

                override fun onResponse(
                    call: Call<TOMessageStatus>?,
                    response: Response<TOMessageStatus>?
                ) {
                    // A null response is ignored and no dialog is shown.
                    response?.let {
                        // HTTP 200 with a body: status 0 means success and shows the server
                        // message, and any other status shows that message as an error, so a 200
                        // with status 1 shows an error dialog.
                        if (it.code() == 200 && it.body() != null) {
                            if (it.body()!!.status == 0) {
                                view?.showSuccessDialog(it.body()!!.message) {
                                    // Inside this lambda it is the lambda's own argument, which
                                    // shadows the response; dismissWithAnimation(false) is called
                                    // on that argument.
                                    it.dismissWithAnimation(false)
                                }
                            } else {
                                view?.showErrorDialog("Error" , it.body()!!.message)
                            }
                        } else if (it.code() == 200) {
                            view?.showErrorDialog("Error" , it.body()?.message ?: "")
                        } else {
                            view?.showErrorDialog("Error" , it.body()?.message ?: "")
                        }
                    }
                }

            })
    }
    /**
     * Disable path: ticket number and then reason are required, checked in that order so only the
     * first missing field is reported.
     */
    fun disablePhysicalTicket(physicalTicketNo: String, reason: String, context: Context) {
        if (physicalTicketNo.isEmpty()) {
            view?.showErrorDialog(R.string.Error, R.string.fillInPhysicalTicket)
            return
        }
        if (reason.isEmpty()) {
            view?.showErrorDialog(R.string.Error, R.string.fillInReason)
            return
        }
        view?.showProgressDialog(R.string.LOADING)
        val applicationContext = EimaApp.context
        val loginUser = context.getLoginUser()
        val loginId = loginUser.loginId
        val companyId = loginUser.companyId
        val branchId = loginUser.branchId
        val params = JSONObject()
        try {
            params.put("LoginID", loginId)
            params.put("CompanyID", companyId)
            params.put("BranchID", branchId)
            params.put("PhysicalTicketNo", physicalTicketNo)
            params.put("OriPhysicalTicketNo", "")
            params.put("NewPhysicalTicketNo", "")
            params.put("Reason", reason)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        val parameter = params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Same body shape as the release request, sent to disablePhysicalTicket, with responses
        // handled the same way.
        workerService.call("Call disablePhysicalTicket API").disablePhysicalTicket(EimaApp.context.authToken(), apiHost, getTimezoneOffset().format(0), parameter)
            .enqueue(object : Callback<TOMessageStatus> {
                override fun onFailure(call: Call<TOMessageStatus>, t: Throwable?) {
                    view?.showErrorDialog("Error" , t?.message ?: "")
                }

                override fun onResponse(
                    call: Call<TOMessageStatus>?,
                    response: Response<TOMessageStatus>?
                ) {
                    response?.let {
                        if (it.code() == 200 && it.body() != null) {
                            if (it.body()!!.status == 0) {
                                view?.showSuccessDialog(it.body()!!.message) {
                                    it.dismissWithAnimation(false)
                                }
                            } else {
                                view?.showErrorDialog("Error" , it.body()!!.message)
                            }
                        } else if (it.code() == 200) {
                            view?.showErrorDialog("Error" , it.body()?.message ?: "")
                        } else {
                            view?.showErrorDialog("Error" , it.body()?.message ?: "")
                        }
                    }
                }

            })
    }
    /**
     * Replace path: old number, new number and reason are checked in that order, and the first
     * empty one stops the call.
     */
    fun replacePhysicalTicket(oldPhysicalTicketNo: String, newPhysicalTicketNo: String, reason: String, context: Context) {
        if (oldPhysicalTicketNo.isEmpty()) {
            view?.showErrorDialog(R.string.Error, R.string.fillInPhysicalTicket)
            return
        }
        if (newPhysicalTicketNo.isEmpty()) {
            view?.showErrorDialog(R.string.Error, R.string.fillInNewPhysicalTicket)
            return
        }
        if (reason.isEmpty()) {
            view?.showErrorDialog(R.string.Error, R.string.fillInReason)
            return
        }
        view?.showProgressDialog(R.string.LOADING)
        val applicationContext = EimaApp.context
        val loginUser = context.getLoginUser()
        val loginId = loginUser.loginId
        val companyId = loginUser.companyId
        val branchId = loginUser.branchId
        val params = JSONObject()
        try {
            params.put("LoginID", loginId)
            params.put("CompanyID", companyId)
            params.put("BranchID", branchId)
            // The old number fills both PhysicalTicketNo and OriPhysicalTicketNo, and only this
            // method sends a non-empty NewPhysicalTicketNo.
            params.put("PhysicalTicketNo", oldPhysicalTicketNo)
            params.put("OriPhysicalTicketNo", oldPhysicalTicketNo)
            params.put("NewPhysicalTicketNo", newPhysicalTicketNo)
            params.put("Reason", reason)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        val parameter = params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        workerService.call("Call replacePhysicalTicket API").replacePhysicalTicket(EimaApp.context.authToken(), apiHost, getTimezoneOffset().format(0), parameter)
            .enqueue(object : Callback<TOMessageStatus> {
                override fun onFailure(call: Call<TOMessageStatus>, t: Throwable?) {
                    view?.showErrorDialog("Error" , t?.message ?: "")
                }

                override fun onResponse(
                    call: Call<TOMessageStatus>?,
                    response: Response<TOMessageStatus>?
                ) {
                    response?.let {
                        if (it.code() == 200 && it.body() != null) {
                            if (it.body()!!.status == 0) {
                                view?.showSuccessDialog(it.body()!!.message) {
                                    it.dismissWithAnimation(false)
                                }
                            } else {
                                view?.showErrorDialog("Error" , it.body()!!.message)
                            }
                        } else if (it.code() == 200) {
                            view?.showErrorDialog("Error" , it.body()?.message ?: "")
                        } else {
                            view?.showErrorDialog("Error" , it.body()?.message ?: "")
                        }
                    }
                }

            })
    }
}
