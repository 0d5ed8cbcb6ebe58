/*
 * A trip search screen: the user picks an origin and a destination from a shared location dialog
 * and a departure date, then searches. The user's actions call SearchTripPresenter, which answers
 * through the SearchTripView methods here to fill fields, list coach schedules or open the next
 * screen. The one location dialog serves both fields, so pendingOriginReturn records which one
 * opened it. onCreateView must assign bindingSearchTrip before onViewCreated registers listeners
 * and calls presenter.initView. The date picker and search work only when automatic date and time
 * and automatic time zone are both on.
 */
package com.zennetro.eima.main

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOBookingDetail
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.data.container.TransferSeatRequest
import com.zennetro.eima.databinding.FragmentSearchBinding
import com.zennetro.eima.iclass.view.SearchTripView
import com.zennetro.eima.main.WayBill.WayBillActivity
import com.zennetro.eima.main.systemVoucherAgent.useVoucher.UseVoucherActivity
import com.zennetro.eima.util.SearchTripMode
import com.zennetro.eima.util.*
import com.google.gson.Gson
import java.io.Serializable
import java.util.Calendar
import java.util.Date

///*
// *   SearchTripFragment: Search Trip Fragment
// *
// *   Inherits From: MvpKtDialogFragment
// *                  |__SearchTripPresenter
// *                  |__SearchTripView
// *
// *
// *
// *
// * */
class SearchTripFragment : MvpKtDialogFragment<SearchTripPresenter>(),
    SearchTripView, LocationDialogFragment.OnCompleteListener {

    /**
     * Set to true by openOriginDialog and to false by openDestinationDialog, then read in
     * onLocationSelected, so the single dialog callback knows which field the chosen location
     * belongs to.
     */
    private var pendingOriginReturn: Boolean = false

    /**
     * Passed to the presenter in createPresenter and to every SearchTripItem row; it also decides
     * the second argument of openDateDialog.
     */
    var mode = SearchTripMode.SELL_TICKET
    /*
    *   Creates Location Dialog
    * */
    override fun openOriginDialog(locations: MutableList<TOLocation>) {
        // Set before the dialog is shown so that the flag is already in place when
        // onLocationSelected is called back.
        pendingOriginReturn = true
        LocationDialogFragment.newInstance(this, locations)
            .show(activity!!.supportFragmentManager, "fragment_location")
    }

    /*
    *   Creates Location Dialog
    * */
    override fun openDestinationDialog(locations: MutableList<TOLocation>) {
        pendingOriginReturn = false
        LocationDialogFragment.newInstance(this, locations)
            .show(activity!!.supportFragmentManager, "fragment_location")
    }

    /*
    *  Called upon dialog selection. Clears the listed schedules and shows
    *  the selected origin location
    * */
    override fun setOriginEditText(text: String) {
        // Clears the listed schedules first, so trips found for the previous route are no longer
        // shown once the origin changes.
        populateCoachSchedules(arrayListOf())
        bindingSearchTrip.viewOriginLocation.editText?.setText(text)
        isSelectedOrigin = true
    }

    /*
    *  Called upon dialog selection. Clears the listed schedules and shows
    *  the selected destination location
    * */
    override fun setDestinationEditText(text: String) {
        populateCoachSchedules(arrayListOf())
        bindingSearchTrip.viewDestinationLocation.editText?.setText(text)
        isSelectedDestination = true
    }

    /*
    *  Adds listener to different parts of search trip xml file upon viewCreated.
    *  Listener actions called depending on type of user action
    * */
    private fun registerListener() {
        bindingSearchTrip.viewOriginLocation.editText?.setOnClickListener {
            presenter.getAndShowOrigin()
        }

        bindingSearchTrip.viewDestinationLocation.editText?.setOnClickListener {
            presenter.getAndShowDestination()
        }

        bindingSearchTrip.viewDepartDateText.editText?.setOnClickListener {
            // The date dialog opens only when AUTO_TIME and AUTO_TIME_ZONE both read 1; any other
            // value shows the error dialog instead.
            val autoTime =
                Settings.Global.getInt(context!!.contentResolver, Settings.Global.AUTO_TIME)
            if (autoTime == 1 && Settings.Global.getInt(
                    context!!.contentResolver,
                    Settings.Global.AUTO_TIME_ZONE
                ) == 1
            ) {
                // The second argument is true only in SELL_TICKET mode.
                openDateDialog(
                    bindingSearchTrip.viewDepartDateText.editText!!,
                    mode == SearchTripMode.SELL_TICKET
                )
            } else {
                showErrorDialog(
                    "Error",
                    "Your device has invalid Date and Time settings. Please enable Automatic date and time / Automatic time zone settings and try again."
                )
            }
        }

        bindingSearchTrip.viewSearchBtn.setOnClickListener {
            val autoTime =
                Settings.Global.getInt(context!!.contentResolver, Settings.Global.AUTO_TIME)
            // Runs the same automatic date and time check as the date field before any search is
            // made.
            if (autoTime == 1 && Settings.Global.getInt(
                    context!!.contentResolver,
                    Settings.Global.AUTO_TIME_ZONE
                ) == 1
            ) {
                // While the progress dialog is showing, further taps are ignored, so a search
                // already running is not started again.
                if (!progressDialog.isShowing) {
                    // Parsed with the pattern "dd/MM/yyyy", the same one onViewCreated uses to
                    // write today's date into this field.
                    val date = bindingSearchTrip.viewDepartDateText.editText?.text.toString()

                    // Empties the result list before the new search, so old rows do not stay on
                    // screen while the presenter works.
                    populateCoachSchedules(arrayListOf())
                    presenter.searchTrips(context!!, date.toDate("dd/MM/yyyy"))

                }
            } else {
                showErrorDialog(
                    "Error",
                    "Your device has invalid Date and Time settings. Please enable Automatic date and time / Automatic time zone settings and try again."
                )
            }
        }

    }

    /*
    *  Assigns the seat transaction transfer details to Presenter
    * */
    override fun createPresenter(): SearchTripPresenter {
        // The "transfer-seat" extra holds a TransferSeatRequest as JSON; a missing or empty value
        // leaves seatTransfer null. goToSeatPage writes "" under the same key when there is no
        // request.
        val seatTransferString = this.activity!!.intent.getStringExtra("transfer-seat")
        var seatTransfer : TransferSeatRequest? = null
        if (seatTransferString?.isNotEmpty() == true) {
            seatTransfer = Gson().fromJson(seatTransferString, TransferSeatRequest::class.java)
        }

        return SearchTripPresenter(this, seatTransfer, mode)
    }

    override fun toggleTopTextInfo(topTextInfo: String) {
        // An empty string hides the banner; any other text shows it and makes a tap call
        // presenter.onTopTextClicked.
        if(topTextInfo.isNotEmpty()){
            bindingSearchTrip.viewTopTextInfo.text = topTextInfo
            bindingSearchTrip.viewTopTextInfo.visibility = View.VISIBLE
            bindingSearchTrip.viewTopTextInfo.setOnClickListener {
                presenter.onTopTextClicked()
            }
        }else{
            bindingSearchTrip.viewTopTextInfo.visibility = View.GONE
        }
    }

    override fun goToVoucherScreen(coachSchedule: TOCoachSchedule) {
        val intent = context!!.createIntent(UseVoucherActivity::class.java)
        intent.putExtra("coachSchedule", coachSchedule)
        activity!!.startActivity(intent)
    }

    /*
    *  Populates the UI with all provided coach schedules.
    *  Each coach schedule shows dateTime, coachNumber and price
    * */
    override fun populateCoachSchedules(coachSchedules: List<TOCoachSchedule>) {
        // date1 is the current time and date2 is one hour earlier (1000 * 60 * 60 = 3,600,000 ms);
        // both are used only by the company 872 filter below.
        val date1 = Calendar.getInstance().time
        val date2 = Date(System.currentTimeMillis() - (1000 * 60 * 60))
        val user = context!!.getLoginUser()
        // INVISIBLE hides both result containers but keeps their layout space.
        if (coachSchedules.isEmpty()) {
            bindingSearchTrip.viewTripScroll.visibility = View.INVISIBLE
            bindingSearchTrip.viewCttLumutTripScroll.visibility = View.INVISIBLE
        } else {
            if (user.companyId == 872) {
                val filteredCoachSchedules = coachSchedules.filter {
                    // date2 is earlier than date1, so this drops a schedule only if it departed
                    // more than an hour ago: one that left 90 minutes ago is removed, one that
                    // left 30 minutes ago is kept.
                    !(it.departureDateTime <= date1 && it.departureDateTime < date2)
                }

                bindingSearchTrip.viewTripScroll.visibility = View.INVISIBLE
                bindingSearchTrip.viewCttLumutTripScroll.visibility = View.VISIBLE

                // Old rows are removed before the new ones are added, so repeated calls do not
                // stack duplicate entries.
                bindingSearchTrip.viewCttLumutTripGallery.removeAllViews()
                filteredCoachSchedules.forEach { coachSchedule ->
                    val view = Search_CttLumut_TripItem(context!!)
                    view.setOnClickListener {
                        if (user.companyId == 872) {
                            goToQRCodePage(coachSchedule.coachScheduleId)
                        }
                    }
                    view.setLayout(
                        coachSchedule.departureDateTime,
                        coachSchedule.physicalCoachNumber
                    )
                    bindingSearchTrip.viewCttLumutTripGallery.addView(view)
                }
            } else {
                bindingSearchTrip.viewCttLumutTripScroll.visibility = View.INVISIBLE
                bindingSearchTrip.viewTripScroll.visibility = View.VISIBLE

                // For every other company, all schedules are listed with no time filter, and a tap
                // hands the schedule to presenter.onTripSelected, which chooses the next step.
                bindingSearchTrip.viewTripGallery.removeAllViews()
                coachSchedules.forEach { coachSchedule ->
                    val view = SearchTripItem(context!!)
                    view.setOnClickListener {
                        presenter.onTripSelected(context!!, coachSchedule)
                    }
                    view.setLayout(
                        mode,
                        coachSchedule.departureDateTime,
                        coachSchedule.coachNumber,
                        coachSchedule.currency,
                        coachSchedule.ticketCost,
                        coachSchedule.ticketCostCsd,
                        coachSchedule.availability,
                        coachSchedule.transferNote,
                        coachSchedule.subCompanyName,
                        coachSchedule.plateNumber,
                        coachSchedule.sequenceGuid,
                        coachSchedule.isDoubleDecker,
                        coachSchedule.unlimitedSeat,
                        coachSchedule.seatCapacityFreeSeat,
                        coachSchedule.coachScheduleDiscount
                    )
                    bindingSearchTrip.viewTripGallery.addView(view)
                }
            }
        }
    }

    /*
    *  Goes to booking confirmation page upon successful booking
    * */
    override fun goToBookingDetailPage(bookingDetails: List<TOBookingDetail>) {
        // The progress dialog is dismissed before another activity is opened.
        hideProgressDialog()
        // normal view mode
        val intent = context!!.createIntent(
            BookingDetailActivity::class.java,
            "viewMode" to 1
        )

        // The cast to Serializable selects the putExtra(String, Serializable) overload for the
        // list.
        intent.putExtra("bookingDetails", bookingDetails as Serializable)
        activity!!.startActivity(intent)
    }

    override fun goToPrintManifestPage(html: String, coachScheduleId: Int) {
        val intent = Intent(activity!!, WifiTicketWebActivity::class.java)
        intent.putExtra("coach_schedule_id", coachScheduleId)
        intent.putExtra("html", html)
        intent.putExtra("mode", "manifest")

        // Started from the host activity with request code 998, so the result goes to the
        // activity's onActivityResult and not to this fragment.
        activity!!.startActivityForResult(intent, 998)
    }

    /**
     * Only delegates to the base class.
     */
    override fun showInternetErrDialog() {
        super.showInternetErrDialog()
    }

    override fun showNoInternetErrDialog() {
        super.showNoInternetErrDialog()
    }


    /*
    *  Goes to seat selection page to continue booking process
    * */
    override fun goToSeatPage(request: TransferSeatRequest?) {
        hideProgressDialog()
        // A null request is sent as "", which the createPresenter check on the next screen's
        // intent treats as no transfer.
        activity!!.startActivity(
            context!!.createIntent(
                SeatSelectionActivity::class.java,
                "transfer-seat" to (if (request == null) "" else Gson().toJson(request))
            )
        )
    }

    override fun goToWayBill(bookingDetails: List<TOBookingDetail>) {
        hideProgressDialog()
        val intent = context!!.createIntent(WayBillActivity::class.java)
        intent.putExtra("listBookingDetail", bookingDetails as Serializable)
        activity!!.startActivity(intent)
    }

    private var isSelectedOrigin = false
    private var isSelectedDestination = false
    /**
     * Unlike setOriginEditText, this sets only the origin text. It does not clear schedules or set
     * isSelectedOrigin.
     */
    override fun initPickUpLocation(location: String) {
        bindingSearchTrip.viewOriginLocation.editText?.setText(location)
    }

    override fun goToQRCodePage(coachScheduleId: Int) {
        // Nothing starts if the fragment is not attached to an activity.
        activity?.also {
            internalStartActivity(it, cttLumutScanQRCodeActivity::class.java, "coachScheduleId" to coachScheduleId)
        }
    }

    /*
    *  Sets the trip destination from the provided locations
    * */
    override fun getListDestination(locations: List<TOLocation>) {
        // Each location is assigned in turn, so only the last one stays as toLocation; an empty
        // list leaves the current value unchanged.
        for (i in locations) {
            val destinations = i
            this.presenter.tripInput.toLocation = destinations
        }
    }

    /*
    *  Sets the trip origin from the provided locations
    * */
    override fun getListOrigin(locations: List<TOLocation>) {
        // As with destinations, the last location in the list becomes fromLocation, and an empty
        // list changes nothing.
        for (i in locations) {
            val origins = i
            this.presenter.tripInput.fromLocation = origins
        }
    }

    /*
    *  UI Set up at onCreateView
    * */
    lateinit var bindingSearchTrip: FragmentSearchBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated and then bound. bindingSearchTrip is lateinit, so any view
        // callback that runs before this point throws UninitializedPropertyAccessException.
        super.onCreateView(inflater, container, savedInstanceState)
        val root =
            inflater.inflate(R.layout.fragment_search, container, false)
        bindingSearchTrip = FragmentSearchBinding.bind(root)
        return bindingSearchTrip.root
    }


    /*
    *  Init some data and registers listeners
    * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are registered before presenter.initView runs, so the binding is already in
        // use when the presenter first calls back.
        registerListener()
        this.presenter.initView(context!!)
        val currentDate = Calendar.getInstance().time

        // The date field defaults to today in the "dd/MM/yyyy" pattern that the search button
        // later parses.
        val dateString = formatString(currentDate, "dd/MM/yyyy")
        bindingSearchTrip.viewDepartDateText.editText?.setText(dateString)
    }

    //Get back the return item
    override fun onLocationSelected(location: TOLocation) {
        // Forwards the flag set when the dialog was opened, so the presenter can tell whether the
        // location is the origin or the destination.
        presenter.onLocationSelected(pendingOriginReturn, location)
    }
}
