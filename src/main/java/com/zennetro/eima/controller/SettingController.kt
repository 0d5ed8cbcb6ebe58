/*
 * Holds the settings actions that do more than write one preference. setForceMobileDataEdit saves
 * the "force_mobile_data" flag, and buildOkHttpClient reads it and, when it is set, registers a
 * cellular-only network callback kept in companion fields. changeCountryOrCompany maps a login
 * code to company, country and coach-type values, puts them in EbPara and in preferences, and then
 * clears the stored login and restarts at LoginActivity.
 */
package com.zennetro.eima.controller

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkRequest
import com.zennetro.eima.data.TOLoginUser
import com.zennetro.eima.main.BaseLoginCodeActivity
import com.zennetro.eima.main.LoginActivity
import com.zennetro.eima.util.EbPara

class SettingController {
    val userStateController: UserStateController by lazy { UserStateController()}
    val spController : SpController by lazy { SpController() }

    /**
     * These fields are static, so every instance and every buildOkHttpClient call share one
     * manager and one callback, which lets a later call unregister what an earlier call
     * registered.
     */
    companion object {
        @JvmField
        var connectivityManager: ConnectivityManager? = null
        @JvmField
        var networkCallback: BaseLoginCodeActivity.CustomNetworkCallback? = null
    }

    fun setForceMobileDataEdit(context: Context, forceMobileData: Boolean) =
        spController.saveBooleanData(context, "force_mobile_data", forceMobileData)

    fun buildOkHttpClient(context: Context) {

        val pref: SharedPreferences = SpController._getSharedPref(context)
        val forceMobileData = pref.getBoolean("force_mobile_data", false)

        // When the flag is false nothing is registered or unregistered, so a callback from an
        // earlier call stays registered.
        if (forceMobileData) {

            if (connectivityManager == null) {
                connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
            // The first call creates the callback, and later calls unregister it before
            // registering again, so the one object is never registered twice at once.
            if (networkCallback == null) {
                networkCallback = BaseLoginCodeActivity.CustomNetworkCallback(connectivityManager)
            } else {
                connectivityManager?.unregisterNetworkCallback(networkCallback!!)
            }

            // The callback hears only about networks with TRANSPORT_CELLULAR.
            val request = NetworkRequest.Builder()
                .addTransportType(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
            connectivityManager?.registerNetworkCallback(request, networkCallback!!)
        }
    }

    // 修改国家、公司
    fun changeCountryOrCompany(context: Context, loginCode: String, user: TOLoginUser?): Boolean {
        // A non-empty user.loginCode overrides the argument.
        var  loginCodeVar = loginCode;
        if (user != null && !user.loginCode.isNullOrEmpty())
        loginCodeVar = user.loginCode
        var companyId = -1
        var countryId = -1
        var coachType = ""

        // Codes are matched lowercased. For example, "Sugeng3054PTS" gives companyId 3054,
        // countryId 2 and coachType "PATAS". Some codes set only a country and some set only a
        // company, with the other left at -1.
        when (loginCodeVar.lowercase()) {
            "my" -> { companyId = -1; countryId = 1 }
            "id" -> { companyId = -1; countryId = 2 }
            "mm" -> { companyId = -1; countryId = 3 }
            "th" -> { companyId = -1; countryId = 4 }
            "vn" -> { companyId = -1; countryId = 5 }
            "kh" -> { companyId = -1; countryId = 6 }
            "sg" -> { companyId = -1; countryId = 7 }
            "ph" -> { companyId = -1; countryId = 10 }
            "ferryid" -> { companyId = -1; countryId = 9 }
            "ferrymy" -> { companyId = -1; countryId = 8 }
            "trainkh" -> { companyId = -1; countryId = 11 }
            "indodamri8888" -> { companyId = 282; countryId = -1 }
            "ekacepat486" -> { companyId = 486; countryId = -1 }
            "behtravel823" -> { companyId = 823; countryId = 1 }
            "harapanjaya304" -> { companyId = 304; countryId = 2 }
            "sugeng3054pts" -> { companyId = 3054; countryId = 2; coachType = "PATAS" }
            "widji3260pts" -> { companyId = 3260; countryId = 2; coachType = "PATAS" }
            "nusantara3030" -> { companyId = 3030; countryId = 9 }
            "cttlumut" -> { companyId = 872; countryId = 8; coachType = "" }
            else -> { companyId = -1; countryId = -1; coachType = "" }
        }

        // Only the else branch leaves both ids at -1, so an unknown code returns false before any
        // global or preference changes.
        if (companyId == -1 && countryId == -1) {
            return false;
        }

        EbPara.countryId = countryId
        EbPara.companyId = companyId
        EbPara.coachType = coachType
        // EbPara keeps the code in its original case, and storeLoginInfo later copies it into
        // saved users.
        EbPara.loginCode = loginCodeVar

        var editor = SpController._getSharedPref(context).edit()

        // 修改的需要存入编辑记录
        editor.putInt("sp_company", companyId)
        editor.putInt("sp_country", countryId)
        editor.putString("sp_coachType", coachType)
        editor.apply()
        // 更改国家不再强制修改
        editor = SpController._getSharedPref(context).edit()
        editor.putBoolean("sp_is_first_time", false)
        editor.apply()

        // With a user, the login is cleared and LoginActivity starts in a fresh task with that
        // user's id and code as extras. Without a user, logOut does the same with no extras.
        if (user != null) {
            userStateController.spController.storeLoginInfo(null, context)
            val loginActivityIntent = Intent(context, LoginActivity::class.java)
            loginActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            loginActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            loginActivityIntent.putExtra("loginID", user.loginId)
            loginActivityIntent.putExtra("loginActiveCode", user.verificationCode)
            context.startActivity(loginActivityIntent)
        } else {
            userStateController.logOut(context)
        }
        return true
    }
}
