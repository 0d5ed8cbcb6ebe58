package com.zennetro.eima

import android.view.View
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

/** The restaurant jobs I1, I3 and I4 through the real screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RestaurantJobsTest {
    private lateinit var backend: BackendStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = CounterPhone.start()
    }

    @After
    fun tearDown() = backend.shutdown()

    /** The meal scan screen, its restaurants loaded. */
    private fun scanScreen(activity: RestaurantScanActivity): RestaurantScanActivity {
        waitFor("the restaurants") { activity.restaurantDataRaw != null }
        return activity
    }

    /** Scans [qr] on the scan screen and returns the shown result status. */
    private fun scan(screen: RestaurantScanActivity, qr: String) {
        screen.findViewById<View>(R.id.viewScanQrCodeAuto).performClick()
        CounterPhone.scan(screen, qr)
    }

    private fun result(screen: RestaurantScanActivity) = screen.findViewById<TextView>(R.id.viewResultStatus).text.toString()

    private fun alreadyScanned() {
        waitFor("the meal already scanned warning") {
            latestDialog().isShowing && latestDialog().findViewById<TextView>(R.id.viewDialogContent)?.text == app.getString(R.string.mealAlreadyScannedMsg)
        }
    }

    @Test
    fun expressOperatorClaimsAMealCodeOnce() {
        val home = Screens.logIn(backend, "scan3054", "Express#Scan", "sugeng3054pts")
        assertEquals(RestaurantScanActivity::class.java.name, home.component!!.className)
        val screen = scanScreen(Robolectric.buildActivity(RestaurantScanActivity::class.java, home).setup().get())
        scan(screen, "4001_400004")
        waitFor("the claim") { result(screen) == app.getString(R.string.Success) }
        assertEquals("4001_400004", screen.findViewById<TextView>(R.id.viewResultTicketCode).text.toString())
        assertEquals("scan3054", backend.store.meals.single { it.id == 400004 }.claimedBy)

        scan(screen, "4001_400004")
        alreadyScanned()
    }

    @Test
    fun restStopCounterServesTheChosenMealToATicketOnce() {
        val home = Screens.logIn(backend, "agent304", "North#304")
        val trips = Robolectric.buildActivity(SearchTripActivity::class.java, home).setup().get()
        trips.onNavigationItemSelected(trips.binding.viewNav.menu.findItem(R.id.nav_restoSystem))
        val screen = scanScreen(Robolectric.buildActivity(RestaurantScanActivity::class.java, Screens.nextStarted()).setup().get())
        val ticket = backend.store.tickets.single { it.scheduleId == 6001 && it.seatNumber == "1A" }.code
        scan(screen, ticket)
        waitFor("the meal choice") { latestDialog().isShowing && latestDialog().findViewById<RecyclerView>(R.id.viewFoodList) != null }
        val choice = latestDialog()
        clickRow(choice.findViewById(R.id.viewFoodList), 1)
        choice.findViewById<View>(android.R.id.button2).performClick()
        waitFor("the claim") { result(screen) == app.getString(R.string.Success) }
        assertEquals("Mee Goreng", screen.findViewById<TextView>(R.id.viewSelectedMeal).text.toString())
        assertEquals(ticket, screen.findViewById<TextView>(R.id.viewResultTicketCode).text.toString())

        scan(screen, ticket)
        alreadyScanned()
    }
}
