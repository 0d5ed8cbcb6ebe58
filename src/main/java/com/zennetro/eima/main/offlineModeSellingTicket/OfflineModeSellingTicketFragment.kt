/*
 * Lets a user search for coach trips stored in the local Realm database and start selling a seat
 * on one, with no network lookup in the shown code. The user picks an origin and a destination
 * from location dialogs and a departure date, and the search button runs a Realm transaction.
 * handleRealmTransaction copies the matching CoachSchedule rows into TOCoachSchedule objects and
 * passes them to populateCoachSchedules, which fills one of two trip galleries. Tapping a trip
 * first reads its sequence detail into shared state, then stores its seats and schedule in EbPara
 * and opens SeatSelectionActivity. originPlaceID, destinationPlaceID and pendingOriginReturn carry
 * the user's choices between these steps.
 */
package com.zennetro.eima.main.offlineModeSellingTicket

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOBookingDetail
import com.zennetro.eima.data.TOCoachScheduleSequenceDetail
import com.zennetro.eima.data.TOLocation
import com.zennetro.eima.data.container.TOCoachSchedule
import com.zennetro.eima.data.container.TransferSeatRequest
import com.zennetro.eima.databinding.FragmentOfflineModeSellingTicketBinding
import com.zennetro.eima.main.BookingDetailActivity
import com.zennetro.eima.main.LocationDialogFragment
import com.zennetro.eima.main.SearchTripItem
import com.zennetro.eima.main.Search_CttLumut_TripItem
import com.zennetro.eima.main.SeatSelectionActivity
import com.zennetro.eima.main.WifiTicketWebActivity
import com.zennetro.eima.main.cttLumutScanQRCodeActivity
import com.zennetro.eima.realmdb.CoachSchedule
import com.zennetro.eima.realmdb.CoachScheduleSequenceDetail
import com.zennetro.eima.realmdb.Database
import com.zennetro.eima.realmdb.Location
import com.zennetro.eima.realmdb.ScanTicketTransaction
import com.zennetro.eima.realmdb.Seat
import com.zennetro.eima.util.EbPara
import com.zennetro.eima.util.SearchTripMode
import com.zennetro.eima.util.*
import com.google.gson.Gson
import java.io.Serializable
import java.util.Calendar
import java.util.Date

import io.realm.Realm

class OfflineModeSellingTicketFragment : MvpKtDialogFragment<OfflineModeSellingTicketPresenter>(), OfflineModeSellingTicketView, LocationDialogFragment.OnCompleteListener {

    /**
     * Set in onCreateView; every other method reaches the views through it, so it must be bound
     * before registerListener runs in onViewCreated.
     */
    private lateinit var bindingOfflineModeSellingTicket: FragmentOfflineModeSellingTicketBinding
    /**
     * True while a location dialog opened for the origin is showing, false for the destination;
     * onLocationSelected passes it to the presenter so the picked location lands in the right
     * field.
     */
    private var pendingOriginReturn = false
    /**
     * Used both as the Location.typeLocation value to query and to tell openDialogLocation which
     * field is being chosen.
     */
    private val locationDestination = "LOCATION_DESTINATION"
    private val locationOrigin = "LOCATION_ORIGIN"

    /**
     * Sub-place id of the chosen origin, -1 until setOriginEditText runs; it filters trips in
     * handleRealmTransaction and sequence rows in getCoachScheduleSequence.
     */
    private var originPlaceID = -1
    /**
     * Sub-place id of the chosen destination, -1 until setDestinationEditText runs.
     */
    private var destinationPlaceID = -1
    /**
     * Replaced with a fresh instance on each trip click and filled in by getCoachScheduleSequence,
     * so its content depends only on the most recent click.
     */
    private var coachScheduleSequenceDetail = TOCoachScheduleSequenceDetail()
    /**
     * Read when the presenter is built in createPresenter and again by each
     * SearchTripItem.setLayout call in populateCoachSchedules.
     */
    var mode : SearchTripMode = SearchTripMode.SELL_TICKET

