/*
 * Drives the ticket screens end to end under Robolectric against a backend that
 * CounterPhone.start() starts before each test and that is shut down after it. Each test logs in
 * through Screens.logIn and opens a screen from the drawer or from the intent the previous screen
 * started. It then fills views, clicks buttons and checks alert texts, printouts, saved PDFs and
 * the backend's store. fromDrawer and started chain the activities. bookingSearch and
 * bookingDetails walk from the search form through the result list to a ticket's details. Tests
 * change tickets in backend.store directly and read changes back from the same objects.
 */
package com.zennetro.eima

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.zennetro.eima.Screens.clickConfirm
import com.zennetro.eima.Screens.clickRow
import com.zennetro.eima.Screens.latestDialog
import com.zennetro.eima.Screens.nextStarted
import com.zennetro.eima.Screens.sweetAlertSaying
import com.zennetro.eima.Screens.waitFor
import com.zennetro.eima.backend.BackendStandIn
import com.zennetro.eima.backend.TicketStatus
import com.zennetro.eima.controller.SpController
import com.zennetro.eima.main.BaseActivity
import com.zennetro.eima.main.ListTicketV2Activity
import com.zennetro.eima.main.QuickListAllActivity
import com.zennetro.eima.main.QuickListByTimeActivity
import com.zennetro.eima.main.PrintSingleTicketAdapter
import com.zennetro.eima.main.PrintSingleTicketFragment
import com.zennetro.eima.main.PrintTicketActivity
import com.zennetro.eima.main.PrintTicketFragment
import com.zennetro.eima.main.ReleasePhysicalTicketActivity
import com.zennetro.eima.main.SearchTicketActivity
import com.zennetro.eima.main.SearchTicketFragment
import com.zennetro.eima.main.SearchTicketV2Activity
import com.zennetro.eima.main.SearchTicketV2Fragment
import com.zennetro.eima.main.TicketInfoV2Activity
import com.zennetro.eima.main.TicketInfoV2Fragment
import com.zennetro.eima.main.WifiTicketWebActivity
import com.zennetro.eima.util.formatString
import java.io.File
import java.util.Date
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** Tickets after sale and quick sale through the real screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TicketsJobsTest {
    /**
     * Reassigned by setUp before every test and shut down by tearDown after it.
     */
    private lateinit var backend: BackendStandIn
    /**
     * A getter, so it always gives the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = CounterPhone.start()
    }

    /**
     * JUnit runs this even after a failed test, so the backend is always shut down.
     */
    @After
    fun tearDown() = backend.shutdown()

    /**
     * The first ticket sold by loginId. first throws when the store holds none, failing the test
     * at that point.
     */
    private fun ticketOf(loginId: String) = backend.store.tickets.first { it.soldBy == loginId }

    /** The screen started by the drawer item [item] of [home]'s screen. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> fromDrawer(home: Intent, item: Int, screen: Class<T>): T {
        // The log-in decides the home screen, so its class is loaded by the intent's component
        // name. The !! fails if the intent names no component.
        val activity = Robolectric.buildActivity(Class.forName(home.component!!.className) as Class<BaseActivity>, home).setup().get()
        // Passes the drawer menu's item straight to the selection handler, without opening the
        // drawer. Whatever that starts is then picked up by started.
        activity.onNavigationItemSelected(activity.binding.viewNav.menu.findItem(item))
        return started(screen)
    }

    /** The screen of [screen]'s class that was started next, built from its intent. */
    private fun <T : Activity> started(screen: Class<T>): T {
        val intent = nextStarted()
        // Comparing the class name first makes a wrong screen fail as a plain mismatch instead of
        // building the wrong activity.
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * single() fails when the activity hosts no fragment of type F or more than one.
     */
    private inline fun <reified F : Fragment> FragmentActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    @Test
    fun findsAnOrderAndPrintsItOnTheBluetoothPrinter() {
        val ticket = ticketOf("counter101")
        val screen = fromDrawer(Screens.logIn(backend, "counter101", "Harbour#1"), R.id.nav_searchbooking, SearchTicketActivity::class.java)
        val search = screen.fragment<SearchTicketFragment>()
        val print = screen.fragment<PrintTicketFragment>()
        // The order number is typed in lower case, so the search must still find it.
        search.binding.viewOrderNo.editText!!.setText(ticket.orderNo.lowercase())
        search.binding.viewSearchBtn.performClick()
        // The print fragment showing the ticket's code is the sign that the search found it.
        waitFor("the ticket on the print screen") { print.binding.viewPrintText.text.contains(ticket.code) }

        // The first print, with no printer connected, must give the failed-to-find-printer alert.
        // Only after viewConnectBt is clicked does the second print reach the printer.
        print.binding.viewPrintBtn.performClick()
        sweetAlertSaying(app.getString(R.string.failedToFindPrinter)).dismiss()
        print.binding.viewConnectPrinter.binding.viewConnectBt.performClick()
        print.binding.viewPrintBtn.performClick()
        waitFor("the printed ticket") { CounterPhone.printout().qrCodes.isNotEmpty() }
        val printout = CounterPhone.printout()
        // Exactly one QR code, holding the ticket's code, plus the heading, seat and passenger
        // lines.
        assertEquals(listOf(ticket.code), printout.qrCodes)
        assertTrue(printout.lines.toString(), printout.lines.containsAll(listOf("Harbour Coach Lines", "Seat: ${ticket.seatNumber}", "Name: Siti Rahman")))
    }

    @Test
    fun anEmptyOrUnknownCodeIsRefused() {
        val screen = fromDrawer(Screens.logIn(backend, "counter101", "Harbour#1"), R.id.nav_searchbooking, SearchTicketActivity::class.java)
        val search = screen.fragment<SearchTicketFragment>()
        // The search button with an empty order number gives the fill-in alert.
        search.binding.viewSearchBtn.performClick()
        sweetAlertSaying(app.getString(R.string.pleaseFillInOrderNo)).dismiss()
        search.binding.viewOrderNo.editText!!.setText("INV999999")
        search.binding.viewSearchBtn.performClick()
        sweetAlertSaying("Ticket INV999999 not found").dismiss()
        // a ticket of another company is not found either
        search.binding.viewOrderNo.editText!!.setText(ticketOf("agent304").code)
        search.binding.viewSearchBtn.performClick()
        sweetAlertSaying("not found")
    }

    @Test
    fun savesTheTicketAsAPdfInDownloads() {
        val ticket = ticketOf("counter101")
        val screen = fromDrawer(Screens.logIn(backend, "counter101", "Harbour#1"), R.id.nav_searchbooking, SearchTicketActivity::class.java)
        val search = screen.fragment<SearchTicketFragment>()
        val print = screen.fragment<PrintTicketFragment>()
        // Searches by the ticket code this time, not by the order number.
        search.binding.viewOrderNo.editText!!.setText(ticket.code)
        search.binding.viewSearchBtn.performClick()
        waitFor("the ticket on the print screen") { print.binding.viewPrintText.text.contains(ticket.code) }

        print.binding.viewPrintToPDFBtn.performClick()
        // The PDF is expected in the app's external Downloads folder, named after the ticket code
        // plus .pdf.
        val pdf = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "${ticket.code}.pdf")
        val pages = CounterPhone.pdfPages(pdf)
        assertEquals(1, pages.size)
        // A Printout built from the pages, with an empty first list, reads the PDF's QR codes as
        // for a printer's output.
        assertEquals(listOf(ticket.code), CounterPhone.Printout(listOf(), pages).qrCodes)
    }

    /** The booking search of company 304's operator (agent304), opened from the drawer. */
    private fun bookingSearch(loginId: String = "agent304", password: String = "North#304") =
        fromDrawer(Screens.logIn(backend, loginId, password, "harapanjaya304"), R.id.nav_searchbooking, SearchTicketV2Activity::class.java)
            .fragment<SearchTicketV2Fragment>().bindingSearchTicketV2

    /** The details of the first booking found by [fill], opened from the search's list. */
    private fun bookingDetails(fill: (com.zennetro.eima.databinding.FragmentSearchticketv2Binding) -> Unit): TicketInfoV2Fragment {
        val form = bookingSearch()
        fill(form)
        form.viewSearchTicket.performClick()
        // Opens the card of row 0, so when several bookings match, only the first is shown.
        clickRow(started(ListTicketV2Activity::class.java).findViewById(R.id.viewListTickets), 0, R.id.viewCardView)
        return started(TicketInfoV2Activity::class.java).fragment()
    }

    private fun reservationDetails() = bookingDetails {
        // Fills in the reserve ID of the first RESERVED ticket. first throws if the store has no
        // reservation.
        it.viewReserveCode.editText!!.setText(backend.store.tickets.first { t -> t.status == TicketStatus.RESERVED }.reserveId.toString())
    }

    /** The list laid out on a phone's screen, so that its rows exist. */
    private fun laidOut(list: RecyclerView) = list.apply {
        // A RecyclerView makes row views only during layout. It is therefore measured exactly 720
        // pixels wide and at most 1280 high, then laid out in that box. Without this,
        // findViewHolderForAdapterPosition gives null.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        layout(0, 0, 720, 1280)
    }

    /** The invoice numbers of a list of bookings. */
    private fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map {
        // Lays the list out again for every position, then reads that row's invoice number. A row
        // that falls outside the 1280-pixel box has no view holder, and the !! fails.
        laidOut(list).findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.viewInvoiceNo).text.toString()
    }

    @Test
    fun searchesBookingsOverDatesAndRefusesAnEmptySearch() {
        val form = bookingSearch()
        // A search with every field empty must give the no-match alert rather than list
        // everything.
        form.viewSearchTicket.performClick()
        sweetAlertSaying(app.getString(R.string.noTicketMatch)).dismiss()

        // One day ahead: the current time plus 86,400,000 ms (24 hours), as dd/MM/yyyy. A range of
        // only that day with the name filter must match nothing.
        val tomorrow = Date(System.currentTimeMillis() + 86400000).formatString("dd/MM/yyyy")
        form.viewStartDate.editText!!.setText(tomorrow)
        form.viewEndDate.editText!!.setText(tomorrow)
        form.viewPassengerName.editText!!.setText("kumar")
        form.viewSearchTicket.performClick()
        sweetAlertSaying(app.getString(R.string.noTicketMatch)).dismiss()

        // Moving only the start date back to today widens the range to two days. The name filter
        // stays, so exactly agent304's booking is listed.
        form.viewStartDate.editText!!.setText(Date().formatString("dd/MM/yyyy"))
        form.viewSearchTicket.performClick()
        assertEquals(listOf(ticketOf("agent304").orderNo), rows(started(ListTicketV2Activity::class.java).findViewById(R.id.viewListTickets)))
    }

    @Test
    fun showsAReservationAndPrintsItsSlip() {
        val details = reservationDetails()
        with(details.bindingTicketInfoV2) {
            assertEquals("Nur Aisyah", viewCustomerName.text.toString())
            assertEquals("2A", viewSeatNumber.text.toString())
            assertEquals("MYR 42.50", viewRemainPriceText.text.toString())
            // For a reservation, the cancel button is hidden.
            assertEquals(View.GONE, viewBtnCancelTicket.visibility)
            viewPrintTicketBtn.performClick()
        }
        val print = started(PrintTicketActivity::class.java).fragment<PrintTicketFragment>()
        val reservation = backend.store.tickets.first { it.status == TicketStatus.RESERVED }
        // The print text carries the reserve-code label followed by the reservation's ID.
        assertTrue(print.binding.viewPrintText.text.contains("${app.getString(R.string.reserveCode)}: ${reservation.reserveId}"))
        assertEquals(View.VISIBLE, print.binding.viewImagePrint.visibility)
        print.binding.viewConnectPrinter.binding.viewConnectBt.performClick()
        print.binding.viewPrintBtn.performClick()
        // The slip reaches the printer as a single image.
        waitFor("the printed slip") { CounterPhone.printout().images.size == 1 }
    }

    @Test
    fun forwardsTheTicketToWhatsappAndLogsIt() {
        reservationDetails().bindingTicketInfoV2.viewPrintTicketBtn.performClick()
        val print = started(PrintTicketActivity::class.java).fragment<PrintTicketFragment>()
        print.binding.viewForwardTicketBtn.performClick()
        val share = nextStarted()
        // Forwarding opens a view intent to WhatsApp whose text query carries the passenger's
        // name.
        assertEquals(Intent.ACTION_VIEW, share.action)
        assertTrue(share.dataString!!, share.dataString!!.startsWith("https://wa.me/0134455667?text="))
        assertTrue(share.data!!.getQueryParameter("text")!!.contains("Nur Aisyah"))
        // The forward is also logged on the backend with the operator's login and company 304.
        waitFor("the forward log") { backend.store.whatsappForwards.any { it.loginId == "agent304" && it.companyId == 304 } }
    }

    @Test
    fun printsTheTicketPageOnTheNetworkPrinterWithItsPhysicalNumber() {
        val ticket = ticketOf("agent304")
        bookingDetails { it.viewTicketCode.editText!!.setText(ticket.code) }.bindingTicketInfoV2.viewPrintTicketBtn.performClick()
        // A booked ticket's print button leads to the single-ticket print list, not to
        // PrintTicketActivity as for a reservation.
        val single = started(SearchTicketActivity::class.java).fragment<PrintSingleTicketFragment>()
        val list = single.binding.viewSingleTicketList
        waitFor("the ticket to print") { list.adapter?.itemCount == 1 }
        val row = laidOut(list).findViewHolderForAdapterPosition(0) as PrintSingleTicketAdapter.ViewHolder
        row.btnPrint.performClick()
        // Printing without a physical ticket number gives the fill-in alert.
        sweetAlertSaying(app.getString(R.string.fillInPhysicalTicket)).dismiss()
        row.physicalTicketView.setText("HJ-0001")
        row.btnPrint.performClick()

        val web = started(WifiTicketWebActivity::class.java)
        web.binding.viewPrintBtn.performClick()
        waitFor("the network printer's job") { CounterPhone.networkPrints().isNotEmpty() }
        // Exactly one network print job. Its document is read as text to find the code, passenger
        // and company.
        val page = CounterPhone.networkPrints().single().document.readText()
        assertTrue(page, page.contains(ticket.code) && page.contains("Kumar Raj") && page.contains("Northline Coaches"))
        // The backend records the physical number on the same ticket object the test holds.
        assertEquals("HJ-0001", ticket.physicalNo)

        // Printing again with the number now in use is refused.
        row.btnPrint.performClick()
        sweetAlertSaying("Physical ticket HJ-0001 is already used")
    }

    @Test
    fun checksTheRefundThenCancelsAndFreesTheSeat() {
        val ticket = ticketOf("agent304")
        val details = bookingDetails { it.viewInvoiceNo.editText!!.setText(ticket.orderNo) }.bindingTicketInfoV2
        // Two passes through the same dialog steps. The first checks the refund with an empty
        // reason; the second cancels with a reason. Both must show a refund of MYR 21.25.
        for ((button, reason) in listOf(details.viewBtnCheckRefund to "", details.viewBtnCancelTicket to "Passenger is ill")) {
            button.performClick()
            ShadowLooper.idleMainLooper()
            // Idling the main looper lets the dialog show before latestDialog reads it. The first
            // seat's checkbox is then ticked.
            val dialog = latestDialog() as AlertDialog
            (dialog.findViewById<LinearLayout>(R.id.viewSeatList)!!.getChildAt(0) as CheckBox).isChecked = true
            dialog.findViewById<TextInputLayout>(R.id.viewCancelReason)!!.editText!!.setText(reason)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            sweetAlertSaying(app.getString(R.string.refundAmountIs, "MYR 21.25")).dismiss()
        }
        // Only the second pass cancels: status, stored reason and the freed seat on the ticket's
        // schedule.
        assertEquals(TicketStatus.CANCELLED, ticket.status)
        assertEquals("Passenger is ill", ticket.cancelReason)
        assertFalse(backend.store.seatTaken(ticket.scheduleId, ticket.seatId))
    }

    @Test
    fun releasesReplacesAndDisablesPhysicalNumbersForCompanyAdminsOnly() {
        val operatorHome = Screens.logIn(backend, "agent304", "North#304", "harapanjaya304")
        val operatorScreen = Robolectric.buildActivity(SearchTicketV2Activity::class.java, operatorHome).setup().get()
        // An operator who is not a company admin has the release item hidden in the drawer.
        assertFalse(operatorScreen.binding.viewNav.menu.findItem(R.id.nav_releasephysicalticket).isVisible)
        // Clears the current log-in so that the admin's log-in below starts from no user.
        SpController().storeLoginInfo(null, app)

        // Gives the ticket a physical number directly in the store for the release steps below.
        val ticket = ticketOf("agent304").apply { physicalNo = "HJ-0001" }
        val screen = fromDrawer(Screens.logIn(backend, "admin304", "North#Admin", "harapanjaya304"),
            R.id.nav_releasephysicalticket, ReleasePhysicalTicketActivity::class.java)
        // Fills the number, the new number (empty unless given) and the reason, clicks button,
        // then expects and dismisses an alert with text says.
        fun act(button: Int, number: String, reason: String, newNumber: String = "", says: String) {
            screen.findViewById<TextInputLayout>(R.id.viewPhysicalTicketNo).editText!!.setText(number)
            screen.findViewById<TextInputLayout>(R.id.viewNewPhysicalTicketNo).editText!!.setText(newNumber)
            screen.findViewById<TextInputLayout>(R.id.viewReason).editText!!.setText(reason)
            screen.findViewById<View>(button).performClick()
            sweetAlertSaying(says).dismiss()
        }
        // Disabling without a reason is refused.
        act(R.id.viewBtnDisablePhysical, "HJ-0002", "", says = app.getString(R.string.fillInReason))
        act(R.id.viewBtnDisablePhysical, "HJ-0002", "Torn", says = "Physical ticket HJ-0002 disabled")
        // A disabled number cannot replace another.
        act(R.id.viewBtnReplacePhysical, "HJ-0001", "Misprint", "HJ-0002", says = "Physical ticket HJ-0002 is disabled")
        act(R.id.viewBtnReplacePhysical, "HJ-0001", "Misprint", "HJ-0003", says = "replaced by HJ-0003")
        assertEquals("HJ-0003", ticket.physicalNo)
        // Releasing clears the ticket's physical number to empty.
        act(R.id.viewBtnReleasePhysical, "HJ-0003", "Reprint", says = "released from ${ticket.code}")
        assertEquals("", ticket.physicalNo)
        // Releasing a number that no ticket holds is refused.
        act(R.id.viewBtnReleasePhysical, "HJ-0003", "Reprint", says = "Physical ticket HJ-0003 is not used")
    }

    /** Company 105's quick sale screen of its first route and time, opened from the log-in. */
    private fun quickSale(): QuickListByTimeActivity {
        val home = Screens.logIn(backend, "quick105", "Quick#105")
        // This login's home screen is the quick sale list, not the drawer screens.
        assertEquals(QuickListAllActivity::class.java.name, home.component!!.className)
        val times = Robolectric.buildActivity(QuickListAllActivity::class.java, home).setup().get().findViewById<RecyclerView>(R.id.viewListDepartTime)
        // The route has exactly one departure time.
        waitFor("the departure times of the route") { times.adapter?.itemCount == 1 }
        clickRow(times, 0, R.id.viewTvwTitle)
        return started(QuickListByTimeActivity::class.java)
    }

    /** Sells one ticket on the quick sale screen's first trip, confirming the sale. */
    private fun sellQuick(screen: QuickListByTimeActivity) {
        // Row 0 of the sub-place list sells one ticket, which the purchase confirmation then
        // approves.
        clickRow(screen.findViewById(R.id.viewListSubPlace), 0, R.id.viewTvwTitle)
        clickConfirm(sweetAlertSaying(app.getString(R.string.ConfirmPurchase)))
    }

    @Test
    fun sellsByRouteAndTimeAndPrintsAtOnceOnlyWithAPrinterConnected() {
        val screen = quickSale()
        clickRow(screen.findViewById(R.id.viewListSubPlace), 0, R.id.viewTvwTitle)
        // Without a printer, the sale stops at the printer alert and no ticket is sold. The
        // printer check therefore comes before the sale.
        sweetAlertSaying(app.getString(R.string.failedToFindPrinter)).dismiss()
        assertTrue(backend.store.tickets.none { it.soldBy == "quick105" })

        screen.findViewById<View>(R.id.viewConnectBt).performClick()
        sellQuick(screen)
        waitFor("the printed ticket") { CounterPhone.printout().qrCodes.isNotEmpty() }
        val ticket = backend.store.tickets.single { it.soldBy == "quick105" }
        assertEquals(listOf(ticket.code), CounterPhone.printout().qrCodes)
        // Two images per quick ticket: the company's logo, then the QR code.
        assertEquals(2, CounterPhone.printout().images.size)   // the company's logo, then the QR code
        assertEquals("1", screen.findViewById<android.widget.TextView>(R.id.viewSalesCountText).text.toString())
    }

    @Test
    fun cancelsAllTicketsJustSoldInQuickMode() {
        val screen = quickSale()
        screen.findViewById<View>(R.id.viewBtnCancelAll).performClick()
        // Cancel all with nothing sold gives the nothing-to-cancel alert.
        sweetAlertSaying(app.getString(R.string.noTicketToCancel)).dismiss()
        screen.findViewById<View>(R.id.viewConnectBt).performClick()
        repeat(2) {
            sellQuick(screen)
            // it is 0 then 1, so the loop waits for 1 then 2 QR codes, and each sale's print
            // finishes before the next sale.
            waitFor("the ticket printed") { CounterPhone.printout().qrCodes.size == it + 1 }
        }
        screen.findViewById<View>(R.id.viewBtnCancelAll).performClick()
        val dialog = sweetAlertSaying(app.getString(R.string.enterCancelReason))
        // The reason is typed into the alert's own text field before confirming.
        dialog.mEditText.setText("Bus broke down")
        clickConfirm(dialog)
        waitFor("the tickets cancelled") { screen.findViewById<RecyclerView>(R.id.viewListTickets).adapter!!.itemCount == 0 }
        val sold = backend.store.tickets.filter { it.soldBy == "quick105" }
        assertEquals(2, sold.size)
        assertTrue(sold.all { it.status == TicketStatus.CANCELLED && it.cancelReason == "Bus broke down" })
    }
}
