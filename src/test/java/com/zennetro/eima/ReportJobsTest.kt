package com.zennetro.eima

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import com.zennetro.eima.Screens.nextStarted
import com.zennetro.eima.Screens.sweetAlertSaying
import com.zennetro.eima.Screens.waitFor
import com.zennetro.eima.backend.BackendStandIn
import com.zennetro.eima.backend.Ticket
import com.zennetro.eima.backend.TicketStatus
import com.zennetro.eima.custom.CustomReportView
import com.zennetro.eima.main.BaseActivity
import com.zennetro.eima.main.DetailReportActivity
import com.zennetro.eima.main.ReportActivity
import com.zennetro.eima.main.SalesReportActivity
import com.zennetro.eima.main.SoldReportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** Reports G1–G12 through the real screens from drawer → report, checked against what the backend's store holds. */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {
    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        backend = CounterPhone.start()
    }

    @After
    fun tearDown() = backend.shutdown()

    /** Logs in, opens drawer → report and returns the report menu screen. */
    private fun reportMenu(loginId: String, password: String, loginCode: String = "my"): ReportActivity {
        val home = open<BaseActivity>(Screens.logIn(backend, loginId, password, loginCode))
        home.onNavigationItemSelected(home.binding.viewNav.menu.findItem(R.id.nav_report))
        return open(nextStarted())
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Clicks [id] on [screen] and opens the screen it starts. */
    private fun <T : Activity> clickOpen(screen: Activity, id: Int): T {
        screen.findViewById<View>(id).performClick()
        return open(nextStarted())
    }

    private fun Activity.field(id: Int, text: String) = findViewById<TextInputLayout>(id).editText!!.setText(text)

    private fun Activity.texts(): List<String> = allTexts(window.decorView)

    private fun allTexts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun sold(companyId: Int) = backend.store.tickets.filter { it.status == TicketStatus.SOLD && backend.store.schedule(it.scheduleId).companyId == companyId }
    private fun departure(t: Ticket) = backend.store.departure(backend.store.schedule(t.scheduleId)).toLocalDate()
    private fun sellerName(t: Ticket) = backend.seed.user(t.soldBy)!!.name

    @Test
    fun salesReportSumsEachAgentsSalesOfTheDatesAndDrillsDownToADay() {
        val admin = backend.seed.user("admin101")!!
        backend.store.record(backend.store.schedule(5003), admin, listOf(1002))
        val menu = reportMenu("admin101", "Harbour#Admin")
        val form = clickOpen<SalesReportActivity>(menu, R.id.viewSalesReportBtn)
        form.field(R.id.viewStartSalesText, today.toString())
        form.field(R.id.viewEndSalesText, today.plusDays(1).toString())
        val report = clickOpen<SoldReportActivity>(form, R.id.viewSalesReportBtn)

        val expected = sold(101).filter { departure(it) <= today.plusDays(1) }.groupBy { sellerName(it) }
        val cards = (report.findViewById<ViewGroup>(R.id.viewReportBody)).let { body -> (0 until body.childCount).map { body.getChildAt(it) as CustomReportView } }
        assertEquals(expected.keys, cards.map { it.binding.viewUserAgentText.text.toString() }.toSet())
        cards.forEach { card ->
            val total = expected.getValue(card.binding.viewUserAgentText.text.toString()).sumOf { it.price }
            assertEquals(String.format("%,.0f", total), card.binding.viewSalesText.text.toString())
        }

        val aina = cards.first { it.binding.viewUserAgentText.text == "Aina Counter" }
        aina.binding.viewReportTable.getChildAt(1).performClick()
        val detail = open<DetailReportActivity>(nextStarted())
        val ticket = expected.getValue("Aina Counter").single()
        assertEquals(true, detail.texts().containsAll(listOf(ticket.orderNo, ticket.seatNumber)))
    }

    @Test
    fun onGoingSalesReportListsOnlyTripsDepartingFromTomorrow() {
        val menu = reportMenu("agent304", "North#304")
        menu.findViewById<View>(R.id.viewOnGoingSalesBtn).performClick()
        val report = open<SoldReportActivity>(nextStarted())
        assertEquals(app.getString(R.string.OngoingSales), (report as AppCompatActivity).supportActionBar!!.title)
        val mine = sold(304).filter { it.soldBy == "agent304" && departure(it) > today }
        val rows = report.texts()
        mine.forEach { assertEquals(true, rows.contains(it.orderNo)) }
        sold(304).filter { departure(it) <= today }.forEach { assertEquals(false, rows.contains(it.orderNo)) }
    }

    @Test
    fun salesReportWithoutDatesIsRefused() {
        val form = clickOpen<SalesReportActivity>(reportMenu("counter101", "Harbour#1"), R.id.viewSalesReportBtn)
        form.findViewById<View>(R.id.viewSalesReportBtn).performClick()
        sweetAlertSaying(app.getString(R.string.please_choose_date))
    }
}
