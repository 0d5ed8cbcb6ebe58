/*
 * Tests ticket scanning, check-in, boarding and parcel check-in through the app's real screens
 * under Robolectric. Each test logs in, then follows the chain of screens: open turns the intent a
 * screen started into a built activity, after asserting that its class is the expected one. Codes
 * arrive through CounterPhone, as a camera result, as a QR shown to a continuous scanner, or as a
 * PDA scan. Results are read from AlertDialogs, sweet alerts or self-closing platform dialogs.
 * They are then confirmed against the backend store's records, such as checkedInAt, boardedAt and
 * parcelCheckIns. setUp and tearDown give every test a fresh backend, so check-ins never leak from
 * one test to the next.
 */
package com.zennetro.eima

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.zennetro.eima.Screens.clickConfirm
import com.zennetro.eima.Screens.nextStarted
import com.zennetro.eima.Screens.waitFor
import com.zennetro.eima.backend.BackendStandIn
import com.zennetro.eima.custom.ContinuousCaptureActivity
import com.zennetro.eima.main.BaseActivity
import com.zennetro.eima.main.HomePageActivity
import com.zennetro.eima.main.JembatanNusantaraHomeSecondActivity
import com.zennetro.eima.main.JnScanQrCodeActivity
import com.zennetro.eima.main.ParcelActivity
import com.zennetro.eima.main.ParcelCheckInActivity
import com.zennetro.eima.main.ParcelScanQRCodeActivity
import com.zennetro.eima.main.QRCode.QrCodeActivity
import com.zennetro.eima.main.PrintTicketFragment
import com.zennetro.eima.main.SearchTicketActivity
import com.zennetro.eima.main.SearchTripFragment
import com.zennetro.eima.main.Search_CttLumut_TripItem
import com.zennetro.eima.main.cttLumutScanQRCodeActivity
import com.zennetro.eima.main.SearchTripActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.format.DateTimeFormatter