    /**
     * Runs synchronously inside executeTransaction, so the shared field is filled before the trip
     * click handler reads it on the next step.
     */
    private fun getCoachScheduleSequence(coachScheduleId: Int) {
        coachScheduleSequenceDetail = TOCoachScheduleSequenceDetail()
        Database.realmDB.executeTransaction{realm ->
            val realmResults = realm
                    .where(CoachScheduleSequenceDetail::class.java)
                    .equalTo("coachScheduleId", coachScheduleId)
                    .findAll()

            // Every sequence row whose fromSubPlaceId equals the chosen origin overwrites the same
            // shared object, so when several rows match, the last one in the result order wins.
            // When none match, the fields keep their default values.
            for (result in realmResults) {
                if (originPlaceID == result.fromSubPlaceId) {
                    coachScheduleSequenceDetail.fromPlaceId = result.fromPlaceId
                    coachScheduleSequenceDetail.fromSubPlaceId = result.fromSubPlaceId
                    coachScheduleSequenceDetail.sequenceNumber = result.sequenceNumber
                }
            }
        }
    }

    /**
     * Passes data to SeatSelectionActivity two ways: the seats and schedule through the static
     * EbPara fields, and the schedule plus sequence detail as JSON extras.
     */
    private fun moveToSeatSelection(tempCoachSchedule: TOCoachSchedule, coachScheduleId: Int, coachScheduleSequenceDetail: TOCoachScheduleSequenceDetail) {

        Database.realmDB.executeTransaction { realm ->
            val realmResults = realm
                    .where(Seat::class.java)
                    .equalTo("coachScheduleID", coachScheduleId)
                    .findAll()
            val tempSeatTya = realmResults
            // Converts the Realm seat rows for this schedule into TOSeat objects using
            // EbPara.companyId; an empty result gives whatever convertSeatToTOSeat returns for no
            // rows.
            val tempTOSeatList = tempSeatTya.convertSeatToTOSeat(EbPara.companyId)
            EbPara.tempTOSeats = tempTOSeatList
        }

        EbPara.tempCoachSchedule = tempCoachSchedule
        // An empty "transfer-seat" value is the same value createPresenter treats as having no
        // transfer request.
        val intent = requireContext().createIntent(SeatSelectionActivity::class.java, "transfer-seat" to "")
        intent.putExtra("isOfflineMode", true)
        intent.putExtra("coachSchedule", Gson().toJson(tempCoachSchedule))
        intent.putExtra("coachScheduleSequenceDetail", Gson().toJson(coachScheduleSequenceDetail))
        requireActivity().startActivity(intent)
    }

    /**
     * Lists the locations whose typeLocation equals the requested type or "BOTH", converts each to
     * TOLocation and shows them in a LocationDialogFragment that reports back through
     * onLocationSelected.
     */
    private fun openDialogLocation(typeLocation: String) {
        val listTOLocation = arrayListOf<TOLocation>()
        var resultSet = mutableListOf<Location>()

        // Set before the dialog is shown so the later onLocationSelected callback knows which
        // field it answers.
        pendingOriginReturn = typeLocation == locationOrigin
        Database.realmDB.executeTransaction{realm ->
            val r = realm
                    .where(Location::class.java)
                    .equalTo("typeLocation", typeLocation)
                    .or()
                    .equalTo("typeLocation", "BOTH")
                    .findAll()
            // Keeps the query results so they can be converted after the transaction block ends.
            resultSet = r
        }

        resultSet.forEach {
            listTOLocation.add(it.convertToTOLocation())
        }

        LocationDialogFragment
                .newInstance(this, listTOLocation)
                .show(requireActivity().supportFragmentManager, "fragment_location")
    }

    private fun queryTripFromDB() {
        // Hands a ScanTicketTransaction built with this fragment to a Realm transaction; the
        // search itself is not run on this line.
        Database.realmDB.executeTransaction(ScanTicketTransaction(1, this))
    }

    /**
     * Wires the origin, destination and date fields and the search button; the listeners sit on
     * each field's inner editText, so a layout without one gets no click handling.
     */
    private fun registerListener() {
        bindingOfflineModeSellingTicket.run {
            frgOfflineModeSellingTicketViewOriginLocation.editText?.setOnClickListener {
                openDialogLocation(locationOrigin)
            }

            frgOfflineModeSellingTicketViewDestinationLocation.editText?.setOnClickListener {

                openDialogLocation(locationDestination)
            }

            frgOfflineModeSellingTicketViewDepartDateText.editText?.setOnClickListener {

                // The date picker only opens when both automatic time and automatic time zone are
                // on (value 1); otherwise an error dialog is shown and the date text is left as it
                // was.
                if (Settings.Global.getInt(requireContext().contentResolver, Settings.Global.AUTO_TIME) == 1 &&
                        Settings.Global.getInt(requireContext().contentResolver, Settings.Global.AUTO_TIME_ZONE) == 1) {
                    openDateDialog(frgOfflineModeSellingTicketViewDepartDateText.editText!!)
                } else {
                    showErrorDialog("Error", "Your device has invalid Date and Time settings. Please enable Automatic date and time / Automatic time zone settings and try again.")
                }

            }

            frgOfflineModeSellingTicketViewSearchBtn.setOnClickListener {
                queryTripFromDB()
            }
        }
    }

