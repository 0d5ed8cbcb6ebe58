/*
 * Sets up process-wide state at startup: a static application context with login and token
 * helpers, the default language configuration, a Crashlytics instance, the saved company, country
 * and coach type copied into EbPara, and the database.
 */
package com.zennetro.eima

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager

import com.zennetro.eima.controller.SpController
import com.zennetro.eima.controller.UserStateController
import com.zennetro.eima.data.TOLoginUser
import com.zennetro.eima.util.EbPara
import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.zennetro.eima.util.authToken
import com.zennetro.eima.util.getDefaultLangConfig
import com.zennetro.eima.util.initDatabase

class EimaApp: Application() {

    companion object {
        /**
         * Being lateinit, reading this before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context //여기서 초기화
        var loginUser: TOLoginUser? = null
        val userStateController by lazy { UserStateController() }

        fun getLoginUser(context: Context): TOLoginUser = com.zennetro.eima.util.getLoginUser(context)

        /**
         * Reads the static context, so it works only after onCreate has run.
         */
        fun getAuthToken(): String = context.authToken()
    }

    private val spController by lazy {
        SpController()
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else so the companion helpers can use it during the remaining
        // startup steps.
        context = applicationContext
        baseContext.resources.updateConfiguration(getDefaultLangConfig(), baseContext.resources.displayMetrics )

        FirebaseCrashlytics.getInstance()

        val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager

        tm.networkCountryIso

        // Restore the saved company, country and coach type
        EbPara.companyId = spController.getCompanyId(applicationContext)
        EbPara.countryId = spController.getCountryId(applicationContext)
        EbPara.coachType = spController.getCoachType(applicationContext)

        // DB Setup
        initDatabase(this)
    }

}
