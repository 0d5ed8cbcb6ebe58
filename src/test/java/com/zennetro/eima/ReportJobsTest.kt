/*
 * Drives the app's report screens under Robolectric, from logging in through Screens.logIn, to the
 * drawer's report entry, into each report form and its result screen. The backend is started fresh
 * before each test by CounterPhone.start and shut down after it. The helpers chain together:
 * reportMenu yields the menu screen, clickOpen clicks a view and builds the Activity named by the
 * Intent that nextStarted returns, and texts flattens every TextView so a test can check what a
 * screen shows. Expected values come from the backend's store and seed, filtered the way each
 * report was asked to filter, so each assertion compares screen text with the stored data. Printed
 * reports are checked by opening the web page screen, pressing print and reading the last network
 * print.
 */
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
import com.zennetro.eima.main.SummaryReportActivity
import com.zennetro.eima.main.SummaryReportPg1Activity
import com.zennetro.eima.main.SummaryReportPg2Activity
import com.zennetro.eima.main.ReserveListActivity
import com.zennetro.eima.main.ReserveListReportActivity
import com.zennetro.eima.main.OnlineSalesActivity
import com.zennetro.eima.main.OnlineSalesReportActivity
import com.zennetro.eima.main.TotalBusFilledReportActivity
import com.zennetro.eima.main.TicketInfoV2Activity
import com.zennetro.eima.main.BranchDailySalesActivity
import com.zennetro.eima.main.laporanVoucher.LaporanVoucherType1Activity
import com.zennetro.eima.main.laporanVoucher.report.LaporanVoucherType1ReportActivity
import com.zennetro.eima.main.SwapTransferSeatActivity
import com.zennetro.eima.main.SwapTransferSeatReportActivity
import com.zennetro.eima.repo.ApiCall
import com.zennetro.eima.repo.RemoteRepo
import com.zennetro.eima.util.authToken
import com.zennetro.eima.util.toJsonRequestBody
import org.json.JSONArray
import org.json.JSONObject
import com.zennetro.eima.main.JembatanNusantaraReportActivity
import com.zennetro.eima.main.JembatanTripItem
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import com.zennetro.eima.main.WifiTicketWebActivity
import com.zennetro.eima.main.laporanClaim.ClaimListActivity
import com.zennetro.eima.main.laporanClaim.detail.DetailClaimActivity
import com.zennetro.eima.main.laporanClaim.settlement.SettlementActivity
import com.zennetro.eima.main.laporanForwardToWA.LaporanForwardToWAActivity
import com.zennetro.eima.main.laporanForwardToWA.detail.DetailLaporanForwardToWAActivity
import com.zennetro.eima.util.TripType
import com.zennetro.eima.util.formatCurrency
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** The reports through the real screens from drawer → report, checked against what the backend's store holds. */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {
    /**
     * Assigned in setUp before every test, so each test sees only its own records, reservations,
     * blocked seats and instalments.
     */
    private lateinit var backend: BackendStandIn
    /**
     * Read afresh on each use, and used for string resources so that expected labels match the
     * app's own strings.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Taken once per test instance, so every date typed into a form and every expected filter in
     * one test use the same day.
     */
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        // The backend is restarted per test because several tests add tickets, transfers or
        // instalments to its store that would otherwise change other tests' expected sums.
        backend = CounterPhone.start()
    }

    @After
    fun tearDown() = backend.shutdown()

    /** Logs in, opens drawer → report and returns the report menu screen. */
    private fun reportMenu(loginId: String, password: String, loginCode: String = "my"): ReportActivity {
        // The login flow returns the home screen's Intent, and selecting the report item acts as a
        // tap in the drawer. That starts the report menu, which nextStarted then picks up.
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
        // This works only if the click really starts a screen; otherwise nextStarted has nothing
        // new to return.
        return open(nextStarted())
    }

    /**
     * Writes into the EditText inside the TextInputLayout; dates are passed as LocalDate.toString
     * in yyyy-MM-dd form.
     */
    private fun Activity.field(id: Int, text: String) = findViewById<TextInputLayout>(id).editText!!.setText(text)

    /**
     * Texts come in depth-first layout order, which lets tests read a value as the element right
     * after its label (indexOf(label) + 1).
     */
    private fun Activity.texts(): List<String> = textViews(window.decorView).map { it.text.toString() }

    /**
     * ViewGroups contribute their children recursively, and leaves contribute themselves only when
     * they are TextViews; EditTexts count too, because EditText extends TextView.
     */
    private fun textViews(v: View): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) } else listOfNotNull(v as? TextView)

    /** The table cell (or other view) showing [text] that reacts to a click. */
    private fun Activity.clickable(text: String) = textViews(window.decorView).first { it.text.toString() == text }.let { v ->
        generateSequence(v as View) { it.parent as? View }.first { it.hasOnClickListeners() }
    }

    /** Opens the report page [web] shows and prints it; returns what the network printer printed. */
    private fun printed(web: Intent, mode: String): String {
        // Class name and mode are compared as one list, so a failure shows both values at once.
        assertEquals(listOf(WifiTicketWebActivity::class.java.name, mode), listOf(web.component!!.className, web.getStringExtra("mode")))
        open<WifiTicketWebActivity>(web).findViewById<View>(R.id.viewPrintBtn).performClick()
        // Only the latest network print is read, so prints made earlier in the same test do not
        // interfere.
        return CounterPhone.networkPrints().last().document.readText()
    }

    /** Picks row [position] of the list dialog the screen opened. */
    private fun choose(position: Int) = Screens.clickRow(Screens.latestDialog().findViewById(R.id.md_recyclerview_content), position)

    /** Opens [field]'s list once it holds row [position] (the list may still be loading) and picks that row. */
    private fun pick(field: View, position: Int) {
        // Each attempt clicks the field, takes the newest dialog and tests itemCount > position,
        // so position 2 needs at least 3 rows. A short list is dismissed so that the next attempt
        // opens a fresh dialog; on success the dialog stays open for choose.
        waitFor("row $position of the list") {
            field.performClick()
            val dialog = Screens.latestDialog()
            (dialog.findViewById<RecyclerView>(R.id.md_recyclerview_content).adapter!!.itemCount > position).also { if (!it) dialog.dismiss() }
        }
        choose(position)
    }

    /**
     * The schedule is looked up per ticket, so a ticket whose schedule belongs to another company
     * is left out.
     */
    private fun sold(companyId: Int) = backend.store.tickets.filter { it.status == TicketStatus.SOLD && backend.store.schedule(it.scheduleId).companyId == companyId }
    /**
     * Keeps only the date of the schedule's departure, dropping the time.
     */
    private fun departure(t: Ticket) = backend.store.departure(backend.store.schedule(t.scheduleId)).toLocalDate()
    /**
     * Fails with a null error if the seller is not a seeded user.
     */
    private fun sellerName(t: Ticket) = backend.seed.user(t.soldBy)!!.name

    @Test
    fun salesReportSumsEachAgentsSalesOfTheDatesAndDrillsDownToADay() {
        val admin = backend.seed.user("admin101")!!
        // Records one extra sold seat by the admin, so the admin's own name should appear among
        // the report cards.
        backend.store.record(backend.store.schedule(5003), admin, listOf(1002))
        val menu = reportMenu("admin101", "Harbour#Admin")
        val form = clickOpen<SalesReportActivity>(menu, R.id.viewSalesReportBtn)
        form.field(R.id.viewStartSalesText, today.toString())
        form.field(R.id.viewEndSalesText, today.plusDays(1).toString())
        val report = clickOpen<SoldReportActivity>(form, R.id.viewSalesReportBtn)

        // Keeps company 101's sold tickets departing on or before tomorrow, grouped by seller
        // name; one card is expected per group.
        val expected = sold(101).filter { departure(it) <= today.plusDays(1) }.groupBy { sellerName(it) }
        // Every child of the report body is cast to CustomReportView, so a child of any other type
        // throws here.
        val cards = (report.findViewById<ViewGroup>(R.id.viewReportBody)).let { body -> (0 until body.childCount).map { body.getChildAt(it) as CustomReportView } }
        // The names are compared as sets, so the order of the cards is not checked.
        assertEquals(expected.keys, cards.map { it.binding.viewUserAgentText.text.toString() }.toSet())
        cards.forEach { card ->
            val total = expected.getValue(card.binding.viewUserAgentText.text.toString()).sumOf { it.price }
            // Uses the default-locale grouped format with no decimals, so a total of 1234567.0
            // shows as "1,234,567" where the locale groups with commas.
            assertEquals(String.format("%,.0f", total), card.binding.viewSalesText.text.toString())
        }

        val aina = cards.first { it.binding.viewUserAgentText.text == "Aina Counter" }
        // Clicks the child at index 1 of the card's table to drill down to that day's detail.
        aina.binding.viewReportTable.getChildAt(1).performClick()
        val detail = open<DetailReportActivity>(nextStarted())
        // single() also asserts that this seller has exactly one ticket in the range.
        val ticket = expected.getValue("Aina Counter").single()
        assertEquals(true, detail.texts().containsAll(listOf(ticket.orderNo, ticket.seatNumber)))
    }

    @Test
    fun javaTransLoginsReportOnlineSalesOrOneSellersOfflineSales() {
        // Seed order matters here, because a user's index in this list decides which dialog row
        // gets picked.
        val users = backend.seed.users.filter { it.companyId == 3798 }
        // Each login is paired with the type row it picks; going by the title check below, row 1
        // is the online report and row 2 the offline one.
        for ((loginId, password, type) in listOf(Triple("javatransjakarta", "Java#Jkt", 1), Triple("javatransebsuper", "Java#Super", 2))) {
            val form = clickOpen<SalesReportActivity>(reportMenu(loginId, password, "id"), R.id.viewSalesReportBtn)
            form.findViewById<TextInputLayout>(R.id.viewTypeSalesText).editText!!.performClick()
            choose(type)
            if (type == 2) {
                val seller = form.findViewById<TextInputLayout>(R.id.viewSellerSalesText).editText!!
                // The row picked is the seed index plus one, so seed index 0 picks row 1.
                pick(seller, users.indexOfFirst { it.loginId == "counter3798" } + 1)
                assertEquals(backend.seed.user("counter3798")!!.name, seller.text.toString())
            }
            form.field(R.id.viewStartSalesText, today.toString())
            form.field(R.id.viewEndSalesText, today.toString())
            val report = clickOpen<SoldReportActivity>(form, R.id.viewSalesReportBtn)
            val title = if (type == 1) R.string.laporan_penjualan_online else R.string.laporan_penjualan_offline
            assertEquals(app.getString(title), report.findViewById<TextView>(R.id.viewTitleText).text.toString())
            // Online keeps only tickets sold by users with role "ota", offline keeps only the
            // rest; both keep only departures of today.
            val shown = sold(3798).filter { departure(it) == today && (backend.seed.user(it.soldBy)!!.role == "ota") == (type == 1) }
                .filter { type == 1 || it.soldBy == "counter3798" }
            val cards = report.findViewById<ViewGroup>(R.id.viewReportBody)
            // Unlike the set compare in the first test, this checks card order against the
            // first-seen order of seller names.
            assertEquals(shown.map { sellerName(it) }.distinct(), (0 until cards.childCount).map { (cards.getChildAt(it) as CustomReportView).binding.viewUserAgentText.text.toString() })
        }
    }

    @Test
    fun onGoingSalesReportListsOnlyTripsDepartingFromTomorrow() {
        val menu = reportMenu("agent304", "North#304")
        menu.findViewById<View>(R.id.viewOnGoingSalesBtn).performClick()
        val report = open<SoldReportActivity>(nextStarted())
        // The cast reaches supportActionBar, because this report shows its title in the action bar
        // rather than in a TextView.
        assertEquals(app.getString(R.string.OngoingSales), (report as AppCompatActivity).supportActionBar!!.title)
        // Only this agent's own sales departing after today should be listed.
        val mine = sold(304).filter { it.soldBy == "agent304" && departure(it) > today }
        val rows = report.texts()
        mine.forEach { assertEquals(true, rows.contains(it.orderNo)) }
        // A sold ticket departing today or earlier must be absent, whoever sold it.
        sold(304).filter { departure(it) <= today }.forEach { assertEquals(false, rows.contains(it.orderNo)) }
    }

    @Test
    fun salesSummaryCountsTheSeatsOfEachTripOfTheTripTypeThenItsLegs() {
        val store = backend.store
        // One reserved seat and one blocked seat on schedule 600003 give the seat page something
        // to count.
        store.record(store.schedule(600003), backend.seed.user("agent304")!!, listOf(600302), status = TicketStatus.RESERVED)
        // Blocked seats are stored as schedule-to-seat pairs.
        store.blockedSeats += 600003 to 600304
        val form = clickOpen<SummaryReportActivity>(reportMenu("super304", "North#Super"), R.id.viewSalesSummaryText)
        form.field(R.id.viewStartSalesText, today.toString())
        form.field(R.id.viewEndSalesText, today.plusDays(1).toString())
        form.findViewById<TextInputLayout>(R.id.viewTripTypeGroupText).editText!!.performClick()
        // The trip type is chosen by enum ordinal, so the dialog's rows must follow the order of
        // TripType.
        choose(TripType.RETURN.ordinal)
        val trips = clickOpen<SummaryReportPg1Activity>(form, R.id.viewSalesReportBtn)
        val texts = trips.texts()
        assertEquals(true, texts.contains("NLC-09"))
        assertEquals(false, texts.contains("NLC-07"))
        // The total line is expected as "label: n", where n counts the SOLD live tickets of
        // schedule 600003.
        assertEquals(true, texts.contains("${app.getString(R.string.totalTicketSold)}: ${store.liveTickets(600003).count { it.status == TicketStatus.SOLD }}"))

        trips.clickable("NLC-09").performClick()
        val seats = open<SummaryReportPg2Activity>(nextStarted()).texts()
        // The counts of reserved, blocked and empty seats each show 1 on the seat page.
        assertEquals(true, seats.contains("${app.getString(R.string.seatReserved)}: 1"))
        assertEquals(true, seats.contains("${app.getString(R.string.seatBlocked)}: 1"))
        assertEquals(true, seats.contains("${app.getString(R.string.seatEmpty)}: 1"))
    }

    @Test
    fun reserveListShowsTheUsersReservationsOfTheDatesWithTheirPayments() {
        val store = backend.store
        // record returns one ticket per seat given, two here under one reservation.
        val reserved = store.record(store.schedule(5003), backend.seed.user("counter101")!!, listOf(1004, 1005), status = TicketStatus.RESERVED)
        // With 10.0 down on each ticket, the expected total down payment is 20.0.
        reserved.forEach { it.downPayment = 10.0 }
        val form = clickOpen<ReserveListActivity>(reportMenu("counter101", "Harbour#1"), R.id.viewReserveListText)
        form.field(R.id.viewStartDateText, today.toString())
        form.field(R.id.viewEndDateText, today.plusDays(1).toString())
        val list = clickOpen<ReserveListReportActivity>(form, R.id.viewSalesReportBtn)
        val texts = list.texts()
        assertEquals(true, texts.contains(reserved[0].reserveId.toString()))
        // The expected text is built with the same formatCurrency the screen uses.
        assertEquals("${app.getString(R.string.TotalDownPayment)}: ${20.0.formatCurrency()}", list.findViewById<TextView>(R.id.viewTotalDownPayment).text.toString())
        // Remaining is the sum of price minus down payment, so two tickets at 100.0 give 180.0.
        val remaining = reserved.sumOf { it.price - it.downPayment }
        assertEquals("${app.getString(R.string.TotalRemainingPayment)}: ${remaining.formatCurrency()}", list.findViewById<TextView>(R.id.viewTotalRemainPayment).text.toString())

        list.clickable(reserved[0].reserveId.toString()).performClick()
        val details = open<TicketInfoV2Activity>(nextStarted())
        // Both seats appear joined by commas, so the reservation opened covers both tickets.
        assertEquals(reserved.joinToString(",") { it.seatNumber }, details.findViewById<TextView>(R.id.viewSeatNumber).text.toString())
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.viewPurchaseReserveTicketBtn).visibility)
    }

    @Test
    fun onlineSalesAreFilteredByTheChosenTravelAgentAndBranch() {
        val form = clickOpen<OnlineSalesActivity>(reportMenu("super304", "North#Super"), R.id.viewOnlineSalesText)
        // Waits until the operator field is filled in, meaning the travel agent list has loaded,
        // before opening it.
        waitFor("the travel agents") { form.findViewById<TextInputLayout>(R.id.viewOperatorText).editText!!.text.isNotEmpty() }
        form.findViewById<TextInputLayout>(R.id.viewOperatorText).editText!!.performClick()
        choose(1)
        // The branch list may still be loading, so pick retries until row 1 exists.
        pick(form.findViewById<TextInputLayout>(R.id.viewBranchText).editText!!, 1)
        form.field(R.id.viewStartDateText, today.toString())
        form.field(R.id.viewEndDateText, today.toString())
        val texts = clickOpen<OnlineSalesReportActivity>(form, R.id.viewSalesReportBtn).texts()
        val online = sold(304).filter { backend.seed.user(it.soldBy)!!.role == "ota" }
        // Both directions are checked: an online sale must be shown exactly when its seller name
        // and fromSubPlaceId 102 match the picks above.
        online.forEach { assertEquals(sellerName(it) == "redBus" && it.fromSubPlaceId == 102, texts.contains(it.orderNo)) }
    }

    @Test
    fun companyAdminsOfTheCustomOnlineSalesCompaniesPickABranchOthersDoNot() {
        val form = clickOpen<OnlineSalesActivity>(reportMenu("admin3687", "Sinar#Admin"), R.id.viewOnlineSalesText)
        // Admins of this company get the branch field; no branch is picked here, and every sold
        // ticket of the company is expected.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.viewBranchText).visibility)
        form.field(R.id.viewStartDateText, today.toString())
        form.field(R.id.viewEndDateText, today.toString())
        val texts = clickOpen<OnlineSalesReportActivity>(form, R.id.viewSalesReportBtn).texts()
        sold(3687).forEach { assertEquals(true, texts.contains(it.orderNo)) }

        val other = clickOpen<OnlineSalesActivity>(reportMenu("agent304", "North#304"), R.id.viewOnlineSalesText)
        // A login of another company gets no branch field.
        assertEquals(View.GONE, other.findViewById<View>(R.id.viewBranchText).visibility)
    }

    @Test
    fun agentClaimsCountTheUnpaidBillsAndTakeASettlementInstalment() {
        val menu = reportMenu("agent304", "North#304")
        // A claim counts as unpaid while its approved instalments sum to less than its lines; for
        // example, lines of 100 and 50 with 100 approved leave it unpaid. Unapproved instalments
        // are ignored.
        val unpaid = backend.seed.agentClaims.count { c -> backend.store.claimInstallments.filter { it.claimId == c.id && it.approvedAt != null }.sumOf { it.amount } < c.lines.sumOf { it.amount } }
        // The count loads asynchronously, so this waits for the button to end with "(n)".
        waitFor("the unpaid claim count") { menu.findViewById<TextView>(R.id.viewBillClaimBtn).text.endsWith("($unpaid)") }
        assertEquals(true, menu.binding.viewNav.menu.findItem(R.id.nav_report).title.toString().endsWith("($unpaid)"))

        val list = clickOpen<ClaimListActivity>(menu, R.id.viewBillClaimBtn)
        val rows = list.findViewById<RecyclerView>(R.id.rcvClaimList)
        // Waits until the list holds every seeded claim before clicking row 0.
        waitFor("the claims") { rows.adapter?.itemCount == backend.seed.agentClaims.size }
        Screens.clickRow(rows, 0, R.id.clParent)
        val claim = backend.seed.agentClaims[0]
        val detail = open<DetailClaimActivity>(nextStarted())
        // The screen shows the sum of the claim's lines with a "Rp. " prefix.
        assertEquals("Rp. ${claim.lines.sumOf { it.amount }.formatCurrency()}", detail.findViewById<TextView>(R.id.frgDetailClaimTvValueTotalClaim).text.toString())

        val settlement = clickOpen<SettlementActivity>(detail, R.id.frgDetailClaimBtnPerhitunganPelunasan)
        val instalments = settlement.findViewById<RecyclerView>(R.id.frgSettlementRcvInstallmentPayment)
        // One instalment row must be listed before a new one is added.
        waitFor("the instalments") { instalments.adapter?.itemCount == 1 }
        // The field takes dots as thousands separators, so "25.000" below is stored as 25000.0;
        // 999000 here is refused with the alert.
        settlement.findViewById<TextView>(R.id.frgSettlementEtValueOfInstallmentPayment).text = "999.000"
        settlement.findViewById<TextView>(R.id.frgSettlementEtRemark).text = "Cicilan kedua"
        settlement.findViewById<View>(R.id.frgSettlementImgStatus).performClick()
        // The alert is dismissed so that the next submit is not covered by it.
        sweetAlertSaying("The instalment must be between 0 and the remaining").dismiss()
        settlement.findViewById<TextView>(R.id.frgSettlementEtValueOfInstallmentPayment).text = "25.000"
        settlement.findViewById<TextView>(R.id.frgSettlementEtRemark).text = "Cicilan kedua"
        settlement.findViewById<View>(R.id.frgSettlementImgStatus).performClick()
        // The second row appears once the new instalment is saved.
        waitFor("the new instalment") { instalments.adapter?.itemCount == 2 }
        val added = backend.store.claimInstallments.last()
        // The new instalment is saved with approvedAt null, so it does not yet count toward paying
        // the claim.
        assertEquals(listOf(claim.id, 25000.0, "agent304", null), listOf(added.claimId, added.amount, added.by, added.approvedAt))
    }

    @Test
    fun whatsappForwardLogCountsEachUsersForwardsOfTheDates() {
        val menu = reportMenu("demouser1", "Demo#101")
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.viewLaporanForwardToWA).visibility)
        val form = clickOpen<LaporanForwardToWAActivity>(menu, R.id.viewLaporanForwardToWA)
        // The report covers the last seven days up to today.
        form.field(R.id.frgLaporanForwardToWAViewStartDateText, today.minusDays(7).toString())
        form.field(R.id.frgLaporanForwardToWAViewEndDateText, today.toString())
        val texts = clickOpen<DetailLaporanForwardToWAActivity>(form, R.id.frgLaporanForwardToWAViewSubmitBtn).texts()
        // Counts company 101's forwards on or after the start date, per login.
        val counts = backend.store.whatsappForwards.filter { it.companyId == 101 && !it.at.toLocalDate().isBefore(today.minusDays(7)) }.groupingBy { it.loginId }.eachCount()
        // Each login's count is the text right after the login; the login is the failure message.
        counts.forEach { (login, n) -> assertEquals(login, n.toString(), texts[texts.indexOf(login) + 1]) }
        pick(form.findViewById<TextInputLayout>(R.id.frgLaporanForwardToWAViewUserText).editText!!,
            backend.seed.users.filter { it.companyId == 101 }.indexOfFirst { it.loginId == "counter101" } + 1)
        val own = clickOpen<DetailLaporanForwardToWAActivity>(form, R.id.frgLaporanForwardToWAViewSubmitBtn).texts()
        // After picking one user, the report drops the other login and keeps the same count for
        // the picked user.
        assertEquals(listOf(false, counts["counter101"].toString()), listOf("demouser1" in own, own[own.indexOf("counter101") + 1]))

        val other = reportMenu("counter101", "Harbour#1")
        // This login gets no forward log entry.
        assertEquals(View.GONE, other.findViewById<View>(R.id.viewLaporanForwardToWA).visibility)
    }

    @Test
    fun branchDailySalesIsACountersOwnOrOfTheUserTheCompanyAdminPicks() {
        val store = backend.store
        val sale = store.record(store.schedule(5003), backend.seed.user("counter101")!!, listOf(1006)).single()
        // Two sales today on schedule 5003, one per seller, so the report for one seller must
        // leave out the other's sale.
        val other = store.record(store.schedule(5003), backend.seed.user("admin101")!!, listOf(1003)).single()
        val sold = store.tickets.filter { it.soldBy == "counter101" && it.soldAt.toLocalDate() == today && it.status == TicketStatus.SOLD }
        // Checks that the counter's only sale today is the new one, so "1 tickets" is the expected
        // total.
        assertEquals(listOf(sale), sold)

        // For a counter, the entry opens the print page directly, with no form in between.
        reportMenu("counter101", "Harbour#1").findViewById<View>(R.id.viewBranchDailySalesReportText).performClick()
        val own = printed(nextStarted(), "report142")
        assertEquals(listOf(true, false, true), listOf(own.contains(sale.orderNo), own.contains(other.orderNo), own.contains("1 tickets")))

        val form = clickOpen<BranchDailySalesActivity>(reportMenu("admin101", "Harbour#Admin"), R.id.viewBranchDailySalesReportText)
        val user = form.findViewById<TextInputLayout>(R.id.viewUserText).editText!!
        // The admin picks the counter from the user list by seed index plus one.
        pick(user, backend.seed.users.filter { it.companyId == 101 }.indexOfFirst { it.loginId == "counter101" } + 1)
        assertEquals("Aina Counter", user.text.toString())
        form.findViewById<View>(R.id.viewSalesReportBtn).performClick()
        val picked = printed(nextStarted(), "report142")
        // The price is formatted with two decimals in the default locale, so 150.0 becomes
        // "150.00".
        assertEquals(listOf(true, false, true), listOf(picked.contains(sale.orderNo), picked.contains(other.orderNo), picked.contains("%.2f".format(sale.price))))
    }

    @Test
    fun voucherReportSumsEachAgentsVoucherRequestsAndSales() {
        val menu = reportMenu("super304", "North#Super")
        val body = JSONObject().put("LoginID", "super304").put("VoucherAgentId", 31).put("RequestValue", 20.0).put("BankSelected", "BCA")
            .put("Note", "Tukar tunai").put("DeviceDateTime", "")
        // Sends the voucher exchange request straight through RemoteRepo rather than through a
        // screen, and requires status 0 in the reply.
        assertEquals(0, RemoteRepo.Factory.create().requestExchangeVoucher(ApiCall.apiHost, "8", body.toJsonRequestBody()).execute().body()!!.status)
        val form = clickOpen<LaporanVoucherType1Activity>(menu, R.id.viewLaporanVoucherReport)
        form.field(R.id.frgLaporanVoucherType1ViewStartDateText, today.minusDays(1).toString())
        form.field(R.id.frgLaporanVoucherType1ViewEndDateText, today.toString())
        val texts = clickOpen<LaporanVoucherType1ReportActivity>(form, R.id.frgLaporanVoucherType1ViewSubmitBtn).texts()
        val branch = backend.seed.users.filter { it.companyId == 304 && it.branchId == 31 }.map { it.loginId }
        // Cash is the sum of the sold tickets of branch 31's users from yesterday onward.
        val cash = backend.store.tickets.filter { it.status == TicketStatus.SOLD && it.soldBy in branch && !it.soldAt.toLocalDate().isBefore(today.minusDays(1)) }.sumOf { it.price }
        val row = texts.indexOf("Pudu Sentral")
        // Takes the seven cells after the branch name and drops the one at index 1, leaving count,
        // request, request, cash, zero and cash minus 20; cash 150 gives "130.00".
        assertEquals(listOf("1", "20.00", "20.00", "%.2f".format(cash), "0.00", "%.2f".format(cash - 20)), texts.subList(row + 1, row + 8).filterIndexed { i, _ -> i != 1 })

        val other = reportMenu("agent304", "North#304")
        // A login without this report gets the entry hidden.
        assertEquals(View.GONE, other.findViewById<View>(R.id.viewLaporanVoucherReport).visibility)
    }

    @Test
    fun totalBusFilledNeedsTheReportPermission() {
        val menu = reportMenu("admin101", "Harbour#Admin")
        // The entry starts hidden and shows once the permission answer arrives.
        waitFor("the report 174 entry") { menu.findViewById<View>(R.id.viewTotalBusFilledReport).visibility == View.VISIBLE }
        val form = clickOpen<TotalBusFilledReportActivity>(menu, R.id.viewTotalBusFilledReportText)
        form.findViewById<View>(R.id.viewSalesReportBtn).performClick()
        val html = printed(nextStarted(), "report174")
        // Counts the SOLD live tickets across company 101's schedules whose day is 0.
        val trips = backend.seed.schedules.filter { it.companyId == 101 && it.day == 0 }
        val sold = trips.sumOf { s -> backend.store.liveTickets(s.id).count { it.status == TicketStatus.SOLD } }
        // Expects the footer row, with the number of trips in the first cell and the sold count in
        // the fourth.
        assertEquals(true, html.contains("${trips.size} trips</th><th></th><th></th><th>$sold</th>"))

        val other = reportMenu("counter101", "Harbour#1")
        // For a user without the permission, the entry ends up hidden.
        waitFor("the permission answer") { other.findViewById<View>(R.id.viewTotalBusFilledReport).visibility == View.GONE }
    }

    @Test
    fun swapTransferSeatReportShowsASeatMovedToday() {
        val menu = reportMenu("super304", "North#Super")
        // single() requires exactly one live ticket on seat 1A.
        val ticket = backend.store.liveTickets(600003).single { it.seatNumber == "1A" }
        val body = JSONObject().put("LoginID", "super304").put("OriCoachScheduleID", 600003).put("NewCoachScheduleID", 600003)
            .put("SelectedOriSeatData", JSONArray().put(JSONObject().put("CoachSeatID", ticket.seatId)))
            .put("SelectedNewSeatData", JSONArray().put(JSONObject().put("CoachSeatID", 600304)))
        // Moves that ticket to seat 600304 on the same schedule, using the app's auth token.
        val moved = RemoteRepo.Factory.create().transferSeat(app.authToken(), ApiCall.apiHost, "8", body.toJsonRequestBody()).execute().body()!!
        assertEquals(0, moved.status)

        val form = clickOpen<SwapTransferSeatActivity>(menu, R.id.viewSwapTransferSeatReport)
        form.field(R.id.viewStartDateText, today.toString())
        form.field(R.id.viewEndDateText, today.toString())
        val texts = clickOpen<SwapTransferSeatReportActivity>(form, R.id.viewSwapTransferReportBtn).texts()
        // single() also asserts that exactly one transfer was recorded.
        val transfer = backend.store.transfers.single()
        assertEquals(true, texts.containsAll(listOf(ticket.orderNo, "super304", transfer.oriSeatNumber, transfer.newSeatNumber)))
    }

    @Test
    fun ferryCheckInManifestOfATripOfTheDayIsPrinted() {
        val pax = backend.store.liveTickets(600002)
        // Checking in the first passenger now means the manifest should report 1 check-in.
        pax.first().checkedInAt = LocalDateTime.now()
        val form = clickOpen<JembatanNusantaraReportActivity>(reportMenu("home3030", "Strait#3030"), R.id.viewManifestCheckInBoarding)
        form.findViewById<View>(R.id.viewSearchBtn).performClick()
        val trips = form.findViewById<ViewGroup>(R.id.viewTripGallery)
        // The search loads the day's trips asynchronously; they are then found by their coach
        // number text.
        waitFor("the trips of today") { trips.childCount > 0 }
        (0 until trips.childCount).map { trips.getChildAt(it) as JembatanTripItem }
            .first { it.bindingJembatanTripItem.viewCoachNumber.text == "SFS Pelangi" }.performClick()
        // Lets posted main-thread work due within 300 ms run before the manifest is generated.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        form.findViewById<View>(R.id.viewBtnGenerateCheckIn).performClick()
        val html = printed(nextStarted(), "online-report")
        // The three checks are joined with &&, so a failure does not say which part was missing.
        assertEquals(true, html.contains("${pax.size} passengers") && html.contains("1 Check-In") && html.contains(pax.first().customerName))
    }

    @Test
    fun salesReportWithoutDatesIsRefused() {
        val form = clickOpen<SalesReportActivity>(reportMenu("counter101", "Harbour#1"), R.id.viewSalesReportBtn)
        // No dates are entered before submitting, and the alert asking for a date is expected.
        form.findViewById<View>(R.id.viewSalesReportBtn).performClick()
        sweetAlertSaying(app.getString(R.string.please_choose_date))
    }
}
