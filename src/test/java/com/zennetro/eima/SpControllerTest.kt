/*
 * Checks how SpController keeps log-ins and verification codes in the app's storage. Robolectric
 * gives each test a fresh application, so storage starts empty. storeLoginInfo sets the current
 * user and adds it to a saved-account list; getLoginUser and getLoginInfoList read these back.
 */
package com.zennetro.eima

import com.zennetro.eima.controller.SpController
import com.zennetro.eima.data.TOLoginUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpControllerTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val sp = SpController()

    private fun user(loginId: String) = TOLoginUser().apply { this.loginId = loginId; password = "secret-$loginId" }

    @Test
    fun savedAccountsKeepThreeWithoutPasswordsAndCanBeRemoved() {
        // Four log-ins in order: the saved list keeps the first three, a to c, and drops d, yet d
        // still becomes the current user with its password.
        listOf("a", "b", "c", "d").forEach { sp.storeLoginInfo(user(it), context) }

        val saved = sp.getLoginInfoList(context)!!
        assertEquals(setOf("a", "b", "c"), saved.keys)
        assertTrue(saved.values.all { it.password.isEmpty() })
        assertEquals("secret-d", sp.getLoginUser(context).password)

        sp.storeLoginInfo(user("b").apply { name = "Bee" }, context)
        assertEquals("Bee", sp.getLoginInfoList(context)!!["b"]!!.name)

        sp.deleteUserFromLoginList(user("a"), context)
        assertEquals(setOf("b", "c"), sp.getLoginInfoList(context)!!.keys)

        // A null user clears the current log-in to an empty ID but leaves the saved list
        // untouched.
        sp.storeLoginInfo(null, context)
        assertEquals("", sp.getLoginUser(context).loginId)
        assertEquals(setOf("b", "c"), sp.getLoginInfoList(context)!!.keys)
    }

    @Test
    fun verificationCodeIsKeptPerLogin() {
        // Before any code is saved for a login, the result is a single space.
        assertEquals(" ", sp.getVerifyCode(context, "a"))
        sp.saveNewVerifyCode(context, "a", "111111")
        sp.saveNewVerifyCode(context, "b", "222222")
        sp.saveNewVerifyCode(context, "a", "333333")
        assertEquals("333333", sp.getVerifyCode(context, "a"))
        assertEquals("222222", sp.getVerifyCode(context, "b"))
    }
}