/** Scanning and check-in through the real screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScanningJobsTest {
    /**
     * Set in setUp before each test; its store is where the asserted check-in and boarding marks
     * are read.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = CounterPhone.start()
    }

    @After
    fun tearDown() = backend.shutdown()

    /**
     * first rather than single, since a schedule may have several tickets and any one will do; it
     * throws if the schedule has none.
     */
    private fun ticketOf(scheduleId: Int) = backend.store.tickets.first { it.scheduleId == scheduleId }

    /** The screen [intent] (by default the one started next) opens. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = nextStarted()): T {
        // Checking the target class before building turns a wrong navigation into a clear
        // assertion rather than a later failure in an unrelated view lookup.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The QR code screen, opened from the drawer of the home screen [loginId] logs in to. */
    private fun qrCodeScreen(loginId: String, password: String, loginCode: String = "my"): QrCodeActivity {
        // The home screen depends on the account, so its class is read from the login intent
        // rather than fixed; the login code defaults to "my".
        val intent = Screens.logIn(backend, loginId, password, loginCode)
        @Suppress("UNCHECKED_CAST")
        val home = open(Class.forName(intent.component!!.className) as Class<BaseActivity>, intent)
        // The drawer comes from BaseActivity, the type the home is cast to, so this works for
        // every account's home screen.
        home.onNavigationItemSelected(home.binding.viewNav.menu.findItem(R.id.nav_qrcode))
        return open(QrCodeActivity::class.java)
    }

    /**
     * Shortcut used for every button tap in the tests below.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** The texts shown in the alert dialog titled [title], waiting for it. */
    private fun alert(title: String): Pair<AlertDialog, List<String>> {
        // Only a showing AlertDialog whose title view reads title counts; any other latest dialog
        // makes the safe-call chain yield false, so the wait goes on.
        waitFor("a dialog titled \"$title\"") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
                ?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == title
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // All texts of the whole window are collected, so the list holds the title, the message,
        // every label and the button texts.
        return dialog to texts(dialog.window!!.decorView)
    }

    /**
     * Walks the views depth-first in child order; Buttons count as TextViews, and views that are
     * neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun scanningATicketShowsItAndA304TicketGoesOnToPrint() {
        val ticket = ticketOf(6001)
        val screen = qrCodeScreen("agent304", "North#304")
        screen.click(R.id.viewSearchTicket)
        // The scanned text is the ticket code with a suffix; the dialog must still show the bare
        // code, the order number and the trip details.
        CounterPhone.scan(screen, "${ticket.code}_1")
        val (dialog, rows) = alert(screen.getString(R.string.validTicket))
        assertTrue(rows.containsAll(listOf(ticket.orderNo, ticket.code, "Kumar Raj", "NLC-07")))
        // The positive button goes on to the order screen, whose intent must carry the ticket's
        // sub-transaction id as subTransIds.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val order = nextStarted()
        assertEquals("${ticket.subTransactionId}", order.getStringExtra("subTransIds"))
        // The print screen is a fragment inside SearchTicketActivity; single fails if there is not
        // exactly one.
        val print = open(SearchTicketActivity::class.java, order).supportFragmentManager.fragments.filterIsInstance<PrintTicketFragment>().single()
        waitFor("the ticket on the print screen") { print.binding.viewPrintText.text.contains(ticket.code) }
        print.binding.viewConnectPrinter.binding.viewConnectBt.performClick()
        print.binding.viewPrintBtn.performClick()
        // Comparing with a one-element list means exactly this ticket's QR code was printed and
        // nothing else.
        waitFor("the printed ticket") { CounterPhone.printout().qrCodes == listOf(ticket.code) }
    }

    @Test
    fun scanningToCheckInRecordsEachTicketOfTheOrderOnce() {
        // A fresh order for two seats is recorded, so the test owns tickets that are not yet
        // checked in.
        val counter = backend.seed.user("counter101")!!
        val schedule = backend.store.schedule(5001)
        val seats = backend.store.coach(schedule).seats.filter { it.number in listOf("2A", "2B") }.map { it.id }
        val order = backend.store.record(schedule, counter, seats)
        val screen = qrCodeScreen("counter101", "Harbour#1")

        screen.click(R.id.viewCheckIn)
        // Scanning the order number checks in every ticket of the order at once, as the assert on
        // all of them shows.
        CounterPhone.scan(screen, order[0].orderNo)
        val (selection, _) = alert(screen.getString(R.string.checkIn))
        selection.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Screens.sweetAlertSaying("Check-in successful")
        assertTrue(order.all { it.checkedInAt != null })

        screen.click(R.id.viewCheckIn)
        // One ticket of that order scanned by its own code is then refused, the message naming its
        // sub-transaction id.
        CounterPhone.scan(screen, order[1].code)
        Screens.sweetAlertSaying(screen.getString(R.string.checkin_already_message, order[1].subTransactionId))
        screen.click(R.id.viewCheckIn)
        // A code the backend does not know gives the invalid-code alert.
        CounterPhone.scan(screen, "T9999999")
        Screens.sweetAlertSaying(screen.getString(R.string.InvalidTicketCode))
    }

    /** Picks row [position] of the list the field [id] opens (a dialog's list [listId]). */
    private fun pick(screen: Activity, id: Int, position: Int, listId: Int = R.id.md_recyclerview_content, rowId: Int? = null) {
        screen.findViewById<TextInputLayout>(id).editText!!.performClick()
        // Waits until the list holds more than position items, so no row is clicked while loading;
        // the == true turns a missing list or adapter into false.
        waitFor("the list of field $id") { Screens.latestDialog().findViewById<RecyclerView>(listId)?.adapter?.itemCount?.let { it > position } == true }
        Screens.clickRow(Screens.latestDialog().findViewById(listId), position, rowId)
    }

    @Test
    fun aTerminalChecksInTicketsOfTheScheduleCompanySubCompanyAndTripItPicks() {
        val ticket = ticketOf(300001)
        val screen = qrCodeScreen("ctt6152", "Jetty#6152")
        // Both the sub-company group and a filled schedule company are awaited, so the picks below
        // act on loaded lists.
        waitFor("the schedule and sub-companies") {
            screen.findViewById<View>(R.id.viewSubCompanyGroup).visibility == View.VISIBLE &&
                screen.findViewById<TextInputLayout>(R.id.viewScheduleCompanyText).editText!!.text.isNotEmpty()
        }
        pick(screen, R.id.viewScheduleCompanyText, 1)
        pick(screen, R.id.viewSubCompanyText, 1, R.id.rcvSubCompany, R.id.tvNameSubCompany)
        pick(screen, R.id.viewTripNumberText, 2)
        // After the three picks, the fields must show the chosen schedule company, the chosen
        // sub-company and trip number 3.
        assertEquals(listOf("Strait Ferry Services", "Lumut Marine", "3"),
            listOf(R.id.viewScheduleCompanyText, R.id.viewSubCompanyText, R.id.viewTripNumberText).map { screen.findViewById<TextInputLayout>(it).editText!!.text.toString() })

        screen.click(R.id.viewCheckIn)
        CounterPhone.scan(screen, ticket.code)
        // The success alert is recognized by the chosen sub-company's name appearing in it.
        Screens.sweetAlertSaying("Lumut Marine")
        assertTrue(ticket.checkedInAt != null)
    }

    @Test
    fun aFerryCounterChecksInWithTheContinuousScannerOrThePdaScanner() {
        val ticket = ticketOf(300001)
        val screen = qrCodeScreen("home3030", "Strait#3030", "nusantara3030")
        // For this account, check-in opens the continuous scanner rather than returning a single
        // camera result.
        screen.click(R.id.viewCheckIn)
        val scanner = open(ContinuousCaptureActivity::class.java)
        CounterPhone.showQr(scanner, ticket.code)
        clickConfirm(Screens.sweetAlertSaying("successful"))
        assertTrue(ticket.checkedInAt != null)

        // In PDA mode, tapping stack and scanning the already checked-in ticket must be refused.
        CounterPhone.asPda()
        scanner.binding.stack.performClick()
        CounterPhone.pdaScan(ticket.code)
        Screens.sweetAlertSaying("has already been checked in")
    }

    /**
     * Screens.sweetAlert can be null, so a missing alert just reads as not yet shown.
     */
    private fun sweetAlertTitled(title: String) = waitFor("a dialog titled \"$title\"") { Screens.sweetAlert()?.titleText == title }

    /** Offline: the day's sales downloaded, then tickets scanned against them, then the scans submitted. */
    private fun checkInOffline(screen: QrCodeActivity, code: String) {
        // The order matters: offline mode is confirmed, the day's data downloaded, tickets checked
        // against it, and only the final submit reaches the backend.
        screen.click(R.id.viewOfflineMode)
        clickConfirm(Screens.sweetAlertSaying("Offline Mode"))
        screen.click(R.id.viewDownloadData)
        sweetAlertTitled("Download Data finished!")
        screen.click(R.id.viewOfflineCheckIn)
        val scanner = open(ContinuousCaptureActivity::class.java)
        CounterPhone.showQr(scanner, code)
        clickConfirm(Screens.sweetAlertSaying("Valid Ticket: $code. Check in SUCCESS!"))
        // The same code again must be caught on the phone as already checked in.
        CounterPhone.showQr(scanner, code)
        clickConfirm(Screens.sweetAlertSaying("Ticket $code already checked in."))
        // A code missing from the downloaded data is reported as not found.
        CounterPhone.showQr(scanner, "T9999999")
        Screens.sweetAlertSaying("Ticket Not Found or Invalid")
        screen.click(R.id.viewSubmitData)
        // Callers assert checkedInAt only after this, since the backend record appears on submit.
        sweetAlertTitled("Submit Data finished!")
    }

    @Test
    fun offlineCheckInsAreKeptOnThePhoneUntilSubmitted() {
        val ticket = ticketOf(5001)
        // Same offline flow as the next test, run under a different account.
        checkInOffline(qrCodeScreen("offline101", "Harbour#Off"), ticket.code)
        assertTrue(ticket.checkedInAt != null)
    }

    @Test
    fun aTerminalChecksInOfflineTheTicketsOfItsScheduleCompanies() {
        val ticket = ticketOf(5001)
        checkInOffline(qrCodeScreen("gate5897", "Bayan#5897"), ticket.code)
        assertTrue(ticket.checkedInAt != null)
    }

    @Test
    fun aFerryCounterFindsChecksInAndBoardsAPassenger() {
        val ticket = ticketOf(300001)
        val home = open(HomePageActivity::class.java, Screens.logIn(backend, "home3030", "Strait#3030", "nusantara3030"))

        // Find-passenger first refuses an unknown number, then shows the valid ticket with its
        // route.
        home.click(R.id.viewFindPNPButton)
        val find = open(JembatanNusantaraHomeSecondActivity::class.java)
        find.findViewById<TextView>(R.id.viewOrderNumber).text = "T9999999"
        find.click(R.id.viewCariBtn)
        clickConfirm(Screens.sweetAlertSaying(find.getString(R.string.InvalidTicketCode)))
        find.findViewById<TextView>(R.id.viewOrderNumber).text = ticket.code
        find.click(R.id.viewCariBtn)
        assertTrue(alert(find.getString(R.string.validTicket)).second.containsAll(listOf(ticket.code, "Butterworth", "Kuah Jetty")))

        // Check-in uses the same screen class; searching twice checks in once, then reports the
        // ticket as already checked in.
        home.click(R.id.viewCheckInBtn)
        val checkIn = open(JembatanNusantaraHomeSecondActivity::class.java)
        checkIn.findViewById<TextView>(R.id.viewOrderNumber).text = ticket.code
        checkIn.click(R.id.viewCariBtn)
        clickConfirm(Screens.sweetAlertSaying(checkIn.getString(R.string.hasBeenCheckIn)))
        assertTrue(ticket.checkedInAt != null)
        checkIn.click(R.id.viewCariBtn)
        clickConfirm(Screens.sweetAlertSaying(checkIn.getString(R.string.alreadyCheckin)))

        // Boarding goes through a QR scan from the same screen type and must set boardedAt.
        home.click(R.id.viewBoardingBtn)
        open(JembatanNusantaraHomeSecondActivity::class.java).click(R.id.viewScanQrCodeBtn)
        val scanner = open(JnScanQrCodeActivity::class.java)
        CounterPhone.showQr(scanner, ticket.code)
        Screens.sweetAlertSaying(scanner.getString(R.string.hasBeenBoarding))
        assertTrue(ticket.boardedAt != null)
    }

    @Test
    fun aParcelIsCheckedInByItsReceiptNumberOrItsQrCode() {
        val home = open(SearchTripActivity::class.java, Screens.logIn(backend, "counter101", "Harbour#1"))
        home.onNavigationItemSelected(home.binding.viewNav.menu.findItem(R.id.nav_Parcel))
        open(ParcelActivity::class.java).click(R.id.viewCheckInParcelBtn)
        val screen = open(ParcelCheckInActivity::class.java)
        // An empty receipt number is refused.
        screen.click(R.id.viewCariBtn)
        clickConfirm(Screens.sweetAlertSaying(screen.getString(R.string.InvalidReceiptNumber)))

        screen.findViewById<TextView>(R.id.viewReceiptNumber).text = "PR300001"
        screen.click(R.id.viewCariBtn)
        alert(screen.getString(R.string.checkIn)).first.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        clickConfirm(Screens.sweetAlertSaying(screen.getString(R.string.parcelHasBeenCheckIn)))
        // The receipt-number path must leave exactly one parcel check-in record.
        assertEquals(1, backend.store.parcelCheckIns.size)

        screen.click(R.id.viewScanQrCodeBtn)
        val scanner = open(ParcelScanQRCodeActivity::class.java)
        CounterPhone.showQr(scanner, "PR300001")
        alert(screen.getString(R.string.checkIn)).first.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        clickConfirm(Screens.sweetAlertSaying(screen.getString(R.string.parcelHasBeenCheckIn)))
        // After the QR scan of the same receipt number there must be two records with these item
        // ids, sorted so recording order does not matter.
        assertEquals(listOf(300001, 300002), backend.store.parcelCheckIns.map { it.itemId }.sorted())
        // Every record must carry the same sub-place and status ids.
        assertTrue(backend.store.parcelCheckIns.all { it.subPlaceId == 101 && it.statusId == 5 })
    }

    @Test
    fun aTripTappedInTheTripListChecksInItsTicketsOnlyByContinuousScan() {
        val trip = backend.store.schedule(300002)
        // The trip's departure date is typed into the date field below, in dd/MM/yyyy form.
        val departure = backend.store.departure(trip)
        val home = open(SearchTripActivity::class.java, Screens.logIn(backend, "super872", "Valley#872", "cttlumut"))
        val search = home.supportFragmentManager.fragments.filterIsInstance<SearchTripFragment>().single()
        // The tap must wait until the locations have loaded and the progress dialog is gone, so it
        // opens the location dialog.
        waitFor("the locations") { search.presenter.dropOffLocations.isNotEmpty() && !search.progressDialog.isShowing }
        search.bindingSearchTrip.viewDestinationLocation.editText!!.performClick()
        waitFor("the location dialog") { home.supportFragmentManager.findFragmentByTag("fragment_location")?.view != null }
        val locations = home.supportFragmentManager.findFragmentByTag("fragment_location")!!.requireView().findViewById<RecyclerView>(R.id.viewLocationList)
        // The row is found by name prefix, not by a fixed index; indexOfFirst gives -1 if no
        // location matches.
        Screens.clickRow(locations, search.presenter.dropOffLocations.indexOfFirst { it.getFullName().startsWith("Butterworth") }, R.id.viewRootLocation)
        search.bindingSearchTrip.viewDepartDateText.editText!!.setText(departure.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        search.bindingSearchTrip.viewSearchBtn.performClick()
        val trips = search.bindingSearchTrip.viewCttLumutTripGallery
        // The gallery fills asynchronously after the search; only the trip showing coach VS-05 is
        // tapped.
        waitFor("the trips") { trips.childCount > 0 }
        (0 until trips.childCount).map { trips.getChildAt(it) as Search_CttLumut_TripItem }
            .single { it.bindingSearchCttLumutTripItem.viewPhysicalCoachNumber.text == "VS-05" }.performClick()

        val scanner = open(cttLumutScanQRCodeActivity::class.java)
        CounterPhone.showQr(scanner, ticketOf(300002).code)
        // The dialog is kept so the next QR is shown only after it has closed by itself, making
        // the next result a new dialog.
        val done = autoClosingDialogSaying(scanner.getString(R.string.hasBeenCheckIn))
        assertTrue(ticketOf(300002).checkedInAt != null)
        waitFor("the result to close") { !done.isShowing }
        // A ticket from another schedule is refused with a wrong time/date message and stays
        // unchecked.
        CounterPhone.showQr(scanner, ticketOf(7001).code)
        autoClosingDialogSaying("wrong time/date")
        assertEquals(null, ticketOf(7001).checkedInAt)
    }

    private fun autoClosingDialogSaying(text: String): android.app.AlertDialog {
        // These results are platform dialogs, so they are found through ShadowAlertDialog and
        // matched on the shadow's message rather than through alert.
        waitFor("a dialog saying \"$text\"") { ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).message == text } == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }
}
