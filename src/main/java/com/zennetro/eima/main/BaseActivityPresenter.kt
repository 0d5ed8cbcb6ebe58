/*
 * Runs three asynchronous Retrofit requests through ApiCall for the logged-in user and hands each
 * result to the attached BaseView or acts on it directly. Device verification logs the user out
 * and returns them to the login screen when the server's status is anything but 0. The agent-claim
 * request pushes the claim total to the view. The cash-deposit request passes only the first
 * returned record to the view as JSON. Every outcome happens in a callback after enqueue, and view
 * calls use view? so nothing happens if no view is attached.
 */
package com.zennetro.eima.main

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtPresenter
import com.zennetro.eima.controller.SettingController
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.data.TOAgentClaim
import com.zennetro.eima.data.TOCashDeposit
import com.zennetro.eima.data.TOResponseMessageStatus
import com.zennetro.eima.iclass.view.BaseView
import com.zennetro.eima.repo.ApiCall
import com.google.gson.Gson

import com.zennetro.eima.util.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BaseActivityPresenter(view: BaseView) : MvpKtPresenter<BaseView>(view) {
    private val settingController by lazy { SettingController() }
    internal val spController by lazy { SpController() }

    fun initialize(context: Context) {
    }

    fun checkIsValidDevice(context: Context){
        // Sends the stored login id, verification code and device id. The request itself is built
        // with the application context, while the passed context is used only for reading stored
        // data and for the logout steps.
        ApiCall.verifyDevice(EimaApp.context,getLoginUser(context).loginId,getLoginUser(context).verificationCode,SpController.getDeviceId(context)).enqueue(object :
            Callback<TOResponseMessageStatus> {
            override fun onFailure(call: Call<TOResponseMessageStatus>?, t: Throwable?) {

            }

            override fun onResponse(call: Call<TOResponseMessageStatus>?, response: Response<TOResponseMessageStatus>?) {
                response?.let {
                    val context: Context = context
                        if(it.code() == 200 && it.body() != null){
                            // A null status is treated the same as a non-zero one, so only an
                            // explicit 0 keeps the session.
                            val status = it.body()!!.status
                            // Any status other than 0 means the device is no longer valid: log out
                            if (status == null || status != 0) {
                                try {
                                    Toast.makeText(context, context.getString(R.string.youHaveLogIn), Toast.LENGTH_LONG).show()
                                    // Stored login info is cleared before LoginActivity starts, so
                                    // the login screen opens with no saved user.
                                    SpController().storeLoginInfo(null, context)
                                    val intent = Intent(context, LoginActivity::class.java)
                                    // NEW_TASK lets the start work from a non-activity context.
                                    // Together with CLEAR_TASK it also drops the existing back
                                    // stack, so the user cannot navigate back into the logged-out
                                    // screens.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    context.startActivity(intent)
                                    // Runs after the redirect and marks the next login as a
                                    // first-time one.
                                    SpController.setIsFirstTimeLogin(context, true)
                                } catch (e: Exception) {

                                }
                            }
                        }else if (it.code() == 200) {

                        } else {

                        }
                    }
            }

        })
    }


    fun getAgentClaim() {
        // The claim is requested for the logged-in user's branchSubPlaceId.
        ApiCall.getAgentClaim(getLoginUser(getContext()).branchSubPlaceId).enqueue(object :
            Callback<TOAgentClaim> {
            override fun onFailure(call: Call<TOAgentClaim>, t: Throwable) {

            }

            override fun onResponse(call: Call<TOAgentClaim>, response: Response<TOAgentClaim>) {
                if (response.code() == 200 && response.body() != null) {
                    // A 200 response whose agentClaim is null updates nothing and shows no error.
                    if (response.body()!!.agentClaim != null) {
                        view?.setTotalClaim(response.body()!!.agentClaim)
                    }
                } else if (response.code() == 200) {
                    view?.showErrorDialog("Error", response.message())
                } else {
                    view?.showErrorDialog("Error", response.message())
                }
            }

        })
    }

    fun getCashDeposit(context: Context) {
        val call: Call<List<TOCashDeposit?>?> = ApiCall.getCashDeposit(EimaApp.context, getLoginUser(context).userId)
        // The request URL is logged before the call is enqueued.
        ApiCall.workerService.logNewApiEvent("Call getCashDeposit API", call.request().url.toString());
        call.enqueue(object : Callback<List<TOCashDeposit?>?> {
            override fun onFailure(call: Call<List<TOCashDeposit?>?>?, t: Throwable?) {
                // If the throwable or its message is null, the dialog body is an empty string.
                view?.showErrorDialog("Error", t?.message.orEmpty())
            }

            override fun onResponse(call: Call<List<TOCashDeposit?>?>?, response: Response<List<TOCashDeposit?>?>?) {
                // A null response is dropped without any feedback to the view.
                if (response != null) {
                    if (response.code() == 200 && response.body() != null) {
                        val gson = Gson()
                        // Only index 0 is used; for example, a list of three deposits sends just
                        // the first as JSON.
                        if(response.body()!!.size>0){
                            view?.openCashDepositPage(gson.toJson(response.body()!![0]))
                        }else{
                            // An empty list shows the resource-based NoCashDeposit dialog instead
                            // of opening the page.
                            view?.showErrorDialog(R.string.Error, R.string.NoCashDeposit)
                        }
                    } else if (response.code() == 200) {
                        view?.showErrorDialog("Error", response.message())
                    } else {
                        view?.showErrorDialog("Error", response.message())
                    }
                }
            }
        })
    }
}
