/*
 * Answers whether someone is logged in and what user is stored, reading the "sp_login_is"-style
 * flags and JSON through SpController, and handles logout.
 */
package com.zennetro.eima.controller

import android.content.Context
import android.content.Intent
import com.zennetro.eima.data.TOLoginUser
import com.zennetro.eima.main.LoginActivity

class UserStateController {
    val spController : SpController by lazy { SpController() }

    fun getLoginUser(context: Context) : TOLoginUser {
        return spController.getLoginUser(context)
    }

    fun isAlreadyLogin(context: Context): Boolean = SpController._getSharedPref(context).getBoolean("sp_is_login", false)

    /**
     * Clears the stored user, then opens LoginActivity in a new task that replaces the current
     * one.
     */
    fun logOut(context: Context) {
        spController.storeLoginInfo(null, context)
        val loginActivityIntent = Intent(context, LoginActivity::class.java)
        loginActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        loginActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(loginActivityIntent)
    }
}
