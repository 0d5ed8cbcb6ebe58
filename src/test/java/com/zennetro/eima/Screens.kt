package com.zennetro.eima

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import cn.pedant.SweetAlert.SweetAlertDialog
import com.zennetro.eima.backend.BackendStandIn
import com.zennetro.eima.controller.SettingController
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.main.LoginActivity
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** What a tester reads off the screens: the backend answers on its own threads, the screens on the main looper. */
object Screens {
    fun waitFor(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** The activity started next (from any context), waiting for it. */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        waitFor("an activity to start") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    fun sweetAlert(): SweetAlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<SweetAlertDialog>().lastOrNull { it.isShowing }

    /** The shown SweetAlert dialog of that text, waiting for it. */
    fun sweetAlertSaying(text: String): SweetAlertDialog {
        waitFor("a dialog saying \"$text\"") { sweetAlert()?.contentText?.contains(text) == true }
        return sweetAlert()!!
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Whether [screen]'s dialog [tag] is gone once the system builds the screen again from its saved state (rotation, process restart). */
    fun dialogGoneWhenRestored(screen: FragmentActivity, tag: String): Boolean {
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, it) }
        val again = Robolectric.buildActivity(screen.javaClass, screen.intent).setup(state).get()
        ShadowLooper.idleMainLooper()
        return again.supportFragmentManager.findFragmentByTag(tag) == null
    }

    fun clickConfirm(dialog: Dialog) = dialog.findViewById<View>(android.R.id.button1).performClick()

    /** Clicks a view of row [position] of a list shown in a dialog (the whole row when [id] is null). */
    fun clickRow(list: RecyclerView, position: Int, id: Int? = null) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, 1280)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == null) row else row.findViewById(id)).performClick()
        ShadowLooper.idleMainLooper()
    }

    fun TextView.type(text: String) = setText(text)

    /**
     * Logs [loginId] in as a counter does on a new phone: the country or company [loginCode] chosen, an activation code
     * requested for this device (the backend's issued code read back), then the log-in screen filled in and sent.
     * Returns the intent of the home screen the log-in opened.
     */
    fun logIn(backend: BackendStandIn, loginId: String, password: String, loginCode: String = "my"): Intent {
        val app = RuntimeEnvironment.getApplication()
        SettingController().changeCountryOrCompany(app, loginCode, null)
        shadowOf(app).clearNextStartedActivities()
        val deviceId = SpController.getDeviceId(app)
        RemoteRepo.Factory.create()
            .requestActivationCode(loginId, ApiCall.apiHost, "8", deviceId, "Failed to get number", "Failed to get location").execute()
        app.getSharedPreferences("eb_android", Context.MODE_PRIVATE).edit().putBoolean("sp_is_requested_code", true).commit()
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        screen.binding.viewLoginId.editText!!.setText(loginId)
        screen.binding.viewLoginPassword.editText!!.setText(password)
        screen.binding.viewActivationCode.editText!!.setText(backend.issuedCode(loginId, deviceId))
        screen.binding.viewBtnLogin.performClick()
        return nextStarted()
    }
}