    /**
     * Reads the launching activity's "transfer-seat" extra: null or an empty string gives a null
     * request, any other string is parsed as TransferSeatRequest JSON. The current mode is
     * captured here, so a later change to mode does not reach the presenter.
     */
    override fun createPresenter() : OfflineModeSellingTicketPresenter {
        var seatSearch = requireActivity().intent?.extras?.getString("transfer-seat")
        var tempSeatSearch : TransferSeatRequest? = null
        if(seatSearch != null)
        {
            if(seatSearch.length > 0)
                tempSeatSearch = Gson().fromJson(seatSearch, TransferSeatRequest::class.java)
        }
        return OfflineModeSellingTicketPresenter(this,tempSeatSearch,mode)
    }

    /**
     * Opens BookingDetailActivity in view mode 1 with the list passed as a Serializable extra.
     */
    override fun goToBookingDetailPage(bookingDetails: List<TOBookingDetail>) {
        hideProgressDialog()

        requireContext().createIntent(
                BookingDetailActivity::class.java,
                "viewMode" to 1).apply {
            putExtra("bookingDetails", bookingDetails as Serializable)
        }.run { requireActivity().startActivity(this) }

    }

    /**
     * Started through the activity with request code 998, so the result goes to the activity's
     * onActivityResult rather than to this fragment.
     */
    override fun goToPrintManifestPage(html: String, coachScheduleId: Int) {
        val i = Intent(requireActivity(), WifiTicketWebActivity::class.java)
        i.putExtra("coach_schedule_id", coachScheduleId)
        i.putExtra("html", html)
        i.putExtra("mode", "manifest")
        requireActivity().startActivityForResult(i, 998);
    }

    override fun goToQRCodePage(coachScheduleId: Int) {
        activity?.internalStartActivity(
                cttLumutScanQRCodeActivity::class.java,
                "coachScheduleId" to coachScheduleId)
    }

    /**
     * A null request becomes an empty "transfer-seat" extra instead of a JSON body.
     */
    override fun goToSeatPage(request: TransferSeatRequest?) {
        hideProgressDialog()
        requireActivity().startActivity(requireContext().createIntent(SeatSelectionActivity::class.java, "transfer-seat" to (request?.let { Gson().toJson(it) } ?: "")))
    }

    override fun initPickUpLocation(location: String) {
        bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewOriginLocation.editText?.setText(location)
    }

    /**
     * Inflates the layout without attaching it and binds the view binding to it, so the lateinit
     * binding field is set before onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_offline_mode_selling_ticket, container, false).apply {
            bindingOfflineModeSellingTicket = FragmentOfflineModeSellingTicketBinding.bind(this)
        }
    }

    override fun onLocationSelected(location: TOLocation) {
        presenter.onLocationSelected(pendingOriginReturn, location)
    }

    /**
     * Listeners are registered before the presenter initialises the view; the date field then
     * defaults to today.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerListener()
        presenter.initView(requireContext())

        var today = Calendar.getInstance().time
        // The dd/MM/yyyy text is later compared verbatim with CoachSchedule.departureDateString,
        // so a search needs the stored string in this same format.
        var strToday = today.formatString("dd/MM/yyyy")
        bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewDepartDateText.editText?.setText(strToday)
    }


    /**
     * Sets pendingOriginReturn itself because this dialog is opened by the presenter, not by
     * openDialogLocation.
     */
    override fun openDestinationDialog(locations: MutableList<TOLocation>) {
        pendingOriginReturn = false
        LocationDialogFragment
                .newInstance(this, locations)
                .show(requireActivity().supportFragmentManager, "fragment_location")
    }

    override fun openOriginDialog(locations: MutableList<TOLocation>) {
        pendingOriginReturn = true
        LocationDialogFragment
                .newInstance(this, locations)
                .show(requireActivity().supportFragmentManager, "fragment_location")
    }

