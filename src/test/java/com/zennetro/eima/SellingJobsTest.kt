/*
 * Runs the app's selling screens under Robolectric against a backend started fresh for each test,
 * then checks what the backend's store recorded. The helpers form one path: log in with
 * Screens.logIn, build the trip search screen from the home intent, pick a destination and search,
 * tap a trip to open its seat screen, tap seats and fill the passenger, then confirm the dialog
 * and read the next started activity's intent. Several tests write to backend.store between a
 * click and its confirmation, so the screen still shows a seat as free while the server already
 * finds it taken. The backend answers on its own threads, so every wait goes through waitFor,
 * which idles the main looper while it polls.
 */
package com.zennetro.eima

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputLayout
import com.zennetro.eima.Screens.clickConfirm
import com.zennetro.eima.Screens.latestDialog
import com.zennetro.eima.Screens.nextStarted
import com.zennetro.eima.Screens.sweetAlertSaying
import com.zennetro.eima.Screens.waitFor
import com.zennetro.eima.backend.BackendStandIn
import com.zennetro.eima.backend.TicketStatus
import com.zennetro.eima.main.ExpressTicketingActivity
import com.zennetro.eima.main.ExpressSeatPlanFragment
import com.zennetro.eima.main.ExpressTicketingFragment
import com.zennetro.eima.main.FreeSeatPlanAdapter
import com.zennetro.eima.main.ListTicketV2Activity
import com.zennetro.eima.main.SearchTicketV2Activity
import com.zennetro.eima.main.SearchTicketV2Fragment
import com.zennetro.eima.main.TicketInfoV2Activity
import com.zennetro.eima.main.TicketInfoV2Fragment
import com.zennetro.eima.main.PrintTicketActivity
import com.zennetro.eima.main.PrintTicketFragment
import com.zennetro.eima.main.SearchTicketActivity
import com.zennetro.eima.main.SearchTripActivity
import com.zennetro.eima.main.SearchTripFragment
import com.zennetro.eima.main.SearchTripItem
import com.zennetro.eima.main.SeatPlanFragment
import com.zennetro.eima.main.SeatSelectionActivity
import com.zennetro.eima.main.SeatSelectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Online selling through the real screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SellingJobsTest {
    /**
     * Set anew in setUp; tests both seed tickets into backend.store and assert on it directly, so
     * it must be the instance the app's requests reach.
     */
    private lateinit var backend: BackendStandIn
    /**
     * A getter, so it reads the application of the running test each time rather than one captured
     * when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before each test, so every test starts from the backend's seed with no tickets
        // recorded by an earlier test.
        backend = CounterPhone.start()
    }

    /**
     * Shuts the backend down after each test, pairing with setUp.
     */
    @After
    fun tearDown() = backend.shutdown()

    /**
     * Looks only at the activity's own fragment manager, not child managers, and first() throws
     * NoSuchElementException when no fragment of type T is attached yet.
     */
    private inline fun <reified T> FragmentActivity.fragment(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().first()

    /** The trip search screen of a logged-in user, its locations loaded. */
    private fun searchScreen(loginId: String, password: String, loginCode: String = "my"): SearchTripFragment {
        // The intent is the home screen the log-in opened, so the search screen is built with
        // whatever extras the log-in put on it.
        return searchScreen(Screens.logIn(backend, loginId, password, loginCode))
    }

    /**
     * Also used with intents a seat screen started (transfers), so extras such as the transfer
     * mode reach the new screen.
     */
    private fun searchScreen(intent: Intent): SearchTripFragment {
        // setup() runs the activity through create, start and resume, so the fragment exists and
        // has begun loading its locations.
        val search = Robolectric.buildActivity(SearchTripActivity::class.java, intent).setup().get().fragment<SearchTripFragment>()
        // search() maps row positions from presenter.dropOffLocations; before they load, the
        // lookup finds no name and the click fails, so the wait covers both the data and the
        // progress dialog closing.
        waitFor("the locations") { search.presenter.dropOffLocations.isNotEmpty() && !search.progressDialog.isShowing }
        return search
    }

    /** Picks [subPlace] as the destination in the location dialog, then searches trips on [date]. */
    private fun search(screen: SearchTripFragment, subPlace: String, date: LocalDate = LocalDate.now()): List<SearchTripItem> {
        // Clicking the destination field opens a DialogFragment tagged fragment_location through a
        // fragment transaction, so its view exists only after the looper runs.
        screen.bindingSearchTrip.viewDestinationLocation.editText!!.performClick()
        waitFor("the location dialog") { screen.activity!!.supportFragmentManager.findFragmentByTag("fragment_location")?.view != null }
        val dialog = screen.activity!!.supportFragmentManager.findFragmentByTag("fragment_location") as DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.viewLocationList)
        // The row index comes from the presenter's list, which assumes the dialog's rows are in
        // the same order; no matching name gives -1, and clickRow then fails on a null view
        // holder.
        val names = screen.presenter.dropOffLocations.map { it.getFullName() }
        // Clicks the row's viewRootLocation view, not the whole row.
        Screens.clickRow(list, names.indexOfFirst { it.startsWith(subPlace) }, R.id.viewRootLocation)
        // Typed straight into the field as two-digit day, two-digit month and four-digit year,
        // separated by slashes, bypassing any date picker.
        screen.bindingSearchTrip.viewDepartDateText.editText!!.setText(date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        screen.bindingSearchTrip.viewSearchBtn.performClick()
        // The search request runs off the main thread; the progress dialog closing is the only
        // sign the results are in.
        waitFor("the search") { !screen.progressDialog.isShowing }
        val gallery = screen.bindingSearchTrip.viewTripGallery
        // When nothing is found the scroll stays hidden and an empty list is returned, which the
        // no-trip checks of the first test rely on.
        if (screen.bindingSearchTrip.viewTripScroll.visibility != View.VISIBLE) return listOf()
        // Every child of the gallery is cast to SearchTripItem, so any other view in it would
        // throw here.
        return (0 until gallery.childCount).map { gallery.getChildAt(it) as SearchTripItem }
    }

    /** Taps the [nth] trip of [coach] and opens the seat screen it leads to. */
    private fun seatScreen(trips: List<SearchTripItem>, coach: String, nth: Int = 0): SeatSelectionFragment {
        // nth counts only the trips of that route: the first test lists HCL-10 twice, so nth = 1
        // picks its second departure; too few matches throws IndexOutOfBoundsException.
        trips.filter { it.binding.viewRoute.text == coach }[nth].performClick()
        val intent = nextStarted()
        // Tapping a trip must start SeatSelectionActivity; the assertion names the wrong screen
        // instead of failing later on a missing fragment.
        assertEquals(SeatSelectionActivity::class.java.name, intent.component!!.className)
        // Built with visible() as well as setup(), unlike the search screen.
        return Robolectric.buildActivity(SeatSelectionActivity::class.java, intent).setup().visible().get().fragment()
    }

    private fun SeatSelectionFragment.tapSeat(number: String) {
        // A seat number can appear in more than one SeatPlanFragment; the last one holding it
        // wins, and none holding it throws NoSuchElementException.
        val plans = childFragmentManager.fragments.filterIsInstance<SeatPlanFragment>()
        // The click goes to the seat's viewSeatLogo child, not to the seat's root view.
        plans.last { number in it.hashMap }.hashMap[number]!!.findViewById<View>(R.id.viewSeatLogo).performClick()
    }

    /** The state of seat [number] on the seat plan shown last (0 free, 6 blocked). */
    private fun SeatSelectionFragment.seatStatus(number: String) = childFragmentManager.fragments.filterIsInstance<SeatPlanFragment>()
        .lastOrNull { number in it.hashMap }?.presenter?.seatPlans?.first { it.seatNumber == number }?.seatStatus

    /**
     * dropOff defaults to an empty string, so calling this also clears any drop-off text left from
     * before.
     */
    private fun SeatSelectionFragment.passenger(name: String, contact: String, dropOff: String = "") {
        bindingSeatSelection.viewPassengerName.editText!!.setText(name)
        bindingSeatSelection.viewPassengerContact.editText!!.setText(contact)
        bindingSeatSelection.viewDropOffDescText.editText!!.setText(dropOff)
    }

    /** The passenger form of row [position] of a passenger list, laid out as the screen shows it. */
    private fun passengerRow(list: RecyclerView, position: Int): FreeSeatPlanAdapter.ViewHolder {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        // Laid out to the measured height, so the list is exactly as tall as its rows need within
        // that limit.
        list.layout(0, 0, 720, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position) as FreeSeatPlanAdapter.ViewHolder
    }

    /** Confirms the dialog shown (once its shown listeners ran). */
    private fun confirm() {
        // Idling first lets the dialog's shown listeners run before android.R.id.button1 is
        // clicked.
        ShadowLooper.idleMainLooper()
        clickConfirm(latestDialog())
    }

    /** Confirms the dialog shown and returns the order number the sale opened SearchTicketActivity with. */
    private fun confirmSale(): String {
        confirm()
        // A confirmed sale starts SearchTicketActivity; the order number in its "orderno" extra is
        // what the tests pass to backend.store.find.
        val ticket = nextStarted()
        assertEquals(SearchTicketActivity::class.java.name, ticket.component!!.className)
        return ticket.getStringExtra("orderno")!!
    }

    /**
     * Searches one route, checks each trip's route, seats left and price, then checks that past
     * and far-off dates show no trips.
     */
    @Test
    fun searchListsTheTripsOfTheRouteWithSeatsLeftAndPrice() {
        val screen = searchScreen("counter101", "Harbour#1")
        // The origin is preset after log-in, so only the destination has to be picked.
        assertEquals("TBS Terminal, Kuala Lumpur", screen.bindingSearchTrip.viewOriginLocation.editText!!.text.toString())
        // Two seats are sold on schedule 100001 before searching, so the seat counts the search
        // shows must include these sales.
        backend.store.record(backend.store.schedule(100001), backend.seed.user("counter101")!!, listOf(100001, 100002))

        val trips = search(screen, "Amanjaya Terminal")
        // Order matters: the list is compared position by position, with HCL-10 at two positions.
        assertEquals(listOf("HCL-01", "HCL-10", "HCL-11", "HCL-10"), trips.map { it.binding.viewRoute.text.toString() })
        assertEquals(listOf("5 seats", "4 seats", "4 seats", "6 seats"), trips.map { it.binding.viewSeatAvailable.text.toString() })
        assertEquals("MYR 32.00", trips[1].binding.viewPriceBig.text.toString())

        // Each empty search shows the noTrip alert, which must be dismissed, because sweetAlert()
        // takes the last one still showing and the next loop would otherwise find the old alert.
        for (date in listOf(LocalDate.now().minusDays(3), LocalDate.now().plusDays(5))) {
            assertTrue(search(screen, "Sungai Nibong", date).isEmpty())
            sweetAlertSaying(app.getString(R.string.noTrip)).dismiss()
        }
    }

    /**
     * One seat sold end to end: the recorded ticket's schedule, seat, name, status and price, and
     * the seat marked taken.
     */
    @Test
    fun sellingASeatRecordsTheTicketAndOpensItsOrder() {
        val seats = seatScreen(search(searchScreen("counter101", "Harbour#1"), "Amanjaya Terminal"), "HCL-10")
        seats.tapSeat("1B")
        seats.passenger("Nur Aisyah", "0129988776")
        seats.bindingSeatSelection.viewBuyBtn.performClick()

        val order = confirmSale()
        // single() also asserts the order holds exactly one ticket.
        val ticket = backend.store.find(order).single()
        assertEquals(listOf(100001, 100002, "Nur Aisyah", TicketStatus.SOLD, 32.0),
            listOf(ticket.scheduleId, ticket.seatId, ticket.customerName, ticket.status, ticket.price))
        assertTrue(backend.store.seatTaken(100001, 100002))
    }

    /**
     * First a seat taken between the buy click and the confirmation is refused; then auto seating,
     * with no seat tapped, skips a seat taken the same way.
     */
    @Test
    fun aSeatSoldMeanwhileIsRefusedAndAutoSeatingPicksAnother() {
        val screen = searchScreen("counter101", "Harbour#1")
        val trips = search(screen, "Amanjaya Terminal")
        val seats = seatScreen(trips, "HCL-10")
        seats.tapSeat("1A")
        seats.passenger("Nur Aisyah", "0129988776")
        seats.bindingSeatSelection.viewBuyBtn.performClick()
        val counter = backend.seed.user("counter101")!!
        // Recorded after the buy click and before the confirmation, so the screen saw 1A as free
        // but the sale request finds it taken.
        backend.store.record(backend.store.schedule(100001), counter, listOf(100001))
        confirm()
        sweetAlertSaying("Seat 1A is not available")

        // Reuses the trip list of the first search; the search screen is still alive, so its items
        // can still be tapped.
        val auto = seatScreen(trips, "HCL-11")
        // Asking for two tickets without tapping any seat leaves the seats to auto seating.
        auto.bindingSeatSelection.viewTotalTicketText.editText!!.setText("2")
        auto.bindingSeatSelection.viewCsdText.editText!!.setText("0")
        auto.passenger("Lee Chong", "0134455667")
        auto.bindingSeatSelection.viewBuyBtn.performClick()
        // Seat 101001 is taken before the confirmation, and the test expects the two seats after
        // it, 101002 and 101003.
        backend.store.record(backend.store.schedule(100002), counter, listOf(101001))
        val order = confirmSale()
        assertEquals(listOf(101002, 101003), backend.store.find(order).map { it.seatId })
    }

    /** Prints the slip of the print screen [intent] opens on the bonded printer, and returns the printed lines. */
    private fun print(intent: Intent): List<String> {
        // The print screen must be the one opened; its printer picker must already show
        // CounterPhone.PRINTER_NAME before connecting.
        assertEquals(PrintTicketActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(PrintTicketActivity::class.java, intent).setup().visible().get().fragment<PrintTicketFragment>()
        val printer = screen.binding.viewConnectPrinter.binding
        assertEquals(CounterPhone.PRINTER_NAME, printer.viewSelectDevice.selectedItem)
        printer.viewConnectBt.performClick()
        screen.binding.viewPrintBtn.performClick()
        // The line starting with "Printed By" is taken as the end of the slip, so the lines
        // returned are the whole slip.
        waitFor("the slip") { CounterPhone.printout().lines.any { it.startsWith("Printed By") } }
        return CounterPhone.printout().lines
    }

    /**
     * Reserving two seats must record both as reserved and print a slip with the reserve code, the
     * name and each seat.
     */
    @Test
    fun reservingSeatsPrintsTheReservationSlip() {
        val seats = seatScreen(search(searchScreen("counter101", "Harbour#1"), "Amanjaya Terminal"), "HCL-10")
        seats.tapSeat("2A")
        seats.tapSeat("2B")
        seats.passenger("Farid Ismail", "0171234567")
        seats.bindingSeatSelection.viewReserveTicket.performClick()
        confirm()

        val slip = print(nextStarted())
        val reserved = backend.store.liveTickets(100001).filter { it.status == TicketStatus.RESERVED }
        assertEquals(listOf("2A", "2B"), reserved.map { it.seatNumber })
        // Only the first reserved ticket's reserveId is checked on the slip.
        assertTrue(slip.containsAll(listOf("Reserve Code: ${reserved[0].reserveId}", "Name: Farid Ismail", "Seat: 2A", "Seat: 2B")))
    }

    /**
     * The first NLC-12 departure is refused by a three-hour rule; the second takes a down payment,
     * and paying the balance later sells one of the two reserved seats.
     */
    @Test
    fun company304ReservesWithADownPaymentUntil3HoursBeforeDepartureAndThePaidBalanceSellsTheSeat() {
        val trips = search(searchScreen("agent304", "North#304", "harapanjaya304"), "Sungai Nibong")
        val soon = seatScreen(trips, "NLC-12", 0)
        soon.tapSeat("1A")
        soon.passenger("Rina Wati", "0812345678", "Sungai Nibong gate 2")
        soon.bindingSeatSelection.viewReserveTicket.performClick()
        // The first departure is the one the rule rejects; the test expects this alert instead of
        // a down-payment dialog.
        sweetAlertSaying("Pemesanan maksimal 3 jam sebelum waktu keberangkatan")

        val seats = seatScreen(trips, "NLC-12", 1)
        seats.tapSeat("1A")
        seats.tapSeat("1B")
        seats.passenger("Rina Wati", "0812345678", "Sungai Nibong gate 2")
        seats.bindingSeatSelection.viewReserveTicket.performClick()
        // The down-payment dialog is shown through the looper, so idling is needed before
        // latestDialog() can return it.
        ShadowLooper.idleMainLooper()
        val downPayment = latestDialog().findViewById<TextInputLayout>(R.id.viewDownPaymentText).editText!!
        // The field is prefilled with 17, which the test overwrites with 20; each reserved ticket
        // must then record 20.0.
        assertEquals("17", downPayment.text.toString())
        downPayment.setText("20")
        confirm()
        assertEquals(PrintTicketActivity::class.java.name, nextStarted().component!!.className)
        val reserved = backend.store.liveTickets(100003)
        assertEquals(listOf(TicketStatus.RESERVED to 20.0, TicketStatus.RESERVED to 20.0), reserved.map { it.status to it.downPayment })

        val pay = seatScreen(trips, "NLC-12", 1)
        pay.tapSeat("1A")
        pay.passenger("Rina Wati", "0812345678", "Sungai Nibong gate 2")
        pay.bindingSeatSelection.viewPurchaseReserveTicket.performClick()
        // Waits for a dialog that is showing and is not a SweetAlert, since an alert shown instead
        // would also satisfy a plain isShowing check.
        waitFor("the balance") { latestDialog().isShowing && latestDialog() != Screens.sweetAlert() }
        assertEquals(reserved[0].orderNo, confirmSale())
        // The statuses are read from the list taken before payment, so the test expects the store
        // to change those ticket objects in place: 1A sold, 1B still reserved.
        assertEquals(listOf(TicketStatus.SOLD, TicketStatus.RESERVED), reserved.map { it.status })
    }

    /**
     * A ticket sold on schedule 100001 is moved to seat 2C of the second HCL-10 departure, freeing
     * its old seat.
     */
    @Test
    fun aSoldSeatIsTransferredToASeatOfAnotherTrip() {
        val ticket = backend.store.record(backend.store.schedule(100001), backend.seed.user("counter101")!!, listOf(100003)).single()
        val seats = seatScreen(search(searchScreen("counter101", "Harbour#1"), "Amanjaya Terminal"), "HCL-10")
        // 1C is the seat the test expects the recorded ticket to occupy; the final check that seat
        // 100003 is free again depends on it.
        seats.tapSeat("1C")
        seats.bindingSeatSelection.viewTransferSeat.performClick()
        confirm()

        // The transfer starts a new search screen; its top text must show one seat waiting to be
        // transferred.
        val transfer = searchScreen(nextStarted())
        assertEquals(app.getString(R.string.seatWaitForTransfer, 1), transfer.bindingSearchTrip.viewTopTextInfo.text.toString())
        val target = seatScreen(search(transfer, "Amanjaya Terminal"), "HCL-10", 1)
        target.tapSeat("2C")
        target.bindingSeatSelection.viewTransferSeat.performClick()
        confirm()
        // The success alert must show no charge ("MYR 0.00") and has to be confirmed before the
        // app goes back to trip search.
        clickConfirm(sweetAlertSaying(app.getString(R.string.successToTransfer, "MYR 0.00")))
        // Read from the ticket object recorded at the start, so the store must update it in place.
        assertEquals(listOf(100005, "2C"), listOf(ticket.scheduleId, ticket.seatNumber))
        assertTrue(!backend.store.seatTaken(100001, 100003) && backend.store.seatTaken(100005, 100006))
        assertEquals(SearchTripActivity::class.java.name, nextStarted().component!!.className)
    }

    /**
     * A reserved seat may not move onto a seat taken meanwhile; a second try to 1B succeeds and
     * keeps the ticket reserved.
     */
    @Test
    fun aReservationMovesOnlyToASeatStillFree() {
        val counter = backend.seed.user("counter101")!!
        val reservation = backend.store.record(backend.store.schedule(100001), counter, listOf(100006), status = TicketStatus.RESERVED).single()
        val seats = seatScreen(search(searchScreen("counter101", "Harbour#1"), "Amanjaya Terminal"), "HCL-10")
        seats.tapSeat("2C")
        seats.bindingSeatSelection.viewTransferSeat.performClick()
        confirm()
        val target = seatScreen(search(searchScreen(nextStarted()), "Amanjaya Terminal"), "HCL-10", 1)
        target.tapSeat("1A")
        // Taken after 1A is tapped and before the transfer click, so the screen still shows it
        // free.
        backend.store.record(backend.store.schedule(100005), counter, listOf(100001))
        target.bindingSeatSelection.viewTransferSeat.performClick()
        confirm()
        sweetAlertSaying("Seat 1A is not available").dismiss()

        // 1A is tapped again, then 1B; the test expects the transfer to land on 1B.
        target.tapSeat("1A")
        target.tapSeat("1B")
        target.bindingSeatSelection.viewTransferSeat.performClick()
        confirm()
        sweetAlertSaying(app.getString(R.string.successToTransfer, "MYR 0.00"))
        assertEquals(listOf(100005, "1B", TicketStatus.RESERVED), listOf(reservation.scheduleId, reservation.seatNumber, reservation.status))
        // The expected release time is 30 minutes before the new trip's departure.
        assertEquals(backend.store.departure(backend.store.schedule(100005)).minusMinutes(30), reservation.releaseAt)
    }

    /**
     * Free seating: two passenger forms, where a missing identity number on form 2 is refused
     * before anything is sent.
     */
    @Test
    fun freeSeatingSellsSeveralPassengersWithTheirIdBirthDateAndGender() {
        val seats = seatScreen(search(searchScreen("ferry3395", "Mahakam#3395", "ferryid"), "Samarinda Port"), "KM Mahakam")
        seats.bindingSeatSelection.viewNumOfSeats.editText!!.performClick()
        // Row 1 of the seat-count dialog is chosen; the loop below fills exactly two passenger
        // rows.
        Screens.clickRow(latestDialog().findViewById(R.id.md_recyclerview_content), 1)
        val list = seats.bindingSeatSelection.viewPassengerInfoList
        for ((i, p) in listOf(listOf("Ahmad Yani", "6401011203900001", "05/03/1990", "36"), listOf("Siti Aminah", "", "12/08/1996", "30")).withIndex()) {
            val row = passengerRow(list, i)
            row.name.editText!!.setText(p[0])
            row.nric.editText!!.setText(p[1])
            row.dob.editText!!.setText(p[2])
            row.age.editText!!.setText(p[3])
            // Only the second passenger's gender is set; the first is expected to be recorded as
            // "m".
            if (i == 1) row.gender.check(R.id.radioFemale)
        }
        seats.bindingSeatSelection.viewBuyBtn.performClick()
        // The error names passenger "2", the form whose identity number is empty.
        sweetAlertSaying(app.getString(R.string.passengerInfoError, "2")).dismiss()

        passengerRow(list, 1).nric.editText!!.setText("6401015208960002")
        seats.bindingSeatSelection.viewBuyBtn.performClick()
        val tickets = backend.store.find(confirmSale())
        // Free seats are recorded with seat id 0, and the typed dates come back as year-month-day.
        assertEquals(listOf(listOf(0, "Ahmad Yani", "6401011203900001", "1990-03-05", "m", 250000.0), listOf(0, "Siti Aminah", "6401015208960002", "1996-08-12", "f", 250000.0)),
            tickets.map { listOf(it.seatId, it.customerName, it.customerNric, it.dob, it.gender, it.price) })
        assertEquals(28, backend.store.seatsLeft(backend.store.schedule(100007)))
    }

    /**
     * Blocking a seat stops its sale until it is unblocked, after which a fresh seat screen sells
     * it.
     */
    @Test
    fun aBlockedSeatCannotBeSoldUntilUnblocked() {
        val trips = search(searchScreen("agent6196", "Azure#6196", "id"), "Lempake Terminal")
        val seats = seatScreen(trips, "BAC-03")
        seats.tapSeat("1A")
        seats.bindingSeatSelection.viewBlockSeat.performClick()
        confirm()
        // Blocking redraws the seat plan asynchronously, so the test waits for the new status
        // before tapping again.
        waitFor("the seat plan redrawn with the seat blocked") { seats.seatStatus("1A") == 6 }
        seats.tapSeat("1A")
        seats.bindingSeatSelection.viewBuyBtn.performClick()
        sweetAlertSaying(app.getString(R.string.message_blocked_seat)).dismiss()

        seats.bindingSeatSelection.viewUnblockSeat.performClick()
        confirm()
        waitFor("the seat plan redrawn with the seat free") { seats.seatStatus("1A") == 0 }
        val sell = seatScreen(trips, "BAC-03")
        // The buy waits on the counter's surcharges; tapping before they load could sell with none
        // applied.
        waitFor("the counter surcharges") { sell.presenter.surchargeList.isNotEmpty() }
        sell.tapSeat("1A")
        // On this screen the passenger form is a row of viewPassengerPager, not the single form
        // passenger() fills.
        passengerRow(sell.bindingSeatSelection.viewPassengerPager, 0).name.editText!!.setText("Yusuf Hamid")
        sell.bindingSeatSelection.viewBuyBtn.performClick()
        val ticket = backend.store.find(confirmSale()).single()
        assertEquals(listOf(103001, "Yusuf Hamid", 155000.0), listOf(ticket.seatId, ticket.customerName, ticket.price))
    }

    /**
     * A reservation is found by its reserve code through the bookings screens and paid from its
     * details.
     */
    @Test
    fun aReservationFoundInTheBookingsIsPaidFromItsDetails() {
        val reservation = backend.store.record(backend.store.schedule(100003), backend.seed.user("agent304")!!, listOf(102003), status = TicketStatus.RESERVED)
            .single().apply { customerName = "Rina Wati"; customerContact = "0812345678"; downPayment = 17.0 }
        val home = Robolectric.buildActivity(SearchTripActivity::class.java, Screens.logIn(backend, "agent304", "North#304", "harapanjaya304")).setup().get()
        // Selecting the menu item directly starts the booking search without opening the drawer.
        home.onNavigationItemSelected(home.binding.viewNav.menu.findItem(R.id.nav_searchbooking))
        val search = Robolectric.buildActivity(SearchTicketV2Activity::class.java, nextStarted()).setup().get().fragment<SearchTicketV2Fragment>()
        search.bindingSearchTicketV2.viewReserveCode.editText!!.setText(reservation.reserveId.toString())
        search.bindingSearchTicketV2.viewSearchTicket.performClick()
        val list = Robolectric.buildActivity(ListTicketV2Activity::class.java, nextStarted()).setup().get()
        Screens.clickRow(list.findViewById(R.id.viewListTickets), 0, R.id.viewCardView)
        val details = Robolectric.buildActivity(TicketInfoV2Activity::class.java, nextStarted()).setup().get().fragment<TicketInfoV2Fragment>()

        details.bindingTicketInfoV2.viewPurchaseReserveTicketBtn.performClick()
        ShadowLooper.idleMainLooper()
        // The payment dialog needs a drop-off description before it is confirmed.
        latestDialog().findViewById<TextInputLayout>(R.id.viewDropOffDescText).editText!!.setText("Sungai Nibong gate 2")
        assertEquals(reservation.orderNo, confirmSale())
        assertEquals(TicketStatus.SOLD, reservation.status)
    }

    /** The express sale screen of [loginId], its trips loaded as a pull on the list loads them; returns it and its stop field. */
    private fun expressScreen(loginId: String, password: String, loginCode: String, firstStop: String): Pair<ExpressTicketingFragment, TextView> {
        // The intent from logging in starts the express screen here instead of trip search.
        val express = Robolectric.buildActivity(ExpressTicketingActivity::class.java, Screens.logIn(backend, loginId, password, loginCode))
            .setup().visible().get().fragment<ExpressTicketingFragment>()
        val stop = express.requireView().findViewById<TextInputLayout>(R.id.viewDepartLocationList).editText!!
        val refresh = express.requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeRefresh)
        // The counter pulls the list down: the layout calls its refresh listener as a finished pull does.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The stop field showing firstStop is the sign that the trips have loaded.
        waitFor("the trip") { stop.text.toString() == firstStop }
        return express to stop
    }

    /**
     * Moving the phone changes the departure stop, and two tickets are sold from it.
     */
    @Test
    fun expressSaleSellsFromTheStopNearestTheBus() {
        val (express, stop) = expressScreen("patas3260", "Widji#3260", "widji3260pts", "Bungurasih Terminal")
        CounterPhone.moveTo(-7.7790, 113.2160)
        // The location update arrives asynchronously, so the test waits for the stop field to
        // change.
        waitFor("the stop near the bus") { stop.text.toString() == "Bayuangga Terminal" }

        val rows = express.requireView().findViewById<RecyclerView>(R.id.viewDestinationList)
        Screens.clickRow(rows, 1, R.id.listItemLocationContainer)
        ShadowLooper.idleMainLooper()
        // Plus is clicked once, raising the count; the test then expects two tickets for the
        // order.
        latestDialog().findViewById<View>(R.id.viewButtonPlus).performClick()
        latestDialog().findViewById<View>(R.id.viewButtonPurchaseTicket).performClick()
        val ticket = nextStarted()
        assertEquals(SearchTicketActivity::class.java.name, ticket.component!!.className)
        assertEquals(listOf(100010 to 55000.0, 100010 to 55000.0), backend.store.find(ticket.getStringExtra("orderno")!!).map { it.scheduleId to it.price })
    }

    /**
     * Picking a seat in the seat dialog leads to a meal dialog, and the checked meal is recorded
     * against the ticket.
     */
    @Test
    fun expressSaleOfCompany3054SellsSeatsWithTheirMeals() {
        val (express, _) = expressScreen("patas3054", "Sugeng#3054", "sugeng3054pts", "TBS Terminal")
        Screens.clickRow(express.requireView().findViewById(R.id.viewDestinationList), 0, R.id.listItemLocationContainer)
        // The seat plans are child fragments of the dialog tagged seat_fragment and are attached
        // later than the dialog itself.
        waitFor("the seat plan") { express.parentFragmentManager.findFragmentByTag("seat_fragment")?.childFragmentManager?.fragments?.isNotEmpty() == true }
        val seatDialog = express.parentFragmentManager.findFragmentByTag("seat_fragment")!!
        val plan = seatDialog.childFragmentManager.fragments.filterIsInstance<ExpressSeatPlanFragment>().first { "2A" in it.hashMap }
        plan.hashMap["2A"]!!.findViewById<View>(R.id.viewSeatLogo).performClick()
        seatDialog.requireView().findViewById<View>(R.id.viewExpressSeatSelect).performClick()

        // The meal list has no adapter until its data arrives, so the wait is on the adapter, not
        // the view.
        waitFor("the meals") { latestDialog().findViewById<RecyclerView>(R.id.viewFoodList)?.adapter != null }
        val meals = latestDialog().findViewById<RecyclerView>(R.id.viewFoodList)
        Screens.clickRow(meals, 0, R.id.viewRestaurantItemCheckbox)
        latestDialog().findViewById<View>(R.id.viewButtonPurchaseTicket).performClick()
        val order = nextStarted().getStringExtra("orderno")!!
        val ticket = backend.store.find(order).single()
        assertEquals(listOf(400001, "2A"), listOf(ticket.scheduleId, ticket.seatNumber))
        assertEquals(listOf("Nasi Lemak"), backend.store.meals.filter { it.ticket == ticket }.map { it.item.name })
    }

    /**
     * Both dialogs are saved and rebuilt as the system would; the test expects neither to come
     * back, since the data they were opened with is gone.
     */
    @Test
    fun dialogsTheSystemRestoresCloseForWantOfTheirCallersData() {
        val screen = searchScreen("counter101", "Harbour#1")
        screen.bindingSearchTrip.viewDestinationLocation.editText!!.performClick()
        waitFor("the location dialog") { screen.parentFragmentManager.findFragmentByTag("fragment_location")?.view != null }
        assertTrue(Screens.dialogGoneWhenRestored(screen.requireActivity(), "fragment_location"))

        val (express, _) = expressScreen("patas3054", "Sugeng#3054", "sugeng3054pts", "TBS Terminal")
        Screens.clickRow(express.requireView().findViewById(R.id.viewDestinationList), 0, R.id.listItemLocationContainer)
        waitFor("the seat plan") { express.parentFragmentManager.findFragmentByTag("seat_fragment")?.view != null }
        assertTrue(Screens.dialogGoneWhenRestored(express.requireActivity(), "seat_fragment"))
    }
}
