package com.zennetro.eima

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.Screens.clickConfirm
import com.zennetro.eima.Screens.latestDialog
import com.zennetro.eima.Screens.nextStarted
import com.zennetro.eima.Screens.sweetAlertSaying
import com.zennetro.eima.Screens.waitFor
import com.zennetro.eima.backend.BackendStandIn
import com.zennetro.eima.backend.TicketStatus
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
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Jobs B1–B8 (online selling) through the real screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SellingJobsTest {
    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = CounterPhone.start()
    }

    @After
    fun tearDown() = backend.shutdown()

    private inline fun <reified T> FragmentActivity.fragment(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().first()

    /** The trip search screen of a logged-in user, its locations loaded. */
    private fun searchScreen(loginId: String, password: String, loginCode: String = "my"): SearchTripFragment {
        val home = Robolectric.buildActivity(SearchTripActivity::class.java, Screens.logIn(backend, loginId, password, loginCode)).setup().get()
        val search = home.fragment<SearchTripFragment>()
        waitFor("the locations") { search.presenter.dropOffLocations.isNotEmpty() && !search.progressDialog.isShowing }
        return search
    }

    /** Picks [subPlace] as the destination in the location dialog, then searches trips on [date]. */
    private fun search(screen: SearchTripFragment, subPlace: String, date: LocalDate = LocalDate.now()): List<SearchTripItem> {
        screen.bindingSearchTrip.viewDestinationLocation.editText!!.performClick()
        waitFor("the location dialog") { screen.activity!!.supportFragmentManager.findFragmentByTag("fragment_location")?.view != null }
        val dialog = screen.activity!!.supportFragmentManager.findFragmentByTag("fragment_location") as DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.viewLocationList)
        val names = screen.presenter.dropOffLocations.map { it.getFullName() }
        Screens.clickRow(list, names.indexOfFirst { it.startsWith(subPlace) }, R.id.viewRootLocation)
        screen.bindingSearchTrip.viewDepartDateText.editText!!.setText(date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        screen.bindingSearchTrip.viewSearchBtn.performClick()
        waitFor("the search") { !screen.progressDialog.isShowing }
        val gallery = screen.bindingSearchTrip.viewTripGallery
        if (screen.bindingSearchTrip.viewTripScroll.visibility != View.VISIBLE) return listOf()
        return (0 until gallery.childCount).map { gallery.getChildAt(it) as SearchTripItem }
    }

    /** Taps the trip of [coach] and opens the seat screen it leads to. */
    private fun seatScreen(trips: List<SearchTripItem>, coach: String): SeatSelectionFragment {
        trips.first { it.binding.viewRoute.text == coach }.performClick()
        val intent = nextStarted()
        assertEquals(SeatSelectionActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SeatSelectionActivity::class.java, intent).setup().visible().get().fragment()
    }

    private fun SeatSelectionFragment.tapSeat(number: String) {
        val plans = childFragmentManager.fragments.filterIsInstance<SeatPlanFragment>()
        plans.first { number in it.hashMap }.hashMap[number]!!.findViewById<View>(R.id.viewSeatLogo).performClick()
    }

    private fun SeatSelectionFragment.passenger(name: String, contact: String) {
        bindingSeatSelection.viewPassengerName.editText!!.setText(name)
        bindingSeatSelection.viewPassengerContact.editText!!.setText(contact)
    }

    /** Confirms the dialog shown and returns the order number the sale opened SearchTicketActivity with. */
    private fun confirmSale(): String {
        clickConfirm(latestDialog())
        val ticket = nextStarted()
        assertEquals(SearchTicketActivity::class.java.name, ticket.component!!.className)
        return ticket.getStringExtra("orderno")!!
    }

    @Test
    fun searchListsTheTripsOfTheRouteWithSeatsLeftAndPrice() {
        val screen = searchScreen("counter101", "Harbour#1")
        assertEquals("TBS Terminal, Kuala Lumpur", screen.bindingSearchTrip.viewOriginLocation.editText!!.text.toString())
        backend.store.record(backend.store.schedule(100001), backend.seed.user("counter101")!!, listOf(100001, 100002))

        val trips = search(screen, "Amanjaya Terminal")
        assertEquals(listOf("HCL-01", "HCL-10", "HCL-11"), trips.map { it.binding.viewRoute.text.toString() })
        assertEquals(listOf("5 seats", "4 seats", "4 seats"), trips.map { it.binding.viewSeatAvailable.text.toString() })
        assertEquals("MYR 32.00", trips[1].binding.viewPriceBig.text.toString())

        for (date in listOf(LocalDate.now().minusDays(3), LocalDate.now().plusDays(5))) {
            assertTrue(search(screen, "Sungai Nibong", date).isEmpty())
            sweetAlertSaying(app.getString(R.string.noTrip)).dismiss()
        }
    }

    @Test
    fun sellingASeatRecordsTheTicketAndOpensItsOrder() {
        val seats = seatScreen(search(searchScreen("counter101", "Harbour#1"), "Amanjaya Terminal"), "HCL-10")
        seats.tapSeat("1B")
        seats.passenger("Nur Aisyah", "0129988776")
        seats.bindingSeatSelection.viewBuyBtn.performClick()

        val order = confirmSale()
        val ticket = backend.store.find(order).single()
        assertEquals(listOf(100001, 100002, "Nur Aisyah", TicketStatus.SOLD, 32.0),
            listOf(ticket.scheduleId, ticket.seatId, ticket.customerName, ticket.status, ticket.price))
        assertTrue(backend.store.seatTaken(100001, 100002))
    }

    @Test
    fun aSeatSoldMeanwhileIsRefusedAndAutoSeatingPicksAnother() {
        val screen = searchScreen("counter101", "Harbour#1")
        val trips = search(screen, "Amanjaya Terminal")
        val seats = seatScreen(trips, "HCL-10")
        seats.tapSeat("1A")
        seats.passenger("Nur Aisyah", "0129988776")
        seats.bindingSeatSelection.viewBuyBtn.performClick()
        val counter = backend.seed.user("counter101")!!
        backend.store.record(backend.store.schedule(100001), counter, listOf(100001))
        clickConfirm(latestDialog())
        sweetAlertSaying("Seat 1A is not available")

        val auto = seatScreen(trips, "HCL-11")
        auto.bindingSeatSelection.viewTotalTicketText.editText!!.setText("2")
        auto.bindingSeatSelection.viewCsdText.editText!!.setText("0")
        auto.passenger("Lee Chong", "0134455667")
        auto.bindingSeatSelection.viewBuyBtn.performClick()
        backend.store.record(backend.store.schedule(100002), counter, listOf(101001))
        val order = confirmSale()
        assertEquals(listOf(101002, 101003), backend.store.find(order).map { it.seatId })
    }
}
