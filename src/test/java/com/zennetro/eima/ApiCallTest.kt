/*
 * Tests the app's Retrofit calls against the backend that CounterPhone.start launches before each
 * test and shuts down after it. The host test sets EbPara's company and country ids and reads the
 * host ApiCall derives from them. The log-in tests ask the backend for an activation code, read
 * the code it issued for this device, and then verify the user with that code.
 */
package com.zennetro.eima

import com.zennetro.eima.backend.BackendStandIn
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.data.container.GetLocationRequest
import com.zennetro.eima.data.container.GetUserInfoRequest
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.getLoginUser
import com.zennetro.eima.util.setLoginUserPersist
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiCallTest {
    private lateinit var backend: BackendStandIn
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Read through SpController on every use, so the activation request, the backend lookup and
     * the verify call all carry the same device id.
     */
    private val deviceId get() = SpController.getDeviceId(context)

    @Before
    fun setUp() {
        backend = CounterPhone.start()
        // Company -1 with country 1 maps to the default host in the table below, and that is the
        // Host header the log-in test expects.
        EbPara.companyId = -1
        EbPara.countryId = 1
    }

    @After
    fun tearDown() = backend.shutdown()

    private fun verify(loginId: String, password: String, code: String) =
        ApiCall.verifyUser(GetUserInfoRequest(loginId, password, code, deviceId, "Failed to get location", "Failed to get number"))
            .execute().body()!!

    /**
     * The response carries only a status, so the code is read from the backend's record for this
     * login and device; the !! fails the test if no code was issued.
     */
    private fun requestCode(loginId: String): String {
        val status = RemoteRepo.Factory.create()
            .requestActivationCode(loginId, ApiCall.apiHost, "8", deviceId, "Failed to get number", "Failed to get location")
            .execute().body()!!
        assertEquals(0, status.status)
        return backend.issuedCode(loginId, deviceId)!!
    }

    @Test
    fun hostFollowsCompanyThenCountry() {
        // Each triple is company, country and expected host. A listed company decides the host
        // whatever the country: company 282 with country 9 gets a different host than company -1
        // with country 9. Only company -1 lets the country choose, and unlisted countries such as
        // 7 or -1 get the default host.
        val cases = listOf(
            Triple(282, 9, "api-id.service.example"), Triple(486, 1, "api-id.service.example"),
            Triple(3396, 1, "api-ferryid.service.example"), Triple(-1, 9, "api-ferryid.service.example"),
            Triple(-1, 1, "api.service.example"), Triple(-1, 2, "api-id.service.example"),
            Triple(-1, 3, "api-mm.service.example"), Triple(-1, 4, "api-th.service.example"),
            Triple(-1, 5, "api-vn.service.example"), Triple(-1, 6, "api-kh.service.example"),
            Triple(-1, 10, "api-ph.service.example"), Triple(-1, 8, "api-ferry.service.example"),
            Triple(-1, 11, "api-trainkh.service.example"), Triple(-1, 7, "api.service.example"),
            Triple(-1, -1, "api.service.example")
        )
        for ((company, country, host) in cases) {
            EbPara.companyId = company
            EbPara.countryId = country
            assertEquals("company $company country $country", host, ApiCall.getApiHost())
        }
    }

    @Test
    fun logInNeedsTheRightPasswordAndTheCodeIssuedForTheDevice() {
        val code = requestCode("counter101")
        // A wrong password returns an empty list, while the right password with a wrong code
        // returns one user with status -4 and no token.
        assertTrue(verify("counter101", "wrong", code).isEmpty())
        val wrongCode = verify("counter101", "Harbour#1", "000000")[0]
        assertEquals(-4, wrongCode.verificationStatus)
        assertTrue(wrongCode.token.isEmpty())
        val user = verify("counter101", "Harbour#1", code)[0]
        assertEquals(0, user.verificationStatus)
        assertEquals(101, user.companyId)
        assertTrue(user.token.isNotEmpty())
        assertEquals("api.service.example", backend.takeRequest()!!.getHeader("Host"))
    }

    @Test
    fun rejectedTokenIsRenewedByVerifyingTheUserAgain() {
        val code = requestCode("counter101")
        // Setting the password and code on the user lets the persisted login hold what a second
        // verification needs.
        val user = verify("counter101", "Harbour#1", code)[0].apply { password = "Harbour#1"; verificationCode = code }
        setLoginUserPersist(user)
        SpController().saveNewVerifyCode(context, "counter101", code)
        // Tokens are expired only after the user is persisted, so the next call's stored token is
        // rejected and the renewal has to run.
        backend.expireTokens("counter101")

        val locations = ApiCall.getLocation(0, GetLocationRequest(companyId = 101, loginId = "counter101")).execute()

        assertEquals(200, locations.code())
        assertTrue(locations.body()!!.isNotEmpty())
        // A changed stored token shows that the user was verified again and the new token was
        // saved.
        assertNotEquals(user.token, getLoginUser(context).token)
    }
}
