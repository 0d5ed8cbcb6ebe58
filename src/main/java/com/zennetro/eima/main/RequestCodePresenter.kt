/*
 * Drives the activation-code request screen. initView reads the first-time flag from shared
 * preferences and passes it with the country and company IDs to the view. requestActivationCode
 * stops with an error dialog when location services are off. Otherwise it fills placeholders for a
 * missing location or phone number, shows a progress dialog and enqueues the remote call
 * asynchronously, with RequestActivationCodeCallback receiving this presenter and context. Every
 * view call uses a safe call, so nothing is shown when no view is attached.
 */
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
import com.zennetro.eima.util.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestCodePresenter(viewImp: RequestCodeView) : BaseLoginCodePresenter<RequestCodeView>(viewImp) {

    /**
     * Both controllers are created on first access, not when the presenter is built.
     */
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
        // The flag defaults to true when the key has never been stored, so a fresh install counts
        // as a first run.
        view?.initUi(EbPara.countryId, EbPara.companyId, SpController._getSharedPref(context).getBoolean("sp_is_first_time", true))
    }

    fun requestActivationCode(context: Context, loginId: String) {
        var locationToUse =  EbPara.gpsDetail
        var phoneToUse =  EbPara.phoneNumber
        // No request is sent while location services are disabled.
        if (!isLocationEnabled(context)) {
            view?.showErrorDialog(
                R.string.Error,
                R.string.enableGPS
            )
        } else {
            // Empty values are replaced with readable placeholder text, so the server never
            // receives a blank field.
            if (locationToUse.isEmpty()) {
                locationToUse =  "Failed to get location"
            }
            if (phoneToUse.isEmpty()) {
                phoneToUse =  "Failed to get number"
            }

            view?.showProgressDialog(R.string.LOADING)

            val deviceId = SpController.getDeviceId(context)

            RemoteRepo.Factory.create().requestActivationCode(
                loginId,
                ApiCall.apiHost,
                getTimezoneOffset().format(0),
                deviceId,
                phoneToUse.replace("+", ""),
                locationToUse
            )
                .enqueue(RequestActivationCodeCallback(this, context))
        }
    }
}
