/*
 * Drives log-in and device verification through real activities under Robolectric. Each test
 * starts the test backend in setUp and shuts it down afterwards. Tests build activities, type into
 * their bindings and click, then read the outcome from the next started intent, the shown dialogs,
 * toasts and the eb_android preferences. Helpers prepare the state each step expects:
 * chooseMalaysia settles the first-run country choice, issueCode gets an activation code for this
 * device, and loginScreen with logIn fill and submit the form. Because the stores are shared,
 * order inside a test matters: a code is issued before logging in, and the stored user is cleared
 * before the next login.
 */
package com.zennetro.eima

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.zennetro.eima.Screens.clickConfirm
import com.zennetro.eima.Screens.clickRow
import com.zennetro.eima.Screens.latestDialog
import com.zennetro.eima.Screens.nextStarted
import com.zennetro.eima.Screens.sweetAlertSaying
import com.zennetro.eima.Screens.waitFor
import com.zennetro.eima.backend.BackendStandIn
import com.zennetro.eima.controller.SettingController
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.data.TOLoginUser
import com.zennetro.eima.main.HomePageActivity
import com.zennetro.eima.main.LoginActivity
import com.zennetro.eima.main.RequestCodeActivity
import com.zennetro.eima.main.RestaurantScanActivity
import com.zennetro.eima.main.SearchTripActivity
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.getLoginUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Log-in and device verification through the real screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccessJobsTest {
    /**
     * Assigned anew in setUp for every test. It records issued codes by login id and device, which
     * issueCode and the revocation test rely on.
     */
    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("eb_android", Context.MODE_PRIVATE)
    /**
     * The id the app reports for this device. Codes are bound to it, so the request and the later
     * lookup must both use this value.
     */
    private val deviceId get() = SpController.getDeviceId(app)

    @Before
    fun setUp() {
        backend = CounterPhone.start()
    }

    @After
    fun tearDown() = backend.shutdown()

    /** The first run's country choice (a plain Malaysian counter), as the forced dialog leaves it. */
    private fun chooseMalaysia() {
        // Sets country "my" with no company code, then discards any activity starts this queued,
        // so the next nextStarted() sees only what the test itself triggers.
        SettingController().changeCountryOrCompany(app, "my", null)
        shadowOf(app).clearNextStartedActivities()
    }

    private fun issueCode(loginId: String): String {
        // Asks the backend for a code the same way the request screen does, using this device's
        // id. The last two arguments are the texts sent when the number or location is
        // unavailable.
        RemoteRepo.Factory.create()
            .requestActivationCode(loginId, ApiCall.apiHost, "8", deviceId, "Failed to get number", "Failed to get location").execute()
        // Stores the same flag the request screen sets after a successful request, as checked in
        // requestingACodeIssuesOneForThisDeviceAndLeadsToLogIn.
        prefs.edit().putBoolean("sp_is_requested_code", true).commit()
        // The non-null assertion makes a missing code fail the test here rather than later at
        // login.
        return backend.issuedCode(loginId, deviceId)!!
    }

    private fun loginScreen(vararg extras: Pair<String, Any>): LoginActivity {
        val intent = Intent(app, LoginActivity::class.java)
        // Booleans stay booleans because the login screen reads "manually" with getBooleanExtra;
        // every other value is passed as a string.
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        // setup() runs create, start and resume, so anything the screen does on start, such as
        // redirecting, has already happened when this returns.
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun logIn(screen: LoginActivity, loginId: String, password: String, code: String) {
        screen.binding.viewLoginId.editText!!.setText(loginId)
        screen.binding.viewLoginPassword.editText!!.setText(password)
        screen.binding.viewActivationCode.editText!!.setText(code)
        screen.binding.viewBtnLogin.performClick()
    }

    @Test
    fun firstRunAsksForTheCountryOrCompanyCodeWhichPicksTheBackendHost() {
        // With no country chosen yet, the login screen first sends the user to the request-code
        // screen.
        loginScreen()
        val requestCode = nextStarted()
        assertEquals(RequestCodeActivity::class.java.name, requestCode.component!!.className)
        Robolectric.buildActivity(RequestCodeActivity::class.java, requestCode).setup()

        val countryDialog = latestDialog()
        // Choosing row 2 sets countryId 2 and switches the API host; the host check shows the
        // choice took effect, not only that the id was stored.
        clickRow(countryDialog.findViewById<RecyclerView>(R.id.viewCountryList), 2)
        assertEquals(2, EbPara.countryId)
        assertEquals("api-id.service.example", ApiCall.getApiHost())
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)

        // A company code entered after the country overrides the host, stores the company id taken
        // from the code, and clears the first-time flag.
        countryDialog.findViewById<TextInputLayout>(R.id.viewCountryCompanyCodeTil).editText!!.setText("nusantara3030")
        countryDialog.findViewById<android.view.View>(R.id.viewSubmitBtn).performClick()
        assertEquals(3030, prefs.getInt("sp_company", 0))
        assertEquals("api-ferryid.service.example", ApiCall.getApiHost())
        assertFalse(prefs.getBoolean("sp_is_first_time", true))

        // An unknown code shows an error and leaves the stored company unchanged.
        countryDialog.findViewById<TextInputLayout>(R.id.viewCountryCompanyCodeTil).editText!!.setText("nosuchcode")
        countryDialog.findViewById<android.view.View>(R.id.viewSubmitBtn).performClick()
        sweetAlertSaying(app.getString(R.string.invalidCompanyCode))
        assertEquals(3030, prefs.getInt("sp_company", 0))
    }

    @Test
    fun requestingACodeIssuesOneForThisDeviceAndLeadsToLogIn() {
        chooseMalaysia()
        val screen = Robolectric.buildActivity(RequestCodeActivity::class.java).setup().get()
        screen.requestcodeBinding.viewLoginId.editText!!.setText("counter101")
        screen.requestcodeBinding.viewBtnRequestCode.performClick()

        // Confirming the success dialog is what moves on to the login screen, and it opens that
        // screen with manually set to true.
        clickConfirm(sweetAlertSaying("Activation code has been sent"))
        assertTrue(backend.issuedCode("counter101", deviceId)!!.isNotEmpty())
        assertTrue(prefs.getBoolean("sp_is_requested_code", false))
        val login = nextStarted()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("manually", false))
    }

    @Test
    fun logInOpensTheHomeOfTheUsersCompanyAndRole() {
        chooseMalaysia()
        // Each role lands on its own home screen. The stored user is cleared at the end of each
        // pass, so the next login starts from a logged-out state.
        for ((loginId, password, home) in listOf(
            Triple("counter101", "Harbour#1", SearchTripActivity::class.java),
            Triple("home3030", "Strait#3030", HomePageActivity::class.java),
            Triple("scan3054", "Express#Scan", RestaurantScanActivity::class.java)
        )) {
            val code = issueCode(loginId)
            logIn(loginScreen(), loginId, password, code)
            assertEquals(home.name, nextStarted().component!!.className)
            assertEquals(loginId, getLoginUser(app).loginId)
            // The code used is saved under the login id, so a later login for that id can find it
            // again.
            assertEquals(code, SpController().getVerifyCode(app, loginId))
            SpController().storeLoginInfo(null, app)
        }
    }

    @Test
    fun wrongPasswordWrongCodeOrEmptyLoginIdIsRefusedOnTheLogInScreen() {
        chooseMalaysia()
        val code = issueCode("counter101")
        val screen = loginScreen()
        // A wrong password and an empty login id give the same message. Each dialog is dismissed
        // so that the next attempt's dialog is the one found.
        for (loginId in listOf("counter101", "")) {
            logIn(screen, loginId, if (loginId.isEmpty()) "Harbour#1" else "Harbour#2", code)
            sweetAlertSaying("Wrong password and/or login id").dismiss()
        }
        // A code that was not issued for this device is refused even with the right password: no
        // screen opens and no user is stored.
        logIn(screen, "counter101", "Harbour#1", "000000")
        sweetAlertSaying("Activation code is not valid for this device")
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("", getLoginUser(app).loginId)
    }

    @Test
    fun savedAccountCanBeChosenOrRemoved() {
        chooseMalaysia()
        val sp = SpController()
        // Stores two accounts, then clears the current user with null, which leaves both accounts
        // in the saved-account list.
        listOf("counter101", "admin101").forEach { sp.storeLoginInfo(TOLoginUser().apply { loginId = it; verificationCode = "$it-code" }, app) }
        sp.storeLoginInfo(null, app)

        val screen = loginScreen("manually" to true)
        screen.binding.viewChangeAccountLogin.performClick()
        val accounts = latestDialog().findViewById<RecyclerView>(R.id.viewAccountList)
        // Choosing row 0 restarts the login screen with that account's id and its saved code as
        // extras. The test does not assume which of the two accounts is listed first.
        clickRow(accounts, 0)
        val chosen = nextStarted()
        assertEquals(LoginActivity::class.java.name, chosen.component!!.className)
        val chosenId = chosen.getStringExtra("loginID")!!
        assertEquals("$chosenId-code", chosen.getStringExtra("loginActiveCode"))

        screen.binding.viewChangeAccountLogin.performClick()
        // Clicks the delete button inside row 0 and then confirms, which leaves one saved account.
        clickRow(latestDialog().findViewById(R.id.viewAccountList), 0, R.id.viewDeleteBtn)
        clickConfirm(Screens.sweetAlert()!!)
        assertEquals(1, sp.getLoginInfoList(app)!!.size)
    }

    @Test
    fun logOutAndARevokedDeviceBothReturnToLogIn() {
        chooseMalaysia()
        val code = issueCode("counter101")
        logIn(loginScreen(), "counter101", "Harbour#1", code)
        nextStarted()

        val home = Robolectric.buildActivity(SearchTripActivity::class.java).setup().get()
        // Logging out from the drawer returns to login and clears the stored user.
        home.onNavigationItemSelected(home.binding.viewNav.menu.findItem(R.id.nav_logout))
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("", getLoginUser(app).loginId)

        logIn(loginScreen(), "counter101", "Harbour#1", code)
        nextStarted()
        // Once the code is revoked, the home screen rejects the device when it starts. It returns
        // to login with a toast and clears the stored user.
        backend.revokeCode("counter101", deviceId)
        Robolectric.buildActivity(SearchTripActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(app.getString(R.string.youHaveLogIn), ShadowToast.getTextOfLatestToast())
        assertEquals("", getLoginUser(app).loginId)
    }
}
