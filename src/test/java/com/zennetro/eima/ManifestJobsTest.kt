/*
 * Drives the manifest, booking list, way bill, offline sale and offline sync screens under
 * Robolectric, against a backend started before each test by CounterPhone.start() and shut down
 * after it. Tests log in through Screens.logIn and open a screen from the home drawer or from the
 * intent it started. They then press real buttons and poll with waitFor until presenters or views
 * reach the expected state. Assertions read back displayed texts, the backend's store, the local
 * Realm tables, PDFs written to Downloads and what CounterPhone records as printed. Offline cases
 * first download trips through the sync screen, then sell while the connectivity shadow reports no
 * network.
 */
package com.zennetro.eima

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputLayout
import com.zennetro.eima.Screens.clickRow
import com.zennetro.eima.Screens.nextStarted
import com.zennetro.eima.Screens.sweetAlertSaying
import com.zennetro.eima.Screens.waitFor
import com.zennetro.eima.backend.BackendStandIn
import com.zennetro.eima.databinding.FragmentManifestBinding
import com.zennetro.eima.main.BaseActivity
import com.zennetro.eima.main.ManifestActivity
import com.zennetro.eima.main.ManifestFragment
import com.zennetro.eima.main.LoginActivity
import com.zennetro.eima.main.PrintTicketFragment
import com.zennetro.eima.main.SearchTicketActivity
import com.zennetro.eima.main.SeatPlanFragment
import com.zennetro.eima.main.SeatSelectionActivity
import com.zennetro.eima.main.SeatSelectionFragment
import com.zennetro.eima.main.offlineModeSellingTicket.OfflineModeSellingTicketActivity
import com.zennetro.eima.databinding.FragmentOfflineModeSellingTicketBinding
import com.zennetro.eima.databinding.FragmentManifestOfflineModeBinding
import com.zennetro.eima.main.SearchTripActivity
import com.zennetro.eima.main.BookingDetailActivity
import com.zennetro.eima.main.SearchTripBookingActivity
import com.zennetro.eima.main.SearchTripFragment
import com.zennetro.eima.main.SearchTripItem
import com.zennetro.eima.main.TicketInfoV2Activity
import com.zennetro.eima.main.WifiTicketWebActivity
import com.zennetro.eima.main.WayBill.WayBillActivity
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.backend.VoucherRequest
import com.zennetro.eima.main.systemVoucherAgent.useVoucher.UseVoucherActivity
import android.webkit.WebView
import java.time.LocalDateTime
import com.zennetro.eima.main.manifestOfflineMode.ManifestOfflineModeActivity
import com.zennetro.eima.main.syncDataOfflineMode.SyncDataOfflineModeActivity
import com.zennetro.eima.main.syncDataOfflineMode.SyncDataOfflineModeFragment
import com.zennetro.eima.realmdb.CoachSchedule
import com.zennetro.eima.realmdb.Database
import com.zennetro.eima.realmdb.Location
import com.zennetro.eima.realmdb.PurchaseTicketRequestOffline
import com.zennetro.eima.realmdb.Seat
import com.zennetro.eima.util.plusDay
import com.zennetro.eima.util.formatString
import io.realm.RealmModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Date

