/*
 * Drives the restaurant screens end to end under Robolectric. Each test logs in through
 * Screens.logIn, then builds whichever activity the previous screen started, taken from
 * Screens.nextStarted. Scans, taps and printers are simulated through CounterPhone, and waitFor
 * polls until asynchronous backend replies reach the views. Assertions check the views, the
 * backend's store, or the captured printouts. setUp and tearDown give every test its own backend,
 * so claimed meals never carry over from one test to another. reportMenu leads into both report
 * tests, choose and pickDate fill their search forms, and printedPage reads what the web activity
 * sent to the network printer.
 */
package com.zennetro.eima

import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputLayout
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.zennetro.eima.main.MealReportActivity
import com.zennetro.eima.main.MealReportDetailActivity
import com.zennetro.eima.main.ReportActivity
import com.zennetro.eima.main.RestaurantReceiptActivity
import com.zennetro.eima.main.RestaurantReportActivity
import com.zennetro.eima.main.WifiTicketWebActivity
import java.util.Calendar
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.Screens.clickRow
import com.zennetro.eima.Screens.latestDialog
import com.zennetro.eima.Screens.waitFor
import com.zennetro.eima.backend.BackendStandIn
import com.zennetro.eima.main.RestaurantScanActivity
import com.zennetro.eima.main.SearchTripActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The restaurant system through the real screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RestaurantJobsTest {
    /**
     * Assigned fresh in setUp before every test; all logins and store checks of a test go through
     * this one instance.
     */
    private lateinit var backend: BackendStandIn
    /**
     * A getter, so the application is looked up on each use instead of being captured before
     * Robolectric has set it up; it resolves the expected strings from resources.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // CounterPhone.start returns the backend the app talks to during this test.
        backend = CounterPhone.start()
    }

    /**
     * Shutting down after every test keeps a running backend from outliving its test.
     */
    @After
    fun tearDown() = backend.shutdown()

    /** The meal scan screen, its restaurants loaded. */
    private fun scanScreen(activity: RestaurantScanActivity): RestaurantScanActivity {
        // restaurantDataRaw stays null until the screen's restaurant load returns, so scans are
        // fed in only after that.
        waitFor("the restaurants") { activity.restaurantDataRaw != null }
        return activity
    }

    /** Scans [qr] on the scan screen and returns the shown result status. */
    private fun scan(screen: RestaurantScanActivity, qr: String) {
        // The auto-scan control is tapped before every code is handed in, so each scan, the
        // repeated one included, goes through the same path.
        screen.findViewById<View>(R.id.viewScanQrCodeAuto).performClick()
        CounterPhone.scan(screen, qr)
    }

    /**
     * Tests compare this against resource strings such as R.string.Success instead of literal
     * text.
     */
    private fun result(screen: RestaurantScanActivity) = screen.findViewById<TextView>(R.id.viewResultStatus).text.toString()

    private fun alreadyScanned() {
        waitFor("the meal already scanned warning") {
            // The safe call makes a dialog without a content view compare unequal, so the wait
            // just goes on instead of failing.
            latestDialog().isShowing && latestDialog().findViewById<TextView>(R.id.viewDialogContent)?.text == app.getString(R.string.mealAlreadyScannedMsg)
        }
    }

    @Test
    fun expressOperatorClaimsAMealCodeOnce() {
        // This operator's login must land on the scan screen itself, which the next assert checks
        // before the screen is built from that intent.
        val home = Screens.logIn(backend, "scan3054", "Express#Scan", "sugeng3054pts")
        assertEquals(RestaurantScanActivity::class.java.name, home.component!!.className)
        val screen = scanScreen(Robolectric.buildActivity(RestaurantScanActivity::class.java, home).setup().get())
        scan(screen, "4001_400004")
        waitFor("the claim") { result(screen) == app.getString(R.string.Success) }
        assertEquals("4001_400004", screen.findViewById<TextView>(R.id.viewResultTicketCode).text.toString())
        assertEquals("scan3054", backend.store.meals.single { it.id == 400004 }.claimedBy)

        // The same code a second time must not claim again but raise the already-scanned warning.
        scan(screen, "4001_400004")
        alreadyScanned()
    }

    @Test
    fun restStopCounterServesTheChosenMealToATicketOnce() {
        val home = Screens.logIn(backend, "agent304", "North#304")
        val trips = Robolectric.buildActivity(SearchTripActivity::class.java, home).setup().get()
        // The drawer item starts the scan screen, which is then built from Screens.nextStarted.
        trips.onNavigationItemSelected(trips.binding.viewNav.menu.findItem(R.id.nav_restoSystem))
        val screen = scanScreen(Robolectric.buildActivity(RestaurantScanActivity::class.java, Screens.nextStarted()).setup().get())
        // The ticket is found by schedule and seat so the store's order does not matter; single
        // throws if none or several match.
        val ticket = backend.store.tickets.single { it.scheduleId == 6001 && it.seatNumber == "1A" }.code
        scan(screen, ticket)
        waitFor("the meal choice") { latestDialog().isShowing && latestDialog().findViewById<RecyclerView>(R.id.viewFoodList) != null }
        val choice = latestDialog()
        // Row 1 is the second entry of the food list; the meal name asserted below must be the one
        // in that row, and button2 then submits the choice.
        clickRow(choice.findViewById(R.id.viewFoodList), 1)
        choice.findViewById<View>(android.R.id.button2).performClick()
        waitFor("the claim") { result(screen) == app.getString(R.string.Success) }
        assertEquals("Mee Goreng", screen.findViewById<TextView>(R.id.viewSelectedMeal).text.toString())
        assertEquals(ticket, screen.findViewById<TextView>(R.id.viewResultTicketCode).text.toString())

        // A ticket is served once: scanning it again brings the already-scanned warning.
        scan(screen, ticket)
        alreadyScanned()
    }

    /** Picks a date in the date dialog that [field] opens, as a tap on the day and on OK. */
    private fun pickDate(screen: AppCompatActivity, field: TextInputLayout, date: Calendar) {
        // The tap opens the picker as a fragment; the looper is idled so that transaction commits
        // before the fragment is looked up by its tag.
        field.editText!!.performClick()
        ShadowLooper.idleMainLooper()
        val picker = screen.supportFragmentManager.findFragmentByTag("Datepickerdialog") as DatePickerDialog
        picker.onDayOfMonthSelected(date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH])
        picker.dialog!!.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        // Idling again lets the OK handler write the date into the field before the caller goes
        // on.
        ShadowLooper.idleMainLooper()
    }

    /** The web page activity the last screen opened, its print button pressed: what the network printer printed. */
    private fun printedPage(): String {
        // The assert fails early and clearly if the last screen started anything but the web
        // activity.
        val web = Screens.nextStarted()
        assertEquals(WifiTicketWebActivity::class.java.name, web.component!!.className)
        Robolectric.buildActivity(WifiTicketWebActivity::class.java, web).setup().get().findViewById<View>(R.id.viewPrintBtn).performClick()
        // Only the last network print is read, so an earlier print in the same test does not get
        // in the way.
        return CounterPhone.networkPrints().last().document.readText()
    }

    /** The report menu of a rest-stop operator of company 3054, from the drawer of the home (scan) screen. */
    private fun reportMenu(): ReportActivity {
        // This operator's home is the scan screen, as the first test shows, so the report menu is
        // reached through its drawer.
        val home = Screens.logIn(backend, "scan3054", "Express#Scan", "sugeng3054pts")
        val scanner = Robolectric.buildActivity(RestaurantScanActivity::class.java, home).setup().get()
        scanner.onNavigationItemSelected(scanner.binding.viewNav.menu.findItem(R.id.nav_report))
        return Robolectric.buildActivity(ReportActivity::class.java, Screens.nextStarted()).setup().get()
    }

    /** Opens the single-choice list that [field] shows once its items are loaded, and picks row [row]. */
    private fun choose(field: TextInputLayout, row: Int) {
        // The click is repeated inside the wait: the list dialog opens only after the field's
        // items have loaded, so an early tap may show nothing.
        waitFor("the choices of ${field.hint}") { field.editText!!.performClick(); latestDialog() is MaterialDialog && latestDialog().isShowing }
        clickRow(latestDialog().findViewById(com.afollestad.materialdialogs.R.id.md_recyclerview_content), row)
    }

    @Test
    fun mealReceiptOfYesterdaysTripPrintsOnTheBluetoothPrinter() {
        reportMenu().findViewById<View>(R.id.viewRestaurantReceipt).performClick()
        val search = Robolectric.buildActivity(RestaurantReceiptActivity::class.java, Screens.nextStarted()).setup().get()
        val trip = search.findViewById<TextInputLayout>(R.id.viewCoachCodeList)
        // The restaurant field is not picked but fills in on its own after the trip is chosen,
        // which is waited for before searching.
        choose(trip, 0)
        assertTrue(trip.editText!!.text.endsWith("EHC-10"))
        val restaurant = search.findViewById<TextInputLayout>(R.id.viewRestaurantList).editText!!
        waitFor("the restaurant") { restaurant.text.toString() == "Amanjaya Food Court" }
        search.findViewById<View>(R.id.viewSearchBtn).performClick()

        val receipt = Robolectric.buildActivity(MealReportActivity::class.java, Screens.nextStarted()).setup().get()
        val preview = receipt.findViewById<TextView>(R.id.viewPrintText).text.lines()
        // The in check on the list of lines matches whole lines only, so each expected value must
        // stand alone on a line of the preview.
        listOf("Amanjaya Food Court", "EHC-10", "3", "52.00").forEach { line -> assertTrue(line, line in preview) }
        // Pending UI work is drained before connecting, so the printer button acts on a fully
        // set-up screen.
        ShadowLooper.idleMainLooper()
        // Connecting comes before printing; the printout is then collected through CounterPhone.
        receipt.findViewById<View>(R.id.viewConnectBt).performClick()
        receipt.findViewById<View>(R.id.viewPrintBtn).performClick()
        // each block of the receipt is printed as an image of its text
        waitFor("the receipt printed") { CounterPhone.printout().images.size == 5 }
    }

    @Test
    fun mealReportOfADateRangeListsTripsAndCouponsAndPrintsThem() {
        reportMenu().findViewById<View>(R.id.viewRestaurantReport).performClick()
        val search = Robolectric.buildActivity(RestaurantReportActivity::class.java, Screens.nextStarted()).setup().get()
        // The range runs from yesterday to today.
        pickDate(search, search.findViewById(R.id.viewStartDate), Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) })
        pickDate(search, search.findViewById(R.id.viewEndDate), Calendar.getInstance())
        val restaurant = search.findViewById<TextInputLayout>(R.id.viewRestaurantList)
        choose(restaurant, 0)
        assertEquals("Amanjaya Food Court", restaurant.editText!!.text.toString())
        search.findViewById<View>(R.id.viewSearchBtn).performClick()

        val report = Robolectric.buildActivity(MealReportActivity::class.java, Screens.nextStarted()).setup().get()
        val trips = report.findViewById<TableLayout>(R.id.viewReportTable)
        // Two rows: a header and one trip; child 1 is that trip, and tapping it later opens its
        // details.
        assertEquals(2, trips.childCount)
        // Columns 1 to 3 are read, skipping column 0.
        assertEquals(listOf("EHC-10", "3", "52.00"), (1..3).map { ((trips.getChildAt(1) as TableRow).getChildAt(it) as TextView).text.toString() })
        report.findViewById<View>(R.id.viewPrintBtn).performClick()
        assertTrue(printedPage().contains("EHC-10"))

        trips.getChildAt(1).performClick()
        val details = Robolectric.buildActivity(MealReportDetailActivity::class.java, Screens.nextStarted()).setup().get()
        val coupons = details.findViewById<TableLayout>(R.id.viewReportTable)
        // A header plus three coupon rows, matching the three coupon codes checked on the printed
        // page.
        assertEquals(4, coupons.childCount)
        details.findViewById<View>(R.id.viewPrintBtn).performClick()
        val page = printedPage()
        listOf("4001_400001", "4001_400002", "4002_400003").forEach { assertTrue(page.contains(it)) }
    }
}
