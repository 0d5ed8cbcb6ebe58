/*
 * Checks a password change, sends it to the server and reports the outcome to a
 * ChangePasswordView. changePassword checks the inputs locally first, so empty or mismatched
 * fields never reach the network. It then shows progress, builds a JSON body from the stored login
 * user, logs the call and enqueues the request. The asynchronous callback decides whether the
 * change succeeded, saves the new password into the stored login info and tells the view through
 * changeSuccess or an error dialog.
 */
package com.zennetro.eima.main

import android.content.Context
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.data.TOMessageStatus
import com.zennetro.eima.iclass.view.ChangePasswordView
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.*
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordPresenter(view: ChangePasswordView) : MvpKtPresenter<ChangePasswordView>(view) {
    /**
     * Built only on first use, which happens on a successful change.
     */
    val spController: SpController by lazy {
        SpController()
    }

    fun changePassword(
        oldPassword: String,
        newPassword: String,
        confirmNewPassword: String,
        context: Context
    ){
        // Any empty field stops the call before the match check. For example, old "a" with new ""
        // and confirm "" reports the fill-in error, not a mismatch.
        if (oldPassword.isEmpty()
            || newPassword.isEmpty()
            || confirmNewPassword.isEmpty()) {
            view?.showErrorDialog(R.string.Error, R.string.PleaseFillInAll)
            return
        }
        if (newPassword != confirmNewPassword) {
            view?.showErrorDialog(R.string.Error, R.string.passwordNotMatch)
            return
        }
        view?.showProgressDialog(R.string.LOADING)
        val loginUser = EimaApp.context.getLoginUser(context)
        val params = JSONObject()
        try {
            params.put("LoginID", loginUser.loginId)
            params.put("OldPassword", oldPassword)
            params.put("NewPassword", newPassword)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Passwords are left out of the logged payload
        ApiCall.workerService.logNewApiEvent(
            "Call changePassword API",
            JSONObject().put("LoginID", loginUser.loginId).toString()
        )
        // The request carries the auth token, the API host and the formatted timezone offset, and
        // the JSON body is sent as UTF-8 application/json.
        RemoteRepo.create().changePassword(
            EimaApp.context.authToken(),
            ApiCall.apiHost,
            format(getTimezoneOffset(), 0),
            params.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        ).enqueue(object : Callback<TOMessageStatus> {
                override fun onFailure(call: Call<TOMessageStatus>, t: Throwable) {
                    view?.showErrorDialog("Error", t.message ?: t.toString())
                }

                override fun onResponse(
                    call: Call<TOMessageStatus>,
                    response: Response<TOMessageStatus>
                ) {
                    // Success needs both HTTP 200 and a body status of 0. A 200 reply with any
                    // other status shows the server's message. A non-200 reply shows the body
                    // message, or the HTTP reason when there is none.
                    if (response.code() == 200) {
                        val message = response.body()
                        if (message?.status == 0) {
                            // The saved password is updated only after the server accepts the
                            // change, so it stays in step with the server.
                            loginUser.password = newPassword
                            spController.storeLoginInfo(loginUser, context)
                            view?.changeSuccess()
                        } else view?.showErrorDialog("Error", message!!.message)
                    } else view?.showErrorDialog("Error", response.body()?.message ?: response.message())
                }
            })
    }
}