/** Manifests, booking lists, way bill, offline sale and sync through the real screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManifestJobsTest {
    /**
     * Gives tests both the server-side store and seed used to arrange data before a screen runs
     * and to check what the app sent.
     */
    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Same dd/MM/yyyy text the date fields accept; it is recomputed on each access.
     */
    private val today get() = Date().formatString("dd/MM/yyyy")

    @Before
    fun setUp() {
        backend = CounterPhone.start()
    }

    @After
    fun tearDown() = backend.shutdown()

    /** Logs in, opens the home screen and picks [item] from its drawer; returns the screen the item opened. */
    private fun <T : Activity> fromDrawer(loginId: String, password: String, item: Int, screen: Class<T>, loginCode: String = "my"): T {
        // The login intent names the home activity chosen for that user, so the class is resolved
        // from it before building. setup() runs the activity up to resumed.
        val home = Robolectric.buildActivity(Class.forName(Screens.logIn(backend, loginId, password, loginCode).component!!.className) as Class<BaseActivity>).setup().get()
        // The drawer item is selected by calling the handler directly, not by opening and tapping
        // the drawer.
        home.onNavigationItemSelected(home.binding.viewNav.menu.findItem(item))
        val intent = nextStarted()
        // Fails early if the drawer item started a different screen. Building from that same
        // intent keeps its extras.
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Collects texts depth-first in view-tree order. Buttons and edit fields are TextViews too, so
     * their texts are included; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /** Picks the place whose name contains [name] in the shown location dialog. */
    private fun pickLocation(name: String) {
        // Places load asynchronously, so this waits until the dialog with the search field exists.
        // Typing the name filters the list, so row 0 is the match.
        waitFor("the places") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.viewSearchTxt) != null }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.viewSearchTxt).text = name
        clickRow(dialog.findViewById(R.id.viewLocationList), 0, R.id.viewRootLocation)
    }

    /** Picks row [index] of the shown single-choice list. */
    private fun pickListItem(index: Int) = clickRow((ShadowDialog.getLatestDialog() as MaterialDialog).findViewById(R.id.md_recyclerview_content), index)

    /**
     * Checks the two validation alerts first: schedules asked for without a route, then a search
     * without a chosen schedule. Then the route's single trip is picked and the passenger row is
     * expected to show time, seat, place and phone.
     */
    @Test
    fun manifestOfADaysTripOnARouteListsItsPassengersOnceTheTripIsChosen() {
        val screen = fromDrawer("counter101", "Harbour#1", R.id.nav_manifest, ManifestActivity::class.java)
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.viewFrameBase) as ManifestFragment
        val views = FragmentManifestBinding.bind(fragment.requireView())
        waitFor("the places") { fragment.presenter.dropOffLocations.isNotEmpty() }
        views.viewDateText.editText!!.setText(today)
        views.viewGetScheduleBtn.performClick()
        sweetAlertSaying(app.getString(R.string.please_select_from_to)).dismiss()
        views.viewSearchBtn.performClick()
        sweetAlertSaying(app.getString(R.string.please_select_schedule)).dismiss()

        views.viewDestinationLocation.editText!!.performClick()
        pickLocation("Amanjaya")
        views.viewGetScheduleBtn.performClick()
        waitFor("the day's trips on the route") { fragment.presenter.simpleCoachSchedule.size == 1 }
        views.viewDetailSchedule.editText!!.performClick()
        pickListItem(0)
        views.viewSearchBtn.performClick()
        waitFor("the manifest") { texts(views.viewReportTable).contains("Siti Rahman") }
        assertTrue(texts(views.viewReportTable).containsAll(listOf("08:00", "1A", "Amanjaya Terminal", "0123456701")))
    }

    @Test
    fun customManifestOfACoachsTripIsShownAndExportedToPdf() {
        // This login works by coach code, not by route: the coach list dialog fills the coach
        // field, and that coach has two trips on the day.
        val screen = fromDrawer("manifest6055", "Borneo#6055", R.id.nav_manifest, ManifestActivity::class.java)
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.viewFrameBase) as ManifestFragment
        val views = FragmentManifestBinding.bind(fragment.requireView())
        waitFor("the coach codes") { fragment.presenter.coachCodes.isNotEmpty() }

        views.viewDateText.editText!!.setText(today)
        views.viewCoachNameRoute.editText!!.performClick()
        waitFor("the coach list") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.viewCoachNameRouteList) != null }
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.viewCoachNameRouteList), 0, R.id.viewRootCoachNameRoute)
        assertEquals("BEX-01", views.viewCoachNameRoute.editText!!.text.toString())

        views.viewGetScheduleBtn.performClick()
        waitFor("the coach's trips") { fragment.presenter.simpleCoachSchedule.size == 2 }
        views.viewDetailSchedule.editText!!.performClick()
        pickListItem(0)
        assertEquals("BEX-01", views.viewDetailSchedule.editText!!.text.toString())

        views.viewSearchBtn.performClick()
        // The custom manifest layout is read here, not the report table used by the route
        // manifest.
        waitFor("the manifest") { texts(views.clCustomManifest).contains("Jeffrey Gumis") }
        val page = texts(views.clCustomManifest)
        assertTrue(page.toString(), page.containsAll(listOf("2/4", "Tan Mei Ling", "1A", "1C", "manifest6055")))
        // A seeded passenger name that must not appear on this trip's manifest is checked to be
        // absent.
        assertTrue(page.none { it == "Aminah Salleh" })
        // Searching a second time must redraw, not append: the passenger still appears exactly
        // once after the progress dialog closes.
        views.viewSearchBtn.performClick()
        waitFor("the manifest shown again") { !fragment.progressDialog.isShowing }
        assertEquals(1, texts(views.clCustomManifest).count { it == "Jeffrey Gumis" })

        views.viewDownloadManifestBtn.performClick()
        // The file name is built from the date without slashes plus the coach code, and the export
        // is expected to be exactly one page.
        val pdf = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Manifest_${today.replace("/", "")}_BEX-01.pdf")
        assertEquals(1, CounterPhone.pdfPages(pdf).size)

        // Reopens the coach dialog, waits until its fragment has a view, then hands its tag to
        // Screens.dialogGoneWhenRestored and expects true.
        views.viewCoachNameRoute.editText!!.performClick()
        waitFor("the coach list again") { screen.supportFragmentManager.findFragmentByTag("fragment_coach_name_route")?.view != null }
        assertTrue(Screens.dialogGoneWhenRestored(screen, "fragment_coach_name_route"))
    }

    /**
     * Sells seats (seat number to passenger name) of tomorrow's trip from Inanam Terminal to Batu 4 on the offline sale
     * screen, which the log-in opens without network; the network is back afterwards. Returns the ticket screen's intent.
     */
    private fun sellOffline(passengers: Map<String, String>): Intent {
        // The current network info is kept so it can be restored once the sale is done. With no
        // active network, LoginActivity starts the offline sale screen.
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        val offline = nextStarted()
        assertEquals(OfflineModeSellingTicketActivity::class.java.name, offline.component!!.className)
        val screen = Robolectric.buildActivity(OfflineModeSellingTicketActivity::class.java, offline).setup().get()
        val views = FragmentOfflineModeSellingTicketBinding.bind(screen.supportFragmentManager.findFragmentById(R.id.viewFrameBase)!!.requireView())
        views.frgOfflineModeSellingTicketViewOriginLocation.editText!!.performClick()
        pickLocation("Inanam")
        views.frgOfflineModeSellingTicketViewDestinationLocation.editText!!.performClick()
        pickLocation("Batu 4")
        views.frgOfflineModeSellingTicketViewSearchBtn.performClick()
        // The first search runs before a date is typed and must end in the no-trip alert.
        sweetAlertSaying(app.getString(R.string.noTrip)).dismiss()
        views.frgOfflineModeSellingTicketViewDepartDateText.editText!!.setText(Date().plusDay(1).formatString("dd/MM/yyyy"))
        views.frgOfflineModeSellingTicketViewSearchBtn.performClick()
        // Tomorrow's date is expected to yield exactly one trip card.
        assertEquals(1, views.frgOfflineModeSellingTicketViewTripGallery.childCount)
        views.frgOfflineModeSellingTicketViewTripGallery.getChildAt(0).performClick()

        val seatIntent = nextStarted()
        assertEquals(SeatSelectionActivity::class.java.name, seatIntent.component!!.className)
        val seats = Robolectric.buildActivity(SeatSelectionActivity::class.java, seatIntent).setup().visible().get()
            .supportFragmentManager.fragments.filterIsInstance<SeatSelectionFragment>().first()
        // Each seat number is clicked on the last seat-plan fragment whose map holds that key. A
        // number missing from all plans throws and fails the test.
        passengers.keys.forEach { number ->
            seats.childFragmentManager.fragments.filterIsInstance<SeatPlanFragment>().last { number in it.hashMap }
                .hashMap[number]!!.findViewById<View>(R.id.viewSeatLogo).performClick()
        }
        val list = seats.bindingSeatSelection.viewPassengerPager
        // mapOf keeps insertion order, so passenger i lines up with tab i and the i-th seat
        // clicked above.
        passengers.values.forEachIndexed { i, name ->
            seats.bindingSeatSelection.viewPassengerTab.getTabAt(i)!!.select()
            // The pager is measured and laid out by hand so its RecyclerView creates the holder
            // for position i. Before layout, findViewHolderForAdapterPosition returns null.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 720, list.measuredHeight)
            val passenger = list.findViewHolderForAdapterPosition(i)!!.itemView
            passenger.findViewById<TextInputLayout>(R.id.viewPassengerName).editText!!.setText(name)
            passenger.findViewById<TextInputLayout>(R.id.viewPassengerContactNo).editText!!.setText("0169900112")
        }
        // Buying passes two steps: a confirm dialog, then the success alert whose confirm opens
        // the ticket screen.
        seats.bindingSeatSelection.viewBuyBtn.performClick()
        Screens.clickConfirm(Screens.latestDialog())
        Screens.clickConfirm(sweetAlertSaying(app.getString(R.string.success)))
        // The network is restored before returning, so later steps in the same test run online.
        network.setActiveNetworkInfo(online)
        return nextStarted()
    }

    /**
     * Reified so T::class.java works inside the inline body; returns every stored row of that
     * Realm type.
     */
    private inline fun <reified T : RealmModel> stored(): List<T> = Database.realmDB.where(T::class.java).findAll()

    @Test
    fun syncDownloadsTheDatesTripsPushesUnsentSalesOnceAndClearsWhatWasPushed() {
        val screen = fromDrawer("offline6029", "Island#6029", R.id.nav_syncDataOfflineMode, SyncDataOfflineModeActivity::class.java)
        val views = (screen.supportFragmentManager.findFragmentById(R.id.viewFrameBase) as SyncDataOfflineModeFragment).binding
        // The two validation alerts come first: push with no dates, then sync with no dates.
        views.frgSyncDataOfflineModeViewPushBtn.performClick()
        sweetAlertSaying(app.getString(R.string.please_choose_date)).dismiss()
        views.frgSyncDataOfflineModeViewSyncDataBtn.performClick()
        sweetAlertSaying(app.getString(R.string.PleaseFillInAll)).dismiss()

        views.frgSyncDataOfflineModeViewStartDate.editText!!.setText(today)
        views.frgSyncDataOfflineModeViewEndDate.editText!!.setText(Date().plusDay(2).formatString("dd/MM/yyyy"))
        // Before any download there is nothing to push, so a push with dates set still gives the
        // no-data alert.
        views.frgSyncDataOfflineModeViewPushBtn.performClick()
        sweetAlertSaying(app.getString(R.string.no_data_for_push)).dismiss()
        views.frgSyncDataOfflineModeViewSyncDataBtn.performClick()
        // The download is expected to store two schedules in this order, eight seats and two
        // terminals.
        waitFor("the download") { stored<CoachSchedule>().size == 2 }
        assertEquals(listOf(500201, 500202), stored<CoachSchedule>().map { it.coachScheduleId })
        assertEquals(8, stored<Seat>().size)
        assertEquals(setOf("Inanam Terminal", "Batu 4 Terminal"), stored<Location>().map { it.subPlaceName }.toSet())
        // The one sale that comes down with the download is already marked pushed, so it is not
        // pushed again.
        assertEquals(listOf("Peter Lo" to true), stored<PurchaseTicketRequestOffline>().map { it.customerName to it.isPushedData })

        sellOffline(mapOf("2" to "Grace Yong", "3" to "Hafiz Ali"))
        views.frgSyncDataOfflineModeViewPushBtn.performClick()
        // Only the two new offline sales are sent; the alert counts them.
        sweetAlertSaying("2 offline sale(s) received").dismiss()
        val sold = backend.store.tickets.filter { it.remark.startsWith("Offline sale") }
        assertEquals(listOf("2" to "Grace Yong", "3" to "Hafiz Ali"), sold.map { it.seatNumber to it.customerName })
        // Both sales land on the first downloaded schedule under the offline login.
        assertTrue(sold.all { it.scheduleId == 500201 && it.soldBy == "offline6029" })
        assertTrue(stored<PurchaseTicketRequestOffline>().all { it.isPushedData })
        // After a push, every stored sale is flagged pushed and the push button is disabled.
        assertFalse(views.frgSyncDataOfflineModeViewPushBtn.isEnabled)

        views.frgSyncDataOfflineModeViewClearDataBtn.performClick()
        // Clear empties all four Realm tables, including the pushed sales.
        assertEquals(listOf(0, 0, 0, 0), listOf(stored<CoachSchedule>().size, stored<Seat>().size, stored<Location>().size, stored<PurchaseTicketRequestOffline>().size))
    }

    /** Downloads the trips of today and the next two days for offline sale, through the sync screen. */
    private fun download(screen: SyncDataOfflineModeActivity) {
        val views = (screen.supportFragmentManager.findFragmentById(R.id.viewFrameBase) as SyncDataOfflineModeFragment).binding
        views.frgSyncDataOfflineModeViewStartDate.editText!!.setText(today)
        views.frgSyncDataOfflineModeViewEndDate.editText!!.setText(Date().plusDay(2).formatString("dd/MM/yyyy"))
        views.frgSyncDataOfflineModeViewSyncDataBtn.performClick()
        // Expects the success alert, so callers can sell offline straight after.
        sweetAlertSaying(app.getString(R.string.success)).dismiss()
    }

    @Test
    fun withoutNetworkTheLogInOpensOfflineSaleWhichStoresTheSaleAndPrintsIt() {
        download(fromDrawer("offline6029", "Island#6029", R.id.nav_syncDataOfflineMode, SyncDataOfflineModeActivity::class.java))
        val ticket = sellOffline(mapOf("2" to "Grace Yong"))
        // Exactly one sale must be unpushed after downloading and selling one seat.
        val sale = stored<PurchaseTicketRequestOffline>().single { !it.isPushedData }
        assertEquals(listOf(500201, "2", 502002, "Grace Yong"),
            listOf(sale.coachScheduleId, sale.seatNumber, sale.selectedCoachSeatId.single(), sale.passengerInfoList.single().name))
        // The ticket screen is opened for the same invoice that was stored offline.
        assertEquals(sale.invoiceNo, ticket.getStringExtra("invoiceNoTicket"))
        val print = Robolectric.buildActivity(SearchTicketActivity::class.java, ticket).setup().visible().get()
            .supportFragmentManager.fragments.filterIsInstance<PrintTicketFragment>().first().binding
        print.viewConnectPrinter.findViewById<View>(R.id.viewConnectBt).performClick()
        // Waits until the printer connector reports connected; printing is only pressed after
        // that.
        waitFor("the printer") { print.viewConnectPrinter.presenter._p25Connector?.isConnected() == true }
        print.viewPrintBtn.performClick()
        // The printed output must contain the sale's offline ticket id among its QR codes.
        waitFor("the ticket printed") { CounterPhone.printout().qrCodes.contains(sale.offlineTicketID) }
    }

    @Test
    fun offlineManifestListsTheDaysPassengersBoardingAtTheChosenPlaceAndIsExportedToPdf() {
        // Unlike fromDrawer, this keeps the home screen open so the drawer can be used again after
        // selling.
        val home = Robolectric.buildActivity(SearchTripActivity::class.java, Screens.logIn(backend, "offline6029", "Island#6029")).setup().get()
        home.onNavigationItemSelected(home.binding.viewNav.menu.findItem(R.id.nav_syncDataOfflineMode))
        download(Robolectric.buildActivity(SyncDataOfflineModeActivity::class.java, nextStarted()).setup().get())
        sellOffline(mapOf("3" to "Grace Yong"))
        home.onNavigationItemSelected(home.binding.viewNav.menu.findItem(R.id.nav_manifestOfflineMode))
        val screen = Robolectric.buildActivity(ManifestOfflineModeActivity::class.java, nextStarted()).setup().visible().get()
        val views = FragmentManifestOfflineModeBinding.bind(screen.supportFragmentManager.findFragmentById(R.id.viewFrameBase)!!.requireView())

        views.viewDateText.editText!!.setText(Date().plusDay(1).formatString("dd/MM/yyyy"))
        views.viewSearchBtn.performClick()
        // A search with only a date set must give the fill-in-all alert before an origin is
        // picked.
        sweetAlertSaying(app.getString(R.string.PleaseFillInAll)).dismiss()
        views.viewOriginLocation.editText!!.performClick()
        pickLocation("Inanam")
        views.viewSearchBtn.performClick()
        waitFor("the manifest") { texts(views.clPassengerManifest).contains("Grace Yong") }
        // Both the new offline sale and the sale that came down with the download appear for this
        // origin.
        assertTrue(texts(views.clPassengerManifest).contains("Peter Lo"))

        views.viewPrintToPDFBtn.performClick()
        // The PDF is named after the origin terminal with its space removed.
        val pdf = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InanamTerminal_manifestOffline.pdf")
        assertTrue(CounterPhone.pdfPages(pdf).isNotEmpty())
    }

    /** The trip search [screen] shows, once its places are loaded. */
    private fun tripSearch(screen: FragmentActivity): SearchTripFragment {
        // Assigned inside the poll so the fragment found in the last successful check is returned.
        // A different fragment in the frame fails the cast.
        lateinit var search: SearchTripFragment
        // Ready only when places are loaded and the progress dialog is hidden; tapping earlier
        // could hit an empty list.
        waitFor("the places") {
            (screen.supportFragmentManager.findFragmentById(R.id.viewFrameBase) as SearchTripFragment).also { search = it }
                .presenter.dropOffLocations.isNotEmpty() && !search.progressDialog.isShowing
        }
        return search
    }

    /** On a trip search screen: picks the destination [subPlace], searches the trips of [date] and taps the one of [coach]. */
    private fun tapTrip(screen: FragmentActivity, subPlace: String, coach: String, date: String = today) {
        val search = tripSearch(screen)
        search.bindingSearchTrip.viewDestinationLocation.editText!!.performClick()
        pickLocation(subPlace)
        search.bindingSearchTrip.viewDepartDateText.editText!!.setText(date)
        search.bindingSearchTrip.viewSearchBtn.performClick()
        waitFor("the trips") { search.bindingSearchTrip.viewTripGallery.childCount > 0 }
        val gallery = search.bindingSearchTrip.viewTripGallery
        (0 until gallery.childCount).map { gallery.getChildAt(it) as SearchTripItem }.first { it.binding.viewRoute.text == coach }.performClick()
    }

    /** The view showing [text] that reacts to a click. */
    private fun clickable(root: View, text: String): View {
        // Depth-first search for the first TextView whose text equals the wanted text exactly.
        fun find(v: View): TextView? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Walks up from that text to the nearest ancestor with a click listener. The test fails if
        // no text matches or no ancestor reacts to clicks.
        return generateSequence(find(root) as View) { it.parent as? View }.first { it.hasOnClickListeners() }
    }

    @Test
    fun bookingListOfATripShowsItsPassengersAndARowOpensTheTicket() {
        val screen = fromDrawer("counter101", "Harbour#1", R.id.nav_bookinglist, SearchTripBookingActivity::class.java)
        tapTrip(screen, "Ipoh", "HCL-01")
        val list = nextStarted()
        assertEquals(BookingDetailActivity::class.java.name, list.component!!.className)
        val bookings = Robolectric.buildActivity(BookingDetailActivity::class.java, list).setup().visible().get()
        val table = bookings.findViewById<View>(R.id.viewBookingTable)
        assertTrue(texts(table).containsAll(listOf("1A", "Siti Rahman", "0123456701")))
        clickable(table, "Siti Rahman").performClick()
        val details = nextStarted()
        assertEquals(TicketInfoV2Activity::class.java.name, details.component!!.className)
        // Opening a row leaves only that passenger's ticket in EbPara.tempTicketInfoV2s.
        assertEquals(listOf("Siti Rahman"), EbPara.tempTicketInfoV2s.map { it.customerName })

        // Tomorrow's trip of another coach has no passengers, and tapping it must show the
        // no-passenger alert.
        tapTrip(screen, "Ipoh", "HCL-10", Date().plusDay(1).formatString("dd/MM/yyyy"))
        sweetAlertSaying(app.getString(R.string.noPaxDetail))
    }

    @Test
    fun driverManifestListsThePassengersOfTheDriversTrip() {
        val screen = fromDrawer("driver3452", "Mahakam#Drive", R.id.nav_manifest_driver, SearchTripBookingActivity::class.java)
        // The driver login hides the booking list item, yet reaches the same booking detail screen
        // through its own manifest item.
        assertFalse(screen.binding.viewNav.menu.findItem(R.id.nav_bookinglist).isVisible)
        tapTrip(screen, "Batu 4", "MTN-02")
        val manifest = Robolectric.buildActivity(BookingDetailActivity::class.java, nextStarted()).setup().visible().get()
        assertTrue(texts(manifest.findViewById(R.id.viewBookingTable)).containsAll(listOf("1B", "Dewi Lestari", "0812345678")))
    }

    @Test
    fun wayBillOfATripCountsItsPassengersByPlaceAndShowsWhoCheckedIn() {
        // Before the screen opens, one live ticket of the trip is marked checked in and a second
        // named ticket is recorded on it. The way bill then has to show both a checked-in and a
        // not-checked-in passenger.
        backend.store.liveTickets(5001).single().checkedInAt = LocalDateTime.now()
        backend.store.record(backend.store.schedule(5001), backend.seed.user("counter101")!!, listOf(1002)).single().customerName = "Lee Chong"
        val home = Robolectric.buildActivity(SearchTripActivity::class.java, Screens.logIn(backend, "counter101", "Harbour#1")).setup().get()
        // Waits for the home trip search to load before switching it to way bill. tapTrip then
        // runs on that same screen, and the trip tap starts the way bill screen.
        tripSearch(home)
        home.onNavigationItemSelected(home.binding.viewNav.menu.findItem(R.id.nav_waybill))
        tapTrip(home, "Ipoh", "HCL-01")
        val bill = nextStarted()
        assertEquals(WayBillActivity::class.java.name, bill.component!!.className)
        val page = texts(Robolectric.buildActivity(WayBillActivity::class.java, bill).setup().visible().get().window.decorView)
        assertTrue(page.toString(), page.containsAll(listOf("HCL-01", "Harbour Coach Lines", "1A", "1B", "Y", "N")))
        // The per-place counts are checked along with the boarding and drop-off terminal names.
        assertTrue(page.toString(), page.containsAll(listOf("TBS Terminal", "Amanjaya Terminal", "2")))
    }

    @Test
    fun operatorPortalManifestOfATripIsShownAndPrintedOnTheNetworkPrinter() {
        val screen = fromDrawer("counter3094", "Coastal#3094", R.id.nav_manifest, ManifestActivity::class.java)
        tapTrip(screen, "Batu 4", "CSC-03")
        val web = nextStarted()
        // This login's manifest opens in the web page screen in manifest mode instead of the
        // native manifest.
        assertEquals(listOf(WifiTicketWebActivity::class.java.name, "manifest"), listOf(web.component!!.className, web.getStringExtra("mode")))
        Robolectric.buildActivity(WifiTicketWebActivity::class.java, web).setup().get().findViewById<View>(R.id.viewPrintBtn).performClick()
        val printed = CounterPhone.networkPrints().single().document.readText()
        // Exactly one network print is expected, holding the coach, passenger, phone and the
        // printing login.
        assertTrue(printed, listOf("CSC-03", "Hana Wijaya", "0819988776", "Printed by counter3094").all { it in printed })
    }

    @Test
    fun agentPaysATripsTakingsWithVouchersThenPrintsItsManifest() {
        // Two vouchers of 50 and 20 are dated a day back for the agent, with ids 400101 and
        // 400102.
        listOf(50.0, 20.0).forEachIndexed { i, value ->
            backend.store.voucherRequests += VoucherRequest(400101 + i, 31, "agent304", value, "Bank BCA", "", "", LocalDateTime.now().minusDays(1))
        }
        val screen = fromDrawer("agent304", "North#304", R.id.nav_manifest, ManifestActivity::class.java, "harapanjaya304")
        tapTrip(screen, "Sungai Nibong", "NLC-07")
        val intent = nextStarted()
        assertEquals(UseVoucherActivity::class.java.name, intent.component!!.className)
        val vouchers = Robolectric.buildActivity(UseVoucherActivity::class.java, intent).setup().visible().get()
        val list = vouchers.findViewById<RecyclerView>(R.id.frgUseVoucherRcvSelectVoucher)
        waitFor("the agent's vouchers") { list.adapter?.itemCount == 2 }
        val summary = shadowOf(vouchers.findViewById<WebView>(R.id.frgUseVoucherWebViewDetail))
        // Polls the web view's last loaded HTML until the manifest summary text is present.
        waitFor("the manifest summary") { summary.lastLoadDataWithBaseURL?.data?.contains("Ticket sales") == true }

        vouchers.findViewById<View>(R.id.frgUseVoucherBtnPakaiVoucher).performClick()
        // Paying without ticking a voucher must show the choose-voucher alert.
        sweetAlertSaying(app.getString(R.string.need_to_choose_voucher)).dismiss()
        clickRow(list, 0, R.id.cbSelectVoucher)
        vouchers.findViewById<View>(R.id.frgUseVoucherBtnPakaiVoucher).performClick()
        val web = nextStarted()
        assertEquals(listOf(WifiTicketWebActivity::class.java.name, "manifest"), listOf(web.component!!.className, web.getStringExtra("mode")))
        // Only the ticked first voucher is marked used; the second stays unused.
        assertEquals(listOf(true, false), backend.store.voucherRequests.map { it.used })
        Robolectric.buildActivity(WifiTicketWebActivity::class.java, web).setup().get().findViewById<View>(R.id.viewPrintBtn).performClick()
        assertTrue(CounterPhone.networkPrints().single().document.readText().contains("Kumar Raj"))
    }
}
