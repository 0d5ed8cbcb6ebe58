/*
 * Drives the login screen: checkAlreadyLogin decides on start whether to resume a stored session,
 * open the code-request screen or show the login form, and login sends credentials, device details
 * and a verification code through ApiCall.verifyUser, then handles the reply asynchronously. An
 * accepted reply is checked against EbPara.companyId, enriched, persisted and handed to
 * performLogin, which sets the global EbPara.loginMode and passes it to the view. Every UI effect
 * goes through the nullable view, so when view is null those calls are skipped.
 */
package com.zennetro.eima.main

import android.content.Context

import com.zennetro.eima.R
import com.zennetro.eima.controller.SettingController
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.controller.UserStateController
import com.zennetro.eima.data.TOLoginUser
import com.zennetro.eima.data.container.GetUserInfoRequest
import com.zennetro.eima.iclass.view.LoginView
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.service.WorkerService
import com.zennetro.eima.service.WorkerService_Factory
import com.zennetro.eima.util.EbPara

import dagger.internal.DoubleCheck

import com.zennetro.eima.util.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginPresenter(view: LoginView) : BaseLoginCodePresenter<LoginView>(view) {

    /**
     * The controllers are built on first use, not when the presenter is constructed.
     */
    private val userStateController: UserStateController by lazy { UserStateController() }
    private val spController: SpController by lazy { SpController() }
    private val workerService: WorkerService by lazy { DoubleCheck.provider(WorkerService_Factory.create()).get() }

    /**
     * Always ends by passing EbPara.loginMode to the view, so the mode must be assigned before
     * that call; for company 282 it is assigned only when branch is 79 and the role matches,
     * otherwise the earlier value is passed on, e.g. company 282 with branch 80 keeps whatever
     * mode was set before.
     */
    private fun performLogin(loginUser : TOLoginUser){
        when(loginUser.companyId) {
            282 -> {
                // for a special customer, only its company admin gets the admin mode
                if(loginUser.branchId == 79 ) {
                    // The comparison ignores case, so "CompanyAdmin" also matches.
                    if (loginUser.role.compareTo("companyadmin",true) == 0) {
                        EbPara.loginMode = 1
                    }
                }
            }
            105 -> {
                // for a special customer
                EbPara.loginMode = 2
            }
            3054 -> {
                // Only the exact, case-sensitive "PATAS" copies the coach type into EbPara and
                // picks the special mode (4 here, 3 for 3260); any other coach type resets the
                // mode to 0.
                if(loginUser.coachType == "PATAS"){
                    val coveredCompany = EbPara.companyId
                    EbPara.coachType = loginUser.coachType
                    EbPara.loginMode = 4
                }else{
                    EbPara.loginMode = 0
                }

            }
            3260 ->{
                if(loginUser.coachType == "PATAS"){
                    val coveredCompany = EbPara.companyId
                    EbPara.coachType = loginUser.coachType
                    EbPara.loginMode = 3
                }else{
                    EbPara.loginMode = 0
                }

            }
            else -> {
                EbPara.loginMode = 0
            }
        }
        view?.performLogin(EbPara.loginMode)
    }
    /**
     * A null forceShow counts as false; the code-request screen opens only when no code was
     * requested yet and companyId is not 823, e.g. forceShow null, no code, company 100 goes to
     * goToRequestCode.
     */
    fun checkAlreadyLogin(context : Context,forceShow: Boolean?) {
        if (userStateController.isAlreadyLogin(context) == true) {
            performLogin(userStateController.getLoginUser(context))
        } else {
            if(forceShow != true && (!spController.isRequestedCode(context) && EbPara.companyId != 823 )){
                view?.goToRequestCode()
            }else{
                // normal login
                initView(context)
            }
        }
    }

    fun goToRequestCode(){
        view?.goToRequestCode()
    }

    fun initView(context : Context){
        view?.initUi(EbPara.countryId,
                EbPara.companyId,
                spController.isFirstTime(context),
                spController.isFirstTimeLogin(context))
    }

    /**
     * Returns without contacting the server when location is off; empty GPS or phone values are
     * replaced with fixed text so the request always carries something.
     */
    fun login(context : Context, loginId : String, loginPassword : String, vcode: String? =null){
        if (!isLocationEnabled(context)) {
            view?.showErrorDialog(R.string.Error, R.string.enableGPS)
            return
        }
        if (EbPara.gpsDetail.isEmpty()) {
            EbPara.gpsDetail = "Failed to get location"
        }
        if (EbPara.phoneNumber.isEmpty()) {
            EbPara.phoneNumber = "Failed to get number"
        }
        var verifyCode = vcode ?: ""

        // A null or blank vcode falls back to the code cached for this loginId by an earlier
        // successful login.
        if (vcode == null || vcode.isBlank()) {
            //cache get
            val verifyCodeSp = spController.getVerifyCode(context,loginId)
            verifyCode = verifyCodeSp
        }
        view?.showProgressDialog(R.string.LOADING)
        // All three device values pass through replaceInvalidUrlChar before the request is built.
        val phone = replaceInvalidUrlChar(EbPara.phoneNumber)
        val gps = replaceInvalidUrlChar(EbPara.gpsDetail)
        val deviceId = replaceInvalidUrlChar(SpController.getDeviceId(context))
        val request = GetUserInfoRequest(loginId, loginPassword, verifyCode, deviceId, gps, phone)

        ApiCall.verifyUser(request).enqueue(object : Callback<List<TOLoginUser>> {
            override fun onFailure(call: Call<List<TOLoginUser>>, e: Throwable?) {
                view?.showErrorDialog("Error", e?.message ?: "")
            }

            override fun onResponse(call: Call<List<TOLoginUser>>, response: Response<List<TOLoginUser>>?) {
                // A null response is ignored without any dialog.
                if (response == null) return
                // Status 200 with a body means success, 200 without a body goes to handleNullBody,
                // and any other status goes to handleError.
                if (response.code() == 200 && response.body() != null) {
                    handleSuccess(response, this@LoginPresenter, context, loginPassword,verifyCode)
                } else if (response.code() == 200) {
                    handleNullBody(response, this@LoginPresenter)
                } else {
                    handleError(response, this@LoginPresenter)
                }
            }


            // Only the first user in the returned list is used; it is accepted when its company
            // equals EbPara.companyId or EbPara.companyId is -1, and status -99 shows the server's
            // message instead.
            private fun handleSuccess(response: Response<List<TOLoginUser>>, presenter: LoginPresenter, context : Context, loginPassword : String, verifyCode: String) {
                val loginUsers = response.body()!!
                if (loginUsers.isNotEmpty()) {
                    val loginUser = loginUsers[0]

                    // validate invalid account
                    if (loginUser.companyId == EbPara.companyId || EbPara.companyId == -1) {
                        // Verification type, if verification appeared, login is handled differently
                        if (loginUser.status == -99 /* Verify failed*/){
                            presenter.view?.showErrorDialog("Error", loginUser.message)
                        } else {
                            // A negative verificationStatus with a non-empty token rejects the
                            // login, except when EbPara.companyId is 823; status -4 instead
                            // reaches the else branch below and shows verificationMessage.
                            if (EbPara.companyId != 823 && loginUser.token.isNotEmpty() && loginUser.verificationStatus != null && (loginUser.verificationStatus)!! < 0) {
                                // Verification failed
                                presenter.view?.showErrorDialog("Error", loginUser.verificationMessage ?: "")
                                return
                            }
                            if (loginUser.verificationStatus == null || loginUser.verificationStatus != -4) {
                                // Normal password, save verification code for this phone if first time


                                val sps = context.getSharedPreferences("eb_android", Context.MODE_PRIVATE)
                                // The company here comes from the "eb_android" preferences,
                                // separate from EbPara; for 304 it enables mobile-data editing and
                                // rebuilds the HTTP client.
                                val companyId = sps.getInt("sp_company", -1)
                                if (companyId == 304) {
                                    val builder = SettingController()
                                    builder.setForceMobileDataEdit(context,true)
                                    builder.buildOkHttpClient(getContext())
                                }

                                // Password and code are stored on the user before persisting so
                                // the saved session carries them; the coach type is read from
                                // EbPara before performLogin below can update it.
                                loginUser.password = loginPassword
                                if(loginUser.companyId == 304){
                                    // this company uses a fixed login code
                                    loginUser.loginCode = "coachline304"
                                }
                                else if(loginUser.companyId == 3054|| loginUser.companyId == 3260) {
                                    loginUser.coachType = EbPara.coachType
                                }

                                loginUser.verificationCode = verifyCode
                                // Persisted before performLogin so the stored session exists when
                                // the view acts on the mode.
                                setLoginUserPersist(loginUser)

                                presenter.performLogin(loginUser)

                                val loginUserName = loginUser.loginId
                                // Caches the code under loginId for the next login with a blank
                                // code, and clears the first-time-login flag.
                                presenter.spController.saveNewVerifyCode(context,loginUserName,verifyCode)
                                SpController.setIsFirstTimeLogin(context,false)
                            } else {
                                presenter.view?.showErrorDialog("Error", loginUser.verificationMessage.toString())
                            }
                        }
                    } else {
                        // this is to handle wrong account
                        presenter.view?.showErrorDialog("Error", context.getString(R.string.invalidAccount, ""))
                    }

                } else {
                    presenter.view?.showErrorDialog("Error", "Wrong password and/or login id")
                }
            }

            // Uses the first element's message when a body exists, otherwise the HTTP status
            // message.
            private fun handleNullBody(response: Response<List<TOLoginUser>>, presenter: LoginPresenter) {
                val errorMessage = if (response.body() != null) {
                    response.body()!![0].message
                } else {
                    response.message()
                }
                presenter.view?.showErrorDialog("Error", errorMessage!!)
            }

            // Same message choice as handleNullBody, applied to non-200 responses.
            private fun handleError(response: Response<List<TOLoginUser>>?, presenter: LoginPresenter) {
                val errorMessage = if (response?.body() != null) {
                    response.body()!![0].message
                } else {
                    response?.message()
                }
                presenter.view?.showErrorDialog("Error", errorMessage!!)
            }
        })
    }
}
