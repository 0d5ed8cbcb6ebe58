/*
 * Exercises account features reached from the home screen: password change, the mobile-data and
 * print-discount settings, language choice, generating activation codes, the cash deposit balance
 * and voucher exchange. Each test logs in through Screens.logIn, which returns the home intent for
 * that user's role. The feature is then opened either from the drawer through fromDrawer or from
 * the options menu through settings, and its form is driven by clicks. Results are checked in
 * dialogs, preferences and what the backend stored. waitFor holds assertions until screens that
 * load data in the background have filled the views being read.
 */
package com.zennetro.eima

import android.app.Activity
import android.content.Intent
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.zennetro.eima.Screens.clickConfirm
import com.zennetro.eima.Screens.nextStarted
import com.zennetro.eima.Screens.latestDialog
import com.zennetro.eima.Screens.sweetAlertSaying
import com.zennetro.eima.Screens.waitFor
import com.zennetro.eima.controller.SettingController
import com.zennetro.eima.main.CashDepositActivity
import com.zennetro.eima.main.GenerateActivationCode.GACActivity
import com.zennetro.eima.main.SettingActivity
import com.zennetro.eima.main.systemVoucherAgent.SystemVoucherAgentActivity
import com.zennetro.eima.main.systemVoucherAgent.historyConversionVoucher.HistoryConversionVoucherActivity
import com.zennetro.eima.util.getLoginUser
import org.junit.Assert.assertTrue
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import com.zennetro.eima.backend.BackendStandIn
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.main.BaseActivity
import com.zennetro.eima.main.ChangePasswordActivity
import com.zennetro.eima.main.LoginActivity
import com.zennetro.eima.main.SearchTripActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Account extras through the real screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Started anew for every test. The voucher test reads its store directly to confirm that
     * nothing was recorded.
     */
    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = CounterPhone.start()
        // a fresh process: the app keeps its cellular binding in statics
        SettingController.connectivityManager = null
        SettingController.networkCallback = null
    }

    @After
    fun tearDown() = backend.shutdown()

    /** The screen the home screen's drawer item opens. */
    private fun <T : Activity> fromDrawer(home: Intent, item: Int, screen: Class<T>): T {
        // The home class is taken from the intent because the home screen differs by role. The
        // cast assumes every home screen extends BaseActivity.
        val activity = Robolectric.buildActivity(Class.forName(home.component!!.className) as Class<BaseActivity>, home).setup().get()
        activity.onNavigationItemSelected(activity.binding.viewNav.menu.findItem(item))
        // The drawer item must start exactly the expected screen, and that same intent is used to
        // build the screen so its extras arrive.
        val intent = nextStarted()
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Fills the EditText inside the TextInputLayout that has the given id.
     */
    private fun View.fill(id: Int, text: String) = findViewById<TextInputLayout>(id).editText!!.setText(text)

    private fun changePassword(form: View, old: String, new: String, confirm: String) {
        form.fill(R.id.viewOldPasswordTil, old)
        form.fill(R.id.viewNewPasswordTil, new)
        form.fill(R.id.viewConfirmNewPassTil, confirm)
        // Validation, and any backend call, follow from this click.
        form.findViewById<View>(R.id.viewConfirmChange).performClick()
    }

    @Test
    fun changedPasswordIsTheOneTheNextLogInTakes() {
        // rootView is the whole screen, so each form field can be found through it by id.
        val form = fromDrawer(Screens.logIn(backend, "counter101", "Harbour#1"), R.id.nav_changepassword, ChangePasswordActivity::class.java)
            .findViewById<View>(R.id.viewConfirmChange).rootView
        changePassword(form, "Harbour#1", "Harbour#9", "Harbour#9")
        clickConfirm(sweetAlertSaying(app.getString(R.string.passwordChanged)))
        // Confirming the success dialog returns to this role's home screen.
        assertEquals(SearchTripActivity::class.java.name, nextStarted().component!!.className)

        // Clears the stored user so a manual login can be made. The old password must then fail
        // with the backend's message and start no screen.
        SpController().storeLoginInfo(null, app)
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("manually", true)).setup().get()
        login.binding.viewLoginId.editText!!.setText("counter101")
        login.binding.viewLoginPassword.editText!!.setText("Harbour#1")
        login.binding.viewActivationCode.editText!!.setText(backend.issuedCode("counter101"))
        login.binding.viewBtnLogin.performClick()
        sweetAlertSaying("Wrong password and/or login id")
        assertNull(shadowOf(app).nextStartedActivity)
        // The new password logs in and reaches the same home screen.
        assertEquals(SearchTripActivity::class.java.name, Screens.logIn(backend, "counter101", "Harbour#9").component!!.className)
    }

    @Test
    fun wrongOldPasswordOrMismatchedNewOnesAreRefused() {
        val form = fromDrawer(Screens.logIn(backend, "counter101", "Harbour#1"), R.id.nav_changepassword, ChangePasswordActivity::class.java)
            .findViewById<View>(R.id.viewConfirmChange).rootView
        // The mismatch is caught on the screen itself. The wrong old password is refused by the
        // backend. Afterwards the original password still logs in, which shows that nothing
        // changed.
        changePassword(form, "Harbour#1", "Harbour#9", "Harbour#8")
        sweetAlertSaying(app.getString(R.string.passwordNotMatch)).dismiss()
        changePassword(form, "Harbour#0", "Harbour#9", "Harbour#9")
        sweetAlertSaying("Old password is incorrect")
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(SearchTripActivity::class.java.name, Screens.logIn(backend, "counter101", "Harbour#1").component!!.className)
    }

    private fun settings(home: Intent): View {
        val activity = Robolectric.buildActivity(Class.forName(home.component!!.className) as Class<BaseActivity>, home).setup().get()
        // Passes a menu item carrying the settings id straight to the handler, without inflating
        // the menu.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_settings))
        val intent = nextStarted()
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)
        // Returns the root view reached from the mobile-data switch, so any setting on the screen
        // can be looked up by id.
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get().findViewById<View>(R.id.viewSwitchMobileData).rootView
    }

    @Test
    fun mobileDataSwitchBindsTheAppToTheCellularNetworkAndCompany304ForcesIt() {
        val form = settings(Screens.logIn(backend, "counter101", "Harbour#1"))
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        assertTrue(shadowOf(connectivity).networkCallbacks.isEmpty())
        // Turning the switch on stores force_mobile_data and registers one network callback. When
        // that callback reports a network, the process is bound to it.
        form.findViewById<SwitchCompat>(R.id.viewSwitchMobileData).performClick()
        assertTrue(app.getSharedPreferences("eb_android", Context.MODE_PRIVATE).getBoolean("force_mobile_data", false))
        val cellular = ShadowNetwork.newInstance(7)
        shadowOf(connectivity).networkCallbacks.single().onAvailable(cellular)
        assertEquals(cellular, connectivity.boundNetworkForProcess)

        // Unregisters the callback and clears the flag, so the next step shows that the login by
        // itself sets both again.
        connectivity.unregisterNetworkCallback(SettingController.networkCallback!!)
        app.getSharedPreferences("eb_android", Context.MODE_PRIVATE).edit().putBoolean("force_mobile_data", false).commit()
        // Logging in as a company-304 user stores force_mobile_data and registers the callback
        // without touching the switch.
        Screens.logIn(backend, "agent304", "North#304", "harapanjaya304")
        assertTrue(app.getSharedPreferences("eb_android", Context.MODE_PRIVATE).getBoolean("force_mobile_data", false))
        assertEquals(1, shadowOf(connectivity).networkCallbacks.size)
    }

    @Test
    fun printDiscountPriceSwitchIsStored() {
        val form = settings(Screens.logIn(backend, "counter101", "Harbour#1"))
        form.findViewById<SwitchCompat>(R.id.viewSwitchPrintDiscountPrice).performClick()
        assertTrue(app.getSharedPreferences("eb_android", Context.MODE_PRIVATE).getBoolean("print_discount_price", false))
        // A new settings screen after a fresh login shows the switch on, read back from
        // preferences.
        assertTrue(settings(Screens.logIn(backend, "counter101", "Harbour#1")).findViewById<SwitchCompat>(R.id.viewSwitchPrintDiscountPrice).isChecked)
    }

    @Test
    fun khmerChosenInSettingsLogsOutAndIsTheLanguageOfTheNextStart() {
        // The language picker must be visible for this login.
        val form = settings(Screens.logIn(backend, "counter1154", "Mekong#1154", "kh"))
        val language = form.findViewById<TextInputLayout>(R.id.viewChooseLanguageTil)
        assertEquals(View.VISIBLE, language.visibility)
        language.editText!!.performClick()
        // Row 1 of the picker is stored as "km", and choosing it logs the user out.
        Screens.clickRow(latestDialog().findViewById(com.afollestad.materialdialogs.R.id.md_recyclerview_content), 1)
        assertEquals("km", app.getSharedPreferences("eb_android", Context.MODE_PRIVATE).getString("language_selected", ""))
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("", getLoginUser(app).loginId)

        val home = Screens.logIn(backend, "counter1154", "Mekong#1154", "kh")
        val screen = Robolectric.buildActivity(Class.forName(home.component!!.className) as Class<BaseActivity>, home).setup().get()
        // The next activity's base context carries "km", so the stored choice is applied when a
        // screen is created.
        assertEquals("km", screen.baseContext.resources.configuration.locales[0].language)
    }

    @Test
    fun internalUserGeneratesACodeThatLogsTheOtherUserIn() {
        val screen = fromDrawer(Screens.logIn(backend, "super872", "Valley#872"), R.id.nav_activationCode, GACActivity::class.java)
        val role = screen.findViewById<TextInputLayout>(R.id.viewSelectRole).editText!!
        // The role field fills once the user list has loaded; clicking it earlier would open an
        // empty picker.
        waitFor("the users") { role.text.isNotEmpty() }
        role.performClick()
        // Picking row 1 fills in the login id of the matching user.
        Screens.clickRow(latestDialog().findViewById(com.afollestad.materialdialogs.R.id.md_recyclerview_content), 1)
        assertEquals("counter872", screen.findViewById<TextInputLayout>(R.id.viewSelectLoginID).editText!!.text.toString())
        screen.findViewById<View>(R.id.viewGenerateCodeBtn).performClick()
        // The first dialog asks to confirm for the chosen user. The second dialog shows the code
        // in its title as "Code : ...", and that prefix is cut off to get the bare code.
        clickConfirm(sweetAlertSaying("counter872"))
        val generated = sweetAlertSaying("For Login ID : counter872")
        val code = generated.titleText.toString().removePrefix("Code : ")
        clickConfirm(generated)
        val list = screen.findViewById<RecyclerView>(R.id.viewActivationCodeList)
        // After generating, the list reloads and must hold exactly the new code.
        waitFor("the generated code listed") { list.adapter?.itemCount == 1 }

        SpController().storeLoginInfo(null, app)
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("manually", true)).setup().get()
        login.binding.viewLoginId.editText!!.setText("counter872")
        login.binding.viewLoginPassword.editText!!.setText("Valley#Counter")
        // The generated code, not one the device requested, is what lets this user log in.
        login.binding.viewActivationCode.editText!!.setText(code)
        login.binding.viewBtnLogin.performClick()
        assertEquals(SearchTripActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("counter872", getLoginUser(app).loginId)
    }

    @Test
    fun cashAgentSeesItsDepositLessItsSales() {
        val screen = fromDrawer(Screens.logIn(backend, "cash304", "North#Cash"), R.id.nav_cashdeposit, CashDepositActivity::class.java)
        // The balance and the credit limit are shown with two decimals, and the currency code
        // appears in its own field.
        assertEquals("457.50", screen.findViewById<TextView>(R.id.viewBalanceText).text.toString())
        assertEquals("200.00", screen.findViewById<TextView>(R.id.viewCreditLimitText).text.toString())
        assertEquals("MYR", screen.findViewById<TextView>(R.id.viewCurrencyText).text.toString())
    }

    /** The voucher screen with its info loaded, and the cash the agent still holds as shown. */
    private fun voucherScreen(home: Intent): Pair<SystemVoucherAgentActivity, Double> {
        val screen = fromDrawer(home, R.id.nav_systemVoucherAgent, SystemVoucherAgentActivity::class.java)
        val cashLeft = screen.findViewById<TextView>(R.id.frgSystemVoucherAgentTvValueTunaiTersisa)
        waitFor("the voucher info") { cashLeft.text.isNotEmpty() }
        // The cash-left text starts with ": ", which is removed before parsing.
        return screen to cashLeft.text.toString().removePrefix(": ").toDouble()
    }

    @Test
    fun agentRequestsAVoucherExchangeThatTheHistoryLists() {
        val home = Screens.logIn(backend, "agent304", "North#304")
        val (screen, cashLeft) = voucherScreen(home)
        screen.findViewById<EditText>(R.id.frgSystemVoucherAgentEtNilaiTransfer).setText("50")
        screen.findViewById<EditText>(R.id.frgSystemVoucherAgentEtValueCatatanTransfer).setText("Transfer 14/12")
        screen.findViewById<View>(R.id.frgSystemVoucherAgentBtnRequestPenukaranVoucher).performClick()
        // Runs the posted main-thread work so the confirmation dialog exists before its OK button
        // is clicked.
        ShadowLooper.idleMainLooper()
        latestDialog().findViewById<View>(R.id.btnOK).performClick()
        sweetAlertSaying(app.getString(R.string.success))
        // A new voucher screen shows the cash left lowered by the requested 50, compared within
        // 0.001.
        assertEquals(cashLeft - 50, voucherScreen(home).second, 0.001)

        screen.findViewById<View>(R.id.frgSystemVoucherAgentBtnHistoriPenukaranVoucher).performClick()
        val history = Robolectric.buildActivity(HistoryConversionVoucherActivity::class.java, nextStarted()).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.frgHistoryConversionVoucherRcvVoucher)
        waitFor("the history") { list.adapter?.itemCount == 1 }
        // Measures and lays out the list at 720x1280 so the adapter binds row 0 and its view
        // holder can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, 1280)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Pending", row.findViewById<TextView>(R.id.tvStatusOfVoucher).text.toString())
        assertEquals("Bank BCA", row.findViewById<TextView>(R.id.tvBankTujuanOfVoucher).text.toString())
        assertEquals("50.00", row.findViewById<TextView>(R.id.tvPriceOfVoucher).text.toString())
    }

    @Test
    fun voucherExchangeWithAnEmptyFormOrBelowTheMinimumIsRefused() {
        val (screen, _) = voucherScreen(Screens.logIn(backend, "agent304", "North#304"))
        screen.findViewById<View>(R.id.frgSystemVoucherAgentBtnRequestPenukaranVoucher).performClick()
        // An empty form is refused on the screen itself.
        sweetAlertSaying(app.getString(R.string.PleaseFillInAll)).dismiss()
        screen.findViewById<EditText>(R.id.frgSystemVoucherAgentEtNilaiTransfer).setText("12")
        screen.findViewById<EditText>(R.id.frgSystemVoucherAgentEtValueCatatanTransfer).setText("Transfer 14/12")
        screen.findViewById<View>(R.id.frgSystemVoucherAgentBtnRequestPenukaranVoucher).performClick()
        ShadowLooper.idleMainLooper()
        latestDialog().findViewById<View>(R.id.btnOK).performClick()
        // After confirming, 12 is still refused with the minimum-exchange message, and the backend
        // records no voucher request.
        sweetAlertSaying("The minimal exchange is")
        assertTrue(backend.store.voucherRequests.isEmpty())
    }
}
