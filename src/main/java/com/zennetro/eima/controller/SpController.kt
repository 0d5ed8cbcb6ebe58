/*
 * Persists the app's local state in the private "eb_android" SharedPreferences file: device id,
 * first-time flags, selected company and country, the current login user, a list of at most three
 * remembered users, and verify codes per login id. Users and code lists are stored as Gson JSON
 * strings. Reads return defaults when nothing is stored: -1 for ids, "" for the coach type, true
 * for the first-time flags and false for the rest. storeLoginInfo writes both the current user and
 * the remembered list, and deleteUserFromLoginList and getLoginInfoList work on that same
 * "sp_login_users" map keyed by loginId.
 */
package com.zennetro.eima.controller

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.zennetro.eima.EimaApp
import com.zennetro.eima.data.TOLoginUser
import com.zennetro.eima.util.EbPara
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import java.util.Random

class SpController {
    val gson: Gson by lazy { Gson() }

    companion object {
        /**
         * A single lazily built instance for callers that do not create their own.
         */
        val instance by lazy { SpController() }

        // 获取SharedPreferences文件引用
        @JvmStatic
        fun _getSharedPref(context: Context): SharedPreferences {
            return context.getSharedPreferences("eb_android", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun getDeviceId(context: Context): String {
            val sp = _getSharedPref(context)
            // The id is built once and then returned from storage. Its format is "Android
            // <release>, <sdk>, <manufacturer>, <model>, <device>, <millis in hex>-<random in
            // hex>".
            var deviceId: String = sp.getString("device_id", "") ?: return ""
            if (deviceId.isEmpty()) {
                val editor = sp.edit()
                deviceId = ""
                val rand = Random() //一组随机数
                deviceId += "Android " + Build.VERSION.RELEASE + ", "
                deviceId += Build.VERSION.SDK_INT.toString() + ", "
                deviceId += Build.MANUFACTURER + ", "
                deviceId += Build.MODEL + ", "
                deviceId += Build.DEVICE
                deviceId += ", "
                deviceId += System.currentTimeMillis().toString(16)
                deviceId += "-"
                // nextInt(10000) gives 0 to 9999, which is at most "270f" in hex, so the suffix is
                // one to four hex digits.
                deviceId += rand.nextInt(1000 * 10).toString(16)
                editor.putString("device_id", deviceId)
                editor.apply()
            }
            return deviceId
        }

        @JvmStatic
        fun setIsFirstTimeLogin(context: Context, isFirstTimeLogin: Boolean) {
            val sp = _getSharedPref(context)
            val editor = sp.edit()
            editor.putBoolean("sp_is_first_time_login", isFirstTimeLogin)
            editor.apply()
        }

    }

    fun getCompanyId(context: Context): Int = _getSharedPref(context).getInt("sp_company", -1)

    fun getCountryId(context: Context): Int = _getSharedPref(context).getInt("sp_country", -1)

    fun getCoachType(context: Context): String = _getSharedPref(context).getString("sp_coachType", "") ?: ""

    fun isFirstTime(context: Context): Boolean = _getSharedPref(context).getBoolean("sp_is_first_time", true)

    fun isFirstTimeLogin(context: Context): Boolean = _getSharedPref(context).getBoolean("sp_is_first_time_login", true)

    fun isRequestedCode(context: Context): Boolean = _getSharedPref(context).getBoolean("sp_is_requested_code", false)

    fun getIntData(context: Context, key: String, defaultValue: Int): Int = _getSharedPref(context).getInt(key, defaultValue)

    fun getBooleanData(context: Context, key: String, defaultValue: Boolean): Boolean =
        _getSharedPref(context).getBoolean(key, defaultValue)

    fun saveBooleanData(context: Context, key: String, value: Boolean) =
        _getSharedPref(context).edit().putBoolean(key, value).apply()

    /**
     * Keeps one "<loginId>$<code>" entry per login id in "verify_codes", the list getVerifyCode reads.
     */
    fun saveNewVerifyCode(context: Context, loginId: String, verifyCode: String) {
        val pref = _getSharedPref(context)
        val saved = pref.getString("verify_codes", "")
        // The stored value is a JSON array of strings, and an empty or missing value starts a new
        // list.
        val codes = if (saved.isNullOrEmpty()) mutableListOf() else gson.fromJson(saved, Array<String>::class.java).toMutableList()
        // Any entry whose text before the first "$" equals loginId is removed first, so saving
        // again for the same id replaces its code instead of adding a duplicate.
        codes.removeAll { it.split("$")[0] == loginId }
        codes.add("$loginId$$verifyCode")
        pref.edit().putString("verify_codes", gson.toJson(codes)).apply()
    }

    fun deleteUserFromLoginList(user: TOLoginUser, context: Context) {
        val editor = _getSharedPref(context).edit()
        // 获取loginInfoList
        val loginInfoList: HashMap<String, TOLoginUser>? = getLoginInfoList(context)
        // The whole map is rewritten, so removing a loginId that is not present just writes the
        // same map back.
        loginInfoList?.remove(user.loginId)
        val loginInfoListSp: String = gson.toJson(loginInfoList)

        // Store loginInfoList
        editor.putString("sp_login_users", loginInfoListSp)
        editor.apply()
    }

    fun getLoginInfoList(context: Context): HashMap<String, TOLoginUser>? {
        // Null means no user list has ever been stored, and callers must handle it.
        val loginInfoListSp = _getSharedPref(context).getString("sp_login_users", null)
        if (loginInfoListSp == null) {
            return null
        }
        val loginInfoList: HashMap<String, TOLoginUser>? = gson.fromJson(
            loginInfoListSp,
            object : TypeToken<HashMap<String, TOLoginUser>>() {}.type
        )
        return loginInfoList
    }

    // Get Login TOLoginUser from sp
    fun getLoginUser(context: Context): TOLoginUser {
        val pref = _getSharedPref(context)
        val userString = pref.getString("sp_login_user", "")
        // An empty or missing value yields a new default TOLoginUser, not null.
        if (userString.isNullOrEmpty()) {
            return TOLoginUser()
        }
        return gson.fromJson(userString, TOLoginUser::class.java)
    }

    fun getVerifyCode(context: Context, loginId: String) : String {
        val pref = _getSharedPref(context)
        // The single "verify_code" value, which defaults to one space, is returned when there is
        // no list or no entry matches loginId.
        var activeCode = pref.getString("verify_code", " ").toString()
        val activeCodesString = pref.getString("verify_codes", "")
        if (activeCodesString.isNullOrEmpty()) return activeCode

        val activeCodes = gson.fromJson(activeCodesString, Array<String>::class.java)
        // Each entry splits into id and code at "$". Later matches overwrite earlier ones, though
        // saveNewVerifyCode keeps one entry per id.
        activeCodes.forEach {
            val countryIdCode = it.split("$")
            if (countryIdCode[0].equals(loginId))
                activeCode = countryIdCode[1]
        }
        return activeCode
    }

    // Store Login TOLoginUser to sp
    fun storeLoginInfo(loginUser: TOLoginUser?, context: Context) {
        val editor = _getSharedPref(context).edit()
        // A null user means logged out: the user string is emptied and sp_is_login becomes false.
        if (loginUser == null) {
            editor.putString("sp_login_user", "")
            editor.putBoolean("sp_is_login", false)
        } else {
            // The JSON for "sp_login_user" is built before the fields below are changed, so it
            // holds the object as passed in. The list copy gets EbPara's country, coach type and
            // login code and an empty password, and the caller's object is changed too.
            editor.putString("sp_login_user", gson.toJson(loginUser))
            editor.putBoolean("sp_is_login", true)

            loginUser.countryId = EbPara.countryId
            loginUser.coachType = EbPara.coachType
            if (!EbPara.loginCode.isNullOrEmpty()) {
                loginUser.loginCode = EbPara.loginCode
            }

            loginUser.password = ""

            val editorList = _getSharedPref(context).edit()

            // check if loginInfoList already exists, if yes, get the list and append user
            var loginInfoList: HashMap<String, TOLoginUser>? = getLoginInfoList(context)
            // 先查询一下Map是否存在，以及是否超过了最大值
            if (loginInfoList == null) {
                loginInfoList = hashMapOf(Pair(loginUser.loginId, loginUser))
            } else {
                // 不等于空则根据数量判断，小于3的直接存，大于3的替换已存在的
                if (loginInfoList.containsKey(loginUser.loginId)) {
                    loginInfoList[loginUser.loginId] = loginUser
                } else if (loginInfoList.size < 3) {
                    loginInfoList[loginUser.loginId] = loginUser
                }
            }
            val loginInfoListSp: String = gson.toJson(loginInfoList)

            // Store loginInfoList
            editorList.putString("sp_login_users", loginInfoListSp)
            editorList.apply()

            EimaApp.loginUser = null
        }

        editor.apply()
    }

}