    /**
     * Renders the trip list. An empty list hides both galleries; a non-empty one shows either the
     * QR-code gallery or the seat-selection gallery, depending on the login user's companyId, and
     * rebuilds its views from scratch.
     */
    override fun populateCoachSchedules(coachSchedules: List<TOCoachSchedule>) {
        val now = Calendar.getInstance().time
        // One hour (3,600,000 ms) before now; trips that departed before this instant are dropped
        // from the QR-code list.
        val clearBoundary = Date(System.currentTimeMillis() - 3600000)
        val loginUser = getLoginUser(requireContext())

        var coachSch = coachSchedules
        if (coachSch.isEmpty()) {
            bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewTripScroll.invisible()
            bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewCttLumutTripScroll.invisible()

        } else {

            // this company gets a QR-code trip list instead of seat selection
            if(loginUser!!.companyId==872)
            {
                val cttCoadchSchedule = mutableListOf<TOCoachSchedule>()
                // With now at 10:00 the boundary is 9:00: a trip at 8:30 is skipped, while trips
                // at 9:30 and 11:00 are kept.
                coachSch.forEach{

                    // skip trips that departed more than an hour ago
                    if(it.departureDateTime.compareTo(now) <= 0 && it.departureDateTime.compareTo(clearBoundary)<0)
                    { }else
                    {
                        cttCoadchSchedule.add(it)
                    }
                }

                bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewTripScroll.invisible()
                bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewCttLumutTripScroll.visible()
                // Old items are removed first so repeated searches do not stack duplicate rows.
                bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewCttLumutTripGallery.removeAllViews()
                cttCoadchSchedule.forEach{
                    val item = Search_CttLumut_TripItem(requireContext()).apply {
                        // Each item opens the QR scan page for its own coachScheduleId.
                        setOnClickListener{ _ ->
                            if(loginUser!!.companyId==872)
                            {
                                goToQRCodePage(it.coachScheduleId)
                            }
                        }
                        setLayout(it.departureDateTime,it.physicalCoachNumber)
                    }
                    bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewCttLumutTripGallery.addView(item)
                }


            }else
            {
                bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewCttLumutTripScroll.invisible()
                bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewTripScroll.visible()
                // This gallery shows every schedule passed in, including ones that already
                // departed.
                bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewTripGallery.removeAllViews()
                coachSchedules.forEach{

                    val searchTripItem = SearchTripItem(requireContext()).apply {
                        setOnClickListener { _ ->

                            getCoachScheduleSequence(it.coachScheduleId)

                            // A trip is rejected when it uses a seat layout (autoSeat 0) but has
                            // no availability or no seats, or uses no layout (autoSeat 1) and has
                            // no standing places. For example autoSeat 0, availability 5,
                            // totalSeat 40 goes to seat selection; autoSeat 1, noOfStandingPax 0
                            // shows the warning.
                            if(it.autoSeat == 0 && (it.availability == 0 || it.totalSeat ==0))
                            {
                                showWarningDialog(subTitle = "Cant choose this trip with seat layout")
                            }else
                            {
                                if(it.autoSeat == 1 && it.noOfStandingPax == 0)
                                {
                                    showWarningDialog(subTitle = "Cant choose this trip without seat layout")
                                }else
                                {
                                    moveToSeatSelection(it, it.coachScheduleId, coachScheduleSequenceDetail)
                                }
                            }
                        }
                        setLayout(mode,it.departureDateTime, it.coachNumber, it.currency,
                                it.ticketCost, it.ticketCostCsd, it.availability,
                                it.transferNote,it.subCompanyName,it.plateNumber,it.sequenceGuid,
                                it.isDoubleDecker)
                    }
                    bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewTripGallery.addView(searchTripItem)
                }
            }

        }
    }

    /**
     * Clears the shown trips first because they were found for the previous origin and destination
     * pair.
     */
    override fun setDestinationEditText(text: String, toLocation: TOLocation) {
        populateCoachSchedules(arrayListOf<TOCoachSchedule>())
        bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewDestinationLocation.editText?.setText(text)
        // Stores the sub-place id, not the place id, since the trip query filters on toSubPlaceId.
        destinationPlaceID = toLocation.subPlaceId

    }

    /**
     * Same as setDestinationEditText, but for the origin; the new id also changes which sequence
     * row getCoachScheduleSequence picks.
     */
    override fun setOriginEditText(text: String, toLocation: TOLocation) {
        populateCoachSchedules(arrayListOf<TOCoachSchedule>())
        bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewOriginLocation.editText?.setText(text)
        originPlaceID = toLocation.subPlaceId
    }

