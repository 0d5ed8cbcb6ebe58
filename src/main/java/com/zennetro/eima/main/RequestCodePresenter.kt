package com.zennetro.eima.main

import android.content.Context
import com.zennetro.eima.R
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.controller.UserStateController
import com.zennetro.eima.data.TOResponseMessageStatus
import com.zennetro.eima.iclass.view.RequestCodeView
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.EbPara
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestCodePresenter(viewImp: RequestCodeView) : BaseLoginCodePresenter<RequestCodeView>(viewImp) {

    private val userStateController: UserStateController by lazy {
        UserStateController()
    }

    internal val spController: SpController by lazy {
        SpController()
    }

    fun goToLogin() {
        view?.goToLoginPage()
    }

    fun initView(context: Context) {
        // Treats the device as first-time when the flag has never been saved.
        view?.initUi(EbPara.countryId, EbPara.companyId, spController._getSharedPref(context).getBoolean("sp_is_first_time", true))
    }

    fun requestActivationCode(context: Context, loginId: String) {
        var locationToUse =  EbPara.gpsDetail
        var phoneToUse =  EbPara.phoneNumber
        // Without location services no request is sent; only an error is shown.
        if (!isLocationEnabled(context)) {
            view?.showErrorDialog(
                R.string.Error,
                R.string.enableGPS
            )
        } else {
            // Empty location or phone values get placeholder text so the request still carries a
            // value.
            if (locationToUse.isEmpty()) {
                locationToUse =  "Failed to get location"
            }
            if (phoneToUse.isEmpty()) {
                phoneToUse =  "Failed to get number"
            }

            view?.showProgressDialog(R.string.LOADING)

            val deviceId = spController.getDeviceId(context)

            RemoteRepo.Factory.create().requestActivationCode(
                loginId,
                ApiCall.apiHost,
                EbPara.getTimezoneOffset().format(0),
                deviceId,
                phoneToUse.replace("+", ""),
                locationToUse
            )
                .enqueue(object : Callback<TOResponseMessageStatus> {
                    override fun onFailure(call: Call<TOResponseMessageStatus>, t: Throwable?) {
                        view?.showErrorDialog("Error", t?.message ?: "")
                    }

                    override fun onResponse(
                        call: Call<TOResponseMessageStatus>,
                        response: Response<TOResponseMessageStatus>?
                    ) {
                        response?.apply {
                            if (code() == 200 && body() != null) {
                                // A non-negative status means success; the requested-code flag is
                                // written at once, while the first-time flag and navigation wait
                                // for the dialog callback.
                                if (this.body()!!.status!! >= 0) {
                                    // status!! and message!! throw on a 200 response whose body
                                    // lacks either field.
                                    view?.showSuccessDialog(this.body()!!.message!!) {

                                        spController.setIsFirstTimeLogin(context, true)
                                        goToLogin()
                                    }
                                    val editor = spController._getSharedPref(context).edit()
                                    editor.putBoolean(
                                        "sp_is_requested_code",
                                        true
                                    )
                                    editor.apply()

                                } else {
                                    view?.showErrorDialog("Error", this.body()!!.message!!)
                                }
                            } else if (code() == 200) {
                                view?.showErrorDialog("Error", body()?.message ?: "")
                            } else {
                                view?.showErrorDialog("Error", body()?.message ?: "")
                            }
                        }
                    }
                })
        }
    }
}