    /**
     * An empty string hides the banner with gone(), so it takes no space; otherwise its text is
     * set and tapping it calls the presenter.
     */
    override fun toggleTopTextInfo(topTextInfo: String) {
        if (topTextInfo.isNotEmpty()) {
            bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewTopTextInfo.text = topTextInfo
            bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewTopTextInfo.visible()
            bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewTopTextInfo.setOnClickListener { presenter.onTopTextClicked() }

        } else {
            bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewTopTextInfo.gone()
        }
    }

    companion object {
        @JvmStatic
        fun handleRealmTransaction(fragment: OfflineModeSellingTicketFragment, realm: Realm) = with(fragment) {
            // Matches on sub-place ids and the exact date text; an unchosen origin or destination
            // stays -1 and only finds rows stored with that id.
            val r = realm
                    .where(CoachSchedule::class.java)
                    .equalTo("fromSubPlaceId", originPlaceID)
                    .equalTo("toSubPlaceId", destinationPlaceID)
                    .equalTo("departureDateString", bindingOfflineModeSellingTicket.frgOfflineModeSellingTicketViewDepartDateText.editText?.text.toString())
                    .findAll()
            // Shows an info dialog for no results and clears the gallery.
            if(r.isEmpty())
            {
                populateCoachSchedules(arrayListOf<TOCoachSchedule>())
                val msgNoTrip = requireContext().getString(R.string.noTrip)
                showInfoDialog(subTitle = msgNoTrip)
            }else
            {
                // Copies each Realm row into a plain TOCoachSchedule, so the list handed to the
                // view is not a set of live Realm objects.
                val tempCoachSheduler = mutableListOf<TOCoachSchedule>()
                r.forEach{
                    val tempTOCoachSchedule = TOCoachSchedule().apply{
                        this.coachScheduleId = it.coachScheduleId
                        this.coachId = it.coachId
                        this.availability = it.availability
                        this.coachNumber = it.coachNumber
                        this.coachTypeId = it.coachTypeId
                        this.coachTypeName = it.coachTypeName
                        this.coachTypeType = it.coachTypeType
                        this.companyName = it.companyName
                        this.currency = it.currency
                        this.departureDateTime = it.departureDateTime
                        this.fromPlaceId = it.fromPlaceId
                        this.fromSubPlaceAddId = it.fromSubPlaceAddId
                        this.fromSubPlaceId = it.fromSubPlaceId
                        this.scheduleGuid = it.scheduleGuid
                        // sequenceGuid is turned into a String here; every other field is copied
                        // as it is.
                        this.sequenceGuid = it.sequenceGuid.toString()
                        this.subCompanyName = it.subCompanyName
                        this.ticketCost = it.ticketCost
                        this.ticketCostCsd = it.ticketCostCsd
                        this.toPlaceId = it.toPlaceId
                        this.toSubPlaceAddId = it.toSubPlaceAddId
                        this.toSubPlaceId = it.toSubPlaceId
                        this.totalSeat = it.totalSeat
                        this.autoSeat = it.autoSeat
                        this.totalSeatSold = it.totalSeatSold
                        this.fromSubPlaceName = it.fromSubPlaceName
                        this.toSubPlaceName = it.toSubPlaceName
                        this.downPaymentType = it.downPaymentType
                        this.downPaymentValue = it.downPaymentValue
                        this.transferNote = it.transferNote
                        this.fromSubPlaceLatitude = it.fromSubPlaceLatitude
                        this.fromSubPlaceLongitude = it.fromSubPlaceLongitude
                        this.toSubPlaceLatitude = it.toSubPlaceLatitude
                        this.latestReserveTimeInHour = it.latestReserveTimeInHour
                        this.noOfStandingPax = it.noOfStandingPax
                        this.toSubPlaceLongitude = it.toSubPlaceLongitude
                        this.unlimitedSeat = it.unlimitedSeat
                        this.physicalCoachNumber = it.physicalCoachNumber
                        this.plateNumber = it.plateNumber
                        this.isDoubleDecker = it.isDoubleDecker
                    }
                    tempCoachSheduler.add(tempTOCoachSchedule)
                }
                // Results are shown in the order the query returned them, with no sorting applied
                // here.
                populateCoachSchedules(tempCoachSheduler)
            }
        }
    }
}
